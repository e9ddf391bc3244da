/*
 * Cloud stand-in (see CloudStandIn): the shared shape of stored devices. A device is a DevInfo-shaped
 * object {id, name, serial, product_id, gateway_channel_id, room_id, enable, online, ...} in a table named
 * by the cloud's path segment (lights, switches, motors, sockets, ...), with its state in "properties":
 * {NAME: DevProperty{id, name, chs_name, controllable, value, value_type, update_time, device_id}}.
 * Its house is found through its room's floor.
 * Scenes, timers and linkages name devices by a device type and id (TABLES): their action and condition
 * devices, the property rows of those, and the running of an action device (act) are written here once.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class Devices {
    /**
     * The table of the stored device that an action or condition of each device type names. The select
     * screens send a switch's BUTTON id and a socket's SLOT id, so SWITCH and SOCKET name those.
     */
    static final Map<String, String> TABLES = new HashMap<>();
    /** The IR remote types (handset "type") as the app's IR screens save them (RemoteConstant2). */
    static final int IR_AIR_CONDITIONER = 7;
    static final int IR_TV_BOX = 10;
    static final int IR_TV = 2;

    static {
        TABLES.put("LIGHT", "lights");
        TABLES.put("MOTOR", "motors");
        TABLES.put("SWITCH", "switch_buttons");
        TABLES.put("SOCKET", "socket_slots");
        TABLES.put("WATER_AIR_CONDITIONER", "waterairconditioner");
        TABLES.put("FLOOR_HEATER", "floorheating");
        TABLES.put("AUDIO", "audio");
        TABLES.put("INFRARED_REMOTE", "handset");
        TABLES.put("DOOR_SENSOR", "doorsensors");
        TABLES.put("GAS_SENSOR", "gassensors");
        TABLES.put("SMOKE_SENSOR", "smokesensors");
        TABLES.put("INFRARED_SENSOR", "infraredsensors");
        TABLES.put("WATER_SENSOR", "watersensors");
        TABLES.put("HUMIDITY_SENSOR", "humiditysensors");
        TABLES.put("AIR_MONITOR", "airmonitors");
    }

    private static final ScheduledExecutorService RUNNER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cloud-standin-actions");
        t.setDaemon(true);
        return t;
    });
    private static long nextPropertyId = 1;

    private Devices() {
    }

    /** The device's property of that name, made (empty) when it has none yet. */
    static synchronized JsonObject prop(JsonObject device, String name) {
        if (!device.has("properties")) {
            device.add("properties", new JsonObject());
        }
        JsonObject props = device.getAsJsonObject("properties");
        if (!props.has(name)) {
            JsonObject p = new JsonObject();
            p.addProperty("id", nextPropertyId++);
            p.addProperty("name", name);
            p.addProperty("chs_name", name);
            p.addProperty("controllable", true);
            p.addProperty("value", "");
            p.addProperty("value_type", 0);
            p.addProperty("update_time", System.currentTimeMillis());
            p.addProperty("device_id", device.has("id") ? device.get("id").getAsLong() : 0);
            props.add(name, p);
        }
        return props.getAsJsonObject(name);
    }

    static String value(JsonObject device, String name) {
        return str(prop(device, name), "value");
    }

    static void set(JsonObject device, String name, String value) {
        JsonObject p = prop(device, name);
        p.addProperty("value", value);
        p.addProperty("update_time", System.currentTimeMillis());
    }

    /** {NAME: DevProperty} of the given names, as the detail beans carry them. */
    static JsonObject props(JsonObject device, String... names) {
        JsonObject out = new JsonObject();
        for (String n : names) {
            out.add(n, prop(device, n));
        }
        return out;
    }

    /** The device's room as DevRoomDO, or null when it has none. */
    static JsonObject room(CloudStandIn c, JsonObject device) {
        long roomId = device.has("room_id") ? device.get("room_id").getAsLong() : 0;
        return roomId == 0 ? null : c.get("rooms", roomId);
    }

    /** The device's floor as DevFloorDO, or null when it has no room. */
    static JsonObject floor(CloudStandIn c, JsonObject device) {
        JsonObject room = room(c, device);
        return room == null ? null : c.get("floors", room.get("floor_id").getAsLong());
    }

    /** The device's house: its own house_id, or its room's. */
    static long house(CloudStandIn c, JsonObject device) {
        if (device.has("house_id") && device.get("house_id").getAsLong() != 0) {
            return device.get("house_id").getAsLong();
        }
        JsonObject room = room(c, device);
        return room == null ? 0 : HomeRoutes.houseOfRoom(c, room);
    }

    static List<JsonObject> inRoom(CloudStandIn c, String table, long roomId) {
        return c.list(table, where("room_id", roomId));
    }

    /** The given fields of a stored object (those it has), as the app's beans read them. */
    static JsonObject pick(JsonObject stored, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (stored.has(k)) {
                out.add(k, stored.get(k));
            }
        }
        return out;
    }

    /** Copies the given fields that the DTO sends (not null) onto the stored object. */
    static void copy(JsonObject dto, JsonObject stored, String... keys) {
        for (String key : keys) {
            if (dto.has(key) && !dto.get(key).isJsonNull()) {
                stored.add(key, dto.get(key));
            }
        }
    }

    /** A whole number field, 0 when missing or not a number. */
    static long number(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? Long.parseLong(str(o, key)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- the devices that actions and conditions name ------------------------------------------

    /** The stored device of a device type and id, or null when it is gone. */
    static JsonObject device(CloudStandIn c, String type, long id) {
        String table = TABLES.get(type);
        return table == null ? null : c.get(table, id);
    }

    /** The stored device that carries the state and the room: a button's switch, a slot's socket. */
    static JsonObject owner(CloudStandIn c, String type, JsonObject device) {
        if ("SWITCH".equals(type) && device.has("switch_id")) {
            JsonObject sw = c.get("switches", device.get("switch_id").getAsLong());
            return sw == null ? device : sw;
        }
        if ("SOCKET".equals(type) && device.has("socket_id")) {
            JsonObject socket = c.get("sockets", device.get("socket_id").getAsLong());
            return socket == null ? device : socket;
        }
        return device;
    }

    /** The house of a device of a type: its own, else its owner's. */
    static long house(CloudStandIn c, String type, JsonObject device) {
        long house = house(c, device);
        return house != 0 ? house : house(c, owner(c, type, device));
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

    // ---- action and condition devices and their property rows -------------------------------

    /** The body as a list of objects (the app sends its property lists as JSON arrays); never empty. */
    static List<JsonObject> items(CloudStandIn.Request r, String whenEmpty) {
        List<JsonObject> out = new ArrayList<>();
        if (r.body.isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray()) {
                out.add(e.getAsJsonObject());
            }
        } else if (r.body.isJsonObject()) {
            out.add(r.body.getAsJsonObject());
        }
        if (out.isEmpty()) {
            throw new CloudStandIn.Fail(1, whenEmpty);
        }
        return out;
    }

    /**
     * A property row to store for an action or condition device (owner): the owner's id under ownerKey,
     * the device property's id and name, the value (and compare, when sent).
     */
    static JsonObject row(CloudStandIn c, JsonObject owner, String ownerKey, JsonObject dto) {
        JsonObject device = device(c, str(owner, "device_type"), owner.get("device_id").getAsLong());
        JsonObject devProperty = devProperty(device, dto.has("property_id") ? dto.get("property_id").getAsLong() : 0);
        if (devProperty == null) {
            throw new CloudStandIn.Fail(1, "设备没有该属性");
        }
        JsonObject p = new JsonObject();
        p.addProperty(ownerKey, owner.get("id").getAsLong());
        p.addProperty("property_id", devProperty.get("id").getAsLong());
        p.addProperty("name", str(devProperty, "name"));
        p.addProperty("value", str(dto, "value"));
        if (dto.has("compare") && !dto.get("compare").isJsonNull()) {
            p.addProperty("compare", str(dto, "compare"));
        }
        return p;
    }

    /** Changes stored property rows (by id) to the values (and compares) sent. */
    static void updateRows(CloudStandIn c, CloudStandIn.Request r, String table, String whenEmpty) {
        for (JsonObject p : items(r, whenEmpty)) {
            JsonObject stored = c.require(table, p.has("id") ? p.get("id").getAsLong() : 0);
            stored.addProperty("value", str(p, "value"));
            if (p.has("compare") && !p.get("compare").isJsonNull()) {
                stored.addProperty("compare", str(p, "compare"));
            }
        }
    }

    /** {NAME: stored row + deviceProperty}, as the detail beans' *Propertys carry them. */
    static JsonObject propertys(JsonElement device, List<JsonObject> rows) {
        JsonObject out = new JsonObject();
        for (JsonObject row : rows) {
            JsonObject p = row.deepCopy();
            p.add("deviceProperty", device != null && device.isJsonObject()
                    ? devProperty(device.getAsJsonObject(), row.get("property_id").getAsLong()) : null);
            out.add(str(row, "name"), p);
        }
        return out;
    }

    /** Removes an action or condition device (from owners) with its property rows (from table, by ownerKey). */
    static void remove(CloudStandIn c, String owners, String table, String ownerKey, long id) {
        for (JsonObject p : c.list(table, where(ownerKey, id))) {
            c.remove(table, p.get("id").getAsLong());
        }
        c.remove(owners, id);
    }

    // ---- running an action device (scenes, timers, linkages) ---------------------------------

    /**
     * After the action device's delay in seconds: the stored device's properties take the rows' values and
     * the app's update message of that device is published on its house's topic (lights, motors, switch
     * buttons, socket slots, IR remotes; the app has none for the others).
     */
    static void act(CloudStandIn c, JsonObject actionDevice, List<JsonObject> rows) {
        String type = str(actionDevice, "device_type");
        long deviceId = actionDevice.get("device_id").getAsLong();
        int delay = actionDevice.has("delay") ? actionDevice.get("delay").getAsInt() : 0;
        List<JsonObject> values = new ArrayList<>();
        rows.forEach(row -> values.add(row.deepCopy()));
        RUNNER.schedule(() -> {
            try {
                apply(c, type, deviceId, values);
            } catch (RuntimeException e) {
                System.out.println("[cloud stand-in] action: " + e);
            }
        }, delay, TimeUnit.SECONDS);
    }

    private static void apply(CloudStandIn c, String type, long deviceId, List<JsonObject> values) {
        long house;
        String function;
        JsonObject data;
        synchronized (c) {
            JsonObject device = device(c, type, deviceId);
            if (device == null) {
                return;
            }
            JsonObject changed = new JsonObject();
            for (JsonObject v : values) {
                JsonObject p = devProperty(device, v.get("property_id").getAsLong());
                if (p != null) {
                    set(device, str(p, "name"), str(v, "value"));
                    changed.add(str(p, "name"), p.deepCopy());
                }
            }
            house = house(c, type, device);
            data = update(owner(c, type, device), changed);
            switch (type) {
                case "LIGHT":
                    function = "update_light_status";
                    break;
                case "MOTOR":
                    function = "update_motor_status";
                    changed.add("POSITION", prop(device, "POSITION").deepCopy());
                    break;
                case "SWITCH":
                    function = "update_switch_status";
                    data.add("endpoint", SmartSwitchApiRoutes.button(device));
                    break;
                case "SOCKET":
                    function = "update_socket_status";
                    data.add("endpoint", SmartSocketApiRoutes.slot(device));
                    break;
                case "INFRARED_REMOTE":
                    long kind = number(device, "type");
                    function = kind == IR_AIR_CONDITIONER ? "update_remote_air_condition_status"
                            : kind == IR_TV_BOX ? "update_remote_TV_box_status" : "update_remote_TV_status";
                    break;
                default:
                    // The app has no update message for air conditioners, floor heaters and audio.
                    function = null;
                    break;
            }
        }
        if (function != null && house != 0) {
            c.publish(house, function, data);
        }
    }

    /** An update message's data: {device: the owner as DevInfo, deviceProperty: {NAME: DevProperty}}. */
    static JsonObject update(JsonObject owner, JsonObject changed) {
        JsonObject data = new JsonObject();
        data.add("device", RoomApiRoutes.info(owner));
        data.add("deviceProperty", changed);
        return data;
    }
}
