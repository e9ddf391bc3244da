/*
 * Starts the stand-ins of what the app talks to and cannot be had here: the MQTT broker and the cloud
 * backend, on this machine, at the host and ports of the same settings that the app's UrlConfig reads
 * (system properties mimevo.host, mimevo.http.port, mimevo.mqtt.port).
 */
package standin;

import java.io.IOException;
import java.nio.file.Paths;

public final class StandIns {
    private static Broker broker;
    private static CloudStandIn cloud;

    private StandIns() {
    }

    public static String host() {
        return System.getProperty("mimevo.host", "localhost");
    }

    public static int httpPort() {
        return Integer.getInteger("mimevo.http.port", 18080);
    }

    public static int mqttPort() {
        return Integer.getInteger("mimevo.mqtt.port", 11883);
    }

    /** Starts both once (later calls return the running cloud), loading stubs/standin/cloud-data.json. */
    public static synchronized CloudStandIn start() throws IOException {
        if (cloud == null) {
            broker = new Broker(host(), mqttPort());
            YkStandIns.start(host(), mqttPort());
            cloud = new CloudStandIn(host(), httpPort(), "tcp://" + host() + ":" + mqttPort(),
                    Paths.get("stubs/standin/cloud-data.json"));
        }
        return cloud;
    }

    public static synchronized void stop() {
        if (cloud != null) {
            YkStandIns.stop();
            cloud.stop();
            broker.stop();
            cloud = null;
            broker = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-ins up: http://" + host() + ":" + httpPort() + "/, mqtt tcp://" + host() + ":" + mqttPort());
    }
}
