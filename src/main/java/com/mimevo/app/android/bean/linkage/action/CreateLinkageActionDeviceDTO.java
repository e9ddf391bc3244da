/*
 * Carries the values for adding one device as an action of a linkage: the device id and type, the
 * owning linkage id, a num and a delay. It is built only through the nested Builder, whose build
 * copies all five fields into the private constructor. Afterwards the fields can be read through
 * getters but not changed.
 */
package com.mimevo.app.android.bean.linkage.action;

public class CreateLinkageActionDeviceDTO {

    private long device_id;
    private String device_type;
    private long linkage_id;
    /**
     * num and delay are plain ints with no range check, and each is 0 when its Builder method was
     * not called.
     */
    private int num;
    private int delay;

    public int getDelay() {
        return delay;
    }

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

    @Override
    public String toString() {
        // Prints all five fields on one line with device_type in quotes; a null type prints as
        // 'null'.
        return "CreateLinkageActionDeviceDTO{" +
                "device_id=" + device_id +
                ", device_type='" + device_type + '\'' +
                ", linkage_id=" + linkage_id +
                ", num=" + num +
                ", delay=" + delay +
                '}';
    }

    private CreateLinkageActionDeviceDTO(Builder builder) {
        device_id = builder.device_id;
        device_type = builder.device_type;
        linkage_id = builder.linkage_id;
        num = builder.num;
        delay = builder.delay;
    }

    public static final class Builder {
        private long device_id;
        private String device_type;
        private long linkage_id;
        private int num;
        private int delay;

        public Builder() {
        }

        public CreateLinkageActionDeviceDTO build() {
            return new CreateLinkageActionDeviceDTO(this);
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

        public Builder delay(int val) {
            delay = val;
            return this;
        }
    }
}
