/*
 * Shows and edits the name, floor and room of one air monitor device, whose id comes from the
 * launching intent. initData reads the id and fetches the detail on an IO thread, then keeps it in
 * devDetailDO and fills the views on the main thread. Every later edit changes that same object
 * and then sends the name and room id through updateDeviceInfo. Floor and room choices are applied
 * through the onFloorSelected and onRoomSelected overrides. A name edit needs a room and a room
 * pick needs a floor, so the rows must be used in the order floor, room, name.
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
import com.mimevo.app.android.bean.device.AirMonitorDetail;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AirMonitorConfigActivity extends AbstractConfigActivity {

    /**
     * Intent key for the device id, stored as a long; actionStart is the method that sets it.
     */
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

    /**
     * Stays 0 until initData reads the extra, and is also the id that the update and delete
     * requests use.
     */
    private long deviceId;
    /**
     * Null until the detail request returns data; after that it is the working copy that every
     * edit changes before it is sent.
     */
    private AirMonitorDetail devDetailDO;

    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, AirMonitorConfigActivity.class);
        intent.putExtra(EXTRA_SENSOR_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_monitor_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_air_monitor_config;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // When the extra is absent nothing is fetched, and the rows keep the text from the layout.
        if (getIntent().hasExtra(EXTRA_SENSOR_ID)) {
            LogUtils.a("has EXTRA_SENSOR_ID");
            // getLongExtra falls back to 0, and getDeviceDetail treats 0 as no device and skips
            // the request.
            deviceId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    @SuppressLint("CheckResult")
    public void getDeviceDetail(final long deiceId) {
        if (deiceId == 0) return;
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // showData may touch views. The returned Disposable is not kept, which is what the
        // CheckResult suppression covers.
        NetworkUtil.getAirMonitorApi().getAirMonitorDetail(deiceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirMonitorDetail>>() {
                    @Override
                    public void accept(BaseResponse<AirMonitorDetail> baseResponse) {
                        // A response with no data leaves devDetailDO and the views unchanged; any
                        // thrown error shows only the general network error.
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

    private void showData(AirMonitorDetail detail) {
        tvSerial.setText(detail.getDevInfo().getSerial());
        tvName.setText(detail.getDevInfo().getName());
        // A device that is not yet placed may have no floor or room, and then those rows keep
        // their current text.
        if (detail.getFloorDO() != null) {
            tvFloor.setText(detail.getFloorDO().getName());
        }
        if (detail.getRoomDO() != null) {
            tvRoom.setText(detail.getRoomDO().getName());
        }

        // The picture URL comes from putting the product id into the PIC_URL template, so every
        // device of one product shows the same image.
        String imgUrl = String.format(UrlConfig.PIC_URL, detail.getDevInfo().getProduct_id());
        LogUtils.a("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    @OnClick({R.id.cl_name, R.id.cl_floor, R.id.cl_room, R.id.btn_finish})
    public void onViewClicked(View v) {
        // All four bound clicks arrive here and are told apart by view id.
        if (devDetailDO == null && v.getId() != R.id.btn_finish) return;
        switch (v.getId()) {
            case R.id.cl_name:
                // The name edit is blocked until a room object exists, because updateDeviceInfo
                // reads the room id from it.
                if (devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    showMessage("请先配置楼层和房间");
                } else {
                    DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                        @Override
                        public void onPositiveClick(String str) {
                            // The label and the model change before the server replies; if the
                            // update fails, neither is rolled back and only the status message is
                            // shown.
                            tvName.setText(str);
                            devDetailDO.getDevInfo().setName(str);
                            updateDeviceInfo();
                        }
                    });
                }
                break;
            case R.id.cl_floor:
                // Floors are requested for the house that App reports as current, not from the
                // device's own data.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // Rooms are requested by floor id, so a floor must be chosen first.
                if (devDetailDO.getFloorDO() == null) {
                    showMessage("请先选择楼层");
                } else {
                    getRoomData(devDetailDO.getFloorDO().getId());
                }
                break;
            case R.id.btn_finish:
                finish();
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void updateDeviceInfo() {
        // Every update sends enable as true, together with the current room id and name; the floor
        // is not sent on its own.
        DevUpdateDTO dto = new DevUpdateDTO.Builder()
                .enable(Boolean.TRUE)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getDevInfo().getName())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        NetworkUtil.getAirMonitorApi().updateMonitor(deviceId, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // A successful update shows nothing; only a failed response shows its
                        // status text.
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

    @Override
    public void onFloorSelected(DevFloorDO dfdo) {
        tvFloor.setText(dfdo.getName());
        // The floor and room objects are created on demand when the device had none, so the
        // getters below and in other handlers do not return null.
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(dfdo.getId());
        devDetailDO.getFloorDO().setName(dfdo.getName());
        // A new floor makes the old room invalid. The room is reset to id 0 with a placeholder
        // label, and nothing is sent yet, because only onRoomSelected calls updateDeviceInfo.
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void onRoomSelected(DevRoomDO drdo) {
        tvRoom.setText(drdo.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(drdo.getId());
        devDetailDO.getRoomDO().setName(drdo.getName());
        // Choosing a room is the step that saves the placement on the server, together with the
        // current name.
        updateDeviceInfo();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onDeleteConfirmed() {
        NetworkUtil.getAirMonitorApi().deleteAirMonitor(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // The screen closes only after a successful delete; when it fails, the
                        // screen stays open and shows the status.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            onDeleteSuccess();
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
}
