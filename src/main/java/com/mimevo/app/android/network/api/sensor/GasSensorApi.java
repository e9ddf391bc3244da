/*
 * Declares the gas leak sensor endpoints as a Retrofit service: add, update, delete and detail
 * lookup, each returning an RxJava Observable of BaseResponse.
 */
package com.mimevo.app.android.network.api.sensor;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.sensor.GasSensorDO;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Add and detail lookup both return a GasSensorDO, while update and delete return a bare
 * BaseResponse. After creation, each call addresses the sensor by the sensor_id path segment under
 * /gassensors.
 */
public interface GasSensorApi {

    /**
     * 【煤气泄漏传感器】
     * <p>
     * 增加传感器
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/gassensors")
    Observable<BaseResponse<GasSensorDO>> addSensor(@Body RequestBody sensor);

    /**
     * 修改传感器
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/gassensors/{sensor_id}")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id, @Body RequestBody sensor);

    /**
     * 删除传感器
     */
    @DELETE("/gassensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    /**
     * 根据id获取传感器的详情
     */
    @GET("/gassensors/{sensor_id}/detail")
    Observable<BaseResponse<GasSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);


}
