package com.mimevo.app.android.bean.base;

/**
 * Pairing token that the gateway search endpoints hand out for the Tuya LAN configuration: the
 * region, the token itself and the secret that go into the pairing broadcast.
 */
public class TuyaToken {
    private String region;
    private String token;
    private String secret;

    public String getRegion() {
        return region;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    @Override
    public String toString() {
        return "TuyaToken{" +
                "region='" + region + '\'' +
                ", token='" + token + '\'' +
                ", secret='" + secret + '\'' +
                '}';
    }
}
