/*
 * Retrofit endpoints for audio devices under /audio, returning Observables of BaseResponse. Room
 * and house lists give DevInfo entries whose ids drive the detail, update, delete and property
 * calls, and add returns the created AudioDetail.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.audio.AudioDetail;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @description: 音响系统设备接口
 */
public interface SmartAudioApi {

	@GET("/audio/by_room")
	Observable<BaseResponse<List<DevInfo>>> getListByRoom(@Query("room_id") long roomId);

	@GET("/audio/by_house")
	Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

	@GET("/audio/{audio_id}/detail")
	Observable<BaseResponse<AudioDetail>> getDetail(@Path("audio_id") long audioId);

	@Headers("Content-type:application/json;charset=UTF-8")
	@POST("/audio")
	Observable<BaseResponse<AudioDetail>> add(@Body RequestBody jsonBody);

	@Headers("Content-type:application/json;charset=UTF-8")
	@PUT("/audio/{audio_id}")
	Observable<BaseResponse> update(@Path("audio_id") long deviceId, @Body RequestBody jsonBody);

	/**
	 * The template names its placeholder device_id rather than audio_id. The annotation matches
	 * it, so the id still lands in the same path position as in the other per-device calls.
	 */
	@DELETE("/audio/{device_id}")
	Observable<BaseResponse> delete(@Path("device_id") long deviceId);

	@POST("/audio/{audio_id}/property")
	Observable<BaseResponse> control(@Path("audio_id") long audioId, @Query("property_name") String property, @Query("value") String value);
}
