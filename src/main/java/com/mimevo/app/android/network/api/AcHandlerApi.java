/*
 * Retrofit declarations for one AC handler and its channels, keyed by the handlerid path value
 * taken from controlId. Every call returns an RxJava Observable of BaseResponse, so nothing is
 * sent until it is subscribed. Power, mode, wind and temperature each have a GET/PUT pair. The GET
 * reads the AcChannelProperty for the whole handler, and the PUT changes one channel chosen by
 * channelid.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.ac.AcChannelDetail;
import com.mimevo.app.android.bean.device.ac.AcChannelProperty;
import com.mimevo.app.android.bean.device.ac.AcHandlerDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AcHandlerApi {

  @GET("/achandlers/{handlerid}/detail")
  Observable<BaseResponse<AcHandlerDetail>> getAcHandlerDetail(@Path("handlerid") long controlId);

  /**
   * All channel fields travel as query parameters, not a body; the server answers with the created
   * AcChannelDetail.
   */
  @POST("/achandlers/{handlerid}/add_channel")
  Observable<BaseResponse<AcChannelDetail>> addChannel(@Path("handlerid") long controlId, @Query("name") String name, @Query("outdoor_no") String outdoorNo, @Query("indoor_no") String indoorNo, @Query("roomid") long roomId);

  /**
   * The caller must build a JSON RequestBody; the fixed header marks it as UTF-8 JSON.
   */
  @Headers("Content-type:application/json;charset=UTF-8")
  @PUT("/achandlers/{handlerid}/config")
  Observable<BaseResponse> configAcHandler(@Path("handlerid") long controlId, @Body RequestBody body);

  @DELETE("/achandlers/{handlerid}")
  Observable<BaseResponse> deleteAcHandler(@Path("handlerid") long controlId);

  /**
   * Removes a single channel named by channelid; deleteAcHandler above removes the handler itself.
   */
  @DELETE("/achandlers/{handlerid}/delete_channel")
  Observable<BaseResponse> deleteChannel(@Path("handlerid") long controlId, @Query("channelid") long channelId);

  @GET("/achandlers/{handlerid}/power")
  Observable<BaseResponse<AcChannelProperty>> getChannelPower(@Path("handlerid") long controlId);

  /**
   * The new state is passed as a plain string in value, and only the channel named by channelid
   * changes.
   */
  @PUT("/achandlers/{handlerid}/power")
  Observable<BaseResponse> operatePower(@Path("handlerid") long controlId, @Query("channelid") long channelId, @Query("value") String value);

  @GET("/achandlers/{handlerid}/mode")
  Observable<BaseResponse<AcChannelProperty>> getChannelMode(@Path("handlerid") long controlId);

  @PUT("/achandlers/{handlerid}/mode")
  Observable<BaseResponse> operateMode(@Path("handlerid") long controlId, @Query("channelid") long channelId, @Query("value") String value);

  @GET("/achandlers/{handlerid}/wind")
  Observable<BaseResponse<AcChannelProperty>> getChannelWind(@Path("handlerid") long controlId);

  @PUT("/achandlers/{handlerid}/wind")
  Observable<BaseResponse> operateWind(@Path("handlerid") long controlId, @Query("channelid") long channelId, @Query("value") String value);

  @GET("/achandlers/{handlerid}/temperature")
  Observable<BaseResponse<AcChannelProperty>> getTemperature(@Path("handlerid") long controlId);

  /**
   * Like the other setters, the temperature goes in as a string query value, not a number.
   */
  @PUT("/achandlers/{handlerid}/temperature")
  Observable<BaseResponse> operateTemperature(@Path("handlerid") long controlId, @Query("channelid") long channelId, @Query("value") String value);
}
