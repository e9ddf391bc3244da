/*
 * Shows the first step of adding a custom remote, whose only behaviour is that tapping the next
 * button opens CustomAddNextActivity. The layout and title come from the getters the base activity
 * calls.
 */
package com.mimevo.app.android.feature.remotecontroller.add.custom;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;

public class CustomAddActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_signal)
    public ImageView ivSignal;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_hint)
    public TextView tvHint;

    @BindView(R.id.tv_next)
    public TextView tvNext;

    /**
     * Left empty; this screen loads no data.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Opens the next step on top of this screen; this activity is not finished, so back returns
     * here.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        CustomAddNextActivity.actionStart(this);
    }

    /**
     * Entry point for other screens; only a Context is needed because no extras are passed.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CustomAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_custom;
    }
}
