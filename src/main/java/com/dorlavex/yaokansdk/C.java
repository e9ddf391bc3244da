package com.dorlavex.yaokansdk;

import android.text.TextUtils;

/**
 * SDK-wide state and settings. lastString/lastTime hold the last message that BaseManager
 * handled, for its one-second duplicate filter. The addresses of the SDK's cloud, its MQTT broker
 * and the hub's LAN port come from Java system properties, so a run points them at the machine
 * it runs on:
 * <ul>
 * <li>yaokan.api.url: whole URL prefix of the cloud API (e.g. "http://localhost:8095/api/v1/");
 * without it: yaokan.api.scheme (default "http") :// mimevo.host (default "localhost") :
 * yaokan.api.port (default 8095) /api/v1/</li>
 * <li>yaokan.mqtt.scheme (default "tcp"), yaokan.mqtt.host and yaokan.mqtt.port: override the
 * parts of the broker URL that the cloud's init reply gives</li>
 * <li>yaokan.lan.port: UDP port on which hubs announce themselves (default 5600)</li>
 * </ul>
 */
public class C {

    /** Time of the last message handled by BaseManager.handleMessage. */
    public static long lastTime = 0;

    /** Text of the last message handled by BaseManager.handleMessage; never null. */
    public static String lastString = "";

    /** UDP port on which the LAN listener takes the hubs' announcements. */
    public static int lanUdpPort() {
        return Integer.getInteger("yaokan.lan.port", 5600);
    }

    /** Host of this machine's stand-ins. */
    public static String host() {
        return System.getProperty("yaokan.host", System.getProperty("mimevo.host", "localhost"));
    }

    /** URL prefix of the cloud API, ending with "/". */
    public static String apiUrlPrefix() {
        String url = System.getProperty("yaokan.api.url");
        if (!TextUtils.isEmpty(url)) {
            return url.endsWith("/") ? url : url + "/";
        }
        return System.getProperty("yaokan.api.scheme", "http") + "://" + host() + ":"
                + Integer.getInteger("yaokan.api.port", 8095) + "/api/v1/";
    }

    /**
     * MQTT broker URL for the Paho client, made from the server URL of the init reply
     * ("ssl://host:port") with the scheme, host and port replaced by the settings that are set.
     */
    public static String mqttUrl(String serverUrl) {
        String host = "";
        int port = 0;
        if (!TextUtils.isEmpty(serverUrl)) {
            int schemeEnd = serverUrl.indexOf("://");
            String rest = schemeEnd >= 0 ? serverUrl.substring(schemeEnd + 3) : serverUrl;
            int colon = rest.lastIndexOf(':');
            if (colon >= 0) {
                host = rest.substring(0, colon);
                try {
                    port = Integer.parseInt(rest.substring(colon + 1));
                } catch (NumberFormatException e) {
                    port = 0;
                }
            } else {
                host = rest;
            }
        }
        host = System.getProperty("yaokan.mqtt.host", TextUtils.isEmpty(host) ? host() : host);
        port = Integer.getInteger("yaokan.mqtt.port", port == 0 ? 1883 : port);
        return System.getProperty("yaokan.mqtt.scheme", "tcp") + "://" + host + ":" + port;
    }
}
