/*
 * Carries the values for creating a linkage: its name, the house it belongs to and whether it
 * starts enabled. Instances are made only through the nested Builder, whose build passes itself to
 * the private constructor to copy its three fields.
 */
package com.mimevo.app.android.bean.linkage;

public class CreateLinkageDTO {

    private boolean enable;
    private long house_id;
    private String name;

    public long getHouse_id() {
        return house_id;
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Goes through the public setters, so any logic later added to them also runs on build.
     */
    private CreateLinkageDTO(Builder builder) {
        setEnable(builder.enable);
        setHouse_id(builder.house_id);
        setName(builder.name);
    }

    /**
     * Fields left unset take Java defaults: for example, new Builder().name("x").build() gives
     * enable false and house_id 0.
     */
    public static final class Builder {
        private boolean enable;
        private long house_id;
        private String name;

        public Builder() {
        }

        public CreateLinkageDTO build() {
            return new CreateLinkageDTO(this);
        }

        public Builder enable(boolean val) {
            enable = val;
            return this;
        }

        public Builder house_id(long val) {
            house_id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }
    }
}
