/*
 * Holds the data behind a room's detail screen: it loads the room detail over the network and
 * sends device commands (scene activation, light power, colour and brightness, motor position and
 * action, switch button power). It also applies live device updates pushed over MQTT to the lists
 * it keeps. Each request runs on the IO scheduler, reports on the Android main thread through the
 * given BaseMvpCallback, and is added to one CompositeDisposable. initButtonAndMotorData stores
 * the room's lists; the find… methods locate an updated device by id in them, and the refresh…
 * methods write the new value into the matching object and tell the presenter which row to redraw.
 * The find… and alarm methods must run only after a room detail has loaded, because the lists stay
 * null until then.
 */
package com.mimevo.app.android.feature.room;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.base.BaseMvpCallback;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.android.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.android.bean.mqtt.MqttMotorUpdate;
import com.mimevo.app.android.bean.mqtt.MqttSwitchUpdate;
import com.mimevo.app.android.bean.room.RoomDetail;
import com.mimevo.app.android.bean.room.SensorMsg;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.mqtt.MqttUtils;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RoomDetailModelImpl implements RoomDetailModel {

    /**
     * Tracks the subscription of every request started here, so that one call to clear() cancels
     * all of them.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Told which row to redraw after a pushed update has changed one of the stored lists.
     */
    private RoomDetailPresenter presenter;

    /**
     * These four lists are set by initButtonAndMotorData and are null before the first successful
     * load; updates change their objects in place.
     */
    private List<RoomDetail.SmartMotorDetailsBean> motorDetails;
    private List<RoomDetail.SmartSwitchButtonDetailsBean> buttonDetails;
    private List<RoomDetail.LightDetailsBean> lightDetails;
    private List<SensorMsg> messageDetails;

    /**
     * All four has… methods return this flag, so they all report false while it stays false.
     */
    public static final boolean DEBUG = false;

    public RoomDetailModelImpl(RoomDetailPresenter presenter) {
        this.presenter = presenter;
        compositeDisposable = new CompositeDisposable();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getRoomDetailByRoomId(long roomId, BaseMvpCallback<RoomDetail> callback) {
        Disposable disposable = NetworkUtil.getRoomApi().getRoomDetail(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<RoomDetail>>() {
                    @Override
                    public void accept(BaseResponse<RoomDetail> response) {
                        // initButtonAndMotorData runs before onSuccess so that MQTT updates
                        // handled from then on find the same objects the callback's data holds. A
                        // response that arrived but was not a success reports its own status.
                        // Network or parsing errors reach the Throwable consumer, which reports
                        // NetUtils.getNetError() instead and logs the message.
                        if (NetUtils.isHttpSuccess(response)) {
                            // init buttons and motors data
                            initButtonAndMotorData(response.getData());
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                        LogUtils.a(throwable.getLocalizedMessage());
                    }
                });
        // Once clear() disposes this subscription, neither consumer runs, so the callback gets no
        // result.
        compositeDisposable.add(disposable);
    }

    /**
     * This stores references to the response's lists (and, for buttons, to the objects of those
     * with POWER, the rows the screen shows) rather than copies, so the later setValue calls change
     * the data the view is showing, and a button's position is its row on screen.
     */
    @Override
    public void initButtonAndMotorData(RoomDetail roomDetail) {
        motorDetails = roomDetail.getSmartMotorDetails();
        buttonDetails = new ArrayList<>();
        for (RoomDetail.SmartSwitchButtonDetailsBean button : roomDetail.getSmartSwitchButtonDetails()) {
            // A button whose POWER property is null is left out, so positions shift. For example,
            // response buttons [A with POWER, B without, C with POWER] give buttonDetails [A, C],
            // and C is at position 1, not 2.
            if (button.getProperties().getPOWER() != null) buttonDetails.add(button);
        }
        lightDetails = roomDetail.getLightDetails();
        messageDetails = roomDetail.getMessageDetails();
    }

    @Override
    public boolean hasAirConditioner() {
        return DEBUG;
    }

    @Override
    public boolean hasNewWind() {
        return DEBUG;
    }

    @Override
    public boolean hasSocket() {
        return DEBUG;
    }

    @Override
    public boolean hasUndergroundHeat() {
        return DEBUG;
    }

    @SuppressLint("CheckResult")
    @Override
    public void activeScene(SceneBean sceneBean, BaseMvpCallback callback) {
        // Only the scene's id is sent; success passes null to onSuccess, so the caller learns only
        // that activation worked.
        Disposable disposable = NetworkUtil.getSceneApi().activeScene(sceneBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)){
                            callback.onSuccess(null);
                        }else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateMotorProgress(long motorId, String value, BaseMvpCallback callback) {
        // Sends the motor's POSITION property with the value string as given, without checking its
        // range or format.
        Disposable disposable = NetworkUtil.getSmartMotorApi().controlMotor(motorId, "POSITION", value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)){
                            callback.onSuccess(null);
                        }else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void operateLightPower(long lightId, String value, BaseMvpCallback callback) {
        // Sets the light's POWER property to the given string unchanged; the result handling
        // matches the other commands.
        Disposable disposable = NetworkUtil.getSmartLightApi().controlLight(lightId, "POWER", value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)){
                            callback.onSuccess(null);
                        }else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateLightColor(long lightId, String hslaColor, BaseMvpCallback callback) {
        // The colour string is sent as the COLOR property exactly as passed in.
        Disposable disposable = NetworkUtil.getSmartLightApi().controlLight(lightId, "COLOR", hslaColor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)){
                            callback.onSuccess(null);
                        }else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateLightBrightness(long lightId, String brightness, BaseMvpCallback callback) {
        // Sends BRIGHTNESS with the caller's string; any range check is left to the caller or the
        // server.
        Disposable disposable = NetworkUtil.getSmartLightApi().controlLight(lightId, "BRIGHTNESS", brightness)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)){
                            callback.onSuccess(null);
                        }else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateLightCCT(long lightId, String CCT, BaseMvpCallback callback) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateMotorAction(long motorId, String action, BaseMvpCallback callback) {
        // Same request shape as operateMotorProgress, but with the ACTION property instead of
        // POSITION.
        Disposable disposable = NetworkUtil.getSmartMotorApi().controlMotor(motorId, "ACTION", action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateButtonPower(SmartSwitchButton button, String buttonPower, BaseMvpCallback callback) {
        // A button is addressed by its switch id plus its endpoint, not by an id of its own, with
        // the property name POWER.
        Disposable disposable = NetworkUtil.getSmartSwitchApi().operateButton(button.getSwitch_id(), button.getEndpoint(), "POWER", buttonPower)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)){
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void findButtonPosition(MqttSwitchUpdate mqttSwitchUpdate) {
        // The endpoint id is matched against buttonDetails, which holds only POWER buttons, so the
        // position found is a row in that list. A result of -1 means no match, and the update is
        // dropped without a redraw.
        long endpointId = mqttSwitchUpdate.getEndpoint().getId();
        int buttonPosition = MqttUtils.getButtonPositionInSwitch(buttonDetails, endpointId);
        if (buttonPosition != -1) {
            refreshButtonPowerInSwitch(mqttSwitchUpdate, buttonPosition);
        }
    }

    @Override
    public void findLightPosition(MqttLightUpdate mqttLightUpdate) {
        long lightId = mqttLightUpdate.getDevice().getId();
        // A linear search by light id stops at the first match. For example, stored ids [5, 9] and
        // an update for 9 give position 1; an id not in the list leaves -1 and nothing is
        // refreshed.
        int lightPosition = -1;
        for (int index = 0;index < lightDetails.size();index++){
            if (lightId == lightDetails.get(index).getSmartLight().getId()){
                lightPosition = index;
                break;
            }
        }
        if (lightPosition != -1) {
            refreshLightPropertyInSwitch(mqttLightUpdate, lightPosition);
        }
    }

    @Override
    public void findMotorPosition(MqttMotorUpdate mqttMotorUpdate) {
        long motorId = mqttMotorUpdate.getDevice().getId();
        // As with buttons, -1 from the lookup means the motor is not in this room's list, and the
        // update is ignored.
        int motorPosition = MqttUtils.getMotorPosition(motorDetails, motorId);
        if (motorPosition != -1) {
            refreshProgressInMotor(mqttMotorUpdate, motorPosition);
        }
    }

    @Override
    public void refreshButtonPowerInSwitch(MqttSwitchUpdate mqttSwitchUpdate, int position) {
        // Expects the update to carry a POWER property. The stored button always has one, because
        // initButtonAndMotorData kept only such buttons.
        String buttonPower = mqttSwitchUpdate.getDeviceProperty().getPOWER().getValue();
        // Writes into the object the screen already holds, then asks the presenter to redraw just
        // that row.
        buttonDetails.get(position).getProperties().getPOWER().setValue(buttonPower);
        presenter.refreshSwitchData(position);
    }

    @Override
    public void refreshLightPropertyInSwitch(MqttLightUpdate lightUpdate, int position) {
        // Only one property is applied per update: POWER wins when both are present, and COLOR
        // applies only without POWER. When neither is present, nothing changes, but the row is
        // still redrawn.
        if (lightUpdate.getDeviceProperty().getPOWER() != null) {
            String lightPower = lightUpdate.getDeviceProperty().getPOWER().getValue();
            lightDetails.get(position).getSmartLightProperties().getPOWER().setValue(lightPower);
        }else if (lightUpdate.getDeviceProperty().getCOLOR()!= null){
            String lightColor = lightUpdate.getDeviceProperty().getCOLOR().getValue();
            lightDetails.get(position).getSmartLightProperties().getCOLOR().setValue(lightColor);
        }
        presenter.refreshLightData(position);
    }

    @Override
    public void refreshProgressInMotor(MqttMotorUpdate mqttMotorUpdate, int position) {
        String motorProgress = mqttMotorUpdate.getDeviceProperty().getPOSITION().getValue();
        // The new POSITION value is stored as received, then only that motor's row is redrawn.
        motorDetails.get(position).getSmartMotorProperties().getPOSITION().setValue(motorProgress);
        presenter.refreshMotorData(position);
    }

    @Override
    public void findAlarmAndUpdate(SensorMsg sensorMsg) {
        // 需要过滤是红外感应又变成0的情况
        if ("INFRARED_SENSOR".equalsIgnoreCase(sensorMsg.getDeviceType()) && "0".equals(sensorMsg.getDeviceValue())){
            return;
        }
        // The first message with the same device id gets the new value and time. If none matches,
        // nothing is stored, but refreshAlarmMsg still runs.
        for (SensorMsg message : messageDetails) {
            if (message.getDeviceId() == sensorMsg.getDeviceId()) {
                message.setDeviceValue(sensorMsg.getDeviceValue());
                message.setTime(sensorMsg.getTime());
                break;
            }
        }
        presenter.refreshAlarmMsg();
    }

    @Override
    public void clear() {
        // clear rather than dispose leaves the container usable, so requests made after this are
        // still tracked.
        compositeDisposable.clear();
    }


}
