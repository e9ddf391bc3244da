package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.scene.CreateDeviceSuccess;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.bean.scene.SceneDetail;
import com.mimevo.app.android.bean.scene.action.SceneActionDeviceDetail;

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
 * Retrofit interface for scenes and their devices and actions. The body-taking calls accept a
 * prebuilt RequestBody, so the JSON field names listed in the doc comments must be written by the
 * caller. The converter never checks them.
 */
public interface SceneApi {
    /**
     * 获得场景列表
     *
     * @param house_id house_id
     * @return list
     */
    @GET("/scenes/by_house")
    Observable<BaseResponse<List<SceneBean>>> getSceneListByHouse(@Query("house_id") long house_id);

    /**
     * 获得场景列表
     *
     * @param house_id house_id
     * @return list
     */
    @GET("/scenes/by_house_all")
    Observable<BaseResponse<List<SceneBean>>> getSceneListByHouseAndRoom(@Query("house_id") long house_id);

    /**
     * 获得房间场景列表
     *
     * @param room_id room_id
     * @return list
     */
    @GET("/scenes/by_room")
    Observable<BaseResponse<List<SceneBean>>> getSceneListByRoom(@Query("room_id") long room_id);

    /**
     * 获取单个场景
     *
     * @param scene_id scene_id
     * @return detail
     */
    @GET("/scenes/{scene_id}/detail")
    Observable<BaseResponse<SceneDetail>> getSceneDetail(@Path("scene_id") long scene_id);

    /**
     * 新增场景
     * 字段名	描述
     * 　* 	name	名称（必填）
     * 　* 	type	场景类型（必填– id）
     * 　* 	background	背景图（可不填，默认为场景id-1）
     * 　* 	house_id	房屋id（必填）
     * 　* 	room_id	房间id（可不填，设置则为房间场景）
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/scenes")
    Observable<BaseResponse<SceneBean>> addScene(@Body RequestBody body);

    /**
     * 修改场景
     * 字段名	描述
     * 　* 	name	（可不填）
     * 　* 	type	（可不填）
     *
     * @param scene_id scene_id
     * @param body     body
     * @return
     */
    @PUT("/scenes/{scene_id}")
    Observable<BaseResponse> updateScene(@Path("scene_id") long scene_id,
                                         @Body RequestBody body);

    /**
     * 删除场景
     * 字段名	描述
     * 　* 	scene_id	场景id（必填）
     */
    @DELETE("/scenes/{scene_id}")
    Observable<BaseResponse> deleteScene(@Path("scene_id") long scene_id);

    /**
     * 执行场景
     * 字段名	描述
     * 　* 	scene_id	场景id（必填）
     */
    @POST("/scenes/{scene_id}/active")
    Observable<BaseResponse> activeScene(@Path("scene_id") long scene_id);

    /**
     * 新增场景设备
     * device_scene_id	新增场景id
     * circle	循环播放次数（0-255）
     * device_type	设备类型（) (0:空调设备
     * (1:灯光设备
     * (2:四联开关
     * (0xff:全开全关）
     * （3:插座）
     * （4:电视）
     * （5:感应开关）
     * device_id	设备id（会在新增场景设备成功后显示）
     * 新增动作
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/scenes/devices")
    Observable<BaseResponse<CreateDeviceSuccess>> addSceneDevice(@Body RequestBody body);

    /**
     * Takes a JSON body like the other creating calls here. Its response carries no typed data, so
     * the caller learns only the BaseResponse status.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/scenes/actions")
    Observable<BaseResponse> addSceneDeviceAction(@Body RequestBody body);

    /**
     * Has no Content-type header annotation, so the media type comes only from the RequestBody the
     * caller builds. A body made without a JSON media type is sent without one.
     */
    @PUT("/scenes/scene_device_actions")
    Observable<BaseResponse> updateAction(@Body RequestBody body);

    /**
     * Action Detail 使用位置
     */
    @GET("/scenes/{scene_action_id}/devices")
    Observable<BaseResponse<SceneActionDeviceDetail>> getSceneDeviceDetail(@Path("scene_action_id") long scene_action_id);

    /**
     * Uses the same path template as getSceneDeviceDetail, but with DELETE. The two calls differ
     * only by HTTP method, so changing the verb would change which operation runs.
     */
    @DELETE("/scenes/{scene_action_id}/devices")
    Observable<BaseResponse> deleteDevice(@Path("scene_action_id") long scene_action_id);

    /**
     * Same path shape as the detail and delete calls, but the path variable here is named
     * scene_device_id. Whichever id the caller passes goes into that one segment unchanged.
     */
    @PUT("/scenes/{scene_device_id}/devices")
    Observable<BaseResponse> updateDevice(@Path("scene_device_id") long scene_device_id, @Body RequestBody body);
}
