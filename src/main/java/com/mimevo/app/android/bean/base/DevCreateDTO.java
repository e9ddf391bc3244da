/*
 * Immutable value that can only be made through the nested Builder: callers chain setter-style
 * calls on Builder, then build() copies its six fields through the private constructor. The class
 * has no getters, so toString is the only shown way to read the values back.
 */
package com.mimevo.app.android.bean.base;

public class DevCreateDTO {
    /**
     * The ids are boxed Long, so an id never set on the Builder stays null rather than becoming 0.
     */
    private Long channel_id, house_id;
    private String model, name, serial, imei;

    @Override
    public String toString() {
        return "DevCreateDTO{" +
                "channel_id=" + channel_id +
                ", house_id=" + house_id +
                ", model='" + model + '\'' +
                ", name='" + name + '\'' +
                ", serial='" + serial + '\'' +
                ", imei='" + imei + '\'' +
                '}';
    }

    private DevCreateDTO(Builder builder) {
        this.channel_id = builder.channel_id;
        this.house_id = builder.house_id;
        this.model = builder.model;
        this.name = builder.name;
        this.serial = builder.serial;
        this.imei = builder.imei;
    }

    public static final class Builder {
        private Long channel_id, house_id;
        private String imei, model, name, serial;

        /**
         * Each call makes a fresh DTO, so one Builder can produce several objects, and later
         * setter calls leave ones already built unchanged.
         */
        public DevCreateDTO build() {
            return new DevCreateDTO(this);
        }

        public Builder channel_id(Long channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public Builder house_id(Long house_id) {
            this.house_id = house_id;
            return this;
        }

        public Builder imei(String imei) {
            this.imei = imei;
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

        public Builder serial(String serial) {
            this.serial = serial;
            return this;
        }

    }
}
