/*
 * Lets the user pick one device in the current house and one state or reading of it, then saves
 * that as a condition of the linkage whose id comes in the launching intent. Tapping a type in the
 * grid requests that type's devices, and the reply replaces deviceLists. Tapping a device fetches
 * its detail, chosen by curDeviceType, and opens a bottom-sheet dialog of NumberPickers whose
 * listeners write the shared position fields. The confirm handler turns those positions into
 * property values and first posts the condition device. It then posts the properties under the id
 * the server returns, and the activity finishes only after that second request succeeds.
 */
package com.mimevo.app.android.feature.device.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.mimevo.app.android.bean.device.OtherDevices;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Selection state lives in fields because asynchronous callbacks and click listeners read it later
 * rather than receiving it as arguments: the chosen type, the tapped device, the picker arrays and
 * the picker positions.
 */
public class DeviceLinkageConditionSelectActivity extends BaseActivity {
    /**
     * Intent key for the linkage id. initData reads it with a default of 0 when the extra is
     * absent.
     */
    public static final String EXTRA_LINKAGE_ID = "extra_linkage_id";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_type_title)
    public TextView tvTypeTitle;
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.rv_device)
    public RecyclerView rvDevice;

    /**
     * Id of the linkage being edited. Every CreateLinkageConditionDeviceDTO built by a confirm
     * handler carries it.
     */
    private long linkageId;
    /**
     * Built once from two string-array resources. Type-grid clicks index into it by adapter
     * position, so its order must match what the type adapter was given.
     */
    private List<DeviceType> typeList;
    /**
     * Devices currently shown in the device list. setDeviceListAdapter replaces it and
     * getDeviceDetail indexes it by the tapped row, so the field and the adapter must hold the
     * same list.
     */
    private List<DevInfo> deviceLists;
    /**
     * Type last tapped in the grid. It stays null until the first type click, and getDeviceDetail
     * dispatches on it.
     */
    private DeviceType curDeviceType;
    /**
     * Device last tapped, set in getDeviceDetail. joinLinkageConditionDeviceProperties reads it
     * again after two network round trips to choose the infrared path by product id.
     */
    private DevInfo curDevInfo;

    /**
     * Each ...ShowNumbers array holds the labels a picker shows, and the matching ...ValueNumbers
     * array holds the strings sent to the server. Both come from parallel string-array resources,
     * so entry i of one labels entry i of the other. The name and humiture-property pickers have
     * no value array because their index is used directly.
     */
    private String[] humiturePropertyShowNumbers;
    /**
     * Rebuilt for each dialog in the same order as the list that the confirm handler indexes with
     * namePosition.
     */
    private String[] nameShowNumbers;
    private String[] switchShowNumbers;
    private String[] tempatureShowNumbers;
    private String[] humidityShowNumbers;
    private String[] pm25ShowNumbers;
    private String[] alarmShowNumbers;
    private String[] alarmValueNumbers;
    private String[] switchValueNumbers;
    private String[] tempatureValueNumbers;
    private String[] humidityValueNumbers;
    private String[] pm25ValueNumbers;
    private String[] compareShowNumbers;
    private String[] compareValueNumbers;

    /**
     * Current index of each picker, written only by that picker's OnValueChangeListener and read
     * when confirm is pressed. These are indexes, not values, and they become values through the
     * matching ...ValueNumbers array.
     */
    private int humiturePropertyPosition;
    private int namePosition;
    private int switchPosition;
    private int tempaturePosition;
    private int humidityPosition;
    private int pm25Position;
    private int alarmPosition;
    private int comparePosition;

    /**
     * Kept as a field because the property picker's listener refills it after the humiture dialog
     * has been built.
     */
    private NumberPicker valuePicker;
    /**
     * Latest property dialog. Each detail dialog replaces it, the cancel text cancels it and
     * onDestroy dismisses it.
     */
    private BottomSheetDialog devPropertyDialog;

    /**
     * Launch helper. The caller supplies the linkage id that every condition created here is
     * attached to.
     */
    public static void actionStart(Context context, long linkageId) {
        Intent intent = new Intent(context, DeviceLinkageConditionSelectActivity.class);
        intent.putExtra(EXTRA_LINKAGE_ID, linkageId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_linkage_condition_select;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_device;
    }

    @Override
    public void initData() {
        // A missing extra yields 0, and that 0 is then sent as the linkage id.
        linkageId = getIntent().getLongExtra(EXTRA_LINKAGE_ID, 0);
        // Builds the type list from resources and hands it straight to rvType's adapter, so that
        // adapter must already be attached when this runs.
        setDeviceTypeData();
        // Starts empty until a type is chosen. setDeviceListAdapter replaces it on each fetch.
        deviceLists = new ArrayList<>();
    }

    @Override
    public void initView() {
        // Created here because several list and detail loaders use loadingDialog, and onDestroy
        // dismisses it without a null check.
        loadingDialog = new LoadingDialog(this);
        setupDeviceTypeRecycler();
        setupDeviceListRecycler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog and any open property sheet so that neither stays attached
        // to the destroyed window.
        loadingDialog.dismiss();
        if (null != devPropertyDialog) devPropertyDialog.dismiss();
    }

    /**
     * First step of saving a condition. It posts the condition device, and on a reply with data it
     * passes the server-assigned id plus the already-filled properties to
     * joinLinkageConditionDeviceProperties. A reply without data shows its status as a toast, and
     * a failed request shows the network error. In both of those cases the property sheet stays
     * open and the activity does not finish.
     */
    @SuppressLint("CheckResult")
    private void addLinkageConditionDevice(RequestBody requestBody, final List<DevProperty> properties) {
        // When CommonUtils.isNormalClick() returns false the request is dropped without any toast.
        if (!CommonUtils.isNormalClick()) return;
        NetworkUtil.getLinkageApi().addCondition(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LinkageConditionDevice>>() {
                    @Override
                    public void accept(BaseResponse<LinkageConditionDevice> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            LinkageConditionDevice concditionDevice = response.getData();
                            // The confirm handler already set the values on these properties, so
                            // only the new condition device id is still needed.
                            joinLinkageConditionDeviceProperties(concditionDevice.getId(), properties);
                        } else {
                            showShortToast(response.getStatus());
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
     * Same two-step save as addLinkageConditionDevice, but it hands off to the humiture variant.
     * That variant sends each property's own compare value instead of deriving one from the value.
     */
    @SuppressLint("CheckResult")
    private void addLinkageConditionHumitureDevice(RequestBody requestBody, final List<DevProperty> properties) {
        if (!CommonUtils.isNormalClick()) return;
        NetworkUtil.getLinkageApi().addCondition(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LinkageConditionDevice>>() {
                    @Override
                    public void accept(BaseResponse<LinkageConditionDevice> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            LinkageConditionDevice concditionDevice = response.getData();
                            joinLinkageConditionHumitureDeviceProperties(concditionDevice.getId(), properties);
                        } else {
                            showShortToast(response.getStatus());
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
     * Second and last step. It posts the whole property list and closes the activity only when
     * NetUtils.isHttpSuccess accepts the reply. It has no click guard of its own, since the guard
     * sits in the first step.
     */
    @SuppressLint("CheckResult")
    private void addLinkageConditionDeviceConditionProperties(RequestBody requestBody) {
        NetworkUtil.getLinkageApi().addConditionProperty(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            finish();
                        } else {
                            showShortToast(response.getStatus());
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
     * Routes a tap in the device list to the detail request for the current type, matching type
     * strings case-insensitively. SECURITY and ENVIRONMENT pass the whole DevInfo because their
     * request depends on its product id, and the other types pass only the id. An unmatched type
     * shows a toast.
     */
    private void getDeviceDetail(int position, DeviceType deviceType) {
        // Stored before any request so that joinLinkageConditionDeviceProperties can later check
        // this device's product id.
        curDevInfo = deviceLists.get(position);
        if (deviceType.getType().equalsIgnoreCase("SWITCH")) {
            getSwitchDetail(curDevInfo.getId());
        } else if (deviceType.getType().equalsIgnoreCase("MOTOR")) {
            getMotorDetail(curDevInfo.getId());
        } else if (deviceType.getType().equalsIgnoreCase("SOCKET")) {
            getSocketDetail(curDevInfo.getId());
        } else if (deviceType.getType().equalsIgnoreCase("LIGHT")) {
            getLightDetail(curDevInfo.getId());
        } else if (deviceType.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            getWaterConditionerDetail(curDevInfo.getId());
        } else if (deviceType.getType().equalsIgnoreCase("FLOOR_HEATER")) {
            getWaterHeatingDetail(curDevInfo.getId());
        } else if ("SECURITY".equalsIgnoreCase(deviceType.getType())) {
            getSecuritySensorDetail(curDevInfo);
        } else if ("ENVIRONMENT".equalsIgnoreCase(deviceType.getType())) {
            getEnvironmentDetail(curDevInfo);
        } else {
            showShortToast("此设备无法选择");
        }
    }

    /**
     * Fetches a switch's buttons. Only the buttons the server returns can become conditions, and
     * an empty list shows a toast instead of opening an empty picker.
     */
    @SuppressLint("CheckResult")
    private void getSwitchDetail(long id) {
        showLoading();
        NetworkUtil.getSmartSwitchApi().getSwitchNormalDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SwitchDetailDO> response) {
                        dismissLoading();
                        if (NetUtils.isHttpSuccess(response)) {
                            List<SwitchButtonsDetail> detailList = response.getData().getSwitchButtons();
                            if (detailList.isEmpty()) {
                                showShortToast("该开关按键已全部绑定灯具，没有可配置按键");
                            } else {
                                showSwitchConditionDialog(detailList);
                            }
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });
    }

    /**
     * Builds the switch dialog from one name entry per returned button, in detailList order, plus
     * the power picker. On confirm the chosen button's own id becomes the condition device id. Its
     * POWER property receives the value paired with the picked power label.
     */
    private void showSwitchConditionDialog(final List<SwitchButtonsDetail> detailList) {
        initPosition();
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPicker = contentView.findViewById(R.id.picker_switch);
        List<String> names = new ArrayList<>(detailList.size());
        for (SwitchButtonsDetail detail : detailList) {
            names.add(detail.getSmartSwitchButtonDO().getName());
        }
        // Array order equals detailList order, which is what lets namePosition index detailList on
        // confirm.
        nameShowNumbers = names.toArray(new String[0]);
        setupNamePickerView(namePicker);
        setupSwitchPickerView(switchPicker);

        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // namePosition stays 0 unless the user scrolled the name picker, so an untouched
                // picker selects the first button.
                SwitchButtonsDetail detail = detailList.get(namePosition);
                final CreateLinkageConditionDeviceDTO dto = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(detail.getSmartSwitchButtonDO().getId())
                        .device_type("SWITCH")
                        .build();
                LogUtils.a(dto.toString());
                // The body is built from the DTO alone, which carries linkage id, device id and
                // type. The property value is set separately and travels in the second request.
                RequestBody requestBody = NetUtils.getRequestBodyByDTO(dto);
                // Example: with the power picker at index 1, the string at index 1 of
                // scene_device_power_value is written into this button's POWER property object.
                detail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition] );
                List<DevProperty> properties = new ArrayList<>();
                properties.add(detail.getProperties().getPOWER());
                addLinkageConditionDevice(requestBody, properties);
            }
        });
    }

    /**
     * All picker positions are reset here.
     */
    private void initPosition() {
        // Each new dialog's pickers start at value 0, and their listeners fire only on a change.
        // Without this reset, a position left from an earlier dialog would pick the wrong entry or
        // index past a shorter array.
        namePosition = 0;
        switchPosition = 0;
        alarmPosition = 0;
        comparePosition = 0;
        humiturePropertyPosition = 0;
        tempaturePosition = 0;
        humidityPosition = 0;
        pm25Position = 0;
    }

    /**
     * Replaces devPropertyDialog with a new bottom sheet holding contentView, shows it, and wires
     * the cancel text to close it. Callers attach the confirm listener after this returns, which
     * still works because clicks are only handled later on the main thread.
     */
    private void setCancelBtnAndShowPropertyDialog(View contentView, TextView tvCancel) {
        devPropertyDialog = new BottomSheetDialog(this);
        devPropertyDialog.setContentView(contentView);
        devPropertyDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet without saving. No request has been sent for this selection
                // yet.
                devPropertyDialog.cancel();
            }
        });
    }

    /**
     * Turns the filled properties into CreateLinkageConditionDevicePropertyDTOs under the new
     * condition device id and sends them in one request. Every caller passes a one-element list.
     * For the product ids that getSecuritySensorDetail routes to the infrared request, only the
     * first property is sent, with a derived compare flag. Every other product sends each property
     * without a compare field.
     */
    private void joinLinkageConditionDeviceProperties(long deviceId, List<DevProperty> devProperties) {
        List<CreateLinkageConditionDevicePropertyDTO> propertyDTOList = new ArrayList<>(devProperties.size());
        // Infrared sensors send only the first property, with a compare flag derived from its value
        if ("6F90".equals(curDevInfo.getProduct_id()) || "6FA0".equals(curDevInfo.getProduct_id())) {
            String compare;
            // Example: value "2" gives compare "1", while "0" or "1" gives "0". Integer.parseInt
            // throws NumberFormatException if the value taken from the infrared value array is not
            // a decimal integer.
            if (Integer.parseInt(devProperties.get(0).getValue()) > 1) {
                compare = "1";
            } else {
                compare = "0";
            }
            propertyDTOList.add(new CreateLinkageConditionDevicePropertyDTO.Builder()
                    .linkage_condition_device_id(deviceId)
                    .property_id(devProperties.get(0).getId())
                    .value(devProperties.get(0).getValue())
                    .compare(compare)
                    .build());
        } else {
            for (int i = 0, size = devProperties.size(); i < size; i++) {
                propertyDTOList.add(new CreateLinkageConditionDevicePropertyDTO.Builder()
                        .linkage_condition_device_id(deviceId)
                        .property_id(devProperties.get(i).getId())
                        .value(devProperties.get(i).getValue())
                        .build());
            }
        }
        LogUtils.a("添加属性propertyDTOList：" + propertyDTOList.toString());
        // The activity finishes only when the reply to this request is accepted.
        addLinkageConditionDeviceConditionProperties(NetUtils.getRequestBodyByDTO(propertyDTOList));
    }

    /**
     * Humiture variant. It copies id, value and compare from each property, where
     * showHumiditySensorDialog's confirm handler set compare from the compare picker.
     */
    private void joinLinkageConditionHumitureDeviceProperties(long deviceId, List<DevProperty> devProperties) {
        List<CreateLinkageConditionDevicePropertyDTO> propertyDTOList = new ArrayList<>(devProperties.size());
        for (int i = 0, size = devProperties.size(); i < size; i++) {
            propertyDTOList.add(new CreateLinkageConditionDevicePropertyDTO.Builder()
                    .linkage_condition_device_id(deviceId)
                    .property_id(devProperties.get(i).getId())
                    .value(devProperties.get(i).getValue())
                    .compare(devProperties.get(i).getCompare())
                    .build());
        }
        LogUtils.a(propertyDTOList.toString());
        addLinkageConditionDeviceConditionProperties(NetUtils.getRequestBodyByDTO(propertyDTOList));
    }

    /**
     * Fetches motor detail and offers its ACTION property through the shared single-device dialog.
     * The action value therefore comes from the power value array, sent with device type MOTOR.
     */
    @SuppressLint("CheckResult")
    private void getMotorDetail(long id) {
        showLoading();
        NetworkUtil.getSmartMotorApi().getMotorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<MotorDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<MotorDetailDO> response) {
                        dismissLoading();
                        if (NetUtils.isDataNotNull(response)) {
                            LogUtils.a(response.toString());
                            showBaseConditionDialog("MOTOR", response.getData().getSmartMotorDO(), response.getData().getProperties().getACTION());
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });
    }

    /**
     * Fetches the socket's slots. As with switch buttons, each slot is offered by name, and the
     * chosen slot's own id becomes the condition device.
     */
    @SuppressLint("CheckResult")
    private void getSocketDetail(long id) {
        showLoading();
        NetworkUtil.getSmartSocketApi().getSocketDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SocketDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SocketDetailDO> response) {
                        dismissLoading();
                        if (NetUtils.isDataNotNull(response)) {
                            List<SocketSlotDetail> detailList = response.getData().getSocketSlotDetails();
                            showSocketActionDialog(detailList);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });
    }

    /**
     * Same layout and confirm flow as the switch dialog, but over socket slots and with device
     * type SOCKET.
     */
    private void showSocketActionDialog(final List<SocketSlotDetail> detailList) {
        initPosition();
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPicker = contentView.findViewById(R.id.picker_switch);
        NumberPicker delayPicker = contentView.findViewById(R.id.picker_delay);
        List<String> names = new ArrayList<>(detailList.size());
        for (SocketSlotDetail detail : detailList) {
            names.add(detail.getSmartSocketSlot().getName());
        }
        nameShowNumbers = names.toArray(new String[0]);
        setupNamePickerView(namePicker);
        setupSwitchPickerView(switchPicker);

        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index chosen by the name picker, which is 0 when the picker was never moved.
                SocketSlotDetail socketSlotDetail = detailList.get(namePosition);
                final CreateLinkageConditionDeviceDTO dto = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(socketSlotDetail.getSmartSocketSlot().getId())
                        .device_type("SOCKET")
                        .build();
                LogUtils.a(dto.toString());
                RequestBody requestBody = NetUtils.getRequestBodyByDTO(dto);
                // The power index maps through switchValueNumbers, exactly as for switch buttons.
                socketSlotDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition] );
                List<DevProperty> properties = new ArrayList<>();
                properties.add(socketSlotDetail.getProperties().getPOWER());
                addLinkageConditionDevice(requestBody, properties);
            }
        });
    }

    /**
     * Fetches light detail and offers its POWER property in the single-device dialog as LIGHT.
     */
    @SuppressLint("CheckResult")
    private void getLightDetail(long id) {
        showLoading();
        NetworkUtil.getSmartLightApi().getLightDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> response) {
                        dismissLoading();
                        if (NetUtils.isDataNotNull(response)) {
                            LogUtils.a(response.toString());
                            showBaseConditionDialog("LIGHT", response.getData().getSmartLightDO(), response.getData().getProperties().getPOWER());
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });
    }

    /**
     * Floor heater: the detail comes from the water-heating API, and its POWER property is offered
     * with device type FLOOR_HEATER.
     */
    @SuppressLint("CheckResult")
    private void getWaterHeatingDetail(long id) {
        showLoading();
        NetworkUtil.getWaterHeatingApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HeatingDetail>>() {
                    @Override
                    public void accept(BaseResponse<HeatingDetail> response) {
                        dismissLoading();
                        if (NetUtils.isDataNotNull(response)) {
                            LogUtils.a(response.toString());
                            showBaseConditionDialog("FLOOR_HEATER", response.getData().getFloorHeatingDO(), response.getData().getProperties().getPOWER());
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });
    }


    private void getOtherDetail(DevInfo devInfo) {
    }

    /**
     * Water air conditioner: same pattern, using the DO's DevInfo and POWER property with type
     * WATER_AIR_CONDITIONER.
     */
    @SuppressLint("CheckResult")
    private void getWaterConditionerDetail(long id) {
        showLoading();
        NetworkUtil.getWaterConditionerApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerDetail> response) {
                        dismissLoading();
                        if (NetUtils.isDataNotNull(response)) {
                            showBaseConditionDialog("WATER_AIR_CONDITIONER", response.getData().getWaterAirConditionerDO(), response.getData().getProperties().getPOWER());
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });
    }

    /**
     * Single-device dialog shared by motor, light, floor heater and water air conditioner. The
     * name picker holds just the one device name, so the confirm handler ignores namePosition.
     * Confirm posts the device itself under the given type, with the property set from the power
     * value array.
     */
    private void showBaseConditionDialog(final String deviceType, final DevInfo devInfo, final DevProperty property) {
        initPosition();
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPicker = contentView.findViewById(R.id.picker_switch);
        List<String> names = new ArrayList<>(1);
        names.add(devInfo.getName());
        nameShowNumbers = names.toArray(new String[0]);
        setupNamePickerView(namePicker);
        setupSwitchPickerView(switchPicker);

        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CreateLinkageConditionDeviceDTO dto = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(devInfo.getId())
                        .device_type(deviceType)
                        .build();
                LogUtils.a(dto.toString());
                RequestBody requestBody = NetUtils.getRequestBodyByDTO(dto);
                // switchValueNumbers was loaded by setupSwitchPickerView just above. The value
                // array must be at least as long as the label array that sets the picker's range.
                property.setValue(switchValueNumbers[switchPosition]);
                List<DevProperty> properties = new ArrayList<>();
                properties.add(property);
                addLinkageConditionDevice(requestBody, properties);
            }
        });
    }

    /**
     * Chooses the sensor detail request by product id. A product id outside these branches leads
     * to no request and no message.
     */
    private void getSecuritySensorDetail(DevInfo curDevInfo) {
        LogUtils.a(curDevInfo.toString());
        if ("5F90".equals(curDevInfo.getProduct_id())) {
            getDoorSensorDetail(curDevInfo.getId());
        } else if ("6F90".equals(curDevInfo.getProduct_id()) || "6FA0".equals(curDevInfo.getProduct_id())) {
            getInfraredSensorDetail(curDevInfo.getId());
        } else if ("3F10".equals(curDevInfo.getProduct_id())) {
            getGasSensorDetail(curDevInfo.getId());
        } else if ("4F90".equals(curDevInfo.getProduct_id())) {
            getSmokeSensorDetail(curDevInfo.getId());
        }
    }

    /**
     * Door sensor detail, offered through the alarm dialog with its ALARM property. A reply
     * rejected by isDataNotNull only dismisses the loading indicator.
     */
    @SuppressLint("CheckResult")
    private void getDoorSensorDetail(long id) {
        showLoading();
        NetworkUtil.getDoorSensorApi().getSensorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<DoorSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<DoorSensorDO> response) {
                        dismissLoading();
                        if (NetUtils.isDataNotNull(response)) {
                            showBaseSensorDialog("DOOR_SENSOR", response.getData().getDevInfo(), response.getData().getProperties().getALARM());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });
    }

    /**
     * Same as the door sensor but typed INFRARED_SENSOR. That type makes setupAlarmPickerView load
     * the infrared arrays, and the product-id check in joinLinkageConditionDeviceProperties
     * derives a compare flag.
     */
    @SuppressLint("CheckResult")
    private void getInfraredSensorDetail(long id) {
        showLoading();
        NetworkUtil.getInfraredSensorApi().getSensorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InfraredSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<InfraredSensorDO> response) {
                        dismissLoading();
                        if (NetUtils.isDataNotNull(response)) {
                            showBaseSensorDialog("INFRARED_SENSOR", response.getData().getDevInfo(), response.getData().getProperties().getALARM());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });
    }

    /**
     * Gas sensor detail, sent as GAS_SENSOR and using the general alarm arrays.
     */
    @SuppressLint("CheckResult")
    private void getGasSensorDetail(long id) {
        showLoading();
        NetworkUtil.getGasSensorApi().getSensorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<GasSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<GasSensorDO> response) {
                        dismissLoading();
                        if (NetUtils.isDataNotNull(response)) {
                            showBaseSensorDialog("GAS_SENSOR", response.getData().getDevInfo(), response.getData().getProperties().getALARM());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });
    }

    /**
     * Smoke sensor detail, sent as SMOKE_SENSOR and using the general alarm arrays.
     */
    @SuppressLint("CheckResult")
    private void getSmokeSensorDetail(long id) {
        showLoading();
        NetworkUtil.getSmokeSensorApi().getSensorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SmokeSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<SmokeSensorDO> response) {
                        dismissLoading();
                        if (NetUtils.isDataNotNull(response)) {
                            showBaseSensorDialog("SMOKE_SENSOR", response.getData().getDevInfo(), response.getData().getProperties().getALARM());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });
    }

    /**
     * Alarm dialog for security sensors, with its own layout holding a name picker and an alarm
     * picker whose arrays depend on deviceType. On confirm the ALARM property receives the value
     * paired with the chosen alarm label. The sensor itself becomes the condition device.
     */
    private void showBaseSensorDialog(final String deviceType, final DevInfo devInfo, final DevProperty property) {
        initPosition();
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base_sensor, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = contentView.findViewById(R.id.picker_name);
        NumberPicker alarmPicker = contentView.findViewById(R.id.picker_alarm);
        List<String> names = new ArrayList<>(1);
        names.add(devInfo.getName());
        nameShowNumbers = names.toArray(new String[0]);
        setupNamePickerView(namePicker);
        setupAlarmPickerView(alarmPicker, deviceType);

        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CreateLinkageConditionDeviceDTO dto = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(devInfo.getId())
                        .device_type(deviceType)
                        .build();
                LogUtils.a(dto.toString());
                RequestBody requestBody = NetUtils.getRequestBodyByDTO(dto);
                // alarmValueNumbers was loaded for this deviceType just above, so for
                // INFRARED_SENSOR this reads the infrared value array.
                property.setValue(alarmValueNumbers[alarmPosition] );
                List<DevProperty> properties = new ArrayList<>();
                properties.add(property);
                addLinkageConditionDevice(requestBody, properties);
            }
        });
    }

    /**
     * Loads the house's water air conditioners into the device list. An empty or rejected reply
     * shows a toast and sets an empty list.
     */
    @SuppressLint("CheckResult")
    private void getWaterConditionerByHouse(long houseId) {
        NetworkUtil.getWaterConditionerApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.emptyList());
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
     * Loads the house's floor heaters the same way, with the same toast and empty list when none
     * come back.
     */
    @SuppressLint("CheckResult")
    private void getWaterHeatingByHouse(long houseId) {
        NetworkUtil.getWaterHeatingApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.emptyList());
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
     * Loads the house's sockets. Each row later opens the slot dialog rather than the
     * single-device dialog.
     */
    @SuppressLint("CheckResult")
    private void getSocketByHouse(long houseId) {
        NetworkUtil.getSmartSocketApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.emptyList());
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
     * Loads the house's motors into the device list. getDeviceListData has no branch that calls
     * this loader.
     */
    @SuppressLint("CheckResult")
    private void getMotorByHouse(long houseId) {
        NetworkUtil.getSmartMotorApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.emptyList());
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
     * Loads the house's lights, with the same empty-reply handling as the other list loaders.
     */
    @SuppressLint("CheckResult")
    private void getLightByHouse(long houseId) {
        NetworkUtil.getSmartLightApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.emptyList());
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
     * Unlike most list loaders, this one shows loadingDialog directly while the request runs and
     * dismisses it on both outcomes.
     */
    @SuppressLint("CheckResult")
    private void getSwitchByHouse(long houseId) {
        loadingDialog.show();
        NetworkUtil.getSmartSwitchApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getOtherDevicesByHouse(long houseId) {
        NetworkUtil.getHouseApi().getOtherDevices(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<OtherDevices>>() {
                    @Override
                    public void accept(BaseResponse<OtherDevices> response) {
                        if (!NetUtils.isHttpSuccess(response)) {
                            showShortToast(response.getStatus());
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
     * Merges the four sensor lists into one device list in door, gas, infrared, smoke order. Each
     * row's detail request is later chosen by its product id, not by the list it came from. Every
     * list must be non-null, since isEmpty is called on each.
     */
    @SuppressLint("CheckResult")
    private void getSecurityDevicesByHouse(long houseId) {
        NetworkUtil.getHouseApi().getSecurityDevicesByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SecurityDevices>>() {
                    @Override
                    public void accept(BaseResponse<SecurityDevices> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            List<DevInfo> results = new ArrayList<>();
                            List<DevInfo> doorSensorList = response.getData().getDoorSensorList();
                            List<DevInfo> gasSensorList = response.getData().getGasSensorList();
                            List<DevInfo> infraredSensorList = response.getData().getInfraredSensorList();
                            List<DevInfo> smokeSensorList = response.getData().getSmokeSensorList();
                            if (!doorSensorList.isEmpty()) {
                                results.addAll(doorSensorList);
                            }
                            if (!gasSensorList.isEmpty()) {
                                results.addAll(gasSensorList);
                            }
                            if (!infraredSensorList.isEmpty()) {
                                results.addAll(infraredSensorList);
                            }
                            if (!smokeSensorList.isEmpty()) {
                                results.addAll(smokeSensorList);
                            }
                            setDeviceListAdapter(results);
                        } else {
                            showShortToast(response.getStatus());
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
     * Chooses the environment detail request by product id. An id matching neither branch sends no
     * request.
     */
    private void getEnvironmentDetail(DevInfo curDevInfo) {
        if ("vtA4pDd6PLUZzXgZ".equals(curDevInfo.getProduct_id())) {
            getHumitureSensorDetail(curDevInfo.getId());
        } else if ("暂无".equals(curDevInfo.getProduct_id())) {
            getAirMonitorDetail(curDevInfo.getId());
        }
    }

    /**
     * Fetches the humiture sensor and opens the threshold dialog with both its properties, typed
     * HUMIDITY_SENSOR.
     */
    @SuppressLint("CheckResult")
    private void getHumitureSensorDetail(long id) {
        showLoading();
        NetworkUtil.getHumitureSensorApi().getSensorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HumitureSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<HumitureSensorDO> response) {
                        dismissLoading();
                        if (NetUtils.isDataNotNull(response)) {
                            showHumiditySensorDialog("HUMIDITY_SENSOR", response.getData().getDevInfo(), response.getData().getProperties());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });

    }

    /**
     * Threshold dialog with three pickers. The property picker chooses temperature (0) or humidity
     * (1), the compare picker chooses the comparison, and the shared valuePicker lists the chosen
     * property's values. The dialog opens on temperature. On confirm only the chosen property is
     * sent, with both its value and its compare set from the pickers.
     */
    private void showHumiditySensorDialog(final String deviceType, final DevInfo devInfo, final HumitureProperties properties) {
        initPosition();
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_airmonitor, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NumberPicker propertyPicker = contentView.findViewById(R.id.picker_property);
        NumberPicker comparePicker = contentView.findViewById(R.id.picker_compare);
        // Stored in the field because the property picker's listener rebuilds this picker later.
        valuePicker = contentView.findViewById(R.id.picker_value);
        setupHumiturePropertyPickerView(propertyPicker);
        setupComparePickerView(comparePicker);
        // The dialog starts on property 0, so the value picker is first filled with temperatures.
        setupTemperaturePickerView();
        setCancelBtnAndShowPropertyDialog(contentView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CreateLinkageConditionDeviceDTO dto = new CreateLinkageConditionDeviceDTO.Builder()
                        .linkage_id(linkageId)
                        .device_id(devInfo.getId())
                        .device_type(deviceType)
                        .build();
                LogUtils.a(dto.toString());
                RequestBody requestBody = NetUtils.getRequestBodyByDTO(dto);
                DevProperty temperaturePro = properties.getTEMPERATURE();
                DevProperty humidityPro = properties.getHUMIDITY();
                List<DevProperty> devPropertyList = new ArrayList<>();
                // Example: with the property picker at 1, compare at 0 and value at 5, the
                // HUMIDITY property is sent. It carries the humidity value at index 5 and the
                // compare value at index 0.
                if (humiturePropertyPosition == 0) {
                    temperaturePro.setValue(tempatureValueNumbers[tempaturePosition]);
                    temperaturePro.setCompare(compareValueNumbers[comparePosition]);
                    devPropertyList.add(temperaturePro);
                } else if (humiturePropertyPosition == 1) {
                    humidityPro.setValue(humidityValueNumbers[humidityPosition]);
                    humidityPro.setCompare(compareValueNumbers[comparePosition]);
                    devPropertyList.add(humidityPro);
                }
                // Uses the humiture save path so that the chosen compare value is sent rather than
                // derived.
                addLinkageConditionHumitureDevice(requestBody, devPropertyList);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getAirMonitorDetail(long id) {
        showLoading();
        NetworkUtil.getAirMonitorApi().getAirMonitorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirMonitorDetail>>() {
                    @Override
                    public void accept(BaseResponse<AirMonitorDetail> response) {
                        dismissLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        showNetworkError();
                    }
                });
    }



    // Recolors the picker's divider through its private "mSelectionDivider" field
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        // Searches NumberPicker's own declared fields. If no field has that name, the loop ends
        // and nothing changes.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // Replaces the divider drawable with a plain ColorDrawable of bg_divider. An
                    // IllegalAccessException is only printed.
                    pf.set(numberPicker, new ColorDrawable(getResources().getColor(R.color.bg_divider)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Shows nameShowNumbers as labels over indexes 0 to length-1, starting at 0 without wrapping,
     * and records each change in namePosition. With one name, as in the single-device and sensor
     * dialogs, the range is 0 to 0. A layout without this picker makes the call a no-op.
     */
    private void setupNamePickerView(NumberPicker namePicker) {
        if (null == namePicker) return;
        namePicker.setDisplayedValues(nameShowNumbers);
        namePicker.setMinValue(0);
        namePicker.setMaxValue(nameShowNumbers.length - 1);
        namePicker.setValue(0);
        namePicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's text field from taking focus and raising
        // the keyboard, so entries change only by scrolling.
        namePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        namePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                namePosition = newVal;
            }
        });
    }

    /**
     * Loads the power labels and values together, so switchValueNumbers always belongs to the
     * picker just shown. The label array sets the range, starting at 0 without wrapping.
     */
    private void setupSwitchPickerView(NumberPicker switchPicker) {
        if (null == switchPicker) return;
        // The value array must be at least as long as this label array. Otherwise confirming at
        // the last label throws ArrayIndexOutOfBoundsException.
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        switchPicker.setDisplayedValues(switchShowNumbers);
        switchPicker.setMinValue(0);
        switchPicker.setMaxValue(switchShowNumbers.length - 1);
        switchPicker.setValue(0);
        switchPicker.setWrapSelectorWheel(false);
        switchPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        switchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * INFRARED_SENSOR gets its own label and value arrays, while every other sensor type shares
     * the general alarm arrays. The value array is stored for the confirm handler to index with
     * alarmPosition.
     */
    private void setupAlarmPickerView(NumberPicker alarmPicker, String deviceType) {
        if (null == alarmPicker) return;
        if (deviceType.equals("INFRARED_SENSOR")) {
            alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_show);
            alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_value);
        } else {
            alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_show);
            alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_value);
        }
        alarmPicker.setDisplayedValues(alarmShowNumbers);
        alarmPicker.setMinValue(0);
        alarmPicker.setMaxValue(alarmShowNumbers.length - 1);
        alarmPicker.setValue(0);
        alarmPicker.setWrapSelectorWheel(false);
        alarmPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        alarmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                alarmPosition = newVal;
            }
        });
    }

    /**
     * Property picker for the humiture dialog. Its labels have no value array because the index
     * itself chooses temperature (0) or humidity (1) in the confirm handler. Each change also
     * refills the shared value picker.
     */
    private void setupHumiturePropertyPickerView(NumberPicker propertyPicker) {
        if (null == propertyPicker) return;
        humiturePropertyShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humiture_property_show);
        propertyPicker.setDisplayedValues(humiturePropertyShowNumbers);
        propertyPicker.setMinValue(0);
        propertyPicker.setMaxValue(humiturePropertyShowNumbers.length - 1);
        propertyPicker.setValue(0);
        propertyPicker.setWrapSelectorWheel(false);
        propertyPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        propertyPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Rebuilding the value picker resets it to 0, so the stored temperature or
                // humidity position is reset to match.
                humiturePropertyPosition = newVal;
                if (humiturePropertyPosition == 0) {
                    tempaturePosition = 0;
                    setupTemperaturePickerView();
                } else if (humiturePropertyPosition == 1) {
                    humidityPosition = 0;
                    setupHumidityPickerView();
                }
            }
        });
    }


    /**
     * Loads the compare labels and values. comparePosition indexes compareValueNumbers to fill the
     * compare field sent with a humiture property.
     */
    private void setupComparePickerView(NumberPicker comparePicker) {
        if (null == comparePicker) return;
        compareShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_show);
        compareValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_value);
        comparePicker.setDisplayedValues(compareShowNumbers);
        comparePicker.setMinValue(0);
        comparePicker.setMaxValue(compareShowNumbers.length - 1);
        comparePicker.setValue(0);
        comparePicker.setWrapSelectorWheel(false);
        comparePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        comparePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                comparePosition = newVal;
            }
        });
    }



    /**
     * Builds one DeviceType per entry of device_icon_name, paired by index with device_icon_type,
     * so the type array must be at least as long. The type strings are what getDeviceListData and
     * getDeviceDetail match on.
     */
    private void setDeviceTypeData() {
        typeList = new ArrayList<>();
        List<String> iconNames = Arrays.asList(getResources().getStringArray(R.array.device_icon_name));
        List<String> iconTypes = Arrays.asList(getResources().getStringArray(R.array.device_icon_type));
        for (int i = 0, size = iconNames.size(); i < size; i++) {
            DeviceType deviceType = new DeviceType(iconNames.get(i), iconTypes.get(i));
            typeList.add(deviceType);
        }
        ((SceneDeviceTypeAdapter) rvType.getAdapter()).setData(typeList);
    }

    /**
     * Four-column type grid. A click records the type and clears the device list before fetching.
     * This way rows of the previous type cannot be tapped and dispatched under the new type while
     * the request runs.
     */
    private void setupDeviceTypeRecycler() {
        BaseYwAdapter adapter = new SceneDeviceTypeAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                curDeviceType = typeList.get(position);
                setDeviceListAdapter(Collections.<DevInfo>emptyList());
                getDeviceListData(typeList.get(position));
            }
        });
        rvType.setLayoutManager(new GridLayoutManager(this, 4));
        rvType.setAdapter(adapter);
    }


    /**
     * Requests the current house's devices of the chosen type, using
     * App.getInstance().getCurHouseId(). Each branch ends in setDeviceListAdapter once its reply
     * arrives. Types outside these seven get a toast and an empty list.
     */
    private void getDeviceListData(DeviceType deviceType) {
        if (deviceType.getType().equalsIgnoreCase("LIGHT")) {
            getLightByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("SWITCH")) {
            getSwitchByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("SOCKET")) {
            getSocketByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            getWaterConditionerByHouse(App.getInstance().getCurHouseId());
        } else if (deviceType.getType().equalsIgnoreCase("FLOOR_HEATER")) {
            getWaterHeatingByHouse(App.getInstance().getCurHouseId());
        } else if ("SECURITY".equalsIgnoreCase(deviceType.getType())) {
            getSecurityDevicesByHouse(App.getInstance().getCurHouseId());
        } else if ("ENVIRONMENT".equalsIgnoreCase(deviceType.getType())) {
            getEnvironmentDevicesByHouse(App.getInstance().getCurHouseId());
        } else {
            showShortToast("暂不支持此类型设备");
            setDeviceListAdapter(Collections.emptyList());
        }
    }

    /**
     * Device list with one device per row. A click hands the row position and the current type to
     * getDeviceDetail.
     */
    private void setupDeviceListRecycler() {
        BaseYwAdapter adapter = new DeviceListAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getDeviceDetail(position, curDeviceType);
            }
        });
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(adapter);
    }

    /**
     * Stores the list and gives the same reference to the adapter, so the row positions the
     * adapter reports index this field directly. Collections.emptyList() is stored as-is, and the
     * list is only read, never modified.
     */
    private void setDeviceListAdapter(List<DevInfo> deviceLists) {
        this.deviceLists = deviceLists;
        ((DeviceListAdapter) rvDevice.getAdapter()).setData(this.deviceLists);
    }

    /**
     * Loads the house's environment devices into the device list. Each row's product id later
     * chooses its detail request.
     */
    @SuppressLint("CheckResult")
    private void getEnvironmentDevicesByHouse(long houseId) {
        NetworkUtil.getHouseApi().getEnvironmentDevices(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<EnvironmentDevices>>() {
                    @Override
                    public void accept(BaseResponse<EnvironmentDevices> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            List<DevInfo> results = new ArrayList<>();
                            List<DevInfo> airMonitorList = response.getData().getAirMonitorList();
                            List<DevInfo> humiditySensorList = response.getData().getHumiditySensorList();
                            // Air monitors are listed before humidity sensors. A failed response
                            // clears the device list.
                            if (!airMonitorList.isEmpty()) {
                                results.addAll(airMonitorList);
                            }
                            if (!humiditySensorList.isEmpty()) {
                                results.addAll(humiditySensorList);
                            }
                            setDeviceListAdapter(results);
                        } else {
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.emptyList());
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
     * Refills the shared value picker with the temperature labels and loads the matching value
     * array, starting at index 0 with wrapping on. It runs when the humiture dialog opens and
     * whenever the property picker returns to 0.
     */
    private void setupTemperaturePickerView() {
        if (null == valuePicker) return;
        tempatureShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_show);
        tempatureValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_value);
        // NumberPicker throws IllegalArgumentException when its displayed array is shorter than
        // its range. Clearing the labels before changing the range lets the picker switch between
        // the temperature and humidity arrays, whatever their lengths.
        valuePicker.setDisplayedValues(null);
        valuePicker.setMinValue(0);
        valuePicker.setMaxValue(tempatureShowNumbers.length - 1);
        valuePicker.setDisplayedValues(tempatureShowNumbers);
        valuePicker.setValue(0);
        valuePicker.setWrapSelectorWheel(true);
        valuePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        valuePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempaturePosition = newVal;
            }
        });
    }

    /**
     * Same refill for humidity, but without wrapping. It is reached only when the property picker
     * moves to 1, which is also when humidityValueNumbers is first loaded.
     */
    private void setupHumidityPickerView() {
        if (null == valuePicker) return;
        humidityShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_show);
        humidityValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_value);
        // Cleared first for the same range-versus-labels reason as in setupTemperaturePickerView.
        valuePicker.setDisplayedValues(null);
        valuePicker.setMinValue(0);
        valuePicker.setMaxValue(humidityShowNumbers.length - 1);
        valuePicker.setDisplayedValues(humidityShowNumbers);
        valuePicker.setValue(0);
        valuePicker.setWrapSelectorWheel(false);
        valuePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        valuePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                humidityPosition = newVal;
            }
        });
    }


}
