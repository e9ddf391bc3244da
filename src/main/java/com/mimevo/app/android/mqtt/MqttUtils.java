package com.mimevo.app.android.mqtt;

import com.mimevo.app.android.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.android.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.android.bean.room.RoomDetail;

import java.util.List;

/**
 * Finds the row that an MQTT device update refers to in a screen's loaded list. Each method
 * returns the index of the first entry whose device or endpoint id matches, or -1 when the list is
 * null or holds no match (entries without a device are skipped).
 */
public class MqttUtils {

    private MqttUtils() {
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
