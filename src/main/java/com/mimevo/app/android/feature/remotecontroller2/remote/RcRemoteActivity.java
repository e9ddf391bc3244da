/*
 * Drives an air-conditioner style infrared remote screen. It keeps the current mode, fan speed,
 * temperature and vertical and horizontal swing as strings picked from option lists, each with an
 * index into its list. In onClick a press moves one index, then sendCmd runs refreshView2, which
 * adjusts dependent values and views for the chosen mode, and sends the whole state as one
 * AirOrder through the Yaokan SDK; on and off go out as plain commands. Rename and delete go to
 * the server through the Rx-based device API, with results shown via showMessage. Send results
 * from the SDK arrive through onReceiveMsg, which is registered in onCreate and removed in
 * onDestroy.
 */
package com.mimevo.app.android.feature.remotecontroller2.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.AirOrder;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrl;
import com.mimevo.app.android.feature.remotecontroller2.BaseRemoteActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RcRemoteActivity extends BaseRemoteActivity implements View.OnClickListener, YaokanSDKListener {

    /**
     * Intent extra key under which start() stores the YkRemoteCtrl that onCreate reads back.
     */
    public static final String EXTRA_REMOTE = "EXTRA_REMOTE";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.btn_rename)
    public Button btnRename;
    @BindView(R.id.tv_temp)
    public TextView tvTemp;
    @BindView(R.id.tv_mode)
    public TextView tvMode;
    @BindView(R.id.tv_speed)
    public TextView tvSpeed;
    @BindView(R.id.tv_ver)
    public TextView tvVer;
    @BindView(R.id.tv_hor)
    public TextView tvHor;
    @BindView(R.id.btn_mode)
    public Button btnMode;
    @BindView(R.id.btn_speed)
    public Button btnSpeed;
    @BindView(R.id.btn_ver)
    public Button btnVer;
    @BindView(R.id.btn_hor)
    public Button btnHor;
    @BindView(R.id.btn_on)
    public Button btnOn;
    @BindView(R.id.btn_sub)
    public Button btnSub;
    @BindView(R.id.btn_add)
    public Button btnAdd;
    @BindView(R.id.btn_off)
    public Button btnOff;
    @BindView(R.id.ll_air)
    public LinearLayout llAir;

    /**
     * Remote read from the intent in onCreate; its did, rid, type and id address every SDK command
     * and server request, so it must be set before any click is handled.
     */
    private YkRemoteCtrl remoteCtrl;
    /**
     * Each setting below is a triple: the current value, the list it is cycled through and the
     * index of that value in the list; initAir fills the lists and every index starts at 0.
     */
    public String mode;//模式
    public List<String> modeOptions = new ArrayList<>();
    public int modeIndex;
    public String speed;
    public List<String> speedOptions = new ArrayList<>();
    public int speedIndex;
    public String temperature;
    public List<String> temperatureOptions = new ArrayList<>();
    public int temperatureIndex;
    public String vertical;
    public List<String> verticalOptions = new ArrayList<>();
    public int verticalIndex;
    public String horizontal;
    public List<String> horizontalOptions = new ArrayList<>();
    public int horizontalIndex;

    /**
     * Launches this screen for the given remote, passing the YkRemoteCtrl as a Parcelable extra.
     */
    public static void start(Context context, YkRemoteCtrl remoteCtrl) {
        Intent intent = new Intent(context, RcRemoteActivity.class);
        intent.putExtra(EXTRA_REMOTE, remoteCtrl);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void updateRemote(long remoteId, String remoteName) {
        NetworkUtil.getYkDeviceApi()
                .updateRemote(remoteId, remoteName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showUpdateSuccess(RcRemoteActivity.this, "修改成功");
                        } else {
                            showUpdateFailure(RcRemoteActivity.this, response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.a(throwable.toString());
                        showUpdateFailure(RcRemoteActivity.this, "修改失败");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void deleteRemote(long remoteId) {
        NetworkUtil.getYkDeviceApi()
                .deleteRemote(remoteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showDeleteSuccess(RcRemoteActivity.this, "删除成功");
                        } else {
                            showDeleteFailure(RcRemoteActivity.this, response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.a(throwable.toString());
                        showDeleteFailure(RcRemoteActivity.this, "删除失败");
                    }
                });
    }

    /**
     * Static helpers that route the outcome text to the activity's showMessage.
     */
    public static void showUpdateSuccess(RcRemoteActivity activity, String success) {
        activity.showMessage(success);
    }

    public static void showUpdateFailure(RcRemoteActivity activity, String failure) {
        activity.showMessage(failure);
    }

    public static void showDeleteSuccess(RcRemoteActivity activity, String success) {
        activity.showMessage(success);
    }

    public static void showDeleteFailure(RcRemoteActivity activity, String failure) {
        activity.showMessage(failure);
    }

    @Override
    public void onClick(View view) {
        // Every case except on, off and rename changes one setting and then calls sendCmd, so the
        // full air state is resent on each press.
        switch (view.getId()) {
            case R.id.btn_on:
                Yaokan.instance().sendCmd(remoteCtrl.getDid(), remoteCtrl.getRid(), "on", remoteCtrl.getType(), null, null);
                break;
            case R.id.btn_off:
                Yaokan.instance().sendCmd(remoteCtrl.getDid(), remoteCtrl.getRid(), "off", remoteCtrl.getType(), null, null);
                break;
            case R.id.btn_mode:
                // Mode wraps around: with five modes, index 4 becomes 5, which is reset to 0 and
                // selects "cold".
                modeIndex++;
                if (modeIndex >= modeOptions.size()) {
                    modeIndex = 0;
                }
                mode = modeOptions.get(modeIndex);
                // 刷新界面
                sendCmd();
                break;
            case R.id.btn_speed:
                speedIndex++;
                if (speedIndex >= speedOptions.size()) {
                    speedIndex = 0;
                }
                // With an empty list the speed is sent as an empty string instead of reading index
                // 0.
                if (speedOptions.size() > 0) {
                    speed = speedOptions.get(speedIndex);
                } else {
                    speed = "";
                }
                // 刷新界面
                sendCmd();
                break;
            case R.id.btn_ver:
                verticalIndex++;
                if (verticalIndex >= verticalOptions.size()) {
                    verticalIndex = 0;
                }
                if (verticalOptions.size() > 0) {
                    vertical = verticalOptions.get(verticalIndex);
                } else {
                    vertical = "";
                }
                // 刷新界面
                sendCmd();
                break;
            case R.id.btn_hor:
                horizontalIndex++;
                if (horizontalIndex >= horizontalOptions.size()) {
                    horizontalIndex = 0;
                }
                if (horizontalOptions.size() > 0) {
                    horizontal = horizontalOptions.get(horizontalIndex);
                } else {
                    horizontal = "";
                }
                // 刷新界面
                sendCmd();
                break;
            case R.id.btn_add:
                // Temperature clamps instead of wrapping: "16" to "30" gives 15 entries, so index
                // 14 ("30") plus one is 15, which is pulled back to 14.
                temperatureIndex++;
                if (temperatureIndex >= temperatureOptions.size()) {
                    temperatureIndex = temperatureOptions.size() - 1;
                }
                temperature = temperatureOptions.get(temperatureIndex);
                // 刷新界面
                sendCmd();
                break;
            case R.id.btn_sub:
                // Lower clamp: at index 0 ("16") a further press stays at 16.
                temperatureIndex--;
                if (temperatureIndex < 0) {
                    temperatureIndex = 0;
                }
                temperature = temperatureOptions.get(temperatureIndex);
                // 刷新界面
                sendCmd();
                break;
            case R.id.btn_rename:
                // A name that is empty after trimming is ignored and no request is sent.
                String remoteName = etName.getText().toString().trim();
                if (remoteName.length() > 0) {
                    updateRemote(remoteCtrl.getId(), remoteName);
                }
                break;
        }
    }

    /**
     * Shows the air panel, fills the option lists and selects the first entry of each, so the
     * screen starts at cold, speed "0", 16℃ and both swings off.
     */
    private void initAir() {
        findViewById(R.id.ll_air).setVisibility(View.VISIBLE);
        modeOptions.clear();
        modeOptions.add("cold");
        modeOptions.add("dry");
        modeOptions.add("hot");
        modeOptions.add("wind");
        modeOptions.add("auto");
        mode = modeOptions.get(0);
        speedOptions.add("0");
        speedOptions.add("1");
        speedOptions.add("2");
        speedOptions.add("3");
        speed = speedOptions.get(0);
        // Adds "16" through "30"; the upper bound 31 is exclusive.
        for (int i = 16; i < 31; i++) {
            temperatureOptions.add("" + i);
        }
        temperature = temperatureOptions.get(0);
        verticalOptions.add("verticalOff");
        verticalOptions.add("verticalOn");
        vertical = verticalOptions.get(0);
        horizontalOptions.add("horizontalOff");
        horizontalOptions.add("horizontalOn");
        horizontal = horizontalOptions.get(0);
        setText();
    }

    /**
     * Pushes the current values to the labels; when temperature is empty the label shows only "℃".
     */
    private void setText() {
        tvMode.setText(toDisplayText(mode));
        tvSpeed.setText(toDisplayText(speed));
        tvTemp.setText(temperature + "℃");
        tvVer.setText(toDisplayText(vertical));
        tvHor.setText(toDisplayText(horizontal));
    }

    /**
     * Adjusts values and control visibility that depend on the mode before the order is sent.
     */
    private void refreshView2() {
        switch (mode) {
            default:
                // Cold, hot and any other mode restore the temperature from temperatureIndex,
                // undoing the empty value that dry or auto leave behind, and show the temperature
                // controls again.
                temperature = temperatureOptions.get(temperatureIndex);
                tvTemp.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                btnSub.setVisibility(View.VISIBLE);
                break;
            case "wind":
                if (speed.equals("0")) { // 风速为自动时切换到下一档
                    // For example, speed "0" at index 0 becomes index 1, speed "1".
                    speedIndex++;
                    speed = speedOptions.get(speedIndex);
                }
                break;
            case "dry":
            case "auto":
                // Dry and auto send no temperature and hide its controls; speed is forced to "1"
                // while speedIndex is left unchanged, so the next speed press steps on from the
                // old index.
                temperature = "";
                tvTemp.setVisibility(View.INVISIBLE);
                btnAdd.setVisibility(View.INVISIBLE);
                btnSub.setVisibility(View.INVISIBLE);
                speed = "1";
                break;
        }
        setText();
    }

    private void sendCmd() {
        // Must run first so the AirOrder carries the values adjusted for the mode.
        refreshView2();
        Yaokan.instance().sendAirCmd(remoteCtrl.getDid(), remoteCtrl.getRid(), new AirOrder(mode, speed, temperature, vertical, horizontal));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_remote);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.rc_detail);
        // Registers this activity for SDK messages; paired with removeSdkListener in onDestroy so
        // a destroyed screen stops receiving callbacks.
        Yaokan.instance().addSdkListener(this);
        initAir();
        // remoteCtrl is expected here because start() always puts it; its name prefills the rename
        // field.
        remoteCtrl = getIntent().getParcelableExtra(EXTRA_REMOTE);
        etName.setText(remoteCtrl.getName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Yaokan.instance().removeSdkListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_delete_rc) {
            // The delete request is fired and the screen finishes at once, without waiting for the
            // reply.
            deleteRemote(remoteCtrl.getId());
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveMsg(MsgType type, final YkMessage msg) {
        // The UI work is posted to the main thread whatever thread delivers the SDK callback; only
        // SendCodeResponse is handled and other message types are ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case SendCodeResponse:
                        showSendCodeResult(RcRemoteActivity.this, msg.toString());
                        break;
                }
            }
        });
    }

    /**
     * Shows the SDK's send result text through the activity's showResult.
     */
    public static void showSendCodeResult(RcRemoteActivity activity, String result) {
        activity.showResult(result);
    }
}
