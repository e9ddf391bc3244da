/*
 * Posts runnables to the Android main thread through a main-looper Handler and exposes a public
 * lock object.
 */
package com.dorlavex.yaokansdk.sk;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseXSocket {
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    public Object lock = new Object();

    public void runOnUiThread(Runnable pRun) {
        mUIHandler.post(pRun);
    }
}
