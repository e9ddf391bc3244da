/*
 * Maps the sweeping robot REST resource to Retrofit methods, and nothing is sent until a returned
 * Observable is subscribed. Room and house queries return DevInfo summaries, whose ids are the
 * robot_id placed in every per-device path. Detail and add both yield CleanRobotDO, while getBase
 * returns only the shared DevInfo shape.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.cleanrobot.CleanRobotDO;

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
 * @description: 扫地机设备接口
 */
public interface CleanRobotApi {

	@GET("/sweepingrobots/by_room")
	Observable<BaseResponse<List<DevInfo>>> getByRoom(@Query("room_id") long roomId);

	@GET("/sweepingrobots/by_house")
	Observable<BaseResponse<List<DevInfo>>> getByHouse(@Query("house_id") long houseId);

	@GET("/sweepingrobots/{robot_id}/detail")
	Observable<BaseResponse<CleanRobotDO>> getDetail(@Path("robot_id") long id);

	@GET("/sweepingrobots/{robot_id}")
	Observable<BaseResponse<DevInfo>> getBase(@Path("robot_id") long id);

	/**
	 * The caller must build the RequestBody with JSON content, because the header only declares
	 * the type. The returned CleanRobotDO carries the id that the update, delete and control calls
	 * need.
	 */
	@Headers("Content-type:application/json;charset=UTF-8")
	@POST("/sweepingrobots")
	Observable<BaseResponse<CleanRobotDO>> add(@Body RequestBody jsonBody);

	@Headers("Content-type:application/json;charset=UTF-8")
	@PUT("/sweepingrobots/{robot_id}")
	Observable<BaseResponse> update(@Path("robot_id") long id, @Body RequestBody jsonBody);

	@DELETE("/sweepingrobots/{robot_id}")
	Observable<BaseResponse> delete(@Path("robot_id") long id);

	@POST("/sweepingrobots/{robot_id}/property")
	Observable<BaseResponse> control(@Path("robot_id") long robotId, @Query("property_name") String property, @Query("value") String value);
}
