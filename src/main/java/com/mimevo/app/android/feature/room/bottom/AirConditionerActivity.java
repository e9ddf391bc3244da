/*
 * Shows one device's state and sends changes to it. initData reads the device id from the
 * launching Intent and requests the device detail. On success, showData copies each reported
 * property into the views and the cur* fields. Each click updates those fields and views at once
 * and sends a single key/value pair through control. control reports its result only by toast and
 * never re-reads the device. The power state decides whether the controls are enabled and which of
 * the two top panels is visible.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.bean.device.conditioner.ConditionerDetail;
import com.mimevo.app.android.bean.device.conditioner.ConditionerProperties;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressWarnings({"AlibabaClassNamingShouldBeCamel", "RedundantThrows"})
public class AirConditionerActivity extends BaseActivity {
    public static final int MIN_TEMPERATURE_INDEX = 0;
    public static final int MAX_TEMPERATURE_INDEX = 15;

    public static final int MIN_TEMPERATURE = 16;
    public static final int MAX_TEMPERATURE = 30;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.tv_room_temperature)
    public TextView tvRoomTemperature;
    @BindView(R.id.tv_schema)
    public TextView tvSchema;
    @BindView(R.id.tv_speed)
    public TextView tvSpeed;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_temperature)
    public TextView tvTemperature;
    @BindView(R.id.ib_schema_cold)
    public ImageButton ibSchemaCold;
    @BindView(R.id.ib_schema_heat)
    public ImageButton ibSchemaHeat;
    @BindView(R.id.ib_speed)
    public ImageButton ibSpeed;
    @BindView(R.id.ib_lock)
    public ImageButton ibLock;
    @BindView(R.id.ib_minus)
    public ImageButton ibMinus;
    @BindView(R.id.tv_power)
    public TextView tvPower;
    @BindView(R.id.ib_add)
    public ImageButton ibAdd;
    @BindView(R.id.cl_top)
    public ConstraintLayout clTop;
    @BindView(R.id.cl_top_off)
    public ConstraintLayout clTopOff;
    @BindView(R.id.ll_main)
    public LinearLayout llMain;

    // Key under which start stores the device id and initData reads it back.
    public static final String EXTRA_DEVICE_ID = "extra_device_id";
    // Defaults to true, so a detail without a POWER property still leads showData to call
    // setPowerOn.
    private boolean curPower = true;
    // True means locked. It maps to the value "2" both when read in showData and when sent by the
    // lock button, with "1" meaning unlocked.
    private boolean curChildLock = true;
    // Stays 0 until a TEMP property arrives. At 0, ib_minus refuses to go lower because 0 <= 5.
    private int curTemperature;
    private long devId;
    private ConditionerDetail devDetail;
    // Index i holds the label for WIND value i + 1. This holds both when showing a reported value
    // and when the speed dialog sends a choice.
    private String[] speedChars;
    private String[] modeChars;

    // Puts the device id into the Intent as a long extra, so the id travels with the Intent that
    // starts this screen.
    public static void start(Context context, long devId) {
        Intent intent = new Intent(context, AirConditionerActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, devId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_conditioner;
    }


    @Override
    public int getTitleResId() {
        return R.string.title_conditioner;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        speedChars = new String[]{"低速", "中速", "高速", "自动"};
        modeChars = new String[]{"制冷", "制热"};
        // A missing extra yields id 0, which is still sent to the detail request.
        devId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
        getDevDetail(devId);
    }

    // Each property is applied only when present. An absent one leaves the earlier view text and
    // field value as they were.
    private void showData(ConditionerProperties p) {
        LogUtils.a(p.toString());
        if (p.getTEMP() != null) {
            // The reported value is clamped to 5..35, so "40" shows 35 and "3" shows 5.
            curTemperature = Integer.parseInt(p.getTEMP().getValue());
            if (curTemperature < 5)
                curTemperature = 5;
            if (curTemperature > 35)
                curTemperature = 35;

            tvTemperature.setText(curTemperature + "");
        }
        if (p.getCURRENTTEMP() != null) {
            int i = Integer.parseInt(p.getCURRENTTEMP().getValue());
            tvRoomTemperature.setText("当前室温:" + i + "℃");
        }
        if (p.getPOWER() != null) {
            // Only "1" counts as on; "0" or any other value is off.
            curPower = "1".equals(p.getPOWER().getValue());
        }
        // Runs even without a POWER property, so after every successful fetch the panels and
        // buttons match curPower.
        if (curPower) {
            setPowerOn();
        } else {
            setPowerOff();
        }
        if (p.getCHILDLOCK() != null) {
            curChildLock = p.getCHILDLOCK().getValue().equals("2");
            ibLock.setSelected(curChildLock);
        }
        if (p.getWIND() != null) {
            int speed = Integer.parseInt(p.getWIND().getValue());
            // WIND values are 1-based. Out-of-range values such as 0 or 7 fall back to 1 and show
            // the first label, while "3" shows speedChars[2].
            if (speed < 1 || speed > 4) {
                speed = 1;
            }
            tvSpeed.setText(speedChars[speed - 1]);
        }
        if (p.getMODE() != null) {
            // MODE "1" shows modeChars[0] and "2" shows modeChars[1]. Any other number falls back
            // to the first label.
            int speed = Integer.parseInt(p.getMODE().getValue());
            if (speed < 1 || speed > 2) {
                speed = 1;
            }
            tvSchema.setText(modeChars[speed - 1]);
        }
    }

    // Single handler for all seven clickable views, dispatched on the view id.
    @OnClick({R.id.tv_power, R.id.ib_add, R.id.ib_minus, R.id.ib_schema_cold, R.id.ib_schema_heat, R.id.ib_speed, R.id.ib_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_power:
                // The local state and views flip before the request is sent, and they are not
                // reverted if the request fails.
                curPower = !curPower;
                if (curPower) {
                    setPowerOn();
                    control(devId, "POWER", "1");
                } else {
                    setPowerOff();
                    control(devId, "POWER", "0");
                }
                break;
            case R.id.ib_add:
                // The stops keep curTemperature within 5..35; a value still below 5 because no
                // temperature was reported steps up to 5.
                if (curTemperature == 35) {
                    showShortToast("已到最高温度");
                    return;
                }
                // For a normal value, 24 becomes 25 and "25" is sent as TEMP.
                curTemperature = Math.max(curTemperature + 1, 5);
                tvTemperature.setText("" + curTemperature);
                control(devId, "TEMP", "" + curTemperature);
                break;
            case R.id.ib_minus:
                // Starting from 6, one press sends 5. The next press only shows the toast and
                // sends nothing.
                if (curTemperature <= 5) {
                    showShortToast("已到最低温度");
                    return;
                }
                curTemperature -= 1;
                tvTemperature.setText("" + curTemperature);
                control(devId, "TEMP", "" + curTemperature);
                break;
            case R.id.ib_schema_cold:
                // Both mode buttons send the same encoding showData reads: "1" for cold, "2" for
                // heat.
                tvSchema.setText("制冷");
                control(devId, "MODE", "1");
                break;
            case R.id.ib_schema_heat:
                tvSchema.setText("制热");
                control(devId, "MODE", "2");
                break;
            case R.id.ib_speed:
                showSpeedDialog();
                break;
            case R.id.ib_lock:
                // Toggles the lock and sends "2" for locked or "1" for unlocked.
                curChildLock = !curChildLock;
                ibLock.setSelected(curChildLock);
                if (curChildLock){
                    control(devId, "CHILDLOCK", "2");
                }else {
                    control(devId, "CHILDLOCK", "1");
                }

                break;
        }
    }

    // tv_power is not among these buttons, so power can still be switched back on while the others
    // are disabled.
    private void setButtonDisable() {
        ibSchemaCold.setEnabled(false);
        ibSchemaHeat.setEnabled(false);
        ibSpeed.setEnabled(false);
        ibLock.setEnabled(false);
        ibMinus.setEnabled(false);
        ibAdd.setEnabled(false);
    }

    private void setButtonEnable() {
        ibSchemaCold.setEnabled(true);
        ibSchemaHeat.setEnabled(true);
        ibSpeed.setEnabled(true);
        ibLock.setEnabled(true);
        ibMinus.setEnabled(true);
        ibAdd.setEnabled(true);
    }


    // Choosing the third item gives which = 2, so the dialog sends WIND "3".
    private void showSpeedDialog() {
        new AlertDialog.Builder(this)
                .setTitle("请选择风速")
                .setItems(speedChars, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position of the selected item

                        tvSpeed.setText(speedChars[which]);
                        control(devId, "WIND", "" + (which + 1));
                    }
                })
                .create()
                .show();
    }

    // INVISIBLE rather than GONE keeps each hidden panel's space, so the layout does not shift
    // when power toggles.
    private void setPowerOff() {
        setButtonDisable();
        llMain.setEnabled(false);
        clTop.setVisibility(View.INVISIBLE);
        clTopOff.setVisibility(View.VISIBLE);
    }

    private void setPowerOn() {
        setButtonEnable();
        llMain.setEnabled(true);
        clTop.setVisibility(View.VISIBLE);
        clTopOff.setVisibility(View.INVISIBLE);
    }

    // The request runs on the io scheduler, and the result is handled on the main thread because
    // showData touches views. The subscription is kept in the inherited disposables collection. A
    // non-success response shows its status text; a thrown error shows the network error.
    @SuppressLint("CheckResult")
    private void getDevDetail(long id) {
        disposables.add(NetworkUtil.getWaterConditionerApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailBaseResponse -> {
                    if (NetUtils.isHttpSuccess(detailBaseResponse)) {
                        devDetail = detailBaseResponse.getData();
                        showData(devDetail.getProperties());
                    } else {
                        showShortToast(detailBaseResponse.getStatus());
                    }
                }, throwable -> {
                    showNetworkError();
                }));
    }

    // One request per changed key. Success only shows a toast, and local state is not adjusted by
    // the response.
    @SuppressLint("CheckResult")
    private void control(long id, String key, String value) {
        NetworkUtil.getWaterConditionerApi().control(id, key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    if (NetUtils.isHttpSuccess(p)) {
                        showSuccessToast();
                    } else {
                        showShortToast(p.getStatus());
                    }
                }, throwable -> {
                    showNetworkError();
                });
    }
}
