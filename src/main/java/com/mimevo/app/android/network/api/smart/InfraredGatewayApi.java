/*
 * Retrofit endpoints for infrared gateways and the virtual remotes stored on them. Besides gateway
 * create, read, update and delete, it exposes a library walk: categories, then the brands in a
 * category, then the code indexes for a brand, then the key rules of one index. Each step's path
 * takes the ids picked from the previous list. A chosen category, brand and index are then saved
 * with addRemote, listed with getRemoteList, renamed or deleted by remote_id, and driven through
 * send_key or send_ac_codes.
 */
package com.mimevo.app.android.network.api.smart;

import androidx.annotation.NonNull;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.IRGatewayDetailDO;
import com.mimevo.app.android.bean.room.irgateway.RemoteBean;
import com.mimevo.app.android.bean.room.irgateway.RemoteBrand;
import com.mimevo.app.android.bean.room.irgateway.RemoteCatelog;
import com.mimevo.app.android.bean.room.irgateway.RemoteIndex;
import com.mimevo.app.android.bean.room.irgateway.RemoteKey;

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
 * @description: 红外网关设备接口
 */
public interface InfraredGatewayApi {

	@GET("/infraredgateways/by_room")
	Observable<BaseResponse<List<DevInfo>>> getListByRoom(@Query("room_id") long roomId);

	@GET("/infraredgateways/{infrared_id}/detail")
	Observable<BaseResponse<IRGatewayDetailDO>> getGatewayDetail(@Path("infrared_id") long deviceId);

	@Headers("Content-type:application/json;charset=UTF-8")
	@POST("/infraredgateways")
	Observable<BaseResponse<IRGatewayDetailDO>> addGateway(@Body RequestBody jsonBody);

	@DELETE("/infraredgateways/{infrared_id}")
	Observable<BaseResponse> deleteGateway(@Path("infrared_id") long deviceId);

	@Headers("Content-type:application/json;charset=UTF-8")
	@PUT("/infraredgateways/{infrared_id}")
	Observable<BaseResponse> updateGateway(@Path("infrared_id") long deviceId, @Body RequestBody jsonBody);

	@GET("/infraredgateways/{infrared_id}/categories")
	Observable<BaseResponse<List<RemoteCatelog>>> getRemoteCatalogs(@Path("infrared_id") long deviceId);

	@GET("/infraredgateways/{infrared_id}/categories/{category_id}/brands")
	Observable<BaseResponse<List<RemoteBrand>>> getRemoteBrands(@Path("infrared_id") long deviceId, @Path("category_id") String category);

	@GET("/infraredgateways/{infrared_id}/categories/{category_id}/brands/{brand_id}/indexes")
	Observable<BaseResponse<List<RemoteIndex>>> getIndexByBrand(
			@Path("infrared_id") long deviceId,
			@Path("category_id") String category,
			@Path("brand_id") String brandId);

	@GET("/infraredgateways/{infrared_id}/categories/{category_id}/brands/{brand_id}/remotes/{remote_index}/rules")
	Observable<BaseResponse<List<RemoteKey>>> getKeyByIndex(
			@Path("infrared_id") long deviceId,
			@Path("category_id") String category,
			@Path("brand_id") String brandId,
			@Path("remote_index") String index);

	/**
	 * Saves a remote built from the chosen library entry. All four values go as query parameters
	 * on the gateway's remotes resource, not in a body.
	 */
	@POST("/infraredgateways/{infrared_id}/remotes")
	Observable<BaseResponse> addRemote(
			@Path("infrared_id") long deviceId,
			@Query("category_id") String catelogId,
			@Query("brand_id") String brand,
			@Query("remote_index") String rIndex,
			@Query("remote_name") String rName
	);

	/**
	 * Sends the same request as the previous overload plus operator_id. Retrofit leaves out any
	 * query parameter whose value is null, so a null voiceIndex produces the same URL as the
	 * shorter form.
	 */
	@POST("/infraredgateways/{infrared_id}/remotes")
	Observable<BaseResponse> addRemote(
			@Path("infrared_id") long deviceId,
			@Query("category_id") String catelogId,
			@Query("brand_id") String brand,
			@Query("remote_index") String rIndex,
			@Query("remote_name") String rName,
			@Query("operator_id") String voiceIndex
	);

	@GET("/infraredgateways/{infrared_id}/remotes")
	Observable<BaseResponse<List<RemoteBean>>> getRemoteList(@Path("infrared_id") long deviceId);

	@DELETE("/infraredgateways/{infrared_id}/remotes/{remote_id}")
	Observable<BaseResponse> deleteRemote(@Path("infrared_id") long deviceId, @Path("remote_id") String remoteId);

	@PUT("/infraredgateways/{infrared_id}/remotes/{remote_id}")
	Observable<BaseResponse> updateRemoteName(
			@Path("infrared_id") long gatewayId,
			@Path("remote_id") String remoteId,
			@Query("name") String rName
	);

	/**
	 * Sends a single key by key name and identifies the remote by its library index rather than by
	 * remote_id.
	 */
	@POST("/infraredgateways/{infrared_id}/send_key")
	Observable<BaseResponse> controlRemote(
			@Path("infrared_id") long gatewayId,
			@Query("remote_index") String rIndex,
			@Query("key") String key);

	/**
	 * Sends a full air-conditioner state in one request. remote_index and power are required,
	 * while temp, mode and wind may be null and are then omitted from the query; passing null for
	 * all three sends only remote_index and power.
	 */
	@POST("/infraredgateways/{infrared_id}/send_ac_codes")
	Observable<BaseResponse> controlChannelRemote(
			@Path("infrared_id") long gatewayId,
			@Query("remote_index") @NonNull String rIndex,
			@Query("power") @NonNull String power,
			@Query("temp") String temperature,
			@Query("mode") String mode,
			@Query("wind") String wind
	);
}
