/*
 * Declares the water leak sensor endpoints as a Retrofit service: add, update, delete and detail
 * lookup, each returning an RxJava Observable of BaseResponse.
 */
package com.mimevo.app.android.network.api.sensor;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.sensor.WaterSensorDO;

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
 * Add and detail lookup carry a WaterSensorDO payload, while update and delete return a bare
 * BaseResponse. After creation, each call addresses the sensor by the sensor_id path segment under
 * /watersensors. Both body-carrying calls declare a JSON content type, so the RequestBody passed
 * in must hold JSON.
 */
public interface WaterSensorApi {
    /**
     * 【水浸传感器】
     * 字段名	描述
     * 　* name	传感器名称（必填）
     * 　* 	sensor_id	传感器id（必填）
     * 　* 	room_id	区域id（可不填）
     * 　* 	collect_scope	采集间隔（1-15分钟）
     * 　* 	voice_alert	是否语音提醒（true-开启，false-关闭）
     * 　* 	collect_id	归属采集器id（可不填）
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/watersensors")
    Observable<BaseResponse<WaterSensorDO>> addSensor(@Body RequestBody sensor);

    /**
     * 修改传感器
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/watersensors/{sensor_id}")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id, @Body RequestBody sensor);

    /**
     * 删除传感器
     */
    @DELETE("/watersensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    /**
     * 根据id获取传感器详细信息
     */
    @GET("/watersensors/{sensor_id}/detail")
    Observable<BaseResponse<WaterSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);

}
