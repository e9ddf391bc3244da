/*
 * Declares Retrofit endpoints for smart switches: listing by house, reading a switch's info or
 * detail, adding, updating and deleting switches, binding buttons to lights or scenes, and
 * updating or controlling one button. Each method returns an RxJava Observable of a BaseResponse,
 * so the request runs only once something subscribes. Calls that change state return a raw
 * BaseResponse with no typed data. The interface keeps no state of its own and imposes no order of
 * calls.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.switches.SmartSwitch;
import com.mimevo.app.android.bean.device.switches.SwitchDetailDO;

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
 * Ids go into the URL either as path segments or as query parameters, depending on the endpoint.
 * Only addSwitch adds the JSON content-type header, and updateSwitch sends its body with whatever
 * media type the caller's RequestBody carries. The operateButton endpoint is a String path segment
 * rather than a number.
 */
public interface SmartSwitchApi {

    //获取开关列表
    @GET("/switches/by_house")
    Observable<BaseResponse<List<SmartSwitch>>> getSwitchesByHouse(@Query("house_id") long houseId);

    /**
     * Requests the same path as getSwitchesByHouse, but decodes each entry as the generic DevInfo
     * instead of SmartSwitch. This lets callers that handle every device kind read switches in one
     * shared shape.
     */
    @GET("/switches/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

    //获取开关信息
    @GET("/switches/{switch_id}")
    Observable<BaseResponse<SmartSwitch>> getSwitch(@Path("switch_id") long switchId);

    //获取开关详情
    @GET("/switches/{switch_id}/detail")
    Observable<BaseResponse<SwitchDetailDO>> getSwitchDetail(@Path("switch_id") long switchId);

    //获取开关普通详情
    @GET("/switches/{switch_id}/normal_detail")
    Observable<BaseResponse<SwitchDetailDO>> getSwitchNormalDetail(@Path("switch_id") long switchId);

    //添加开关
    @POST("/switches")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SwitchDetailDO>> addSwitch(@Body RequestBody deviceInfo);

    //修改开关信息
    @PUT("/switches/{switch_id}")
    Observable<BaseResponse> updateSwitch(@Path("switch_id") long switchId, @Body RequestBody deviceInfo);

    //删除开关
    @DELETE("/switches/{switch_id}")
    Observable<BaseResponse> deleteSwitch(@Path("switch_id") long switchId);

    //绑定按钮和灯
    @PUT("/switches/{button_id}/button_light")
    Observable<BaseResponse> bindButtonWithLight(@Path("button_id") long buttonId, @Query("light_id") long lightId);

    //取消绑定
    @DELETE("/switches/{light_id}/button_light")
    Observable<BaseResponse> cancelBindWithLight(@Path("light_id") long lightId);

    //绑定按钮和场景
    @PUT("/switches/{button_id}/button_scene")
    Observable<BaseResponse> bindButtonWithScene(@Path("button_id") long buttonId, @Query("scene_id") long sceneId);

    //更新开关按钮信息
    @PUT("/switches/button/{button_id}")
    Observable<BaseResponse> updateButton(@Path("button_id") long buttonId, @Query("name") String buttonName,
                                          @Query("room_id") long roomId, @Query("enable") boolean enable);

    /**
     * 控制开关按钮
     * @param deviceId  设备Id
     * @param endpoint  按钮index
     * @param propertyName  属性名
     * @param value 属性值
     */
    @POST("/switches/{switch_id}/button/{endpoint}/property")
    Observable<BaseResponse> operateButton(
            @Path("switch_id") long deviceId,
            @Path("endpoint") String endpoint,
            @Query("property_name") String propertyName,
            @Query("value") String value
    );

}
