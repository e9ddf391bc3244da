/*
 * Retrofit calls for sending a verification code, logging in and refreshing a token. Each returns
 * an RxJava Observable of BaseResponse.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.login.AccountLogin;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountNoAuthApi {

  @POST("/accounts/send_verify_code")
  Observable<BaseResponse> sendCode(@Query("mobile") String mobile, @Query("country_code") String countryCode);

  /**
   * The login body is sent as UTF-8 JSON; a successful reply carries AccountLogin.
   */
  @POST("/accounts/login")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<AccountLogin>> accountLogin(@Body RequestBody body);

  /**
   * No Content-type header is fixed here, so the media type comes from the RequestBody the caller
   * builds.
   */
  @POST("/accounts/refresh_token")
  Observable<BaseResponse<AccountLogin>> refreshToken(@Body RequestBody body);
}
