/*
 * Holds one int flag for alert notices, read and written through a plain getter and setter.
 */
package com.mimevo.app.android.bean.message;

public class AlertNoticeEnable {
    private int notice_enable;

    public int getNotice_enable() {
        return notice_enable;
    }

    public void setNotice_enable(int notice_enable) {
        this.notice_enable = notice_enable;
    }
}
