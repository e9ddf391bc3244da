/*
 * Retrofit declarations for the signed-in account: avatar upload, logout, and reading or updating
 * account data. Each returns an RxJava Observable of BaseResponse.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.bean.login.UpdateHead;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccountApi {
  /**
   * Sent as multipart form data; the caller supplies a ready MultipartBody.Part holding the image,
   * and the reply carries an UpdateHead.
   */
  @Multipart
  @POST("/file/upload_head")
  Observable<BaseResponse<UpdateHead>> uploadHead(@Part MultipartBody.Part image);

  @POST("/accounts/logout")
  Observable<BaseResponse> accountLogout();

  @GET("/accounts/{account_id}")
  Observable<BaseResponse<AccountInfo>> getAccountInfoById(@Path("account_id") long accountId);

  @GET("/accounts/me")
  Observable<BaseResponse<AccountInfo>> getMyAccountInfo();

  /**
   * The account id goes in the query string while the changed fields travel in a JSON body built
   * by the caller.
   */
  @PUT("/accounts")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse> updateAccount(@Query("account_id") long accountId, @Body RequestBody body);
}
