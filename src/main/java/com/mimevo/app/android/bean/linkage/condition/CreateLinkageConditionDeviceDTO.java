/*
 * Carries the fields needed to create one device entry inside a linkage condition: a device id, a
 * device type string, the owning linkage id and a count. Code outside the class gets an instance
 * only through the nested Builder, whose build passes the builder to the private constructor. That
 * constructor copies each value through the public setters. Because the setters stay public, a
 * built instance can still be changed afterwards.
 */
package com.mimevo.app.android.bean.linkage.condition;

public class CreateLinkageConditionDeviceDTO {
    private long device_id;
    private String device_type;
    private long linkage_id;
    /**
     * num is an int count with no range check here, so 0 is both the default and a value that can
     * be set on purpose.
     */
    private int num;

    public long getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public long getLinkage_id() {
        return linkage_id;
    }

    public int getNum() {
        return num;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setLinkage_id(long linkage_id) {
        this.linkage_id = linkage_id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "CreateLinkageConditionDeviceDTO{" +
                "device_id=" + device_id +
                ", device_type='" + device_type + '\'' +
                ", linkage_id=" + linkage_id +
                ", num=" + num +
                '}';
    }

    /**
     * Fields start at 0 and null, so any value never set reaches the DTO as 0 or null. Each setter
     * returns the same builder, so calls chain in any order. One builder can be built more than
     * once, and each build takes the builder's values at that moment.
     */
    public static final class Builder {
        private long device_id;
        private String device_type;
        private long linkage_id;
        private int num;

        public Builder() {
        }

        public CreateLinkageConditionDeviceDTO build() {
            return new CreateLinkageConditionDeviceDTO(this);
        }

        public Builder device_id(long val) {
            device_id = val;
            return this;
        }

        public Builder device_type(String val) {
            device_type = val;
            return this;
        }

        public Builder linkage_id(long val) {
            linkage_id = val;
            return this;
        }

        public Builder num(int val) {
            num = val;
            return this;
        }
    }

    /**
     * Assigns through the setters rather than directly, so any logic later added to a setter also
     * runs when the object is built.
     */
    private CreateLinkageConditionDeviceDTO(Builder builder) {
        setDevice_id(builder.device_id);
        setDevice_type(builder.device_type);
        setLinkage_id(builder.linkage_id);
        setNum(builder.num);
    }
}
