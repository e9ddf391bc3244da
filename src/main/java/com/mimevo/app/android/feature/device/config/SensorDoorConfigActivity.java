/*
 * Shows and edits one door sensor's settings. The sensor id arrives as an Intent extra, and every
 * onResume refetches the detail from the door sensor API on an IO thread and renders it on the
 * main thread. The fetched DoorSensorDO is cached in devDetailDO, the shared state that click
 * handlers read. The name, floor and room edits change that cache in place, and name and room are
 * then pushed back through updateSensor. The time row hands the current window to
 * SensorDoorConfigTimeActivity, and deleteSensor removes the device and closes the screen on
 * success.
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
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.base.DevUpdateDTO;
import com.mimevo.app.android.bean.device.sensor.DoorSensorDO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 门磁传感器配置页面
 */
public class SensorDoorConfigActivity extends AbstractConfigActivity {

    /**
     * Intent key for the sensor id, written by actionStart and read by initData.
     */
    public static final String EXTRA_ID = "extra_id";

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
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.cl_time)
    public ConstraintLayout clTime;
    @BindView(R.id.iv_battery)
    public ImageView ivBattery;


    /**
     * 传感器 ID
     */
    private long deviceId;

    /**
     * Last detail returned by the server, null until the first successful fetch; edits change it
     * in place so that a later updateSensor sends the current name and room.
     */
    private DoorSensorDO devDetailDO;



    /**
     * 启动 Activity
     */
    public static void actionStart(Context context, long deviceId) {
        // The id travels as a long extra so that initData can read it back with getLongExtra.
        Intent intent = new Intent(context, SensorDoorConfigActivity.class);
        intent.putExtra(EXTRA_ID, deviceId);
        context.startActivity(intent);
    }



    /**
     * 显示传感器详情数据
     */
    private void showData(DoorSensorDO dsDo) {
        // Serial and name come from devInfo unconditionally, while floor and room are optional;
        // when either is absent its label keeps the text it already had.
        tvSerial.setText(dsDo.getDevInfo().getSerial());
        tvName.setText(dsDo.getDevInfo().getName());
        if (dsDo.getFloorDO() != null) {
            tvFloor.setText(dsDo.getFloorDO().getName());
        }
        if (dsDo.getRoomDO() != null) {
            tvRoom.setText(dsDo.getRoomDO().getName());
        }

        //设置门磁类型传感器图片
        ImageLoaderUtils.loadImage(String.format(UrlConfig.PIC_URL, dsDo.getDevInfo().getProduct_id()), ivTop);

        //获取关联检测时间段
        if ((dsDo.getProperties().getSTART() != null) && (dsDo.getProperties().getSTOP() != null)) {
            // Both bounds must be present, and the trimmed values are joined with a dash, so START
            // "08:00 " and STOP "18:00" show as "08:00-18:00".
            String startTime = dsDo.getProperties().getSTART().getValue().trim();
            String stopTime = dsDo.getProperties().getSTOP().getValue().trim();

            tvTime.setText(startTime + "-" + stopTime);
        }

        //设置电池图标
        Integer batteryValue;
        if (dsDo.getProperties().getBATTERY() != null) {
            // The value is parsed as a decimal integer, so non-numeric text throws
            // NumberFormatException; bringToFront raises the icon above its siblings in the
            // parent.
            batteryValue = Integer.valueOf(dsDo.getProperties().getBATTERY().getValue());
            ivBattery.bringToFront();
            // Buckets are 0, 1–25, 26–50, 51–75 and 76–100, so 60 falls in (50, 75] and gets
            // ic_battery3; negative values or values above 100 match no branch and leave the
            // previous background.
            if (batteryValue == 0) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery0);
            } else if ((batteryValue > 0) && (batteryValue <= 25)) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery1);
            } else if ((25 < batteryValue) && (batteryValue <= 50)) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery2);
            } else if ((50 < batteryValue) && (batteryValue <= 75)) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery3);
            } else if ((75 < batteryValue) && (batteryValue <= 100)) {
                ivBattery.setBackgroundResource(R.drawable.ic_battery4);
            }
        }
    }

    /**
     * 修改 传感器信息
     */
    @SuppressLint("CheckResult")
    public void updateSensor() {
        // The request always sends enable=true plus the room id and name currently held in
        // devDetailDO, so callers must write their edits into that object before calling.
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getDevInfo().getName())
                .build());

        NetworkUtil.getDoorSensorApi().updateSensor(deviceId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resultBean) throws Exception {
                        // Only a failed status is reported, as a toast of the status text; success
                        // is silent because the screen already shows the edited value.
                        if (!NetUtils.isHttpSuccess(resultBean)) {
                            showShortToast(resultBean.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request stream maps to the same generic network error
                        // message.
                        showNetworkError();
                    }
                });
    }

    @Override
    public void initData() {
        // Without the extra, deviceId stays 0, which getDeviceDetail treats as nothing to load.
        if (getIntent().hasExtra(EXTRA_ID)) {
            LogUtils.a("has EXTRA_SENSOR_ID");
            deviceId = getIntent().getLongExtra(EXTRA_ID, 0);
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.title_sensor_door;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sensor_door_config;
    }

    @Override
    public void initView() {

    }

    /**
     * 根据 网络 获取设备详情数据
     */
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long detailId) {
        // Zero stands for a missing id, so no request is made and the screen keeps its layout
        // defaults.
        if (detailId == 0) {
            return;
        }
        NetworkUtil.getDoorSensorApi().getSensorDetail(detailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<DoorSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<DoorSensorDO> result) throws Exception {
                        // The detail is cached and drawn only when the response carries data;
                        // otherwise the previous cache and display stay as they were.
                        if (NetUtils.isDataNotNull(result)) {
                            devDetailDO = result.getData();
                            showData(devDetailDO);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    @Override
    public void onResume() {
        // Fetching here rather than once in initData refreshes the screen after returning from the
        // time editor, which saves its changes directly to the server.
        super.onResume();
        // 获取传感器详细信息
        getDeviceDetail(deviceId);
    }

    @OnClick({R.id.cl_name, R.id.cl_floor, R.id.cl_room, R.id.btn_finish, R.id.cl_time})
    public void onViewClicked(View view) {
        if ((devDetailDO == null) && (view.getId() != R.id.btn_finish)) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_name:
                // Renaming requires a room because updateSensor sends the room id along with the
                // name.
                if (devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    showShortToast("请先配置楼层和房间");
                } else {
                    DialogUtils.showEditNameDialog(this, tvName.getText().toString(),
                            new DialogUtils.OnPositiveClickListener() {
                                @Override
                                public void onPositiveClick(String editString) {
                                    // The new name is shown and stored in the cache before the
                                    // request, so the screen changes even if the server later
                                    // rejects it.
                                    tvName.setText(editString);
                                    //将 名字写入传感器详细信息
                                    devDetailDO.getDevInfo().setName(editString);
                                    //调用 修改设备信息
                                    updateSensor();
                                }
                            });
                }
                break;
            case R.id.cl_floor:
                // The floor list is requested for the house currently selected in App.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // Rooms are listed per floor, so a floor must be chosen first.
                if (devDetailDO.getFloorDO() == null) {
                    showShortToast("请先选择楼层");
                } else {
                    getRoomData(devDetailDO.getFloorDO().getId());
                }
                break;
            case R.id.cl_time:
                // Existing START and STOP values are passed on trimmed; when either is missing,
                // the editor opens with the full-day window 00:00 to 23:59.
                if ((devDetailDO.getProperties().getSTART() != null) && (devDetailDO.getProperties().getSTOP() != null)) {
                    String startTime = devDetailDO.getProperties().getSTART().getValue().trim();
                    String stopTime = devDetailDO.getProperties().getSTOP().getValue().trim();
                    SensorDoorConfigTimeActivity.start(this, deviceId, startTime, stopTime);
                } else {
                    //起始时间
                    String startTime = "00:00";
                    //结束时间
                    String stopTime = "23:59";
                    SensorDoorConfigTimeActivity.start(this, deviceId, startTime, stopTime);
                }
                break;
            case R.id.btn_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFloorSelected(DevFloorDO selectedItem) {
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(selectedItem.getName());

        // A sensor without a floor gets an empty DevFloorDO so the selection has somewhere to be
        // stored.
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(selectedItem.getId());
        devDetailDO.getFloorDO().setName(selectedItem.getName());

        // 楼层变化清空房间
        tvRoom.setText("请选择");

        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        // Changing floor resets the room to id 0 with the placeholder label, and no update is sent
        // here; the server only hears about the move once onRoomSelected picks a room.
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void onRoomSelected(DevRoomDO selectedItem) {
        tvRoom.setText(selectedItem.getName());

        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        // The room choice is where the location change is committed through updateSensor, together
        // with the current name.
        devDetailDO.getRoomDO().setId(selectedItem.getId());
        devDetailDO.getRoomDO().setName(selectedItem.getName());

        updateSensor();
    }

    /**
     * 删除 传感器
     */
    @SuppressLint("CheckResult")
    @Override
    public void onDeleteConfirmed() {
        NetworkUtil.getDoorSensorApi().deleteSensor(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resultBean) throws Exception {
                        // On success the device no longer exists, so the screen closes; on failure
                        // it stays open and shows the status text.
                        if (NetUtils.isHttpSuccess(resultBean)) {
                            showSuccessToast();
                            finish();
                        } else {
                            showShortToast(resultBean.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }


}
