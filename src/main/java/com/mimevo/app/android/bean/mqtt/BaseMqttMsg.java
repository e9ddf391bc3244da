package com.mimevo.app.android.bean.mqtt;

/**
 * The part every MQTT message shares: its function name. Consumers parse a payload into this
 * first, and then into the Xxx...Msg class that matches the function.
 */
public class BaseMqttMsg {
    private String function;

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    @Override
    public String toString() {
        return "BaseMqttMsg{" +
                "function='" + function + '\'' +
                '}';
    }
}
