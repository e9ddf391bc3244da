/*
 * Shows the privacy agreement by loading UrlConfig.PRIVACY_PROTOCOL into the bound WebView during
 * initData, with the title taken from R.string.title_privacy. start() opens it from a given
 * Context.
 */
package com.mimevo.app.android.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.network.UrlConfig;

/**
 * 隐私协议
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.wv_protocol)
    public WebView wvProtocol;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_privacy;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        wvProtocol.loadUrl(UrlConfig.PRIVACY_PROTOCOL);
    }

    public static void start(Context context) {
        // No flags are added, so a non-Activity context would need FLAG_ACTIVITY_NEW_TASK for this
        // start to succeed.
        context.startActivity(new Intent(context, PrivacyActivity.class));
    }
}
