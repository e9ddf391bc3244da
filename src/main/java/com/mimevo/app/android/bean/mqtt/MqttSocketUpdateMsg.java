/*
 * Wraps a socket update in data beside a function string; with no toString, printing it gives the
 * default Object form.
 */
package com.mimevo.app.android.bean.mqtt;

public class MqttSocketUpdateMsg {

    private MqttSocketUpdate data;
    private String function;

    public MqttSocketUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttSocketUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }

}
