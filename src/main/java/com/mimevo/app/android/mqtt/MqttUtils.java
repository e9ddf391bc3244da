package com.mimevo.app.android.mqtt;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.android.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.android.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.android.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.android.bean.room.RoomDetail;

import java.util.List;

/**
 * Reads an MQTT message's function name, and finds the row that a device update refers to in a
 * screen's loaded list. Each finding method returns the index of the first entry whose device or
 * endpoint id matches, or -1 when the list is null or holds no match (entries without a device are
 * skipped).
 */
public class MqttUtils {

    private MqttUtils() {
    }

    /**
     * The payload read for its function name, or null when it is not a message (empty or not
     * JSON); the listeners then pass it over.
     */
    public static BaseMqttMsg parseBase(String payload) {
        try {
            return new Gson().fromJson(payload, BaseMqttMsg.class);
        } catch (Exception e) {
            LogUtils.e(e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Position of the switch button with the given endpoint id in a room's button list.
     */
    public static int getButtonPositionInSwitch(List<RoomDetail.SmartSwitchButtonDetailsBean> list, long endpointId) {
        if (list == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            RoomDetail.SmartSwitchButtonDetailsBean bean = list.get(i);
            if (bean != null && bean.getSmartSwitchButton() != null
                    && bean.getSmartSwitchButton().getId() == endpointId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Position of the motor with the given id in a room's motor list.
     */
    public static int getMotorPosition(List<RoomDetail.SmartMotorDetailsBean> list, long motorId) {
        if (list == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            RoomDetail.SmartMotorDetailsBean bean = list.get(i);
            if (bean != null && bean.getSmartMotor() != null
                    && bean.getSmartMotor().getId() == motorId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Position of the socket slot with the given endpoint id in a socket's slot list.
     */
    public static int getSlotPositionInSocket(List<SocketSlotDetail> list, long endpointId) {
        if (list == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            SocketSlotDetail detail = list.get(i);
            if (detail != null && detail.getSmartSocketSlot() != null
                    && detail.getSmartSocketSlot().getId() == endpointId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Position of the button with the given endpoint id in a switch's full button list.
     */
    public static int getFullButtonPositionInSwitch(List<SwitchButtonsDetail> list, long endpointId) {
        if (list == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            SwitchButtonsDetail detail = list.get(i);
            if (detail != null && detail.getSmartSwitchButtonDO() != null
                    && detail.getSmartSwitchButtonDO().getId() == endpointId) {
                return i;
            }
        }
        return -1;
    }
}
