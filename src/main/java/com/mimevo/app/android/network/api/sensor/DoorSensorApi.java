package com.mimevo.app.android.network.api.sensor;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.sensor.DoorSensorDO;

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

/**
 * Retrofit interface for door sensors. Besides the CRUD calls, updateWorkTime sets the work or off
 * time through path and query parameters instead of a body.
 */
public interface DoorSensorApi {
    /**
     * 增加门磁
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/doorsensors")
    Observable<BaseResponse<DoorSensorDO>> addSensor(@Body RequestBody sensor);

    /**
     * 修改门磁
     *
     * @param sensor_id 　* 	name	门磁名称（必填）
     *                  　* 	type	类型（可不填，0-门磁，1-人来传感器）
     *                  　* 	freezer_mode	冷冻模式
     *                  　* 	detect_mode	检测模式（0-全天，1-工作时间，2-非工作时间）
     *                  　* 	room_id	区域id（可不填）
     *                  　* 	collect_id	归属采集器id（可不填）
     * @param body
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/doorsensors/{sensor_id}")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id, @Body RequestBody body);

    /**
     * 删除门磁
     *
     * @param sensor_id 　* 字段名　描述
     *                  　* sensor_id 　门磁id（必填）
     */
    @DELETE("/doorsensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    /**
     * 根据id获取门磁详情
     * sensor_id 门磁id（必填）
     * @return
     */
    @GET("/doorsensors/{sensor_id}/detail")
    Observable<BaseResponse<DoorSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);

    /**
     * 修改门磁上班时间和下班时间
     *
     * @param type      字段名	描述
     *                  　* 	type	（必填，work-上班，off-下班）
     *                  　* 	sensor_id	门磁id（可不填）
     *                  　* 	time	(0-24.0)
     * @param sensor_id sensor_id
     * @param time      time
     * @return BaseResponse
     */
    @PUT("/doorsensors/work_time/{type}")
    Observable<BaseResponse> updateWorkTime(@Path("type") String type,
                                            @Query("sensor_id") long sensor_id,
                                            @Query("time") String time);

}
