package com.mimevo.app.android.bean.room.irgateway;

/**
 * A brand within one remote category. The brand list filters on brand_name, and a tap passes the
 * String brand_id on to the next setup step.
 */
public class RemoteBrand {
    private String brand_id;
    private String brand_name;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    @Override
    public String toString() {
        return "RemoteBrand{" +
                "brand_id='" + brand_id + '\'' +
                ", brand_name='" + brand_name + '\'' +
                '}';
    }
}
