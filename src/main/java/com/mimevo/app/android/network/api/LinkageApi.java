/*
 * Retrofit calls for linkages of a house: listing, detail, and create, update and delete for a
 * linkage, its conditions and its actions. Each returns an RxJava Observable of BaseResponse. Most
 * writes carry a JSON RequestBody the caller builds, marked with a fixed UTF-8 JSON header.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.linkage.Linkage;
import com.mimevo.app.android.bean.linkage.LinkageDetail;
import com.mimevo.app.android.bean.linkage.action.LinkageActionDevice;
import com.mimevo.app.android.bean.linkage.condition.LinkageConditionDevice;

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

public interface LinkageApi {

  @GET("/linkages/by_house")
  Observable<BaseResponse<List<Linkage>>> getLinkageListByHouse(@Query("house_id") long houseId);

  @GET("/linkages/{linkage_id}/detail")
  Observable<BaseResponse<LinkageDetail>> getDetail(@Path("linkage_id") long linkage_id);

  /**
   * The reply carries the created Linkage, whose id the later condition and action calls can refer
   * to.
   */
  @POST("/linkages")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<Linkage>> addLinkage(@Body RequestBody body);

  @PUT("/linkages/{linkage_id}")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse> updateLinkage(@Path("linkage_id") long  linkage_id, @Body RequestBody body);

  /**
   * Only the linkage id is sent; there is no body.
   */
  @DELETE("/linkages/{linkage_id}")
  Observable<BaseResponse> deleteLinkage(@Path("linkage_id") long  linkage_id);

  /**
   * Creates a condition and returns it as LinkageConditionDevice; its properties are sent
   * separately through addConditionProperty.
   */
  @POST("/linkages/conditions")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<LinkageConditionDevice>> addCondition(@Body RequestBody body);

  @POST("/linkages/conditions_property")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse> addConditionProperty(@Body RequestBody body);
  /**
   * The target properties are identified inside the JSON body, since the path has no id.
   */
  @PUT("/linkages/linkage_conditions_property")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse> updateConditionProperty(@Body RequestBody body);

  /**
   * The id in the path is a condition id, not a linkage id, even though the route starts with
   * /linkages.
   */
  @DELETE("/linkages/{linkage_condition_id}/conditions")
  Observable<BaseResponse> deleteCondition(@Path("linkage_condition_id") long linkage_condition_id);


  /**
   * Adds an action and returns it as LinkageActionDevice; its properties are added through
   * addActionProperties.
   */
  @POST("/linkages/actions")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<LinkageActionDevice>> addAction(@Body RequestBody body);

  /**
   * Unlike condition updates, an action is updated by its id in the path, with its new data in the
   * body.
   */
  @PUT("/linkages/{linkage_action_id}/actions")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse> updateAction(@Path("linkage_action_id") long  linkage_action_id, @Body RequestBody body);

  /**
   * Changes existing action properties, named only inside the JSON body.
   */
  @PUT("/linkages/linkage_actions_property")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse> updateActionProperties(@Body RequestBody body);

  @POST("/linkages/actions_property")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse> addActionProperties(@Body RequestBody body);

  /**
   * As with deleteCondition, the path id is an action id placed before "/actions".
   */
  @DELETE("/linkages/{linkage_action_id}/actions")
  Observable<BaseResponse> deleteAction(@Path("linkage_action_id") long linkage_action_id);

}
