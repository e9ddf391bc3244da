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

import java.util.ArrayList;
import java.util.List;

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
        c.route("DELETE", "/sockets/{socket_id}", r -> {
            long id = ConfigRoutes.mine(c, r, "sockets", r.id("socket_id")).get("id").getAsLong();
            for (JsonObject slot : c.list("socket_slots", where("socket_id", id))) {
                c.remove("socket_slots", slot.get("id").getAsLong());
            }
            c.remove("sockets", id);
            return null;
        });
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
        c.route("GET", "/sockets/by_room", r -> {
            JsonObject room = c.require("rooms", r.id("room_id"));
            ConfigRoutes.member(c, r, HomeRoutes.houseOfRoom(c, room));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : Devices.inRoom(c, "sockets", room.get("id").getAsLong())) {
                out.add(RoomApiRoutes.info(s));
            }
            return out;
        });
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
        c.route("POST", "/sockets/{socket_id}/slot/{endpoint}/property", r -> {
            JsonObject socket = ConfigRoutes.mine(c, r, "sockets", r.id("socket_id"));
            String endpoint = r.vars.get("endpoint");
            List<JsonObject> found = c.list("socket_slots",
                    where("socket_id", socket.get("id").getAsLong()).and(s -> endpoint.equals(str(s, "endpoint"))));
            if (found.isEmpty()) {
                throw new CloudStandIn.Fail(1, "插孔不存在: " + endpoint);
            }
            if (!"POWER".equals(r.q("property_name"))) {
                throw new CloudStandIn.Fail(1, "参数错误: property_name " + r.q("property_name"));
            }
            String value = RoomApiRoutes.value(r, 0, 1);
            RoomApiRoutes.online(socket);
            JsonObject slot = found.get(0);
            Devices.set(slot, "POWER", value);
            JsonObject data = new JsonObject();
            data.add("device", RoomApiRoutes.info(socket));
            data.add("deviceProperty", RoomApiRoutes.one(slot, "POWER"));
            data.add("endpoint", slot(slot));
            c.publish(Devices.house(c, socket), "update_socket_status", data);
            return null;
        });
    }

    /** The slot as SocketSlotDO (no properties). */
    static JsonObject slot(JsonObject stored) {
        JsonObject out = new JsonObject();
        for (String k : SLOT) {
            if (stored.has(k)) {
                out.add(k, stored.get(k));
            }
        }
        return out;
    }
}
