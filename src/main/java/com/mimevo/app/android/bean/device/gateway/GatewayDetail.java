/*
 * Pairs one SmartGateway with a list of its properties, both replaced whole by setters and
 * returned as stored. Either may be null until it is set, and the list is shared with callers
 * rather than copied.
 */
package com.mimevo.app.android.bean.device.gateway;

import java.util.List;

public class GatewayDetail {
   private SmartGateway gateway;
   private List<GatewayProperty> gatewayProperties;

    public SmartGateway getGateway() {
        return gateway;
    }

    public List<GatewayProperty> getGatewayProperties() {
        return gatewayProperties;
    }

    public void setGateway(SmartGateway gateway) {
        this.gateway = gateway;
    }

    public void setGatewayProperties(List<GatewayProperty> gatewayProperties) {
        this.gatewayProperties = gatewayProperties;
    }
}
