/*
 * Wraps a door-sensor update in data beside a function string; with no toString of its own,
 * printing it gives the default Object form.
 */
package com.mimevo.app.android.bean.mqtt;

public class MqttDoorSensorUpdateMsg { // mqtt推送过来的消息

    private MqttDoorSensorUpdate data;
    private String function;

    public MqttDoorSensorUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttDoorSensorUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }

}
