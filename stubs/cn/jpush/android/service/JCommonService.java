package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the JPush client SDK's {@code cn.jpush.android.service.JCommonService}: the service
 * an app extends (jiguang/PushService) so the push SDK has a component of the app's own process to
 * bind to and start. Here it is a plain bindable service that keeps running once started.
 */
public class JCommonService extends Service {

    /** Handed to binding clients; gives back the running service. */
    public class LocalBinder extends Binder {
        public JCommonService getService() {
            return JCommonService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
