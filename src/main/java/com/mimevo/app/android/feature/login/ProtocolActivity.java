/*
 * Shows the user protocol page in a WebView. The layout and title reach BaseActivity through
 * getLayoutId and getTitleResId, and initData loads UrlConfig.USER_PROTOCOL.
 */
package com.mimevo.app.android.feature.login;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.network.UrlConfig;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.wv_protocol)
    public WebView wvProtocol;

    /**
     * start and actionStart build the same Intent without FLAG_ACTIVITY_NEW_TASK. Android needs
     * that flag for a non-Activity Context, so pass an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动本Activity的这个动作
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_protocol;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // wvProtocol is read here, so the views must already be bound when BaseActivity calls
        // initData.
        wvProtocol.loadUrl(UrlConfig.USER_PROTOCOL);
    }

}
