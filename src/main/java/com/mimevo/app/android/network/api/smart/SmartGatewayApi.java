/*
 * Retrofit endpoints for gateways and for the searches that discover devices through them. The
 * same by_house request is declared twice, so one response can be read either as full SmartGateway
 * objects or as DevInfo summaries. Sub-device discovery is token-based: startSearchSubDevice opens
 * a search on a gateway channel and returns a token, getDiscoverySubDevice queries with that
 * channel and token, and stopSearchSubDevice ends the search. Root-device search follows the same
 * start, discover and stop order, keyed by house and token with no gateway id.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.TuyaToken;
import com.mimevo.app.android.bean.device.DeviceCatalog;
import com.mimevo.app.android.bean.device.gateway.GatewayChannel;
import com.mimevo.app.android.bean.device.gateway.GatewayDetail;
import com.mimevo.app.android.bean.device.gateway.SmartGateway;
import com.mimevo.app.android.bean.device.gateway.SmartGatewayDetail;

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
 * @description: 网关相关设备信息接口
 */
public interface SmartGatewayApi {

	@GET("/gateways/{gateway_id}")
	Observable<BaseResponse<SmartGateway>> getGateway(@Path("gateway_id") long id);

	@GET("/gateways/by_house")
	Observable<BaseResponse<List<SmartGateway>>> getGatewaysByHouse(@Query("house_id") long houseId);

	@GET("/gateways/by_house")
	Observable<BaseResponse<List<DevInfo>>> getGatewaysByHouseSimple(@Query("house_id") long houseId);

	@GET("/gateways/{gateway_id}/detail")
	Observable<BaseResponse<GatewayDetail>> getGatewayDetail(@Path("gateway_id") long id);

	@GET("/gateways/{gateway_id}/channel")
	Observable<BaseResponse<List<GatewayChannel>>> getGatewayChannel(@Path("gateway_id") long id);

	@Headers("Content-type:application/json;charset=UTF-8")
	@POST("/gateways")
	Observable<BaseResponse<SmartGatewayDetail>> addGateway(@Body RequestBody jsonBody);

	@Headers("Content-type:application/json;charset=UTF-8")
	@PUT("/gateways/{gateway_id}")
	Observable<BaseResponse> updateGateway(@Path("gateway_id") long id, @Body RequestBody jsonBody);

	@DELETE("/gateways/{gateway_id}")
	Observable<BaseResponse> deleteGateway(@Path("gateway_id") long id);

	@GET("/gateways/{gateway_id}/sub_device/discovery")
	Observable<BaseResponse<List<DeviceCatalog>>> getDiscoverySubDevice(@Path("gateway_id") long id, @Query("channel") String channel, @Query("token") String token);

	/**
	 * Looks up one device catalog entry by serial and model, with no gateway or house in the
	 * request.
	 */
	@GET("/gateways/query_serial_device")
	Observable<BaseResponse<DeviceCatalog>>querySerialDevice(@Query("serial") String code, @Query("model") String model);

	/**
	 * The timeout is sent as an int query parameter. Keep the returned token, because both the
	 * discovery call and the stop call for this search require it together with the same channel.
	 */
	@POST("/gateways/{gateway_id}/sub_device/start_search")
	Observable<BaseResponse<TuyaToken>>startSearchSubDevice(@Path("gateway_id") long id, @Query("channel") String channel, @Query("timeout") int time);

	@POST("/gateways/{gateway_id}/sub_device/stop_search")
	Observable<BaseResponse>stopSearchSubDevice(@Path("gateway_id") long id, @Query("channel") String channel, @Query("token") String token);

	/**
	 * Starts the house-wide root-device search, and its returned token is the sole parameter of
	 * the discovery and stop calls below.
	 */
	@POST("/gateways/root_device/start_search")
	Observable<BaseResponse<TuyaToken>> getTuyaTokenByHouseId(@Query("house_id") long houseId);

	@GET("/gateways/root_device/discovery")
	Observable<BaseResponse<List<DeviceCatalog>>>searchTuyaDeviceByToken(@Query("token") String token);

	@POST("/gateways/root_device/stop_search")
	Observable<BaseResponse>stopTuyaSearch(@Query("token") String token);
}
