/*
 * Retrofit endpoints for motor modules under /motors, covering a house list of DevInfo summaries,
 * MotorDetailDO reads, create, update, delete and property control. The motor_id placeholder in
 * each per-device path is filled from the long argument, and created motors come back as
 * MotorDetailDO.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.motor.MotorDetailDO;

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

/***
 *  电机模块
 */
public interface SmartMotorApi {

	/**
	 * @param houseId 家庭id
	 */
	@GET("/motors/by_house")
	Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

	@GET("/motors/{motor_id}/detail")
	Observable<BaseResponse<MotorDetailDO>> getMotorDetail(@Path("motor_id") long deviceId);


	@Headers("Content-type:application/json;charset=UTF-8")
	@POST("/motors")
	Observable<BaseResponse<MotorDetailDO>> addMotor(@Body RequestBody jsonBody);

	@Headers("Content-type:application/json;charset=UTF-8")
	@PUT("/motors/{motor_id}")
	Observable<BaseResponse> updateMotor(@Path("motor_id") long deviceId,@Body RequestBody jsonBody);

	@DELETE("/motors/{motor_id}")
	Observable<BaseResponse> deleteMotor(@Path("motor_id") long deviceId);

	/**
	 * Property name and value are both strings in the query, so a numeric setting such as 50 must
	 * be sent as "50".
	 */
	@POST("/motors/{motor_id}/property")
	Observable<BaseResponse> controlMotor(@Path("motor_id") long deviceId, @Query("property_name") String property, @Query("value") String value);
}
