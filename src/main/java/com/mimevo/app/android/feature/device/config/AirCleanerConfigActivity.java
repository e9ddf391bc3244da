/*
 * Settings screen for one air purifier. initData reads the device id from the launching intent and
 * loads the device detail; until that arrives, the name and room rows ignore taps. Choosing a
 * floor only changes local state and resets the room. Choosing a room or renaming sends an update
 * with the current room id and name, and confirming delete removes the device and closes the
 * screen. All requests run on the io scheduler and report back on the main thread, and all of them
 * share devDetailDO as the editable copy of the device.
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
import com.mimevo.app.android.bean.device.aircleaner.AirCleanerDO;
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
 * description 空气净化器的设备设置页面
 */

public class AirCleanerConfigActivity extends AbstractConfigActivity {
    public static final String EXTRA_DEVICE_ID = "extra_device_id";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.cl_name)
    public ConstraintLayout clName;
    @BindView(R.id.cl_floor)
    public ConstraintLayout clFloor;
    @BindView(R.id.cl_room)
    public ConstraintLayout clRoom;
    @BindView(R.id.btn_finish)
    public Button btnFinish;
    @BindView(R.id.tv_serial)
    public TextView tvSerial;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_floor)
    public TextView tvFloor;
    @BindView(R.id.tv_room)
    public TextView tvRoom;
    @BindView(R.id.iv_top)
    public ImageView ivTop;

    /**
     * Taken from the intent. It stays 0 when the extra is absent, and getDeviceDetail treats 0 as
     * no device.
     */
    private long deviceId;
    /**
     * Null until the detail request succeeds; the click handlers ignore taps on rows that need it
     * until loading completes.
     */
    private AirCleanerDO devDetailDO;

    /**
     * Puts the id under EXTRA_DEVICE_ID, the key initData reads back.
     */
    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, AirCleanerConfigActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_cleaner_config;
    }

    @Override
    public void initView() {
    }

    @Override
    public int getTitleResId() {
        return R.string.title_air_cleaner;
    }

    @Override
    public void initData() {
        //从其他界面跳过来的需要的。
        if (getIntent().hasExtra(EXTRA_DEVICE_ID)) {
            LogUtils.a("has EXTRA_DEVICE_ID");
            // The default 0 is returned if the extra is not a long, and getDeviceDetail then skips
            // the request.
            deviceId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    @SuppressLint("CheckResult")
    public void getDeviceDetail(long deviceId) {
        if (deviceId == 0) {
            return;
        }

        NetworkUtil.getAirCleanerApi().getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirCleanerDO>>() {
                    @Override
                    public void accept(BaseResponse<AirCleanerDO> airCleanerDOBaseResponse) throws Exception {
                        // Only a response with data replaces devDetailDO and fills the views;
                        // otherwise the screen stays unloaded.
                        if (NetUtils.isDataNotNull(airCleanerDOBaseResponse)) {
                            devDetailDO = airCleanerDOBaseResponse.getData();
                            renderDeviceData(devDetailDO);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    private void renderDeviceData(AirCleanerDO airCleanerDO) {
        // Serial, name and product id come from the nested purifier object, which must be present.
        // Floor and room are optional, and their text views keep the layout text when absent.
        tvSerial.setText(airCleanerDO.getAirPurifierDO().getSerial());
        tvName.setText(airCleanerDO.getAirPurifierDO().getName());
        if (airCleanerDO.getFloorDO() != null) {
            tvFloor.setText(airCleanerDO.getFloorDO().getName());
        }
        if (airCleanerDO.getRoomDO() != null) {
            tvRoom.setText(airCleanerDO.getRoomDO().getName());
        }

        // The banner image address is the PIC_URL template filled with the product id.
        String imgUrl = String.format(UrlConfig.PIC_URL, airCleanerDO.getAirPurifierDO().getProduct_id());
        LogUtils.a("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    @OnClick({R.id.btn_finish, R.id.cl_name, R.id.cl_room, R.id.cl_floor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.cl_name:
                if (devDetailDO == null) {
                    break;
                }
                // Renaming needs a saved room because updateDevice sends the room id. For example,
                // right after a floor change the room id is 0, so the toast appears instead of the
                // dialog.
                if (devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    showShortToast("请先配置楼层和房间");
                } else {
                    DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                        @Override
                        public void onPositiveClick(String text) {
                            // The label and local copy change before the request is sent, so they
                            // already show the new name whatever the server answers.
                            tvName.setText(text);
                            devDetailDO.getAirPurifierDO().setName(text);
                            updateDevice();
                        }
                    });
                }
                break;
            case R.id.cl_floor:
                // Floors come from the app's current house, and the picked floor arrives in
                // onFloorSelected.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                if (devDetailDO == null) {
                    break;
                }
                // The floor id is read from the local copy, so a floor picked moments ago is used
                // even though it is not saved yet.
                if (devDetailDO.getFloorDO() == null) {
                    showShortToast("请先选择楼层");
                } else {
                    getRoomData(devDetailDO.getFloorDO().getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFloorSelected(DevFloorDO dfdo) {
        // A floor picked before the detail has loaded is ignored.
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(dfdo.getName());
        // Creates an empty floor holder when the device had none, so its id and name can be set in
        // place.
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }

        devDetailDO.getFloorDO().setId(dfdo.getId());
        devDetailDO.getFloorDO().setName(dfdo.getName());

        // Changing floor clears the room: its id becomes 0 and no update is sent, so the server
        // keeps the old room until a new one is picked.
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(0);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void onRoomSelected(DevRoomDO drdo) {
        // devDetailDO is loaded here, because the room row only requests rooms after the detail
        // exists.
        tvRoom.setText(drdo.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }

        devDetailDO.getRoomDO().setId(drdo.getId());
        devDetailDO.getRoomDO().setName(drdo.getName());

        //选中房间后，更新设备的房间信息
        updateDevice();
    }

    @SuppressLint("CheckResult")
    public void updateDevice() {
        // The body always marks the device enabled and carries the room id and name from
        // devDetailDO. A rejected update shows the server's status text.
        RequestBody body = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getAirPurifierDO().getName())
                .build());
        NetworkUtil.getAirCleanerApi().update(deviceId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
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

    @SuppressLint("CheckResult")
    @Override
    public void onDeleteConfirmed() {
        // On success the toast runs before finish closes the screen. On a rejected delete the
        // screen stays open and shows the server's status text.
        NetworkUtil.getAirCleanerApi().delete(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            onDeleteSuccess();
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
