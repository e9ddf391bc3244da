/*
 * Shows the current house's air purifiers, infrared gateways and sweeping robots in three vertical
 * lists, each backed by its own OtherListAdapter. initView installs the three adapters, each with
 * a click handler that opens the matching config screen for the tapped device id. Every onResume
 * requests the house's other-device lists again and pushes each non-null list into its adapter.
 * onPause disposes the pending request, so a reply arriving after the screen has left is dropped.
 */
package com.mimevo.app.android.feature.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.OtherDevices;
import com.mimevo.app.android.feature.device.config.AirCleanerConfigActivity;
import com.mimevo.app.android.feature.device.config.CleanRobotConfigActivity;
import com.mimevo.app.android.feature.device.config.IRGatewayConfigActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OtherListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_infrared_gateway)
    public RecyclerView rvInfraredGateway;
    @BindView(R.id.rv_clean_robot)
    public RecyclerView rvCleanRobot;
    @BindView(R.id.rv_air_cleaner)
    public RecyclerView rvAirCleaner;

    /**
     * Handle of the request in flight, kept so onPause can cancel it; it is reset to null after
     * disposal so it only ever holds a live request.
     */
    private Disposable otherDevicesDisposable;

    /**
     * 启动本Activity
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OtherListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_other_device;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from a config screen fetches the
        // lists again for the house id current at that moment.
        getOtherDevicesByHouse(App.getInstance().getCurHouseId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause before any request was made, or a second pause after the
        // handle was already cleared.
        if (otherDevicesDisposable != null) {
            otherDevicesDisposable.dispose();
            otherDevicesDisposable = null;
        }
    }

    // 获取其他设备列表
    @SuppressLint("CheckResult")
    private void getOtherDevicesByHouse(long houseId) {
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // since the adapters and toasts must be touched there. The subscription is kept and
        // disposed when the screen pauses, so a late reply is not handled.
        otherDevicesDisposable = NetworkUtil.getHouseApi()
                .getOtherDevices(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<OtherDevices>>() {
                    @Override
                    public void accept(BaseResponse<OtherDevices> res) {
                        // Only a successful response is unpacked, and each list is checked on its
                        // own, so a null list leaves that adapter showing what it held before
                        // rather than clearing it.
                        if (NetUtils.isHttpSuccess(res)) {
                            if (res.getData().getAirPurifierList() != null) {
                                setAirCleanerData(res.getData().getAirPurifierList());
                            }
                            if (res.getData().getInfraredGatewayList() != null) {
                                setInfraredGatewayData(res.getData().getInfraredGatewayList());
                            }
                            if (res.getData().getSweepingRobotList() != null) {
                                setCleanRobotData(res.getData().getSweepingRobotList());
                            }
                        } else {
                            // On a failed response the status from the body is shown as a short
                            // toast and no list changes.
                            showShortToast(res.getStatus());
                        }
                    }
                }, throwable -> {
                    // Any error signalled by the stream, such as a failed request, goes to the
                    // shared network-error handler and the lists keep their last contents.
                    showNetworkError();
                });
    }

    /**
     * 设置空气净化器适配器数据
     */
    private void setAirCleanerData(List<DevInfo> data) {
        // The cast relies on setupAirCleanerRecycler having installed an OtherListAdapter; without
        // it getAdapter returns null and setData throws.
        OtherListAdapter adapter = (OtherListAdapter) rvAirCleaner.getAdapter();
        adapter.setData(data);
    }

    /**
     * 设置扫地机器人适配器数据
     */
    private void setCleanRobotData(List<DevInfo> data) {
        // Same reliance on an adapter already installed, here by setupCleanRobotRecycler.
        OtherListAdapter adapter = (OtherListAdapter) rvCleanRobot.getAdapter();
        adapter.setData(data);
    }

    /**
     * 设置红外网关适配器数据
     */
    private void setInfraredGatewayData(List<DevInfo> data) {
        // Same reliance on an adapter already installed, here by setupInfraredGatewayRecycler.
        OtherListAdapter adapter = (OtherListAdapter) rvInfraredGateway.getAdapter();
        adapter.setData(data);
    }

    /**
     * 设置空气净化器列表适配器
     */
    private void setupAirCleanerRecycler() {
        OtherListAdapter adapter = new OtherListAdapter();
        // The handler receives only the device id from the adapter and opens the air purifier
        // config screen for it.
        adapter.setOnDeviceClickListener(new OtherListAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(long deviceId) {
                AirCleanerConfigActivity.actionStart(OtherListActivity.this, deviceId);
            }
        });
        // A RecyclerView lays out no rows until it has a layout manager, so this is set along with
        // the adapter.
        rvAirCleaner.setLayoutManager(new LinearLayoutManager(this));
        rvAirCleaner.setAdapter(adapter);
    }

    private void setupCleanRobotRecycler() {
        OtherListAdapter adapter = new OtherListAdapter();
        adapter.setOnDeviceClickListener(new OtherListAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(long deviceId) {
                CleanRobotConfigActivity.actionStart(OtherListActivity.this, deviceId);
            }
        });
        rvCleanRobot.setLayoutManager(new LinearLayoutManager(this));
        rvCleanRobot.setAdapter(adapter);
    }

    private void setupInfraredGatewayRecycler() {
        OtherListAdapter adapter = new OtherListAdapter();
        adapter.setOnDeviceClickListener(new OtherListAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(long deviceId) {
                IRGatewayConfigActivity.actionStart(OtherListActivity.this, deviceId);
            }
        });
        rvInfraredGateway.setLayoutManager(new LinearLayoutManager(this));
        rvInfraredGateway.setAdapter(adapter);
    }

    /**
     * Installs the three adapters that the data setters later cast and fill; the order of these
     * calls does not matter.
     */
    private void setupRecyclerView() {
        setupCleanRobotRecycler();
        setupAirCleanerRecycler();
        setupInfraredGatewayRecycler();
    }
}
