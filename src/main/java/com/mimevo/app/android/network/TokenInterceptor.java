/*
 * Checks each response in the OkHttp chain for an expired-session code. It buffers the whole body,
 * decodes it as text and parses it as a BaseResponse. When the code equals
 * ErrorCode.TOKEN_UNAUTHORIZED, it shows a toast, wipes the stored session and returns the user to
 * the login screen. The response is passed on as received, so callers still get the original body.
 */
package com.mimevo.app.android.network;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mimevo.app.android.App;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.feature.login.LoginActivity;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 特定code回调拦截器
 *
 */

public class TokenInterceptor implements Interceptor {

  /**
   * Fallback used both when there is no Content-Type and when the Content-Type names no charset.
   */
  private static final Charset UTF8 = Charset.forName("UTF-8");

  private volatile boolean refreshSuccess;

  /**
   * Empties both stored tokens, sets the current house id to 0 and drops the account info. It runs
   * before the login screen is started, so the new login begins from this cleared state.
   */
  private void clearAccountInfo() {
    LogUtils.a("clearAccountInfo");
    SharedPreferencesUtils.putString(App.getInstance(), "access_token", "");
    SharedPreferencesUtils.putString(App.getInstance(), "refresh_token", "");
    App.getInstance().setCurHouseId(0L);
    App.getInstance().setAccountInfo(null);

    NetworkUtil.refreshAccessToken();
  }

  @SuppressLint("CheckResult")
  @Override
  public Response intercept(Chain chain) throws IOException {

    Request request = chain.request();
    // The request is sent first; every check below works on the finished response.
    Response response = chain.proceed(request);

    ResponseBody responseBody = response.body();
    BufferedSource source = responseBody.source(); // 获取利用Okio获取source, 得到BufferedSource
    // Requesting Long.MAX_VALUE bytes makes Okio read until the body is exhausted, so the whole
    // body sits in the buffer.
    source.request(Long.MAX_VALUE);
    Buffer buffer = source.buffer(); // 得到缓冲区
    Charset charset = UTF8; // 默认字符集

    // 读取需要的基本数据, 如: MediaType
    MediaType contentType = responseBody.contentType();
    if (contentType != null) {
      // Returns the charset named in the Content-Type, or UTF-8 when the header carries none.
      charset = contentType.charset(UTF8);
    }

    // 得到响应json数据
    String bodyString = buffer.clone().readString(charset);

    // Parsing reads from a clone of the buffer, so the original buffered bytes stay unread for the
    // real consumer. A body that is not a JSON object is skipped and the response passes through.
    BaseResponse baseResponse;
    try {
      baseResponse = new Gson().fromJson(bodyString, BaseResponse.class);
    } catch (JsonParseException e) {
      baseResponse = null;
    }
    // Gson returns null for an empty body. In that case, or for any other code, the response is
    // left alone.
    if (baseResponse != null && baseResponse.getCode() == ErrorCode.TOKEN_UNAUTHORIZED) {
      LogUtils.a(baseResponse.toString());
      ToastUtils.showShort("授权已过期，请重新登录");
      LogUtils.a("curToken:" + SharedPreferencesUtils.getString(App.getInstance(), "access_token", ""));

      clearAccountInfo();

      // Finishes the activities stacked above LoginActivity while keeping it, then opens a login
      // screen with a true flag.
      ActivityUtils.finishToActivity(LoginActivity.class, false);
      LoginActivity.actionStart(App.getInstance(), true);
    }
    return response;
  }
}
