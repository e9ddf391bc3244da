/*
 * Cloud stand-in (see CloudStandIn): timers (network/api/TimerApi). A timer {id, name, house_id, time
 * "HH:mm", enable, num} has action devices (table timer_devices: {id, timer_id, device_id, device_type,
 * delay, num}) and their property values (table timer_actions: {id, timer_action_device_id, property_id,
 * name, value}). As the real cloud does, an enabled timer runs at its time: each action device, after its
 * delay in seconds, sets the stored device's properties and publishes the app's update message.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class TimerApiRoutes {
    /** The table of each device type that an action or a condition names (the cloud's path segments). */
    static final Map<String, String> TABLES = new HashMap<>();
    /** The app's update message of each device type whose shape the app reads as {device, deviceProperty}. */
    private static final Map<String, String> UPDATES = new HashMap<>();

    static {
        TABLES.put("LIGHT", "lights");
        TABLES.put("MOTOR", "motors");
        TABLES.put("SOCKET", "sockets");
        TABLES.put("SWITCH", "switches");
        TABLES.put("WATER_AIR_CONDITIONER", "waterairconditioner");
        TABLES.put("FLOOR_HEATER", "floorheating");
        TABLES.put("AUDIO", "audio");
        TABLES.put("DOOR_SENSOR", "doorsensors");
        TABLES.put("GAS_SENSOR", "gassensors");
        TABLES.put("SMOKE_SENSOR", "smokesensors");
        TABLES.put("INFRARED_SENSOR", "infraredsensors");
        TABLES.put("HUMIDITY_SENSOR", "humiditysensors");
        TABLES.put("AIR_MONITOR", "airmonitors");
        UPDATES.put("LIGHT", "update_light_status");
        UPDATES.put("MOTOR", "update_motor_status");
        UPDATES.put("DOOR_SENSOR", "update_door_sensor_status");
        UPDATES.put("GAS_SENSOR", "update_gas_sensor_status");
        UPDATES.put("SMOKE_SENSOR", "update_smoke_sensor_status");
        UPDATES.put("INFRARED_SENSOR", "update_infrared_sensor_status");
    }

    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");
    private static ScheduledExecutorService clock;

    private TimerApiRoutes() {
    }

    static void register(CloudStandIn c) {
        c.route("GET", "/timer/by_house", r -> c.list("timers", where("house_id", HomeRoutes.house(c, r).get("id").getAsLong())));
        c.route("POST", "/timer", r -> {
            JsonObject dto = r.obj();
            if (str(dto, "name").trim().isEmpty()) {
                throw new CloudStandIn.Fail(1, "定时名称不能为空");
            }
            r.query.put("house_id", str(dto, "house_id"));
            JsonObject house = HomeRoutes.house(c, r);
            JsonObject timer = new JsonObject();
            timer.addProperty("name", str(dto, "name").trim());
            timer.addProperty("house_id", house.get("id").getAsLong());
            timer.addProperty("time", "");
            timer.addProperty("enable", true);
            timer.addProperty("num", c.list("timers", where("house_id", house.get("id").getAsLong())).size() + 1);
            return c.put("timers", timer);
        });
        c.route("PUT", "/timer/{timer_id}", r -> {
            JsonObject timer = c.require("timers", r.id("timer_id"));
            JsonObject dto = r.obj();
            if (dto.has("name") && str(dto, "name").trim().isEmpty()) {
                throw new CloudStandIn.Fail(1, "定时名称不能为空");
            }
            if (dto.has("time") && !str(dto, "time").isEmpty() && !str(dto, "time").matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                throw new CloudStandIn.Fail(1, "时间格式错误");
            }
            for (String key : new String[]{"name", "time", "enable", "num"}) {
                if (dto.has(key) && !dto.get(key).isJsonNull()) {
                    timer.add(key, dto.get(key));
                }
            }
            timer.remove("ran");
            return null;
        });
        c.route("DELETE", "/timer/{timer_id}", r -> {
            long id = c.require("timers", r.id("timer_id")).get("id").getAsLong();
            for (JsonObject d : c.list("timer_devices", where("timer_id", id))) {
                removeActionDevice(c, d.get("id").getAsLong());
            }
            c.remove("timers", id);
            return null;
        });
        c.route("GET", "/timer/{timer_id}/detail", r -> {
            JsonObject timer = c.require("timers", r.id("timer_id"));
            JsonArray actions = new JsonArray();
            for (JsonObject d : c.list("timer_devices", where("timer_id", timer.get("id").getAsLong()))) {
                JsonObject detail = new JsonObject();
                JsonObject device = d.deepCopy();
                device.add("device", device(c, str(d, "device_type"), d.get("device_id").getAsLong()));
                detail.add("timerActionDevice", device);
                detail.add("timerActionDevicePropertys", propertys(c, device.get("device"),
                        c.list("timer_actions", where("timer_action_device_id", d.get("id").getAsLong()))));
                actions.add(detail);
            }
            JsonObject out = new JsonObject();
            out.add("timerDO", timer);
            out.add("timerActionDevices", actions);
            return out;
        });
        c.route("POST", "/timer/devices", r -> {
            JsonObject dto = r.obj();
            JsonObject timer = c.require("timers", dto.has("timer_id") ? dto.get("timer_id").getAsLong() : 0);
            String type = str(dto, "device_type");
            long deviceId = dto.has("device_id") ? dto.get("device_id").getAsLong() : 0;
            if (device(c, type, deviceId) == null) {
                throw new CloudStandIn.Fail(1, "设备不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("timer_id", timer.get("id").getAsLong());
            d.addProperty("device_id", deviceId);
            d.addProperty("device_type", type);
            d.addProperty("delay", dto.has("delay") ? dto.get("delay").getAsInt() : 0);
            d.addProperty("num", c.list("timer_devices", where("timer_id", timer.get("id").getAsLong())).size() + 1);
            return c.put("timer_devices", d);
        });
        c.route("POST", "/timer/actions", r -> {
            for (JsonObject p : items(r)) {
                JsonObject d = c.require("timer_devices", p.has("timer_action_device_id") ? p.get("timer_action_device_id").getAsLong() : 0);
                c.put("timer_actions", property(c, d, "timer_action_device_id", p));
            }
            return null;
        });
        c.route("PUT", "/timer/{timer_device_id}/devices", r -> {
            JsonObject d = c.require("timer_devices", r.id("timer_device_id"));
            JsonObject dto = r.obj();
            for (String key : new String[]{"delay", "num"}) {
                if (dto.has(key) && !dto.get(key).isJsonNull()) {
                    d.add(key, dto.get(key));
                }
            }
            return null;
        });
        c.route("PUT", "/timer/timer_device_actions", r -> {
            for (JsonObject p : items(r)) {
                JsonObject stored = c.require("timer_actions", p.has("id") ? p.get("id").getAsLong() : 0);
                stored.addProperty("value", str(p, "value"));
            }
            return null;
        });
        c.route("DELETE", "/timer/{timer_action_id}/devices", r -> {
            removeActionDevice(c, c.require("timer_devices", r.id("timer_action_id")).get("id").getAsLong());
            return null;
        });
        startClock(c);
    }

    private static void removeActionDevice(CloudStandIn c, long id) {
        for (JsonObject p : c.list("timer_actions", where("timer_action_device_id", id))) {
            c.remove("timer_actions", p.get("id").getAsLong());
        }
        c.remove("timer_devices", id);
    }

    // ---- shared with the linkages ------------------------------------------------------------

    /** The body as a list of objects (the app sends its property lists as JSON arrays). */
    static List<JsonObject> items(CloudStandIn.Request r) {
        List<JsonObject> out = new ArrayList<>();
        if (r.body.isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray()) {
                out.add(e.getAsJsonObject());
            }
        } else if (r.body.isJsonObject()) {
            out.add(r.body.getAsJsonObject());
        }
        if (out.isEmpty()) {
            throw new CloudStandIn.Fail(1, "属性不能为空");
        }
        return out;
    }

    /** The stored device of an action or condition, or null when it is gone. */
    static JsonObject device(CloudStandIn c, String type, long id) {
        String table = TABLES.get(type);
        return table == null ? null : c.get(table, id);
    }

    /** A property row to store: the owner's id, the device property's id and name, the value (and compare). */
    static JsonObject property(CloudStandIn c, JsonObject owner, String ownerKey, JsonObject dto) {
        JsonObject device = device(c, str(owner, "device_type"), owner.get("device_id").getAsLong());
        long propertyId = dto.has("property_id") ? dto.get("property_id").getAsLong() : 0;
        JsonObject devProperty = devProperty(device, propertyId);
        if (devProperty == null) {
            throw new CloudStandIn.Fail(1, "设备没有该属性");
        }
        JsonObject p = new JsonObject();
        p.addProperty(ownerKey, owner.get("id").getAsLong());
        p.addProperty("property_id", propertyId);
        p.addProperty("name", str(devProperty, "name"));
        p.addProperty("value", str(dto, "value"));
        if (dto.has("compare") && !dto.get("compare").isJsonNull()) {
            p.addProperty("compare", str(dto, "compare"));
        }
        return p;
    }

    /** The device's property of that id, or null. */
    static JsonObject devProperty(JsonObject device, long propertyId) {
        if (device == null || !device.has("properties")) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : device.getAsJsonObject("properties").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            if (p.has("id") && p.get("id").getAsLong() == propertyId) {
                return p;
            }
        }
        return null;
    }

    /** {NAME: stored row + deviceProperty}, as the detail beans' *Propertys carry them. */
    static JsonObject propertys(CloudStandIn c, JsonElement device, List<JsonObject> rows) {
        JsonObject out = new JsonObject();
        for (JsonObject row : rows) {
            JsonObject p = row.deepCopy();
            JsonObject devProperty = device != null && device.isJsonObject()
                    ? devProperty(device.getAsJsonObject(), row.get("property_id").getAsLong()) : null;
            p.add("deviceProperty", devProperty);
            out.add(str(row, "name"), p);
        }
        return out;
    }

    /**
     * Runs one action device after its delay: sets the stored device's properties to the action's values
     * and publishes the app's update message for it on its house's topic.
     */
    static void runAction(CloudStandIn c, JsonObject actionDevice, List<JsonObject> rows) {
        int delay = actionDevice.has("delay") ? actionDevice.get("delay").getAsInt() : 0;
        String type = str(actionDevice, "device_type");
        long deviceId = actionDevice.get("device_id").getAsLong();
        List<JsonObject> values = new ArrayList<>();
        rows.forEach(row -> values.add(row.deepCopy()));
        clock.schedule(() -> {
            JsonObject device;
            long house;
            JsonObject changed = new JsonObject();
            synchronized (c) {
                device = device(c, type, deviceId);
                if (device == null) {
                    return;
                }
                for (JsonObject v : values) {
                    JsonObject p = devProperty(device, v.get("property_id").getAsLong());
                    if (p != null) {
                        Devices.set(device, str(p, "name"), str(v, "value"));
                        changed.add(str(p, "name"), p.deepCopy());
                    }
                }
                house = Devices.house(c, device);
            }
            if (UPDATES.containsKey(type) && house != 0) {
                JsonObject data = new JsonObject();
                JsonObject info = device.deepCopy();
                info.remove("properties");
                data.add("device", info);
                data.add("deviceProperty", device.getAsJsonObject("properties").deepCopy());
                try {
                    c.publish(house, UPDATES.get(type), data);
                } catch (CloudStandIn.Fail e) {
                    System.out.println("[cloud stand-in] " + e.getMessage());
                }
            }
        }, delay, TimeUnit.SECONDS);
    }

    /** The clock of timers and linkages: checks every second which timers are due. */
    private static synchronized void startClock(CloudStandIn c) {
        if (clock != null) {
            clock.shutdownNow();
        }
        clock = Executors.newScheduledThreadPool(2, r -> {
            Thread t = new Thread(r, "cloud-standin-clock");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleWithFixedDelay(() -> {
            try {
                runDueTimers(c);
            } catch (RuntimeException e) {
                System.out.println("[cloud stand-in] timer: " + e);
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    static ScheduledExecutorService clock() {
        return clock;
    }

    private static void runDueTimers(CloudStandIn c) {
        String now = LocalTime.now().format(HH_MM);
        String today = LocalDate.now() + " " + now;
        synchronized (c) {
            for (JsonObject timer : c.list("timers", t -> true)) {
                boolean enabled = !timer.has("enable") || timer.get("enable").getAsBoolean();
                if (enabled && now.equals(str(timer, "time")) && !today.equals(str(timer, "ran"))) {
                    timer.addProperty("ran", today);
                    for (JsonObject d : c.list("timer_devices", where("timer_id", timer.get("id").getAsLong()))) {
                        runAction(c, d, c.list("timer_actions", where("timer_action_device_id", d.get("id").getAsLong())));
                    }
                }
            }
        }
    }
}
