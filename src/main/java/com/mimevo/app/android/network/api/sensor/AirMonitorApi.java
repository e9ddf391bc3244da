/*
 * Declares the air monitor endpoints as a Retrofit service: add, update, delete and detail lookup,
 * each returning an RxJava Observable of BaseResponse.
 */
package com.mimevo.app.android.network.api.sensor;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.AirMonitorDetail;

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
 * Add and detail lookup both yield an AirMonitorDetail, while update and delete return a bare
 * BaseResponse. Every call after creation addresses the monitor by the sensor_id path segment
 * under /airmonitors.
 */
public interface AirMonitorApi {

    /**
     * 【空气检测仪】
     * <p>
     * 增加检测仪
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/airmonitors")
    Observable<BaseResponse<AirMonitorDetail>> addMonitor(@Body RequestBody sensor);

    /**
     * 修改检测仪
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/airmonitors/{sensor_id}")
    Observable<BaseResponse> updateMonitor(@Path("sensor_id") long sensor_id, @Body RequestBody sensor);

    /**
     * 删除检测仪
     */
    @DELETE("/airmonitors/{sensor_id}")
    Observable<BaseResponse> deleteAirMonitor(@Path("sensor_id") long sensor_id);

    /**
     * 根据id获取检测仪详情
     */
    @GET("/airmonitors/{sensor_id}/detail")
    Observable<BaseResponse<AirMonitorDetail>> getAirMonitorDetail(@Path("sensor_id") long sensor_id);

}
