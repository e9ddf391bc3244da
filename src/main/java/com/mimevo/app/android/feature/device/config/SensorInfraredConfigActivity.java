/*
 * Shows and edits the configuration of one infrared sensor, whose long id arrives in the launching
 * intent. initData reads the id, and getDeviceDetail fetches the sensor detail off the main
 * thread, stores it in devDetailDO and fills the views. The name, floor and room handlers then
 * edit that shared object. Name edits and room selections push the enable flag, room id and name
 * through updateSensor3, while a floor choice only changes local state and clears the room until
 * one is picked. Deletion removes the sensor and closes the screen on success.
 */
package com.mimevo.app.android.feature.device.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.base.DevUpdateDTO;
import com.mimevo.app.android.bean.device.sensor.InfraredSensorDO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Supplies AbstractConfigActivity with this screen's layout and title, its data loading, and its
 * overrides of the floor, room and delete callbacks.
 */
public class SensorInfraredConfigActivity extends AbstractConfigActivity {

    public static final String EXTRA_SENSOR_ID = "extra_sensor_id";
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.tv_serial)
    public TextView tvSerial;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.cl_name)
    public ConstraintLayout clName;
    @BindView(R.id.tv_floor)
    public TextView tvFloor;
    @BindView(R.id.cl_floor)
    public ConstraintLayout clFloor;
    @BindView(R.id.tv_room)
    public TextView tvRoom;
    @BindView(R.id.cl_room)
    public ConstraintLayout clRoom;
    @BindView(R.id.btn_finish)
    public Button btnFinish;
    @BindView(R.id.iv_battery)
    public ImageView ivBattery;

    /**
     * Null until getDeviceDetail succeeds; the click and selection handlers that need it do
     * nothing until the detail has loaded.
     */
    private InfraredSensorDO devDetailDO;
    /**
     * Sensor id read from the intent. It stays 0 when the extra is absent, and 0 makes
     * getDeviceDetail skip the request. The update and delete requests pass this value as the
     * sensor id.
     */
    private long deviceId;

    /**
     * Starts this screen for the given sensor; the id travels as EXTRA_SENSOR_ID and is read back
     * in initData.
     */
    public static void actionStart(Context context, long sensorId) {
        Intent intent = new Intent(context, SensorInfraredConfigActivity.class);
        intent.putExtra(EXTRA_SENSOR_ID, sensorId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sensor_infrared_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_sensor_infrared;
    }

    @Override
    public void initView() {

    }

    /**
     * Copies the loaded detail into the views. Floor and room labels are only overwritten when
     * those objects exist, so an unassigned sensor keeps the layout's default text.
     */
    private void showData(InfraredSensorDO isdo) {
        tvSerial.setText(isdo.getDevInfo().getSerial());
        tvName.setText(isdo.getDevInfo().getName());
        if (isdo.getFloorDO() != null) {
            tvFloor.setText(isdo.getFloorDO().getName());
        }
        if (isdo.getRoomDO() != null) {
            tvRoom.setText(isdo.getRoomDO().getName());
        }
        // The product id is formatted into the PIC_URL pattern to build the header image address.
        String imgUrl = String.format(UrlConfig.PIC_URL, isdo.getDevInfo().getProduct_id());
        LogUtils.a("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
        // The battery property is a string parsed as an integer, so a non-numeric value throws
        // NumberFormatException here. The icon is raised above overlapping views before its
        // background is set.
        if (isdo.getProperties().getBATTERY() != null) {
            int batteryPercent = Integer.valueOf(isdo.getProperties().getBATTERY().getValue());
            ivBattery.bringToFront();
            // Buckets: 0 shows ic_battery0, 1–25 ic_battery1, 26–50 ic_battery2, 51–75
            // ic_battery3, 76–100 ic_battery4. For example, 60 is above 50 and at most 75, so it
            // shows ic_battery3. Values below 0 or above 100 match no branch and leave the
            // previous background.
            if (batteryPercent == 0) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery0);
            } else if (0 < batteryPercent && batteryPercent <= 25) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery1);
            } else if (25 < batteryPercent && batteryPercent <= 50) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery2);
            } else if (50 < batteryPercent && batteryPercent <= 75) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery3);
            } else if (75 < batteryPercent && batteryPercent <= 100) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery4);
            }
        }
    }

    /**
     * Sends the sensor's current name and room id, with enable set to true. It reads
     * devDetailDO.getRoomDO() without a null check, so its callers reach it only once a room
     * object exists: after a room is picked, or from the name dialog, which needs a room with a
     * non-zero id. A failed HTTP status is shown as a toast; success gives no feedback.
     */
    @SuppressLint("CheckResult")
    public void updateSensor3() {
        RequestBody reqBody = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getDevInfo().getName())
                .build());
        NetworkUtil.getInfraredSensorApi().updateSensor(deviceId, reqBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            boolean isSuccess = NetUtils.isHttpSuccess(response);
                            if (!isSuccess) {
                                showShortToast(response.getStatus());
                            }
                        },
                        throwable -> {
                            showNetworkError();
                        }
                );
    }

    @Override
    public void initData() {
        // Without the extra nothing loads and devDetailDO stays null, so the name and room clicks
        // and onFloorSelected do nothing.
        if (getIntent().hasExtra(EXTRA_SENSOR_ID)) {
            LogUtils.a("has EXTRA_SENSOR_ID");
            deviceId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    @SuppressLint("CheckResult")
    public void getDeviceDetail(long devId) {
        // An id of 0 means no sensor was passed, so no request is made.
        if (devId == 0) {
            return;
        }
        NetworkUtil.getInfraredSensorApi().getSensorDetail(devId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Only a response with non-null data replaces devDetailDO; otherwise
                            // the screen silently keeps its earlier state.
                            boolean isNotNull = NetUtils.isDataNotNull(response);
                            if (isNotNull) {
                                devDetailDO = response.getData();
                                showData(devDetailDO);
                            }
                        },
                        throwable -> {
                            showNetworkError();
                        }
                );
    }

    @OnClick({
            R.id.cl_name,
            R.id.cl_floor,
            R.id.cl_room,
            R.id.btn_finish
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                if (devDetailDO == null) {
                    break;
                }
                // A room id of 0 counts as unassigned, which is also the state onFloorSelected
                // leaves behind. Renaming therefore needs a room to be chosen first, and a toast
                // asks for it.
                if (devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    showShortToast("请先配置楼层和房间");
                } else {
                    DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                        @Override
                        public void onPositiveClick(String result) {
                            tvName.setText(result);
                            // The name is stored in the detail before the update so that
                            // updateSensor3 sends the new value.
                            devDetailDO.getDevInfo().setName(result);
                            updateSensor3();
                        }
                    });
                }
                break;
            case R.id.cl_floor:
                // The floor list is loaded for the current house held by App; unlike the other
                // rows, this click does not wait for the detail to load.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                if (devDetailDO == null) {
                    break;
                }
                // Rooms are requested by the chosen floor's id, so a floor must be set first,
                // either from the loaded detail or by onFloorSelected.
                if (devDetailDO.getFloorDO() == null) {
                    showShortToast("请先选择楼层");
                } else {
                    getRoomData(devDetailDO.getFloorDO().getId());
                }
                break;
            case R.id.btn_finish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Records the chosen floor in the detail, creating the floor and room objects if they are
     * missing, then resets the room to id 0 with the placeholder label. Nothing is sent to the
     * server here; the new floor takes effect only when a room is selected and updateSensor3 sends
     * that room's id.
     */
    @Override
    public void onFloorSelected(DevFloorDO dfdo) {
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(dfdo.getName());
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(dfdo.getId());
        devDetailDO.getFloorDO().setName(dfdo.getName());
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    /**
     * Stores the picked room and saves it at once through updateSensor3.
     */
    @Override
    public void onRoomSelected(DevRoomDO drdo) {
        tvRoom.setText(drdo.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(drdo.getId());
        devDetailDO.getRoomDO().setName(drdo.getName());
        updateSensor3();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onDeleteConfirmed() {
        NetworkUtil.getInfraredSensorApi().deleteSensor(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            boolean isSuccess = NetUtils.isHttpSuccess(response);
                            if (isSuccess) {
                                showSuccessToast();
                                finish();
                            } else {
                                showShortToast(response.getStatus());
                            }
                        },
                        throwable -> {
                            showNetworkError();
                        }
                );
    }
}
