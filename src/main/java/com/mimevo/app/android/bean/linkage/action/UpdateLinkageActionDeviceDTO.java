/*
 * Carries new delay and num values for a linkage action device. It is built through the nested
 * Builder and can still be changed afterwards through its setters.
 */
package com.mimevo.app.android.bean.linkage.action;

public class UpdateLinkageActionDeviceDTO {

    /**
     * delay is a primitive and so always has a value, 0 if never set, while num is an Integer that
     * stays null when not given.
     */
    private int delay;
    private Integer num;

    public int getDelay() {
        return delay;
    }

    public Integer getNum() {
        return num;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "UpdateSceneActionDeviceDTO{" +
                "delay=" + delay +
                ", num=" + num +
                '}';
    }

    private UpdateLinkageActionDeviceDTO(Builder builder) {
        delay = builder.delay;
        num = builder.num;
    }

    public static final class Builder {
        private int delay;
        private Integer num;

        public Builder() {
        }

        public UpdateLinkageActionDeviceDTO build() {
            return new UpdateLinkageActionDeviceDTO(this);
        }

        public Builder delay(int val) {
            delay = val;
            return this;
        }

        public Builder num(Integer val) {
            num = val;
            return this;
        }
    }
}
