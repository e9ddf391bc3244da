package com.mimevo.app.android.feature.remotecontroller2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.android.R;

/**
 * Base of the IR-hub (Yaokan) screens: keeps the screen as {@code activity}/{@code context} for
 * dialogs, owns the ProgressDialog used for loading and for Wi-Fi setup progress, sets the toolbar
 * title (a tv_title inside the toolbar when the layout has one, with the back arrow finishing the
 * screen) and shows short results as toasts. Buttons of these screens call their onClick(View)
 * through android:onClick in the layouts.
 */
public class BaseRemoteActivity extends AppCompatActivity {
    public Activity activity;
    public Context context;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the layout's toolbar up as the action bar with a back arrow, and the title in its
     * tv_title (or in the toolbar itself when there is none).
     */
    public void initTitle(@StringRes int titleRes) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
        setTitleText(titleRes);
    }

    public void setToolbarTitle(@StringRes int titleRes) {
        initTitle(titleRes);
    }

    /**
     * Shows the title text only: in tv_title when the layout has it, otherwise as the window title.
     */
    public void setTitleText(@StringRes int titleRes) {
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(titleRes);
        } else {
            setTitle(titleRes);
        }
    }

    public void showLoadingDialog() {
        if (progressDialog != null && !isFinishing()) {
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Same as showLoadingDialog, safe to call from an SDK worker thread.
     */
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog();
            }
        });
    }

    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the result of a sent IR code.
     */
    public void showResult(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called when a hub has joined the Wi-Fi: tells the opener and the user.
     */
    public void onSmartConfigSuccess() {
        setResult(RESULT_OK);
        showLongToast(getString(R.string.toast_smart_config_success));
    }

    /**
     * Words for the air-conditioner values the SDK takes (mode, fan speed, swing); other values are
     * shown as they are.
     */
    public String toDisplayText(String value) {
        if (value == null) {
            return "";
        }
        switch (value) {
            case "cold":
                return "制冷";
            case "hot":
                return "制热";
            case "dry":
                return "除湿";
            case "wind":
                return "送风";
            case "auto":
                return "自动";
            case "0":
                return "风速 自动";
            case "1":
                return "风速 低";
            case "2":
                return "风速 中";
            case "3":
                return "风速 高";
            case "verticalOn":
                return "上下扫风 开";
            case "verticalOff":
                return "上下扫风 关";
            case "horizontalOn":
                return "左右扫风 开";
            case "horizontalOff":
                return "左右扫风 关";
            default:
                return value;
        }
    }
}
