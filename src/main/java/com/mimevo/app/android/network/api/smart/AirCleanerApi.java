/*
 * Declares the Retrofit endpoints for air purifier devices under the host-root path /airpurifiers,
 * each returning an RxJava Observable of a BaseResponse wrapper. Room and house queries give
 * lightweight DevInfo entries, and their ids go into the detail, base, update, delete and property
 * calls. add returns the full AirCleanerDO of the created device.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.aircleaner.AirCleanerDO;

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
 * @description: 新风系统设备接口
 */
public interface AirCleanerApi {

	@GET("/airpurifiers/by_room")
	Observable<BaseResponse<List<DevInfo>>> getByRoom(@Query("room_id") long roomId);

	@GET("/airpurifiers/by_house")
	Observable<BaseResponse<List<DevInfo>>> getByHouse(@Query("house_id") long houseId);

	@GET("/airpurifiers/{purifier_id}/detail")
	Observable<BaseResponse<AirCleanerDO>> getDetail(@Path("purifier_id") long id);

	@GET("/airpurifiers/{purifier_id}")
	Observable<BaseResponse<DevInfo>> getBase(@Path("purifier_id") long id);

	@Headers("Content-type:application/json;charset=UTF-8")
	@POST("/airpurifiers")
	Observable<BaseResponse<AirCleanerDO>> add(@Body RequestBody jsonBody);

	@Headers("Content-type:application/json;charset=UTF-8")
	@PUT("/airpurifiers/{purifier_id}")
	Observable<BaseResponse> update(@Path("purifier_id") long id, @Body RequestBody jsonBody);

	@DELETE("/airpurifiers/{purifier_id}")
	Observable<BaseResponse> delete(@Path("purifier_id") long id);

	/**
	 * Sends one property write entirely as query parameters, with both name and value typed as
	 * strings. The caller therefore converts numeric or boolean settings first; for example, a
	 * value of 3 goes out as "3".
	 */
	@POST("/airpurifiers/{purifier_id}/property")
	Observable<BaseResponse> control(@Path("purifier_id") long purifierId, @Query("property_name") String property, @Query("value") String value);
}
