package com.dorlavex.yaokansdk.callback;

import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;

/**
 * Receives every result of the SDK. Yaokan.dispatchMessage calls it with the kind of result and
 * its message, usually on a worker thread, so a screen must move to its UI thread itself.
 */
public interface YaokanSDKListener {

    /**
     * @param msgType what happened
     * @param message code (0 = success), text and optional data; null for some types, e.g.
     *                StartSmartConfig and CancelSmartConfig
     */
    void onReceiveMsg(MsgType msgType, YkMessage message);
}
