/*
 * Data holder for one sensor message about a device, created through the nested Builder. Callers
 * chain setter-style calls and then call build, which copies the builder's current values into a
 * new SensorMsg. The only constructor is private, so the Builder is how code creates one. After
 * creation, the public setters can still change any field.
 */
package com.mimevo.app.android.bean.room;

public class SensorMsg {

    private long deviceId;
    private String deviceName;
    private String deviceProperty;
    private String deviceType;
    private String deviceValue;
    /**
     * Stored as given; the class applies no unit or range to it.
     */
    private long time;

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceProperty() {
        return deviceProperty;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceValue() {
        return deviceValue;
    }

    public long getTime() {
        return time;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceProperty(String deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceValue(String deviceValue) {
        this.deviceValue = deviceValue;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "SensorMsg{" +
                "deviceId=" + deviceId +
                ", deviceName='" + deviceName + '\'' +
                ", deviceProperty='" + deviceProperty + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceValue='" + deviceValue + '\'' +
                ", time=" + time +
                '}';
    }

    /**
     * Copies through the public setters, so any logic later added to a setter also runs during
     * build.
     */
    private SensorMsg(Builder builder) {
        setDeviceId(builder.deviceId);
        setDeviceName(builder.deviceName);
        setDeviceProperty(builder.deviceProperty);
        setDeviceType(builder.deviceType);
        setDeviceValue(builder.deviceValue);
        setTime(builder.time);
    }


    /**
     * Each call returns the same builder, so calls chain. Any field left unset builds as 0 or
     * null, and nothing checks for required values. The builder can be reused: each build gives a
     * new SensorMsg holding the values at that moment, and later builder calls do not change it.
     */
    public static final class Builder {
        private long deviceId;
        private String deviceName;
        private String deviceProperty;
        private String deviceType;
        private String deviceValue;
        private long time;

        public Builder() {
        }

        public Builder deviceId(long val) {
            deviceId = val;
            return this;
        }

        public Builder deviceName(String val) {
            deviceName = val;
            return this;
        }

        public Builder deviceProperty(String val) {
            deviceProperty = val;
            return this;
        }

        public Builder deviceType(String val) {
            deviceType = val;
            return this;
        }

        public Builder deviceValue(String val) {
            deviceValue = val;
            return this;
        }

        public Builder time(long val) {
            time = val;
            return this;
        }

        public SensorMsg build() {
            return new SensorMsg(this);
        }
    }
}
