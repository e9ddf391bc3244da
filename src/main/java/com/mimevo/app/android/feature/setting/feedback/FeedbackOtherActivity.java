/*
 * Collects free-text feedback together with the signed-in account's mobile number, and blocks
 * submission over a 200-character limit. A TextWatcher keeps contentLength and the "n/200" counter
 * in step with the input, and turns the counter red once the limit is passed. The commit handler
 * reads the same contentLength to decide whether to refuse. Typing past the limit is still
 * allowed; it is only flagged, and then blocked at commit.
 */
package com.mimevo.app.android.feature.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.utils.CommonUtils;

public class FeedbackOtherActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    @BindView(R.id.tv_content_count)
    public TextView tvContentCount;

    /**
     * Only the watcher updates this, so it stays 0 until the first edit, which matches the "0/200"
     * set in initView.
     */
    private int contentLength;// 反馈内容的长度
    /**
     * Used by the counter text, its colour check and the commit check, so changing it changes all
     * three.
     */
    private int maxLength = 200;// 最大长度
    /**
     * 显示出此Activity
     * @param context 调用者的上下文
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context,FeedbackOtherActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_other;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_feedback_other;
    }

    @Override
    public void initData() {
        // 初始化手机号
        initMobile();
        // 初始化文本输入框监听
        initTextChangedListener();
    }

    /**
     * 初始化手机号
     */
    private void initMobile() {
        // With no account info, tvPhone keeps whatever text the layout gives it.
        if (App.getInstance().getAccountInfo() != null) {
            tvPhone.setText(App.getInstance().getAccountInfo().getMobile());
        }
    }



    /**
     * 初始化文本输入框监听
     */
    private void initTextChangedListener() {
        etContent.addTextChangedListener(new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Takes the length of the whole text rather than of the change, so pastes and
                // deletions are both counted. For example, 201 characters show "201/200" in red,
                // and 200 characters show "200/200" in grey.
                contentLength = s.length();
                tvContentCount.setText(contentLength + "/" + maxLength);

                // 监控输入内容，控制文字颜色
                if (contentLength > maxLength) {
                    tvContentCount.setTextColor(CommonUtils.getColor(R.color.red));
                } else {
                    tvContentCount.setTextColor(CommonUtils.getColor(R.color.grey));
                }
            }
        });
    }

    @Override
    public void initView() {
        // Sets the counter before any typing, because the watcher fires only on edits.
        tvContentCount.setText("0" + "/" + maxLength);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The test is strictly greater: exactly 200 characters pass, while 201 show the trim toast
        // and return before the submit toast.
        if (contentLength > maxLength) {
            Toast.makeText(FeedbackOtherActivity.this, "字数超出限制,请适当删减", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        Toast.makeText(FeedbackOtherActivity.this, "点击了提交", Toast.LENGTH_SHORT).show();
    }
}
