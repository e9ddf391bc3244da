/*
 * Declares Retrofit endpoints for floor heating under /floorheating: read, list, add, control,
 * update and delete. Every method returns an RxJava Observable of a BaseResponse, which runs only
 * when it is subscribed.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.heating.HeatingDetail;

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

public interface WaterHeatingApi {
    @GET("/floorheating/{id}")
    Observable<BaseResponse<DevInfo>> getBase(@Path("id") long id);

    @GET("/floorheating/{id}/detail")
    Observable<BaseResponse<HeatingDetail>> getDetail(@Path("id") long id);

    /**
     * Uses the same path and type as getListByHouse, so either call gives the same list.
     */
    @GET("/floorheating/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouseSimple(@Query("house_id") long houseId);

    @GET("/floorheating/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

    @GET("/floorheating/by_floor")
    Observable<BaseResponse<List<DevInfo>>> getListByFloor(@Query("floor_id") long floorId);

    @GET("/floorheating/by_room")
    Observable<BaseResponse<List<DevInfo>>> getListByRoom(@Query("room_id") long roomId);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/floorheating")
    Observable<BaseResponse<HeatingDetail>> add(@Body RequestBody deviceInfo);

    /**
     * Changes one property per request. Both the name and the value are query strings, so a value
     * must be turned into text first.
     */
    @POST("/floorheating/{id}/property")
    Observable<BaseResponse> control(
            @Path("id") long id,
            @Query("property_name") String propertyName,
            @Query("value") String value
    );

    @PUT("/floorheating/{id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> update(@Path("id") long id, @Body RequestBody deviceInfo);

    @DELETE("/floorheating/{id}")
    Observable<BaseResponse> delete(@Path("id") long id);
}
