/*
 * Declares the human presence sensor endpoints as a Retrofit service. It covers add, update,
 * delete and detail lookup by sensor_id, plus a list of sensors together with their linked
 * devices, and each method returns an RxJava Observable of BaseResponse.
 */
package com.mimevo.app.android.network.api.sensor;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.sensor.InfraredSensorDO;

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

/**
 * Add and detail lookup return an InfraredSensorDO, while update and delete return a bare
 * BaseResponse. getSensorByGateway sends no parameters at all and returns its list as DevInfo
 * items rather than InfraredSensorDO. The update body must already be JSON, because the header
 * only labels it.
 */
public interface InfraredSensorApi {
    /**
     * 【人体传感器】
     * 添加传感器
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/infraredsensors")
    Observable<BaseResponse<InfraredSensorDO>> addSensor(@Body RequestBody sensor);


    /**
     * 修改传感器
     * 字段名	描述
     * 　* 	name	名称（可不填）
     * 　* 	type	类型（可不填，0-人体传感器，1-继电器，2-门磁）
     * 　* 	client_id	绑定的客户端id（可不填）
     * 　* 	switch_interval	切换间隔时间（1-240分钟）（默认5分钟）
     * 　* 	detect_mode	检测模式（0-全天，1-工作时间，2-非工作时间）
     *
     * @param sensor_id   sensor_id
     * @param infraredSns infraredSns
     * @return
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/infraredsensors/{sensor_id}")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id,
                                          @Body RequestBody infraredSns);


    /**
     * 删除传感器
     */
    @DELETE("/infraredsensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    /**
     * 根据id获取传感器详情
     */
    @GET("/infraredsensors/{sensor_id}/detail")
    Observable<BaseResponse<InfraredSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);

    /**
     * 查询人体检测传感器（包括关联设备）
     */
    @GET("/infraredsensors/by_gateway")
    Observable<BaseResponse<List<DevInfo>>> getSensorByGateway();
}
