package com.mimevo.app.android.network;

/**
 * Addresses of the cloud: the REST base URL, the MQTT broker and the pages and pictures it serves.
 * Host and ports come from the Java system properties mimevo.host (default "localhost"),
 * mimevo.http.port (default 18080) and mimevo.mqtt.port (default 11883), read once when the class
 * loads, so they must be set before the first request.
 */
public class UrlConfig {

    private static final String HOST = System.getProperty("mimevo.host", "localhost");
    private static final String HTTP_PORT = System.getProperty("mimevo.http.port", "18080");
    private static final String MQTT_PORT = System.getProperty("mimevo.mqtt.port", "11883");

    /**
     * Retrofit base URL; the API paths all start with "/", so it must be the bare host root.
     */
    public static final String HOST_URL = "http://" + HOST + ":" + HTTP_PORT + "/";

    /**
     * Paho server URI of the broker that pushes the house's device updates.
     */
    public static final String MQTT_BROKER = "tcp://" + HOST + ":" + MQTT_PORT;

    /**
     * Device picture by product id; format with exactly one String.
     */
    public static final String PIC_URL = HOST_URL + "static/pic/%s.png";

    /**
     * Small device icon by product id; format with exactly one String.
     */
    public static final String PIC_ICON_URL = HOST_URL + "static/icon/%s.png";

    /**
     * Prefix of the account head pictures; the stored file name is appended.
     */
    public static final String PIC_USER_HEAD = HOST_URL + "static/head/";

    public static final String HELP_INFO = HOST_URL + "static/help.html";

    public static final String PRIVACY_PROTOCOL = HOST_URL + "static/privacy.html";

    public static final String USER_PROTOCOL = HOST_URL + "static/protocol.html";

    private UrlConfig() {
    }
}
