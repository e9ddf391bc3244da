package com.dorlavex.yaokansdk.callback;

/**
 * Device callback registered through Yaokan.setListener. The LAN and WAN managers keep it in
 * their deviceCallBacks list; device events themselves reach the app as MsgType messages
 * (DeviceOnline, DeviceOffline, DeviceInfo) through YaokanSDKListener.
 */
public interface DeviceCallBack {
}
