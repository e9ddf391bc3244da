/*
 * Shows and edits the settings of one smart audio device, identified by a long id passed in the
 * launching Intent. initData reads the id and fetches the device detail on an IO thread. On the
 * main thread it stores that detail in devDetailDO and fills the views. Name, floor and room edits
 * change that stored detail in place. A rename or a room choice then sends the name and room id
 * back through updateDeviceInfo, while a floor choice only resets the room. Deletion starts from
 * the options menu, and deleteDevice closes the screen once the server reports success.
 */
package com.mimevo.app.android.feature.device.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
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
import com.mimevo.app.android.bean.device.audio.AudioDetail;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SmartAudioConfigActivity extends AbstractConfigActivity {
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
     * Detail from the last successful fetch; it stays null until getDeviceDetail succeeds. The
     * click and selection handlers and updateDeviceInfo read and change it in place, so later
     * update requests carry the edited values.
     */
    private AudioDetail devDetailDO;
    /**
     * Server id of the device, also used as the target of update and delete. A value of 0 means no
     * usable id, and getDeviceDetail then loads nothing.
     */
    private long deviceId;

    public static final String EXTRA_DEVICE_ID = "extra_device_id";

    @Override
    public void initData() {
        if (getIntent().hasExtra(EXTRA_DEVICE_ID)) {
            // The default of 0 applies only if the extra exists but is not a long; getDeviceDetail
            // then skips the request.
            deviceId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
            getDeviceDetail(deviceId);
        }
    }


    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    public void getDeviceDetail(long deviceId) {
        // Guard for the default id: no request is made and the views keep their layout text.
        if (deviceId == 0) {
            return;
        }
        // The request runs on the IO scheduler and its result arrives on the main thread, so the
        // consumer can touch views directly. The returned Disposable is not kept, hence the lint
        // suppression.
        NetworkUtil.getSmartAudioApi().getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AudioDetail>>() {
                    @Override
                    public void accept(BaseResponse<AudioDetail> smartBoxDetailDOBaseResponse) {
                        // Only a response with non-null data replaces the stored detail; otherwise
                        // the server status is shown and devDetailDO keeps its previous value.
                        if (NetUtils.isDataNotNull(smartBoxDetailDOBaseResponse)) {
                            devDetailDO = smartBoxDetailDOBaseResponse.getData();
                            showData(devDetailDO);
                        } else {
                            showToast(smartBoxDetailDOBaseResponse.getStatus());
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
     * Serial and name are read unconditionally, so the detail must carry device info. Floor and
     * room are optional, and when absent their text views keep whatever they already show.
     */
    private void showData(AudioDetail devDetailDO) {
        tvSerial.setText(devDetailDO.getDevInfo().getSerial());
        tvName.setText(devDetailDO.getDevInfo().getName());
        if (devDetailDO.getFloorDO() != null) {
            tvFloor.setText(devDetailDO.getFloorDO().getName());
        }
        if (devDetailDO.getRoomDO() != null) {
            tvRoom.setText(devDetailDO.getRoomDO().getName());
        }
        // The image URL is built by substituting the product id into the PIC_URL format, then
        // loaded into the header image.
        String imgUrl = String.format(UrlConfig.PIC_URL, devDetailDO.getDevInfo().getProduct_id());
        LogUtils.a("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated delete entry visible in the toolbar menu.
        getMenuInflater().inflate(R.menu.menu_delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The delete item only calls showDeleteDialog here; the request itself lives in
        // deleteDevice. Every item, this one included, is still passed on to the superclass.
        if (id == R.id.action_delete_device) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.cl_name, R.id.cl_floor, R.id.cl_room, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                // A rename is refused until a room is set, because updateDeviceInfo reads the room
                // id from devDetailDO when it sends the new name.
                if (devDetailDO == null) {
                    return;
                }
                if (devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    showToast("请先配置楼层和房间");
                    return;
                }
                // The dialog opens with the current name. On confirm, the text view and the stored
                // detail are updated first, so the update request carries the new name.
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        tvName.setText(text);
                        devDetailDO.getDevInfo().setName(text);
                        updateDeviceInfo();
                    }
                });

                break;
            case R.id.cl_floor:
                // Floors are loaded for the app's current house, and the choice comes back through
                // onFloorSelected.
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                // Rooms are listed per floor, so a floor must already be stored in the detail; the
                // choice comes back through onRoomSelected.
                if (devDetailDO == null) {
                    return;
                }
                if (devDetailDO.getFloorDO() == null) {
                    showToast("请先选择楼层");
                    return;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.btn_finish:
                finish();
                break;
        }
    }

    /**
     * Stores the chosen floor, creating the floor object if the device had none. Rooms belong to a
     * floor, so the room is reset to id 0 with placeholder text, and no update is sent here; the
     * server learns of the move only once a room is picked. Example: going from floor 1, room 5 to
     * floor 2 leaves room id 0 until onRoomSelected runs.
     */
    @Override
    public void onFloorSelected(DevFloorDO dfdo) {
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(dfdo.getName());
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(dfdo.getId());
        devDetailDO.getFloorDO().setName(dfdo.getName());
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(0);
        devDetailDO.getRoomDO().setName("请选择");
    }

    /**
     * Stores the room, creating the room object if needed, then at once pushes the name and room
     * id to the server.
     */
    @Override
    public void onRoomSelected(DevRoomDO drdo) {
        tvRoom.setText(drdo.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(drdo.getId());
        devDetailDO.getRoomDO().setName(drdo.getName());
        updateDeviceInfo();
    }

    @SuppressLint("CheckResult")
    public void updateDeviceInfo() {
        RequestBody body = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getDevInfo().getName())
                .build());
        NetworkUtil.getSmartAudioApi().update(deviceId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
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

    @SuppressLint("CheckResult")
    @Override
    public void onDeleteConfirmed() {
        NetworkUtil.getSmartAudioApi().delete(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            notifyDeleted();
                            finish();
                        } else {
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
    public int getTitleResId() {
        return R.string.title_smart_box;
    }

    /**
     * Puts the id under EXTRA_DEVICE_ID, which initData reads back when the activity starts.
     */
    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, SmartAudioConfigActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_audio_config;
    }
}
