/*
 * Carries an appid, an appkey and a refresh_token, all strings. It offers both public setters and
 * a nested Builder. The private constructor copies the builder's values through those setters.
 * Because the getters and setters are public, a built instance can still be read and changed,
 * unlike CreateAccountLoginDTO, which shares the appid and appkey fields.
 */
package com.mimevo.app.android.bean.login;

public class RefreshTokenDTO {
    private String appid;
    private String appkey;
    private String refresh_token;

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /**
     * Prints all three values quoted; a field never set prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "RefreshTokenDTO{" +
                "appid='" + appid + '\'' +
                ", appkey='" + appkey + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                '}';
    }

    /**
     * Fields start null and build does not check them. For example, new
     * Builder().refresh_token("r").build() leaves appid and appkey null.
     */
    public static final class Builder {
        private String appid;
        private String appkey;
        private String refresh_token;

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

        public RefreshTokenDTO build() {
            return new RefreshTokenDTO(this);
        }

        public Builder refresh_token(String val) {
            refresh_token = val;
            return this;
        }
    }

    /**
     * Goes through the setters rather than assigning directly, so any logic later added to a
     * setter also applies when building.
     */
    private RefreshTokenDTO(Builder builder) {
        setAppid(builder.appid);
        setAppkey(builder.appkey);
        setRefresh_token(builder.refresh_token);
    }
}
