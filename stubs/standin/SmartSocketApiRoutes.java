/*
 * Cloud stand-in (see CloudStandIn): the SmartSocketApi endpoints (network/api/smart/SmartSocketApi).
 * Data: the sockets in table "sockets" (the Devices shape), their slots in table "socket_slots" as
 * SocketSlotDO {id, name, type, endpoint ("0" single, "1" left, "2" right), socket_id, enable} with
 * POWER in "properties". A slot control sets POWER and publishes update_socket_status
 * {device: the socket, deviceProperty: {POWER}, endpoint: the slot} on the house topic.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class SmartSocketApiRoutes {
    private static final String[] SLOT = {"id", "name", "type", "endpoint", "socket_id", "enable"};

    private SmartSocketApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen, device list and add-device ----
        ConfigRoutes.byHouseRoute(c, "/sockets", "sockets");
        ConfigRoutes.updateRoute(c, "/sockets", "sockets");
        c.route("PUT", "/sockets/slot/{slot_id}", r -> {
            JsonObject slot = c.require("socket_slots", r.id("slot_id"));
            ConfigRoutes.mine(c, r, "sockets", slot.get("socket_id").getAsLong());
            String name = r.q("name") == null ? "" : r.q("name").trim();
            if (name.isEmpty()) {
                throw new CloudStandIn.Fail(1, "名称不能为空");
            }
            slot.addProperty("name", name);
            if (r.q("enable") != null) {
                slot.addProperty("enable", Boolean.parseBoolean(r.q("enable")));
            }
            return null;
        });
        ConfigRoutes.deleteRoute(c, "/sockets", "socket_id", "sockets", "socket_slots", "socket_id");
        // A socket is bound with its one slot (endpoint "0"), off.
        c.route("POST", "/sockets", r -> {
            JsonObject socket = ConfigRoutes.add(c, r, "sockets");
            JsonObject slot = new JsonObject();
            slot.addProperty("name", str(socket, "name"));
            slot.addProperty("type", 0);
            slot.addProperty("endpoint", "0");
            slot.addProperty("socket_id", socket.get("id").getAsLong());
            slot.addProperty("enable", true);
            c.put("socket_slots", slot);
            Devices.set(slot, "POWER", "0");
            return ConfigRoutes.detail(c, socket, "smartSocketDO");
        });
        // ---- the room's sockets (SocketActivity) ----
        ConfigRoutes.byRoomRoute(c, "/sockets", "sockets");
        // ---- a socket's slots (SocketDetailActivity) ----
        c.route("GET", "/sockets/{socket_id}/detail", r -> {
            JsonObject socket = ConfigRoutes.mine(c, r, "sockets", r.id("socket_id"));
            JsonObject out = new JsonObject();
            out.add("smartSocketDO", RoomApiRoutes.info(socket));
            RoomApiRoutes.place(c, socket, out);
            JsonArray slots = new JsonArray();
            for (JsonObject s : c.list("socket_slots", where("socket_id", socket.get("id").getAsLong()))) {
                JsonObject d = new JsonObject();
                d.add("smartSocketSlot", slot(s));
                d.add("properties", RoomApiRoutes.one(s, "POWER"));
                slots.add(d);
            }
            out.add("socketSlotDetails", slots);
            return out;
        });
        // ---- a slot on/off ----
        ConfigRoutes.partPowerRoute(c, "/sockets", "sockets", "socket_id", "slot", "socket_slots", "插孔不存在: ",
                "update_socket_status", SmartSocketApiRoutes::slot);
    }

    /** The slot as SocketSlotDO (no properties). */
    static JsonObject slot(JsonObject stored) {
        return Devices.pick(stored, SLOT);
    }
}
