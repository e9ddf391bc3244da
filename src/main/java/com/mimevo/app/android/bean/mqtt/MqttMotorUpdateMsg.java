/*
 * Wraps a motor update in data beside a function string; with no toString, printing it gives the
 * default Object form.
 */
package com.mimevo.app.android.bean.mqtt;

public class MqttMotorUpdateMsg {

    private MqttMotorUpdate data;
    private String function;

    public MqttMotorUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttMotorUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }


}
