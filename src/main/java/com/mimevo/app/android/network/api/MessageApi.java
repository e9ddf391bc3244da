/*
 * Retrofit calls for the user's notifications: mark one as read, page through the list, and read
 * or set a house's alert switch. Each call returns an RxJava Observable.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.message.AlertNoticeEnable;
import com.mimevo.app.android.bean.message.YwMessage;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessageApi {

  @PUT("/notifications/{notificationid}/read")
  Observable<BaseResponse> readNotification(@Path("notificationid") long notificationId);

  /**
   * Paged by the size and page query values the caller supplies.
   */
  @GET("/notifications/my")
  Observable<BaseResponse<List<YwMessage>>> getMyNotification(@Query("size") int size, @Query("page") int page);

  @GET("/notifications/notice_enable")
  Observable<BaseResponse<AlertNoticeEnable>> getNotificationEnable(@Query("houseId") long houseId);

  /**
   * The switch is sent as an int in enable, and the house is named by the houseId query key.
   */
  @PUT("/notifications/notice_enable")
  Observable<BaseResponse> setNotificationEnable(@Query("houseId") long houseId, @Query("enable") int enable);

}
