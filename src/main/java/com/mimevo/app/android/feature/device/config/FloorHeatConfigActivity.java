/*
 * Shows and edits the floor-heating device whose id arrives through actionStart. initData reads
 * the id, getDeviceDetail loads the detail, and showData fills in the serial, name, floor, room
 * and product image. The loaded HeatingDetail is kept in devDetailDO and edited in place by the
 * click handlers and by the floor and room selection callbacks. Renaming a device or choosing a
 * room sends an update built from devDetailDO, while choosing a floor only resets the room
 * locally. All network calls run on the io scheduler and deliver results on the main thread, where
 * the views are touched.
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
import com.mimevo.app.android.bean.device.heating.HeatingDetail;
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
 * 地暖配置界面
 */
public class FloorHeatConfigActivity extends AbstractConfigActivity {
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
     * Intent key for the device id, written by actionStart and read in initData.
     */
    public static final String EXTRA_DEVICE_ID = "extra_device_id";

    public static void actionStart(Context context, long deviceId){
        Intent intent = new Intent(context, FloorHeatConfigActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    /**
     * Zero means no device id was given, and getDeviceDetail then makes no request.
     */
    private long deviceId;
    /**
     * Null until the detail request succeeds; later edits change this object in place, and
     * updateDeviceInfo reads its values from it.
     */
    private HeatingDetail devDetailDO;


    @Override
    public int getLayoutId() {
        return R.layout.activity_floor_heat_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_floor_heat;
    }

    /**
     * Nothing is set up here; the views are filled in by showData once the detail has loaded.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (getIntent().hasExtra(EXTRA_DEVICE_ID)) {
            // The default 0 is only a fallback, and getDeviceDetail treats 0 as no device.
            deviceId = getIntent().getLongExtra(EXTRA_DEVICE_ID,0);
            getDeviceDetail(deviceId);
        }
    }

    private void showData(HeatingDetail devDetailDO){
        tvSerial.setText(devDetailDO.getFloorHeatingDO().getSerial());
        tvName.setText(devDetailDO.getFloorHeatingDO().getName());
        if(devDetailDO.getFloorDO() != null){
            tvFloor.setText(devDetailDO.getFloorDO().getName());
        }
        if(devDetailDO.getRoomDO() != null){
            tvRoom.setText(devDetailDO.getRoomDO().getName());
        }
        // The image address is UrlConfig.PIC_URL formatted with the product id, so the picture
        // follows the product rather than the individual device.
        String imgUrl = String.format(UrlConfig.PIC_URL,devDetailDO.getFloorHeatingDO().getProduct_id());
        LogUtils.a("imgUrl: " +imgUrl);

        ImageLoaderUtils.loadImage(imgUrl,ivTop);
    }

    /**
     * 获取设备详情
     * @param deviceId 设备id
     */
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long deviceId){
        if(deviceId == 0){
            return;
        }
        NetworkUtil.getWaterHeatingApi().getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HeatingDetail>>() {
                    @Override
                    public void accept(BaseResponse<HeatingDetail> heatingDetailBaseResponse) {
                        // A response that fails NetUtils.isDataNotNull changes nothing, and
                        // devDetailDO keeps its previous value.
                        if(NetUtils.isDataNotNull(heatingDetailBaseResponse)){
                            devDetailDO = heatingDetailBaseResponse.getData();
                            showData(devDetailDO);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any error signalled by the request stream shows the generic network
                        // error message.
                        showNetworkError();
                    }
                });

    }

    @OnClick({R.id.btn_finish, R.id.cl_name, R.id.cl_floor, R.id.cl_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.cl_name:
                // Renaming requires a room first, because updateDeviceInfo sends the room id along
                // with the name.
                if(devDetailDO == null || devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0){
                    showToast("请先配置楼层和房间");
                    break;
                }
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String newName) {
                        tvName.setText(newName);
                        // The new name is written into devDetailDO before updateDeviceInfo runs,
                        // since that method reads the name from there.
                        devDetailDO.getFloorHeatingDO().setName(newName);
                        updateDeviceInfo();
                    }
                });
                break;
            case R.id.cl_floor:
                // Floors are listed for the house the app currently has selected, not for one
                // stored on the device.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // Rooms are fetched per floor, so a floor must already be set, either from the
                // loaded detail or from onFloorSelected.
                if(devDetailDO == null || devDetailDO.getFloorDO() == null){
                    showToast("请先选择楼层");
                    break;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
        }
    }

    @Override
    public void onFloorSelected(DevFloorDO devFloorDO) {
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(devFloorDO.getName());
        // Creates the floor or room holder when the detail had none, so later calls to getFloorDO
        // and getRoomDO return an object.
        if(devDetailDO.getFloorDO() == null){
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(devFloorDO.getId());
        devDetailDO.getFloorDO().setName(devFloorDO.getName());
        tvRoom.setText("请选择");
        if(devDetailDO.getRoomDO() == null){
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        // Picking a floor resets the room to id 0 with the placeholder label and does not call
        // updateDeviceInfo. The device's stored room on the server stays unchanged until a room is
        // chosen.
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    @Override
    public void onRoomSelected(DevRoomDO devRoomDO) {
        tvRoom.setText(devRoomDO.getName());
        if(devDetailDO.getRoomDO() == null){
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(devRoomDO.getId());
        devDetailDO.getRoomDO().setName(devRoomDO.getName());
        // Choosing a room is the step that sends both the room and the current name to the server.
        updateDeviceInfo();
    }
    /**
     * 修改设备信息
     */
    @SuppressLint("CheckResult")
    public void updateDeviceInfo(){
        // Always sends enable true, together with the current room id and name taken from
        // devDetailDO; the floor itself is not sent.
        DevUpdateDTO devUpdateDTO = new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getFloorHeatingDO().getName())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(devUpdateDTO);

        NetworkUtil.getWaterHeatingApi().update(deviceId,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // Success shows nothing. A non-success response shows the server status in
                        // a toast, and the name and room already set locally keep their new
                        // values.
                        if(!NetUtils.isHttpSuccess(baseResponse)){
                            showToast(baseResponse.getStatus());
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
    @SuppressLint("CheckResult")
    public void onDeleteConfirmed() {
        NetworkUtil.getWaterHeatingApi().delete(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if(NetUtils.isHttpSuccess(baseResponse)){
                            // onDeleteSuccess runs before finish, while the activity is still
                            // open.
                            onDeleteSuccess();
                            finish();
                        }else {
                            showToast(baseResponse.getStatus());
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
