/*
 * Shows the devices of one type in the current house as a list and opens a config screen for the
 * device the user taps. actionStart puts the type string in the intent, and initData turns it into
 * the title. Each onResume fetches the list again, with one fetch method per type chosen by
 * getDeviceListData. Each fetch hands its result to loadDeviceListAdapter, which also keeps the
 * list in deviceBeans, so the click listener set up in setupRecycler can find the tapped item by
 * position. showHandlerDetailActivity then branches on the same type string to pick the config
 * activity.
 */
package com.mimevo.app.android.feature.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.device.AllConditionerDev;
import com.mimevo.app.android.feature.device.config.AirMonitorConfigActivity;
import com.mimevo.app.android.feature.device.config.ConditionerModuleConfigActivity;
import com.mimevo.app.android.feature.device.config.FloorHeatConfigActivity;
import com.mimevo.app.android.feature.device.config.LightConfigActivity;
import com.mimevo.app.android.feature.device.config.MotorConfigActivity;
import com.mimevo.app.android.feature.device.config.SmartAudioConfigActivity;
import com.mimevo.app.android.feature.device.config.SocketConfigActivity;
import com.mimevo.app.android.feature.device.config.SwitchConfigActivity;
import com.mimevo.app.android.feature.device.config.WaterAirConditionerConfigActivity;
import com.mimevo.app.android.feature.device.gateway.GatewayConfigActivity;
import com.mimevo.app.android.feature.device.select.DeviceListAdapter;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The view fields are filled by DeviceListActivity_ViewBinding, and disposables, showShortToast
 * and showNetworkError are inherited from the BaseActivity chain.
 */
public class DeviceListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rv_detail)
    public RecyclerView rvDetail;

    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;

    /**
     * Holds the list last handed to the adapter; item clicks index into it by adapter position, so
     * it must always be the list the adapter currently shows.
     */
    private List<DevInfo> deviceBeans;

    /**
     * Intent extra key that carries the device type from actionStart to initData.
     */
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Type string read from the intent and compared without regard to case, both when fetching and
     * when opening a config screen; getStringExtra gives null if the extra was never set.
     */
    private String deviceType;

    @Override
    public void initData() {
        deviceType = getIntent().getStringExtra(EXTRA_TYPE);
        // The two string arrays are parallel: the type's position in device_icon_type selects the
        // display name at the same position in device_icon_name, so a type at index 3 of the first
        // array shows the fourth entry of the second.
        int typeIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.device_icon_type), deviceType);
        String typeName = CommonUtils.getStringArray(R.array.device_icon_name)[typeIndex];
        tvTitle.setText(typeName);
    }

    @Override
    public void initView() {
        // Sets up the adapter once; each later fetch only swaps its data.
        setupRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs here rather than in initData, so the list reloads every time the screen
        // comes back to the front, for example after a config screen closes.
        getDeviceListData(deviceType);
    }

    /**
     * deviceType should be a type name that both getDeviceListData and showHandlerDetailActivity
     * recognise; any other name ends in a toast and an empty list.
     */
    public static void actionStart(Context context, String deviceType) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.putExtra(EXTRA_TYPE, deviceType);
        context.startActivity(intent);
    }

    /**
     * Routes the type to its fetch method, each called with the current house id from App; because
     * matching ignores case, "light" and "LIGHT" take the same branch.
     */
    private void getDeviceListData(String deviceType) {
        // A null or empty type fetches nothing and leaves the list as it was.
        if (TextUtils.isEmpty(deviceType)) {
            return;
        }
        if ("LIGHT".equalsIgnoreCase(deviceType)) {
            getLightByHouseSimple(App.getInstance().getCurHouseId());
            return;
        }
        if ("SWITCH".equalsIgnoreCase(deviceType)) {
            getSwitchByHouseSimple(App.getInstance().getCurHouseId());
            return;
        }
        if ("MOTOR".equalsIgnoreCase(deviceType)) {
            getMotorByHouseSimple(App.getInstance().getCurHouseId());
            return;
        }
        if ("SOCKET".equalsIgnoreCase(deviceType)) {
            getSocketByHouseSimple(App.getInstance().getCurHouseId());
            return;
        }
        if ("GATEWAY".equalsIgnoreCase(deviceType)) {
            getGatewayByHouseSimple(App.getInstance().getCurHouseId());
            return;
        }
        // Water air conditioners use the combined house query, which also returns conditioner
        // modules, so both kinds appear in one list.
        if ("WATER_AIR_CONDITIONER".equalsIgnoreCase(deviceType)) {
            getAllConditionerByHouseSimple(App.getInstance().getCurHouseId());
            return;
        }
        if ("FLOOR_HEATER".equalsIgnoreCase(deviceType)) {
            getHeatingByHouseSimple(App.getInstance().getCurHouseId());
            return;
        }
        if ("AUDIO".equalsIgnoreCase(deviceType)) {
            getAudioByHouseSimple(App.getInstance().getCurHouseId());
            return;
        }
        // Any type with no branch above shows a toast and an emptied list.
        showShortToast("暂无此类型设备");
        loadDeviceListAdapter(Collections.emptyList());
    }

    /**
     * The lint warning about an ignored subscribe result is suppressed because the returned
     * Disposable is added to disposables.
     */
    @SuppressLint("CheckResult")
    private void getLightByHouseSimple(long houseId) {
        // Each fetch does the network call on the io scheduler and handles the result on the main
        // thread, because the handlers touch views. The returned Disposable is kept in disposables
        // and cleared when the activity is destroyed.
        disposables.add(NetworkUtil.getSmartLightApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) throws Exception {
                        // If NetUtils.isListNotEmpty accepts the response, its data fills the
                        // list; otherwise a toast is shown and showEmptyView hides the list behind
                        // the empty image.
                        if (NetUtils.isListNotEmpty(response)) {
                            loadDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            showEmptyView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request is reported through showNetworkError, and the
                        // list on screen stays as it was.
                        showNetworkError();
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void getSwitchByHouseSimple(long houseId) {
        // Uses the same thread split and result handling as the light fetch, against the switch
        // API.
        disposables.add(NetworkUtil.getSmartSwitchApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) throws Exception {
                        if (NetUtils.isListNotEmpty(response)) {
                            loadDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            showEmptyView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void getMotorByHouseSimple(long houseId) {
        // Uses the same pattern as the light fetch, against the motor API.
        disposables.add(NetworkUtil.getSmartMotorApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) throws Exception {
                        if (NetUtils.isListNotEmpty(response)) {
                            loadDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            showEmptyView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void getSocketByHouseSimple(long houseId) {
        // Uses the same pattern as the light fetch, against the socket API.
        disposables.add(NetworkUtil.getSmartSocketApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) throws Exception {
                        if (NetUtils.isListNotEmpty(response)) {
                            loadDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            showEmptyView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void getGatewayByHouseSimple(long houseId) {
        // Gateways come from getGatewaysByHouseSimple instead of getListByHouse, but the response
        // is handled the same way.
        disposables.add(NetworkUtil.getSmartGatewayApi().getGatewaysByHouseSimple(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) throws Exception {
                        if (NetUtils.isListNotEmpty(response)) {
                            loadDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            showEmptyView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void getWaterAirConditionerByHouseSimple(long houseId) {
        disposables.add(NetworkUtil.getWaterConditionerApi().getListByHouseSimple(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) throws Exception {
                        if (NetUtils.isListNotEmpty(response)) {
                            loadDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            loadDeviceListAdapter(Collections.emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void getAllConditionerByHouseSimple(long houseId) {
        // A single response holds two lists, and they are merged into one list for the adapter.
        disposables.add(NetworkUtil.getHouseApi().getAllConditionerDevicesByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AllConditionerDev>>() {
                    @Override
                    public void accept(BaseResponse<AllConditionerDev> response) throws Exception {
                        AllConditionerDev allCooling = response.getData();
                        // A null payload, or both lists being empty, counts as no devices; the
                        // list is then emptied but stays visible instead of switching to the empty
                        // image. The size checks need both getters to return lists whenever the
                        // payload exists.
                        if (allCooling == null || (allCooling.getConditionerModules().size() <= 0 &&
                                allCooling.getWaterAirConditioners().size() <= 0)) {
                            showShortToast("暂无此类型设备");
                            loadDeviceListAdapter(Collections.emptyList());
                            return;
                        }
                        // Modules are added first and water air conditioners after them, so with 2
                        // modules and 3 water air conditioners, positions 0 to 1 are modules and
                        // positions 2 to 4 are water air conditioners.
                        List<DevInfo> devs = new ArrayList<>();
                        devs.addAll(allCooling.getConditionerModules());
                        devs.addAll(allCooling.getWaterAirConditioners());
                        loadDeviceListAdapter(devs);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void getHeatingByHouseSimple(long houseId) {
        // On an empty floor heater result the list is emptied rather than replaced by the empty
        // image.
        disposables.add(NetworkUtil.getWaterHeatingApi().getListByHouseSimple(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) throws Exception {
                        if (NetUtils.isListNotEmpty(response)) {
                            loadDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            loadDeviceListAdapter(Collections.emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void getAudioByHouseSimple(long houseId) {
        // Audio devices follow the floor heater handling, so an empty result also just empties the
        // list.
        disposables.add(NetworkUtil.getSmartAudioApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) throws Exception {
                        if (NetUtils.isListNotEmpty(response)) {
                            loadDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            loadDeviceListAdapter(Collections.emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                }));
    }

    /**
     * Makes the list visible again and hides the empty image.
     */
    private void loadDeviceListAdapter(List<DevInfo> deviceBeans) {
        rvDetail.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.GONE);
        // The list is stored before the adapter update, so a click always indexes the list now on
        // screen.
        this.deviceBeans = deviceBeans;
        ((DeviceListAdapter) rvDetail.getAdapter()).setData(deviceBeans);
    }

    private void setupRecycler() {
        DeviceListAdapter adapter = new DeviceListAdapter();
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the adapter, which displays deviceBeans, so the lookup
                // returns the tapped row's device.
                showHandlerDetailActivity(deviceBeans.get(position), deviceType);
            }
        });
    }

    /**
     * Chooses the config screen from the screen's type string, not from anything in the item, and
     * passes only the device id to it.
     */
    private void showHandlerDetailActivity(DevInfo deviceBean, String deviceType) {
        if ("LIGHT".equalsIgnoreCase(deviceType)) {
            LightConfigActivity.actionStart(this, deviceBean.getId());
            return;
        }
        if ("SWITCH".equalsIgnoreCase(deviceType)) {
            // switches of this product id open no config page
            if(!"SN0lQcmU5hXWEVpv".equalsIgnoreCase(deviceBean.getProduct_id()))
                SwitchConfigActivity.actionStart(this, deviceBean.getId());
            return;
        }
        if ("MOTOR".equalsIgnoreCase(deviceType)) {
            MotorConfigActivity.actionStart(this, deviceBean.getId());
            return;
        }
        if ("SOCKET".equalsIgnoreCase(deviceType)) {
            SocketConfigActivity.actionStart(this, deviceBean.getId());
            return;
        }
        if ("GATEWAY".equalsIgnoreCase(deviceType)) {
            GatewayConfigActivity.actionStart(this, deviceBean.getId());
            return;
        }
        if ("AIR_MONITOR".equalsIgnoreCase(deviceType)) {
            AirMonitorConfigActivity.actionStart(this, deviceBean.getId());
            return;
        }
        // Within this type the product id picks the screen: one id opens
        // WaterAirConditionerConfigActivity, another opens ConditionerModuleConfigActivity, and
        // any other id opens nothing.
        if ("WATER_AIR_CONDITIONER".equalsIgnoreCase(deviceType)) {
            if (deviceBean.getProduct_id().equalsIgnoreCase("8F10")) //冷暖机
                WaterAirConditionerConfigActivity.actionStart(this, deviceBean.getId());
            else if (deviceBean.getProduct_id().equalsIgnoreCase("1E10"))
                ConditionerModuleConfigActivity.actionStart(this, deviceBean.getId());
            return;
        }
        if ("FLOOR_HEATER".equalsIgnoreCase(deviceType)) {
            FloorHeatConfigActivity.actionStart(this, deviceBean.getId());
            return;
        }
        if ("AUDIO".equalsIgnoreCase(deviceType)) {
            SmartAudioConfigActivity.actionStart(this, deviceBean.getId());
            return;
        }
        // A type with no config screen shows a toast and empties the list instead of opening
        // anything.
        showShortToast("暂无此类型设备");
        loadDeviceListAdapter(Collections.emptyList());
    }

    /**
     * Does the opposite of loadDeviceListAdapter; the next successful load makes the list visible
     * again.
     */
    private void showEmptyView() {
        rvDetail.setVisibility(View.GONE);
        ivEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the four view ids bound in DeviceListActivity_ViewBinding, or
        // binding fails.
        return R.layout.activity_device_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_list;
    }
}
