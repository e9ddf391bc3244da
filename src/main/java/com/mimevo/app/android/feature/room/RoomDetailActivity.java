/*
 * Shows one room's state and controls: scenes in a pull-down header, switch buttons, curtain
 * motors, lights, sensors, air readings and shortcuts to device screens. The activity is the
 * passive view of a RoomDetailPresenter, created and attached in initData and detached in
 * onDestroy. Adapter listeners send user actions to the presenter, and the presenter pushes
 * results back through the set*Data and refresh*Data methods. Each resume starts MQTT and reloads
 * the room by roomId, and each pause stops MQTT. The setup*Recycler methods must install the
 * adapters before any set or refresh call, because those calls cast and use the installed adapter.
 */
package com.mimevo.app.android.feature.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.yhao.floatwindow.FloatWindow;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.device.gateway.OfflineGateway;
import com.mimevo.app.android.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.android.bean.room.AirMonitorEvaluate;
import com.mimevo.app.android.bean.room.RoomDetail;
import com.mimevo.app.android.bean.room.SensorMsg;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.constant.SceneConstant;
import com.mimevo.app.android.feature.home.HomePullSceneAdapter;
import com.mimevo.app.android.feature.remotecontroller2.InitRemoteActivity;
import com.mimevo.app.android.feature.room.bottom.AirConditionerListActivity;
import com.mimevo.app.android.feature.room.bottom.NewWindActivity;
import com.mimevo.app.android.feature.room.bottom.SmartAudioListActivity;
import com.mimevo.app.android.feature.room.bottom.UndergroundHeatListActivity;
import com.mimevo.app.android.feature.room.bottom.aircleaner.AirCleanerActivity;
import com.mimevo.app.android.feature.room.bottom.airswitch.AirSwitchActivity;
import com.mimevo.app.android.feature.room.bottom.robot.CleanRobotActivity;
import com.mimevo.app.android.feature.room.bottom.socket.SocketActivity;
import com.mimevo.app.android.feature.room.sensor.MessageCenterActivity;
import com.mimevo.app.android.feature.scenes.SceneActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.AirMonitorUtils;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.YwDividerItemDecoration;
import com.mimevo.app.android.view.LoadingDialog;
import com.mimevo.app.android.view.pullextend.ExtendListHeader;
import com.mimevo.app.android.view.pullextend.ScrollExtendLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 房间详情activity
 */
public class RoomDetailActivity extends BaseActivity implements RoomDetailView {
    /**
     * Intent key for the room id; actionStart writes it and initData reads it back as a long.
     */
    public static final String EXTRA_ROOM_ID = "extra_room_id";
    @BindView(R.id.extend_header)
    public ExtendListHeader extendHeader;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.cl_room_top)
    public ConstraintLayout clRoomTop;
    @BindView(R.id.tv_voice)
    public TextView tvVoice;
    @BindView(R.id.tv_remote_controller)
    public TextView tvRemoteController;
    @BindView(R.id.tv_air_condition)
    public TextView tvAirCondition;
    @BindView(R.id.tv_new_wind)
    public TextView tvNewWind;
    @BindView(R.id.tv_heating)
    public TextView tvHeating;
    @BindView(R.id.tv_socket)
    public TextView tvSocket;
    @BindView(R.id.tv_air_cleaner)
    public TextView tvAirCleaner;
    @BindView(R.id.tv_air_switch)
    public TextView tvAirSwitch;
    @BindView(R.id.tv_clean_robot)
    public TextView tvCleanRobot;
    @BindView(R.id.room_pull_extend)
    public ScrollExtendLayout roomPullExtend;
    @BindView(R.id.rv_button)
    public RecyclerView rvButton;
    @BindView(R.id.rv_curtain)
    public RecyclerView rvCurtain;
    @BindView(R.id.rv_light)
    public RecyclerView rvLight;
    @BindView(R.id.rv_sensor)
    public RecyclerView rvSensor;
    @BindView(R.id.tv_pm)
    public TextView tvPm;
    @BindView(R.id.tv_pm_value)
    public TextView tvPmValue;
    @BindView(R.id.tv_area_temperature)
    public TextView tvTemperatureValue;
    @BindView(R.id.tv_air_temperature_unit)
    public TextView tvAirTemperatureUnit;
    @BindView(R.id.tv_humidity)
    public TextView tvHumidity;
    @BindView(R.id.tv_humidity_value)
    public TextView tvHumidityValue;
    @BindView(R.id.tv_co2)
    public TextView tvCo2;
    @BindView(R.id.tv_co2_value)
    public TextView tvCo2Value;
    @BindView(R.id.tv_methanal)
    public TextView tvMethanal;
    @BindView(R.id.tv_methanal_value)
    public TextView tvMethanalValue;
    @BindView(R.id.tv_lightness)
    public TextView tvLightness;
    @BindView(R.id.tv_lightness_value)
    public TextView tvLightnessValue;
    @BindView(R.id.ll_bottom_devices)
    public HorizontalScrollView llBottomDevices;
    /**
     * Built in the constructor rather than in setupLightRecycler, so this one instance is what
     * setupLightRecycler installs on rvLight.
     */
    public LightDetailAdapter lightAdapter;
    private TextView tvOffLineGateway;
    /**
     * Assigned in initData. The listener fields read it only when a callback fires, not when they
     * are constructed, so it may be null at field-initialisation time.
     */
    private RoomDetailPresenter presenter;
    private RecyclerView rvScene;
    private List<SensorMsg> sensorMsgs;
    /**
     * Room id from the launching intent, or 0 when the extra is absent. It is passed unchanged to
     * the presenter load and to every device screen opened from here.
     */
    private long roomId;
    /**
     * Null until the presenter calls initRoomTitle; the sensor click listener passes whatever
     * value is held at click time.
     */
    private DevRoomDO devRoomDO;
    /**
     * Scene taps are activated through the presenter; the footer opens the scene list scoped to
     * this room (room area type plus roomId).
     */
    private HomePullSceneAdapter.OnSceneItemListener onSceneItemListener = new HomePullSceneAdapter.OnSceneItemListener() {
        @Override
        public void onScenesActive(SceneBean item) {
            presenter.activeScene(item);
        }

        @Override
        public void onFooterClick() {
            SceneActivity.actionStart(RoomDetailActivity.this, SceneConstant.AREA_TYPE_ROOM, roomId);
        }
    };

    /**
     * Any sensor tile opens the message centre for the whole room, not for the tapped sensor,
     * since the callback carries no item.
     */
    public RoomSensorAdapter.OnSensorClickListener sensorClickListener = new RoomSensorAdapter.OnSensorClickListener() {
        @Override
        public void onSensorClick() {
            MessageCenterActivity.actionStart(RoomDetailActivity.this, devRoomDO);
        }
    };

    /**
     * Both on and off go through the same presenter call; the type string, not the method, tells
     * the presenter which state to send.
     */
    private ButtonDetailAdapter.OnButtonItemListener onButtonItemListener = new ButtonDetailAdapter.OnButtonItemListener() {
        @Override
        public void onOperateSwitchPowerOn(SmartSwitchButton button, String type) {
            presenter.operateButtonPower(button, type);
        }

        @Override
        public void onOperateSwitchPowerOff(SmartSwitchButton button, String type) {
            presenter.operateButtonPower(button, type);
        }
    };

    /**
     * Motor actions and position values are forwarded as strings, keyed by device id, with no
     * validation here.
     */
    private MotorDetailAdapter.OnMotorItemListener onMotorItemListener = new MotorDetailAdapter.OnMotorItemListener() {
        @Override
        public void onOperateMotorAction(long devId, String action) {
            presenter.operateMotorAction(devId, action);
        }

        @Override
        public void onOperateMotorPosition(long devId, String value) {
            presenter.operateMotorProgress(devId, value);
        }
    };

    public RoomDetailActivity() {
        // Power on and off map to the strings "1" and "0"; brightness data is passed through
        // untouched and colour picking opens a separate screen for the device.
        lightAdapter = new LightDetailAdapter(new ArrayList(0), new LightDetailAdapter.OnLightItemListener() {

            @Override
            public void onOperatePowerOn(long devId) {
                presenter.operateLightPower(devId, "1");
            }

            @Override
            public void onOperatePowerOff(long devId) {
                presenter.operateLightPower(devId, "0");
            }

            @Override
            public void onBrightnessChange(long devId, String data) {
                presenter.operateLightBrightness(devId, data);
            }

            @Override
            public void onColorPickerClick(long devId) {
                ColorPickActivity.start(RoomDetailActivity.this, devId);
            }
        });
    }

    /**
     * Launches this screen for a room; the id travels as a long extra under EXTRA_ROOM_ID.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent();
        intent.setClass(context, RoomDetailActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, id);
        context.startActivity(intent);
    }

    private void initGatewayStateView() {
        // Looks up the text view inside the floating window registered under the tag "gateway", so
        // the field points at that window's current view after every call.
        View view = FloatWindow.get("gateway").getView();
        tvOffLineGateway = view.findViewById(R.id.tv_offline_gateway);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_room;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initData() {
        presenter = new RoomDetailPresenterImpl();
        // Attaching before reading the room id means the presenter already has its view when
        // onResume triggers the first load.
        presenter.attachView(this);

        Intent intent = getIntent();
        roomId = intent.getLongExtra(EXTRA_ROOM_ID, 0);
    }

    @Override
    public void hideLoadingView() {
        // The dialog is created in initView; the null check covers calls made before that.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initAirMonitorData(RoomDetail.AirMonitorDetailBean airMonitorDetailBean) {
        // Missing bean or properties leaves every reading untouched. Each of the three readings
        // below is then checked on its own, so a partial payload updates only the values present.
        // CO2, formaldehyde and lightness are not set here.
        if (airMonitorDetailBean == null || airMonitorDetailBean.getAirMonitorProperties() == null) {
            return;
        }
        if (airMonitorDetailBean.getAirMonitorProperties().getPM25() != null) {
            DevProperty property = airMonitorDetailBean.getAirMonitorProperties().getPM25();
            // PM2.5 and humidity are shown as an evaluation text and colour from AirMonitorUtils,
            // not as the raw number.
            AirMonitorEvaluate pmEvaluate = AirMonitorUtils.getPmEvaluate(property.getValue());
            tvPmValue.setText(pmEvaluate.getEvaluate());
            tvPmValue.setTextColor(CommonUtils.getColor(pmEvaluate.getColorRes()));
        }
        if (airMonitorDetailBean.getAirMonitorProperties().getTEMPERATURE() != null) {
            DevProperty property = airMonitorDetailBean.getAirMonitorProperties().getTEMPERATURE();
            // Temperature is shown raw: a value of "23" displays as 23, and a null value displays
            // as the text "null" through %s.
            tvTemperatureValue.setText(String.format("%s", property.getValue()));
        }
        if (airMonitorDetailBean.getAirMonitorProperties().getHUMIDITY() != null) {
            DevProperty property = airMonitorDetailBean.getAirMonitorProperties().getHUMIDITY();
            AirMonitorEvaluate humidityEvaluate = AirMonitorUtils.getHumidityEvaluate(property.getValue());
            tvHumidityValue.setText(humidityEvaluate.getEvaluate());
            tvHumidityValue.setTextColor(CommonUtils.getColor(humidityEvaluate.getColorRes()));
        }
    }

    @Override
    public void initRoomTitle(DevRoomDO devRoomDO) {
        // Sets the title and keeps the room object for the sensor click listener, which needs it
        // to open the message centre.
        titleView.setText(devRoomDO.getName());
        this.devRoomDO = devRoomDO;
    }

    @Override
    public void initView() {
        // Adapters are installed first so later presenter callbacks find them; the loading dialog
        // follows.
        setupRecyclerView();
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy ends the presenter's link to this view, so later
        // callbacks cannot reach it.
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MQTT runs only while the screen is in the foreground; onResume restarts it.
        presenter.stopMqtt();

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startMqtt();
        // The room is reloaded on every resume, so changes made on device screens opened from here
        // appear on return.
        presenter.getRoomDetailByRoomId(roomId);
    }

    @OnClick({R.id.tv_voice, R.id.tv_remote_controller, R.id.tv_air_condition, R.id.tv_new_wind, R.id.tv_heating, R.id.tv_air_cleaner, R.id.tv_socket, R.id.tv_clean_robot
            , R.id.tv_air_switch, R.id.tv_pm_value, R.id.tv_humidity_value, R.id.tv_co2_value, R.id.tv_lightness_value, R.id.tv_methanal_value})
    public void onViewClicked(View view) {
        // Device shortcuts open their list screens for this roomId. The air-reading values open a
        // reference image dialog instead.
        switch (view.getId()) {
            case R.id.tv_voice:
                SmartAudioListActivity.actionStart(this, roomId);
                break;
            case R.id.tv_remote_controller:
                // Several branches act only when CommonUtils.isNormalClick() returns true; a false
                // return drops the tap silently.
                if (CommonUtils.isNormalClick()) {
                    InitRemoteActivity.start(this);
                }
                break;
            case R.id.tv_air_condition:
                AirConditionerListActivity.actionStart(this, roomId);
                break;
            case R.id.tv_new_wind:
                // The new-wind screen opens only if the presenter reports an air conditioner;
                // otherwise a toast is shown and nothing opens.
                if (presenter.hasAirConditioner()) {
                    if (CommonUtils.isNormalClick()) {
                        NewWindActivity.actionStart(this, roomId);
                    }
                } else {
                    showToast("暂无新风，请先添加");

                }
                break;
            case R.id.tv_heating:
                UndergroundHeatListActivity.actionStart(this, roomId);
                break;
            case R.id.tv_air_cleaner:
                if (CommonUtils.isNormalClick()) {
                    AirCleanerActivity.actionStart(this, roomId);
                }
                break;
            case R.id.tv_socket:
                if (CommonUtils.isNormalClick()) {
                    SocketActivity.actionStart(this, roomId);
                }
                break;
            case R.id.tv_clean_robot:
                if (CommonUtils.isNormalClick()) {
                    CleanRobotActivity.actionStart(this, roomId);
                }
                break;
            case R.id.tv_air_switch:
                AirSwitchActivity.actionStart(this, roomId);
                break;
            case R.id.tv_pm_value:
                if (CommonUtils.isNormalClick()) {
                    DialogUtils.showImageDialog(this, R.drawable.bg_room_pm_standard2);
                }
                break;
            case R.id.tv_humidity_value:
                if (CommonUtils.isNormalClick()) {
                    DialogUtils.showImageDialog(this, R.drawable.bg_room_humidity_standard2);
                }
                break;
            case R.id.tv_co2_value:
                if (CommonUtils.isNormalClick()) {
                    DialogUtils.showImageDialog(this, R.drawable.bg_room_co2_standard2);
                }
                break;
            case R.id.tv_lightness_value:
                if (CommonUtils.isNormalClick()) {
                    DialogUtils.showImageDialog(this, R.drawable.bg_room_brightness_standard2);
                }
                break;
            case R.id.tv_methanal_value:
                if (CommonUtils.isNormalClick()) {
                    DialogUtils.showImageDialog(this, R.drawable.bg_room_hcho_standard2);
                }
                break;
            default:
        }
    }

    @Override
    public void refreshAlarmMsg() {
        // Each refresh is posted with runOnUiThread, so the presenter may call these from any
        // thread. The sensor refresh redraws the whole grid, while the other refreshes redraw one
        // position.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((RoomSensorAdapter) rvSensor.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    @Override
    public void refreshLightData(final int position) {
        // Position indexes the adapter's current list; it must match the list last given by
        // setLightData.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((LightDetailAdapter) rvLight.getAdapter()).notifyItemChanged(position);
            }
        });
    }

    @Override
    public void refreshMotorData(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MotorDetailAdapter) rvCurtain.getAdapter()).notifyItemChanged(position);
            }
        });
    }

    /**
     * Asks the house API for offline gateways in the current house, on the io scheduler, and
     * handles the reply on the main thread.
     */
    @SuppressLint("CheckResult")
    public void refreshOfflineGateway() {
        LogUtils.a("refreshOfflineGateway");
        NetworkUtil.getHouseApi()
                .getOfflineGatewayByHouse(App.getInstance().getCurHouseId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<OfflineGateway>>() {
                    @Override
                    public void accept(BaseResponse<OfflineGateway> baseResponse) {
                        LogUtils.a(baseResponse.toString());
                        // The window is shown only for a successful reply whose gateway list has
                        // at least one entry. Only the first gateway's name is shown, so with
                        // three offline gateways the label names just the first.
                        if (NetUtils.isHttpSuccess(baseResponse) && baseResponse.getData().getSmartGatewayDetails() != null && baseResponse.getData().getSmartGatewayDetails().size() > 0) {
                            FloatWindow.get("gateway").show();
                            initGatewayStateView();
                            // The window is shown before tvOffLineGateway is written, and
                            // initGatewayStateView has just fetched that field from it.
                            tvOffLineGateway.setText(baseResponse.getData().getSmartGatewayDetails().get(0).getGateway().getName() + "：离线");
                        } else {
                            // A failed reply or an empty or null list hides the window, clearing
                            // an earlier warning.
                            FloatWindow.get("gateway").hide();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only logged; the window keeps whatever state it had.
                        LogUtils.a(throwable.toString());
                    }
                });
    }

    @Override
    public void refreshSwitchData(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ButtonDetailAdapter) rvButton.getAdapter()).notifyItemChanged(position);
            }
        });
    }

    /**
     * Replaces the whole button list; refreshSwitchData positions then refer to this new list.
     */
    @Override
    public void setButtonData(List<RoomDetail.SmartSwitchButtonDetailsBean> buttons) {
        ((ButtonDetailAdapter) rvButton.getAdapter()).replaceData(buttons);

    }

    @Override
    public void setLightData(List<RoomDetail.LightDetailsBean> lights) {
        ((LightDetailAdapter) rvLight.getAdapter()).replaceData(lights);
    }

    @Override
    public void setMotorData(List<RoomDetail.SmartMotorDetailsBean> motors) {
        ((MotorDetailAdapter) rvCurtain.getAdapter()).replaceData(motors);
    }

    @Override
    public void setRoomSceneData(List<SceneBean> scenes) {
        ((HomePullSceneAdapter) rvScene.getAdapter()).replaceData(scenes);
    }

    @Override
    public void setSensorData(List<SensorMsg> sensorMsgs) {
        // Null or empty input hides the sensor grid and keeps the previously stored list.
        if (sensorMsgs != null && sensorMsgs.size() != 0) {
            this.sensorMsgs = sensorMsgs;
            rvSensor.setVisibility(View.VISIBLE);
            ((RoomSensorAdapter) rvSensor.getAdapter()).replaceData(this.sensorMsgs);
        } else {
            rvSensor.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupButtonRecycler() {
        // Each setup starts its adapter with an empty list, so the screen shows nothing until the
        // presenter supplies data.
        ButtonDetailAdapter buttonDetailAdapter = new ButtonDetailAdapter(new ArrayList(0), onButtonItemListener);
        rvButton.setNestedScrollingEnabled(false);
        rvButton.setLayoutManager(new LinearLayoutManager(this));
        rvButton.addItemDecoration(new YwDividerItemDecoration(RecyclerView.VERTICAL, R.drawable.shape_divider_main_3));
        ((DefaultItemAnimator) rvButton.getItemAnimator()).setSupportsChangeAnimations(false);
        rvButton.setAdapter(buttonDetailAdapter);
    }

    @Override
    public void setupLightRecycler() {
        rvLight.setLayoutManager(new LinearLayoutManager(this));
        rvLight.addItemDecoration(new YwDividerItemDecoration(RecyclerView.VERTICAL, R.drawable.shape_divider_main_3));
        rvLight.setNestedScrollingEnabled(false);
        // The light list uses the shared CommonUtils helper for its refresh animation instead of
        // the cast used for the other lists.
        CommonUtils.cancelListRefreshAnimation(rvLight);
        rvLight.setAdapter(lightAdapter);
    }

    @Override
    public void setupMotorRecycler() {
        MotorDetailAdapter motorDetailAdapter = new MotorDetailAdapter(new ArrayList(0), onMotorItemListener);
        rvCurtain.setLayoutManager(new LinearLayoutManager(this));
        rvCurtain.addItemDecoration(new YwDividerItemDecoration(RecyclerView.VERTICAL, R.drawable.shape_divider_main_3));
        rvCurtain.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) rvCurtain.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCurtain.setAdapter(motorDetailAdapter);
    }

    @Override
    public void setupRecyclerView() {
        // Order only matters as far as all five must finish before the presenter's first data
        // arrives.
        setupRoomSceneRecycler();
        setupButtonRecycler();
        setupMotorRecycler();
        setupLightRecycler();
        setupSensorRecycler();
    }

    @Override
    public void setupRoomSceneRecycler() {
        // The scene list lives inside the pull-down header's own RecyclerView and is laid out
        // horizontally.
        ExtendListHeader extendListHeader = findViewById(R.id.extend_header);
        rvScene = extendListHeader.getRecyclerView();
        rvScene.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        HomePullSceneAdapter homePullSceneAdapter = new HomePullSceneAdapter(new ArrayList(0), onSceneItemListener);
        rvScene.setAdapter(homePullSceneAdapter);
    }

    @Override
    public void setupSensorRecycler() {
        RoomSensorAdapter roomSensorAdapter = new RoomSensorAdapter(new ArrayList(0), sensorClickListener);
        rvSensor.setNestedScrollingEnabled(false);
        // Sensors show as a two-column grid.
        rvSensor.setLayoutManager(new GridLayoutManager(this, 2));
        ((DefaultItemAnimator) rvSensor.getItemAnimator()).setSupportsChangeAnimations(false);
        rvSensor.setAdapter(roomSensorAdapter);
    }

    @Override
    public void showLoadingView() {
        // A no-op before initView has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showNetError() {
        // Network errors and toasts are delegated to BaseActivity helpers.
        showNetworkError();
    }

    @Override
    public void showToast(String content) {
        showShortToast(content);
    }

}
