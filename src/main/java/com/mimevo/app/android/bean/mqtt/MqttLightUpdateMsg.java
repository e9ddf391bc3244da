/*
 * Wraps a light update in data beside a function string; with no toString, printing it gives the
 * default Object form.
 */
package com.mimevo.app.android.bean.mqtt;

public class MqttLightUpdateMsg {

    private MqttLightUpdate data;
    private String function;

    public MqttLightUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttLightUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }


}
