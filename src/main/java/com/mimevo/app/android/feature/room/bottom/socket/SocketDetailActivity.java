/*
 * Shows the slots of one smart socket in a list, loads their state from the server, sends on/off
 * commands when a switch is flipped, and updates rows from MQTT status messages. actionStart
 * passes the socket id as an intent extra, initData reads it and fetches the detail, and the
 * returned slot list is stored in slotDetails and handed to the adapter. While the screen is
 * resumed, MQTT runs for the current house and each update_socket_status message changes the POWER
 * value of the matching slot in slotDetails in place and redraws only that row. setSlotData and
 * refreshSlotByMqtt cast rvSlot's adapter, so they rely on setupSlotRecycler having installed a
 * SocketDetailAdapter.
 */
package com.mimevo.app.android.feature.room.bottom.socket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.socket.SocketDetailDO;
import com.mimevo.app.android.bean.device.socket.SocketSlotDO;
import com.mimevo.app.android.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.android.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.android.bean.mqtt.MqttSocketUpdate;
import com.mimevo.app.android.bean.mqtt.MqttSocketUpdateMsg;
import com.mimevo.app.android.mqtt.MqttManager;
import com.mimevo.app.android.mqtt.MqttUtils;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SocketDetailActivity extends BaseActivity {

    /**
     * Intent key under which the socket id is stored as a long.
     */
    public static final String EXTRA_SOCKET_ID = "extra_socket_id";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_slot)
    public RecyclerView rvSlot;

    /**
     * Read from the launching intent; stays 0 when the extra is absent, and no detail is then
     * requested.
     */
    private long socketId;
    /**
     * The same list object the adapter holds after setSlotData, so MQTT edits made here are what
     * the adapter reads on its next bind. It is null until the first detail response passes the
     * data check.
     */
    private List<SocketSlotDetail> slotDetails;

    /**
     * Entry point for other screens; the id reaches initData through EXTRA_SOCKET_ID.
     */
    public static void actionStart(Context context, long socketId) {
        Intent intent = new Intent(context, SocketDetailActivity.class);
        intent.putExtra(EXTRA_SOCKET_ID, socketId);
        context.startActivity(intent);
    }

    /**
     * Runs the request on an IO thread and delivers on the main thread, so setSlotData may touch
     * the RecyclerView directly. The subscription is kept in the inherited disposables collection.
     * On error only a network error is shown and the list keeps its previous rows.
     */
    @SuppressLint("CheckResult")
    private void getSocketDetail(long socketId) {
        Disposable subscribe = NetworkUtil.getSmartSocketApi()
                .getSocketDetail(socketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SocketDetailDO>>() {
                               @Override
                               public void accept(BaseResponse<SocketDetailDO> response) throws Exception {
                                   // A response that fails NetUtils.isDataNotNull is dropped
                                   // without any message.
                                   if (NetUtils.isDataNotNull(response)) {
                                       setSlotData(response.getData().getSocketSlotDetails());

                                       LogUtils.i(response.getData().toString());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                showNetworkError();
                            }
                        });
        disposables.add(subscribe);
    }

    /**
     * Stores the reference rather than a copy, so slotDetails and the adapter share one list.
     */
    private void setSlotData(List<SocketSlotDetail> socketSlotDetails) {
        slotDetails = socketSlotDetails;
        ((SocketDetailAdapter) rvSlot.getAdapter())
                .replaceData(slotDetails);
    }

    /**
     * Sends one property change for one slot. The switch already shows the requested state when
     * this runs, and the method reports only the outcome through a toast without touching
     * slotDetails.
     */
    @SuppressLint("CheckResult")
    private void operateSlot(long socketId, String endpointId, String property, String value) {
        Disposable subscribe = NetworkUtil.getSmartSocketApi()
                .controlSlot(socketId, endpointId, property, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse response) throws Exception {
                                   if (NetUtils.isHttpSuccess(response)) {
                                       showSuccessToast();
                                   } else {
                                       // A non-success response shows its status field as the
                                       // toast text.
                                       showShortToast(response.getStatus());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                showNetworkError();
                            }
                        });
        disposables.add(subscribe);
    }

    /**
     * runOnUiThread makes the redraw run on the main thread whatever thread the caller is on. Only
     * this row rebinds, and it reads the POWER value already written into slotDetails.
     */
    private void refreshSlotByMqtt(int positionInSocket) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((SocketDetailAdapter) rvSlot.getAdapter())
                        .notifyItemChanged(positionInSocket);
            }
        });
    }

    private void setupSlotRecycler() {

        // Starts with an empty list, so no rows show until the detail arrives.
        SocketDetailAdapter socketDetailAdapter = new SocketDetailAdapter(new ArrayList<SocketSlotDetail>(0),
                new SocketDetailAdapter.SlotClickListener() {
                    @Override
                    public void onChecked(SocketSlotDO slotDO) {
                        // Checking sends POWER "1" and unchecking sends "0", the same "1" the
                        // adapter tests for when binding.
                        operateSlot(slotDO.getSocket_id(), slotDO.getEndpoint(), "POWER",
                                "1");
                    }

                    @Override
                    public void onUnChecked(SocketSlotDO slotDO) {
                        operateSlot(slotDO.getSocket_id(), slotDO.getEndpoint(), "POWER",
                                "0");
                    }
                });
        rvSlot.setNestedScrollingEnabled(false);
        rvSlot.setLayoutManager(new LinearLayoutManager(this));
        rvSlot.addItemDecoration(new YwDividerItemDecoration(
                DividerItemDecoration.VERTICAL, R.drawable.shape_divider_grey9_3
        ));
        ((DefaultItemAnimator) rvSlot.getItemAnimator()).setSupportsChangeAnimations(false);
        rvSlot.setAdapter(socketDetailAdapter);
    }


    @Override
    public void initData() {
        // Without the extra nothing is loaded and the list stays empty.
        if (getIntent().hasExtra(EXTRA_SOCKET_ID)) {
            socketId = getIntent().getLongExtra(EXTRA_SOCKET_ID, 0);
            getSocketDetail(socketId);
        }
    }

    @Override
    public void initView() {
        setupSlotRecycler();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MQTT is stopped here and started again in onResume, so status messages are handled only
        // while the screen is in the foreground.
        MqttManager.getInstance().stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The house id is set before startMqtt, so the connection is made for the house currently
        // selected in App.
        MqttManager.getInstance().setHouseId(App.getInstance().getCurHouseId()).startMqtt();
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String msg) {
                // Each message is parsed twice: first only for its function name, then, for socket
                // status updates only, as a full MqttSocketUpdateMsg. Messages with any other
                // function are ignored.
                BaseMqttMsg baseMsg = MqttUtils.parseBase(msg);
                if (baseMsg == null)
                    return;
                String function = baseMsg.getFunction();
                if ("update_socket_status".equalsIgnoreCase(function)) {
                    MqttSocketUpdate mqttMsg = new Gson().fromJson(msg, MqttSocketUpdateMsg.class).getData();
                    LogUtils.a(mqttMsg.toString());
                    int index = MqttUtils.getSlotPositionInSocket(slotDetails,
                            mqttMsg.getEndpoint().getId());
                    // A negative index means the endpoint matched no slot here and the message is
                    // dropped. If the endpoint is the third slot, index is 2, its POWER value is
                    // overwritten and only row 2 is redrawn.
                    if (index >= 0) {
                        String powerValue = mqttMsg.getDeviceProperty().getPOWER().getValue();
                        slotDetails.get(index).getProperties().getPOWER().setValue(powerValue);
                        refreshSlotByMqtt(index);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_socket_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_socket;
    }
}
