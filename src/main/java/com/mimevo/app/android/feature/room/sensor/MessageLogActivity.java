/*
 * Shows the paged history of one sensor's readings, grouped under one header per day. The sensor
 * comes in as a parcelable extra, and initData requests the first page. Each response goes through
 * analyseSensorLog, which splits the entries into SensorLog day groups and appends them to the
 * MessageHeadAndLogAdapter. Scrolling to the end calls onLoadMoreRequested, which fetches the next
 * page while hasMore is true. curPage, hasMore, lastDay and lastDayLog carry over between pages,
 * so a day that spans two pages stays a single group. The adapter and loadingDialog used on this
 * path are created in initView.
 */
package com.mimevo.app.android.feature.room.sensor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.message.SensorLog;
import com.mimevo.app.android.bean.room.RoomSensor;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.TimeUtils;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageLogActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Key for the RoomSensor parcelable that actionStart writes and initData reads back.
     */
    public static final String EXTRA_SENSOR = "extra_sensor";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_head_and_log)
    public RecyclerView rvHeadAndLog;

    private MessageHeadAndLogAdapter adapter;
    private List<SensorLog> sensorLogList = new ArrayList<>();
    private List<RoomSensor> allLogList = new ArrayList<>();
    private List<String> logDays;
    /**
     * Runs in parallel with logDays: index i of both lists describes the same day.
     */
    private List<String> weekDays;
    private List<RoomSensor> childSensors;

    private RoomSensor curSensor;

    // Last day group handed to the adapter, so a following page can continue it.
    private SensorLog lastDayLog;
    /**
     * Day key of lastDayLog. It stays null until the first non-empty page, so on the first page no
     * entry equals it.
     */
    private String lastDay;

    /**
     * Page index sent to the server. The first request sends 0, and the index only moves on after
     * a non-empty response.
     */
    private int curPage = 0;
    /**
     * A response of exactly this many entries is taken to mean that another page may follow.
     */
    private int PAGE_SIZE = 50;
    private boolean hasMore = true;


    public static void actionStart(Context context, RoomSensor sensor) {
        Intent intent = new Intent(context, MessageLogActivity.class);
        intent.putExtra(EXTRA_SENSOR, sensor);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_log;
    }

    @Override
    public void initData() {
        LogUtils.a("MessageLogActivity");
        curSensor = this.getIntent().getParcelableExtra(EXTRA_SENSOR);
        // With no sensor extra, no request is made and the list stays empty.
        if (curSensor != null) {
            setTitle(curSensor.getDeviceName());
            getRoomSensorLog(curSensor);
        }
    }

    // Groups the loaded sensor entries by day and appends the groups to the adapter
    private void analyseSensorLog(List<RoomSensor> sensors) {
        // Fresh lists on each call, so only this page's groups are appended; entries for the day
        // that ended the previous page are added to that page's group instead.
        sensorLogList = new ArrayList<>();
        logDays = new ArrayList<>();
        weekDays = new ArrayList<>();

        // First pass collects each new day key in first-seen order. A key is skipped if it equals
        // lastDay or is already listed.
        int size = sensors.size();
        for (int i = 0; i < size; i++) {
            RoomSensor roomSensor = sensors.get(i);
            String curDay = TimeUtils.getDateOnly(roomSensor.getTime());
            String curWeekDay = TimeUtils.getWeekDay(roomSensor.getTime());
            if (!curDay.equals(lastDay) && !logDays.contains(curDay)) {
                logDays.add(curDay);
                weekDays.add(curWeekDay);
            }
        }
        // One empty group per new day, in the same order as logDays, so logDays.indexOf gives the
        // matching group.
        for (int i = 0; i < logDays.size(); i++) {
            childSensors = new ArrayList<>();
            SensorLog sensorLog = new SensorLog(logDays.get(i), weekDays.get(i), childSensors);
            sensorLogList.add(sensorLog);
        }
        // Example: the previous page ended on day A, and this page has A, A, B, C. The two A
        // entries go into lastDayLog, groups B and C are added, merged becomes true, and lastDay
        // becomes C.
        boolean merged = false;
        int count = sensors.size();
        for (int i = 0; i < count; i++) {
            RoomSensor roomSensor = sensors.get(i);
            String curTime = TimeUtils.getDateOnly(roomSensor.getTime());
            if (curTime.equals(lastDay)) {
                lastDayLog.getRoomSensors().add(roomSensor);
                merged = true;
                continue;
            }
            // Always found, since every other day key was added in the first pass using the
            // same getDateOnly call.
            int index = logDays.indexOf(curTime);
            sensorLogList.get(index).getRoomSensors().add(roomSensor);
        }

        // addData reports only the inserted range, so a full refresh is also needed when entries
        // were added in place to the previous page's group.
        adapter.addData(sensorLogList);
        if (merged) {
            adapter.notifyDataSetChanged();
        }
        // sensorLogList is empty when every entry belonged to lastDay. lastDay and lastDayLog then
        // stay as they were.
        if (!sensorLogList.isEmpty()) {
            lastDayLog = sensorLogList.get(sensorLogList.size() - 1);
            lastDay = logDays.get(logDays.size() - 1);
        }
    }

    @SuppressLint("CheckResult")
    private void getRoomSensorLog(RoomSensor roomSensor) {
        // Requests page curPage of the current sensor. The subscription goes into disposables, and
        // both outcomes dismiss the dialog.
        loadingDialog.show();
        disposables.add(NetworkUtil.getMessageCenterApi().getRoomSensorLog(roomSensor.getDeviceId(), roomSensor.getDeviceType(), PAGE_SIZE, curPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RoomSensor>>>() {
                    @Override
                    public void accept(BaseResponse<List<RoomSensor>> response) throws Exception {
                        if (NetUtils.isListNotEmpty(response)) {
                            // Example: 50 entries set hasMore to true, while 37 set it to false,
                            // so the next load-more request ends the list.
                            if (response.getData().size() == PAGE_SIZE) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            curPage++;
                            analyseSensorLog(response.getData());
                        } else {
                            hasMore = false;
                        }
                        // Resets the load-more footer so that a later scroll can trigger
                        // onLoadMoreRequested again.
                        adapter.loadMoreComplete();
                        loadingDialog.dismiss();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                        // curPage is unchanged here, so a retry asks for the same page.
                        adapter.loadMoreFail();
                        loadingDialog.dismiss();
                    }
                }));
    }

    private void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void initView() {
        setupLogRecycler();
        loadingDialog = new LoadingDialog(this);
    }

    private void setupLogRecycler() {
        adapter = new MessageHeadAndLogAdapter();
        // Ties the load-more callback to rvHeadAndLog, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvHeadAndLog);
        adapter.openLoadAnimation(3);

        rvHeadAndLog.setLayoutManager(new LinearLayoutManager(this));
        rvHeadAndLog.setAdapter(adapter);

    }

    @Override
    public int getTitleResId() {
        return R.string.title_message_center_log;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!hasMore) {
            // Passing false keeps the end-of-list footer visible instead of hiding it.
            adapter.loadMoreEnd(false);
            showShortToast("已到最后一页");
        } else {
            getRoomSensorLog(curSensor);
        }
    }

}
