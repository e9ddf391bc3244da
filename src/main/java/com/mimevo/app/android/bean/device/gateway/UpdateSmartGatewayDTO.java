/*
 * Carries an optional enable flag, house id and name, assembled through the nested Builder; the
 * private constructor means build() is the only way to obtain an instance.
 */
package com.mimevo.app.android.bean.device.gateway;

public class UpdateSmartGatewayDTO {

    private Boolean enable;
    private Long house_id;
    private String name;

    /**
     * Copies the builder's current values, so later builder calls do not alter an object that was
     * already built.
     */
    private UpdateSmartGatewayDTO(Builder builder) {
        this.enable = builder.enable;
        this.house_id = builder.house_id;
        this.name = builder.name;
    }

    public static final class Builder {
        private Boolean enable;
        private Long house_id;
        private String name;

        public Builder enable(Boolean val){
            enable = val;
            return this;
        }

        public Builder house_id(Long val) {
            house_id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public UpdateSmartGatewayDTO build(){
            return new UpdateSmartGatewayDTO(this);
        }
    }
}
