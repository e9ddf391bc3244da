/*
 * Holds one gateway channel as its id, endpoint string and the id of the gateway it belongs to,
 * with plain getters and setters. Only gateway_id links it to a gateway, and no gateway object is
 * kept.
 */
package com.mimevo.app.android.bean.device.gateway;

public class GatewayChannel {
    private long   id;
    private String endpoint;
    private long   gateway_id;

    public String getEndpoint() {
        return endpoint;
    }

    public long getGateway_id() {
        return gateway_id;
    }

    public long getId() {
        return id;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setGateway_id(long gateway_id) {
        this.gateway_id = gateway_id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
