/*
 * Describes one property test attached to a linkage-condition device: the condition device's id, a
 * property id, and a value and a compare operator, both kept as strings. Instances come only from
 * the nested Builder. Its private constructor assigns the fields directly, whereas
 * CreateLinkageConditionDeviceDTO assigns through its setters. The four fields match, by name and
 * type, four of the fields in LinkageConditionDeviceProperty, which adds its own id and an
 * embedded DevProperty.
 */
package com.mimevo.app.android.bean.linkage.condition;

public class CreateLinkageConditionDevicePropertyDTO {
    private long linkage_condition_device_id;
    private long property_id;
    /**
     * value and compare are free text; nothing here checks their format or limits compare to a
     * fixed set of strings.
     */
    private String value;
    private String compare;

    public String getCompare() {
        return compare;
    }

    public long getLinkage_condition_device_id() {
        return linkage_condition_device_id;
    }

    public long getProperty_id() {
        return property_id;
    }

    public String getValue() {
        return value;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public void setLinkage_condition_device_id(long linkage_condition_device_id) {
        this.linkage_condition_device_id = linkage_condition_device_id;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CreateLinkageConditionDevicePropertyDTO{" +
                "linkage_condition_device_id=" + linkage_condition_device_id +
                ", property_id=" + property_id +
                ", value='" + value + '\'' +
                ", compare='" + compare + '\'' +
                '}';
    }

    /**
     * build does no validation, so unset long ids reach the DTO as 0 and unset strings as null.
     * For example, new Builder().value("1").build() yields property_id 0 and compare null.
     */
    public static final class Builder {
        private long linkage_condition_device_id;
        private long property_id;
        private String value;
        private String compare;

        public Builder() {
        }

        public CreateLinkageConditionDevicePropertyDTO build() {
            return new CreateLinkageConditionDevicePropertyDTO(this);
        }

        public Builder compare(String val) {
            compare = val;
            return this;
        }

        public Builder linkage_condition_device_id(long val) {
            linkage_condition_device_id = val;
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

    /**
     * Reads the builder's fields at call time only. Later changes to the builder do not reach an
     * instance that is already built.
     */
    private CreateLinkageConditionDevicePropertyDTO(Builder builder) {
        linkage_condition_device_id = builder.linkage_condition_device_id;
        property_id = builder.property_id;
        value = builder.value;
        compare = builder.compare;
    }
}
