/*
 * An update request holding an icon and a name, created only through its Builder. icon is a boxed
 * Integer, so an icon never set on the Builder stays null rather than 0. The class exposes its
 * values only through toString.
 */
package com.mimevo.app.android.bean.scene;

public class UpdateSceneDTO {
    private Integer icon;
    private String name;

    @Override
    public String toString() {
        return "UpdateSceneDTO{" +
                "icon=" + icon +
                ", name='" + name + '\'' +
                '}';
    }

    public static final class Builder {
        private Integer icon;
        private String name;

        public UpdateSceneDTO build() {
            return new UpdateSceneDTO(this);
        }

        public Builder icon(Integer val) {
            icon = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }
    }

    /**
     * Private, so build() is the only way in. It copies both values, and any the caller skipped
     * stay null.
     */
    private UpdateSceneDTO(Builder builder) {
        icon = builder.icon;
        name = builder.name;
    }
}
