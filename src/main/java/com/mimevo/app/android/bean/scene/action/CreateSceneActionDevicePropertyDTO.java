/*
 * An immutable request object that assigns a string value to one property of a scene action
 * device, naming both by long id. It is created by chaining Builder setters and calling build().
 * Ids never set come out as 0, and an unset value comes out as null.
 */
package com.mimevo.app.android.bean.scene.action;

public class CreateSceneActionDevicePropertyDTO {
    private long property_id;
    private String value;
    private long scene_action_device_id;

    public long getProperty_id() {
        return property_id;
    }

    public long getScene_action_device_id() {
        return scene_action_device_id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "CreateSceneActionDevicePropertyDTO{" +
                "property_id=" + property_id +
                ", value='" + value + '\'' +
                ", scene_action_device_id=" + scene_action_device_id +
                '}';
    }

    /**
     * Setters return this Builder for chaining. Each build() copies the current three values into
     * a new object.
     */
    public static final class Builder {
        private long property_id;
        private String value;
        private long scene_action_device_id;

        public CreateSceneActionDevicePropertyDTO build() {
            return new CreateSceneActionDevicePropertyDTO(this);
        }

        public Builder property_id(long val) {
            property_id = val;
            return this;
        }

        public Builder value(String val) {
            value = val;
            return this;
        }

        public Builder scene_action_device_id(long val) {
            scene_action_device_id = val;
            return this;
        }
    }

    /**
     * Private, so Builder.build() is the only way to construct. The copy leaves the built object
     * independent of later Builder changes.
     */
    private CreateSceneActionDevicePropertyDTO(Builder builder) {
        property_id = builder.property_id;
        value = builder.value;
        scene_action_device_id = builder.scene_action_device_id;
    }
}
