/*
 * Retrofit calls to invite someone into a house and to accept or decline an invitation. Each call
 * returns an RxJava Observable of BaseResponse.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InvitationApi {
  /**
   * The invitee is named by mobile number, and the role travels as an int query value.
   */
  @POST("/invitations/invite")
  Observable<BaseResponse> inviteMember(@Query("invitee_mobile") String phoneNumber,
                                        @Query("house_id") long houseId,
                                        @Query("role") int identify);

  @PUT("/invitations/{invitationid}/agree")
  Observable<BaseResponse> agreeInvitation(@Path("invitationid") long invitationId);

  /**
   * The path segment "denny" is sent exactly as written.
   */
  @PUT("/invitations/{invitationid}/denny")
  Observable<BaseResponse> dennyInvitation(@Path("invitationid") long invitationId);
}
