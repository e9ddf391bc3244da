/*
 * Launcher routing: reads the FEATURE_PIC_VERSION_1 preference (default true) and opens
 * NewFeatureActivity while it is true, otherwise SplashActivity. It finishes itself either way, so
 * Back never returns here. Only accepting the agreement in NewFeatureActivity sets the flag to
 * false.
 */
package com.mimevo.app.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mimevo.app.android.utils.SharedPreferencesUtils;

/**
 * 类介绍：开始页面，判断进入新特性页面还是闪屏页
 */
public class FirstActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        boolean isFirstOpen=SharedPreferencesUtils.getBoolean(App.getInstance(),
                "FEATURE_PIC_VERSION_1",true);
        if (isFirstOpen) {
            Intent intent=new Intent(this,NewFeatureActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent=new Intent(this,SplashActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
