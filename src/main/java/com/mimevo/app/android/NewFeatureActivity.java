/*
 * Shows a three-page guide banner. While SharedPreferencesUtils reports a first open of this
 * version, it also shows a non-cancelable dialog asking the user to accept the user agreement and
 * privacy policy, whose titles are clickable links. Entering or skipping the guide opens
 * SplashActivity. Accepting sets FEATURE_PIC_VERSION_1 to false, so FirstActivity skips this
 * screen on later launches, while refusing ends the process. The dialog is built once per activity
 * instance, shown again on every resume and dismissed on stop.
 */
package com.mimevo.app.android;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.mimevo.app.android.feature.login.ProtocolActivity;
import com.mimevo.app.android.feature.setting.PrivacyActivity;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

/**
 * 类介绍：新特性页面
 */
public class NewFeatureActivity extends AppCompatActivity {
    @BindView(R.id.banner_guide_foreground)
    public BGABanner bannerGuideForeground;
    @BindView(R.id.banner_guide_background)
    public BGABanner bannerGuideBackground;

    private Dialog firstDialog; // 首次打开时提示用户同意用户协议和隐私政策
    /**
     * Lets the anonymous accept listener reach the dialog field; it returns null until onResume
     * has built the dialog.
     */
    public static Dialog getFirstDialog(NewFeatureActivity newFeatureActivity) {
        return newFeatureActivity.firstDialog;
    }

    //设置特殊文本，点击协议名称进入对应界面
    private SpannableString getClickableSpan(){
        SpannableString spanStr = new SpannableString("感谢您选择“星辰空间”APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们产品前，请务必阅读《用户协议》和《隐私政策》中的所有条款。" +"\n" + "如您同意相关协议内容，请点击“同意”，开始使用我们的产品和服务！");

        // The offsets are character indices into the fixed text above. Counting from 0, "《用户协议》"
        // occupies 62–67 and "《隐私政策》" occupies 69–74, so the end-exclusive ranges 62–68 and 69–75
        // cover each title with its brackets. Any edit to the text means recounting them.
        spanStr.setSpan(new UnderlineSpan(), 62, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 用户协议下面加下划线
        // A ClickableSpan only reacts to taps when the TextView uses LinkMovementMethod, which
        // onResume sets.
        spanStr.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                ProtocolActivity.start(NewFeatureActivity.this);
            }
        }, 62, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.BLUE), 62, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new UnderlineSpan(), 69, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(NewFeatureActivity.this);
            }
        }, 69, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.BLUE), 69, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    private void processLogic() {
        BGALocalImageSize localImageSize = new BGALocalImageSize(720,1280,
                320,640);
        // The three drawables become the guide pages, in this order.
        bannerGuideForeground.setData(localImageSize,ImageView.ScaleType.CENTER_CROP,
                R.drawable.bg_new_feature1, R.drawable.bg_new_feature2,R.drawable.bg_new_feature3);
    }

    private void setListener() {
        // The same handler serves both the enter button and the skip text.
        bannerGuideForeground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate(){
            @Override
            public void onClickEnterOrSkip() {
                Intent intent = new Intent(NewFeatureActivity.this,SplashActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_feature);

        // Must run before setListener and processLogic, which use the banner fields that binding
        // fills in.
        ButterKnife.bind(this);
        setListener();
        processLogic();

    }

    @OnClick(R.id.btn_guide_enter)
    public void onViewClicked() {
        Intent intent = new Intent(NewFeatureActivity.this,SplashActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        bannerGuideBackground.setBackgroundResource(android.R.color.white);
        //判断是否第一次安装运行，然后提示用户必须同意协议和隐私政策
        if (SharedPreferencesUtils.isThisVersionFirstOpen()) { // 是否第一次安装运行
            // Built lazily on the first qualifying resume and reused after that, so repeated
            // resumes do not stack dialogs.
            if (firstDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View sView = LayoutInflater.from(this).inflate(R.layout.dialog_two_button, null);
                // Non-cancelable, so Back or an outside tap cannot close it and the user must pick
                // one of the two buttons.
                builder.setView(sView).setCancelable(false);
                //设置message显示特殊文本
                TextView tvMessage = sView.findViewById(R.id.tvMessage);
                tvMessage.setText(getClickableSpan());
                //使文本中的链接可以点击
                tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                sView.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepting only closes the dialog and records consent; the user stays on
                        // the guide.
                        getFirstDialog(NewFeatureActivity.this).dismiss();
                        //记录用户已同意用户协议和隐私政策
                        SharedPreferencesUtils.putBoolean(App.getInstance(), "FEATURE_PIC_VERSION_1", false);
                    }
                });
                sView.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refusing ends the whole process, not just this activity.
                        System.exit(0);
                    }
                });
                firstDialog = builder.create();
            }
            firstDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissed so the dialog window does not outlive the visible activity; onResume shows it
        // again if consent is still pending.
        if (firstDialog != null) {
            firstDialog.dismiss();
        }
    }
}
