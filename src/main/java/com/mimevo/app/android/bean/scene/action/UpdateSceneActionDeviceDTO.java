/*
 * An update request with optional delay and num values, created only through its Builder. Both are
 * boxed Integers, so a value never set stays null rather than 0.
 */
package com.mimevo.app.android.bean.scene.action;

public class UpdateSceneActionDeviceDTO {
    private Integer delay;
    private Integer num;

    @Override
    public String toString() {
        return "UpdateSceneActionDeviceDTO{" +
                "delay=" + delay +
                ", num=" + num +
                '}';
    }

    public static final class Builder {
        private Integer delay;
        private Integer num;

        public UpdateSceneActionDeviceDTO build() {
            return new UpdateSceneActionDeviceDTO(this);
        }

        public Builder delay(Integer val) {
            delay = val;
            return this;
        }

        public Builder num(Integer val) {
            num = val;
            return this;
        }
    }

    /**
     * Private, so Builder.build() is the sole entry point. Values are copied, so the built object
     * does not follow later Builder changes.
     */
    private UpdateSceneActionDeviceDTO(Builder builder) {
        delay = builder.delay;
        num = builder.num;
    }
}
