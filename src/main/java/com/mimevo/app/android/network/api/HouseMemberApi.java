/*
 * Retrofit calls to list, add and remove the members of a house. Each call returns an RxJava
 * Observable of BaseResponse.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.family.HouseMember;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HouseMemberApi {
  @GET("/members/by_house")
  Observable<BaseResponse<List<HouseMember>>> getMembersByHouse(@Query("house_id") long house_id);

  /**
   * The String argument fills member_mobile, so a member is added by mobile number rather than by
   * account id.
   */
  @POST("/members/add_member")
  Observable<BaseResponse> addMember(@Query("house_id") long house_id, @Query("member_mobile") String houseId);

  /**
   * Both the account and the house are needed, since the removal applies within that one house.
   */
  @DELETE("/members/remove_member")
  Observable<BaseResponse> removeMember(@Query("account_id") long account_id, @Query("house_id") long houseId);
}
