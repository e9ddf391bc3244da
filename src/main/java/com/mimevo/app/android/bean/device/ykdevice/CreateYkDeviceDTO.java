/*
 * Carries the values needed to create a device: did, house id, MAC, model and name. Instances come
 * only from Builder, whose build passes the builder's current values through the setters. Unset
 * strings stay null and an unset houseId stays 0. After building, the object can still be changed
 * through its public setters.
 */
package com.mimevo.app.android.bean.device.ykdevice;

/**
 * Describe: yk设备的创建
 */
public class CreateYkDeviceDTO {
    private String did;
    private long houseId;
    private String mac;
    private String model;
    private String name;

    public String getDid() {
        return did;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CreateYkDeviceDTO{" +
                "did='" + did + '\'' +
                ", houseId=" + houseId +
                ", mac='" + mac + '\'' +
                ", model='" + model + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * The constructor is private, so outside this class Builder.build is the only way to get an
     * instance.
     */
    private CreateYkDeviceDTO(Builder builder) {
        setDid(builder.did);
        setHouseId(builder.houseId);
        setMac(builder.mac);
        setModel(builder.model);
        setName(builder.name);
    }


    /**
     * Each chained method stores one value and returns the same builder. Calling build twice gives
     * two separate objects with the values set so far. Later builder changes do not reach objects
     * already built, since the values are strings and a primitive long.
     */
    public static final class Builder {
        private String did;
        private long houseId;
        private String mac;
        private String model;
        private String name;

        public Builder() {
        }

        public CreateYkDeviceDTO build() {
            return new CreateYkDeviceDTO(this);
        }

        public Builder did(String did) {
            this.did = did;
            return this;
        }

        public Builder houseId(long houseId) {
            this.houseId = houseId;
            return this;
        }

        public Builder mac(String mac) {
            this.mac = mac;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }
    }
}
