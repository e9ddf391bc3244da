/*
 * Contract for starting and stopping an MQTT session.
 */
package com.mimevo.app.android.feature.device.config;

public interface MqttLifeControl {
    public void startMqtt();
    public void stopMqtt();
}
