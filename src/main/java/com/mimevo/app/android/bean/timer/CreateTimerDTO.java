/*
 * Holds the house id and the name used to create a timer, assembled only through the Builder and
 * fixed once built.
 */
package com.mimevo.app.android.bean.timer;

public class CreateTimerDTO {

    private long house_id;
    private String name;

    private CreateTimerDTO(Builder builder) {
        this.house_id = builder.house_id;
        this.name = builder.name;
    }

    /**
     * An unset house_id stays 0 and an unset name stays null.
     */
    public static final class Builder {
        private long house_id;
        private String name;

        public Builder() {
        }

        public CreateTimerDTO build() {
            return new CreateTimerDTO(this);
        }

        public Builder house_id(long house_id) {
            this.house_id = house_id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

    }

}
