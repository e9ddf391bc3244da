/*
 * Shows and edits the settings of one infrared gateway. initData reads a device id from the
 * launching intent, getDeviceDetail fetches that gateway's details, and showData fills in the
 * serial, name, floor, room and product image. The fetched devDetailDO is shared state: the click
 * handler, the floor and room callbacks and updateGateway2 all read it and change it in place.
 * Renaming or picking a room first writes the local copy and then sends the name and room id to
 * the server, while picking a floor only resets the room locally. A confirmed delete sends a
 * delete request for deviceId and closes the screen on success.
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
import com.mimevo.app.android.bean.device.IRGatewayDetailDO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class IRGatewayConfigActivity extends AbstractConfigActivity {

    /**
     * Key for the intent extra. actionStart writes the same value as a string literal, so the two
     * must stay identical.
     */
    public static final String EXTRA_SENSOR_ID = "extra_sensor_id";

    /**
     * Id of the gateway being edited, used by the detail, update and delete requests. It stays 0
     * when the intent lacks the extra.
     */
    private long deviceId;


    // 当前选择的设备信息
    private IRGatewayDetailDO devDetailDO;



    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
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
     * Puts the gateway id into the intent as a long, which initData later reads back under
     * EXTRA_SENSOR_ID.
     */
    public static void actionStart(Context context,long deviceId) {
        Intent intent = new Intent(context,IRGatewayConfigActivity.class);
        intent.putExtra("extra_sensor_id",deviceId);
        context.startActivity(intent);
    }


    /**
     * Floor and room labels are only written when those objects exist, so otherwise the views keep
     * their current text. The image URL comes from String.format, which puts the product id into
     * UrlConfig.PIC_URL.
     */
    private void showData(IRGatewayDetailDO detailDO) {
        tvSerial.setText(detailDO.getInfraredGatewayDO().getSerial());
        tvName.setText(detailDO.getInfraredGatewayDO().getName());

        if (detailDO.getFloorDO() != null) {
            tvFloor.setText(detailDO.getFloorDO().getName());
        }

        if (detailDO.getRoomDO() != null) {
            tvRoom.setText(detailDO.getRoomDO().getName());
        }

        String imgUrl =  String.format(UrlConfig.PIC_URL,detailDO.getInfraredGatewayDO().getProduct_id());
        LogUtils.a("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }


    /**
     * 更新红外网关信息
     */
    @SuppressLint("CheckResult")
    public void updateGateway2() {
        // The payload is built from the local copy, so callers must store the new name or room in
        // devDetailDO before calling. It always sends enable true, together with the current room
        // id and name.
        DevUpdateDTO dto = new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getInfraredGatewayDO().getName())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        // The request runs on the io scheduler, and its result is handled on the main thread so a
        // toast can be shown. A non-success response shows its status text, success shows nothing,
        // and any error shows the network error message.
        NetworkUtil.getInfraredGatewayApi(
                ).updateGateway(deviceId,body)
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_ir_gateway_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_infrared_gateway;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Without the extra, no request is made and the views keep their layout contents.
        if (getIntent().hasExtra(EXTRA_SENSOR_ID)) {
            LogUtils.a("has EXTRA_SENSOR_ID");
            deviceId = getIntent().getLongExtra(EXTRA_SENSOR_ID,0);
            getDeviceDetail(this.deviceId);
        }
    }


    /**
     * 获取红外网关详细信息
     * @param deviceId
     */
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long deviceId) {
        // 0 is the default that getLongExtra returns when the extra is absent, so it is treated as
        // "no device" and no request is sent.
        if (deviceId ==0) {
            return;
        }
        NetworkUtil.getInfraredGatewayApi(
        ).getGatewayDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<IRGatewayDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<IRGatewayDetailDO> response) {
                        // devDetailDO is replaced and the views refreshed only when
                        // NetUtils.isDataNotNull accepts the response. Otherwise the earlier state
                        // stays as it was.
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
     * Clicks on the name, floor and room rows and the finish button all arrive here and are told
     * apart by view id.
     */
    @OnClick({R.id.cl_name, R.id.cl_floor, R.id.cl_room,R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                // Renaming needs a room with a non-zero id, because updateGateway2 sends the room
                // id along with the name. Picking a new floor resets the room id to 0, so a room
                // must be chosen again before renaming.
                if (devDetailDO == null || devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    showShortToast("请先配置楼层和房间");
                    return;
                }
                // The dialog opens with the label's current text. On confirm, the label and the
                // local model get the new name, and only then is the update sent.
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String newName) {
                        tvName.setText(newName);
                        devDetailDO.getInfraredGatewayDO().setName(newName);
                        updateGateway2();
                    }
                });

                break;
            case R.id.cl_floor:
                // The floor list is requested for the house currently held by App.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // A room list is looked up by floor id, so a floor must be loaded or picked first.
                if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
                    showShortToast("请先选择楼层");
                    return;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.btn_finish:
               finish();
                break;
        }
    }

    @Override
    public void onFloorSelected(DevFloorDO devFloorDO) {
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(devFloorDO.getName());
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(devFloorDO.getId());
        devDetailDO.getFloorDO().setName(devFloorDO.getName());

        // The room is reset to id 0 with placeholder text so a room from the previous floor is not
        // kept. This also blocks renaming until a room is picked.
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");


    }

    @Override
    public void onRoomSelected(DevRoomDO devRoomDO) {
        tvRoom.setText(devRoomDO.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(devRoomDO.getId());
        devDetailDO.getRoomDO().setName(devRoomDO.getName());
        this.updateGateway2();
    }


    /**
     * On a successful delete, shows a success toast and closes the screen. Otherwise it shows the
     * response status, and a request error shows the network error message.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onDeleteConfirmed() {
        NetworkUtil.getInfraredGatewayApi(
        ).deleteGateway(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                            finish();
                        } else {
                            showShortToast(response.getStatus());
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
