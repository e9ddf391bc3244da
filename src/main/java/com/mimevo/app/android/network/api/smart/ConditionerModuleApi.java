/*
 * Retrofit endpoints for air-conditioner control modules, addressed at two levels: the module
 * itself by device_id and each of its addresses by address_id. Lists come by room, floor or house
 * as DevInfo summaries, and getDetail returns ConditionerModuleDetail. getAddressDetail,
 * updateButton and control work on a single address, while add, update, delete and refresh act on
 * the whole module.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.conditionerModule.ConditionerModuleButtonDetail;
import com.mimevo.app.android.bean.device.conditionerModule.ConditionerModuleDetail;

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

/***
 *  空调控制模块
 */
public interface ConditionerModuleApi {

	/**
	 * 获取房间下空调控制模块设备列表简单数据集合
	 */
	@GET("/conditionermodules/by_room")
	Observable<BaseResponse<List<DevInfo>>> getListByRoom(@Query("room_id") long roomId);

	/**
	 * 获取楼层下空调控制模块设备列表简单数据集合
	 */
	@GET("/conditionermodules/by_floor")
	Observable<BaseResponse<List<DevInfo>>> getListByFloor(@Query("floor_id") long floorId);

	/**
	 * @param houseId 家庭id
	 */
	@GET("/conditionermodules/by_house")
	Observable<BaseResponse<List<DevInfo>>> getListByHouseSimple(@Query("house_id") long houseId);

	/**
	 * @param houseId 家庭id
	 */
	@GET("/conditionermodules/by_house")
	Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

	@GET("/conditionermodules/{device_id}/detail")
	Observable<BaseResponse<ConditionerModuleDetail>> getDetail(@Path("device_id") long deviceId);

	/**
	 * The path takes an address_id even though the parameter is called buttonId, so the value must
	 * be an address id, not the module's device_id.
	 */
	@GET("/conditionermodules/address/{address_id}/detail")
	Observable<BaseResponse<ConditionerModuleButtonDetail>> getAddressDetail(@Path("address_id") long buttonId);

	@Headers("Content-type:application/json;charset=UTF-8")
	@POST("/conditionermodules")
	Observable<BaseResponse<ConditionerModuleDetail>> add(@Body RequestBody jsonBody);

	@Headers("Content-type:application/json;charset=UTF-8")
	@PUT("/conditionermodules/{device_id}")
	Observable<BaseResponse> update(@Path("device_id") long deviceId, @Body RequestBody jsonBody);

	@DELETE("/conditionermodules/{device_id}")
	Observable<BaseResponse> delete(@Path("device_id") long deviceId);

	/**
	 * 更新按键信息
	 *
	 * @param roomId    按键灯默认不需要传roomId
	 * @param enable    当为按键更新时需要传递enable
	 * @param buttonId  这个参数并非controlId而是address_id要区分开
	 */
	@PUT("/conditionermodules/address/{address_id}")
	Observable<BaseResponse> updateButton(@Path("address_id") long buttonId, @Query("name") String name, @Query("room_id") long roomId, @Query("enable") Boolean enable);

	/**
	 * Targets one address of a module: deviceId fills device_id and endpoint fills the address
	 * segment, and the property name and string value are appended as query parameters. For
	 * example, deviceId 12 and endpoint "1" give /conditionermodules/12/address/1/property.
	 */
	@POST("/conditionermodules/{device_id}/address/{endpoint}/property")
	Observable<BaseResponse> control(@Path("device_id") long deviceId, @Path("endpoint") String endpoint, @Query("property_name") String property, @Query("value") String value);

	/**
	 * Issues a PUT with no body and no query, so the only input is the module id in the path.
	 */
	@PUT("/conditionermodules/refresh/{device_id}")
	Observable<BaseResponse> refresh(@Path("device_id") long deviceId);
}
