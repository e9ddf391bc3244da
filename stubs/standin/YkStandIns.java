/*
 * Starts the stand-ins of what the IR SDK (com.dorlavex.yaokansdk) talks to: its cloud (YkCloudStandIn,
 * on host yaokan.host or mimevo.host, default localhost, port yaokan.api.port, default 8095, the
 * settings the SDK's C reads) and one IR hub (YkHubStandIn), both on the data of
 * stubs/standin/yk-data.json, with the hub on the MQTT broker that StandIns starts.
 */
package standin;

import java.io.IOException;
import java.nio.file.Paths;

public final class YkStandIns {
    private static YkCloudStandIn cloud;
    private static YkHubStandIn hub;
    private static YkData data;

    private YkStandIns() {
    }

    public static String host() {
        return System.getProperty("yaokan.host", StandIns.host());
    }

    public static int apiPort() {
        return Integer.getInteger("yaokan.api.port", 8095);
    }

    /** Starts the cloud and the hub once, pointing both at the broker mqttHost:mqttPort. */
    public static synchronized void start(String mqttHost, int mqttPort) throws IOException {
        if (cloud == null) {
            data = YkData.load(Paths.get("stubs/standin/yk-data.json"));
            cloud = new YkCloudStandIn(host(), apiPort(), mqttHost, mqttPort, data);
            hub = new YkHubStandIn(data, host(), "tcp://" + mqttHost + ":" + mqttPort);
            try {
                hub.start();
            } catch (IOException e) {
                cloud.stop();
                cloud = null;
                throw e;
            }
        }
    }

    public static synchronized void stop() {
        if (cloud != null) {
            hub.stop();
            cloud.stop();
            hub = null;
            cloud = null;
        }
    }

    public static YkCloudStandIn cloud() {
        return cloud;
    }

    public static YkHubStandIn hub() {
        return hub;
    }

    public static YkData data() {
        return data;
    }
}
