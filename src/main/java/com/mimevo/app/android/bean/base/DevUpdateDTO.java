/*
 * Immutable update payload built through the nested Builder: build() copies enable, name and
 * room_id into a new instance through the private constructor, and no getters are exposed.
 */
package com.mimevo.app.android.bean.base;

public class DevUpdateDTO {
    /**
     * Boxed Boolean and Long let an unset field stay null, so it is told apart from false or 0.
     */
    private Boolean enable;
    private String name;
    private Long room_id;

    private DevUpdateDTO(Builder builder) {
        this.enable = builder.enable;
        this.name = builder.name;
        this.room_id = builder.room_id;
    }

    public static final class Builder {
        private Boolean enable;
        private String name;
        private Long room_id;

        public DevUpdateDTO build() {
            return new DevUpdateDTO(this);
        }

        public Builder enable(Boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder room_id(Long room_id) {
            this.room_id = room_id;
            return this;
        }
    }
}
