/*
 * Lets the user pick a device type, then one of that type's devices in the current house, then set
 * property values in a bottom sheet, and saves the result as a linkage action. Tapping a type
 * clears the device list and fetches that type's devices; tapping a device fetches its detail and
 * opens a dialog built for that type. The dialog's NumberPickers write their selected index into
 * shared position fields. On confirm, each index is looked up in a parallel value array and two
 * requests run in order: the action device is created first, then its properties are posted under
 * the returned id, and the activity finishes on success. The position fields and the show/value
 * arrays are shared by every dialog, so each dialog resets them before it opens.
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

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.device.audio.AudioDetail;
import com.mimevo.app.android.bean.device.conditioner.ConditionerDetail;
import com.mimevo.app.android.bean.device.heating.HeatingDetail;
import com.mimevo.app.android.bean.device.light.LightDetailDO;
import com.mimevo.app.android.bean.device.motor.MotorDetailDO;
import com.mimevo.app.android.bean.device.select.DeviceType;
import com.mimevo.app.android.bean.device.socket.SocketDetailDO;
import com.mimevo.app.android.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.android.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.android.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrlAll;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrlDetail;
import com.mimevo.app.android.bean.linkage.action.CreateLinkageActionDeviceDTO;
import com.mimevo.app.android.bean.linkage.action.CreateLinkageActionDevicePropertyDTO;
import com.mimevo.app.android.bean.linkage.action.LinkageActionDevice;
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

/**
 * @描述 用于选择场景关联的设备
 */
public class DeviceLinkageActionSelectActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Four-column grid of device types built by setupDeviceTypeRecycler. Adapter positions here
     * index typeList directly.
     */
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.tv_type_title)
    public TextView tvTypeTitle;
    /**
     * Lists the devices of the selected type. Each tap passes its adapter position to
     * getDeviceDetail, which reads the same index from deviceLists.
     */
    @BindView(R.id.rv_device)
    public RecyclerView rvDevice;
    /**
     * Must always match the device adapter's data, because taps are resolved as
     * deviceLists.get(position). setDeviceListAdapter updates both together.
     */
    private List<DevInfo> deviceLists;
    /**
     * Built once, with one entry per name in R.array.device_icon_name, in the same order as the
     * type grid.
     */
    private List<DeviceType> typeList;

    /**
     * Read from the intent with -1 as default. Every confirm handler sends a request only when
     * this equals FROM_LINKAGE_ACTION; for any other value, confirm does nothing and the dialog
     * stays open.
     */
    private int fromWhere;
    public static final String EXTRA_FROM_WHERE="extra_from_where";
    public static final String EXTRA_FROM_WHERE_ID="extra_from_where_id";
    /**
     * The only fromWhere value the confirm handlers act on.
     */
    public static final int FROM_LINKAGE_ACTION =3;
    /**
     * Sent as linkage_id of the created action device. It is 0 when the intent carries no such
     * extra.
     */
    private long fromWhereId;
    /**
     * Set when a type is tapped and read when a device is tapped, to choose which detail request
     * to run. It stays null until the first type tap.
     */
    private DeviceType curDeviceType;
    /**
     * Replaced by a new BottomSheetDialog each time a property dialog opens, so onDestroy can
     * reach only the most recent one.
     */
    private BottomSheetDialog devPropertyDialog;
    //灯开关属性
    private int brightnessPosition,colorPosition;
    /**
     * Kept as a field because the brightness picker's listener rebuilds this picker after the
     * light dialog is already showing.
     */
    private NumberPicker colorPicker;
    /**
     * Parallel arrays: the show array fills the picker and the value array at the same index is
     * what gets sent. For example, picker index 3 sends brightnessValueNumbers[3].
     */
    private String[] brightnessValueNumbers;
    private String[] brightnessShowNumbers;
    /**
     * Chosen in setupColorPickerView from the light's CCT/COLOR support. It stays as last loaded
     * while the colour picker shows its single default entry.
     */
    private String[] colorValueNumbers;
    private String[] colorShowNumbers;

    //通用属性
    private int[] delayValueNumbers;//通用延时属性
    /**
     * Filled by either setupDelayPickerView or setupRgbDelayPickerView, whichever ran last. The
     * confirm handlers read delayValueNumbers[delayPosition] as the action delay.
     */
    private String[] delayShowNumbers;
    private int delayPosition;
    /**
     * Shared by setupPowerPickerView, setupPowerNegationPickerView and setupSwitchPickerView. Each
     * overwrites both arrays, so the one a dialog calls decides what switchPosition maps to.
     */
    private String[] switchShowNumbers;
    private String[] switchValueNumbers;
    private int switchPosition;
    /**
     * Has no value array. The caller fills it with one label per list item, and namePosition then
     * indexes that caller's list directly.
     */
    private String[] nameShowNumbers;
    private int namePosition;
    /**
     * Mode labels and values for the water air conditioner dialog, indexed by modePosition.
     */
    private String[] modeShowNumbers;
    private String[] modeValueNumbers;
    private int modePosition;
    /**
     * Temperature labels and values, shared by the conditioner and floor heating dialogs.
     */
    private String[] tempShowNumbers;
    private String[] tempValueNumbers;
    private int tempPosition;
    /**
     * Curtain position labels and values; the value at motorProgressPosition becomes the POSITION
     * property.
     */
    private String[] motorProgressShowNumbers;
    private String[] motorProgressValueNumbers;
    private int motorProgressPosition;

    //音响属性
    private String[] sourceShowNumbers;
    /**
     * Source values for the audio dialog; the entry at sourcePosition is written into the SOURSE
     * property.
     */
    private String[] sourceValueNumbers;
    private int sourcePosition;

    /**
     * Starts this screen with both extras. Pass FROM_LINKAGE_ACTION as fromWhere and the linkage
     * id as fromWhereId, or confirm buttons will not save anything.
     */
    public static void actionStart(Context context,int fromWhere,long fromWhereId) {
        Intent intent = new Intent(context, DeviceLinkageActionSelectActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        intent.putExtra(EXTRA_FROM_WHERE_ID,fromWhereId);
        context.startActivity(intent);
    }

    /**
     * Reads both extras first, then builds the type list. deviceLists starts empty, so no device
     * can be resolved until a type has been loaded.
     */
    @Override
    public void initData() {
        fromWhere=getIntent().getIntExtra(EXTRA_FROM_WHERE,-1);
        fromWhereId=getIntent().getLongExtra(EXTRA_FROM_WHERE_ID,0);
        setDeviceTypeData();
        deviceLists=new ArrayList<>();
    }

    /**
     * Creates the inherited loadingDialog and attaches both recycler adapters. The type adapter's
     * data comes from setDeviceTypeData, which casts rvType's adapter.
     */
    @Override
    public void initView() {
        loadingDialog=new LoadingDialog(this);
        setupDeviceTypeRecycler();
        setupDeviceListRecycler();
    }

    /**
     * Dismisses the loading dialog and, if a property dialog was ever opened, the latest one.
     * devPropertyDialog is null until the first device detail loads.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        if(devPropertyDialog!=null){
            devPropertyDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_linkage_action_select;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_device;
    }

    /**
     * Pairs the two resource arrays by index into DeviceType(name, type). The loop length comes
     * from the name array, so the type array must have at least as many entries. The type string
     * is what getDeviceListData and getDeviceDetail compare case-insensitively.
     */
    private void setDeviceTypeData(){
        typeList=new ArrayList<>();
        List<String> showList= Arrays.asList(getResources().getStringArray(R.array.device_icon_name));
        // This local typeList shadows the field of the same name, which is why the loop and the
        // adapter call use this.typeList.
        List<String> typeList= Arrays.asList(getResources().getStringArray(R.array.device_icon_type));
        for (int i = 0,size= showList.size(); i <size; i++) {
            DeviceType type=new DeviceType(showList.get(i),typeList.get(i));
            this.typeList.add(type);
        }
        ((SceneDeviceTypeAdapter)rvType.getAdapter()).setData(this.typeList);
    }

    /**
     * Updates the field and the adapter together so tapped positions keep resolving to the right
     * DevInfo. It also makes the list visible, even for an empty list.
     */
    private void setDeviceListAdapter(List<DevInfo> data){
        deviceLists=data;
        rvDevice.setVisibility(View.VISIBLE);
        ((DeviceListAdapter)rvDevice.getAdapter()).setData(deviceLists);
    }

    /**
     * A type tap stores the type, empties the device list and then starts the fetch. While the
     * request is running, no device from the old type can be tapped and resolved against the new
     * type.
     */
    private void setupDeviceTypeRecycler(){
        BaseYwAdapter adapter = new SceneDeviceTypeAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                curDeviceType= typeList.get(position);
                setDeviceListAdapter(Collections.<DevInfo>emptyList());
                getDeviceListData(typeList.get(position));
            }
        });
        rvType.setLayoutManager(new GridLayoutManager(this,4));
        rvType.setAdapter(adapter);
    }

    /**
     * Passes the tapped index together with the type stored on the last type tap. getDeviceDetail
     * resolves the index against deviceLists.
     */
    private void setupDeviceListRecycler(){
        BaseYwAdapter adapter = new DeviceListAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getDeviceDetail(position,curDeviceType);
            }
        });
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(adapter);
    }

    /**
     * Sends each supported type string, ignoring case, to its list request for the house id from
     * App. Any other type shows a toast and leaves an empty list. The eight strings here must
     * match those in getDeviceDetail.
     */
    private void getDeviceListData(DeviceType deviceType){
        if(deviceType.getType().equalsIgnoreCase("LIGHT")){
            //灯具
            getLightByHouse(App.getInstance().getCurHouseId());
        }else if(deviceType.getType().equalsIgnoreCase("SWITCH")){
            //开关
            getSwitchByHouse(App.getInstance().getCurHouseId());
        }else if(deviceType.getType().equalsIgnoreCase("MOTOR")){
           //窗帘
            getMotorByHouse(App.getInstance().getCurHouseId());
        }else if(deviceType.getType().equalsIgnoreCase("SOCKET")){
           //插座
            getSocketByHouse(App.getInstance().getCurHouseId());
        }else if(deviceType.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")){
            //水空调
            getWaterConditionerByHouse(App.getInstance().getCurHouseId());
        }else if(deviceType.getType().equalsIgnoreCase("FLOOR_HEATER")){
            //低温地暖
            getWaterHeatingByHouse(App.getInstance().getCurHouseId());
        }else if(deviceType.getType().equalsIgnoreCase("INFRARED_REMOTE")){
            //红外云控
            getRemoteControlByHouse(App.getInstance().getCurHouseId());
        }else if(deviceType.getType().equalsIgnoreCase("AUDIO")){
            //云音响
            getSmartAudioByHouse(App.getInstance().getCurHouseId());
        }else {
            showShortToast("暂不支持此类型设备");
            setDeviceListAdapter(Collections.<DevInfo>emptyList());
        }
    }

    /**
     * List requests share one shape: the work runs on the io scheduler and the result is handled
     * on the main thread. A non-empty list fills the device list; an empty or failed response
     * shows a toast and keeps the list empty. A thrown error only shows the network error, leaving
     * the list that the type tap already emptied.
     */
    @SuppressLint("CheckResult")
    private void getLightByHouse(long houseId){
        NetworkUtil.getSmartLightApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        // NetUtils.isListNotEmpty decides between showing the devices and the
                        // no-devices toast.
                        if(NetUtils.isListNotEmpty(response)){
                            setDeviceListAdapter(response.getData());
                        }else{
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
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
     * Detail requests show the loading dialog and hide it in both the success and error callbacks.
     * Non-null data opens the light dialog; otherwise the response status text is shown as a
     * toast.
     */
    @SuppressLint("CheckResult")
    private void getLightDetail(long lightId){
        showLoading();
        NetworkUtil.getSmartLightApi().getLightDetail(lightId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> response) {
                        dismissLoading();
                        if(NetUtils.isDataNotNull(response)){
                            // The whole LightDetailDO is passed on, because the dialog's colour
                            // options depend on which of CCT, COLOR and POWER it carries.
                            showRgbLightActionDialog(response.getData());
                        }else{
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
     * Same list flow as getLightByHouse, against the curtain motor API.
     */
    @SuppressLint("CheckResult")
    private void getMotorByHouse(long houseId){
        NetworkUtil.getSmartMotorApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if(NetUtils.isListNotEmpty(response)){
                            setDeviceListAdapter(response.getData());
                        }else{
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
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
     * Loads one motor's detail, logs the response and opens the curtain dialog.
     */
    @SuppressLint("CheckResult")
    private void getMotorDetail(long MotorId){
        showLoading();
        NetworkUtil.getSmartMotorApi().getMotorDetail(MotorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<MotorDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<MotorDetailDO> response) {
                        dismissLoading();
                        if(NetUtils.isDataNotNull(response)){
                            LogUtils.a(response.toString());
                            showMotorActionDialog(response.getData());
                        }else{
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
     * Same list flow as getLightByHouse, against the socket API.
     */
    @SuppressLint("CheckResult")
    private void getSocketByHouse(long houseId){
        NetworkUtil.getSmartSocketApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if(NetUtils.isListNotEmpty(response)){
                            setDeviceListAdapter(response.getData());
                        }else{
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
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
     * Only the socket's slot list reaches the dialog; each slot becomes one entry in the name
     * picker and is saved under its own slot id.
     */
    @SuppressLint("CheckResult")
    private void getSocketDetail(long SocketId){
        showLoading();
        NetworkUtil.getSmartSocketApi().getSocketDetail(SocketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SocketDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SocketDetailDO> response) {
                        dismissLoading();
                        if(NetUtils.isDataNotNull(response)){
                            showSocketActionDialog(response.getData().getSocketSlotDetails());
                        }else{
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
     * Same list flow as getLightByHouse, against the switch API.
     */
    @SuppressLint("CheckResult")
    private void getSwitchByHouse(long houseId){
        NetworkUtil.getSmartSwitchApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if(NetUtils.isListNotEmpty(response)){
                            setDeviceListAdapter(response.getData());
                        }else{
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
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
     * Unlike the other detail requests, this one checks isHttpSuccess rather than isDataNotNull
     * before reading the button list.
     */
    @SuppressLint("CheckResult")
    private void getSwitchDetail(long switchId){
        showLoading();
        NetworkUtil.getSmartSwitchApi().getSwitchNormalDetail(switchId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SwitchDetailDO> response) {
                        dismissLoading();
                        if(NetUtils.isHttpSuccess(response)){
                            // An empty button list shows a toast instead of opening a dialog whose
                            // name picker would have no entries.
                            if(response.getData().getSwitchButtons().isEmpty()){
                                showShortToast("该开关按键已全部绑定灯具，没有可配置按键");
                            }else{
                                showSwitchActionDialog(response.getData().getSwitchButtons());
                            }
                        }else{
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
     * Same list flow as getLightByHouse, against the water air conditioner API.
     */
    @SuppressLint("CheckResult")
    private void getWaterConditionerByHouse(long houseId){
        NetworkUtil.getWaterConditionerApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if(NetUtils.isListNotEmpty(response)){
                            setDeviceListAdapter(response.getData());
                        }else{
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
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
     * Opens the conditioner dialog with the full detail, whose POWER, MODE and TEMP properties are
     * filled in on confirm.
     */
    @SuppressLint("CheckResult")
    private void getWaterConditionerDetail(long conditionerId){
        showLoading();
        NetworkUtil.getWaterConditionerApi().getDetail(conditionerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerDetail> response) {
                        dismissLoading();
                        if(NetUtils.isDataNotNull(response)){
                            showConditionerActionDialog(response.getData());
                        }else{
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
     * Same list flow as getLightByHouse, against the floor heating API.
     */
    @SuppressLint("CheckResult")
    private void getWaterHeatingByHouse(long houseId){
        NetworkUtil.getWaterHeatingApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if(NetUtils.isListNotEmpty(response)){
                            setDeviceListAdapter(response.getData());
                        }else{
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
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
     * Opens the heating dialog with the full detail, whose POWER and TEMP properties are filled in
     * on confirm.
     */
    @SuppressLint("CheckResult")
    private void getWaterHeatingDetail(long waterHeatingId){
        showLoading();
        NetworkUtil.getWaterHeatingApi().getDetail(waterHeatingId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HeatingDetail>>() {
                    @Override
                    public void accept(BaseResponse<HeatingDetail> response) {
                        dismissLoading();
                        if(NetUtils.isDataNotNull(response)){
                            showHeatingActionDialog(response.getData());
                        }else{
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
     * Same list flow as getLightByHouse, against the audio API.
     */
    @SuppressLint("CheckResult")
    private void getSmartAudioByHouse(long houseId){
        NetworkUtil.getSmartAudioApi().getListByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        if(NetUtils.isListNotEmpty(response)){
                            setDeviceListAdapter(response.getData());
                        }else{
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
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
     * Hands the generic action dialog the device id, the literal type "AUDIO" and the POWER and
     * SOURSE properties from the detail.
     */
    @SuppressLint("CheckResult")
    private void getSmartAudioDetail(long smartAudioId){
        showLoading();
        NetworkUtil.getSmartAudioApi().getDetail(smartAudioId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AudioDetail>>() {
                    @Override
                    public void accept(BaseResponse<AudioDetail> response) {
                        dismissLoading();
                        if(NetUtils.isDataNotNull(response)){
                            showAudioActionDialog(response.getData().getDevInfo().getId(),"AUDIO",
                                    response.getData().getProperties().getPOWER(),response.getData().getProperties().getSOURSE());
                        }else{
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
     * Remote controls come from a house-level request returning three separate lists, not a single
     * DevInfo list.
     */
    @SuppressLint("CheckResult")
    private void getRemoteControlByHouse(long houseId){
        NetworkUtil.getHouseApi().getAllRemoteCtrlByHouse(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<YkRemoteCtrlAll>>() {
                    @Override
                    public void accept(BaseResponse<YkRemoteCtrlAll> response) {
                        if(NetUtils.isHttpSuccess(response)){
                            // A raw List lets the three lists be merged in order, air conditioning
                            // then TV box then TV, and passed to setDeviceListAdapter. Taps then
                            // index this merged order. An empty merge shows an empty list with no
                            // toast.
                            List list=new ArrayList<>();
                            list.addAll(response.getData().getAirConditioningRemoteCtrlDTO());
                            list.addAll(response.getData().getTvboxRemoteCtrlDTO());
                            list.addAll(response.getData().getTvremoteCtrlDTO());
                            setDeviceListAdapter(list);
                        }else{
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Errors from this request show the network error toast.
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Chooses the dialog from the remote's numeric type, read from its RemoteCtrlDTO.
     */
    @SuppressLint("CheckResult")
    private void getRemoteDetail(long remoteId){
        showLoading();
        NetworkUtil.getYkDeviceApi().getRemoteDetailById(remoteId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<YkRemoteCtrlDetail>>() {
                    @Override
                    public void accept(BaseResponse<YkRemoteCtrlDetail> response) {
                        dismissLoading();
                        if(NetUtils.isDataNotNull(response)){
                            int type=response.getData().getRemoteCtrlDTO().getType();
                            // Type 7 goes to the generic power dialog with device type
                            // "INFRARED_REMOTE".
                            if(type==7){
                                //只有电源开关
                                showBaseActionDialog(response.getData().getRemoteCtrlDTO().getId(),"INFRARED_REMOTE",
                                        response.getData().getProperties().getPOWER());
                            }else if(type==2||type==10){
                                showRemoteTvActionDialog(response.getData());
                            }
                        }else{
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
     * Sends the tapped device's id, deviceLists.get(position).getId(), to the detail request
     * matching the current type. The type list is the same as in getDeviceListData, in a different
     * branch order.
     */
    private void getDeviceDetail(int position,DeviceType deviceType){
        if(deviceType.getType().equalsIgnoreCase("SWITCH")){
            //开关
            getSwitchDetail(deviceLists.get(position).getId());
        }else if(deviceType.getType().equalsIgnoreCase("MOTOR")){
            //窗帘
            getMotorDetail(deviceLists.get(position).getId());
        }else if(deviceType.getType().equalsIgnoreCase("SOCKET")){
            //插座
            getSocketDetail(deviceLists.get(position).getId());
        }else if(deviceType.getType().equalsIgnoreCase("LIGHT")){
            //灯具
            getLightDetail(deviceLists.get(position).getId());
        }else if(deviceType.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")){
            //水空调
            getWaterConditionerDetail(deviceLists.get(position).getId());
        }else if(deviceType.getType().equalsIgnoreCase("FLOOR_HEATER")){
            //低温地暖
            getWaterHeatingDetail(deviceLists.get(position).getId());
        }else if(deviceType.getType().equalsIgnoreCase("INFRARED_REMOTE")){
            //红外云控
            getRemoteDetail(deviceLists.get(position).getId());
        }else if(deviceType.getType().equalsIgnoreCase("AUDIO")){
            //云音响
            getSmartAudioDetail(deviceLists.get(position).getId());
        }else {
            showShortToast("此设备无法选择");
        }
    }

    /**
     * Pickers start at index 0, and their listeners fire only on change. Without this reset, an
     * index left over from an earlier dialog could read a different or shorter value array when
     * confirm runs.
     */
    private void initPosition(){
        namePosition=0;
        switchPosition=0;
        delayPosition=0;
        motorProgressPosition=0;
        colorPosition=0;
        brightnessPosition=0;
        sourcePosition=0;
        modePosition=0;
        tempPosition=0;
    }

    /**
     * Each call builds and shows a new bottom sheet from the inflated view and makes the cancel
     * button close it. Callers must set up their pickers first, since the sheet is shown here.
     */
    private void setCancelBtnAndShowPropertyDialog(View contentView,TextView btnCancel){
        devPropertyDialog=new BottomSheetDialog(this);
        devPropertyDialog.setContentView(contentView);
        devPropertyDialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devPropertyDialog.cancel();
            }
        });
    }

    /**
     * Builds one property DTO per DevProperty, in list order, tagging each with the new action
     * device id, the property's id and the value the dialog just set. It logs them as JSON and
     * posts them. An empty list posts an empty array.
     */
    private void joinLinkageDeviceProperties(long device_id, List<DevProperty> devPropertyList){
        List<CreateLinkageActionDevicePropertyDTO> properties=new ArrayList(devPropertyList.size());

        for (int i = 0,size= devPropertyList.size(); i <size ; i++) {
            CreateLinkageActionDevicePropertyDTO dto=new CreateLinkageActionDevicePropertyDTO.Builder()
                    .linkage_action_device_id(device_id)
                    .property_id(devPropertyList.get(i).getId())
                    .value(devPropertyList.get(i).getValue()).build();
            properties.add(dto);
        }
        LogUtils.a(new Gson().toJson(properties));
        RequestBody requestBody=NetUtils.getRequestBodyByDTO(properties);
        addLinkageDeviceProperties(requestBody);
    }

    /**
     * First of two requests. It silently returns when CommonUtils.isNormalClick reports false. It
     * creates the action device and, only if data comes back, posts the properties under the
     * returned id. Properties cannot be sent first because they need that id.
     */
    @SuppressLint("CheckResult")
    private void addLinkageDevice(RequestBody requestBody, final List<DevProperty> devPropertyList){
        if(!CommonUtils.isNormalClick()){
            return;
        }
        NetworkUtil.getLinkageApi().addAction(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LinkageActionDevice>>() {
                    @Override
                    public void accept(BaseResponse<LinkageActionDevice> response) {
                        if(NetUtils.isDataNotNull(response)){
                            // The returned LinkageActionDevice id becomes linkage_action_device_id
                            // on every property.
                            joinLinkageDeviceProperties(response.getData().getId(),devPropertyList);
                        }else{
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
     * Second request. Success closes the activity, and onDestroy then dismisses the open property
     * sheet. Failure shows the status text and leaves the dialog open so confirm can be pressed
     * again.
     */
    @SuppressLint("CheckResult")
    private void addLinkageDeviceProperties(RequestBody requestBody){
        NetworkUtil.getLinkageApi().addActionProperties(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if(NetUtils.isHttpSuccess(response)){
                            finish();
                        }else{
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
     * Same setup as setupDelayPickerView, but loads the light-specific delay arrays into the same
     * shared fields and the same delayPosition.
     */
    private void setupRgbDelayPickerView(NumberPicker delayPicker){
        if(delayPicker==null){
            return;
        }
        delayShowNumbers=CommonUtils.getStringArray(R.array.scene_rgb_device_delay_show);
        delayValueNumbers=CommonUtils.getIntArray(R.array.scene_rgb_device_delay_value);
        // The displayed array is set before the range. NumberPicker rejects a displayed-values
        // array shorter than the current range, and here the range only grows to fit it.
        delayPicker.setDisplayedValues(delayShowNumbers);
        delayPicker.setMinValue(0);
        delayPicker.setMaxValue(delayShowNumbers.length-1);
        delayPicker.setValue(0);
        delayPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values come only from scrolling.
        delayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        delayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition=newVal;
            }
        });
    }

    /**
     * The brightness picker drives the colour picker. The colour picker starts with a single
     * default entry, and the listener rebuilds it whenever the brightness index crosses 2. Indexes
     * 0 and 1 are also the ones confirm sends as POWER when the light has it.
     */
    private void setupBrightnessPickerView(final NumberPicker brightnessPicker, final LightDetailDO detailDO){
        if(brightnessPicker==null){
            return;
        }
        brightnessShowNumbers=CommonUtils.getStringArray(R.array.scene_device_light_brightness_show_all);
        brightnessValueNumbers=CommonUtils.getStringArray(R.array.scene_device_light_brightness_value_all);
        brightnessPicker.setDisplayedValues(brightnessShowNumbers);
        brightnessPicker.setMinValue(0);
        brightnessPicker.setMaxValue(brightnessShowNumbers.length-1);
        brightnessPicker.setValue(0);
        brightnessPicker.setWrapSelectorWheel(false);
        brightnessPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Relies on the colorPicker field, which showRgbLightActionDialog assigns just before
        // calling this method.
        setupColorPickerNone(colorPicker);
        brightnessPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                //只有大于等于2才配置颜色
                brightnessPosition =newVal;
                // Resetting colorPosition keeps it inside whichever colour array the picker is
                // rebuilt with. Otherwise an index from a longer array could be read against a
                // shorter one.
                colorPosition=0;
                if(brightnessPosition <2){
                    //不配置颜色
                    setupColorPickerNone(colorPicker);
                }else{
                    // The colour wheel is rebuilt and set back to 0 on every change at or above 2,
                    // and colorPosition is reset to match above.
                    setupColorPickerView(colorPicker,detailDO);
                }
            }
        });
    }

    /**
     * Collapses the colour picker to one "默认" entry. The old displayed values are cleared before
     * shrinking the range, then the single entry is applied to the 0..0 range.
     */
    private void setupColorPickerNone(NumberPicker colorPicker){
        if(colorPicker==null){
            return;
        }
        colorPicker.setDisplayedValues(null);
        colorPicker.setMinValue(0);
        colorPicker.setMaxValue(0);
        String[] colorShow={"默认"};
        colorPicker.setDisplayedValues(colorShow);
        colorPicker.setValue(0);
        colorPicker.setWrapSelectorWheel(false);
        colorPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        colorPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition =newVal;
            }
        });
    }

    /**
     * Picks the colour arrays from the light's property support: CCT only, COLOR only, or both.
     * When both are null it returns early, and the picker keeps the single default entry it was
     * given, since it never left that state for this light.
     */
    private void setupColorPickerView(NumberPicker colorPicker, LightDetailDO detailDO){
        if(colorPicker==null){
            return;
        }
        if(detailDO.getProperties().getCCT()==null&&detailDO.getProperties().getCOLOR()==null){
            //都不支持色温和RGB，都不设置
            return;
        }
        if(detailDO.getProperties().getCOLOR()==null){
            //色温灯
            colorShowNumbers=CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
            colorValueNumbers=CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
        }else if(detailDO.getProperties().getCCT()==null){
            //RGB灯
            colorShowNumbers=CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
            colorValueNumbers=CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
        }else{
            //色温和RGB灯
            colorShowNumbers=CommonUtils.getStringArray(R.array.scene_device_light_color_show);
            colorValueNumbers=CommonUtils.getStringArray(R.array.scene_device_light_color_value);
        }
        // Clearing, resizing and then re-applying the displayed values lets the range change in
        // either direction without an array shorter than the range ever being applied.
        colorPicker.setDisplayedValues(null);
        colorPicker.setMinValue(0);
        colorPicker.setMaxValue(colorShowNumbers.length-1);
        colorPicker.setDisplayedValues(colorShowNumbers);
        colorPicker.setValue(0);
        colorPicker.setWrapSelectorWheel(false);
        colorPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        colorPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition =newVal;
            }
        });
    }

    /**
     * Standard delay picker used by every dialog except the light dialog; it writes delayPosition,
     * which confirm looks up in delayValueNumbers.
     */
    private void setupDelayPickerView(NumberPicker delayPicker){
        if(delayPicker==null){
            return;
        }
        delayShowNumbers=CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers=CommonUtils.getIntArray(R.array.scene_device_delay_value);
        delayPicker.setDisplayedValues(delayShowNumbers);
        delayPicker.setMinValue(0);
        delayPicker.setMaxValue(delayShowNumbers.length-1);
        delayPicker.setValue(0);
        delayPicker.setWrapSelectorWheel(false);
        delayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        delayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition=newVal;
            }
        });
    }

    /**
     * Loads the curtain position arrays; only motorProgressPosition is read on confirm.
     */
    private void setupMotorProgressPickerView(NumberPicker progressPicker){
        if(progressPicker==null){
            return;
        }
        motorProgressShowNumbers=CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers=CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
        progressPicker.setDisplayedValues(motorProgressShowNumbers);
        progressPicker.setMinValue(0);
        progressPicker.setMaxValue(motorProgressShowNumbers.length-1);
        progressPicker.setValue(0);
        progressPicker.setWrapSelectorWheel(false);
        progressPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        progressPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                motorProgressPosition=newVal;
            }
        });
    }

    /**
     * Loads the conditioner mode arrays into the shared mode fields.
     */
    private void setupModePickerView(NumberPicker modePicker){
        if(modePicker==null){
            return;
        }
        modeShowNumbers=CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers=CommonUtils.getStringArray(R.array.scene_device_mode_value);
        modePicker.setDisplayedValues(modeShowNumbers);
        modePicker.setMinValue(0);
        modePicker.setMaxValue(modeShowNumbers.length-1);
        modePicker.setValue(0);
        modePicker.setWrapSelectorWheel(false);
        modePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        modePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                modePosition=newVal;
            }
        });
    }

    /**
     * Loads the power arrays into the shared switch fields used by the audio, generic,
     * conditioner, heating and socket dialogs.
     */
    private void setupPowerPickerView(NumberPicker switchPicker){
        if(switchPicker==null){
            return;
        }
        switchShowNumbers=CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers=CommonUtils.getStringArray(R.array.scene_device_power_value);
        switchPicker.setDisplayedValues(switchShowNumbers);
        switchPicker.setMinValue(0);
        switchPicker.setMaxValue(switchShowNumbers.length-1);
        switchPicker.setValue(0);
        switchPicker.setWrapSelectorWheel(false);
        switchPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        switchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition=newVal;
            }
        });
    }

    /**
     * Fills the same switch fields and switchPosition as the power picker, but from the TV arrays.
     * It is used by the TV remote dialog.
     */
    private void setupPowerNegationPickerView(NumberPicker switchPicker){
        if(switchPicker==null){
            return;
        }
        switchShowNumbers=CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers=CommonUtils.getStringArray(R.array.scene_device_tv_value);
        switchPicker.setDisplayedValues(switchShowNumbers);
        switchPicker.setMinValue(0);
        switchPicker.setMaxValue(switchShowNumbers.length-1);
        switchPicker.setValue(0);
        switchPicker.setWrapSelectorWheel(false);
        switchPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        switchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition=newVal;
            }
        });
    }

    /**
     * Fills the shared switch fields from the switch-button arrays, for the switch dialog only.
     */
    private void setupSwitchPickerView(NumberPicker switchPicker){
        if(switchPicker==null){
            return;
        }
        switchShowNumbers=CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers=CommonUtils.getStringArray(R.array.scene_device_switch_value);
        switchPicker.setDisplayedValues(switchShowNumbers);
        switchPicker.setMinValue(0);
        switchPicker.setMaxValue(switchShowNumbers.length-1);
        switchPicker.setValue(0);
        switchPicker.setWrapSelectorWheel(false);
        switchPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        switchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition=newVal;
            }
        });
    }

    /**
     * The caller must fill nameShowNumbers before calling. The picker's range is 0 to length-1, so
     * each index matches one item of the caller's list.
     */
    private void setupNamePickerView(NumberPicker namePicker){
        if(namePicker==null){
            return;
        }
        namePicker.setDisplayedValues(nameShowNumbers);
        namePicker.setMinValue(0);
        namePicker.setMaxValue(nameShowNumbers.length-1);
        namePicker.setValue(0);
        namePicker.setWrapSelectorWheel(false);
        namePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        namePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                namePosition=newVal;
            }
        });
    }

    /**
     * Loads the temperature arrays shared by the conditioner and heating dialogs.
     */
    private void setupTempPickerView(NumberPicker tempPicker){
        if(tempPicker==null){
            return;
        }
        tempShowNumbers=CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers=CommonUtils.getStringArray(R.array.scene_device_temp_value);
        tempPicker.setDisplayedValues(tempShowNumbers);
        tempPicker.setMinValue(0);
        tempPicker.setMaxValue(tempShowNumbers.length-1);
        tempPicker.setValue(0);
        tempPicker.setWrapSelectorWheel(false);
        tempPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        tempPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempPosition=newVal;
            }
        });
    }

    /**
     * Loads the audio source arrays; sourcePosition indexes them on confirm.
     */
    private void setupSourcePickerView(NumberPicker sourcePicker){
        if(sourcePicker==null){
            return;
        }
        sourceShowNumbers=CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers=CommonUtils.getStringArray(R.array.scene_device_source_value);
        sourcePicker.setDisplayedValues(sourceShowNumbers);
        sourcePicker.setMinValue(0);
        sourcePicker.setMaxValue(sourceShowNumbers.length-1);
        sourcePicker.setValue(0);
        sourcePicker.setWrapSelectorWheel(false);
        sourcePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        sourcePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sourcePosition=newVal;
            }
        });
    }

    /**
     * Generic dialog with power, source and delay pickers. On confirm it builds the action device
     * from the id and type passed in, then writes the chosen values into the two given DevProperty
     * objects and sends them in the order power, source.
     */
    private void showAudioActionDialog(final long audioId, final String deviceType, final DevProperty power, final DevProperty source){
        initPosition();
        View contentView= LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio,null);
        TextView btnCancel=contentView.findViewById(R.id.tv_cancel);
        TextView btnConfirm=contentView.findViewById(R.id.tv_confirm);
        final NumberPicker pickerPower=contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerSource=contentView.findViewById(R.id.picker_source);
        NumberPicker pickerDelay=contentView.findViewById(R.id.picker_delay);

        setupPowerPickerView(pickerPower);
        setupSourcePickerView(pickerSource);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(contentView,btnCancel);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside the linkage flow the button does nothing, and the sheet stays open.
                if(fromWhere== FROM_LINKAGE_ACTION){
                    CreateLinkageActionDeviceDTO dto=new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId)
                            .device_id(audioId)
                            .device_type(deviceType)
                            .delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.a(dto.toString());
                    RequestBody requestBody=NetUtils.getRequestBodyByDTO(dto);
                    // The values are written into the property objects taken from the detail
                    // response, so confirming again overwrites them with the current selection.
                    power.setValue(switchValueNumbers[switchPosition]);
                    source.setValue(sourceValueNumbers[sourcePosition]);
                    List<DevProperty> devPropertyList=new ArrayList<>();
                    devPropertyList.add(power);
                    devPropertyList.add(source);
                    addLinkageDevice(requestBody,devPropertyList);
                }
            }
        });
    }

    /**
     * Power-only dialog used for type 7 remotes. It sends one property, the given one, set to the
     * chosen power value.
     */
    private void showBaseActionDialog(final long deviceId, final String deviceType, final DevProperty devProperty){
        initPosition();
        View contentView= LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_base,null);
        TextView btnCancel=contentView.findViewById(R.id.tv_cancel);
        TextView btnConfirm=contentView.findViewById(R.id.tv_confirm);
        final NumberPicker pickerSwitch=contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay=contentView.findViewById(R.id.picker_delay);
        setupPowerPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(contentView,btnCancel);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromWhere== FROM_LINKAGE_ACTION){
                    CreateLinkageActionDeviceDTO dto=new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId)
                            .device_id(deviceId)
                            .device_type(deviceType)
                            .delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.a(dto.toString());
                    RequestBody requestBody=NetUtils.getRequestBodyByDTO(dto);
                    devProperty.setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devPropertyList=new ArrayList<>();
                    devPropertyList.add(devProperty);
                    addLinkageDevice(requestBody,devPropertyList);
                }
            }
        });
    }

    /**
     * Three-property dialog. The device id comes from getWaterAirConditionerDO, and POWER, MODE
     * and TEMP are filled from their pickers and sent in that order.
     */
    private void showConditionerActionDialog(final ConditionerDetail detail){
        initPosition();
        View contentView=LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add,null);
        TextView btnCancel=contentView.findViewById(R.id.tv_cancel);
        TextView btnConfirm=contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch=contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerMode=contentView.findViewById(R.id.picker_mode);
        NumberPicker pickerTemp=contentView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay=contentView.findViewById(R.id.picker_delay);

        setupPowerPickerView(pickerSwitch);
        setupTempPickerView(pickerTemp);
        setupModePickerView(pickerMode);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(contentView,btnCancel);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromWhere== FROM_LINKAGE_ACTION){
                    CreateLinkageActionDeviceDTO dto=new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId)
                            .device_id(detail.getWaterAirConditionerDO().getId())
                            .device_type("WATER_AIR_CONDITIONER")
                            .delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.a(dto.toString());
                    RequestBody requestBody=NetUtils.getRequestBodyByDTO(dto);

                    detail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    detail.getProperties().getMODE().setValue(modeValueNumbers[modePosition]);
                    detail.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);

                    List<DevProperty> devPropertyList=new ArrayList<>();
                    devPropertyList.add(detail.getProperties().getPOWER());
                    devPropertyList.add(detail.getProperties().getMODE());
                    devPropertyList.add(detail.getProperties().getTEMP());

                    addLinkageDevice(requestBody,devPropertyList);
                }
            }
        });
    }

    /**
     * Two-property dialog. The device id comes from getFloorHeatingDO, and POWER and TEMP are
     * filled from their pickers and sent in that order.
     */
    private void showHeatingActionDialog(final HeatingDetail detail){
        initPosition();
        View contentView=LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add,null);
        TextView btnCancel=contentView.findViewById(R.id.tv_cancel);
        TextView btnConfirm=contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch=contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerTemp=contentView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay=contentView.findViewById(R.id.picker_delay);
        setupPowerPickerView(pickerSwitch);
        setupTempPickerView(pickerTemp);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(contentView,btnCancel);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromWhere== FROM_LINKAGE_ACTION){
                    CreateLinkageActionDeviceDTO dto=new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId)
                            .device_id(detail.getFloorHeatingDO().getId())
                            .device_type("FLOOR_HEATER")
                            .delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.a(dto.toString());
                    RequestBody requestBody=NetUtils.getRequestBodyByDTO(dto);
                    detail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    detail.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);
                    List<DevProperty> devPropertyList=new ArrayList<>();
                    devPropertyList.add(detail.getProperties().getPOWER());
                    devPropertyList.add(detail.getProperties().getTEMP());
                    addLinkageDevice(requestBody,devPropertyList);
                }
            }
        });
    }

    /**
     * Curtain dialog. The name picker holds one entry, this motor's name, and confirm sends only
     * the POSITION property, set from the progress picker.
     */
    private void showMotorActionDialog(final MotorDetailDO detail){
        initPosition();
        View contentView=LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add,null);
        TextView btnCancel=contentView.findViewById(R.id.tv_cancel);
        TextView btnConfirm=contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName=contentView.findViewById(R.id.picker_name);
        NumberPicker pickerMotorProgress=contentView.findViewById(R.id.picker_progress);
        NumberPicker pickerDelay=contentView.findViewById(R.id.picker_delay);

        List<String> showNameList=new ArrayList<>(1);
        showNameList.add(detail.getSmartMotorDO().getName());
        // nameShowNumbers must be filled before setupNamePickerView reads it.
        nameShowNumbers= showNameList.toArray(new String[0]);
        setupNamePickerView(pickerName);
        setupMotorProgressPickerView(pickerMotorProgress);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(contentView,btnCancel);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromWhere== FROM_LINKAGE_ACTION){
                    CreateLinkageActionDeviceDTO dto=new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId)
                            .device_id(detail.getSmartMotorDO().getId())
                            .device_type("MOTOR")
                            .delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.a(dto.toString());
                    RequestBody requestBody=NetUtils.getRequestBodyByDTO(dto);
                    detail.getProperties().getPOSITION().setValue(motorProgressValueNumbers[motorProgressPosition]);
                    List<DevProperty> devPropertyList=new ArrayList<>();
                    devPropertyList.add(detail.getProperties().getPOSITION());
                    addLinkageDevice(requestBody,devPropertyList);
                }
            }
        });
    }

    /**
     * 电视，机顶盒等电源控制
     * @param detail
     */
    private void showRemoteTvActionDialog(final YkRemoteCtrlDetail detail){
        // Reuses the generic power layout with the TV arrays. Confirm writes the chosen value into
        // the remote's POWER property and saves it under the remote's id as "INFRARED_REMOTE".
        initPosition();
        View contentView= LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_base,null);
        TextView btnCancel=contentView.findViewById(R.id.tv_cancel);
        TextView btnConfirm=contentView.findViewById(R.id.tv_confirm);
        final NumberPicker pickerSwitch=contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay=contentView.findViewById(R.id.picker_delay);
        setupPowerNegationPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(contentView,btnCancel);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromWhere== FROM_LINKAGE_ACTION){
                    CreateLinkageActionDeviceDTO dto=new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId)
                            .device_id(detail.getRemoteCtrlDTO().getId())
                            .device_type("INFRARED_REMOTE")
                            .delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.a(dto.toString());
                    RequestBody requestBody=NetUtils.getRequestBodyByDTO(dto);
                    detail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devPropertyList=new ArrayList<>();
                    devPropertyList.add(detail.getProperties().getPOWER());
                    addLinkageDevice(requestBody,devPropertyList);
                }
            }
        });
    }

    /**
     * Light dialog. It stores its colour picker in the field so the brightness listener can
     * rebuild it, and uses the light-specific delay arrays.
     */
    private void showRgbLightActionDialog(final LightDetailDO detail){
        initPosition();
        View contentView= LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add,null);
        TextView btnCancel=contentView.findViewById(R.id.tv_cancel);
        TextView btnConfirm=contentView.findViewById(R.id.tv_confirm);

        NumberPicker pickerBrightness=contentView.findViewById(R.id.picker_brightness);
        // Must be assigned before setupBrightnessPickerView, which reads the field immediately.
        colorPicker=contentView.findViewById(R.id.picker_color);
        NumberPicker pickerDelay=contentView.findViewById(R.id.picker_delay);
        setupBrightnessPickerView(pickerBrightness,detail);
        setupRgbDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(contentView,btnCancel);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other dialogs, this one builds the property list before checking
                // fromWhere. The brightness and colour indexes pick exactly one of four property
                // shapes.
                List<DevProperty> devPropertyList=new ArrayList<>();
                // Brightness indexes 0 and 1 are sent as the POWER value when the light has POWER.
                // A light without POWER falls through to the colour branches even at those
                // indexes.
                if(brightnessPosition <2&&detail.getProperties().getPOWER()!=null){
                    //开关灯
                    detail.getProperties().getPOWER().setValue(brightnessValueNumbers[brightnessPosition]);
                    devPropertyList.add(detail.getProperties().getPOWER());
                }else{
                    //调光灯
                    if(detail.getProperties().getCCT()==null){
                        //只有RGB
                        String value= colorValueNumbers[colorPosition]+"64"+ CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition])/2));
                        detail.getProperties().getCOLOR().setValue(value);
                        devPropertyList.add(detail.getProperties().getCOLOR());
                    }else if(colorPosition <2){
                        //色温
                        detail.getProperties().getCCT().setValue(colorValueNumbers[colorPosition]);
                        detail.getProperties().getBRIGHTNESS().setValue(brightnessValueNumbers[brightnessPosition]);
                        devPropertyList.add(detail.getProperties().getCCT());
                        devPropertyList.add(detail.getProperties().getBRIGHTNESS());
                    }else{
                        //RGB
                        String value= colorValueNumbers[colorPosition]+"64"+ CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition])/2));
                        detail.getProperties().getCOLOR().setValue(value);
                        devPropertyList.add(detail.getProperties().getCOLOR());
                    }
                }
                LogUtils.a("添加的灯具属性："+Arrays.toString(devPropertyList.toArray()));
                if(fromWhere== FROM_LINKAGE_ACTION){
                    CreateLinkageActionDeviceDTO dto=new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId)
                            .device_id(detail.getSmartLightDO().getId())
                            .device_type("LIGHT")
                            .delay(delayValueNumbers[delayPosition]).build();
                    RequestBody requestBody=NetUtils.getRequestBodyByDTO(dto);
                    addLinkageDevice(requestBody,devPropertyList);
                }
            }
        });
    }

    /**
     * Socket dialog. The name picker lists the slot names in list order, and confirm saves the
     * slot at namePosition under its own slot id as "SOCKET", with its POWER set from the power
     * picker.
     */
    private void showSocketActionDialog(final List<SocketSlotDetail> list){
        initPosition();
        View contentView= LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add,null);
        TextView btnCancel=contentView.findViewById(R.id.tv_cancel);
        TextView btnConfirm=contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName=contentView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch=contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay=contentView.findViewById(R.id.picker_delay);

        List<String> showNameList=new ArrayList<>(list.size());
        for(SocketSlotDetail detail:list){
            showNameList.add(detail.getSmartSocketSlot().getName());
        }
        nameShowNumbers= showNameList.toArray(new String[0]);
        setupNamePickerView(pickerName);
        setupPowerPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(contentView,btnCancel);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromWhere== FROM_LINKAGE_ACTION){
                    // namePosition is the picker index, which matches the list index because
                    // nameShowNumbers was built from this list in order.
                    SocketSlotDetail detail=list.get(namePosition);
                    CreateLinkageActionDeviceDTO dto=new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId)
                            .device_id(detail.getSmartSocketSlot().getId())
                            .device_type("SOCKET")
                            .delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.a(dto.toString());
                    RequestBody requestBody=NetUtils.getRequestBodyByDTO(dto);
                    detail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devPropertyList=new ArrayList<>();
                    devPropertyList.add(detail.getProperties().getPOWER());
                    addLinkageDevice(requestBody,devPropertyList);
                }
            }
        });
    }

    /**
     * Switch dialog. The name picker lists the button names, and confirm saves the selected button
     * under its button id as "SWITCH", with POWER taken from the switch arrays rather than the
     * power arrays.
     */
    private void showSwitchActionDialog(final List<SwitchButtonsDetail> list){
        initPosition();
        View contentView= LayoutInflater.from(this).inflate(R.layout.dialog_scene_switch_add,null);
        TextView btnCancel=contentView.findViewById(R.id.tv_cancel);
        TextView btnConfirm=contentView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName=contentView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch=contentView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay=contentView.findViewById(R.id.picker_delay);

        List<String> showNameList=new ArrayList<>(list.size());
        for(SwitchButtonsDetail detail:list){
            showNameList.add(detail.getSmartSwitchButtonDO().getName());
        }
        nameShowNumbers= showNameList.toArray(new String[0]);
        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);
        setCancelBtnAndShowPropertyDialog(contentView,btnCancel);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromWhere== FROM_LINKAGE_ACTION){
                    // The list is non-empty here because getSwitchDetail opens this dialog only
                    // when the button list has entries.
                    SwitchButtonsDetail detail=list.get(namePosition);
                    CreateLinkageActionDeviceDTO dto=new CreateLinkageActionDeviceDTO.Builder()
                            .linkage_id(fromWhereId)
                            .device_id(detail.getSmartSwitchButtonDO().getId())
                            .device_type("SWITCH")
                            .delay(delayValueNumbers[delayPosition]).build();
                    LogUtils.a(dto.toString());
                    RequestBody requestBody=NetUtils.getRequestBodyByDTO(dto);
                    detail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> devPropertyList=new ArrayList<>();
                    devPropertyList.add(detail.getProperties().getPOWER());
                    addLinkageDevice(requestBody,devPropertyList);
                }
            }
        });
    }
}
