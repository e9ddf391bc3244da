/*
 * Stand-in for an IR hub of the IR SDK (a device, not to be had here), on this machine:
 * - Wi-Fi smart config: takes the UDP datagram {"cmd":"smartconfig","ssid","bssid","password"} of the
 *   EsptouchTask stand-in on port mimevo.esptouch.port (default 18266) and answers the sender with
 *   {"bssid":"<its MAC>","ip":"<its IP>"}; it then joins the network (below);
 * - once on the network (provisioned: a non-empty ssid), over MQTT (Paho): its presence on
 *   status/<did> {"did","mac","name","version","online"} (retained, will = offline), answers to
 *   query/status, commands on down/<did> (Order JSON or the Driver's command strings) answered on
 *   up/<did> (a command's answer carries its message_id);
 * - on the LAN: announces itself every 2 s by UDP to the SDK's listener (port yaokan.lan.port, default
 *   5600) as YKTools.encode(5, {"mac","ip","port","type","did","version"}), and serves the SDK's TCP line
 *   protocol on the announced port (yaokan.hub.tcp.port, default any free port): heartbeat "Y", register
 *   "50"+encode(5,"appId=..&appSecret=..") answered {"msg":"zhuce data ok"}, other commands as on MQTT.
 * Codes are resolved through YkData, so what it sends for a remote's key is what the cloud stand-in
 * derives for it. What it has sent and done is kept for inspection.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.dorlavex.yk.YKTools;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class YkHubStandIn {
    private static final long ANNOUNCE_MS = 2000;
    private static final long STUDY_DELAY_MS = 500;

    private final Gson gson = new Gson();
    private final YKTools codec = new YKTools();
    private final YkData data;
    private final String did;
    private final String mac;
    private final String name;
    private final String type;
    private final String version;
    private final String host;
    private final String mqttUri;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "yk-hub");
        t.setDaemon(true);
        return t;
    });

    private volatile String ssid;
    private volatile String password = "";
    private volatile boolean light = true;
    private volatile int blinks;
    private int learnCount;
    private ScheduledFuture<?> study;
    private ScheduledFuture<?> announcer;
    private MqttClient mqtt;
    private DatagramSocket configSocket;
    private ServerSocket tcp;
    private volatile boolean running;
    private final List<Socket> lanClients = new CopyOnWriteArrayList<>();
    private final Set<String> registeredApps = ConcurrentHashMap.newKeySet();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final List<String> sent = new CopyOnWriteArrayList<>();

    /** The hub described by the data file's "hub" entry. */
    public YkHubStandIn(YkData data, String host, String mqttUri) {
        this(data, data.hub().get("did").getAsString(), data.hub().get("mac").getAsString(),
                data.hub().get("name").getAsString(), data.hub().get("type").getAsString(),
                data.hub().get("version").getAsString(),
                data.hub().has("ssid") ? data.hub().get("ssid").getAsString() : "", host, mqttUri);
    }

    /** A hub with its own did (16 characters) and mac (12 hex digits); an empty ssid waits for smart config. */
    public YkHubStandIn(YkData data, String did, String mac, String name, String type, String version,
                        String ssid, String host, String mqttUri) {
        this.data = data;
        this.did = did;
        this.mac = mac.replace(":", "").toUpperCase();
        this.name = name;
        this.type = type;
        this.version = version;
        this.ssid = ssid == null ? "" : ssid;
        this.host = host;
        this.mqttUri = mqttUri;
    }

    public String did() {
        return did;
    }

    public String mac() {
        return mac;
    }

    public String password() {
        return password;
    }

    /** How many times the light was blinked by the SDK's test command. */
    public int blinks() {
        return blinks;
    }

    /** Every command line or Order received, in order. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    /** IR codes sent, as "rid/key=code". */
    public List<String> sent() {
        return new ArrayList<>(sent);
    }

    public boolean isOnNetwork() {
        return !ssid.isEmpty();
    }

    /** Opens the smart-config and TCP ports; joins the network at once when provisioned. */
    public synchronized void start() throws IOException {
        running = true;
        InetAddress address = InetAddress.getByName(host);
        configSocket = new DatagramSocket(new InetSocketAddress(address, Integer.getInteger("mimevo.esptouch.port", 18266)));
        tcp = new ServerSocket();
        tcp.bind(new InetSocketAddress(address, Integer.getInteger("yaokan.hub.tcp.port", 0)));
        daemon("yk-hub-sc", this::serveSmartConfig);
        daemon("yk-hub-tcp", this::serveTcp);
        if (isOnNetwork()) {
            worker.execute(this::join);
        }
    }

    public synchronized void stop() {
        running = false;
        worker.execute(this::leave);
        worker.shutdown();
        try {
            worker.awaitTermination(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        configSocket.close();
        try {
            tcp.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Socket s : lanClients) {
            try {
                s.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private String ip() {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (IOException e) {
            return host;
        }
    }

    // ---- smart config ------------------------------------------------------------------------

    private void serveSmartConfig() {
        byte[] buf = new byte[2048];
        while (running) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                configSocket.receive(packet);
            } catch (IOException e) {
                return; // closed
            }
            try {
                JsonObject req = JsonParser.parseString(new String(packet.getData(), packet.getOffset(),
                        packet.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!"smartconfig".equals(str(req, "cmd")) || str(req, "ssid").isEmpty()) {
                    continue;
                }
                final String newSsid = str(req, "ssid");
                final String newPassword = str(req, "password");
                JsonObject answer = new JsonObject();
                answer.addProperty("bssid", mac.replaceAll("(..)(?!$)", "$1:").toLowerCase());
                answer.addProperty("ip", ip());
                byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                configSocket.send(new DatagramPacket(out, out.length, packet.getSocketAddress()));
                worker.execute(() -> {
                    boolean changed = !newSsid.equals(ssid) || !newPassword.equals(password);
                    ssid = newSsid;
                    password = newPassword;
                    if (changed || mqtt == null || !mqtt.isConnected()) {
                        leave();
                        join();
                    } else {
                        announce();
                    }
                });
            } catch (RuntimeException | IOException e) {
                // not a smart-config datagram
            }
        }
    }

    // ---- network: MQTT and LAN announcements -------------------------------------------------

    /** Runs on the worker: connects to the broker, reports online, starts announcing. */
    private void join() {
        if (!isOnNetwork() || !running) {
            return;
        }
        try {
            mqtt = new MqttClient(mqttUri, "hub_" + did, new MemoryPersistence());
            mqtt.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    final String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
                    worker.execute(() -> onMqtt(topic, payload));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setWill("status/" + did, status(false).getBytes(StandardCharsets.UTF_8), 1, true);
            mqtt.connect(options);
            mqtt.subscribe("down/" + did, 1);
            mqtt.subscribe("query/status", 1);
            publishStatus(true);
        } catch (MqttException e) {
            System.err.println("yk hub: MQTT " + mqttUri + ": " + e);
        }
        if (announcer == null) {
            announcer = worker.scheduleAtFixedRate(this::announce, 0, ANNOUNCE_MS, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs on the worker: reports offline, disconnects, stops announcing and closes LAN links. */
    private void leave() {
        if (announcer != null) {
            announcer.cancel(false);
            announcer = null;
        }
        if (mqtt != null) {
            try {
                if (mqtt.isConnected()) {
                    publishStatus(false);
                    mqtt.disconnect();
                }
                mqtt.close();
            } catch (MqttException e) {
                // going offline anyway
            }
            mqtt = null;
        }
        for (Socket s : lanClients) {
            try {
                s.close();
            } catch (IOException ignored) {
                // going offline anyway
            }
        }
    }

    private String status(boolean online) {
        JsonObject s = new JsonObject();
        s.addProperty("did", did);
        s.addProperty("mac", mac);
        s.addProperty("name", name);
        s.addProperty("version", version);
        s.addProperty("online", online);
        return gson.toJson(s);
    }

    private void publishStatus(boolean online) {
        publish("status/" + did, status(online), true);
    }

    private void publish(String topic, String payload, boolean retained) {
        try {
            if (mqtt != null && mqtt.isConnected()) {
                mqtt.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, retained);
            }
        } catch (MqttException e) {
            System.err.println("yk hub: publish " + topic + ": " + e);
        }
    }

    /** One UDP announcement to the SDK's LAN listener. */
    private void announce() {
        JsonObject a = new JsonObject();
        a.addProperty("mac", mac);
        a.addProperty("ip", ip());
        a.addProperty("port", String.valueOf(tcp.getLocalPort()));
        a.addProperty("type", type);
        a.addProperty("did", did);
        a.addProperty("version", version);
        byte[] out = codec.encode(5, gson.toJson(a)).getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket s = new DatagramSocket()) {
            s.send(new DatagramPacket(out, out.length, InetAddress.getByName(host),
                    Integer.getInteger("yaokan.lan.port", 5600)));
        } catch (IOException e) {
            // nobody listening yet; the next announcement tries again
        }
    }

    private void onMqtt(String topic, String payload) {
        if (topic.equals("query/status")) {
            try {
                JsonObject q = JsonParser.parseString(payload).getAsJsonObject();
                for (JsonElement d : q.getAsJsonArray("data")) {
                    if (did.equals(d.getAsString())) {
                        publishStatus(true);
                    }
                }
            } catch (RuntimeException e) {
                // not a status query
            }
        } else if (topic.equals("down/" + did)) {
            command(payload, reply -> publish("up/" + did, reply, false));
        }
    }

    // ---- LAN TCP -----------------------------------------------------------------------------

    private void serveTcp() {
        while (running) {
            final Socket s;
            try {
                s = tcp.accept();
            } catch (IOException e) {
                return; // closed
            }
            lanClients.add(s);
            daemon("yk-hub-lan", () -> serveLan(s));
        }
    }

    private void serveLan(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            final OutputStream out = s.getOutputStream();
            Consumer<String> reply = line -> {
                synchronized (out) {
                    try {
                        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    } catch (IOException e) {
                        // the SDK closed the link
                    }
                }
            };
            String line;
            while ((line = in.readLine()) != null) {
                final String cmd = line.trim();
                if (cmd.isEmpty() || cmd.equals("Y")) {
                    continue; // heartbeat
                }
                worker.execute(() -> command(cmd, reply));
            }
        } catch (IOException e) {
            // link closed
        } finally {
            lanClients.remove(s);
            try {
                s.close();
            } catch (IOException ignored) {
                // closed anyway
            }
        }
    }

    // ---- commands ----------------------------------------------------------------------------

    /** Runs on the worker: one command from the SDK, answers through reply. */
    private void command(String cmd, Consumer<String> reply) {
        received.add(cmd);
        if (cmd.startsWith("{")) {
            order(cmd, reply);
        } else if (cmd.startsWith("50")) {
            register(codec.decode(5, cmd.substring(2)).trim(), reply);
        } else if (cmd.equals("1902")) {
            blinks++;
        } else if (cmd.equals("1901") || cmd.equals("1900")) {
            light = cmd.equals("1901");
        } else if (cmd.equals("1101")) {
            learn("IR", reply);
        } else if (cmd.equals("1201")) {
            learn("433", reply);
        } else if (cmd.startsWith("15")) {
            if (codec.decode(5, cmd.substring(2)).trim().endsWith("01")) {
                learn("OTHER", reply);
            } else {
                stopStudy();
            }
        } else if (cmd.equals("1100") || cmd.equals("1200")) {
            stopStudy();
        } else if (cmd.equals("2101")) {
            JsonObject v = new JsonObject();
            v.addProperty("mac", mac);
            v.addProperty("version", version);
            v.addProperty("otaversion", version);
            reply.accept(gson.toJson(v));
        } else if (cmd.equals("2102")) {
            update(reply);
        } else if (cmd.equals("2301")) {
            JsonObject info = new JsonObject();
            info.addProperty("mac", mac);
            info.addProperty("ip", ip());
            info.addProperty("signal", "-48");
            info.addProperty("version", version);
            info.addProperty("did", did);
            reply.accept(codec.encode(5, gson.toJson(info)));
        } else if (cmd.equals("2002")) {
            // reset: forgets the network and the registered apps; smart config brings it back
            registeredApps.clear();
            ssid = "";
            password = "";
            leave();
        }
        // 51..54 (code library download, send, status, delete) are kept in received() only
    }

    /** An Order {"cmd":"command","rc_id","key","message_id","be_rc_type","code_type"}: sends the key's code. */
    private void order(String json, Consumer<String> reply) {
        JsonObject o;
        try {
            o = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (!"command".equals(str(o, "cmd"))) {
            return;
        }
        String rid = str(o, "rc_id");
        String key = str(o, "key");
        String code = data.codeOf(rid, key);
        JsonObject r = new JsonObject();
        r.addProperty("cmd", "command");
        r.addProperty("message_id", str(o, "message_id"));
        r.addProperty("rc_id", rid);
        r.addProperty("key", key);
        r.addProperty("be_rc_type", o.has("be_rc_type") ? o.get("be_rc_type").getAsInt() : 0);
        if (code != null) {
            sent.add(rid + "/" + key + "=" + code);
            r.addProperty("success", true);
            r.addProperty("code", 0);
            r.addProperty("msg", "sent " + code);
        } else {
            r.addProperty("success", false);
            r.addProperty("code", 404);
            r.addProperty("msg", "no code for " + rid + "/" + key);
        }
        reply.accept(gson.toJson(r));
    }

    /** "appId=..&appSecret=..": registers the app when both are given. */
    private void register(String text, Consumer<String> reply) {
        String appId = "";
        String secret = "";
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("appId")) {
                appId = pair.substring(eq + 1);
            } else if (eq > 0 && pair.substring(0, eq).equals("appSecret")) {
                secret = pair.substring(eq + 1);
            }
        }
        JsonObject r = new JsonObject();
        if (!appId.isEmpty() && !secret.isEmpty()) {
            registeredApps.add(appId);
            r.addProperty("msg", "zhuce data ok");
        } else {
            r.addProperty("msg", "zhuce data error");
        }
        reply.accept(gson.toJson(r));
    }

    /** Study: after a moment a remote's key "arrives"; its code is reported as the SDK decodes it. */
    private void learn(String kind, Consumer<String> reply) {
        stopStudy();
        final String code = YkData.derive(did + "/learn/" + (++learnCount));
        study = worker.schedule(() -> {
            JsonObject r = new JsonObject();
            r.addProperty("type", kind);
            if (kind.equals("OTHER")) {
                r.addProperty("data", codec.encode(5, "0600" + code));
            } else {
                r.addProperty("data", (kind.equals("IR") ? "01" : "05") + codec.encode(5, code));
            }
            reply.accept(gson.toJson(r));
            study = null;
        }, STUDY_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private void stopStudy() {
        if (study != null) {
            study.cancel(false);
            study = null;
        }
    }

    /** Firmware update: start, progress, success (the version is already the newest). */
    private void update(Consumer<String> reply) {
        String[] steps = {"start", "progress:50", "sucess"};
        for (int i = 0; i < steps.length; i++) {
            final String step = steps[i];
            worker.schedule(() -> {
                JsonObject r = new JsonObject();
                r.addProperty("download", step);
                reply.accept(gson.toJson(r));
            }, 200L * i, TimeUnit.MILLISECONDS);
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
