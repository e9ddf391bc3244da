/*
 * Shows the sensors of one room as a list and lets the user open a sensor's log or see a notice
 * dialog. actionStart packs the room into the launching Intent. initData reads the room back and,
 * when it is present, requests the room's sensor list on an IO thread. The result arrives on the
 * main thread in setMessageData, which hands the room name and list to the MessageCenterAdapter
 * that setupMessageRecycler installed. The loading dialog and the adapter are both created in
 * initView, so initView must have run before initData starts the request. Row clicks come back
 * through itemListener.
 */
package com.mimevo.app.android.feature.room.sensor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.room.RoomSensor;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.YwDividerItemDecoration;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity
        extends BaseActivity {

    /**
     * Key under which actionStart stores the room and initData reads it back as a Parcelable; both
     * sides must use this same key.
     */
    public static final String EXTRA_ROOM = "extra_room";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_message)
    public RecyclerView rvMessage;

    /**
     * Room taken from the launching Intent. It is null when the extra is missing, and then no
     * request is made and the list stays empty. Its name labels every row.
     */
    public DevRoomDO room;

    /**
     * 唤醒此页面
     *
     * @param context 上下文对象
     * @param room    房间
     */
    public static void actionStart(Context context, DevRoomDO room) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra(EXTRA_ROOM, room);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void getMessageData(long roomId) {

        // Shown before subscribing and dismissed in both the success and the error consumer, so
        // every finished request hides it again.
        loadingDialog.show();

        // 获取房间的传感器列表
        disposables.add(NetworkUtil.getMessageCenterApi().getRoomSensorList(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RoomSensor>>>() {
                    @Override
                    public void accept(BaseResponse<List<RoomSensor>> response) throws Exception {

                        loadingDialog.dismiss();

                        // Only a response that NetUtils.isHttpSuccess accepts reaches the list.
                        // Otherwise the response status is shown as a short toast and the list
                        // keeps its previous contents.
                        if (NetUtils.isHttpSuccess(response)) {
                            setMessageData(response.getData());
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        loadingDialog.dismiss();

                        // Errors emitted by the request stream end up here instead of in the
                        // success consumer, so the list is left unchanged.
                        showNetworkError();
                    }
                }));

    }

    /**
     * 设置消息中心数据
     */
    private void setMessageData(List<RoomSensor> data) {
        // Relies on setupMessageRecycler having installed a MessageCenterAdapter. The room name is
        // set before replaceData, so the rebinding that its notifyDataSetChanged triggers already
        // shows the name.
        MessageCenterAdapter adapter = (MessageCenterAdapter) rvMessage.getAdapter();
        adapter.setRoomName(room.getName());
        adapter.replaceData(data);
    }

    /**
     * 设置消息中心的RecyclerView
     */
    private void setupMessageRecycler() {
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives;
        // setMessageData later swaps the real list in.
        MessageCenterAdapter adapter = new MessageCenterAdapter(new ArrayList<RoomSensor>(0), itemListener);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.addItemDecoration(new YwDividerItemDecoration(DividerItemDecoration.VERTICAL, R.drawable.shape_divider_black_3));
        rvMessage.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_message_center;
    }

    @Override
    public void initData() {
        room = getIntent().getParcelableExtra(EXTRA_ROOM);
        if (room != null) {
            getMessageData(room.getId());
        }
    }

    @Override
    public void initView() {
        setupMessageRecycler();
        // getMessageData, started from initData, shows this dialog, so it must exist before the
        // request starts.
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Callbacks from adapter rows. A log click opens MessageLogActivity for that sensor, and both
     * message callbacks show a one-button notice dialog with the given text.
     */
    private MessageCenterAdapter.ItemListener itemListener = new MessageCenterAdapter.ItemListener() {
        @Override
        public void onLogClick(RoomSensor roomSensor) {
            MessageLogActivity.actionStart(MessageCenterActivity.this, roomSensor);
        }

        @Override
        public void onOkClick(String msg) {
            new AlertDialog.Builder(MessageCenterActivity.this)
                    .setTitle("通知")
                    .setMessage(msg)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The only button closes the dialog and does nothing else.
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }

        @Override
        public void onWarnCLick(String msg) {
            new AlertDialog.Builder(MessageCenterActivity.this)
                    .setTitle("通知")
                    .setMessage(msg)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    };
}
