/*
 * Retrofit endpoints for lights: a house-wide DevInfo list, full LightDetailDO reads, create,
 * update and delete, and two control calls. Light ids from the list fill light_id in every other
 * path. getButtonWhichBindLight uses the same id to fetch a ButtonBindLight record from the
 * light's button_detail resource.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.light.LightDetailDO;
import com.mimevo.app.android.bean.device.switches.ButtonBindLight;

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
 * @description: 照明系统设备接口
 */
public interface SmartLightApi {
	@GET("/lights/by_house")
	Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

	@GET("/lights/{light_id}/detail")
	Observable<BaseResponse<LightDetailDO>> getLightDetail(@Path("light_id") long deviceId);

	@GET("/lights/{light_id}/button_detail")
	Observable<BaseResponse<ButtonBindLight>> getButtonWhichBindLight(@Path("light_id") long lightId);

	@Headers("Content-type:application/json;charset=UTF-8")
	@POST("/lights")
	Observable<BaseResponse<LightDetailDO>> addLight(@Body RequestBody jsonBody);

	@Headers("Content-type:application/json;charset=UTF-8")
	@PUT("/lights/{light_id}")
	Observable<BaseResponse> updateLight(@Path("light_id") long id, @Body RequestBody jsonBody);

	@DELETE("/lights/{light_id}")
	Observable<BaseResponse> deleteLight(@Path("light_id") long deviceId);

	/**
	 * Writes one property, with both the name and the value sent as strings in the query.
	 */
	@POST("/lights/{light_id}/property")
	Observable<BaseResponse> controlLight(@Path("light_id") long deviceId, @Query("property_name") String property, @Query("value") String value);

	/**
	 * Carries only a value, with no property name, to the light's Gradient resource.
	 */
	@POST("/lights/{light_id}/Gradient")
	Observable<BaseResponse> controlLightGradient(@Path("light_id") long deviceId, @Query("value") String value);
}
