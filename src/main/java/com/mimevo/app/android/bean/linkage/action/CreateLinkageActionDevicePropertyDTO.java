/*
 * Carries one property value to set on a linkage action device: the action device's id, the
 * property's id, and the value as a String. It can be built through the nested Builder, and it
 * also has public setters, so its fields stay changeable after build returns.
 */
package com.mimevo.app.android.bean.linkage.action;

public class CreateLinkageActionDevicePropertyDTO {

    private long linkage_action_device_id;
    private long property_id;
    /**
     * The value is a String whatever the property's type, so any number or state must be given in
     * text form; nothing here checks it.
     */
    private String value;

    public long getLinkage_action_device_id() {
        return linkage_action_device_id;
    }

    public long getProperty_id() {
        return property_id;
    }

    public String getValue() {
        return value;
    }

    public void setLinkage_action_device_id(long linkage_action_device_id) {
        this.linkage_action_device_id = linkage_action_device_id;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CreateLinkageActionDevicePropertyDTO{" +
                "linkage_action_device_id=" + linkage_action_device_id +
                ", property_id=" + property_id +
                ", value='" + value + '\'' +
                '}';
    }

    private CreateLinkageActionDevicePropertyDTO(Builder builder) {
        linkage_action_device_id = builder.linkage_action_device_id;
        property_id = builder.property_id;
        value = builder.value;
    }

    public static final class Builder {
        /**
         * Unset ids default to 0 and value to null: for example, new
         * Builder().property_id(5).build() gives linkage_action_device_id 0 and value null.
         */
        private long linkage_action_device_id;
        private long property_id;
        private String value;

        public Builder() {
        }

        public CreateLinkageActionDevicePropertyDTO build() {
            return new CreateLinkageActionDevicePropertyDTO(this);
        }

        public Builder linkage_action_device_id(long val) {
            linkage_action_device_id = val;
            return this;
        }

        public Builder property_id(long val) {
            property_id = val;
            return this;
        }

        public Builder value(String val) {
            value = val;
            return this;
        }
    }
}
