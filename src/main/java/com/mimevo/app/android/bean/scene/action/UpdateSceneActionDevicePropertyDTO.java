/*
 * An update request naming a property entry by id, with property_id and a string value. It is
 * created only by chaining Builder setters and calling build(). The ids are boxed Longs, so any
 * that were not set stay null instead of 0.
 */
package com.mimevo.app.android.bean.scene.action;

public class UpdateSceneActionDevicePropertyDTO {
    private Long id;
    private Long property_id;
    private String value;

    /**
     * Private and placed before the Builder, but still reachable only through Builder.build(),
     * which copies the three current values into the new object.
     */
    private UpdateSceneActionDevicePropertyDTO(Builder builder) {
        id = builder.id;
        property_id = builder.property_id;
        value = builder.value;
    }

    /**
     * Setters return this Builder for chaining. Calling build() more than once gives separate
     * objects that each hold the values current at that call.
     */
    public static final class Builder {
        private Long id;
        private Long property_id;
        private String value;

        public UpdateSceneActionDevicePropertyDTO build() {
            return new UpdateSceneActionDevicePropertyDTO(this);
        }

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
}
