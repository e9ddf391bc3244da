/*
 * Connects the room detail screen to its model and to live MQTT device updates. Screen requests go
 * to a RoomDetailModelImpl created in attachView. Results come back through BaseMvpCallback
 * instances that either show a toast or fill the view. getRoomDetailByRoomId splits one loaded
 * RoomDetail into per-device lists for the view. startMqtt routes incoming status messages by
 * function name to the model's find methods, and the refresh methods pass row indexes back to the
 * view. attachView must run first, since view and model are set only there; detachView clears
 * both.
 */
package com.mimevo.app.android.feature.room;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.base.BaseMvpCallback;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.android.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.android.bean.mqtt.MqttDoorSensorUpdate;
import com.mimevo.app.android.bean.mqtt.MqttDoorSensorUpdateMsg;
import com.mimevo.app.android.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.android.bean.mqtt.MqttLightUpdateMsg;
import com.mimevo.app.android.bean.mqtt.MqttMotorUpdate;
import com.mimevo.app.android.bean.mqtt.MqttMotorUpdateMsg;
import com.mimevo.app.android.bean.mqtt.MqttSwitchUpdate;
import com.mimevo.app.android.bean.mqtt.MqttSwitchUpdateMsg;
import com.mimevo.app.android.bean.room.RoomDetail;
import com.mimevo.app.android.bean.room.SensorMsg;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.mqtt.MqttManager;
import com.mimevo.app.android.mqtt.MqttUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomDetailPresenterImpl implements RoomDetailPresenter {

    /**
     * Null before attachView and after detachView, so any view call made outside that window
     * dereferences null.
     */
    private RoomDetailView view;
    private RoomDetailModel model;

    @Override
    public void attachView(RoomDetailView view) {
        this.view = view;
        // The model receives this presenter, which gives it a path back to the refresh methods
        // below.
        model = new RoomDetailModelImpl(this);
    }

    @Override
    public void activeScene(SceneBean sceneDetail) {
        // The raw callback ignores the returned data; success shows a fixed text and failure shows
        // the model's message.
        model.activeScene(sceneDetail, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
        // Requires a prior attachView, because model is null until then; clear runs while the
        // reference is still held.
        model.clear();
        model = null;
    }

    /**
     * These four methods only delegate. The model locates the matching row for each incoming
     * update.
     */
    @Override
    public void findAlarmMsg(SensorMsg msg) {
        model.findAlarmAndUpdate(msg);
    }

    @Override
    public void findButtonPositionAndUpdate(MqttSwitchUpdate button) {
        model.findButtonPosition(button);
    }

    @Override
    public void findLightPositionAndUpdate(MqttLightUpdate light) {
        model.findLightPosition(light);
    }

    @Override
    public void findMotorPositionAndUpdate(MqttMotorUpdate motor) {
        model.findMotorPosition(motor);
    }

    @Override
    public void getRoomDetailByRoomId(long roomId) {
        // The loading view is shown before the request, and both callback paths hide it again.
        view.showLoadingView();
        model.getRoomDetailByRoomId(roomId, new BaseMvpCallback<RoomDetail>() {
            @Override
            public void onSuccess(RoomDetail data) {
                DevRoomDO room = data.getRoom();

                List<RoomDetail.AirMonitorDetailBean> airMonitorDetails = data.getAirMonitorDetails();
                List<SceneBean> sceneDetails = data.getSceneDetails();
                List<RoomDetail.SmartSwitchButtonDetailsBean> smartSwitchButtonDetails = data.getSmartSwitchButtonDetails();
                List<RoomDetail.SmartMotorDetailsBean> smartMotorDetails = data.getSmartMotorDetails();
                List<RoomDetail.LightDetailsBean> lightDetails = data.getLightDetails();
                List<SensorMsg> messageDetails = data.getMessageDetails();

                // Only the first air monitor entry is passed to the view; further entries are not
                // shown.
                if (room != null)
                    view.initRoomTitle(room);

                //init data
                if (!airMonitorDetails.isEmpty())
                    view.initAirMonitorData(airMonitorDetails.get(0));

                // Only buttons whose properties carry a POWER value reach the view; for example,
                // three buttons where one lacks POWER give a list of two. An empty incoming list
                // skips setButtonData entirely, so the view keeps its earlier button data.
                if (smartSwitchButtonDetails.size() > 0) {
                    List<RoomDetail.SmartSwitchButtonDetailsBean> straightButtonDetails = new ArrayList<>();
                    for (RoomDetail.SmartSwitchButtonDetailsBean buttonDetail : smartSwitchButtonDetails) {
                        if (buttonDetail.getProperties().getPOWER() != null) {
                            straightButtonDetails.add(buttonDetail);
                        }
                    }

                    view.setButtonData(straightButtonDetails);
                }

                // These lists are checked only for null, so an empty list is still passed to the
                // view and replaces what it showed.
                if (lightDetails != null)
                    view.setLightData(lightDetails);

                if (smartMotorDetails != null)
                    view.setMotorData(smartMotorDetails);

                if (sceneDetails != null)
                    view.setRoomSceneData(sceneDetails);

                if (messageDetails != null)
                    view.setSensorData(messageDetails);
                // Runs after every set call on the success path, so the loading view stays up
                // until all sections are filled.
                view.hideLoadingView();
            }

            @Override
            public void onFailure(String msg) {
                // Loading is hidden before the error text is shown.
                view.hideLoadingView();
                view.showToast(msg);
            }
        });
    }

    /**
     * The four has methods answer from the model on every call; nothing is cached here.
     */
    @Override
    public boolean hasAirConditioner() {
        return model.hasAirConditioner();
    }

    @Override
    public boolean hasNewWind() {
        return model.hasNewWind();
    }

    @Override
    public boolean hasSocket() {
        return model.hasSocket();
    }

    @Override
    public boolean hasUndergroundHeat() {
        return model.hasUndergroundHeat();
    }

    /**
     * The value string goes to the model unchanged, and the outcome shows as a toast just as in
     * activeScene.
     */
    @Override
    public void operateButtonPower(SmartSwitchButton button, String value) {
        model.operateButtonPower(button, value, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void operateLightBrightness(long lightId, String value) {
        // The value string is passed unchanged.
        model.operateLightBrightness(lightId, value, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void operateLightCCT(SmartSwitchButton button, String value) {

    }

    @Override
    public void operateLightPower(long lightId, String value) {
        model.operateLightPower(lightId, value, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void operateLightColor(SmartSwitchButton button, String value) {

    }

    /**
     * Motor action and motor progress follow the same pattern, keyed by motor id with an unchanged
     * value string.
     */
    @Override
    public void operateMotorAction(long motorId, String value) {
        model.operateMotorAction(motorId, value, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void operateMotorProgress(long motorId, String value) {
        model.operateMotorProgress(motorId, value, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }


    /**
     * The refresh methods forward a row index, or nothing for alarms, straight to the view.
     */
    @Override
    public void refreshAlarmMsg() {
        view.refreshAlarmMsg();
    }

    @Override
    public void refreshLightData(int index) {
        view.refreshLightData(index);
    }

    @Override
    public void refreshMotorData(int index) {
        view.refreshMotorData(index);
    }

    @Override
    public void refreshSwitchData(int index) {
        view.refreshSwitchData(index);
    }

    /**
     * The house id is set before startMqtt so the connection uses the current house. The listener
     * is registered after the start call.
     */
    @Override
    public void startMqtt() {
        //初始化mqtt服务
        MqttManager.getInstance()
                .setHouseId(App.getInstance().getCurHouseId())
                .startMqtt();
        //设置mqtt消息监听器
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String data) {
                // Each message is parsed twice: first as BaseMqttMsg to read the function name,
                // then as the specific message type. A malformed payload is logged and dropped.
                BaseMqttMsg baseMsg = MqttUtils.parseBase(data);
                // A payload that parseBase cannot read returns null and is dropped without logging
                // here.
                if (baseMsg == null)
                    return;

                // Function names are matched without regard to case, and each branch parses the
                // full payload again into its own message class.
                if ("update_motor_status".equalsIgnoreCase(baseMsg.getFunction())) { //更新电机状态
                    try {
                        MqttMotorUpdateMsg msg = new Gson().fromJson(data, MqttMotorUpdateMsg.class);
                        MqttMotorUpdate motor = msg.getData();
                        // A motor update goes on only when it carries a POSITION value; other
                        // motor updates are dropped.
                        if (motor.getDeviceProperty().getPOSITION() != null)
                            findMotorPositionAndUpdate(motor);
                    } catch (Exception e) {
                        LogUtils.e(e.getLocalizedMessage());
                    }
                } else if ("update_switch_status".equalsIgnoreCase(baseMsg.getFunction())) {  //更新按钮状态
                    try {
                        MqttSwitchUpdateMsg msg = new Gson().fromJson(data, MqttSwitchUpdateMsg.class);
                        MqttSwitchUpdate buttonUpdate = msg.getData();
                        // A switch update without an endpoint is dropped, since the endpoint is
                        // what the model matches on.
                        if (buttonUpdate.getEndpoint() != null)
                            findButtonPositionAndUpdate(buttonUpdate);
                    } catch (Exception e) {
                        LogUtils.e(e.getLocalizedMessage());
                    }
                } else if ("update_light_status".equalsIgnoreCase(baseMsg.getFunction())) {   //更新灯光状态
                    try {
                        MqttLightUpdateMsg msg = new Gson().fromJson(data, MqttLightUpdateMsg.class);
                        MqttLightUpdate lightUpdate = msg.getData();
                        // A light update goes on only if it carries POWER or COLOR; one with
                        // neither is ignored.
                        if (lightUpdate.getDeviceProperty().getPOWER() != null || lightUpdate.getDeviceProperty().getCOLOR() != null)
                            findLightPositionAndUpdate(lightUpdate);
                    } catch (Exception e) {
                        LogUtils.e(e.getLocalizedMessage());
                    }
                } else if ("update_door_sensor_status".equalsIgnoreCase(baseMsg.getFunction()) ||
                        "update_gas_sensor_status".equalsIgnoreCase(baseMsg.getFunction()) ||
                        "update_smoke_sensor_status".equalsIgnoreCase(baseMsg.getFunction())) {  //更新门磁，燃气，烟感器状态
                    // Door, gas and smoke messages share one message class. The SensorMsg gets the
                    // local receive time rather than a payload time. No device type is set, unlike
                    // the infrared branch.
                    try {
                        MqttDoorSensorUpdateMsg msg = new Gson().fromJson(data, MqttDoorSensorUpdateMsg.class);
                        MqttDoorSensorUpdate doorSensorUpdate = msg.getData();
                        SensorMsg sensorMsg = new SensorMsg.Builder()
                                .deviceId(doorSensorUpdate.getDevice().getId())
                                .time(System.currentTimeMillis())
                                .deviceValue(doorSensorUpdate.getDeviceProperty().getALARM().getValue())
                                .build();
                        LogUtils.a(doorSensorUpdate.toString());
                        findAlarmMsg(sensorMsg);
                    } catch (Exception e) {
                        LogUtils.e(e.getLocalizedMessage());
                    }
                } else if ("update_infrared_sensor_status".equalsIgnoreCase(baseMsg.getFunction())) {  //更新人体监测器状态
                    // Marking the SensorMsg as INFRARED_SENSOR is what makes RoomSensorAdapter
                    // show motion text for it.
                    MqttDoorSensorUpdateMsg msg = new Gson().fromJson(data, MqttDoorSensorUpdateMsg.class);
                    MqttDoorSensorUpdate doorSensorUpdate = msg.getData();
                    SensorMsg sensorMsg = new SensorMsg.Builder()
                            .deviceId(doorSensorUpdate.getDevice().getId())
                            .deviceType("INFRARED_SENSOR")
                            .time(System.currentTimeMillis())
                            .deviceValue(doorSensorUpdate.getDeviceProperty().getALARM().getValue())
                            .build();
                    LogUtils.i(doorSensorUpdate.toString());
                    findAlarmMsg(sensorMsg);
                } else {
                    // Any function name not matched above is logged as an error along with the
                    // base message.
                    LogUtils.e(baseMsg.toString());
                }
            }
        });
    }

    @Override
    public void stopMqtt() {
        // Stops the shared MqttManager instance.
        MqttManager.getInstance().stopMqtt();
    }
}
