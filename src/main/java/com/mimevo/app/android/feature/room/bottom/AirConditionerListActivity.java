/*
 * Lists the conditioner devices of one room and opens a detail screen for the tapped one. initView
 * installs an empty adapter through setupRecycler. initData then fetches the room's devices using
 * the id from the Intent, and an accepted result replaces the adapter's data. A tap is routed by
 * device type to AirConditionerActivity or ConditionerModuleItemActivity; any other type is only
 * logged.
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

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.bean.base.DevConditioner;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"AlibabaClassNamingShouldBeCamel", "RedundantThrows"})
public class AirConditionerListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_device)
    public RecyclerView rvDevice;

    // Private, so callers pass the room id through actionStart rather than building the Intent
    // themselves.
    private static final String EXTRA_ROOM_ID = "extra_room_id";

    @Override
    public int getTitleResId() {
        return R.string.title_water_air_conditioner;
    }

    public static void actionStart(Context context, long roomId) {
        Intent intent = new Intent(context, AirConditionerListActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_conditioner_list;
    }


    // Types are compared ignoring case, so "water_air_conditioner" also opens
    // AirConditionerActivity.
    public AirConditionListAdapter.ItemClickListener itemClickListener = new AirConditionListAdapter.ItemClickListener() {
        @Override
        public void onDeviceClick(DevConditioner devConditioner) {
            LogUtils.a(devConditioner.toString());
            if (devConditioner.getDevice_type().equalsIgnoreCase("WATER_AIR_CONDITIONER")){
                AirConditionerActivity.start(AirConditionerListActivity.this, devConditioner.getId());
            }
           else if (devConditioner.getDevice_type().equalsIgnoreCase("CONDITIONER_MODULE")){
               ConditionerModuleItemActivity.start(AirConditionerListActivity.this, devConditioner.getId());
            }
        }
    };

    @Override
    public void initView() {
        setupRecycler();
    }

    @Override
    public void initData() {
        // Without the extra, nothing is fetched and the list stays empty.
        if (getIntent().hasExtra(EXTRA_ROOM_ID)) {
            long roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
            getAllDevListByRoomId(roomId);
        }

    }

    @SuppressLint("CheckResult")
    private void getAllDevListByRoomId(long id) {
        Disposable disposable = NetworkUtil.getRoomApi().getAllConditionerByRoom(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseResponse -> {
                    // Data is applied only when NetUtils.isListNotEmpty accepts the response.
                    // Otherwise the current list is left as it is and no message is shown.
                    if (NetUtils.isListNotEmpty(listBaseResponse)) {
                        List<DevConditioner> devSwitches = listBaseResponse.getData();
                        setRecyclerData(devSwitches);
                    }
                }, throwable -> {
                    showNetworkError();
                });
        disposables.add(disposable);
    }

    private void setRecyclerData(List<DevConditioner> devList) {
        // Relies on setupRecycler having installed an AirConditionListAdapter before any data
        // arrives.
        AirConditionListAdapter adapter = (AirConditionListAdapter) rvDevice.getAdapter();
        adapter.replaceData(devList);
    }

    private void setupRecycler() {
        // Starts with an empty list, so nothing is shown until the room request returns.
        AirConditionListAdapter adapter = new AirConditionListAdapter(
                new ArrayList<>(0), itemClickListener);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.addItemDecoration(new YwDividerItemDecoration(1, R.drawable.shape_divider_black_3));
        rvDevice.setAdapter(adapter);
    }
}
