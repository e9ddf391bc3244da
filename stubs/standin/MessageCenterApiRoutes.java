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

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

public final class MessageCenterApiRoutes {
    /** The sensors' device types (as the app names them; tables: Devices.TABLES), in the order a room lists them. */
    private static final List<String> SENSORS = Arrays.asList("INFRARED_SENSOR", "DOOR_SENSOR", "SMOKE_SENSOR",
            "GAS_SENSOR", "WATER_SENSOR");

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
            String table = SENSORS.contains(type) ? Devices.TABLES.get(type) : null;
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
        JsonObject sensor = c.require(Devices.TABLES.get(deviceType), sensorId);
        Devices.set(sensor, property, value);
        c.put("messages", message(sensor, deviceType, property, value, System.currentTimeMillis()));
        JsonObject props = new JsonObject();
        props.add("ALARM", Devices.prop(sensor, "ALARM"));
        props.add(property, Devices.prop(sensor, property));
        c.publish(Devices.house(c, sensor), "update_" + deviceType.toLowerCase() + "_status", Devices.update(sensor, props));
    }

    /** The room's sensors, each with its latest message (or its ALARM state when it has none). */
    static JsonArray roomSensors(CloudStandIn c, long roomId) {
        JsonArray out = new JsonArray();
        for (String type : SENSORS) {
            for (JsonObject sensor : Devices.inRoom(c, Devices.TABLES.get(type), roomId)) {
                List<JsonObject> log = messages(c, sensor.get("id").getAsLong(), type);
                JsonObject alarm = Devices.prop(sensor, "ALARM");
                out.add(log.isEmpty() ? message(sensor, type, "ALARM", str(alarm, "value"),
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
