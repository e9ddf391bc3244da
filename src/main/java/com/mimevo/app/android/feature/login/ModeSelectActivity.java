/*
 * Shows a mode-choice screen with a gray-tinted background. ButterKnife binds its views, and
 * tapping either mode image starts HomeActivity and closes this activity.
 */
package com.mimevo.app.android.feature.login;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.home.HomeActivity;

/**
 * 选择模式：
 * 1.共享联网模式 2.体验虚拟模式
 */
public class ModeSelectActivity extends AppCompatActivity {

    public static final String TAG = "ModeSelectActivity";

    // 共享联网模式
    @BindView(R.id.iv_joint_home)
    public ImageView ivJointHome;
    @BindView(R.id.tv_joint_home)
    public TextView tvJointHome;

    // 体验虚拟模式
    @BindView(R.id.iv_experience)
    public ImageView ivExperience;
    @BindView(R.id.tv_experience)
    public TextView tvExperience;

    @BindView(R.id.cl_mode)
    public ConstraintLayout clMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mode_select);
        // Binding must come after setContentView, so that the bound ids exist in the inflated
        // layout.
        ButterKnife.bind(this);

        // MULTIPLY with gray darkens each pixel of the layout's background; for example, white
        // turns gray. The layout must have a background, or this drawable is null.
        Drawable background = clMode.getBackground();
        background.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
    }

    @OnClick({R.id.iv_joint_home, R.id.iv_experience})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.iv_joint_home:        //共享联网模式

                // finish() removes this screen from the back stack, so pressing Back on the home
                // screen does not return here.
                HomeActivity.actionStart(this);
                finish();

                break;
            case R.id.iv_experience:        //体验虚拟模式

                HomeActivity.actionStart(this);
                finish();

                break;
            default:
                ;
        }
    }

}
