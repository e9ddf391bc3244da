/*
 * Drives Wi-Fi provisioning of a remote-control hub through the Yaokan SDK and then registers the
 * hub with the app's server. The user enters the Wi-Fi password and taps the button, and the SDK
 * starts configuring. The SDK then reports progress through onReceiveMsg, which shows a
 * cancellable progress dialog and then a result dialog. A DeviceOnline event saves the device
 * locally and posts it to the server. The SDK listener is registered only between onResume and
 * onPause, so events are handled only while the screen is in the foreground.
 */
package com.mimevo.app.android.feature.remotecontroller2;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.SmartConfigResult;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.DlgUtils;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.ykdevice.CreateYkDeviceDTO;
import com.mimevo.app.android.bean.device.ykdevice.YkDevice2;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * The class is both the click handler for the config button and the SDK callback; it gets the
 * SDK's messages as a registered listener.
 */
public class SmartConfigRemoteActivity extends BaseRemoteActivity implements View.OnClickListener, YaokanSDKListener {

    public static final String TAG = "SmartConfigRemoteActivity";

    public TextView ssidView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_config_remote);
        setToolbarTitle(R.string.t_smart_config);

        ssidView = findViewById(R.id.tv_ssid);

        // Prefills the network name from the SDK; if the SDK returns an empty or null SSID, the
        // layout's default text is kept.
        String ssid = Yaokan.instance().getSsid(this);
        if (!TextUtils.isEmpty(ssid)) {
            ssidView.setText(ssid);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog may still be showing if the activity closes mid-configuration, so it is
        // dismissed here before the window goes away.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is paired with the registration in onResume, so the listener is never added twice
        // and no callbacks reach a paused activity.
        Yaokan.instance().removeSdkListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Yaokan.instance().addSdkListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_smart_config:
                // The password is used as entered, so a single space (open network) is passed to
                // the SDK; only a truly empty field takes the toast branch.
                String psw = ((EditText) findViewById(R.id.et_psw)).getText().toString();
                if (TextUtils.isEmpty(psw)) {
                    ToastUtils.showShort("请输入wifi密码，若wifi无密码则输入空格");
                } else {
                    // This screen is already a registered listener (onResume); passing it again
                    // as the call's listener delivered each result to it twice.
                    Yaokan.instance().smartConfig(this, psw);
                }
                break;
        }
    }

    @Override
    public void onReceiveMsg(final MsgType msgType, final YkMessage msg) {
        LogUtils.a(TAG + "：msgType = " + msgType);
        // The SDK callback thread is not assumed to be the UI thread, so every dialog change below
        // is posted with runOnUiThread.
        switch (msgType) {
            //开始配置
            case StartSmartConfig:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage(getString(R.string.smart_config));
                        // Cancelling the progress dialog with the back key is the only way shown
                        // to abort, and it tells the SDK to stop configuring.
                        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                Yaokan.instance().stopSmartConfig();
                            }
                        });
                        progressDialog.setCancelable(true);
                        // Back cancels the dialog, but a touch outside it does not, so a stray tap
                        // cannot stop provisioning.
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                    }
                });
                break;
            //配网结果
            case SmartConfigResult:
                LogUtils.a(TAG + "：SmartConfigResult");
                if (progressDialog != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            // The result dialog shows the SDK's message whether configuration
                            // worked or failed. Only the click handler below decides if the screen
                            // closes.
                            DlgUtils.createDefDlg(context, "", msg.getMsg(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LogUtils.a("SmartConfigResult onClick");
                                    // The screen finishes only when the payload is a
                                    // SmartConfigResult whose isResult() is true. On failure the
                                    // dialog simply closes and the user can try again.
                                    if (msg != null && msg.getData() != null && msg.getData() instanceof SmartConfigResult && ((SmartConfigResult) msg.getData()).isResult()) {
                                        onSmartConfigSuccess();
                                        finish();
                                    }
                                }
                            });
                        }
                    });
                }
                break;
            case DeviceOnline:
                if (msg != null && msg.getData() != null && msg.getData() instanceof YkDevice) {
                    YkDevice ykDevice = (YkDevice) msg.getData();
                    // A device without a did cannot be registered, so the event is dropped before
                    // anything is stored or sent.
                    if (TextUtils.isEmpty(ykDevice.getDid())) return;
                    // The device is stored in the SDK's local database first, so it is kept
                    // locally even if the server request below fails.
                    Yaokan.instance().inputYkDeviceToDB(ykDevice);
                    LogUtils.a("遥控中心配网成功：msgType = " + msgType
                            + " ,id = " + ykDevice.getId()
                            + " ,did = " + ykDevice.getDid()
                            + " ,mac = " + ykDevice.getMac());

                    //将中心添加到服务器
                    CreateYkDeviceDTO dto = new CreateYkDeviceDTO.Builder()
                            .did(ykDevice.getDid())
                            .mac(ykDevice.getMac())
                            .houseId(App.getInstance().getCurHouseId())
                            .name("遥控中心")
                            .model("1710")
                            .build();

                    // The DTO is serialized to a request body and sent asynchronously, so this
                    // callback returns without waiting for the server.
                    addDevice(NetUtils.getRequestBodyByDTO(dto));
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void addDevice(RequestBody body) {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // because the success and failure branches show toasts.
        NetworkUtil.getYkDeviceApi()
                .add(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<YkDevice2>>() {
                    @Override
                    public void accept(BaseResponse<YkDevice2> getYkDevice2BaseResponse) {
                        // A response that arrives but is not a success shows its status text both
                        // in a toast and in the log.
                        if (NetUtils.isHttpSuccess(getYkDevice2BaseResponse)) {
                            ToastUtils.showShort("添加遥控中心成功");
                        } else {
                            ToastUtils.showShort(getYkDevice2BaseResponse.getStatus());
                            LogUtils.a("添加遥控中心失败:" + getYkDevice2BaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Transport errors such as network exceptions end in this handler and are
                    // shown in a toast and the log.
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showShort("添加遥控中心失败");
                        LogUtils.a("添加遥控中心失败:" + throwable);
                    }
                });
    }
}
