/*
 * Retrofit reads that return RoomSensor lists, one for a room and one paged log for a device. Each
 * returns an RxJava Observable.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.room.RoomSensor;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageCenterApi {

  @GET("/messages/getMessageDetail")
  Observable<BaseResponse<List<RoomSensor>>> getRoomSensorList(@Query("roomid") long roomId);

  /**
   * The device is named by id and type string, and the log is paged by size and page.
   */
  @GET("/messages/getMyNotificationList")
  Observable<BaseResponse<List<RoomSensor>>> getRoomSensorLog(@Query("deviceId") long deviceId, @Query("deviceType") String type, @Query("size") int size, @Query("page") int page);
}
