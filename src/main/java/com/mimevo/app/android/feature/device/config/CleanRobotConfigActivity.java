/*
 * Shows and edits the configuration of one cleaning robot. initData reads the device id from the
 * launching intent, getDeviceDetail loads the detail on an IO thread, and showData fills the views
 * on the main thread. The loaded CleanRobotDO is the shared state: clicks and the overridden
 * onFloorSelected and onRoomSelected hooks change it in place. A rename or a room choice sends the
 * current name and room id back through updateDeviceInfo. The code enforces an order: a floor must
 * be chosen before the room list opens, and a room must be set before the name can be edited.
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
import com.mimevo.app.android.bean.device.cleanrobot.CleanRobotDO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 扫地机器人配置页面
 */
public class CleanRobotConfigActivity extends AbstractConfigActivity {

    /**
     * Intent key for the long device id; actionStart writes it and initData reads it, so both must
     * use this constant.
     */
    public static final String EXTRA_DEVICE_ID = "extra_device_id";
    /**
     * Stays 0 until initData reads the extra, and 0 makes getDeviceDetail return early; update and
     * delete requests send whatever value is here.
     */
    private long deviceId;
    /**
     * Detail fetched from the server. It stays null until getDeviceDetail succeeds, so the click
     * and floor selection handlers ignore input until the load has finished.
     */
    private CleanRobotDO devDetailDO;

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
     * Preferred launcher, since it stores the id under the key that initData expects.
     */
    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, CleanRobotConfigActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Without the extra nothing is loaded and devDetailDO stays null, so the name and room
        // clicks do nothing.
        if (getIntent().hasExtra(EXTRA_DEVICE_ID)) {
            LogUtils.a("has EXTRA_DEVICE_ID");
            deviceId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
            getDeviceDetail(deviceId);
        }
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long deviceId) {
        // An id of 0 is treated as no device: no request is made and the screen keeps its layout
        // defaults.
        if (deviceId == 0L) {
            return;
        }
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // because showData touches views; a failure only shows the network error.
        NetworkUtil.getCleanRobotApi().getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // A response without data leaves devDetailDO null, so the screen
                            // behaves as if nothing had loaded.
                            if (NetUtils.isDataNotNull(response)) {
                                devDetailDO = response.getData();
                                showData(devDetailDO);
                            }
                        },
                        throwable -> showNetworkError());
    }

    /**
     * Serial, name and product id are read from getSweepingRobotDO without a null check; floor and
     * room are optional, and when absent their TextViews keep the text from the layout.
     */
    private void showData(CleanRobotDO roboDO) {
        tvSerial.setText(roboDO.getSweepingRobotDO().getSerial());
        tvName.setText(roboDO.getSweepingRobotDO().getName());
        if (roboDO.getFloorDO() != null) {
            tvFloor.setText(roboDO.getFloorDO().getName());
        }
        if (roboDO.getRoomDO() != null) {
            tvRoom.setText(roboDO.getRoomDO().getName());
        }
        // The product id is substituted into the PIC_URL format pattern to form the image address
        // passed to the image loader.
        String imgUrl = String.format(UrlConfig.PIC_URL, roboDO.getSweepingRobotDO().getProduct_id());
        LogUtils.a("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }


    /**
     * Single handler for all four clickable views, dispatched on the clicked view's id.
     */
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
                // Renaming needs a room with a non-zero id. onFloorSelected writes id 0 as a
                // placeholder, so after the floor changes a room must be picked again before a
                // rename is allowed.
                if (devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    showShortToast("请先配置楼层和房间");
                    break;
                }
                // The dialog is prefilled with the displayed name; on confirm, the view and the
                // model are updated first, so updateDeviceInfo sends the new name.
                DialogUtils.showEditNameDialog(CleanRobotConfigActivity.this, tvName.getText().toString(), newName -> {
                    tvName.setText(newName);
                    devDetailDO.getSweepingRobotDO().setName(newName);
                    updateDeviceInfo();
                });
                break;

            case R.id.cl_floor:
                // The floor list is requested for the house currently held by App.
                getFloorData(App.getInstance().getCurHouseId());
                break;

            case R.id.cl_room:
                if (devDetailDO == null) {
                    break;
                }
                // The room list is keyed by the floor id, so a floor must exist on the model
                // first.
                if (devDetailDO.getFloorDO() == null) {
                    showShortToast("请先选择楼层");
                    break;
                }

                getRoomData(devDetailDO.getFloorDO().getId());
                break;
        }
    }

    /**
     * No request is sent here. The new floor reaches the server only through the next update, and
     * that update carries just the room id and the name.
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
        // The id and name are copied into the model's own floor object instead of keeping the
        // passed object.
        devDetailDO.getFloorDO().setId(floorDO.getId());
        devDetailDO.getFloorDO().setName(floorDO.getName());
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        // Resets the room to the placeholder id 0, which the rename check in onViewClicked treats
        // as unset.
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    /**
     * Unlike a floor change, choosing a room saves right away by calling updateDeviceInfo.
     */
    @Override
    public void onRoomSelected(DevRoomDO roomDO) {
        tvRoom.setText(roomDO.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(roomDO.getId());
        devDetailDO.getRoomDO().setName(roomDO.getName());

        updateDeviceInfo();
    }

    /**
     * Sends the full editable state rather than a diff. For example, with room id 12 and name
     * "Kitchen", the DTO holds enable true, room_id 12 and name "Kitchen". A non-success response
     * shows its status text, and a failure shows the network error. In both cases the view and the
     * model keep the edited values.
     */
    @SuppressLint("CheckResult")
    public void updateDeviceInfo() {
        DevUpdateDTO updateDTO = new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getSweepingRobotDO().getName())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(updateDTO);
        NetworkUtil.getCleanRobotApi().update(deviceId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (!NetUtils.isHttpSuccess(response)) {
                                showMessage(this, response.getStatus());
                            }
                        },
                        throwable -> reportNetworkError(this));
    }

    /**
     * Deletes the device by deviceId after the user confirms.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onDeleteConfirmed() {
        NetworkUtil.getCleanRobotApi().delete(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (NetUtils.isHttpSuccess(response)) {
                                onDeviceDeleted(CleanRobotConfigActivity.this);
                                // The screen closes only on success, so after a failure the user
                                // stays here and can try again.
                                CleanRobotConfigActivity.this.finish();
                            } else {
                                showDeleteFailure(CleanRobotConfigActivity.this, response.getStatus());
                            }
                        },
                        throwable -> reportDeleteNetworkError(CleanRobotConfigActivity.this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_robot_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_clean_robot;
    }

    /**
     * The static helpers below take the activity explicitly and forward to its instance methods;
     * the response lambdas above call several of them.
     */
    public static void onDeviceDeleted(CleanRobotConfigActivity cleanRobotConfigActivity) {
        cleanRobotConfigActivity.showSuccessToast();
    }

    public static void showDeleteFailure(CleanRobotConfigActivity cleanRobotConfigActivity, String status) {
        cleanRobotConfigActivity.showShortToast(status);
    }

    public static void reportDeleteNetworkError(CleanRobotConfigActivity cleanRobotConfigActivity) {
        cleanRobotConfigActivity.showNetworkError();
    }

    /**
     * Gives code that holds only an activity reference a way to reach the private showData.
     */
    public static void showDeviceData(CleanRobotConfigActivity cleanRobotConfigActivity, CleanRobotDO devDetailDO) {
        cleanRobotConfigActivity.showData(devDetailDO);
    }

    public static void reportDetailNetworkError(CleanRobotConfigActivity cleanRobotConfigActivity) {
        cleanRobotConfigActivity.showNetworkError();
    }

    /**
     * Stores the detail and returns the same object, so the caller can pass it straight on, for
     * example to showDeviceData.
     */
    public static CleanRobotDO setDevDetailDO(CleanRobotConfigActivity cleanRobotConfigActivity, CleanRobotDO body) {
        cleanRobotConfigActivity.devDetailDO = body;
        return body;
    }

    public static CleanRobotDO getDevDetailDO(CleanRobotConfigActivity cleanRobotConfigActivity) {
        return cleanRobotConfigActivity.devDetailDO;
    }

    public static void reportNetworkError(CleanRobotConfigActivity cleanRobotConfigActivity) {
        cleanRobotConfigActivity.showNetworkError();
    }

    public static void showMessage(CleanRobotConfigActivity cleanRobotConfigActivity, String status) {
        cleanRobotConfigActivity.showShortToast(status);
    }
}
