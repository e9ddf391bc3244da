/*
 * Holds the fields for updating a timer: the enabled flag, name, time text and a number. All are
 * reference types, so any field the Builder did not set stays null rather than false or 0. That
 * lets an unset value be told apart from an explicit one.
 */
package com.mimevo.app.android.bean.timer;

public class UpdateTimerDTO {

    private Boolean enable;  // 是否启用
    private String name;   // 名字
    private String time;   // 时间
    private Integer num;

    private UpdateTimerDTO(Builder builder) {
        this.enable = builder.enable;
        this.name = builder.name;
        this.time = builder.time;
        this.num = builder.num;
    }

    /**
     * Field order here differs from the outer class, but the constructor copies the fields by
     * name, so the order has no effect.
     */
    public static final class Builder {
        private Boolean enable;
        private String name;
        private Integer num;
        private String time;

        public Builder() {
        }

        public UpdateTimerDTO build() {
            return new UpdateTimerDTO(this);
        }

        /**
         * Takes a boxed Boolean, so null can be passed to leave the flag unset.
         */
        public Builder enable(Boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        public Builder time(String time) {
            this.time = time;
            return this;
        }

    }


}
