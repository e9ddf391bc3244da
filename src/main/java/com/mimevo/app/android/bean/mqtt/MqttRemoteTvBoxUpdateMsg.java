/*
 * Wraps a TV box remote update in data beside a function string. Its toString quotes function and
 * hands data to the nested toString, so an empty instance prints data=null, function='null'.
 */
package com.mimevo.app.android.bean.mqtt;

public class MqttRemoteTvBoxUpdateMsg {

    private MqttRemoteTvBoxUpdate data;
    private String function;

    public MqttRemoteTvBoxUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttRemoteTvBoxUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    @Override
    public String toString() {
        return "MqttRemoteTvBoxUpdateMsg{" +
                "data=" + data +
                ", function='" + function + '\'' +
                '}';
    }
}
