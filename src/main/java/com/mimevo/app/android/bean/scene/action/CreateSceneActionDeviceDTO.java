/*
 * An immutable request object for one device action in a scene: delay, device_id, device_type, num
 * and scene_id. The caller chains Builder setters and then calls build(), which copies the values
 * into a new instance. Read access is through getters only. Unset ints and longs come out as 0,
 * and an unset device_type comes out as null.
 */
package com.mimevo.app.android.bean.scene.action;

public class CreateSceneActionDeviceDTO {
    private int delay;
    private long device_id;
    private String device_type;
    private int num;
    private long scene_id;

    public int getDelay() {
        return delay;
    }

    public long getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public int getNum() {
        return num;
    }

    public long getScene_id() {
        return scene_id;
    }

    @Override
    public String toString() {
        return "CreateSceneActionDeviceDTO{" +
                "delay=" + delay +
                ", device_id=" + device_id +
                ", device_type='" + device_type + '\'' +
                ", num=" + num +
                ", scene_id=" + scene_id +
                '}';
    }

    /**
     * Each setter returns this Builder for chaining. Calling a setter twice keeps only the last
     * value. build() can be called repeatedly, and each call makes an independent object.
     */
    public static final class Builder {

        private int delay;
        private long device_id;
        private String device_type;
        private int num;
        private long scene_id;

        public CreateSceneActionDeviceDTO build() {
            return new CreateSceneActionDeviceDTO(this);
        }

        public Builder delay(int val) {
            delay = val;
            return this;
        }

        public Builder device_id(long val) {
            device_id = val;
            return this;
        }

        public Builder device_type(String val) {
            device_type = val;
            return this;
        }

        public Builder num(int val) {
            num = val;
            return this;
        }

        public Builder scene_id(long val) {
            scene_id = val;
            return this;
        }
    }

    /**
     * Private, so instances come only from Builder.build(). Because values are copied, later
     * Builder changes do not affect an object already built.
     */
    private CreateSceneActionDeviceDTO(Builder builder) {
        delay = builder.delay;
        device_id = builder.device_id;
        device_type = builder.device_type;
        num = builder.num;
        scene_id = builder.scene_id;
    }
}
