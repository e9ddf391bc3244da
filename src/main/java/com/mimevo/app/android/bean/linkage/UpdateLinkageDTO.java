/*
 * Carries the values for changing a linkage: enabled flag, house, name, and start and end times.
 * It is built only through the nested Builder and has no getters or setters, so its fields are
 * fixed once build returns.
 */
package com.mimevo.app.android.bean.linkage;

public class UpdateLinkageDTO {

    /**
     * Boxed types let each field stay null, so a field the caller never set on the Builder can be
     * told apart from false or 0.
     */
    private Boolean enable;
    private Long house_id;
    private String name;
    private String start_time;
    private String end_time;

    private UpdateLinkageDTO(Builder builder) {
        enable = builder.enable;
        house_id = builder.house_id;
        name = builder.name;
        start_time = builder.start_time;
        end_time = builder.end_time;
    }

    public static final class Builder {
        private Boolean enable;
        private Long house_id;
        private String name;
        private String start_time;
        private String end_time;

        public Builder() {
        }

        public UpdateLinkageDTO build() {
            return new UpdateLinkageDTO(this);
        }

        public Builder enable(Boolean val) {
            enable = val;
            return this;
        }

        public Builder house_id(Long val) {
            house_id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder start_time(String val) {
            start_time = val;
            return this;
        }

        public Builder end_time(String val) {
            end_time = val;
            return this;
        }
    }
}
