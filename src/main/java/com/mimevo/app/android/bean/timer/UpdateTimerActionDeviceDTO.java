/*
 * Holds a delay and a sort number for updating a timer action device. They are stored as boxed
 * Integers, so a value left unset in the Builder stays null rather than becoming 0.
 */
package com.mimevo.app.android.bean.timer;

public class UpdateTimerActionDeviceDTO {

    private Integer delay;  //延时
    private Integer num;   // 排序

    private UpdateTimerActionDeviceDTO(Builder builder) {
        this.delay = builder.delay;
        this.num = builder.num;
    }

    /**
     * An unset value stays null, which keeps "not given" separate from an explicit 0.
     */
    public static final class Builder {
        private Integer delay;
        private Integer num;

        public Builder() {
        }

        public UpdateTimerActionDeviceDTO build() {
            return new UpdateTimerActionDeviceDTO(this);
        }

        public Builder delay(Integer delay) {
            this.delay = delay;
            return this;
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

    }

}
