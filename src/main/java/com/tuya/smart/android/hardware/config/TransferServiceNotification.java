/*
 * Process-wide holder, reached through INSTANCE or getInstance, for a notification id and a
 * Notification object. The notification field is null until some code assigns the public field.
 */
package com.tuya.smart.android.hardware.config;

import android.app.Notification;

public class TransferServiceNotification {
    public  static final  TransferServiceNotification INSTANCE = new TransferServiceNotification();
    public  static TransferServiceNotification getInstance(){
        return INSTANCE;
    }
    public int notificationId = 2018062716;
    public Notification notification;

    public Notification getNotification() {
        return notification;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
