/*
 * Carries an enabled flag and a name for a device update, built only through Builder. An unset
 * enable is false and an unset name is null, and there is no toString override.
 */
package com.mimevo.app.android.bean.device.ykdevice;

/**
 * Describe: yk设备的更新
 */
public class UpdateYkDeviceDTO {
    private boolean enable;
    private String name;

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    private UpdateYkDeviceDTO(Builder builder) {
        setEnable(builder.enable);
        setName(builder.name);
    }

    /**
     * The chained methods return this builder, so new Builder().enable(true).name(n).build() gives
     * an object holding both values.
     */
    public static final class Builder {
        private boolean enable;
        private String name;

        public Builder() {
        }

        public UpdateYkDeviceDTO build() {
            return new UpdateYkDeviceDTO(this);
        }

        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }
    }
}
