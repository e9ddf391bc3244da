package com.dorlavex.yaokansdk.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the LAN side alive while the SDK runs: makes the LAN manager (which holds the TCP
 * connections to the hubs that UdpServerHandler finds) and closes its connections when stopped.
 */
public class LanService extends Service {
    public static final String TAG = "LanService";

    @Override
    public void onCreate() {
        super.onCreate();
        LANManager.instanceLANManager(getApplication());
        LogU.i(TAG, "started");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LANManager manager = LANManager.instanceLANManager();
        if (manager != null) {
            manager.release();
        }
        LogU.i(TAG, "stopped");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
