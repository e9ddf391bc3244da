package com.mimevo.app.android;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.feature.login.LoginActivity;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

/**
 * 类介绍：闪屏页，有登录令牌（access_token）时进入首页，否则进入登录页，然后关闭自身
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token is written by the login and cleared to "" on logout or when the server ends
        // the session, so an empty value means nobody is signed in.
        String token = SharedPreferencesUtils.getString(App.getInstance(), "access_token", "");
        if (TextUtils.isEmpty(token)) {
            LoginActivity.actionStart(this);
        } else {
            HomeActivity.actionStart(this);
        }
        finish();
    }
}
