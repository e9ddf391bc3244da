/*
 * Wraps an air-conditioner remote update in data beside a function string. Its toString quotes
 * function and delegates data to the nested toString, so an empty instance prints data=null,
 * function='null'.
 */
package com.mimevo.app.android.bean.mqtt;

public class MqttRemoteAirConditionUpdateMsg {

    private MqttRemoteAirConditionUpdate data;
    private String function;

    public MqttRemoteAirConditionUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttRemoteAirConditionUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    @Override
    public String toString() {
        return "MqttRemoteAirConditionUpdateMsg{" +
                "data=" + data +
                ", function='" + function + '\'' +
                '}';
    }
}
