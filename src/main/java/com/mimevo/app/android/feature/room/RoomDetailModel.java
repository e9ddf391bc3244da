/*
 * Declares the operations behind the room detail screen. One loads a RoomDetail by room id, others
 * send light, scene, switch-button and motor commands, and each of those reports its result
 * through a BaseMvpCallback. The remaining methods take MQTT update or sensor messages, or answer
 * device-presence questions, and return nothing or a boolean. Those methods therefore act on state
 * that the implementation holds.
 */
package com.mimevo.app.android.feature.room;

import com.mimevo.app.android.base.BaseMvpCallback;
import com.mimevo.app.android.base.BaseMvpModel;
import com.mimevo.app.android.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.android.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.android.bean.mqtt.MqttMotorUpdate;
import com.mimevo.app.android.bean.mqtt.MqttSwitchUpdate;
import com.mimevo.app.android.bean.room.RoomDetail;
import com.mimevo.app.android.bean.room.SensorMsg;
import com.mimevo.app.android.bean.scene.SceneBean;

/**
 * Apart from the typed room-detail load, the callbacks are raw BaseMvpCallback, so their result
 * type is not checked at compile time.
 */
public interface RoomDetailModel extends BaseMvpModel {
    // 获取房间详情信息
    void getRoomDetailByRoomId(long roomId, BaseMvpCallback<RoomDetail> callback);

    /**
     * Light, button and motor values are passed as Strings, so their format is set by the
     * implementation and not by this interface.
     */
    void operateLightCCT(long lightId, String cct, BaseMvpCallback callback);

    void operateLightPower(long lightId, String power, BaseMvpCallback callback);

    void operateLightBrightness(long lightId, String brightness, BaseMvpCallback callback);

    void operateLightColor(long lightId, String color, BaseMvpCallback callback);

    void activeScene(SceneBean sceneBean, BaseMvpCallback callback);

    void operateButtonPower(SmartSwitchButton button, String power, BaseMvpCallback callback);

    void operateMotorAction(long motorId, String action, BaseMvpCallback callback);

    void operateMotorProgress(long motorId, String progress, BaseMvpCallback callback);

    /**
     * The find methods return void, so whatever position they locate has to reach the caller some
     * other way than a return value.
     */
    void findButtonPosition(MqttSwitchUpdate mqttSwitchUpdate);

    /**
     * These queries take no arguments, so they answer from device data the implementation already
     * holds.
     */
    boolean hasAirConditioner();

    boolean hasUndergroundHeat();

    boolean hasNewWind();

    boolean hasSocket();

    /**
     * The position is an int index that the caller supplies together with the MQTT update.
     */
    void refreshButtonPowerInSwitch(MqttSwitchUpdate mqttSwitchUpdate, int position);

    void findLightPosition(MqttLightUpdate mqttLightUpdate);

    void refreshLightPropertyInSwitch(MqttLightUpdate mqttLightUpdate, int position);

    void findMotorPosition(MqttMotorUpdate mqttMotorUpdate);

    void refreshProgressInMotor(MqttMotorUpdate mqttMotorUpdate, int position);

    /**
     * Takes a whole RoomDetail, from which the implementation prepares its button and motor data.
     */
    void initButtonAndMotorData(RoomDetail roomDetail);

    void findAlarmAndUpdate(SensorMsg sensorMsg);
}
