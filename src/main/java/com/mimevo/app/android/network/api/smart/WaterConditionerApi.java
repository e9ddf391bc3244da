/*
 * Declares Retrofit endpoints for water air conditioners under /waterairconditioner: read, list,
 * add, control, update and delete. Each returns an RxJava Observable of a BaseResponse and sends
 * nothing until it is subscribed.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.conditioner.ConditionerDetail;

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

public interface WaterConditionerApi {
    @GET("/waterairconditioner/{id}")
    Observable<BaseResponse<DevInfo>> getBase(@Path("id") long id);

    @GET("/waterairconditioner/{id}/detail")
    Observable<BaseResponse<ConditionerDetail>> getDetail(@Path("id") long id);

    /**
     * getListByHouseSimple and getListByHouse request the same path and decode to the same type,
     * so they give the same result.
     */
    @GET("/waterairconditioner/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouseSimple(@Query("house_id") long houseId);

    @GET("/waterairconditioner/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

    @GET("/waterairconditioner/by_floor")
    Observable<BaseResponse<List<DevInfo>>> getListByFloor(@Query("floor_id") long floorId);

    @GET("/waterairconditioner/by_room")
    Observable<BaseResponse<List<DevInfo>>> getListByRoom(@Query("room_id") long roomId);

    /**
     * Both add and update send a JSON body with this header. The new device's detail comes back in
     * the response.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/waterairconditioner")
    Observable<BaseResponse<ConditionerDetail>> add(@Body RequestBody deviceInfo);

    /**
     * Sets one property per call. The property name and value travel as query parameters, and
     * there is no body.
     */
    @POST("/waterairconditioner/{id}/property")
    Observable<BaseResponse> control(
            @Path("id") long id,
            @Query("property_name") String propertyName,
            @Query("value") String value
    );

    @PUT("/waterairconditioner/{id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> update(@Path("id") long id, @Body RequestBody deviceInfo);

    @DELETE("/waterairconditioner/{id}")
    Observable<BaseResponse> delete(@Path("id") long id);
}
