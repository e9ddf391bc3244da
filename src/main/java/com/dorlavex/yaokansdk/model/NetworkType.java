package com.dorlavex.yaokansdk.model;

/**
 * Kind of the network the phone is connected to, as NetStateChangeReceiver reports it.
 */
public enum NetworkType {
    WIFI, MOBILE, ETHERNET, OTHER, NONE
}
