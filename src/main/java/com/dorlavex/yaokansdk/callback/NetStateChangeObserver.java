package com.dorlavex.yaokansdk.callback;

import com.dorlavex.yaokansdk.model.NetworkType;

/**
 * Told by NetStateChangeReceiver when the phone's network comes up or goes away.
 */
public interface NetStateChangeObserver {

    /**
     * A network is connected again; networkType says which kind.
     */
    void onNetConnected(NetworkType networkType);

    /**
     * No network is connected any more.
     */
    void onNetDisconnected();
}
