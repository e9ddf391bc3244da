package com.dorlavex.yaokansdk.manager;

import android.app.Application;
import android.text.TextUtils;

import com.dorlavex.litepal.LitePal;
import com.dorlavex.yaokansdk.C;
import com.dorlavex.yaokansdk.callback.DeviceCallBack;
import com.dorlavex.yaokansdk.model.CmdResponse;
import com.dorlavex.yaokansdk.model.DidList;
import com.dorlavex.yaokansdk.model.Order;
import com.dorlavex.yaokansdk.model.WanDevice;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 外网管理: the WAN link to the hubs, one MQTT client (Paho) per process on the broker named by the
 * init reply (see C.mqttUrl for the settings that override it). Topics:
 * <ul>
 * <li>"down/&lt;did&gt;": commands to a hub (Driver's command strings, Order JSON);</li>
 * <li>"up/&lt;did&gt;": what a hub reports (learned codes, firmware, info, command answers), subscribed
 * per known hub and handled by BaseManager.handleMessage, or sent on as SendCodeResponse when it
 * is an answer to an Order (it carries message_id);</li>
 * <li>"status/&lt;did&gt;": a hub's presence as WanDevice JSON, subscribed for all hubs;</li>
 * <li>"query/status": DidList asking the named hubs to report their presence;</li>
 * <li>"cache/update": learned keys (UpdateKeyMsg).</li>
 * </ul>
 * Publishing and connecting run in order on one worker thread; incoming messages are handled on
 * another, so a handler may publish again.
 */
public class WANManager extends BaseManager implements MqttCallbackExtended {
    private static final String TAG = "WANManager";
    private static WANManager instance;

    private final String serverUrl;
    private final String brokerUrl;
    private MqttClient client;
    /** Known hubs by did. */
    private final Map<String, YkDevice> wanDevices = new ConcurrentHashMap<>();
    private final ExecutorService outbound = Executors.newSingleThreadExecutor(daemon("yk-wan-out"));
    private final ExecutorService inbound = Executors.newSingleThreadExecutor(daemon("yk-wan-in"));

    /** Worker threads that do not keep the process alive. */
    private static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            }
        };
    }

    private WANManager(Application application, String serverUrl) {
        this.application = application;
        this.serverUrl = serverUrl;
        this.brokerUrl = C.mqttUrl(serverUrl);
        loadStoredDevices();
    }

    /**
     * The manager of this process, or null before the SDK knows its server (init not yet
     * answered). Once it does, the manager is made on first use.
     */
    public static synchronized WANManager instanceWANManager() {
        if (instance == null && Yaokan.getStaticApp() != null
                && !TextUtils.isEmpty(Yaokan.host) && Yaokan.port != 0) {
            instance = new WANManager(Yaokan.getStaticApp(), Yaokan.instance().getWanConfig());
        }
        return instance;
    }

    /**
     * The manager for this server URL; a manager made for another URL is disconnected and
     * replaced (its known hubs are kept).
     */
    public static synchronized WANManager instanceWANManager(Application application, String url) {
        if (instance != null && !TextUtils.equals(instance.serverUrl, url)) {
            WANManager old = instance;
            instance = new WANManager(application, url);
            instance.wanDevices.putAll(old.wanDevices);
            instance.deviceCallBacks.addAll(old.deviceCallBacks);
            old.retire();
        }
        if (instance == null) {
            instance = new WANManager(application, url);
        }
        return instance;
    }

    private void loadStoredDevices() {
        try {
            List<YkDevice> stored = LitePal.findAll(YkDevice.class);
            if (stored != null) {
                for (YkDevice device : stored) {
                    if (!TextUtils.isEmpty(device.getDid())) {
                        wanDevices.put(device.getDid(), device);
                    }
                }
            }
        } catch (Exception e) {
            // The database is not open (Yaokan.initialize not run); hubs are learnt as they come.
            Logger.e(TAG, "load devices: " + e);
        }
    }

    public void setCallBack(DeviceCallBack callBack) {
        if (callBack != null && !deviceCallBacks.contains(callBack)) {
            deviceCallBacks.add(callBack);
        }
    }

    public boolean isConnect() {
        return client != null && client.isConnected();
    }

    /** Connects in the background; does nothing when connected. */
    public void connect() {
        outbound.execute(new Runnable() {
            @Override
            public void run() {
                ensureConnected();
            }
        });
    }

    /** Disconnects in the background. */
    public void disconnect() {
        outbound.execute(new Runnable() {
            @Override
            public void run() {
                if (client != null && client.isConnected()) {
                    try {
                        client.disconnect();
                    } catch (MqttException e) {
                        Logger.e(TAG, "disconnect: " + e);
                    }
                }
            }
        });
    }

    /** Disconnects, closes the client and stops both worker threads once queued work is done. */
    private void retire() {
        disconnect();
        outbound.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (client != null) {
                        client.close();
                    }
                } catch (MqttException e) {
                    Logger.e(TAG, "close: " + e);
                }
                inbound.shutdown();
            }
        });
        outbound.shutdown();
    }

    /** Runs on the outbound thread. */
    private boolean ensureConnected() {
        try {
            if (client == null) {
                client = new MqttClient(brokerUrl, "yk_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                        new MemoryPersistence());
                client.setCallback(this);
            }
            if (client.isConnected()) {
                return true;
            }
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(60);
            if (!TextUtils.isEmpty(Yaokan.APP_ID)) {
                options.setUserName(Yaokan.APP_ID);
                options.setPassword(Yaokan.APP_SECRET.toCharArray());
            }
            client.connect(options);
            return true;
        } catch (MqttException e) {
            Logger.e(TAG, "connect " + brokerUrl + ": " + e);
            LogU.i(TAG, "connect " + brokerUrl + " failed: " + e.getMessage());
            return false;
        }
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        LogU.i(TAG, "connected " + serverURI);
        outbound.execute(new Runnable() {
            @Override
            public void run() {
                subscribe("status/+");
                for (String did : wanDevices.keySet()) {
                    subscribe("up/" + did);
                }
                List<YkDevice> all = getWanDevices();
                if (!all.isEmpty()) {
                    publish("query/status", gson.toJson(new DidList(all)));
                }
            }
        });
    }

    /** Runs on the outbound thread. */
    private void subscribe(String topic) {
        try {
            if (client != null && client.isConnected()) {
                client.subscribe(topic, 1);
            }
        } catch (MqttException e) {
            Logger.e(TAG, "subscribe " + topic + ": " + e);
        }
    }

    /** Runs on the outbound thread. */
    private void publish(String topic, String message) {
        if (!ensureConnected()) {
            LogU.i(TAG, "dropped " + topic + " " + message);
            return;
        }
        try {
            client.publish(topic, message.getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (MqttException e) {
            Logger.e(TAG, "publish " + topic + ": " + e);
            LogU.i(TAG, "publish " + topic + " failed: " + e.getMessage());
        }
    }

    /** Publishes a text on a topic (connecting first when needed). */
    public void publishMessage(final String topic, final String message) {
        if (TextUtils.isEmpty(topic) || message == null) {
            return;
        }
        outbound.execute(new Runnable() {
            @Override
            public void run() {
                publish(topic, message);
            }
        });
    }

    /** Sends a remote-control command to the hub did. */
    public void sendOrder(String did, Order order) {
        publishMessage("down/" + did, gson.toJson(order));
    }

    /** Asks the given hubs to report whether they are online. */
    public void queryStatus(List<YkDevice> devices) {
        if (devices == null || devices.isEmpty()) {
            return;
        }
        for (YkDevice device : devices) {
            if (device != null && !TextUtils.isEmpty(device.getDid()) && !wanDevices.containsKey(device.getDid())) {
                subDid2(device.getDid(), device);
            }
        }
        DidList didList = new DidList(devices);
        if (!didList.getData().isEmpty()) {
            publishMessage("query/status", gson.toJson(didList));
        }
    }

    public void putDevice(String did, YkDevice device) {
        if (!TextUtils.isEmpty(did) && device != null) {
            wanDevices.put(did, device);
        }
    }

    /** Listens to what the hub did reports. */
    public void subDid2(final String did, YkDevice device) {
        if (TextUtils.isEmpty(did)) {
            return;
        }
        putDevice(did, device);
        outbound.execute(new Runnable() {
            @Override
            public void run() {
                subscribe("up/" + did);
            }
        });
    }

    /** Forgets the hub with this mac and stops listening to it. */
    public void delDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        for (final YkDevice device : new ArrayList<>(wanDevices.values())) {
            if (mac.equalsIgnoreCase(device.getMac())) {
                wanDevices.remove(device.getDid());
                outbound.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (client != null && client.isConnected()) {
                                client.unsubscribe("up/" + device.getDid());
                            }
                        } catch (MqttException e) {
                            Logger.e(TAG, "unsubscribe: " + e);
                        }
                    }
                });
            }
        }
    }

    public List<YkDevice> getWanDevices() {
        return new ArrayList<>(wanDevices.values());
    }

    public YkDevice getWanDevices(String did) {
        return TextUtils.isEmpty(did) ? null : wanDevices.get(did);
    }

    /** The mac of the hub did; did itself when the hub is unknown. */
    public String getMac(String did) {
        YkDevice device = getWanDevices(did);
        if (device != null && !TextUtils.isEmpty(device.getMac())) {
            return device.getMac();
        }
        return did;
    }

    /** The did of the hub with this mac, or "" when it is unknown. */
    public String getDid(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return "";
        }
        for (YkDevice device : wanDevices.values()) {
            if (mac.equalsIgnoreCase(device.getMac())) {
                return device.getDid();
            }
        }
        return "";
    }

    @Override
    public void connectionLost(Throwable cause) {
        LogU.i(TAG, "connection lost: " + cause);
    }

    @Override
    public void messageArrived(final String topic, MqttMessage message) {
        final String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
        inbound.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    onMessage(topic, payload);
                } catch (Exception e) {
                    Logger.e(TAG, "handle " + topic + ": " + e);
                }
            }
        });
    }

    private void onMessage(String topic, String payload) {
        if (topic.startsWith("status/")) {
            onStatus(topic.substring("status/".length()), payload);
        } else if (topic.startsWith("up/")) {
            String did = topic.substring("up/".length());
            String trimmed = payload.trim();
            if (trimmed.startsWith("{") && trimmed.contains("\"message_id\"")) {
                CmdResponse response = gson.fromJson(trimmed, CmdResponse.class);
                Yaokan.instance().postMessage(MsgType.SendCodeResponse,
                        new YkMessage(response.getSuccess() ? 0 : response.getCode(), response.getMsg(), response), null);
            } else {
                handleMessage(did, "wan", payload);
            }
        }
    }

    /** A hub's presence report: online state changes are sent on as DeviceOnline/DeviceOffline. */
    private void onStatus(String did, String payload) {
        WanDevice report = gson.fromJson(payload, WanDevice.class);
        if (report == null || TextUtils.isEmpty(did)) {
            return;
        }
        YkDevice device = wanDevices.get(did);
        if (device == null) {
            if (TextUtils.isEmpty(report.getMac())) {
                return;
            }
            device = new YkDevice(did, report.getName(), "", report.getMac().replaceAll(":", "").toUpperCase());
            device.setOnline(!report.isOnline());
            subDid2(did, device);
        }
        if (!TextUtils.isEmpty(report.getVersion())) {
            device.setVersion(report.getVersion());
        }
        if (device.isOnline() == report.isOnline()) {
            return;
        }
        device.setOnline(report.isOnline());
        if (!report.isOnline()) {
            device.setLan(false);
        }
        notify(device, report.isOnline());
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
