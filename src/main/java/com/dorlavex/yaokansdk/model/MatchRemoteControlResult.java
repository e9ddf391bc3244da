/*
 * Extends BaseResult with rs, a list of MatchRemoteControl entries, and an int sm. @Expose binds
 * both to JSON keys of the same names.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 在线匹配遥控器ID结果实体对象
 */
public class MatchRemoteControlResult extends BaseResult {

    @Expose
    private List<MatchRemoteControl> rs;

    @Expose
    private int sm;

    public List<MatchRemoteControl> getRs() {
        return rs;
    }

    public int getSm() {
        return sm;
    }

    public void setRs(List<MatchRemoteControl> rs) {
        this.rs = rs;
    }

    public void setSm(int sm) {
        this.sm = sm;
    }

    @Override
    public String toString() {
        return "MatchRemoteControlResult{" +
                "sm=" + sm +
                ", rs=" + rs +
                '}';
    }
}
