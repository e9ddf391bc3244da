/*
 * Wraps a TV remote update in data beside a function string. Its toString quotes function and
 * delegates data to the nested toString, so an empty instance prints data=null, function='null'.
 */
package com.mimevo.app.android.bean.mqtt;

public class MqttRemoteTvUpdateMsg {

    private MqttRemoteTvUpdate data;
    private String function;

    public MqttRemoteTvUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttRemoteTvUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    @Override
    public String toString() {
        return "MqttRemoteTvUpdateMsg{" +
                "data=" + data +
                ", function='" + function + '\'' +
                '}';
    }
}
