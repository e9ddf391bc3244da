/*
 * Lets the user attach a device condition to a linkage in three steps: pick a type from a grid,
 * pick a device from a list, then set values in a bottom-sheet dialog of number pickers. Type
 * clicks route by type string to a list request that replaces devices. Device clicks route by
 * type, or by product id for security and environment devices, to a detail request that builds a
 * dialog. Picker listeners write shared index fields, and confirm handlers read them against
 * parallel label and value arrays. Submitting chains createConditionDevice, then
 * createConditionProperties with the returned id, then finish().
 */
package com.mimevo.app.android.feature.device.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.device.AirMonitorDetail;
import com.mimevo.app.android.bean.device.EnvironmentDevices;
import com.mimevo.app.android.bean.device.conditioner.ConditionerDetail;
import com.mimevo.app.android.bean.device.heating.HeatingDetail;
import com.mimevo.app.android.bean.device.light.LightDetailDO;
import com.mimevo.app.android.bean.device.motor.MotorDetailDO;
import com.mimevo.app.android.bean.device.select.DeviceType;
import com.mimevo.app.android.bean.device.sensor.DoorSensorDO;
import com.mimevo.app.android.bean.device.sensor.GasSensorDO;
import com.mimevo.app.android.bean.device.sensor.HumitureProperties;
import com.mimevo.app.android.bean.device.sensor.HumitureSensorDO;
import com.mimevo.app.android.bean.device.sensor.InfraredSensorDO;
import com.mimevo.app.android.bean.device.sensor.SecurityDevices;
import com.mimevo.app.android.bean.device.sensor.SmokeSensorDO;
import com.mimevo.app.android.bean.device.socket.SocketDetailDO;
import com.mimevo.app.android.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.android.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.android.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.android.bean.linkage.condition.CreateLinkageConditionDeviceDTO;
import com.mimevo.app.android.bean.linkage.condition.CreateLinkageConditionDevicePropertyDTO;
import com.mimevo.app.android.bean.linkage.condition.LinkageConditionDevice;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

public class DeviceConditionSelectActivity extends BaseActivity {
    /**
     * Linkage that every confirm handler puts into the created condition device. It is read from
     * the launching intent and is 0 when the extra is missing.
     */
    public long linkageId;

    public Toolbar toolbar;
    public TextView tvTitle;
    public TextView tvTypeTitle;

    /**
     * Four-column grid of device types. setupTypeList must install its SceneDeviceTypeAdapter
     * before loadDeviceTypes casts the adapter and fills it.
     */
    public RecyclerView rvType;
    /**
     * Device list for the chosen type. A clicked row position indexes the list held in devices,
     * which updateDeviceListView also gives to this adapter.
     */
    public RecyclerView rvDevice;

    /**
     * Built from two parallel string arrays in loadDeviceTypes. A grid position indexes this list
     * directly.
     */
    public List<DeviceType> deviceTypes;
    /**
     * Set on each type click and read by the device click handler to choose the detail loader, so
     * it names the type whose devices were last requested.
     */
    public DeviceType selectedType;
    /**
     * The list most recently passed to updateDeviceListView. It starts empty, so no device row
     * exists to click before a type has been loaded.
     */
    public List<DevInfo> devices;
    /**
     * Device row last clicked. addConditionProperties reads its product id when the first submit
     * call returns, to decide whether a compare value is derived.
     */
    public DevInfo selectedDevice;

    /**
     * Most recent bottom sheet. Each showBottomSheet call replaces it, and onDestroy dismisses it
     * if one was created.
     */
    public BottomSheetDialog bottomSheet;

    /**
     * Labels for the device picker. Each dialog builder fills this before calling
     * setupDevicePicker, which reads it for both the labels and the picker range.
     */
    public String[] deviceNames;
    /**
     * Index into the dialog's slot, button or single-device list. The device picker listener
     * writes it and the socket and switch confirm handlers read it.
     */
    public int selectedDeviceIndex;
    public int switchValueIndex;
    /**
     * Parallel arrays: the picker shows switchLabels[i] and confirm sends switchValues[i] for the
     * same i, so both resources must share order and length.
     */
    public String[] switchLabels;
    public String[] switchValues;

    // 湿度表属性选择相关
    public int propertyIndex;
    /**
     * Labels for the property picker. Index 0 is treated as temperature and 1 as humidity, both by
     * setupHumiturePropertyPicker and by the air-monitor confirm handler.
     */
    public String[] humiturePropertyLabels;

    // 比较符号选择相关
    public int compareIndex;
    /**
     * Compare labels and values are parallel. The value at compareIndex becomes the compare field
     * of the submitted temperature or humidity property.
     */
    public String[] compareLabels;
    public String[] compareValues;

    // 温度相关
    public int temperatureValueIndex;
    /**
     * The temperature and humidity arrays are loaded each time their list is put into valuePicker,
     * so the value array in use matches the labels the picker currently shows.
     */
    public String[] temperatureLabels;
    public String[] temperatureValues;

    // 湿度相关
    public int humidityValueIndex;
    public String[] humidityLabels;
    public String[] humidityValues;

    /**
     * The alarm arrays come from either the infrared resources or the general alarm resources,
     * chosen by device type in setupAlarmPicker.
     */
    public int alarmIndex;
    public String[] alarmLabels;
    public String[] alarmValues;

    /**
     * Value picker of the air-monitor dialog. It is kept as a field because the property picker
     * listener swaps its list between temperature and humidity after the dialog is built.
     */
    public NumberPicker valuePicker;

    /**
     * Launches the screen with the linkage id under the same extra key that initData reads back.
     */
    public static void start(Context context, long linkageId) {
        Intent intent = new Intent(context, DeviceConditionSelectActivity.class);
        intent.putExtra("extra_linkage_id", linkageId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_condition_select;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_device;
    }

    @Override
    public void initData() {
        linkageId = getIntent().getLongExtra("extra_linkage_id", 0L);
        loadDeviceTypes();
        // Created after the types are loaded. It only has to exist before the first device click,
        // which a type selection always precedes.
        devices = new ArrayList<>();
    }

    @Override
    public void initView() {
        // Created here and dismissed in onDestroy. loadSwitchDevices shows and dismisses it
        // directly, while other loaders use showLoading and hideLoading.
        loadingDialog = new LoadingDialog(this);
        setupTypeList();
        setupDeviceList();
    }

    /**
     * Installs the type grid adapter. A click stores the type in selectedType before routing,
     * because later device clicks read that field rather than the position.
     */
    public final void setupTypeList() {
        SceneDeviceTypeAdapter typeAdapter = new SceneDeviceTypeAdapter();
        typeAdapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedType = deviceTypes.get(position);
                selectDeviceType(deviceTypes.get(position));
            }
        });
        rvType.setLayoutManager(new GridLayoutManager(this, 4));
        rvType.setAdapter(typeAdapter);
    }

    /**
     * Device clicks pass the row index together with selectedType, so the detail request is chosen
     * by the type whose list is shown.
     */
    public final void setupDeviceList() {
        DeviceListAdapter deviceAdapter = new DeviceListAdapter();
        deviceAdapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onDeviceSelected(position, selectedType);
            }
        });
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(deviceAdapter);
    }

    /**
     * Pairs the name and type resource arrays by index. The type array must be at least as long as
     * the name array, or get(i) throws IndexOutOfBoundsException. No network request is involved.
     */
    public final void loadDeviceTypes() {
        deviceTypes = new ArrayList<>();
        List<String> typeNames = Arrays.asList(getResources()
                .getStringArray(R.array.device_icon_name));
        List<String> typeValues = Arrays.asList(getResources()
                .getStringArray(R.array.device_icon_type));
        int count = typeNames.size();
        for (int i = 0; i < count; i++) {
            // Name i is paired with type i. The type string is what selectDeviceType and
            // onDeviceSelected compare, ignoring case.
            DeviceType type = new DeviceType(typeNames.get(i), typeValues.get(i));
            deviceTypes.add(type);
        }
        ((SceneDeviceTypeAdapter) rvType.getAdapter()).setData(deviceTypes);
    }

    /**
     * Maps a type string, ignoring case, to its list request, each for the current home id from
     * App, and each request ends in updateDeviceListView. An unknown type shows a not-supported
     * toast and clears the list, so no rows remain under that type.
     */
    public final void selectDeviceType(final DeviceType type) {
        if (type.getType().equalsIgnoreCase("LIGHT")) {
            loadLightDevices(App.getInstance().getHomeId());
        } else if (type.getType().equalsIgnoreCase("SWITCH")) {
            loadSwitchDevices(App.getInstance().getHomeId());
        } else if (type.getType().equalsIgnoreCase("SOCKET")) {
            loadSocketDevices(App.getInstance().getHomeId());
        } else if (type.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            loadAirConditionerDevices(App.getInstance().getHomeId());
        } else if (type.getType().equalsIgnoreCase("FLOOR_HEATER")) {
            loadFloorHeaterDevices(App.getInstance().getHomeId());
        } else if ("SECURITY".equalsIgnoreCase(type.getType())) {
            loadSecurityDevices(App.getInstance().getHomeId());
        } else if ("ENVIRONMENT".equalsIgnoreCase(type.getType())) {
            loadEnvironmentDevices(App.getInstance().getHomeId());
        } else {
            // Toast text says this device type is not supported yet.
            showToast("暂不支持此类型设备");
            updateDeviceListView(Collections.emptyList());
        }
    }

    /**
     * Keeps one list object in both devices and the adapter, so a position clicked in rvDevice
     * picks the matching DevInfo in onDeviceSelected.
     */
    public final void updateDeviceListView(List<DevInfo> devices) {
        this.devices = devices;
        ((DeviceListAdapter) rvDevice.getAdapter()).setData(this.devices);
    }

    /**
     * Stores the clicked device, then chooses a detail request by type. Switch, motor, socket,
     * light, conditioner and heater requests take only the id. Security and environment devices
     * pass the whole DevInfo, because their mixed lists need the product id to choose the request.
     */
    public final void onDeviceSelected(final int position, final DeviceType type) {
        // position comes from rvDevice, whose adapter holds this same list.
        selectedDevice = devices.get(position);
        if (type.getType().equalsIgnoreCase("SWITCH")) {
            loadSwitchDetail(selectedDevice.getId());
        } else if (type.getType().equalsIgnoreCase("MOTOR")) {
            loadMotorDetail(selectedDevice.getId());
        } else if (type.getType().equalsIgnoreCase("SOCKET")) {
            loadSocketDetail(selectedDevice.getId());
        } else if (type.getType().equalsIgnoreCase("LIGHT")) {
            loadLightDetail(selectedDevice.getId());
        } else if (type.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            loadAirConditionerDetail(selectedDevice.getId());
        } else if (type.getType().equalsIgnoreCase("FLOOR_HEATER")) {
            loadFloorHeaterDetail(selectedDevice.getId());
        } else if ("SECURITY".equalsIgnoreCase(type.getType())) {
            loadSecurityDevice(selectedDevice);
        } else if ("ENVIRONMENT".equalsIgnoreCase(type.getType())) {
            loadEnvironmentDevice(selectedDevice);
        } else {
            // Toast text says this device cannot be selected.
            showToast("此设备无法选择");
        }
    }

    /**
     * First step of submission: creates the condition device record, then on success passes the
     * new record's id and the chosen properties to addConditionProperties. Nothing is sent when
     * CommonUtils.canRequest() returns false. The Disposable from subscribe is not kept, which is
     * what the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    public final void submitConditionDevice(RequestBody body, final List<DevProperty> properties) {
        if (!CommonUtils.canRequest()) {
            return;
        }
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // callbacks can touch views and dialogs.
        NetworkUtil.getLinkageApi()
                .createConditionDevice(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LinkageConditionDevice>>() {
                    @Override
                    public void accept(BaseResponse<LinkageConditionDevice> response) {
                        if (NetUtils.isDataSuccess(response)) {
                            // The id of the created record links every property DTO built next to
                            // this condition device.
                            addConditionProperties(response.getData().getId(), properties);
                        } else {
                            // Nothing here closes the bottom sheet, so after the status toast the
                            // user is still in the dialog and can confirm again.
                            showToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A network error shows only the generic request-error message.
                        showRequestError();
                    }
                });
    }

    /**
     * Same create call as submitConditionDevice, but the follow-up goes through
     * addConditionPropertiesWithCompare, which copies each property's own compare value. Only the
     * temperature and humidity dialog uses it.
     */
    @SuppressLint("CheckResult")
    public final void submitConditionDeviceWithoutCheck(RequestBody body, final List<DevProperty> properties) {
        if (!CommonUtils.canRequest()) {
            return;
        }
        NetworkUtil.getLinkageApi()
                .createConditionDevice(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LinkageConditionDevice>>() {
                    @Override
                    public void accept(BaseResponse<LinkageConditionDevice> response) {
                        if (NetUtils.isDataSuccess(response)) {
                            addConditionPropertiesWithCompare(response.getData().getId(), properties);
                        } else {
                            showToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showRequestError();
                    }
                });
    }

    /**
     * Turns the chosen properties into property DTOs for the created condition device. For any
     * product id other than 6F90 or 6FA0, each property is sent with its id and value and no
     * compare. For those two ids, which loadSecurityDevice routes to the infrared detail, only the
     * first property is sent and its compare is derived from its value.
     */
    public final void addConditionProperties(long linkageConditionDeviceId, List<DevProperty> properties) {
        List<CreateLinkageConditionDevicePropertyDTO> propertyDTOs = new ArrayList<>(properties.size());
        // selectedDevice is the row clicked before the dialog opened, so its product id decides
        // the branch.
        if (!"6F90".equals(selectedDevice.getProduct_id()) && !"6FA0".equals(selectedDevice.getProduct_id())) {
            for (DevProperty property : properties) {
                propertyDTOs.add(new CreateLinkageConditionDevicePropertyDTO.Builder()
                        .linkage_condition_device_id(linkageConditionDeviceId)
                        .property_id(property.getId())
                        .value(property.getValue())
                        .build());
            }
        } else {
            // 红外传感器：只提交第一个属性，比较符由取值换算
            String compare = Integer.parseInt(properties.get(0).getValue()) > 1 ? "1" : "0";
            // Worked example: value "2" parses to 2, and 2 > 1 gives compare "1"; value "1" or "0"
            // gives "0". The value must parse as an int and the list must hold at least one
            // property.
            propertyDTOs.add(new CreateLinkageConditionDevicePropertyDTO.Builder()
                    .linkage_condition_device_id(linkageConditionDeviceId)
                    .property_id(properties.get(0).getId())
                    .value(properties.get(0).getValue())
                    .compare(compare)
                    .build());
        }
        // Logs the DTO list before it is serialized for the second request.
        LogUtils.a("添加属性propertyDTOList：" + propertyDTOs.toString());
        submitConditionProperties(NetUtils.toRequestBody(propertyDTOs));
    }

    /**
     * Like addConditionProperties but with no product-id branch: every property goes out with its
     * own id, value and compare, as the air-monitor confirm handler set them.
     */
    public final void addConditionPropertiesWithCompare(long linkageConditionDeviceId, List<DevProperty> properties) {
        List<CreateLinkageConditionDevicePropertyDTO> propertyDTOs = new ArrayList<>(properties.size());
        for (DevProperty property : properties) {
            propertyDTOs.add(new CreateLinkageConditionDevicePropertyDTO.Builder()
                    .linkage_condition_device_id(linkageConditionDeviceId)
                    .property_id(property.getId())
                    .value(property.getValue())
                    .compare(property.getCompare())
                    .build());
        }
        LogUtils.a(propertyDTOs.toString());
        submitConditionProperties(NetUtils.toRequestBody(propertyDTOs));
    }

    /**
     * Second step of submission: posts the property DTOs. A success status closes the screen; any
     * other status is shown as a toast and the screen stays open.
     */
    @SuppressLint("CheckResult")
    public final void submitConditionProperties(RequestBody body) {
        NetworkUtil.getLinkageApi()
                .createConditionProperties(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isSuccess(response)) {
                            // This is the only finish() call shown, and it runs only after both
                            // the device request and the property request succeed.
                            finish();
                        } else {
                            showToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showRequestError();
                    }
                });
    }

    /**
     * Light list for a home. A failed status and a network error both leave an empty list in
     * devices and in the adapter.
     */
    @SuppressLint("CheckResult")
    public final void loadLightDevices(long homeId) {
        NetworkUtil.getLightApi().getDevices(homeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListSuccess(response)) {
                            updateDeviceListView(response.getData());
                        } else {
                            // Toast text says there are no devices of this type.
                            showToast("暂无此类型设备");
                            updateDeviceListView(Collections.emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showRequestError();
                        // Clearing on a network error as well means no rows from an earlier type
                        // stay clickable under the light type.
                        updateDeviceListView(Collections.emptyList());
                    }
                });
    }

    /**
     * Socket list. A failed status clears the list, while a network error shows the request error
     * and leaves the current rows.
     */
    @SuppressLint("CheckResult")
    public final void loadSocketDevices(long homeId) {
        NetworkUtil.getSocketApi().getDevices(homeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListSuccess(response)) {
                            updateDeviceListView(response.getData());
                        } else {
                            showToast("暂无此类型设备");
                            updateDeviceListView(Collections.emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showRequestError();
                    }
                });
    }

    /**
     * Water air conditioner list, handled the same way as the socket list: a failed status clears
     * it, a network error does not.
     */
    @SuppressLint("CheckResult")
    public final void loadAirConditionerDevices(long homeId) {
        NetworkUtil.getConditionerApi().getDevices(homeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListSuccess(response)) {
                            updateDeviceListView(response.getData());
                        } else {
                            showToast("暂无此类型设备");
                            updateDeviceListView(Collections.emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showRequestError();
                    }
                });
    }

    /**
     * Floor heater list, with the same outcome handling as the socket and conditioner lists.
     */
    @SuppressLint("CheckResult")
    public final void loadFloorHeaterDevices(long homeId) {
        NetworkUtil.getHeatingApi().getDevices(homeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListSuccess(response)) {
                            updateDeviceListView(response.getData());
                        } else {
                            showToast("暂无此类型设备");
                            updateDeviceListView(Collections.emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showRequestError();
                    }
                });
    }

    /**
     * Zeroes every picker index before a dialog is built. Pickers start at value 0 but their
     * listeners fire only on a change, so without this a confirm with no scrolling would read the
     * previous dialog's index. For example, slot index 2 left over from a three-slot socket would
     * make details.get(2) throw on a two-slot socket.
     */
    public final void resetPickerIndexes() {
        selectedDeviceIndex = 0;
        switchValueIndex = 0;
        temperatureValueIndex = 0;
        humidityValueIndex = 0;
        propertyIndex = 0;
        compareIndex = 0;
        alarmIndex = 0;
    }

    /**
     * Creates a new BottomSheetDialog for the inflated view and shows it. The cancel view cancels
     * whichever dialog the field holds at click time, which is this one unless another sheet has
     * been opened since.
     */
    public final void showBottomSheet(View view, TextView cancelView) {
        bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setContentView(view);
        bottomSheet.show();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.cancel();
            }
        });
    }

    /**
     * Shows deviceNames as a non-wrapping list starting at index 0. deviceNames must be set first
     * and hold at least one name, because NumberPicker rejects setMaxValue(-1).
     */
    public final void setupDevicePicker(NumberPicker picker) {
        if (picker == null) {
            return;
        }
        picker.setDisplayedValues(deviceNames);
        picker.setMinValue(0);
        picker.setMaxValue(deviceNames.length - 1);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // wheel can only be scrolled and no keyboard opens.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDeviceIndex = newVal;
            }
        });
    }

    /**
     * Switch value picker shared by the socket, switch button and single-device dialogs. The
     * chosen index selects the value written into the POWER or ACTION property on confirm.
     */
    public final void setupSwitchPicker(NumberPicker picker) {
        if (picker == null) {
            return;
        }
        // Both arrays are read on every call, so switchValues matches the labels this dialog
        // shows.
        switchLabels = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValues = CommonUtils.getStringArray(R.array.scene_device_switch_value);
        picker.setDisplayedValues(switchLabels);
        picker.setMinValue(0);
        picker.setMaxValue(switchLabels.length - 1);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchValueIndex = newVal;
            }
        });
    }

    /**
     * Property picker whose changes also rebuild valuePicker: moving to index 0 loads the
     * temperature list and moving to 1 loads the humidity list, each starting at its first entry.
     */
    public final void setupHumiturePropertyPicker(NumberPicker picker) {
        if (picker == null) {
            return;
        }
        humiturePropertyLabels = CommonUtils.getStringArray(R.array.linkage_condition_humiture_property_show);
        picker.setDisplayedValues(humiturePropertyLabels);
        picker.setMinValue(0);
        picker.setMaxValue(humiturePropertyLabels.length - 1);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each switch replaces valuePicker's list and listener and resets the matching
                // value index to 0, so a value scrolled in the other list is discarded.
                propertyIndex = newVal;
                // 根据选择的属性类型来显示对应的值列表
                if (propertyIndex == 0) {
                    // 温度
                    setupTemperaturePicker();
                } else if (propertyIndex == 1) {
                    // 湿度
                    setupHumidityPicker();
                }
            }
        });
    }

    /**
     * Loads the compare labels and values together. compareIndex then picks the compare string set
     * on the submitted property.
     */
    public final void setupComparePicker(NumberPicker picker) {
        if (picker == null) {
            return;
        }
        compareLabels = CommonUtils.getStringArray(R.array.linkage_condition_compare_show);
        compareValues = CommonUtils.getStringArray(R.array.linkage_condition_compare_value);
        picker.setDisplayedValues(compareLabels);
        picker.setMinValue(0);
        picker.setMaxValue(compareLabels.length - 1);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                compareIndex = newVal;
            }
        });
    }

    /**
     * Refills the shared valuePicker with the temperature list and resets its index. It returns
     * early if the air-monitor dialog has not yet assigned valuePicker.
     */
    public final void setupTemperaturePicker() {
        if (valuePicker == null) {
            return;
        }
        temperatureLabels = CommonUtils.getStringArray(R.array.linkage_condition_temperature_show);
        temperatureValues = CommonUtils.getStringArray(R.array.linkage_condition_temperature_value);
        // Displayed values are cleared before the range changes because NumberPicker indexes its
        // displayed array with the current range. Raising the maximum while a shorter list, such
        // as humidity, is still displayed would read past that array.
        valuePicker.setDisplayedValues(null);
        valuePicker.setMinValue(0);
        valuePicker.setMaxValue(temperatureLabels.length - 1);
        valuePicker.setDisplayedValues(temperatureLabels);
        valuePicker.setValue(0);
        // setValue does not trigger the change listener, so the index is reset here to match the
        // picker's position.
        temperatureValueIndex = 0;
        // The temperature list wraps around at its ends; the humidity list does not.
        valuePicker.setWrapSelectorWheel(true);
        valuePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        valuePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                temperatureValueIndex = newVal;
            }
        });
    }

    /**
     * Humidity counterpart of setupTemperaturePicker, used when the property picker moves to index
     * 1. It keeps the same clear, resize, then relabel order on the shared valuePicker.
     */
    public final void setupHumidityPicker() {
        if (valuePicker == null) {
            return;
        }
        humidityLabels = CommonUtils.getStringArray(R.array.linkage_condition_humidity_show);
        humidityValues = CommonUtils.getStringArray(R.array.linkage_condition_humidity_value);
        valuePicker.setDisplayedValues(null);
        valuePicker.setMinValue(0);
        valuePicker.setMaxValue(humidityLabels.length - 1);
        valuePicker.setDisplayedValues(humidityLabels);
        valuePicker.setValue(0);
        // Reset for the same reason as the temperature index: setValue(0) fires no listener.
        humidityValueIndex = 0;
        valuePicker.setWrapSelectorWheel(false);
        valuePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        valuePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                humidityValueIndex = newVal;
            }
        });
    }

    /**
     * INFRARED_SENSOR uses the infrared label and value arrays; every other sensor type gets the
     * general alarm arrays. type must be non-null because equals is called on it.
     */
    public final void setupAlarmPicker(NumberPicker picker, String type) {
        if (picker == null) {
            return;
        }
        if (type.equals("INFRARED_SENSOR")) {
            alarmLabels = CommonUtils.getStringArray(R.array.linkage_condition_infrared_show);
            alarmValues = CommonUtils.getStringArray(R.array.linkage_condition_infrared_value);
        } else {
            alarmLabels = CommonUtils.getStringArray(R.array.linkage_condition_alarm_show);
            alarmValues = CommonUtils.getStringArray(R.array.linkage_condition_alarm_value);
        }
        picker.setDisplayedValues(alarmLabels);
        picker.setMinValue(0);
        picker.setMaxValue(alarmLabels.length - 1);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                alarmIndex = newVal;
            }
        });
    }

    /**
     * Conditioner detail opens the single-device dialog with its POWER property. The loading
     * indicator shown here is hidden in both callbacks.
     */
    @SuppressLint("CheckResult")
    public final void loadAirConditionerDetail(long deviceId) {
        showLoading();
        NetworkUtil.getConditionerApi().getDeviceDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerDetail> response) {
                        // Loading is hidden before the status check, so it closes whichever branch
                        // follows.
                        hideLoading();
                        if (NetUtils.isDataSuccess(response)) {
                            showPropertyDialog(
                                    "WATER_AIR_CONDITIONER",
                                    response.getData().getWaterAirConditionerDO(),
                                    response.getData().getProperties()
                                            .getPOWER());
                        } else {
                            showToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * Floor heater detail opens the single-device dialog with its POWER property, under type
     * FLOOR_HEATER.
     */
    @SuppressLint("CheckResult")
    public final void loadFloorHeaterDetail(long deviceId) {
        showLoading();
        NetworkUtil.getHeatingApi().getDeviceDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HeatingDetail>>() {
                    @Override
                    public void accept(BaseResponse<HeatingDetail> response) {
                        hideLoading();
                        if (NetUtils.isDataSuccess(response)) {
                            LogUtils.a(response.toString());
                            showPropertyDialog("FLOOR_HEATER",
                                    response.getData().getFloorHeatingDO(),
                                    response.getData().getProperties()
                                            .getPOWER());
                        } else {
                            showToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * Environment devices arrive as two lists, merged with air monitors first and humiture sensors
     * second. Both lists must be non-null for the isEmpty checks. Row clicks then go through
     * loadEnvironmentDevice, which chooses by product id.
     */
    @SuppressLint("CheckResult")
    public final void loadEnvironmentDevices(long homeId) {
        NetworkUtil.getHomeApi().getEnvironmentDevices(homeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<EnvironmentDevices>>() {
                    @Override
                    public void accept(BaseResponse<EnvironmentDevices> response) {
                        if (NetUtils.isSuccess(response)) {
                            List<DevInfo> devices = new ArrayList<>();
                            List<DevInfo> airMonitors = response.getData().getAirMonitorList();
                            List<DevInfo> humitureSensors = response.getData().getHumiditySensorList();
                            if (!airMonitors.isEmpty()) {
                                devices.addAll(airMonitors);
                            }
                            if (!humitureSensors.isEmpty()) {
                                devices.addAll(humitureSensors);
                            }
                            updateDeviceListView(devices);
                        } else {
                            showToast("暂无此类型设备");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showRequestError();
                    }
                });
    }

    /**
     * Merges the door, gas, infrared and smoke sensor lists into one device list, in that order.
     * Because the kinds are mixed, loadSecurityDevice later tells them apart by product id.
     */
    @SuppressLint("CheckResult")
    public final void loadSecurityDevices(long homeId) {
        NetworkUtil.getHomeApi().getSecurityDevices(homeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SecurityDevices>>() {
                    @Override
                    public void accept(BaseResponse<SecurityDevices> response) {
                        if (NetUtils.isSuccess(response)) {
                            List<DevInfo> devices = new ArrayList<>();
                            List<DevInfo> door_sensor = response.getData()
                                    .getDoorSensorList();
                            List<DevInfo> gas_sensor = response.getData()
                                    .getGasSensorList();
                            List<DevInfo> infrared_sensor = response.getData()
                                    .getInfraredSensorList();
                            List<DevInfo> smoker_sensor = response.getData()
                                    .getSmokeSensorList();
                            if (!door_sensor.isEmpty()) {
                                devices.addAll(door_sensor);
                            }
                            if (!gas_sensor.isEmpty()) {
                                devices.addAll(gas_sensor);
                            }
                            if (!infrared_sensor.isEmpty()) {
                                devices.addAll(infrared_sensor);
                            }
                            if (!smoker_sensor.isEmpty()) {
                                devices.addAll(smoker_sensor);
                            }
                            updateDeviceListView(devices);
                        } else {
                            // A failed status shows the server's status text and leaves the
                            // current rows.
                            showToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showRequestError();
                    }
                });
    }

    /**
     * Dismisses the loading dialog and any bottom sheet so no dialog is left attached to the
     * finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Switch list, with the loading dialog shown for the request and dismissed in both callbacks.
     * A failed status clears the list.
     */
    @SuppressLint("CheckResult")
    public final void loadSwitchDevices(long homeId) {
        loadingDialog.show();
        NetworkUtil.getSwitchApi().getDevices(homeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isListSuccess(response)) {
                            updateDeviceListView(response.getData());
                        } else {
                            showToast("暂无此类型设备");
                            updateDeviceListView(Collections.emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showRequestError();
                    }
                });
    }

    /**
     * Socket detail lists its slots. The slot dialog lets the user pick one slot and a switch
     * value.
     */
    @SuppressLint("CheckResult")
    public final void loadSocketDetail(long deviceId) {
        showLoading();
        NetworkUtil.getSocketApi().getSocketDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SocketDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SocketDetailDO> response) {
                        hideLoading();
                        if (NetUtils.isDataSuccess(response)) {
                            showSocketSlotDialog(response.getData().getSocketSlotDetails());
                        } else {
                            showToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * Builds the base dialog with one device-picker entry per socket slot, in the order of
     * details. On confirm the slot at selectedDeviceIndex supplies the device id, sent with type
     * SOCKET, and its POWER property is set to the chosen switch value before submission.
     */
    public final void showSocketSlotDialog(List<SocketSlotDetail> details) {
        resetPickerIndexes();
        // build bottom sheet dialog
        View input = LayoutInflater.from(this)
                .inflate(R.layout.dialog_linkage_condition_base, null);
        TextView cancelTv = input.findViewById(R.id.tv_cancel);
        TextView confirmTv = input.findViewById(R.id.tv_confirm);
        NumberPicker devicePicker = input.findViewById(R.id.picker_name);
        NumberPicker switchPicker = input.findViewById(R.id.picker_switch);
        NumberPicker delayPicker = input.findViewById(R.id.picker_delay);
        // One picker entry per slot, using the slot's name, so the picker order matches the
        // details list that confirm indexes.
        List<String> names = new ArrayList<>(details.size());
        for (SocketSlotDetail detail : details) {
            names.add(detail.getSmartSocketSlot().getName());
        }
        deviceNames = names.toArray(new String[0]);
        setupDevicePicker(devicePicker);
        setupSwitchPicker(switchPicker);
        showBottomSheet(input, cancelTv);
        // The handler reads the picker indexes at click time, not when the dialog is built.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // details is captured by the click handler, so selectedDeviceIndex indexes the
                // same slot order the picker shows.
                SocketSlotDetail detail = details.get(selectedDeviceIndex);
                // 构建提交的设备
                CreateLinkageConditionDeviceDTO body = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(detail.getSmartSocketSlot().getId())
                        .device_type("SOCKET")
                        .build();
                LogUtils.a(body.toString());
                RequestBody submitBody = NetUtils.toRequestBody(body);
                // 构建联动属性
                detail.getProperties().getPOWER().setValue(switchValues[switchValueIndex]);
                // The slot's POWER object was given the chosen value just above and is sent as the
                // only property.
                List<DevProperty> properties = new ArrayList<>();
                properties.add(detail.getProperties().getPOWER());
                submitConditionDevice(submitBody, properties);
            }
        });
    }

    /**
     * Motor detail opens the single-device dialog with the ACTION property, whose value still
     * comes from the switch picker arrays.
     */
    @SuppressLint("CheckResult")
    public final void loadMotorDetail(long deviceId) {
        showLoading();
        NetworkUtil.getMotorApi().getMotorDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<MotorDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<MotorDetailDO> response) {
                        hideLoading();
                        if (NetUtils.isDataSuccess(response)) {
                            LogUtils.a(response.toString());
                            showPropertyDialog("MOTOR",
                                    response.getData().getSmartMotorDO(),
                                    response.getData().getProperties().getACTION());
                        } else {
                            showToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * Light detail opens the single-device dialog with its POWER property, under type LIGHT.
     */
    @SuppressLint("CheckResult")
    public final void loadLightDetail(long deviceId) {
        showLoading();
        NetworkUtil.getLightApi().getLightDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> response) {
                        hideLoading();
                        if (NetUtils.isDataSuccess(response)) {
                            LogUtils.a(response.toString());
                            showPropertyDialog("LIGHT",
                                    response.getData().getSmartLightDO(),
                                    response.getData().getProperties().getPOWER());
                        } else {
                            showToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * Switch detail lists buttons. An empty list shows a toast; otherwise each button becomes an
     * entry in the button dialog.
     */
    @SuppressLint("CheckResult")
    public final void loadSwitchDetail(long deviceId) {
        showLoading();
        NetworkUtil.getSwitchApi().getSwitchDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SwitchDetailDO> response) {
                        hideLoading();
                        if (NetUtils.isSuccess(response)) {
                            if (response.getData().getSwitchButtons().isEmpty()) {
                                // Toast text says every button of this switch is already bound to
                                // a light, so none can be configured.
                                showToast("该开关按键已全部绑定灯具，没有可配置按键");
                            } else {
                                showSwitchButtonDialog(response.getData().getSwitchButtons());
                            }
                        } else {
                            showToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * Same shape as the socket slot dialog, but the entries are switch buttons. Confirm submits
     * the chosen button's id with type SWITCH and its POWER property set to the selected switch
     * value.
     */
    public final void showSwitchButtonDialog(List<SwitchButtonsDetail> buttons) {
        resetPickerIndexes();
        // build bottom sheet dialog
        View input = LayoutInflater.from(this)
                .inflate(R.layout.dialog_linkage_condition_base, null);
        TextView cancelTv = input.findViewById(R.id.tv_cancel);
        TextView confirmTv = input.findViewById(R.id.tv_confirm);
        NumberPicker devicePicker = input.findViewById(R.id.picker_name);
        NumberPicker switchPicker = input.findViewById(R.id.picker_switch);
        List<String> names = new ArrayList<>(buttons.size());
        for (SwitchButtonsDetail detail : buttons) {
            names.add(detail.getSmartSwitchButtonDO().getName());
        }
        deviceNames = names.toArray(new String[0]);
        setupDevicePicker(devicePicker);
        setupSwitchPicker(switchPicker);
        showBottomSheet(input, cancelTv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchButtonsDetail detail = buttons.get(selectedDeviceIndex);
                // 构建提交的设备
                CreateLinkageConditionDeviceDTO body = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(detail.getSmartSwitchButtonDO().getId())
                        .device_type("SWITCH")
                        .build();
                LogUtils.a(body.toString());
                RequestBody submitBody = NetUtils.toRequestBody(body);
                // 构建联动属性
                detail.getProperties().getPOWER().setValue(switchValues[switchValueIndex]);
                // The chosen button's POWER object, now carrying the picked switch value, is the
                // single property sent.
                List<DevProperty> properties = new ArrayList<>();
                properties.add(detail.getProperties().getPOWER());
                submitConditionDevice(submitBody, properties);
            }
        });
    }

    /**
     * Single-device dialog shared by light, motor, conditioner and heater. Confirm sets the given
     * property to switchValues[switchValueIndex] and submits it with the passed device type and
     * devInfo's id.
     */
    public final void showPropertyDialog(String deviceType, DevInfo devInfo, final DevProperty property) {
        resetPickerIndexes();
        // build bottom sheet dialog
        View input = LayoutInflater.from(this)
                .inflate(R.layout.dialog_linkage_condition_base, null);
        TextView cancelTv = input.findViewById(R.id.tv_cancel);
        TextView confirmTv = input.findViewById(R.id.tv_confirm);
        NumberPicker devicePicker = input.findViewById(R.id.picker_name);
        NumberPicker switchPicker = input.findViewById(R.id.picker_switch);

        // One name only, so the device picker cannot move and selectedDeviceIndex is not read on
        // confirm.
        List<String> names = new ArrayList<>(1);
        names.add(devInfo.getName());
        deviceNames = names.toArray(new String[0]);
        setupDevicePicker(devicePicker);
        setupSwitchPicker(switchPicker);
        showBottomSheet(input, cancelTv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 构建提交的设备
                CreateLinkageConditionDeviceDTO body = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(devInfo.getId())
                        .device_type(deviceType)
                        .build();
                LogUtils.a(body.toString());
                RequestBody submitBody = NetUtils.toRequestBody(body);
                // 构建联动属性
                property.setValue(switchValues[switchValueIndex]);
                List<DevProperty> properties = new ArrayList<>();
                properties.add(property);
                // Plain path: a compare is added only if the selected device's product id is 6F90
                // or 6FA0.
                submitConditionDevice(submitBody, properties);
            }
        });
    }

    /**
     * 空气监测设备详情
     */
    @SuppressLint("CheckResult")
    public final void loadAirMonitorDetail(long deviceId) {
        // Air monitor detail request. The loading indicator shown here is hidden in both
        // callbacks.
        showLoading();
        NetworkUtil.getAirMonitorApi().getAirMonitorDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirMonitorDetail>>() {
                    @Override
                    public void accept(BaseResponse<AirMonitorDetail> response) {
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * 温湿度条件选择
     */
    public final void showAirMonitorDialog(String deviceType, DevInfo devInfo, HumitureProperties property) {
        // Temperature and humidity condition dialog with property, compare and value pickers.
        // Indexes are reset first so the temperature list loaded into valuePicker lines up with
        // property index 0.
        resetPickerIndexes();
        // build bottom sheet dialog
        View input = LayoutInflater.from(this)
                .inflate(R.layout.dialog_linkage_condition_airmonitor, null);
        TextView cancelTv = input.findViewById(R.id.tv_cancel);
        TextView confirmTv = input.findViewById(R.id.tv_confirm);
        NumberPicker propertyPicker = input.findViewById(R.id.picker_property);
        NumberPicker comparePicker = input.findViewById(R.id.picker_compare);
        // Assigned before setupTemperaturePicker, which returns early when this field is null, and
        // kept so the property picker listener can refill it later.
        valuePicker = input.findViewById(R.id.picker_value);
        setupHumiturePropertyPicker(propertyPicker);
        setupComparePicker(comparePicker);
        // The first value list is temperature, matching the property picker's starting index 0.
        setupTemperaturePicker();
        showBottomSheet(input, cancelTv);
        // Reads propertyIndex, compareIndex and the matching value index at click time.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 构建提交的设备
                CreateLinkageConditionDeviceDTO body = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(devInfo.getId())
                        .device_type(deviceType)
                        .build();
                LogUtils.a(body.toString());
                RequestBody submitBody = NetUtils.toRequestBody(body);
                // 构建联动属性
                DevProperty temperature = property.getTEMPERATURE();
                DevProperty humidity = property.getHUMIDITY();
                List<DevProperty> properties = new ArrayList<>();
                // Only the chosen property is sent. Example: property index 1, humidity index 3
                // and compare index 0 send HUMIDITY with humidityValues[3] and compareValues[0]. A
                // property index other than 0 or 1 sends an empty list.
                if (propertyIndex == 0) {
                    temperature.setValue(temperatureValues[temperatureValueIndex]);
                    temperature.setCompare(compareValues[compareIndex]);
                    properties.add(temperature);
                } else if (propertyIndex == 1) {
                    humidity.setValue(humidityValues[humidityValueIndex]);
                    humidity.setCompare(compareValues[compareIndex]);
                    properties.add(humidity);
                }
                // Uses the with-compare path so the compare string set above reaches the server.
                submitConditionDeviceWithoutCheck(submitBody, properties);
            }
        });
    }

    /**
     * 门磁传感器
     */
    @SuppressLint("CheckResult")
    public final void loadDoorSensorDetail(long deviceId) {
        // Door sensor detail opens the sensor dialog with its ALARM property under type
        // DOOR_SENSOR.
        showLoading();
        NetworkUtil.getDoorSensorApi().getSensorDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<DoorSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<DoorSensorDO> response) {
                        hideLoading();
                        if (NetUtils.isDataSuccess(response)) {
                            DevInfo doorSensor = response.getData().getDevInfo();
                            DevProperty doorSensorProperty = response.getData()
                                    .getProperties().getALARM();
                            showSensorDialog("DOOR_SENSOR",
                                    doorSensor, doorSensorProperty);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * 燃气传感器
     */
    @SuppressLint("CheckResult")
    public final void loadGasSensorDetail(long deviceId) {
        // Gas sensor detail opens the sensor dialog with its ALARM property under type GAS_SENSOR.
        showLoading();
        NetworkUtil.getGasSensorApi().getSensorDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<GasSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<GasSensorDO> response) {
                        hideLoading();
                        if (NetUtils.isDataSuccess(response)) {
                            DevInfo gasSensor = response.getData().getDevInfo();
                            DevProperty gasSensorProperty = response.getData()
                                    .getProperties().getALARM();
                            showSensorDialog("GAS_SENSOR",
                                    gasSensor, gasSensorProperty);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * 温湿度传感器
     */
    @SuppressLint("CheckResult")
    public final void loadHumitureSensorDetail(long deviceId) {
        // Humiture sensor detail passes its temperature and humidity properties to the air-monitor
        // dialog under type HUMIDITY_SENSOR.
        showLoading();
        NetworkUtil.getHumitureSensorApi().getSensorDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HumitureSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<HumitureSensorDO> response) {
                        hideLoading();
                        if (NetUtils.isDataSuccess(response)) {
                            DevInfo humitureSensor = response.getData().getDevInfo();
                            HumitureProperties property = response.getData()
                                    .getProperties();
                            showAirMonitorDialog("HUMIDITY_SENSOR",
                                    humitureSensor, property);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * 红外传感器
     */
    @SuppressLint("CheckResult")
    public final void loadInfraredSensorDetail(long deviceId) {
        // Infrared detail opens the sensor dialog as INFRARED_SENSOR, which makes setupAlarmPicker
        // load the infrared arrays. addConditionProperties later derives a compare from the chosen
        // value.
        showLoading();
        NetworkUtil.getInfraredSensorApi().getSensorDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InfraredSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<InfraredSensorDO> response) {
                        hideLoading();
                        if (NetUtils.isDataSuccess(response)) {
                            DevInfo infraredSensor = response.getData().getDevInfo();
                            DevProperty gasSensorProperty = response.getData()
                                    .getProperties().getALARM();
                            showSensorDialog("INFRARED_SENSOR",
                                    infraredSensor, gasSensorProperty);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * 烟雾传感器
     */
    @SuppressLint("CheckResult")
    public final void loadSmokeSensorDetail(long deviceId) {
        // Smoke sensor detail opens the sensor dialog with its ALARM property under type
        // SMOKE_SENSOR.
        showLoading();
        NetworkUtil.getSmokeSensorApi().getSensorDetail(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SmokeSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<SmokeSensorDO> response) {
                        hideLoading();
                        if (NetUtils.isDataSuccess(response)) {
                            DevInfo smokeSensor = response.getData().getDevInfo();
                            DevProperty smokeSensorProperty = response.getData()
                                    .getProperties().getALARM();
                            showSensorDialog("SMOKE_SENSOR",
                                    smokeSensor, smokeSensorProperty);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideLoading();
                        showRequestError();
                    }
                });
    }

    /**
     * Single-device sensor dialog with a one-name device picker and an alarm picker whose arrays
     * depend on deviceType. Confirm sets the property to alarmValues[alarmIndex] and submits it
     * through the plain path.
     */
    public final void showSensorDialog(String deviceType, DevInfo devInfo, final DevProperty property) {
        resetPickerIndexes();
        // build bottom sheet dialog
        View input = LayoutInflater.from(this)
                .inflate(R.layout.dialog_linkage_condition_base_sensor, null);
        TextView cancelTv = input.findViewById(R.id.tv_cancel);
        TextView confirmTv = input.findViewById(R.id.tv_confirm);
        NumberPicker devicePicker = input.findViewById(R.id.picker_name);
        NumberPicker alarmPicker = input.findViewById(R.id.picker_alarm);
        List<String> names = new ArrayList<>(1);
        names.add(devInfo.getName());
        deviceNames = names.toArray(new String[0]);
        setupDevicePicker(devicePicker);
        // deviceType decides which alarm arrays the picker shows and which values alarmValues then
        // holds.
        setupAlarmPicker(alarmPicker, deviceType);
        showBottomSheet(input, cancelTv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 构建提交的设备
                CreateLinkageConditionDeviceDTO body = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(devInfo.getId())
                        .device_type(deviceType)
                        .build();
                LogUtils.a(body.toString());
                RequestBody submitBody = NetUtils.toRequestBody(body);
                // 构建联动属性
                property.setValue(alarmValues[alarmIndex]);
                List<DevProperty> properties = new ArrayList<>();
                properties.add(property);
                // For 6F90 and 6FA0 devices the compare is derived in addConditionProperties from
                // the value set here.
                submitConditionDevice(submitBody, properties);
            }
        });
    }

    /**
     * 按产品型号区分安防传感器
     */
    public final void loadSecurityDevice(DevInfo devInfo) {
        // Routes a security device by product id: 5F90 to the door sensor detail, 3F10 to gas,
        // 4F90 to smoke, and 6F90 or 6FA0 to infrared. Any other id starts no request.
        LogUtils.a(devInfo.toString());
        if ("5F90".equals(devInfo.getProduct_id())) {
            loadDoorSensorDetail(devInfo.getId());
        } else if (!"6F90".equals(devInfo.getProduct_id()) && !"6FA0".equals(devInfo.getProduct_id())) {
            if ("3F10".equals(devInfo.getProduct_id())) {
                loadGasSensorDetail(devInfo.getId());
            } else if ("4F90".equals(devInfo.getProduct_id())) {
                loadSmokeSensorDetail(devInfo.getId());
            }
        } else {
            loadInfraredSensorDetail(devInfo.getId());
        }
    }

    public final void loadEnvironmentDevice(DevInfo devInfo) {
        // Routes an environment device by exact product id match to the humiture detail or the air
        // monitor detail. Other ids start no request.
        if ("vtA4pDd6PLUZzXgZ".equals(devInfo.getProduct_id())) {
            loadHumitureSensorDetail(devInfo.getId());
        } else if ("暂无".equals(devInfo.getProduct_id())) {
            loadAirMonitorDetail(devInfo.getId());
        }
    }

    /**
     * These static helpers let the consumer classes in this package show toasts and request errors
     * through the activity instance they hold.
     */
    public static void showNoDeviceTypeToast(DeviceConditionSelectActivity activity, String message) {
        activity.showToast(message);
    }

    /**
     * Called by ConditionErrorConsumer.
     */
    public static void showConditionError(DeviceConditionSelectActivity activity) {
        activity.showRequestError();
    }

    /**
     * Called by OtherDevicesResponseConsumer with the response status.
     */
    public static void showOtherDevicesErrorToast(DeviceConditionSelectActivity activity, String message) {
        activity.showToast(message);
    }

    /**
     * Called by OtherDevicesErrorConsumer.
     */
    public static void showOtherDevicesError(DeviceConditionSelectActivity activity) {
        activity.showRequestError();
    }
}
