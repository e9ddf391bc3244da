/*
 * Callbacks for received messages and connection status changes. ERROR and CLOSED both equal 0, so
 * statusCode cannot tell them apart.
 */
package com.dorlavex.yaokansdk.sk;

public interface NettyClientListener<T> {

    byte STATUS_CONNECT_SUCCESS = 1;

    byte STATUS_CONNECT_ERROR = 0;

    byte STATUS_CONNECT_CLOSED = 0;

    void onMessageResponseClient(T msg, int index, String mac);

    void onClientStatusConnectChanged(int statusCode, int index, String host);
}
