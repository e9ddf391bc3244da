/*
 * Carries an update to one action device property: the record id, the property id and the new
 * value. It is built only through the nested Builder and has no accessors, so its fields are fixed
 * once built.
 */
package com.mimevo.app.android.bean.linkage.action;

public class UpdateLinkageActionDevicePropertyDTO {

    /**
     * Every field is a boxed number or a String, so each stays null when its Builder method is not
     * called.
     */
    private Long id;
    private Long property_id;
    private String value;

    private UpdateLinkageActionDevicePropertyDTO(Builder builder) {
        id = builder.id;
        property_id = builder.property_id;
        value = builder.value;
    }

    public static final class Builder {
        private Long id;
        private Long property_id;
        private String value;

        public Builder() {
        }

        public UpdateLinkageActionDevicePropertyDTO build() {
            return new UpdateLinkageActionDevicePropertyDTO(this);
        }

        public Builder id(Long val) {
            id = val;
            return this;
        }

        public Builder property_id(Long val) {
            property_id = val;
            return this;
        }

        public Builder value(String val) {
            value = val;
            return this;
        }
    }
}
