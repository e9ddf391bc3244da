/*
 * Cloud stand-in (see CloudStandIn): the shared shape of stored devices. A device is a DevInfo-shaped
 * object {id, name, serial, product_id, gateway_channel_id, room_id, enable, online, ...} in a table named
 * by the cloud's path segment (lights, switches, motors, sockets, ...), with its state in "properties":
 * {NAME: DevProperty{id, name, chs_name, controllable, value, value_type, update_time, device_id}}.
 * Its house is found through its room's floor.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.List;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class Devices {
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

    static List<JsonObject> inHouse(CloudStandIn c, String table, long houseId) {
        return c.list(table, d -> house(c, d) == houseId);
    }

    static List<JsonObject> inRoom(CloudStandIn c, String table, long roomId) {
        return c.list(table, where("room_id", roomId));
    }
}
