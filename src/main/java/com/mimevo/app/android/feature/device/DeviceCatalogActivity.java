/*
 * Registers one catalog device with the server for the current house, then opens that device's
 * configuration screen. actionStart passes the DeviceCatalog in an Intent extra. initView builds
 * the loading dialog and an empty adapter wired to bindClickListener, and initData puts the extra
 * into that adapter. A bind click shows the dialog and picks an add method by catalog type. Each
 * add method posts a create DTO on an IO thread and handles the reply on the main thread. On
 * success it opens the matching config activity with the new id and finishes this screen; on
 * failure it shows the status or a network error.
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

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevCreateDTO;
import com.mimevo.app.android.bean.device.AirMonitorDetail;
import com.mimevo.app.android.bean.device.DeviceCatalog;
import com.mimevo.app.android.bean.device.IRGatewayDetailDO;
import com.mimevo.app.android.bean.device.aircleaner.AirCleanerDO;
import com.mimevo.app.android.bean.device.aircleaner.CreateAirPurifierDTO;
import com.mimevo.app.android.bean.device.cleanrobot.CleanRobotDO;
import com.mimevo.app.android.bean.device.cleanrobot.CreateSweepingRobotDTO;
import com.mimevo.app.android.bean.device.light.LightDetailDO;
import com.mimevo.app.android.bean.device.motor.MotorDetailDO;
import com.mimevo.app.android.bean.device.sensor.DoorSensorDO;
import com.mimevo.app.android.bean.device.sensor.GasSensorDO;
import com.mimevo.app.android.bean.device.sensor.HumitureSensorDO;
import com.mimevo.app.android.bean.device.sensor.InfraredSensorDO;
import com.mimevo.app.android.bean.device.sensor.SmokeSensorDO;
import com.mimevo.app.android.bean.device.socket.SocketDetailDO;
import com.mimevo.app.android.constant.device.DevTypeConstant;
import com.mimevo.app.android.feature.device.config.AirCleanerConfigActivity;
import com.mimevo.app.android.feature.device.config.AirMonitorConfigActivity;
import com.mimevo.app.android.feature.device.config.CleanRobotConfigActivity;
import com.mimevo.app.android.feature.device.config.IRGatewayConfigActivity;
import com.mimevo.app.android.feature.device.config.LightConfigActivity;
import com.mimevo.app.android.feature.device.config.MotorConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorDoorConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorGasConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorHumitureConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorInfraredConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorSmokeConfigActivity;
import com.mimevo.app.android.feature.device.config.SocketConfigActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * loadingDialog, showShortToast, showMessage and showNetworkError are inherited through
 * BaseActivity; this class only assigns loadingDialog, in initView.
 */
public class DeviceCatalogActivity extends BaseActivity {

    /**
     * Intent extra key under which actionStart stores the DeviceCatalog and initData reads it back
     * with getParcelableExtra, so both sides depend on this one key.
     */
    public static final String EXTRA_DEVICE_CATALOG = "extra_device_catalog";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Shows the single catalog row; setupCatalogRecycler gives it its adapter and setCatalogData
     * later fills that adapter.
     */
    @BindView(R.id.rv_catalog)
    public RecyclerView rvCatalog;

    /**
     * Handed to DeviceCatalogAdapter in setupCatalogRecycler, so the adapter's bind action on a
     * row arrives here with that row's DeviceCatalog.
     */
    public DeviceCatalogAdapter.OnBindClickListener bindClickListener = new DeviceCatalogAdapter.OnBindClickListener() {
        @Override
        public void onBindClick(final DeviceCatalog deviceCatalog) {
            // When CommonUtils.isNormalClick returns false, the click is dropped before the dialog
            // is shown, so no add request is sent for it.
            if (!CommonUtils.isNormalClick()) {
                return;
            }
            // The dialog is shown before dispatch because every path out of analyseCatalogAndAdd
            // dismisses it, including the unsupported-type default.
            loadingDialog.show();
            analyseCatalogAndAdd(deviceCatalog);
        }
    };

    /**
     * Starts this screen for one catalog entry. The DeviceCatalog is stored under
     * EXTRA_DEVICE_CATALOG and read back as a Parcelable in initData.
     */
    public static void actionStart(Context context, DeviceCatalog deviceCatalog) {
        Intent intent = new Intent(context, DeviceCatalogActivity.class);
        intent.putExtra(EXTRA_DEVICE_CATALOG, deviceCatalog);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_catalog;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_connect;
    }

    @Override
    public void initView() {
        // Must exist before any bind click, because onBindClick calls show on it and every add
        // callback and the default branch call dismiss.
        loadingDialog = new LoadingDialog(this);
        // setCatalogData depends on this having run first: with no adapter set, getAdapter returns
        // null and the replaceData call would throw.
        setupCatalogRecycler();
    }

    @Override
    public void initData() {
        // If the activity was started without this extra, deviceCatalog is null and the list below
        // holds one null entry.
        DeviceCatalog deviceCatalog = getIntent().getParcelableExtra(EXTRA_DEVICE_CATALOG);
        // The adapter takes a list, but this screen only shows the one catalog passed in, so the
        // list is sized for a single item.
        List<DeviceCatalog> deviceCatalogList = new ArrayList<>(1);
        deviceCatalogList.add(deviceCatalog);
        setCatalogData(deviceCatalogList);
    }

    private void analyseCatalogAndAdd(DeviceCatalog deviceCatalog) {
        // The catalog is a device type of DevTypeConstant; each type has its own add request,
        // which dismisses the loading dialog and opens the new device's config screen.
        String catalog = deviceCatalog.getCatalog() == null ? "" : deviceCatalog.getCatalog().toUpperCase();
        // A null catalog was turned into an empty string first, because a switch on a null String
        // throws NullPointerException; the empty string then falls to default. The value is
        // upper-cased before matching, so a case label matches only if it equals that upper-case
        // form.
        switch (catalog) {
            case DevTypeConstant.LIGHT: addLightSensor(deviceCatalog); break;
            case DevTypeConstant.SOCKET: addSocketSensor(deviceCatalog); break;
            case DevTypeConstant.MOTOR: addMotorSensor(deviceCatalog); break;
            case DevTypeConstant.DOOR_SENSOR: addDoorSensor(deviceCatalog); break;
            case DevTypeConstant.INFRARED_SENSOR: addInfraredSensor(deviceCatalog); break;
            case DevTypeConstant.GAS_SENSOR: addGasSensor(deviceCatalog); break;
            case DevTypeConstant.SMOKE_SENSOR: addSmokeSensor(deviceCatalog); break;
            case DevTypeConstant.HUMIDITY_SENSOR: addHumitureSensor(deviceCatalog); break;
            case DevTypeConstant.AIR_MONITOR: addAirMonitor(deviceCatalog); break;
            case DevTypeConstant.INFRARED_REMOTE: addInfraredGateway(deviceCatalog); break;
            case DevTypeConstant.AIR_CLEANER: addAirCleaner(deviceCatalog); break;
            case DevTypeConstant.CLEAN_ROBOT: addCleanRobot(deviceCatalog); break;
            // No request is sent on this path, so the dialog is dismissed here and a toast says
            // this kind of device is not supported yet.
            default:
                loadingDialog.dismiss();
                showShortToast("暂不支持此类设备");
                break;
        }
    }

    /**
     * Air cleaners use CreateAirPurifierDTO, which sets model, name, house id and serial but,
     * unlike the DevCreateDTO paths, no channel id. The new id is read from getAirPurifierDO. The
     * CheckResult suppression here and on the other add methods silences lint for the Disposable
     * that subscribe returns, which none of them store.
     */
    @SuppressLint("CheckResult")
    private void addAirCleaner(DeviceCatalog deviceCatalog) {
        CreateAirPurifierDTO dto = new CreateAirPurifierDTO.Builder()
                .model(deviceCatalog.getModel())
                .name(deviceCatalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(deviceCatalog.getSerial())
                .build();

        // Logs the request DTO as JSON through Gson before NetUtils turns it into the request
        // body.
        LogUtils.a(new Gson().toJson(dto));
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        // The request is subscribed on Schedulers.io and observed on the main thread, so the
        // dialog dismissal and the activity start in the callbacks run on the UI thread.
        NetworkUtil.getAirCleanerApi()
                .add(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirCleanerDO>>() {
                    @Override
                    public void accept(BaseResponse<AirCleanerDO> response) {
                        LogUtils.a(response.toString());
                        loadingDialog.dismiss();
                        // On success the config screen is opened with the id from the reply, and
                        // this screen is finished so that Back from the config screen skips the
                        // catalog.
                        if (NetUtils.isHttpSuccess(response)) {
                            AirCleanerConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getAirPurifierDO().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            // For a failed response, the response status is shown and the activity
                            // stays open, so the bind action can be tapped again.
                            showMessage(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Request and network errors land here. With RxJava 2's subscribe, an
                        // exception thrown inside the success consumer, such as a null getData(),
                        // is also routed here, so it too ends in a dismiss and showNetworkError.
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }


    /**
     * Builds a DevCreateDTO with the current house and channel ids, posts it through addGateway
     * and opens IRGatewayConfigActivity with the new gateway's id.
     */
    @SuppressLint("CheckResult")
    private void addInfraredGateway(DeviceCatalog deviceCatalog) {
        // house_id and channel_id are read from App at click time, so the device is registered
        // under whichever house and channel are current then.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(deviceCatalog.getModel())
                .name(deviceCatalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(deviceCatalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();

        // NetUtils.getRequestBodyByDTO converts the DTO into the OkHttp RequestBody that
        // addGateway sends.
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        NetworkUtil.getInfraredGatewayApi()
                .addGateway(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<IRGatewayDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<IRGatewayDetailDO> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            // For the IR gateway, the id is read from getInfraredGatewayDO
                            // rather than getDevInfo.
                            IRGatewayConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getInfraredGatewayDO().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            showMessage(response.getStatus());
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

    /**
     * Door sensors send the same five DevCreateDTO fields as the other sensor paths through
     * getDoorSensorApi().addSensor, then open SensorDoorConfigActivity.
     */
    @SuppressLint("CheckResult")
    private void addDoorSensor(DeviceCatalog deviceCatalog) {
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(deviceCatalog.getModel())
                .house_id(App.getInstance().getCurHouseId())
                .name(deviceCatalog.getName())
                .serial(deviceCatalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();

        RequestBody body = NetUtils.getRequestBodyByDTO(dto);

        NetworkUtil.getDoorSensorApi()
                .addSensor(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<DoorSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<DoorSensorDO> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            // Sensor and air monitor replies carry the new id under getDevInfo,
                            // whereas light, socket, motor, air cleaner, clean robot and gateway
                            // replies use their own DO getters.
                            SensorDoorConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getDevInfo().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            showMessage(response.getStatus());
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

    /**
     * Same flow as addDoorSensor, but through the infrared sensor API; the new id from getDevInfo
     * opens SensorInfraredConfigActivity.
     */
    @SuppressLint("CheckResult")
    private void addInfraredSensor(DeviceCatalog deviceCatalog) {
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(deviceCatalog.getModel())
                .name(deviceCatalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(deviceCatalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();

        RequestBody body = NetUtils.getRequestBodyByDTO(dto);

        NetworkUtil.getInfraredSensorApi()
                .addSensor(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<InfraredSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<InfraredSensorDO> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            SensorInfraredConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getDevInfo().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            showMessage(response.getStatus());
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

    /**
     * Clean robots use CreateSweepingRobotDTO without a channel id, post through
     * getCleanRobotApi().add, and take the new id from getSweepingRobotDO.
     */
    @SuppressLint("CheckResult")
    private void addCleanRobot(DeviceCatalog deviceCatalog) {
        CreateSweepingRobotDTO dto = new CreateSweepingRobotDTO.Builder()
                .model(deviceCatalog.getModel())
                .name(deviceCatalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(deviceCatalog.getSerial())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        NetworkUtil.getCleanRobotApi()
                .add(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<CleanRobotDO>>() {
                    @Override
                    public void accept(BaseResponse<CleanRobotDO> response) {
                        // The whole response is logged before its status is checked, so both
                        // failed and successful replies appear in the log.
                        LogUtils.a(response.toString());
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            CleanRobotConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getSweepingRobotDO().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            showMessage(response.getStatus());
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

    /**
     * Air monitors post a DevCreateDTO through addMonitor. The reply type is AirMonitorDetail, and
     * its getDevInfo id opens AirMonitorConfigActivity.
     */
    @SuppressLint("CheckResult")
    private void addAirMonitor(DeviceCatalog deviceCatalog) {
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(deviceCatalog.getModel())
                .name(deviceCatalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(deviceCatalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();

        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        NetworkUtil.getAirMonitorApi()
                .addMonitor(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirMonitorDetail>>() {
                    @Override
                    public void accept(BaseResponse<AirMonitorDetail> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            AirMonitorConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getDevInfo().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            showMessage(response.getStatus());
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

    /**
     * Reached from the HUMIDITY_SENSOR catalog type. It posts through the humiture sensor API and
     * opens SensorHumitureConfigActivity with the getDevInfo id.
     */
    @SuppressLint("CheckResult")
    private void addHumitureSensor(DeviceCatalog deviceCatalog) {
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(deviceCatalog.getModel())
                .house_id(App.getInstance().getCurHouseId())
                .name(deviceCatalog.getName())
                .serial(deviceCatalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();

        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        NetworkUtil.getHumitureSensorApi()
                .addSensor(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HumitureSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<HumitureSensorDO> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            SensorHumitureConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getDevInfo().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            showMessage(response.getStatus());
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

    /**
     * Gas sensor path: the same DevCreateDTO fields go through getGasSensorApi().addSensor, and
     * the getDevInfo id opens SensorGasConfigActivity.
     */
    @SuppressLint("CheckResult")
    private void addGasSensor(DeviceCatalog deviceCatalog) {
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(deviceCatalog.getModel())
                .name(deviceCatalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(deviceCatalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();

        RequestBody body = NetUtils.getRequestBodyByDTO(dto);

        NetworkUtil.getGasSensorApi()
                .addSensor(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<GasSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<GasSensorDO> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            SensorGasConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getDevInfo().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            showMessage(response.getStatus());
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

    /**
     * Smoke sensor path. Unlike the other sensor paths, it logs the whole response before handling
     * it, then opens SensorSmokeConfigActivity with the getDevInfo id.
     */
    @SuppressLint("CheckResult")
    private void addSmokeSensor(DeviceCatalog deviceCatalog) {
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(deviceCatalog.getModel())
                .name(deviceCatalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(deviceCatalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();

        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        NetworkUtil.getSmokeSensorApi().
                addSensor(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SmokeSensorDO>>() {
                    @Override
                    public void accept(BaseResponse<SmokeSensorDO> response) {
                        LogUtils.a(response.toString());
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            SensorSmokeConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getDevInfo().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            showMessage(response.getStatus());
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

    /**
     * Reached from the MOTOR catalog type. It posts through getSmartMotorApi().addMotor and reads
     * the id from getSmartMotorDO rather than getDevInfo.
     */
    @SuppressLint("CheckResult")
    private void addMotorSensor(DeviceCatalog deviceCatalog) {
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(deviceCatalog.getModel())
                .name(deviceCatalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(deviceCatalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);

        NetworkUtil.getSmartMotorApi()
                .addMotor(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<MotorDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<MotorDetailDO> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            MotorConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getSmartMotorDO().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            showMessage(response.getStatus());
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

    /**
     * Reached from the SOCKET catalog type. It posts through getSmartSocketApi().addSocket and
     * reads the id from getSmartSocketDO for SocketConfigActivity.
     */
    @SuppressLint("CheckResult")
    private void addSocketSensor(DeviceCatalog deviceCatalog) {
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(deviceCatalog.getModel())
                .name(deviceCatalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(deviceCatalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);

        NetworkUtil.getSmartSocketApi()
                .addSocket(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SocketDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SocketDetailDO> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            SocketConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getSmartSocketDO().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            showMessage(response.getStatus());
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

    /**
     * Reached from the LIGHT catalog type. Like addAirCleaner, it logs the DTO as JSON first, then
     * posts through addLight and opens LightConfigActivity with the getSmartLightDO id.
     */
    @SuppressLint("CheckResult")
    private void addLightSensor(DeviceCatalog deviceCatalog) {
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(deviceCatalog.getModel())
                .name(deviceCatalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(deviceCatalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();

        LogUtils.a(new Gson().toJson(dto));
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        NetworkUtil.getSmartLightApi()
                .addLight(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(response)) {
                            LightConfigActivity.actionStart(DeviceCatalogActivity.this, response.getData().getSmartLightDO().getId());
                            DeviceCatalogActivity.this.finish();
                        } else {
                            showMessage(response.getStatus());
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

    /**
     * Casts the RecyclerView's current adapter back to DeviceCatalogAdapter and replaces its
     * contents, so it works only after setupCatalogRecycler has installed that adapter.
     */
    private void setCatalogData(List<DeviceCatalog> dataList) {
        DeviceCatalogAdapter adapter = (DeviceCatalogAdapter) rvCatalog.getAdapter();
        adapter.replaceData(dataList);
    }

    private void setupCatalogRecycler() {
        // Starts from an empty list, so the RecyclerView is blank until initData supplies the
        // catalog. The bind listener is attached once, here.
        DeviceCatalogAdapter adapter = new DeviceCatalogAdapter(new ArrayList<DeviceCatalog>(0), bindClickListener);
        // The single-argument LinearLayoutManager constructor lays rows out vertically.
        rvCatalog.setLayoutManager(new LinearLayoutManager(this));
        rvCatalog.setAdapter(adapter);
    }
}
