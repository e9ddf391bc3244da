/*
 * Retrofit endpoints for sockets, which work at two levels: the socket device by socket_id and its
 * individual slots. Room and house lists return DevInfo, detail and add return SocketDetailDO, and
 * updateSocket or deleteSocket act on the whole device. Slots are renamed or enabled by slot_id,
 * but they are controlled through the socket id plus an endpoint position.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.socket.SocketDetailDO;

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
 *  插座
 */
public interface SmartSocketApi {



	/**
	 * 获取房间下插座设备列表简单数据集合
	 */
	@GET("/sockets/by_room")
	Observable<BaseResponse<List<DevInfo>>> getListByRoom(@Query("room_id") long roomId);


	/**
	 * @param houseId 家庭id
	 */
	@GET("/sockets/by_house")
	Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);


	@GET("/sockets/{socket_id}/detail")
	Observable<BaseResponse<SocketDetailDO>> getSocketDetail(@Path("socket_id") long deviceId);


	@Headers("Content-type:application/json;charset=UTF-8")
	@POST("/sockets")
	Observable<BaseResponse<SocketDetailDO>> addSocket(@Body RequestBody jsonBody);

	@Headers("Content-type:application/json;charset=UTF-8")
	@PUT("/sockets/{socket_id}")
	Observable<BaseResponse> updateSocket(@Path("socket_id") long deviceId,@Body RequestBody jsonBody);


	/**
	 * Sends name and enable as query parameters along with a long slot_id in the path. This
	 * slot_id is a different identifier from the string endpoint position that controlSlot uses.
	 */
	@Headers("Content-type:application/json;charset=UTF-8")
	@PUT("/sockets/slot/{slot_id}")
	Observable<BaseResponse> updateSocketSlot(@Path("slot_id") long slotId ,@Query("name") String name,@Query("enable") boolean enable);

	@DELETE("/sockets/{socket_id}")
	Observable<BaseResponse> deleteSocket(@Path("socket_id") long deviceId);

	/**
	 *
	 * @param deviceId 设备Id
	 * @param endpoint 插座位置 单 0 左 1 右 2
	 */
	@POST("/sockets/{socket_id}/slot/{endpoint}/property")
	Observable<BaseResponse> controlSlot(@Path("socket_id") long deviceId, @Path("endpoint") String endpoint, @Query("property_name") String property, @Query("value") String value);
}
