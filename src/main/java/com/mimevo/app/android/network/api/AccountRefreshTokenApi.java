/*
 * Calls the same refresh_token endpoint as AccountNoAuthApi, but returns a Retrofit Call, which
 * can be run synchronously with execute() instead of through an Observable.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.login.AccountLogin;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountRefreshTokenApi {
  @POST("/accounts/refresh_token")
  Call<BaseResponse<AccountLogin>> refreshToken(@Body RequestBody body);
}
