/*
 * Groups an air conditioner remote's settings into five Mode objects (auto, cold, dry, hot and
 * wind) and two integer values for horizontal and vertical independence. Each field has a plain
 * getter and setter with no validation.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 空调遥控属性
 */

public class AirCmdAttributes {
    private Mode auto;
    private Mode cold;
    private Mode dry;
    /**
     * As an int, this reads 0 until it is set, as does verticalIndependent.
     */
    private int horizontalIndependent;
    private Mode hot;
    private int verticalIndependent;
    private Mode wind;

    public Mode getAuto() {
        return auto;
    }

    public Mode getCold() {
        return cold;
    }

    public Mode getDry() {
        return dry;
    }

    public int getHorizontalIndependent() {
        return horizontalIndependent;
    }

    public Mode getHot() {
        return hot;
    }

    public int getVerticalIndependent() {
        return verticalIndependent;
    }

    public Mode getWind() {
        return wind;
    }

    public void setAuto(Mode auto) {
        this.auto = auto;
    }

    public void setCold(Mode cold) {
        this.cold = cold;
    }

    public void setDry(Mode dry) {
        this.dry = dry;
    }

    public void setHorizontalIndependent(int horizontalIndependent) {
        this.horizontalIndependent = horizontalIndependent;
    }

    public void setHot(Mode hot) {
        this.hot = hot;
    }

    public void setVerticalIndependent(int verticalIndependent) {
        this.verticalIndependent = verticalIndependent;
    }

    public void setWind(Mode wind) {
        this.wind = wind;
    }
}
