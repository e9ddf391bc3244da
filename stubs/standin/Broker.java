/*
 * Stand-in for the app's MQTT broker: moquette (io.moquette:moquette-broker), anonymous TCP on this
 * machine, in memory. The cloud stand-in publishes the app's update messages through it.
 */
package standin;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

public class Broker {
    private final Server server = new Server();

    public Broker(String host, int port) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", host);
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        server.startServer(new MemoryConfig(p));
    }

    public void stop() {
        server.stopServer();
    }
}
