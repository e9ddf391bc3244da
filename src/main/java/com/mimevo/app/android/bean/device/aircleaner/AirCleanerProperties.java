/*
 * Groups nineteen air cleaner readings and settings, each kept as a separate DevProperty reference
 * with a plain getter and setter pair. Nothing is validated or derived, and a field stays null
 * until its setter runs. No toString is declared, so printing an instance yields the default class
 * name and hash text rather than the field values.
 */
package com.mimevo.app.android.bean.device.aircleaner;

import com.mimevo.app.android.bean.base.DevProperty;

public class AirCleanerProperties {
    /**
     * Field names keep their underscores, and each accessor uses the name with only the first
     * letter capitalised, e.g. air_quality gives getAir_quality and setAir_quality. Renaming a
     * field means renaming both accessors to keep the pairs matched.
     */
    private DevProperty air_quality;        //空气质量
    private DevProperty anion;              //负离子
    /**
     * countdown and countdown_left are stored separately, and nothing here ties the remaining time
     * to the scheduled duration.
     */
    private DevProperty countdown;          //预约时长
    private DevProperty countdown_left;     //剩余时长
    /**
     * The three filter fields are independent references, so setting one never updates the other
     * two.
     */
    private DevProperty filter;             //滤芯寿命
    private DevProperty filter_days;        //滤芯剩余天数
    private DevProperty filter_reset;       //复位滤芯寿命
    private DevProperty humidity;           //湿度
    private DevProperty light;              //面板灯
    private DevProperty lock;               //童锁
    private DevProperty mode;               //运行模式
    private DevProperty pm25;               //pm25
    private DevProperty power;              //电源
    private DevProperty speed;              //风速
    private DevProperty temp;               //温度
    private DevProperty total_pm;           //累计过滤颗粒物
    private DevProperty total_time;         //累计运行时间
    private DevProperty uv;                 //紫外线
    private DevProperty wet;                //加湿器

    /**
     * Getters hand back the stored reference without copying it, so a caller that modifies the
     * returned DevProperty changes this object's state too.
     */
    public DevProperty getAir_quality() {
        return air_quality;
    }

    public DevProperty getAnion() {
        return anion;
    }

    public DevProperty getCountdown() {
        return countdown;
    }

    public DevProperty getCountdown_left() {
        return countdown_left;
    }

    public DevProperty getFilter() {
        return filter;
    }

    public DevProperty getFilter_days() {
        return filter_days;
    }

    public DevProperty getFilter_reset() {
        return filter_reset;
    }

    public DevProperty getHumidity() {
        return humidity;
    }

    public DevProperty getLight() {
        return light;
    }

    public DevProperty getLock() {
        return lock;
    }

    public DevProperty getMode() {
        return mode;
    }

    public DevProperty getPm25() {
        return pm25;
    }

    public DevProperty getPower() {
        return power;
    }

    public DevProperty getSpeed() {
        return speed;
    }

    public DevProperty getTemp() {
        return temp;
    }

    public DevProperty getTotal_pm() {
        return total_pm;
    }

    public DevProperty getTotal_time() {
        return total_time;
    }

    public DevProperty getUv() {
        return uv;
    }

    public DevProperty getWet() {
        return wet;
    }

    /**
     * Setters replace the reference outright and accept null, which clears the entry. There is no
     * range or type check on the value inside the DevProperty.
     */
    public void setAir_quality(DevProperty air_quality) {
        this.air_quality = air_quality;
    }

    public void setAnion(DevProperty anion) {
        this.anion = anion;
    }

    public void setCountdown(DevProperty countdown) {
        this.countdown = countdown;
    }

    public void setCountdown_left(DevProperty countdown_left) {
        this.countdown_left = countdown_left;
    }

    public void setFilter(DevProperty filter) {
        this.filter = filter;
    }

    public void setFilter_days(DevProperty filter_days) {
        this.filter_days = filter_days;
    }

    public void setFilter_reset(DevProperty filter_reset) {
        this.filter_reset = filter_reset;
    }

    public void setHumidity(DevProperty humidity) {
        this.humidity = humidity;
    }

    public void setLight(DevProperty light) {
        this.light = light;
    }

    public void setLock(DevProperty lock) {
        this.lock = lock;
    }

    public void setMode(DevProperty mode) {
        this.mode = mode;
    }

    public void setPm25(DevProperty pm25) {
        this.pm25 = pm25;
    }

    public void setPower(DevProperty power) {
        this.power = power;
    }

    public void setSpeed(DevProperty speed) {
        this.speed = speed;
    }

    public void setTemp(DevProperty temp) {
        this.temp = temp;
    }

    public void setTotal_pm(DevProperty total_pm) {
        this.total_pm = total_pm;
    }

    public void setTotal_time(DevProperty total_time) {
        this.total_time = total_time;
    }

    public void setUv(DevProperty uv) {
        this.uv = uv;
    }

    public void setWet(DevProperty wet) {
        this.wet = wet;
    }
}
