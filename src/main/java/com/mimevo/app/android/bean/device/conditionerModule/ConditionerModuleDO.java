package com.mimevo.app.android.bean.device.conditionerModule;

/**
 * The conditioner module device itself inside ConditionerModuleDetail: id, name, serial, product
 * id (which selects its picture), its gateway and whether it is enabled. The name is set locally
 * after a rename so that the update request can send it.
 */
public class ConditionerModuleDO {
    private long id;
    private String name;
    private String serial;
    private String product_id;
    private long gateway_id;
    private boolean enable;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSerial() {
        return serial;
    }

    public String getProduct_id() {
        return product_id;
    }

    public long getGateway_id() {
        return gateway_id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setGateway_id(long gateway_id) {
        this.gateway_id = gateway_id;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "ConditionerModuleDO{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", serial='" + serial + '\'' +
                ", product_id='" + product_id + '\'' +
                ", gateway_id=" + gateway_id +
                ", enable=" + enable +
                '}';
    }
}
