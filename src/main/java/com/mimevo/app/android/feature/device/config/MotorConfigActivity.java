/*
 * Shows and edits the configuration of one motor device. actionStart passes the device id as an
 * intent extra, and initData reads it back. getDeviceDetail then fetches the detail off the main
 * thread, caches it in devDetailDO and fills the views. Clicks on the name, floor and room rows
 * edit that cached detail, and the chosen floor or room arrives through the onFloorChanged and
 * onRoomChanged overrides. A name change or a room choice pushes the name and room id back through
 * updateMotorInfo. The close, pause and open buttons send control commands, and deleteDevice
 * removes the device and closes the screen.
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
import com.mimevo.app.android.bean.device.motor.MotorDetailDO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MotorConfigActivity extends AbstractConfigActivity {

    /**
     * Intent extra key for the device id; actionStart writes it and initData reads it, so both
     * must use this same key.
     */
    public static final String EXTRA_ID = "extra__id";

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
    @BindView(R.id.tv_close_title)
    public TextView tvCloseTitle;
    @BindView(R.id.tv_pause_title)
    public TextView tvPauseTitle;
    @BindView(R.id.tv_open_title)
    public TextView tvOpenTitle;
    @BindView(R.id.cl_state_title)
    public ConstraintLayout clStateTitle;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.tv_pause)
    public TextView tvPause;
    @BindView(R.id.tv_open)
    public TextView tvOpen;
    @BindView(R.id.cl_state)
    public ConstraintLayout clState;

    /**
     * Last detail loaded from the server, null until getDeviceDetail succeeds; the click handlers
     * and the floor and room callbacks edit it in place, and updateMotorInfo reads the name and
     * room id from it.
     */
    private MotorDetailDO devDetailDO;
    /**
     * Device id from the intent; it stays 0 when the extra is absent, which getDeviceDetail treats
     * as no device.
     */
    private long deviceId;


    /**
     * Starts this screen for the given device id; initData later reads it back with a default of
     * 0.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, MotorConfigActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_motor_config;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_motor_config;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Without the extra nothing is loaded, and devDetailDO stays null.
        if (getIntent().hasExtra(EXTRA_ID)) {
            LogUtils.a("has EXTRA_ID");
            deviceId = getIntent().getLongExtra(EXTRA_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    @SuppressLint("CheckResult")
    public void getDeviceDetail(long id) {
        // An id of 0 is the getLongExtra default, meaning no device was passed, so no request is
        // sent.
        if (id == 0) {
            return;
        }

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the consumers can update views directly. The subscription is not kept, hence the
        // CheckResult suppression.
        NetworkUtil.getSmartMotorApi().getMotorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<MotorDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<MotorDetailDO> response) {
                        // Only a response with non-null data replaces devDetailDO; otherwise the
                        // previous detail and views stay as they were.
                        if (NetUtils.isDataNotNull(response)) {
                            devDetailDO = response.getData();
                            showData(devDetailDO);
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
     * Floor and room are optional, and their labels keep their current text when absent, while the
     * motor part of the detail is read without a check.
     */
    private void showData(MotorDetailDO detailDO) {
        tvSerial.setText(detailDO.getSmartMotorDO().getSerial());
        tvName.setText(detailDO.getSmartMotorDO().getName());
        if (detailDO.getFloorDO() != null) {
            tvFloor.setText(detailDO.getFloorDO().getName());
        }
        if (detailDO.getRoomDO() != null) {
            tvRoom.setText(detailDO.getRoomDO().getName());
        }
        // The product id is formatted into UrlConfig.PIC_URL to build the address of the header
        // picture.
        String imgUrl = String.format(UrlConfig.PIC_URL, detailDO.getSmartMotorDO().getProduct_id());
        LogUtils.a("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    /**
     * One handler serves every clickable row and button, dispatched by view id.
     */
    @OnClick({R.id.btn_finish, R.id.cl_name, R.id.cl_floor, R.id.cl_room, R.id.tv_close, R.id.tv_pause, R.id.tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.cl_name:
                // Renaming needs a room because updateMotorInfo sends the room id together with
                // the name.
                if (devDetailDO == null || devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    showMessage("\u8bf7\u5148\u914d\u7f6e\u697c\u5c42\u548c\u623f\u95f4");
                    return;
                }
                // On confirm the new name goes into both the label and devDetailDO before the
                // update, because updateMotorInfo reads the name from devDetailDO rather than from
                // the view.
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String deviceName) {
                        tvName.setText(deviceName);
                        devDetailDO.getSmartMotorDO().setName(deviceName);
                        updateMotorInfo();
                    }
                });
                break;
            case R.id.cl_floor:
                // Floor choices are requested for the house currently held by App.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // Rooms are listed per floor, so a floor must be chosen before the room list can
                // be requested with its id.
                if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
                    showMessage("\u8bf7\u5148\u9009\u62e9\u697c\u5c42");
                    return;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            // Each state button sends the "ACTION" property with its own value: close sends "0",
            // open "1" and pause "2".
            case R.id.tv_close:
                controlMotor(deviceId, "ACTION", "0");
                break;
            case R.id.tv_pause:
                controlMotor(deviceId, "ACTION", "2");
                break;
            case R.id.tv_open:
                controlMotor(deviceId, "ACTION", "1");
                break;
            default:
                break;
        }
    }

    /**
     * Sends the device as enabled, with the room id and name taken from devDetailDO, so
     * devDetailDO and its room must be non-null here. Only failures are reported; a success shows
     * nothing.
     */
    @SuppressLint("CheckResult")
    public void updateMotorInfo() {
        RequestBody dto = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getSmartMotorDO().getName())
                .build());
        NetworkUtil.getSmartMotorApi().updateMotor(deviceId, dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showMessage(baseResponse.getStatus());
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
     * Records the chosen floor in devDetailDO, creating a floor object if none exists. It then
     * resets the room to id 0 with the placeholder label, so the previous room is no longer kept.
     * No update is sent here; the server learns of the change only once a room is chosen in
     * onRoomChanged.
     */
    @Override
    public void onFloorSelected(DevFloorDO floorDO) {
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(floorDO.getName());
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(floorDO.getId());
        devDetailDO.getFloorDO().setName(floorDO.getName());

        tvRoom.setText("\u8bf7\u9009\u62e9");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("\u8bf7\u9009\u62e9");
    }

    /**
     * Stores the chosen room, creating a room object if needed, and sends the update at once; this
     * is the only path by which a floor change reaches the server.
     */
    @Override
    public void onRoomSelected(DevRoomDO roomDO) {
        tvRoom.setText(roomDO.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(roomDO.getId());
        devDetailDO.getRoomDO().setName(roomDO.getName());

        updateMotorInfo();
    }

    /**
     * On success it shows a confirmation and closes the screen; on failure it shows the response
     * status and the screen stays open.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onDeleteConfirmed() {
        NetworkUtil.getSmartMotorApi().deleteMotor(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccess();
                            finish();
                        } else {
                            showMessage(baseResponse.getStatus());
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
     * Sends one property/value pair to the device and reports the outcome as a success or a status
     * message; it never reads or changes devDetailDO.
     */
    @SuppressLint("CheckResult")
    private void controlMotor(long device_id, String tsl, String value) {
        NetworkUtil.getSmartMotorApi().controlMotor(device_id, tsl, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccess();
                        } else {
                            showMessage(baseResponse.getStatus());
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
