/*
 * Retrofit calls that list the air switches of a room, read one switch and set its power. Each
 * call returns an RxJava Observable.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.room.AirSwitchDetail;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AirSwitchApi {

  @GET("/airswitches/list")
  Observable<BaseResponse<List<AirSwitchDetail>>> getList(@Query("roomid") long roomId);
  @GET("/airswitches/{airswitchesid}/detail")
  Observable<BaseResponse<AirSwitchDetail>> getDetail(@Path("airswitchesid") long device_id);
  /**
   * Both num and value go in as query parameters; the value is passed as a string, not a boolean.
   */
  @PUT("/airswitches/{airswitchesid}/power")
  Observable<BaseResponse> updatePower(@Path("airswitchesid") long deviceId, @Query("num") int num, @Query("value") String bool);
}
