/*
 * Declares the temperature and humidity sensor endpoints as a Retrofit service. Creating a sensor
 * returns a HumitureSensorDO built from a JSON RequestBody, later changes send a RequestBody to
 * the same id, and detail lookup and delete need only the id.
 */
package com.mimevo.app.android.network.api.sensor;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.sensor.HumitureSensorDO;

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
 * All four routes live under /humiditysensors. Add and detail lookup carry a HumitureSensorDO
 * payload, while update and delete return a bare BaseResponse. The sensor_id sent in the body on
 * creation and the sensor_id path segment used afterwards are distinct parameters that the caller
 * must keep consistent.
 */
public interface HumitureSensorApi {
    /**
     * 【温湿度传感器】
     * 字段名	描述
     * 　* 	name	传感器名称（必填）
     * 　* 	type	类型（可不填，0-温湿度，1-雨滴）
     * 　* 	sensor_id	传感器id（必填）
     * 　* 	room_id	区域id（可不填）
     * 　* 	collect_scope	采集间隔（1-15分钟）
     * 　* 	voice_alert	是否语音提醒
     * 　* 	wet_alert_value	湿度预警值
     * 　* 	temp_alert_value	温度预警值
     * 　* 	collect_id	归属采集器id（可不填）
     *
     * @return
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/humiditysensors")
    Observable<BaseResponse<HumitureSensorDO>> addSensor(@Body RequestBody sensor);

    /**
     * 修改传感器
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/humiditysensors/{sensor_id}")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id, @Body RequestBody sensor);
    /**
     * 删除传感器
     */
    @DELETE("/humiditysensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    /**
     * 根据id获取传感器的详情
     */
    @GET("/humiditysensors/{sensor_id}/detail")
    Observable<BaseResponse<HumitureSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);

}
