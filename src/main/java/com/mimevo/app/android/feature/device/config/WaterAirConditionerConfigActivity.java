/*
 * Shows one water air conditioner's serial, name, floor, room and product image, and lets the user
 * rename it, choose a floor and then a room, or delete it. initData reads the device id from the
 * launching intent and fetches the detail. The detail is kept in devDetailDO and drawn by
 * showData. Later edits change that same object before updateDevice sends its room id and name to
 * the server. onFloorSelected and onRoomSelected override the parent class and receive the chosen
 * floor and room. Each request runs on the io scheduler and delivers its result on the main
 * thread.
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
import com.mimevo.app.android.bean.device.conditioner.ConditionerDetail;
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
 * 水空调设备配置页面
 */
public class WaterAirConditionerConfigActivity extends AbstractConfigActivity {
    /**
     * Intent key for the device id; actionStart writes it and initData reads it as a long.
     */
    public static final String EXTRA_DEVICE_ID = "extra_device_id";

    @BindView(R.id.btn_finish)
    public Button btnFinish;
    @BindView(R.id.cl_floor)
    public ConstraintLayout clFloor;
    @BindView(R.id.cl_name)
    public ConstraintLayout clName;
    @BindView(R.id.cl_room)
    public ConstraintLayout clRoom;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_floor)
    public TextView tvFloor;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_room)
    public TextView tvRoom;
    @BindView(R.id.tv_serial)
    public TextView tvSerial;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Id taken from the intent and reused by updateDevice and onDeleteConfirmed; it stays 0 when
     * the extra is absent.
     */
    private long deviceId;
    /**
     * Server detail for this device, null until getDeviceDetail succeeds. The click and selection
     * handlers then edit it in place, so updateDevice reads whatever name and room it holds at
     * call time.
     */
    private ConditionerDetail devDetailDO;

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_air_conditioner_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_water_air_conditioner;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Without the extra nothing is loaded, devDetailDO stays null, and the name and room rows
        // respond only with prompt toasts.
        if (getIntent().hasExtra(EXTRA_DEVICE_ID)) {
            deviceId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    @SuppressLint("CheckResult")
    public void getDeviceDetail(long id) {
        // 0 is the default from getLongExtra, so it is treated as no device and no request is
        // sent.
        if (id == 0)
            return;
        NetworkUtil.getWaterConditionerApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerDetail> baseResponse) {
                        // Only a response that passes isDataNotNull replaces devDetailDO and
                        // redraws the screen; otherwise the views keep what they already show.
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            devDetailDO = baseResponse.getData();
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
     * Floor and room labels are set only when those objects are present; otherwise the layout's
     * initial text stays.
     */
    private void showData(ConditionerDetail devDetailDO) {
        tvSerial.setText(devDetailDO.getWaterAirConditionerDO().getSerial());
        tvName.setText(devDetailDO.getWaterAirConditionerDO().getName());
        if (devDetailDO.getFloorDO() != null) {
            tvFloor.setText(devDetailDO.getFloorDO().getName());
        }
        if (devDetailDO.getRoomDO() != null) {
            tvRoom.setText(devDetailDO.getRoomDO().getName());
        }
        // PIC_URL is a format pattern; the product id is put into it to build the image address
        // handed to the loader.
        String imgUrl = String.format(UrlConfig.PIC_URL, devDetailDO.getWaterAirConditionerDO().getProduct_id());
        LogUtils.a("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    @SuppressLint("CheckResult")
    public void updateDevice() {
        // Builds the update body from the current state: enable is fixed to true, and the room id
        // and name come from devDetailDO, so callers must change devDetailDO before calling.
        DevUpdateDTO data = new DevUpdateDTO.Builder().enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getWaterAirConditionerDO().getName())
                .build();
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(data);
        NetworkUtil.getWaterConditionerApi().update(deviceId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Success is silent; a non-success response shows its status as a toast.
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

    @OnClick({R.id.btn_finish, R.id.cl_name,
            R.id.cl_floor, R.id.cl_room})
    public void onViewClicked(View view) {
        // The name and room rows read devDetailDO, so they are blocked until the detail request has
        // succeeded.
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.cl_name:
                // Renaming needs a loaded detail whose room id is not 0. onFloorSelected resets
                // the room id to 0, so after a floor change a room must be picked before renaming.
                if (devDetailDO == null || devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    showShortToast("请先配置楼层和房间");
                    return;
                }
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(),
                        new DialogUtils.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(String text) {
                                // The label, the cached name and the server record are updated
                                // together; the dialog opens with the label's current text.
                                tvName.setText(text);
                                devDetailDO.getWaterAirConditionerDO().setName(text);
                                updateDevice();
                            }
                        });
                break;
            case R.id.cl_floor:
                // The floor list is requested for the app's current house id.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
                    showShortToast("请先选择楼层");
                    return;
                }
                // Rooms are listed for the floor stored in devDetailDO, which onFloorSelected may
                // have just replaced.
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onFloorSelected(DevFloorDO floor) {
        if (devDetailDO == null) {
            return;
        }
        // Changing the floor clears the room to id 0 with a placeholder name and does not call
        // updateDevice. Only a later room choice sends an update, and that body carries the room
        // id, not a floor id.
        tvFloor.setText(floor.getName());
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(floor.getId());
        devDetailDO.getFloorDO().setName(floor.getName());
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void onRoomSelected(DevRoomDO room) {
        // Stores the chosen room in devDetailDO, creating the room object if it is missing, then
        // sends the update with the new room id.
        tvRoom.setText(room.getName());
        if (devDetailDO.getRoomDO() == null) {
            DevRoomDO roomDO = new DevRoomDO();
            devDetailDO.setRoomDO(roomDO);
        }
        devDetailDO.getRoomDO().setId(room.getId());
        devDetailDO.getRoomDO().setName(room.getName());
        updateDevice();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onDeleteConfirmed() {
        // Deletes by deviceId. On success a toast is shown and the screen closes; otherwise the
        // status is shown and the screen stays open.
        NetworkUtil.getWaterConditionerApi().delete(deviceId)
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
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Launch helper whose id becomes deviceId; passing 0 opens the screen without loading any
     * detail.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, WaterAirConditionerConfigActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, id);
        context.startActivity(intent);
    }
}
