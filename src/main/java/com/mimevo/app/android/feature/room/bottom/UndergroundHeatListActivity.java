/*
 * Shows the underground heating devices of one room as a list and opens the detail screen for a
 * tapped device. actionStart puts the room id into the Intent. initView installs an empty adapter,
 * then initData asks the water heating API for that room's devices. A non-empty reply replaces the
 * adapter's data on the main thread. A tap on an item goes through itemClickListener to
 * UndergroundHeatActivity with that device's id.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UndergroundHeatListActivity extends BaseActivity {

    /**
     * Key written by actionStart and checked by initData; both sides must use the same string.
     */
    private static final String EXTRA_ROOM_ID = "extra_room_id";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_device)
    public RecyclerView rvDevice;

    /**
     * Passed to the adapter in setupRecycler. The adapter supplies devId for the tapped item, and
     * this listener only starts the detail screen.
     */
    public UndergroundHeatListAdapter.ItemClickListener itemClickListener = new UndergroundHeatListAdapter.ItemClickListener() {
        @Override
        public void onDeviceClick(long devId) {
            // 显示设备页
            UndergroundHeatActivity.start(UndergroundHeatListActivity.this, devId);
        }
    };

    /**
     * Callers must use this starter, because without the extra initData makes no request and the
     * list stays empty.
     */
    public static void actionStart(Context context, long roomId) {
        Intent intent = new Intent(context, UndergroundHeatListActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_underground_heat_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_underground_heat_list;
    }

    @Override
    public void initView() {
        setupRecycler();
    }

    @Override
    public void initData() {
        // The 0 default is never used, since the extra is checked first; with no room id, no
        // request is made at all.
        if (getIntent().hasExtra(EXTRA_ROOM_ID)) {
            getDevListByRoomId(getIntent().getLongExtra(EXTRA_ROOM_ID, 0));
        }
    }

    /**
     * 根据房间ID获取地热设备列表
     *
     * @param roomId 房间ID
     */
    @SuppressLint("CheckResult")
    private void getDevListByRoomId(long roomId) {
        // The request runs on the io scheduler and its result arrives on the main thread, because
        // the adapter may only be touched there.
        Disposable disposable = NetworkUtil.getWaterHeatingApi()
                .getListByRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                               @Override
                               public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                                   // An empty or unsuccessful reply leaves the current list as it
                                   // is, and no message is shown for that case.
                                   if (NetUtils.isListNotEmpty(listBaseResponse)) {
                                       setRecyclerData(listBaseResponse.getData());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Only a failed request (an error from the stream) shows the
                                // network error, not an empty result.
                                showNetworkError();
                            }
                        });
        // Added to the activity's disposables so the request can be disposed together with the
        // activity's other subscriptions.
        disposables.add(disposable);
    }

    /**
     * 设置设备列表数据
     *
     * @param list 列表数据
     */
    private void setRecyclerData(List<DevInfo> list) {
        // The cast depends on setupRecycler having already installed an
        // UndergroundHeatListAdapter; before that, getAdapter returns null.
        UndergroundHeatListAdapter adapter = (UndergroundHeatListAdapter) rvDevice.getAdapter();
        adapter.replaceData(list);
    }

    /**
     * 初始化recyclerView
     */
    private void setupRecycler() {
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives;
        // replaceData fills it later.
        UndergroundHeatListAdapter adapter = new UndergroundHeatListAdapter(new ArrayList<DevInfo>(0), itemClickListener);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.addItemDecoration(new YwDividerItemDecoration(1, R.drawable.shape_divider_light_grey));
        rvDevice.setAdapter(adapter);
    }
}
