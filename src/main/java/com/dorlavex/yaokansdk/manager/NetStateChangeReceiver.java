/*
 * Turns connectivity broadcasts into observer calls through one shared receiver instance. The
 * static register methods switch its system registration under the instance's lock, while the
 * observers sit in a list guarded by its own lock. onReceive works out the current network kind
 * and passes it on only when it differs from the last kind seen. It calls each observer from a
 * copy of the list: onNetDisconnected for NONE, onNetConnected with the kind otherwise.
 */
package com.dorlavex.yaokansdk.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorlavex.yaokansdk.callback.NetStateChangeObserver;
import com.dorlavex.yaokansdk.model.NetworkType;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the phone's connectivity (CONNECTIVITY_ACTION) and tells the registered observers when
 * a network comes up (with its kind) or when none is left. One receiver per process, registered
 * on the application context by registerReceiver.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();

    private final List<NetStateChangeObserver> observers = new ArrayList<>();
    /**
     * Turns a second registerReceiver or unRegisterReceiver call into a no-op.
     */
    private boolean registered = false;
    /**
     * Null until the first broadcast, and getNetworkType never returns null, so the first
     * broadcast after registering always reaches the observers, even when it reports NONE. It is
     * not reset on unregistering, so after registering again an unchanged state is not repeated.
     */
    private NetworkType lastType = null;

    public static void registerReceiver(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.registered) {
                return;
            }
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.getApplicationContext().registerReceiver(INSTANCE, filter);
            INSTANCE.registered = true;
        }
    }

    public static void unRegisterReceiver(Context context) {
        synchronized (INSTANCE) {
            if (!INSTANCE.registered) {
                return;
            }
            try {
                // The system throws IllegalArgumentException for a receiver it does not hold; the
                // flag is cleared either way.
                context.getApplicationContext().unregisterReceiver(INSTANCE);
            } catch (IllegalArgumentException ignored) {
                // already gone
            }
            INSTANCE.registered = false;
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (INSTANCE.observers) {
            // An observer added twice is kept only once, so it is called once per change.
            if (!INSTANCE.observers.contains(observer)) {
                INSTANCE.observers.add(observer);
            }
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (INSTANCE.observers) {
            INSTANCE.observers.remove(observer);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkType type = getNetworkType(context);
        // The sticky broadcast delivered on registration repeats the current state; only changes
        // are passed on.
        if (type == lastType) {
            return;
        }
        lastType = type;
        List<NetStateChangeObserver> copy;
        synchronized (observers) {
            // Observers are called on a copy, outside the lock, so an observer may register or
            // unregister observers from inside its callback.
            copy = new ArrayList<>(observers);
        }
        for (NetStateChangeObserver observer : copy) {
            if (type == NetworkType.NONE) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    private static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as NONE.
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.ETHERNET;
            // Any other transport type maps to OTHER, which observers receive as a connection
            // through onNetConnected.
            default:
                return NetworkType.OTHER;
        }
    }
}
