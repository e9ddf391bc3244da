/*
 * Shows and edits the configuration of one humiture sensor whose long id arrives in the starting
 * intent. initData reads that id, and getDeviceDetail fetches the sensor detail off the main
 * thread, stores it in devDetailDO and fills the text views and top image. Row clicks and the
 * floor and room selection callbacks then change that shared detail object. A name change or a
 * room selection sends the name and room id to the server through updateSensorInfo, while a floor
 * change only resets the room locally. A confirmed delete removes the sensor and closes the screen
 * on success.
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
import com.mimevo.app.android.bean.device.sensor.HumitureSensorDO;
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
 * 温湿度传感器配置页
 */
public class SensorHumitureConfigActivity extends AbstractConfigActivity {
    /**
     * Holds the last detail loaded from the server. It stays null until getDeviceDetail succeeds,
     * so the click and selection handlers check it before use.
     */
    private HumitureSensorDO devDetailDO;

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
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Intent key for the sensor id; actionStart writes it and initData reads it.
     */
    public static final String EXTRA_SENSOR_ID = "extra_sensor_id";

    /**
     * Id used by the detail, update and delete requests. It stays 0 when the intent lacks the
     * extra, and getDeviceDetail skips the fetch for 0.
     */
    private long deviceId;

    /**
     * The id is stored as a long extra so getLongExtra in initData reads it back unchanged.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, SensorHumitureConfigActivity.class);
        intent.putExtra(EXTRA_SENSOR_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Without the extra nothing is loaded, so devDetailDO stays null and the name and room
        // rows only show their prompts.
        if (getIntent().hasExtra(EXTRA_SENSOR_ID)) {
            LogUtils.a("has EXTRA_SENSOR_ID");
            // The default 0 is the same value getDeviceDetail treats as no sensor.
            deviceId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    @SuppressLint("CheckResult")
    public void getDeviceDetail(long sensorId) {
        // 0 means no sensor id was supplied, so no request is sent and no view is filled.
        if (sensorId == 0) {
            return;
        }
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // both consumers may update views directly. The returned Disposable is not kept, which is
        // why CheckResult is suppressed.
        NetworkUtil.getHumitureSensorApi()
                .getSensorDetail(sensorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HumitureSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<HumitureSensorDO> response) {
                        // Empty or failed responses show the status. devDetailDO then keeps
                        // its previous value, possibly null.
                        if (NetUtils.isDataNotNull(response)) {
                            devDetailDO = response.getData();
                            showData(devDetailDO);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any transport or parsing error ends here, and devDetailDO keeps its
                        // previous value.
                        showNetworkError();
                    }
                });
    }

    /**
     * Floor and room labels are overwritten only when those parts exist, so for a sensor without a
     * room tvRoom keeps whatever text it already had.
     */
    private void showData(HumitureSensorDO devDetailDO) {
        tvSerial.setText(devDetailDO.getDevInfo().getSerial());
        tvName.setText(devDetailDO.getDevInfo().getName());
        if (devDetailDO.getFloorDO() != null) {
            tvFloor.setText(devDetailDO.getFloorDO().getName());
        }
        if (devDetailDO.getRoomDO() != null) {
            tvRoom.setText(devDetailDO.getRoomDO().getName());
        }

        // PIC_URL is a format pattern whose placeholder takes the product id, so the picture
        // depends on the product rather than on the individual sensor.
        String imgUrl = String.format(UrlConfig.PIC_URL, devDetailDO.getDevInfo().getProduct_id());
        LogUtils.a("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    @OnClick({R.id.cl_name, R.id.cl_floor, R.id.cl_room, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Renaming needs a loaded detail with a room whose id is nonzero. Room id 0 is the
            // not-chosen state that onFloorSelected sets, so after a floor change the user must
            // pick a room before renaming.
            case R.id.cl_name:
                // 设备名称
                if (devDetailDO == null || devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    // 房间不能为空
                    showShortToast("请先配置楼层和房间");
                    return;
                }
                // The dialog opens with the shown name. On confirm, the label and devDetailDO are
                // updated before updateSensorInfo, which reads the name back from devDetailDO.
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String value) {
                        tvName.setText(value);
                        devDetailDO.getDevInfo().setName(value);
                        updateSensorInfo();
                    }
                });
                break;
            // Floors are requested for the house the app currently has selected, even before the
            // detail has loaded. onFloorSelected ignores the pick while devDetailDO is null.
            case R.id.cl_floor:
                // 设备楼层
                getFloorData(App.getInstance().getCurHouseId());
                break;
            // Rooms are listed per floor, so the floor id stored in devDetailDO chooses which
            // rooms are offered.
            case R.id.cl_room:
                // 设备房间
                if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
                    // 楼层不能为空
                    showShortToast("请先选择楼层");
                    return;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            // Closes the screen; name and room edits were already sent when they were made.
            case R.id.btn_finish:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sensor_humiture_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_sensor_humiture;
    }

    /**
     * Records the chosen floor in devDetailDO, creating the floor object if the detail had none,
     * and clears the room because the old room belonged to the previous floor. Nothing is sent to
     * the server here.
     */
    @Override
    public void onFloorSelected(DevFloorDO item) {
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(item.getName());
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(item.getId());
        devDetailDO.getFloorDO().setName(item.getName());

        // 楼层更改后重新设置房间
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        // Id 0 marks no room chosen; the cl_name check tests for it, and the name matches the text
        // just put in tvRoom.
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    /**
     * Stores the picked room in devDetailDO and saves it at once through updateSensorInfo, which
     * sends this room id together with the current name.
     */
    @Override
    public void onRoomSelected(DevRoomDO item) {
        tvRoom.setText(item.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(item.getId());
        devDetailDO.getRoomDO().setName(item.getName());
        updateSensorInfo();
    }

    /**
     * Builds an update with enable set to true and the room id and name taken from devDetailDO,
     * turns it into a request body and sends it for deviceId. Success shows nothing. A non-success
     * status appears as a toast, and a failed call shows the network error. In both cases the
     * local values and labels keep the edit.
     */
    @SuppressLint("CheckResult")
    public void updateSensorInfo() {
        DevUpdateDTO devUpdateDTO = new DevUpdateDTO
                .Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getDevInfo().getName())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(devUpdateDTO);
        NetworkUtil.getHumitureSensorApi()
                .updateSensor(deviceId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showShortToast(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Deletes the sensor by deviceId. Only a successful response shows the success toast and
     * closes the screen; otherwise the user stays here with the status or the network error shown.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onDeleteConfirmed() {
        NetworkUtil.getHumitureSensorApi()
                .deleteSensor(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccessToast();
                            finish();
                        } else {
                            showShortToast(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }
}
