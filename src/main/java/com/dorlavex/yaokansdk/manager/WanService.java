package com.dorlavex.yaokansdk.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the WAN side alive while the SDK runs: makes the WAN manager for the server that init
 * reported, connects it (it then listens to the stored hubs and asks for their state) and
 * disconnects it when stopped.
 */
public class WanService extends Service {
    private static final String TAG = "WanService";

    @Override
    public void onCreate() {
        super.onCreate();
        WANManager.instanceWANManager(getApplication(), Yaokan.instance().getWanConfig()).connect();
        LogU.i(TAG, "started");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WANManager manager = WANManager.instanceWANManager();
        if (manager != null && !manager.isConnect()) {
            manager.connect();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        WANManager manager = WANManager.instanceWANManager();
        if (manager != null) {
            manager.disconnect();
        }
        LogU.i(TAG, "stopped");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
