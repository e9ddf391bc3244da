/*
 * A dialog with a transparent window background that shows a loading message from the
 * dialog_loading layout. The context-only and string-resource constructors both pass through the
 * String constructor. That constructor is what looks up tvMsg, so setMessage can be called any
 * time after construction.
 */
package com.mimevo.app.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.mimevo.app.android.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingDialog setMessage(String message) {
        tvMsg.setText(message);
        return this;
    }

    private TextView tvMsg;

    public LoadingDialog(Context context, @StringRes int textRes) {
        this(context, context.getString(textRes));
    }

    public LoadingDialog(Context context, String msg) {
        super(context);
        //设置界面背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading);
        tvMsg = findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        // Touches outside the dialog do not dismiss it, but Dialog stays cancelable by default, so
        // the back key still closes it.
        setCanceledOnTouchOutside(false);
    }



}
