/*
 * Carries the values for one property of a timer action device: the property id, the owning timer
 * action device id and the value to apply. It is built through the Builder. Unlike the other
 * builder-made DTOs here, it keeps public setters, so its values can still be changed after build.
 */
package com.mimevo.app.android.bean.timer;

public class CreateTimerActionDeviceProperty {


    private long property_id;
    private long timer_action_device_id;
    private String value;

    public long getProperty_id() {
        return this.property_id;
    }

    public long getTimer_action_device_id() {
        return this.timer_action_device_id;
    }

    public String getValue() {
        return this.value;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setTimer_action_device_id(long timer_action_device_id) {
        this.timer_action_device_id = timer_action_device_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Copies the values through the setters, not by direct assignment, so any logic later added to
     * a setter also applies to objects created by build.
     */
    private CreateTimerActionDeviceProperty(Builder builder) {
        this.setProperty_id(builder.property_id);
        this.setTimer_action_device_id(builder.timer_action_device_id);
        this.setValue(builder.value);
    }


    /**
     * Unset ids stay 0 and an unset value stays null when build is called.
     */
    public static final class Builder {
        private long property_id;
        private long timer_action_device_id;
        private String value;

        public Builder() {
        }

        public CreateTimerActionDeviceProperty build() {
            return new CreateTimerActionDeviceProperty(this);
        }

        public Builder property_id(long property_id) {
            this.property_id = property_id;
            return this;
        }

        public Builder timer_action_device_id(long timer_action_device_id) {
            this.timer_action_device_id = timer_action_device_id;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

    }

}
