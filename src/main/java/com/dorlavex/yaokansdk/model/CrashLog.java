/*
 * Crash log entry stored through LitePal by extending LitePalSupport. It holds the log text, a
 * Date, a type string and an int z.
 */
package com.dorlavex.yaokansdk.model;

import com.dorlavex.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * App 异常日志
 */

public class CrashLog extends LitePalSupport {

    private String log;
    private Date date;
    private String type;
    private int z;

    public Date getDate() {
        return date;
    }

    public String getLog() {
        return log;
    }

    public String getType() {
        return type;
    }

    public int getZ() {
        return z;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZ(int z) {
        this.z = z;
    }

    @Override
    public String toString() {
        // Produces, for example, CrashLog{log='boom', date=<Date.toString()>, type='x', z=0}. A
        // null log or type prints as 'null'.
        return "CrashLog{" +
                "log='" + log + '\'' +
                ", date=" + date +
                ", type='" + type + '\'' +
                ", z=" + z +
                '}';
    }
}
