/*
 * Retrofit calls to read, create, rename, renumber and delete floors, and to fetch floor
 * templates. Each call returns an RxJava Observable of BaseResponse.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.project.FloorTemplate;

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

public interface FloorApi {
  @GET("/floors/{floor_id}")
  Observable<BaseResponse<DevFloorDO>> getFloor(@Path("floor_id") long flooId);

  /**
   * The argument is sent as the house_id query value and returns every floor of that house.
   */
  @GET("/floors/by_house")
  Observable<BaseResponse<List<DevFloorDO>>> getFloorByHouse(@Query("house_id") long flooId);

  /**
   * A new floor is described by a JSON body built by the caller; the reply carries the created
   * DevFloorDO.
   */
  @POST("/floors")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<DevFloorDO>> addFloor(@Body RequestBody body);

  /**
   * Name and number both travel as query parameters, not a body, and both are sent on every call.
   */
  @PUT("/floors/{floor_id}")
  Observable<BaseResponse> updateFloor(@Path("floor_id") long floor_id, @Query("name") String name, @Query("num") int num);

  @DELETE("/floors/{floor_id}")
  Observable<BaseResponse> deleteFloor(@Path("floor_id") long floor_id);

  @GET("/floors/templates")
  Observable<BaseResponse<List<FloorTemplate>>> getFloorTemplateList();
}
