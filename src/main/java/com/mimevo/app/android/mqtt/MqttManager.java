/*
 * Keeps one process-wide MQTT connection for the current house and fans incoming messages out to
 * listeners. Callers set a house id and then call startMqtt, which, on a new thread, connects,
 * registers the callback and subscribes to that house's topic. Every arriving payload is decoded
 * to a string and passed first to the single listener, then to each registered one. The client,
 * house id and listeners are shared state on the singleton.
 */
package com.mimevo.app.android.mqtt;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.network.UrlConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttManager {
    private static final String TAG = "MqttManager";
    public static final boolean DEBUG = false;
    /**
     * Created lazily once and then reused, so later starts keep the broker and client id from the
     * first creation.
     */
    private MqttClient mqttClient;
    private String broker;
    private String topic;
    private long houseId;

    public interface OnDataArrivedListener {
        void onDataArrived(String data);
    }

    private OnDataArrivedListener listener;

    /**
     * Holder idiom: INSTANCE is built when the holder class is first loaded, which the JVM does
     * once and thread-safely.
     */
    public static class SingletonInnerClass {
        private static final MqttManager INSTANCE = new MqttManager();

        private SingletonInnerClass() {
        }

        public static MqttManager getInstance() {
            return INSTANCE;
        }
    }

    public static MqttManager getInstance() {
        return SingletonInnerClass.getInstance();
    }

    /**
     * Returns this so the call can be chained straight into startMqtt.
     */
    public MqttManager setHouseId(long houseId) {
        this.houseId = houseId;
        return this;
    }

    private MqttClient getMqttClient(final String broker, final String clientId,
                                     final MemoryPersistence persistence) {
        // If construction fails, mqttClient stays null, and initMqtt then throws at setCallback;
        // the generic catch there logs that exception.
        if (mqttClient == null) {
            try {
                mqttClient = new MqttClient(broker, clientId, persistence);
            } catch (MqttException e) {
                LogUtils.a(e.getLocalizedMessage());
            }

        }
        return mqttClient;
    }

    private MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {
        @Override
        public void connectionLost(Throwable cause) {
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            // The payload bytes are decoded with the platform default charset.
            String payload = new String(message.getPayload());
            analyzeMsg(payload);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {

        }
    };

    public static void initMqttInstance(MqttManager mqttManager) {
        mqttManager.initMqtt();
    }

    private void initMqtt() {
        // A house id of zero means none has been set, so no connection is made.
        if (0 == houseId) return;

        broker = UrlConfig.MQTT_BROKER;
        MemoryPersistence persistence = new MemoryPersistence();

        try {
            mqttClient = getMqttClient(broker, MqttClient.generateClientId(), persistence);
            MqttConnectOptions connOpts = new MqttConnectOptions();
            // With a clean session the broker keeps no subscriptions between connections, so the
            // subscribe below has to run on every start.
            connOpts.setCleanSession(true);
            mqttClient.setCallback(mqttCallback);

            // Skips connect when an earlier start already connected, so calling startMqtt again
            // only re-registers the callback and re-subscribes.
            if (!mqttClient.isConnected()) {
                mqttClient.connect(connOpts);
            }

            // For example, house id 42 gives the topic "/cloud/resource/house/42".
            String newTopic = "/cloud/resource/house/" + houseId;
            if (topic != null && !topic.equals(newTopic)) mqttClient.unsubscribe(topic);
            topic = newTopic;
            mqttClient.subscribe(topic);
        } catch (MqttException e) {
            // MQTT exceptions are logged only when DEBUG is true, and it is false here; all other
            // exceptions are always logged.
            if (DEBUG)
                LogUtils.a(e.getReasonCode()
                        + "\n" +
                        e.getMessage());
        } catch (Exception e) {
            LogUtils.a(e.toString());
        }
    }


    public void startMqtt() {
        // Checked here as well, so no thread is started without a house.
        if (0 == houseId) return;

        // connect and subscribe are blocking calls, so they run off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MqttManager.initMqttInstance(MqttManager.this);
            }
        }).start();
    }


    private List<OnDataArrivedListener> listenerList = new CopyOnWriteArrayList<>();

    public void addOnDataArrivedListener(OnDataArrivedListener onDataArrivedListener) {
        // Duplicate registrations are ignored, so each listener gets one call per message.
        if (!listenerList.contains(onDataArrivedListener)) {
            listenerList.add(onDataArrivedListener);
            LogUtils.a("MqttManager addOnDataArrivedListener : " + onDataArrivedListener);
        }
    }

    public void removeOnDataArrivedListener(OnDataArrivedListener onDataArrivedListener) {
        listenerList.remove(onDataArrivedListener);
        LogUtils.a("MqttManager removeOnDataArrivedListener : " + onDataArrivedListener);
    }

    public void setOnDataArrivedListener(OnDataArrivedListener onDataArrivedListener) {
        listener = onDataArrivedListener;
    }

    private void analyzeMsg(String data) {

        // Runs on the MQTT client's callback thread, not the main thread, so listeners that touch
        // views must switch threads themselves.
        if (listener != null) listener.onDataArrived(data);

        for (OnDataArrivedListener l : listenerList) {
            l.onDataArrived(data);
        }

    }

    private MqttManager() {
    }

    public void stopMqtt() {
    }
}
