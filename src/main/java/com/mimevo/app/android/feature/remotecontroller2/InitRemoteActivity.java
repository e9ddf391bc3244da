/*
 * First screen of the Yaokan SDK remote flow. onCreate shows a loading dialog, sets up and
 * initialises the SDK with appId and appSecret, and registers itself as SDK listener. The SDK's
 * Init message closes the dialog. Code 0 opens MainRemoteActivity and finishes this screen, and
 * any other code shows the SDK's message in a dialog. The init button retries only while the SDK
 * reports it is not initialised. onDestroy removes the listener again.
 */
package com.mimevo.app.android.feature.remotecontroller2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.LogUtils;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.DlgUtils;
import com.mimevo.app.android.R;

/**
 * 第一步:初始化
 */
public class InitRemoteActivity extends BaseRemoteActivity implements YaokanSDKListener, View.OnClickListener {
    /**
     * Credentials handed to Yaokan init in onCreate and onClick; the edit boxes only display them.
     */
    public String appId = "YOUR_APP_ID";
    public String appSecret = "YOUR_APP_SECRET";

    public static void start(Context context) {
        Intent starter = new Intent(context, InitRemoteActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        // Only the init button is handled; other views routed here do nothing.
        int id = v.getId();
        if (id == R.id.btn_init) {
            // Skips a second init once the SDK is initialised, so repeated taps do not stack
            // loading dialogs.
            if (!Yaokan.instance().isInit()) {
                showLoadingDialog();
                Yaokan.instance().init(getApplication(), appId, appSecret);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_remote);
        // Stays up until the Init message reaches onReceiveMsg.
        showLoadingDialog();
        // The SDK's once-per-process set-up (its database, crash log, network receiver and LAN
        // listener), which App.onTerminate undoes; the IR screens all start here.
        Yaokan.initialize(getApplication());
        //SDK初始化
        Yaokan.instance().init(getApplication(), appId, appSecret).addSdkListener(this);
        setTitleText(R.string.t_init);
        // The two edit boxes are filled only when appId is non-empty.
        if (!TextUtils.isEmpty(appId)) {
            ((EditText) findViewById(R.id.et_appid)).setText(appId);
            ((EditText) findViewById(R.id.et_app_secret)).setText(appSecret);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the SDK from calling back into this activity after it is destroyed.
        Yaokan.instance().removeSdkListener(this);
    }

    @Override
    public void onReceiveMsg(final MsgType type, final YkMessage msg) {
        // Switches to the UI thread, because the handler dismisses dialogs, shows dialogs and
        // starts an activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                switch (type) {
                    //APPID和APPSECRET校验消息
                    case Init:
                        dismissLoadingDialog();
                        // Code 0 means the app id and secret were accepted.
                        if (msg != null && msg.getCode() == 0) {

                            LogUtils.a("InitRemoteActivity onReceiveMsg");

                            startActivity(new Intent(InitRemoteActivity.this, MainRemoteActivity.class));
                            // Finishing removes this screen from the back stack, so Back from the
                            // main remote screen does not return here.
                            finish();
                        } else {
                            DlgUtils.createDefDlg(InitRemoteActivity.this, msg.getMsg());
                        }
                        break;
                    // Message types other than Init are ignored on this screen.
                    default:
                        break;
                }
            }
        });

    }
}
