/*
 * Carries the id, property id and value for updating one timer action property. The ids are boxed
 * Longs, so anything left unset in the Builder stays null instead of 0. The object is fixed once
 * built because it exposes no setters.
 */
package com.mimevo.app.android.bean.timer;

public class UpdateTimerActionPropertyDTO {

    private Long id;   // ID
    private Long property_id;  // 属性ID
    private String value;   // 值

    private UpdateTimerActionPropertyDTO(Builder builder) {
        this.id = builder.id;
        this.property_id = builder.property_id;
        this.value = builder.value;
    }

    /**
     * Each setter overwrites the previous value, so the last call before build wins.
     */
    public static final class Builder {
        private Long id;
        private Long property_id;
        private String value;

        public Builder() {
        }

        public UpdateTimerActionPropertyDTO build() {
            return new UpdateTimerActionPropertyDTO(this);
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder property_id(Long property_id) {
            this.property_id = property_id;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

    }

}
