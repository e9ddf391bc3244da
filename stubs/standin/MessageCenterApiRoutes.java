/*
 * Cloud stand-in (see CloudStandIn): the MessageCenterApi endpoints (network/api/MessageCenterApi): a
 * room's sensors with their latest message, and one sensor's message log, newest first, in pages.
 * Data: the sensors in tables "infraredsensors", "doorsensors", "smokesensors", "gassensors",
 * "watersensors" (the Devices shape, state in ALARM: "1" alarm / door open / someone moving); their
 * messages in table "messages" as RoomSensor {deviceId, deviceName, deviceType, deviceProperty
 * (ALARM, LOW_VOLTAGE, TEAR_DOWN), deviceValue, time}. What a sensor reports (the gateway's upload,
 * which no screen of the app makes) comes in through report(): it sets the sensor's property, keeps
 * the message and publishes update_<kind>_sensor_status {device, deviceProperty: {ALARM, ...}}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

public final class MessageCenterApiRoutes {
    /** Device type (as the app names it) → table, in the order a room lists its sensors. */
    private static final Map<String, String> TABLES = new LinkedHashMap<>();

    static {
        TABLES.put("INFRARED_SENSOR", "infraredsensors");
        TABLES.put("DOOR_SENSOR", "doorsensors");
        TABLES.put("SMOKE_SENSOR", "smokesensors");
        TABLES.put("GAS_SENSOR", "gassensors");
        TABLES.put("WATER_SENSOR", "watersensors");
    }

    private MessageCenterApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- message centre: the room's sensors ----
        c.route("GET", "/messages/getMessageDetail", r -> {
            JsonObject room = c.require("rooms", r.id("roomid"));
            ConfigRoutes.member(c, r, HomeRoutes.houseOfRoom(c, room));
            return roomSensors(c, room.get("id").getAsLong());
        });
        // ---- message log: one sensor's messages, page (from 0) of size ----
        c.route("GET", "/messages/getMyNotificationList", r -> {
            String type = String.valueOf(r.q("deviceType"));
            String table = TABLES.get(type);
            if (table == null) {
                throw new CloudStandIn.Fail(1, "参数错误: deviceType " + type);
            }
            JsonObject sensor = ConfigRoutes.mine(c, r, table, r.id("deviceId"));
            int size = (int) r.id("size");
            int page = (int) r.id("page");
            if (size <= 0 || page < 0) {
                throw new CloudStandIn.Fail(1, "参数错误: size " + size + ", page " + page);
            }
            List<JsonObject> log = messages(c, sensor.get("id").getAsLong(), type);
            int from = Math.min(log.size(), page * size);
            return log.subList(from, Math.min(log.size(), from + size));
        });
    }

    /** A sensor reports a property (ALARM, LOW_VOLTAGE, TEAR_DOWN), as its gateway would upload it. */
    public static void report(CloudStandIn c, String deviceType, long sensorId, String property, String value) {
        JsonObject sensor = c.require(TABLES.get(deviceType), sensorId);
        Devices.set(sensor, property, value);
        c.put("messages", message(sensor, deviceType, property, value, System.currentTimeMillis()));
        JsonObject props = new JsonObject();
        props.add("ALARM", Devices.prop(sensor, "ALARM"));
        props.add(property, Devices.prop(sensor, property));
        JsonObject data = new JsonObject();
        data.add("device", RoomApiRoutes.info(sensor));
        data.add("deviceProperty", props);
        c.publish(Devices.house(c, sensor), "update_" + deviceType.toLowerCase() + "_status", data);
    }

    /** The room's sensors, each with its latest message (or its ALARM state when it has none). */
    static JsonArray roomSensors(CloudStandIn c, long roomId) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> t : TABLES.entrySet()) {
            for (JsonObject sensor : Devices.inRoom(c, t.getValue(), roomId)) {
                List<JsonObject> log = messages(c, sensor.get("id").getAsLong(), t.getKey());
                JsonObject alarm = Devices.prop(sensor, "ALARM");
                out.add(log.isEmpty() ? message(sensor, t.getKey(), "ALARM", str(alarm, "value"),
                        alarm.get("update_time").getAsLong()) : log.get(0));
            }
        }
        return out;
    }

    private static List<JsonObject> messages(CloudStandIn c, long sensorId, String type) {
        List<JsonObject> log = c.list("messages", where("deviceId", sensorId).and(m -> type.equals(str(m, "deviceType"))));
        log.sort(Comparator.comparingLong((JsonObject m) -> m.get("time").getAsLong()).reversed());
        return log;
    }

    private static JsonObject message(JsonObject sensor, String type, String property, String value, long time) {
        JsonObject m = new JsonObject();
        m.addProperty("deviceId", sensor.get("id").getAsLong());
        m.addProperty("deviceName", str(sensor, "name"));
        m.addProperty("deviceType", type);
        m.addProperty("deviceProperty", property);
        m.addProperty("deviceValue", value);
        m.addProperty("time", time);
        return m;
    }
}
