/*
 * Presents a feedback menu of question rows and reacts to taps on six of them. All six taps arrive
 * at one click handler, which switches on the view id. Five rows only show a short toast, while
 * the last one also opens FeedbackOtherActivity for free-text feedback. The layout and title come
 * from the resource ids returned by the BaseActivity hooks, and initView and initData have no work
 * to do here.
 */
package com.mimevo.app.android.feature.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    public static final String TAG = "FeedbackActivity";

    @BindView(R.id.tv_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_device_offline)
    public TextView tvDeviceOffline;
    @BindView(R.id.tv_automator)
    public TextView tvAutomator;
    @BindView(R.id.tv_timeout)
    public TextView tvTimeout;
    @BindView(R.id.tv_connect)
    public TextView tvConnect;
    @BindView(R.id.tv_manual)
    public TextView tvManual;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.ll_question)
    public LinearLayout llQuestion;
    @BindView(R.id.tv_other)
    public TextView tvOther;

    /**
     * Starts the screen from a Context. No extras are put on the Intent, so the screen needs no
     * input.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_feedback;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    /**
     * Listeners exist only for the ids listed here, so tv_hint and ll_question are bound but never
     * reach this method. An id missing from the switch falls through and nothing happens.
     */
    @OnClick({R.id.tv_device_offline, R.id.tv_automator, R.id.tv_timeout, R.id.tv_connect, R.id.tv_manual, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_device_offline shows its own text, so the two rows can be told apart by their
            // toast.
            case R.id.tv_device_offline:
                Toast.makeText(App.getInstance(),"press device offline", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_automator:
                Toast.makeText(App.getInstance(),"press automator error", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_timeout:
                Toast.makeText(App.getInstance(),"press out of time", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_connect:
                Toast.makeText(App.getInstance(),"press connect fail", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_manual:
                Toast.makeText(App.getInstance(),"press 人工客服", Toast.LENGTH_SHORT).show();
                break;
            // Unlike the other rows, this toast uses the activity as its context and is followed
            // by navigation, so the toast shows while FeedbackOtherActivity opens.
            case R.id.tv_other:
                Toast.makeText(FeedbackActivity.this,"点击了其他", Toast.LENGTH_SHORT).show();
                FeedbackOtherActivity.actionStart(FeedbackActivity.this);
                break;
        }
    }
}
