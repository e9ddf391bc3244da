/*
 * Holds the values for creating a timer action device: the target timer id, device id and type, a
 * delay and a sort number. It is assembled only through the Builder. It has no getters or setters,
 * so its values cannot change once it is built.
 */
package com.mimevo.app.android.bean.timer;

public class CreateTimerActionDeviceDTO {

    private int delay;
    private long device_id;
    private String device_type;
    private int num;
    private long timer_id;

    private CreateTimerActionDeviceDTO(Builder builder) {
        this.delay = builder.delay;
        this.device_id = builder.device_id;
        this.device_type = builder.device_type;
        this.num = builder.num;
        this.timer_id = builder.timer_id;
    }


    /**
     * Any numeric value that is not set stays 0 and device_type stays null. build may be called
     * more than once, and each call returns a new DTO with the current values.
     */
    public static final class Builder {
        private int delay;
        private long device_id;
        private String device_type;
        private int num;
        private long timer_id;

        public Builder() {
        }

        public CreateTimerActionDeviceDTO build() {
            return new CreateTimerActionDeviceDTO(this);
        }

        public Builder delay(int delay) {
            this.delay = delay;
            return this;
        }

        public Builder device_id(long device_id) {
            this.device_id = device_id;
            return this;
        }

        public Builder device_type(String device_type) {
            this.device_type = device_type;
            return this;
        }

        public Builder num(int num) {
            this.num = num;
            return this;
        }

        public Builder timer_id(long timer_id) {
            this.timer_id = timer_id;
            return this;
        }

    }

}
