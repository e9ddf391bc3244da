/*
 * Carries a change to a stored property condition: the entry's id plus a property id, a value and
 * a compare string. The ids are boxed Long, so a field can stay null instead of 0, which keeps
 * "not given" apart from zero. The class has no getters or setters. Values enter only through the
 * Builder, and in this class only toString reads them back.
 */
package com.mimevo.app.android.bean.linkage.condition;

public class UpdateLinkageConditionDevicePropertyDTO {
    /**
     * A null Long here prints as "null" in toString, whereas the create DTOs' primitive long would
     * print 0.
     */
    private Long id;
    private Long property_id;
    private String value;
    private String compare;

    @Override
    public String toString() {
        return "UpdateLinkageConditionDevicePropertyDTO{" +
                "id=" + id +
                ", property_id=" + property_id +
                ", value='" + value + '\'' +
                ", compare='" + compare + '\'' +
                '}';
    }

    public static final class Builder {
        private Long id;
        private Long property_id;
        private String value;
        private String compare;

        public Builder() {
        }

        public UpdateLinkageConditionDevicePropertyDTO build() {
            return new UpdateLinkageConditionDevicePropertyDTO(this);
        }

        public Builder compare(String val) {
            compare = val;
            return this;
        }

        /**
         * Accepts null, leaving the field unset on the built object.
         */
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

    private UpdateLinkageConditionDevicePropertyDTO(Builder builder) {
        id = builder.id;
        property_id = builder.property_id;
        value = builder.value;
        compare = builder.compare;
    }
}
