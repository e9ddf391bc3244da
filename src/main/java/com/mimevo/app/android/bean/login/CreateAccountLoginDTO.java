/*
 * Carries a request with four string fields: appid, appkey, code and mobile. It is built only
 * through the nested Builder, whose build passes itself to the private constructor. The class has
 * no getters or setters. Apart from the fields themselves, only toString exposes the values,
 * printing each one quoted.
 */
package com.mimevo.app.android.bean.login;

public class CreateAccountLoginDTO {
    private String appid;
    private String appkey;
    private String code;
    private String mobile;

    @Override
    public String toString() {
        return "CreateAccountLoginDTO{" +
                "appid='" + appid + '\'' +
                ", appkey='" + appkey + '\'' +
                ", code='" + code + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    /**
     * Fields start null, and build copies whatever has been set without checking that all four are
     * present.
     */
    public static final class Builder {
        private String appid;
        private String appkey;
        private String code;
        private String mobile;

        public Builder() {
        }

        public Builder appid(String val) {
            appid = val;
            return this;
        }

        public Builder appkey(String val) {
            appkey = val;
            return this;
        }

        public CreateAccountLoginDTO build() {
            return new CreateAccountLoginDTO(this);
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder mobile(String val) {
            mobile = val;
            return this;
        }
    }

    /**
     * Direct field assignment: later changes to the builder do not affect an already built
     * instance.
     */
    private CreateAccountLoginDTO(Builder builder) {
        appid = builder.appid;
        appkey = builder.appkey;
        code = builder.code;
        mobile = builder.mobile;
    }
}
