/*
 * Shows one smoke sensor's details and lets the user rename it, pick its floor and room, or delete
 * it. actionStart puts the sensor id in the Intent, and initData reads it and calls
 * getDeviceDetail. On success, the response is stored in devDetailDO and drawn by showData. Click
 * handlers open a name dialog or the floor and room choosers; the choices come back through
 * onFloorSelected and onRoomSelected. A rename or a room choice is written into devDetailDO first,
 * and updateSensorInfo then sends the name and room id together. Floor must be set before room,
 * and room before a rename.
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
import com.mimevo.app.android.bean.device.sensor.SmokeSensorDO;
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
 * Supplies the layout, title and init hooks, plus the floor, room and delete callbacks that
 * AbstractConfigActivity calls.
 */
public class SensorSmokeConfigActivity extends AbstractConfigActivity {
    /**
     * Intent key for the sensor id, stored as a long; without it initData loads nothing.
     */
    public static final String EXTRA_SENSOR_ID = "extra_sensor_id";

    @BindView(R.id.btn_finish)
    public Button btnFinish;
    @BindView(R.id.cl_name)
    public ConstraintLayout clName;
    @BindView(R.id.cl_floor)
    public ConstraintLayout clFloor;
    @BindView(R.id.cl_room)
    public ConstraintLayout clRoom;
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
    @BindView(R.id.tv_floor)
    public TextView tvFloor;
    @BindView(R.id.tv_room)
    public TextView tvRoom;

    /**
     * Null until getDeviceDetail succeeds. The click and chooser handlers ignore input until the
     * detail has loaded.
     */
    private SmokeSensorDO devDetailDO;
    /**
     * Id used by the detail, update and delete requests; it stays 0 when no id was passed in.
     */
    private long deviceId;

    /**
     * @param context Context
     * @param deviceId 传入数据
     */
    public static void actionStart(Context context, long deviceId) {
        // Only the id travels in the Intent; the screen fetches everything else itself.
        Intent intent = new Intent(context, SensorSmokeConfigActivity.class);
        intent.putExtra(EXTRA_SENSOR_ID, deviceId);
        context.startActivity(intent);
    }

    /**
     * Fills the views from a loaded sensor. Floor and room text change only when those objects
     * exist, so a sensor with no floor or room keeps the layout's default text.
     */
    private void showData(SmokeSensorDO smokeSensorDO) {
        tvSerial.setText(smokeSensorDO.getDevInfo().getSerial());
        tvName.setText(smokeSensorDO.getDevInfo().getName());
        if (smokeSensorDO.getFloorDO() != null) {
            tvFloor.setText(smokeSensorDO.getFloorDO().getName());
        }

        if (smokeSensorDO.getRoomDO() != null) {
            tvRoom.setText(smokeSensorDO.getRoomDO().getName());
        }

        // The product id is substituted into the PIC_URL format template to build the header image
        // URL.
        String url = String.format(UrlConfig.PIC_URL, smokeSensorDO.getDevInfo().getProduct_id());
        LogUtils.a("imgUrl: " + url);
        ImageLoaderUtils.loadImage(url, ivTop);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sensor_smoke_config;
    }

    /**
     * Nothing to set up here because the views are bound by the annotated fields.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getTitleResId() {
        return R.string.title_sensor_smoke;
    }

    /**
     * 更新传感器, 更新名称或者房间信息
     */
    //传感器名字，房间号
    @SuppressLint("CheckResult")
    public void updateSensorInfo() {
        // Every update sends enabled=true with both the room id and the name read from
        // devDetailDO. Callers must write the new name or room into devDetailDO before calling
        // this, or the old value is sent.
        DevUpdateDTO reqData = new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getDevInfo().getName())
                .build();

        RequestBody body = NetUtils.getRequestBodyByDTO(reqData);

        NetworkUtil.getSmokeSensorApi().updateSensor(deviceId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Only failures are reported, because the views were already updated
                        // before the request.
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showShortToast(baseResponse.getStatus());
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
    public void initData() {
        if (getIntent().hasExtra(EXTRA_SENSOR_ID)) {
            LogUtils.a("has EXTRA_SENSOR_ID");
            // A missing or zero id falls through to getDeviceDetail, which returns without a
            // request.
            deviceId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    //显示Sensor详情
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long deviceId) {
        // Zero is treated as "no sensor", so no request is made and devDetailDO stays null.
        if (deviceId == 0) {

            return;
        }

        NetworkUtil.getSmokeSensorApi().getSensorDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SmokeSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<SmokeSensorDO> baseResponse) throws Exception {
                        // devDetailDO is replaced only when the response carries data; otherwise
                        // it keeps its previous value.
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            devDetailDO = baseResponse.getData();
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

    @OnClick({R.id.cl_name, R.id.cl_floor, R.id.cl_room, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.cl_name:
                if (devDetailDO == null) {
                    return;
                }
                // Renaming needs a room id other than 0, because the update always sends room_id.
                // After a floor change the room id is reset to 0, so renaming is refused until a
                // room is picked again.
                if (devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    showShortToast("请先配置楼层和房间");
                    return;
                }
                // The dialog opens with the name currently shown. On confirm, the view and
                // devDetailDO change first, then the update is sent.
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        tvName.setText(name);
                        devDetailDO.getDevInfo().setName(name);
                        updateSensorInfo();
                    }
                });
                break;
            case R.id.cl_floor:
                // The floor list is requested for the house currently held by App; the chosen
                // floor arrives in onFloorSelected.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                if (devDetailDO == null) {
                    return;
                }
                if (devDetailDO.getFloorDO() == null) {
                    showShortToast("请先选择楼层");
                    return;
                }
                // Rooms are listed per floor, so the stored floor id decides which rooms are
                // offered.
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onFloorSelected(DevFloorDO floorDO) {
        if (devDetailDO == null) {
            return;
        }
        // Copies the chosen floor into devDetailDO, creating a floor object if none exists. No
        // request is sent here; the server only learns of the change once a room is chosen.
        DevFloorDO f = null;
        tvFloor.setText(floorDO.getName());
        if (devDetailDO.getFloorDO() == null) {
            f = new DevFloorDO();
            devDetailDO.setFloorDO(f);
        }
        devDetailDO.getFloorDO().setId(floorDO.getId());
        devDetailDO.getFloorDO().setName(floorDO.getName());

        // 清空房间信息
        tvRoom.setText("请选择");
        DevRoomDO r = null;
        if (devDetailDO.getRoomDO() == null) {
            r = new DevRoomDO();
            devDetailDO.setRoomDO(r);
        }
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void onRoomSelected(DevRoomDO roomDO) {
        // Stores the chosen room in devDetailDO, creating a room object if needed, then sends the
        // update with the new room id and the current name.
        tvRoom.setText(roomDO.getName());

        DevRoomDO r = null;
        if (devDetailDO.getRoomDO() == null) {
            r = new DevRoomDO();
            devDetailDO.setRoomDO(r);
        }
        devDetailDO.getRoomDO().setId(roomDO.getId());
        devDetailDO.getRoomDO().setName(roomDO.getName());
        updateSensorInfo();
    }

    /**
     * 点击删除设备
     */
    @SuppressLint("CheckResult")
    @Override
    public void onDeleteConfirmed() {
        // On success the screen shows a toast and closes; on a failed status the status is shown
        // and the screen stays open.
        NetworkUtil.getSmokeSensorApi().deleteSensor(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccessToast();
                            finish();
                        } else {
                            showShortToast(baseResponse.getStatus());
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
