package com.mimevo.app.android.bean.device.cleanrobot;

/**
 * Request body for adding an sweeping robot to a house: model, name, house id and serial. It is built
 * through Builder and has getters only, so it cannot be changed after construction.
 */
public class CreateSweepingRobotDTO {
    private long house_id;
    private String name;
    private String serial;
    private String model;

    private CreateSweepingRobotDTO(Builder builder) {
        house_id = builder.house_id;
        name = builder.name;
        serial = builder.serial;
        model = builder.model;
    }

    public long getHouse_id() {
        return house_id;
    }

    public String getName() {
        return name;
    }

    public String getSerial() {
        return serial;
    }

    public String getModel() {
        return model;
    }

    @Override
    public String toString() {
        return "CreateSweepingRobotDTO{" +
                "house_id=" + house_id +
                ", name='" + name + '\'' +
                ", serial='" + serial + '\'' +
                ", model='" + model + '\'' +
                '}';
    }

    /**
     * Fields left unset default to 0 for house_id and null for the strings; build() validates
     * nothing and makes a new instance on each call.
     */
    public static final class Builder {
        private long house_id;
        private String name;
        private String serial;
        private String model;

        public Builder() {
        }

        public Builder house_id(long val) {
            house_id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder serial(String val) {
            serial = val;
            return this;
        }

        public Builder model(String val) {
            model = val;
            return this;
        }

        public CreateSweepingRobotDTO build() {
            return new CreateSweepingRobotDTO(this);
        }
    }
}
