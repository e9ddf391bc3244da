/*
 * Declares the timer endpoints as a Retrofit service, where each method maps to one HTTP request
 * and returns an RxJava Observable of BaseResponse. The response is typed with a payload only
 * where the server sends one back: the new TimerBean, the new TimerActionDevice, a TimerDetail, or
 * a list of TimerBean for a house. Creating a timer, adding its actions and devices, and every
 * update send a RequestBody built by the caller, while reads and deletes pass only ids in the path
 * or query.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.timer.TimerActionDevice;
import com.mimevo.app.android.bean.timer.TimerBean;
import com.mimevo.app.android.bean.timer.TimerDetail;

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
 * Retrofit.create builds the implementation. Every path starts with a slash, so it resolves
 * against the host root of the base URL, and any path segment in that base is dropped. The
 * template /timer/{id}/devices is shared by updateActionDelay (PUT) and deleteAction (DELETE), so
 * only the HTTP method tells them apart. The JSON content-type header labels the request but does
 * not encode the body.
 */
public interface TimerApi {
    /**
     * 计时器 ----------------------------------------------------------------------------------------------------------
     */

    /**
     * 用户新建计时器
     * 字段名	描述
     * 　* 	name	计时器名称（必填）
     * 　* 	type	计时器状态（必填0-可用，1-被禁用）
     * 　* 	house_id	房屋id（必填）
     * 　* 	gateway_id	网关id（必填）
     * 　* 	time	运行时间（必填）
     * 　* 	loop_values	循环点位（必填）
     *
     * @return
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/timer")
    Observable<BaseResponse<TimerBean>> addTimer(@Body RequestBody body);

    /**
     * 新增计时器动作
     *
     * @return
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/timer/actions")
    Observable<BaseResponse> addActionProperties(@Body RequestBody body);

    /**
     * 新增计时器设备
     *
     * @return
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/timer/devices")
    Observable<BaseResponse<TimerActionDevice>> addActionDevice(@Body RequestBody body);

    /**
     * 修改计时器设备延迟
     *
     * @return
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/timer/{timer_device_id}/devices")
    Observable<BaseResponse> updateActionDelay(@Path("timer_device_id") long timer_device_id, @Body RequestBody requestBody);


    /**
     * 修改计时器设备动作属性
     *
     * @return
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/timer/timer_device_actions")
    Observable<BaseResponse> updateActionProperty(@Body RequestBody requestBody);

    /**
     * 获取单个计时器详情
     */
    @GET("/timer/{timer_id}/detail")
    Observable<BaseResponse<TimerDetail>> getDetail(@Path("timer_id") long timer_id);

    /**
     * 删除计时器
     */
    @DELETE("/timer/{timer_id}")
    Observable<BaseResponse> deleteTimer(@Path("timer_id") long timer_id);

    /**
     * 删除计时器设备
     */
    @DELETE("/timer/{timer_action_id}/devices")
    Observable<BaseResponse> deleteAction(@Path("timer_action_id") long timer_action_id);

    /**
     * 根据房屋获取计时器
     */
    @GET("/timer/by_house")
    Observable<BaseResponse<List<TimerBean>>> getListByHouse(@Query("house_id") long house_id);

    /**
     * 修改计时器信息
     *
     * @param timer_id
     * @return
     */
    @PUT("/timer/{timer_id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> updateTimer(@Path("timer_id") long timer_id, @Body RequestBody body);
}
