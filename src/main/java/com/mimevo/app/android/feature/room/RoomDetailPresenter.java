/*
 * Declares what the room detail screen's presenter offers: loading a room by id, reporting which
 * extra device kinds the room has, sending scene, light, switch and motor commands, and starting
 * and stopping MQTT. The find…AndUpdate methods take pushed MQTT updates in. The model calls the
 * refresh… methods back with a row position once it has changed that row's data.
 */
package com.mimevo.app.android.feature.room;

import com.mimevo.app.android.base.BaseMvpPresenter;
import com.mimevo.app.android.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.android.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.android.bean.mqtt.MqttMotorUpdate;
import com.mimevo.app.android.bean.mqtt.MqttSwitchUpdate;
import com.mimevo.app.android.bean.room.SensorMsg;
import com.mimevo.app.android.bean.scene.SceneBean;

public interface RoomDetailPresenter extends BaseMvpPresenter<RoomDetailView> {

    void getRoomDetailByRoomId(long roomId);

    boolean hasAirConditioner();

    boolean hasNewWind();

    boolean hasSocket();

    boolean hasUndergroundHeat();

    void activeScene(SceneBean sceneBean);

    void operateLightPower(long lightId, String value);

    void operateLightColor(SmartSwitchButton switchButton, String color);

    void operateLightBrightness(long lightId, String brightness);

    void operateLightCCT(SmartSwitchButton switchButton, String CCT);

    void operateButtonPower(SmartSwitchButton switchButton, String buttonPower);

    void operateMotorAction(long motorId, String action);

    void operateMotorProgress(long motorId, String progress);

    void findButtonPositionAndUpdate(MqttSwitchUpdate mqttSwitchUpdate);

    /**
     * The position is an index into the model's list of POWER buttons, not into the response's
     * full button list.
     */
    void refreshSwitchData(int position);

    void refreshLightData(int position);

    void refreshMotorData(int position);

    void refreshAlarmMsg();

    void findLightPositionAndUpdate(MqttLightUpdate mqttLightUpdate);

    void findMotorPositionAndUpdate(MqttMotorUpdate mqttMotorUpdate);

    void findAlarmMsg(SensorMsg sensorMsg);

    void startMqtt();

    void stopMqtt();
}
