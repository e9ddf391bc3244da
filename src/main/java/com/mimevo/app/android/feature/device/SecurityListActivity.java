/*
 * Shows the current house's security sensors in five lists (door, infrared, gas, smoke and water),
 * each backed by its own SecuritySensorAdapter. initView creates the adapters with click handlers
 * that open a config screen for the tapped sensor's id. Every onResume asks for the house's
 * security devices and, when the response carries data, hands all five lists to their adapters in
 * one pass. An error from the request shows the shared network error, and a response without data
 * changes nothing.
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
import com.mimevo.app.android.bean.device.sensor.SecurityDevices;
import com.mimevo.app.android.feature.device.config.SensorDoorConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorGasConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorInfraredConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorSmokeConfigActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SecurityListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_door)
    public RecyclerView rvDoor;
    @BindView(R.id.rv_infrared)
    public RecyclerView rvInfrared;
    @BindView(R.id.rv_gas)
    public RecyclerView rvGas;
    @BindView(R.id.rv_smoke)
    public RecyclerView rvSmoke;
    @BindView(R.id.rv_water)
    public RecyclerView rvWater;

    /**
     * 启动本Activity
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SecurityListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_security;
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
        // Fetches again on each resume, so coming back from a sensor config screen reloads all
        // five lists for the house id current at that moment.
        getSecurityList(App.getInstance().getCurHouseId());
    }

    // 获取所有安防传感列表
    @SuppressLint("CheckResult")
    private void getSecurityList(long houseId) {
        // Work runs on io and results are handled on the main thread. The subscription is
        // disposed when the screen is destroyed, so a late reply no longer reaches the views.
        disposables.add(NetworkUtil.getHouseApi()
                .getSecurityDevicesByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SecurityDevices>>() {
                    @Override
                    public void accept(BaseResponse<SecurityDevices> res) {
                        // Unlike the other-device screen, the lists are not checked one by one:
                        // once the data object is present, each list is passed to its adapter as
                        // it is, null or not.
                        if (NetUtils.isDataNotNull(res)) {
                            setDoorData(res.getData().getDoorSensorList());
                            setInfraredData(res.getData().getInfraredSensorList());
                            setGasData(res.getData().getGasSensorList());
                            setSmokeData(res.getData().getSmokeSensorList());
                            setWaterData(res.getData().getWaterSensorList());
                        }
                    }
                }, throwable -> {
                    // Errors signalled by the stream show the shared network error and leave the
                    // lists as they were.
                    showNetworkError();
                }));
    }

    /**
     * 门磁
     */
    private void setDoorData(List<DevInfo> data) {
        // The cast expects the SecuritySensorAdapter installed by setupDoorRecycler; without it
        // getAdapter returns null and setData throws.
        SecuritySensorAdapter adapter = (SecuritySensorAdapter) rvDoor.getAdapter();
        adapter.setData(data);
    }

    /**
     * 燃气
     */
    private void setGasData(List<DevInfo> data) {
        // Relies on the adapter installed by setupGasRecycler.
        SecuritySensorAdapter adapter = (SecuritySensorAdapter) rvGas.getAdapter();
        adapter.setData(data);
    }

    /**
     * 红外
     */
    private void setInfraredData(List<DevInfo> data) {
        // Relies on the adapter installed by setupInfraredRecycler.
        SecuritySensorAdapter adapter = (SecuritySensorAdapter) rvInfrared.getAdapter();
        adapter.setData(data);
    }


    /**
     * 烟雾
     */
    private void setSmokeData(List<DevInfo> data) {
        // Relies on the adapter installed by setupSmokeRecycler.
        SecuritySensorAdapter adapter = (SecuritySensorAdapter) rvSmoke.getAdapter();
        adapter.setData(data);
    }

    /**
     * 水浸
     */
    private void setWaterData(List<DevInfo> data) {
        // Relies on the adapter installed by setupWaterRecycler.
        SecuritySensorAdapter adapter = (SecuritySensorAdapter) rvWater.getAdapter();
        adapter.setData(data);
    }

    private void setupDoorRecycler() {
        SecuritySensorAdapter adapter = new SecuritySensorAdapter();
        // The handler gets only the sensor id from the adapter and opens the door sensor config
        // screen for it.
        adapter.setOnSensorClickListener(new SecuritySensorAdapter.OnSensorClickListener() {
            @Override
            public void onSensorClick(long deviceId) {
                SensorDoorConfigActivity.actionStart(SecurityListActivity.this, deviceId);
            }
        });
        // A RecyclerView shows no rows without a layout manager, so each list gets a vertical one.
        rvDoor.setLayoutManager(new LinearLayoutManager(this));
        rvDoor.setAdapter(adapter);
    }

    private void setupGasRecycler() {
        SecuritySensorAdapter adapter = new SecuritySensorAdapter();
        adapter.setOnSensorClickListener(new SecuritySensorAdapter.OnSensorClickListener() {
            @Override
            public void onSensorClick(long deviceId) {
                SensorGasConfigActivity.actionStart(SecurityListActivity.this, deviceId);
            }
        });
        rvGas.setLayoutManager(new LinearLayoutManager(this));
        rvGas.setAdapter(adapter);
    }

    private void setupInfraredRecycler() {
        SecuritySensorAdapter adapter = new SecuritySensorAdapter();
        adapter.setOnSensorClickListener(new SecuritySensorAdapter.OnSensorClickListener() {
            @Override
            public void onSensorClick(long deviceId) {
                SensorInfraredConfigActivity.actionStart(SecurityListActivity.this, deviceId);
            }
        });
        rvInfrared.setLayoutManager(new LinearLayoutManager(this));
        rvInfrared.setAdapter(adapter);
    }

    /**
     * Installs the five adapters that the data setters later cast and fill; the order of these
     * calls does not matter.
     */
    private void setupRecyclerView() {
        setupDoorRecycler();
        setupInfraredRecycler();
        setupGasRecycler();
        setupSmokeRecycler();
        setupWaterRecycler();
    }

    private void setupSmokeRecycler() {
        SecuritySensorAdapter adapter = new SecuritySensorAdapter();
        adapter.setOnSensorClickListener(new SecuritySensorAdapter.OnSensorClickListener() {
            @Override
            public void onSensorClick(long deviceId) {
                SensorSmokeConfigActivity.actionStart(SecurityListActivity.this, deviceId);
            }
        });
        rvSmoke.setLayoutManager(new LinearLayoutManager(this));
        rvSmoke.setAdapter(adapter);
    }

    private void setupWaterRecycler() {
        SecuritySensorAdapter adapter = new SecuritySensorAdapter();
        adapter.setOnSensorClickListener(new SecuritySensorAdapter.OnSensorClickListener() {
            @Override
            public void onSensorClick(long deviceId) {
                SensorGasConfigActivity.actionStart(SecurityListActivity.this, deviceId);
            }
        });
        rvWater.setLayoutManager(new LinearLayoutManager(this));
        rvWater.setAdapter(adapter);
    }
}
