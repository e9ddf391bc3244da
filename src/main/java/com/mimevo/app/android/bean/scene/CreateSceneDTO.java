/*
 * An immutable request object with account, area, area type, icon and name values, created only
 * through its nested Builder. The caller chains setter calls on a Builder, then build() copies the
 * current values into a new CreateSceneDTO. The class has getters but no setters, so values are
 * fixed once built. Any field left unset on the Builder comes out as 0, or as null for name.
 */
package com.mimevo.app.android.bean.scene;

public class CreateSceneDTO {
    private long account_id;
    private long area_id;
    private int area_type;
    private int icon;
    private String name;

    public long getAccount_id() {
        return account_id;
    }

    public long getArea_id() {
        return area_id;
    }

    public int getArea_type() {
        return area_type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "CreateSceneDTO{" +
                "account_id=" + account_id +
                ", area_id=" + area_id +
                ", area_type=" + area_type +
                ", icon=" + icon +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Each setter stores its value and returns the same Builder, so calls can be chained. A
     * Builder can be reused, and each build() takes a new snapshot of its values at that moment.
     */
    public static final class Builder {
        private long account_id;
        private long area_id;
        private int area_type;
        private int icon;
        private String name;

        public CreateSceneDTO build() {
            return new CreateSceneDTO(this);
        }

        public Builder account_id(long val) {
            account_id = val;
            return this;
        }

        public Builder area_id(long val) {
            area_id = val;
            return this;
        }

        public Builder area_type(int val) {
            area_type = val;
            return this;
        }

        public Builder icon(int val) {
            icon = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }
    }

    /**
     * This constructor is private, so Builder.build() is the only way to create an instance.
     * Values are copied across, so later changes to the Builder do not reach an object already
     * built.
     */
    private CreateSceneDTO(Builder builder) {
        account_id = builder.account_id;
        area_id = builder.area_id;
        area_type = builder.area_type;
        icon = builder.icon;
        name = builder.name;
    }
}
