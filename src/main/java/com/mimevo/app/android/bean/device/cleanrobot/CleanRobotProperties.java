/*
 * Holds sixteen state and command entries for a cleaning robot, each a DevProperty reference with
 * a getter and setter that store and return it unchanged. No value is checked or derived, and
 * every field is null until set. The only behaviour beyond the accessors is a toString that lists
 * every field, and CleanRobotDO's own string includes it.
 */
package com.mimevo.app.android.bean.device.cleanrobot;

import com.mimevo.app.android.bean.base.DevProperty;

public class CleanRobotProperties {
    private DevProperty clean_area; // 清洁面积
    /**
     * clean_record, status and suction carry no note of their own, so their meaning rests entirely
     * on the DevProperty values the caller stores in them.
     */
    private DevProperty clean_record;
    private DevProperty clean_time;         // 清洁的时间
    private DevProperty direction_control;  // 方向控制
    private DevProperty electricity_left;   // 剩余电量
    private DevProperty fault;              // 故障
    private DevProperty mode;               // 选择清洁的模式
    private DevProperty power;              // 设备的电源状态
    /**
     * power and power_go are separate fields, so setting one never changes the other.
     */
    private DevProperty power_go;           // 设备当前是否在充电
    /**
     * The three reset entries are independent references, and setting one leaves the other two as
     * they were.
     */
    private DevProperty reset_edge_brush;   // 重制侧刷
    private DevProperty reset_filter;       // 重制滤芯
    private DevProperty reset_roll_brush;   // 重制毛刷
    private DevProperty seek;               // 清洁机器人找回
    private DevProperty status;
    private DevProperty suction;
    private DevProperty volume;             // 设置喇叭音量大小

    /**
     * Getters return the stored reference, so edits made through a returned DevProperty change
     * this object as well.
     */
    public DevProperty getClean_area() {
        return clean_area;
    }

    public DevProperty getClean_record() {
        return clean_record;
    }

    public DevProperty getClean_time() {
        return clean_time;
    }

    public DevProperty getDirection_control() {
        return direction_control;
    }

    public DevProperty getElectricity_left() {
        return electricity_left;
    }

    public DevProperty getFault() {
        return fault;
    }

    public DevProperty getMode() {
        return mode;
    }

    public DevProperty getPower() {
        return power;
    }

    public DevProperty getPower_go() {
        return power_go;
    }

    public DevProperty getReset_edge_brush() {
        return reset_edge_brush;
    }

    public DevProperty getReset_filter() {
        return reset_filter;
    }

    public DevProperty getReset_roll_brush() {
        return reset_roll_brush;
    }

    public DevProperty getSeek() {
        return seek;
    }

    public DevProperty getStatus() {
        return status;
    }

    public DevProperty getSuction() {
        return suction;
    }

    public DevProperty getVolume() {
        return volume;
    }

    /**
     * Setters overwrite the previous reference and accept null, which clears that entry and makes
     * toString print it as "null".
     */
    public void setClean_area(DevProperty clean_area) {
        this.clean_area = clean_area;
    }

    public void setClean_record(DevProperty clean_record) {
        this.clean_record = clean_record;
    }

    public void setClean_time(DevProperty clean_time) {
        this.clean_time = clean_time;
    }

    public void setDirection_control(DevProperty direction_control) {
        this.direction_control = direction_control;
    }

    public void setElectricity_left(DevProperty electricity_left) {
        this.electricity_left = electricity_left;
    }

    public void setFault(DevProperty fault) {
        this.fault = fault;
    }

    public void setMode(DevProperty mode) {
        this.mode = mode;
    }

    public void setPower(DevProperty power) {
        this.power = power;
    }

    public void setPower_go(DevProperty power_go) {
        this.power_go = power_go;
    }

    public void setReset_edge_brush(DevProperty reset_edge_brush) {
        this.reset_edge_brush = reset_edge_brush;
    }

    public void setReset_filter(DevProperty reset_filter) {
        this.reset_filter = reset_filter;
    }

    public void setReset_roll_brush(DevProperty reset_roll_brush) {
        this.reset_roll_brush = reset_roll_brush;
    }

    public void setSeek(DevProperty seek) {
        this.seek = seek;
    }

    public void setStatus(DevProperty status) {
        this.status = status;
    }

    public void setSuction(DevProperty suction) {
        this.suction = suction;
    }

    public void setVolume(DevProperty volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        // The field order here differs from the declaration order, starting with reset_roll_brush
        // and ending with status, but all sixteen fields appear exactly once. A new field must be
        // added here by hand, or it will be missing from the output, including when nested in
        // CleanRobotDO's string.
        return "CleanRobotProperties{" +
                "reset_roll_brush=" + reset_roll_brush +
                ", suction=" + suction +
                ", fault=" + fault +
                ", clean_record=" + clean_record +
                ", seek=" + seek +
                ", power_go=" + power_go +
                ", mode=" + mode +
                ", volume=" + volume +
                ", clean_area=" + clean_area +
                ", reset_edge_brush=" + reset_edge_brush +
                ", electricity_left=" + electricity_left +
                ", power=" + power +
                ", reset_filter=" + reset_filter +
                ", clean_time=" + clean_time +
                ", direction_control=" + direction_control +
                ", status=" + status +
                '}';
    }
}
