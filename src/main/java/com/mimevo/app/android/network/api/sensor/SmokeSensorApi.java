package com.mimevo.app.android.network.api.sensor;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.sensor.SmokeSensorDO;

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
 * Retrofit interface for smoke sensors. Add and update take a caller-built JSON body whose field
 * names must match the lists in the doc comments, because nothing here checks them.
 */
public interface SmokeSensorApi {

    /**
     * 【烟感传感器】
     * <p>
     * 增加传感器
     * 字段类型	描述
     * 　* name string	烟感器名称（必填）
     * 　* sensor_id int	传感器id（必填）
     * 　* room_id int	区域id（可不填）
     * 　* collect_id int	归属采集器id（可不填）
     *
     * @param smokeSns body
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/smokesensors")
    Observable<BaseResponse<SmokeSensorDO>> addSensor(@Body RequestBody smokeSns);


    /**
     * 修改传感器
     * 字段名	描述
     * 　* 	name	名称（必填）
     * 　* 	type	类型（可不填，0-烟感，1-火感）
     * 　* 	collect_id	归属采集器id（必填）
     * 　* 	body	null
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/smokesensors/{sensor_id}")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id, @Body RequestBody smokeSensors);

    /**
     * 删除传感器（必填）
     */
    @DELETE("/smokesensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    /**
     * 根据id获取传感器详情
     * sensor_id 传感器id（必填）
     */
    @GET("/smokesensors/{sensor_id}/detail")
    Observable<BaseResponse<SmokeSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);
}
