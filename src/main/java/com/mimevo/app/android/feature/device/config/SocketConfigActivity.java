/*
 * Drives a screen for configuring one smart socket whose device id arrives in the launching
 * intent. initData fetches the socket detail, showData fills the header views and setSlotData
 * hands the per-slot list to the RecyclerView adapter. Name, floor and room edits are written into
 * devDetailDO and sent with updateSocketInfo, while slot renames and power toggles go through
 * updateSlot and controlSlot. While the activity is resumed, an MQTT listener applies pushed slot
 * power changes to slotDetails and redraws the affected row. Most handlers dereference
 * devDetailDO, so they depend on the detail request having succeeded.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.base.DevUpdateDTO;
import com.mimevo.app.android.bean.device.socket.SocketDetailDO;
import com.mimevo.app.android.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.android.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.android.bean.mqtt.MqttSocketUpdate;
import com.mimevo.app.android.bean.mqtt.MqttSocketUpdateMsg;
import com.mimevo.app.android.mqtt.MqttManager;
import com.mimevo.app.android.mqtt.MqttUtils;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class SocketConfigActivity extends AbstractConfigActivity implements MqttLifeControl {

    /**
     * Intent key under which actionStart stores the device id as a long; initData reads it back.
     */
    public static final String EXTRA_ID = "extra_id";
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
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_slot)
    public RecyclerView rvSlot;
    @BindView(R.id.btn_finish)
    public Button btnFinish;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Detail set by getDeviceDetail; it stays null until that request succeeds, and floor, room
     * and name edits are written into it before being sent.
     */
    private SocketDetailDO devDetailDO;

    /**
     * Socket id from the intent; 0 means none was given, and every request about the socket itself
     * uses this value.
     */
    private long deviceId;

    /**
     * Slot list passed to the adapter, taken from the same detail response as devDetailDO; the
     * MQTT listener looks slots up and changes them here.
     */
    private List<SocketSlotDetail> slotDetails;

    /**
     * Row index of the slot whose rename dialog is open, kept because the dialog callback runs
     * later and must know which slot to change.
     */
    private int curSlotPosition;

    /**
     * Starts this screen for the given socket id; no result is returned to the caller.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, SocketConfigActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Without the extra nothing is loaded and devDetailDO stays null.
        if (getIntent().hasExtra(EXTRA_ID)) {
            deviceId = getIntent().getLongExtra(EXTRA_ID, 0L);
            getDeviceDetail(deviceId);
        }
    }

    @Override
    public void initView() {
        setupSlotRecycler();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MQTT runs only while the screen is in the foreground; onResume starts it again and
        // registers the listener anew.
        stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        startMqtt();
    }

    /**
     * Connects MQTT for the current house and registers a listener that acts only on messages
     * whose function is update_socket_status (case-insensitive); all other messages are ignored.
     */
    @Override
    public void startMqtt() {
        MqttManager.getInstance().setHouseId(App.getInstance().getCurHouseId()).startMqtt();
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String jsonData) {
                // The payload is parsed twice: first into BaseMqttMsg just to read the function
                // name, then into the concrete message type once that is known.
                BaseMqttMsg baseMqttMsg = MqttUtils.parseBase(jsonData);
                if (baseMqttMsg == null)
                    return;
                String function = baseMqttMsg.getFunction();
                if ("update_socket_status".equalsIgnoreCase(function)) {
                    MqttSocketUpdateMsg socketUpdateMsg = new Gson().fromJson(jsonData, MqttSocketUpdateMsg.class);
                    MqttSocketUpdate data = socketUpdateMsg.getData();
                    LogUtils.a(data.toString());

                    // Maps the message's endpoint id to a row in slotDetails; only a non-negative
                    // index counts as a match. For example, if the endpoint matches the third
                    // slot, index 2 receives the new POWER value and row 2 is redrawn.
                    int slotUpdatePosition = MqttUtils.getSlotPositionInSocket(slotDetails, data.getEndpoint().getId());
                    LogUtils.a("slotUpdatePosition:" + slotUpdatePosition);
                    if (slotUpdatePosition >= 0) {
                        String value = data.getDeviceProperty().getPOWER().getValue();
                        slotDetails.get(slotUpdatePosition).getProperties().getPOWER().setValue(value);
                        refreshSlotByMqtt(slotUpdatePosition);
                    }
                }
            }
        });
    }

    @Override
    public void stopMqtt() {
        MqttManager.getInstance().stopMqtt();
    }

    /**
     * Serial and name always come from smartSocketDO; floor and room are set only when present, so
     * a missing one leaves its label unchanged. The top image URL is PIC_URL formatted with the
     * product id.
     */
    private void showData(SocketDetailDO detail) {
        tvSerial.setText(detail.getSmartSocketDO().getSerial());
        tvName.setText(detail.getSmartSocketDO().getName());
        if (detail.getFloorDO() != null) {
            tvFloor.setText(detail.getFloorDO().getName());
        }
        if (detail.getRoomDO() != null) {
            tvRoom.setText(detail.getRoomDO().getName());
        }
        String imgUrl = String.format(UrlConfig.PIC_URL, detail.getSmartSocketDO().getProduct_id());
        LogUtils.a("imgUrl: " + imgUrl);
        ImageLoaderUtils.loadImage(imgUrl, ivTop);
    }

    /**
     * Posts the row refresh to the main thread because it is called from the MQTT listener, and
     * the adapter has to be notified on the UI thread.
     */
    private void refreshSlotByMqtt(int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SocketConfigAdapter adapter = (SocketConfigAdapter) rvSlot.getAdapter();
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Same refresh without the thread hop, for callers already on the main thread such as dialog
     * callbacks.
     */
    private void refreshSlotData(int position) {
        SocketConfigAdapter adapter = (SocketConfigAdapter) rvSlot.getAdapter();
        adapter.notifyItemChanged(position);
    }

    /**
     * Keeps the list for MQTT lookups and hands it to the adapter made in setupSlotRecycler, so
     * initView has to have run before the detail arrives.
     */
    private void setSlotData(List<SocketSlotDetail> slotDetails) {
        this.slotDetails = slotDetails;
        SocketConfigAdapter adapter = (SocketConfigAdapter) rvSlot.getAdapter();
        adapter.setData(this.slotDetails);
    }

    /**
     * Creates the adapter once; its callbacks either rename a slot through a dialog or switch its
     * power.
     */
    private void setupSlotRecycler() {
        SocketConfigAdapter adapter = new SocketConfigAdapter();
        adapter.setOnItemListener(new SocketConfigAdapter.OnItemListener() {
            @Override
            public void onEditName(int position, String slotName) {
                // show edit dialog
                curSlotPosition = position;
                showEditSlotNameDialog(slotName);
            }

            // The local POWER value is set before the request so the row shows the tap at once;
            // controlSlot then sends the key, type and value for that slot id.
            @Override
            public void onPowerSwitch(int position, long slotId, String key, String type, String value) {
                // 更新本地数据
                SocketSlotDetail socketSlotDetail = devDetailDO.getSocketSlotDetails().get(position);
                socketSlotDetail.getProperties().getPOWER().setValue(value);

                controlSlot(slotId, key, type, value);
            }
        });
        rvSlot.setLayoutManager(new LinearLayoutManager(this));
        rvSlot.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_socket_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_socket;
    }

    /**
     * Stores the chosen floor in devDetailDO, creating the floor object if the detail had none,
     * then resets the room to id 0 with the placeholder text so a room from the previous floor is
     * not kept. Nothing is sent here; updateSocketInfo runs only once a room is picked in
     * onRoomSelected.
     */
    @Override
    public void onFloorSelected(DevFloorDO floor) {
        if (devDetailDO == null) {
            return;
        }
        tvFloor.setText(floor.getName());
        if (devDetailDO.getFloorDO() == null) {
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(floor.getId());
        devDetailDO.getFloorDO().setName(floor.getName());

        // reset room
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(0L);
        devDetailDO.getRoomDO().setName("请选择");
    }

    /**
     * Writes the chosen room into devDetailDO, creating the room object if needed, then sends the
     * name and room to the server straight away.
     */
    @Override
    public void onRoomSelected(DevRoomDO room) {
        tvRoom.setText(room.getName());
        if (devDetailDO.getRoomDO() == null) {
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(room.getId());
        devDetailDO.getRoomDO().setName(room.getName());

        updateSocketInfo();
    }

    /**
     * The name editor needs a room object in devDetailDO (onFloorSelected creates one with id 0)
     * and the room picker needs a floor, so the user is led through floor, then room, then name.
     */
    @OnClick({R.id.btn_finish, R.id.cl_name, R.id.cl_room, R.id.cl_floor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                if (devDetailDO == null) {
                    break;
                }
                if (devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
                    showError("请先配置楼层和房间");
                } else {
                    // The dialog opens with the current name; on confirm the label and devDetailDO
                    // are changed before updateSocketInfo sends the name together with the current
                    // room id.
                    DialogUtils.showEditNameDialog(SocketConfigActivity.this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                        @Override
                        public void onPositiveClick(String s) {
                            tvName.setText(s);
                            devDetailDO.getSmartSocketDO().setName(s);

                            updateSocketInfo();
                        }
                    });
                }
                break;
            case R.id.cl_floor:
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                if (devDetailDO == null) {
                    break;
                }
                if (devDetailDO.getFloorDO() == null) {
                    showError("请先选择楼层");
                } else {
                    // Rooms are looked up by the floor id held in devDetailDO, which may be the
                    // floor just picked.
                    getRoomData(devDetailDO.getFloorDO().getId());
                }
                break;
            case R.id.btn_finish:
                finish();
                break;
        }
    }

    /**
     * Deletes the socket by deviceId and closes the screen on success; otherwise the server status
     * or a network error is shown and the screen stays. As in the other requests, the call runs on
     * the IO scheduler, the callbacks on the main thread so they can touch views, and CheckResult
     * is suppressed because the Disposable from subscribe is not kept.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onDeleteConfirmed() {
        NetworkUtil.getSmartSocketApi().deleteSocket(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccess();
                            finish();
                        } else {
                            showError(baseResponse.getStatus());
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
     * Sends the socket name and room id with enable set true; devDetailDO must hold a room object,
     * which onRoomSelected and the cl_name check provide. Success is silent and only failures are
     * reported.
     */
    @SuppressLint("CheckResult")
    public void updateSocketInfo() {
        DevUpdateDTO updateDTO = new DevUpdateDTO.Builder()
                .enable(Boolean.TRUE)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getSmartSocketDO().getName())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(updateDTO);
        NetworkUtil.getSmartSocketApi().updateSocket(deviceId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showError(baseResponse.getStatus());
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
     * An id of 0, whether the extra was missing or explicitly 0, is skipped without a request.
     * When NetUtils.isDataNotNull accepts the response, devDetailDO and the slot list are set and
     * shown; otherwise the server status is shown as an error.
     */
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long deviceId) {
        if (deviceId == 0) {
            return;
        }
        NetworkUtil.getSmartSocketApi().getSocketDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SocketDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SocketDetailDO> baseResponse) {
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            devDetailDO = baseResponse.getData();
                            showData(devDetailDO);
                            setSlotData(baseResponse.getData().getSocketSlotDetails());
                        } else {
                            showError(baseResponse.getStatus());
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
     * On confirm the slot at curSlotPosition is renamed locally and its row redrawn before the new
     * name is sent with updateSlot.
     */
    private void showEditSlotNameDialog(String slotName) {
        DialogUtils.showEditNameDialog(SocketConfigActivity.this, slotName, new DialogUtils.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(String s) {
                SocketSlotDetail slotDetail = devDetailDO.getSocketSlotDetails().get(curSlotPosition);

                slotDetail.getSmartSocketSlot().setName(s);
                refreshSlotData(curSlotPosition);

                // 更新服务器数据
                updateSlot(slotDetail.getSmartSocketSlot().getId(), slotDetail.getSmartSocketSlot().getName(), true);
            }
        });
    }

    /**
     * Sends a slot's name and enabled flag; only failures give feedback.
     */
    @SuppressLint("CheckResult")
    private void updateSlot(long id, String name, boolean enable) {
        NetworkUtil.getSmartSocketApi().updateSocketSlot(id, name, enable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showError(baseResponse.getStatus());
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
     * Sends one property change for a slot; unlike updateSlot it also shows a success message.
     */
    @SuppressLint("CheckResult")
    private void controlSlot(long id, String key, String type, String value) {
        NetworkUtil.getSmartSocketApi().controlSlot(id, key, type, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccess();
                        } else {
                            showError(baseResponse.getStatus());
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
