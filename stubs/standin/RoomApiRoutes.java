/*
 * Cloud stand-in (see CloudStandIn): the RoomApi endpoints of the room screen. A room's detail is
 * gathered from the stored devices whose room_id is the room: switch buttons (switch_buttons), lights,
 * curtain motors, socket slots (socket_slots), air monitors and sensors (their latest message), plus
 * the room's scenes. Every list is sent, empty when the room has none. Also the small helpers that the
 * device routes share: a device as DevInfo, the properties a device has, a control's value.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class RoomApiRoutes {
    /** The DevInfo fields of a stored device (what the app's DevInfo / SmartMotor / SmartSwitch read). */
    private static final String[] INFO = {"id", "name", "serial", "product_id", "gateway_channel_id", "room_id",
            "enable", "did", "mac", "rid", "type", "rssi", "online"};

    private RoomApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- the room's air conditioners (AirConditionerListActivity): DevConditioner rows, the water
        // air conditioners (WATER_AIR_CONDITIONER, id: the device) and the conditioner modules' addresses
        // (CONDITIONER_MODULE, id: the address) ----
        c.route("GET", "/rooms/{room_id}/conditioners", r -> {
            JsonObject room = c.require("rooms", r.id("room_id"));
            long roomId = room.get("id").getAsLong();
            ConfigRoutes.member(c, r, HomeRoutes.houseOfRoom(c, room));
            JsonArray out = new JsonArray();
            for (JsonObject ac : Devices.inRoom(c, "waterairconditioner", roomId)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", ac.get("id").getAsLong());
                row.addProperty("name", str(ac, "name"));
                row.addProperty("product_id", str(ac, "product_id"));
                row.addProperty("device_type", "WATER_AIR_CONDITIONER");
                out.add(row);
            }
            ConditionerModuleApiRoutes.conditioners(c, roomId, out);
            return out;
        });
        // ---- room detail (RoomDetailActivity) ----
        c.route("GET", "/rooms/{room_id}/detail", r -> {
            JsonObject room = c.require("rooms", r.id("room_id"));
            long roomId = room.get("id").getAsLong();
            ConfigRoutes.member(c, r, HomeRoutes.houseOfRoom(c, room));
            JsonObject out = new JsonObject();
            out.add("room", room);

            JsonArray monitors = details(Devices.inRoom(c, "airmonitors", roomId), RoomApiRoutes::info,
                    "airMonitor", "airMonitorProperties");
            out.add("airMonitorDetails", monitors);
            if (monitors.size() > 0) {
                out.add("airMonitorProperties", monitors.get(0).getAsJsonObject().get("airMonitorProperties"));
            }
            out.add("sceneDetails", CloudStandIn.array(c.list("scenes",
                    where("area_type", 1).and(where("area_id", roomId)))));

            out.add("smartSwitchButtonDetails", details(c.list("switch_buttons", where("room_id", roomId)),
                    SmartSwitchApiRoutes::button, "smartSwitchButton", "properties"));
            out.add("smartMotorDetails", details(Devices.inRoom(c, "motors", roomId), RoomApiRoutes::info,
                    "smartMotor", "smartMotorProperties"));
            List<JsonObject> slots = new ArrayList<>();
            for (JsonObject socket : Devices.inRoom(c, "sockets", roomId)) {
                slots.addAll(c.list("socket_slots", where("socket_id", socket.get("id").getAsLong())));
            }
            out.add("smartSocketDetails", details(slots, SmartSocketApiRoutes::slot, "smartSocketSlot", "properties"));
            out.add("lightDetails", details(Devices.inRoom(c, "lights", roomId), RoomApiRoutes::info,
                    "smartLight", "smartLightProperties"));
            out.add("messageDetails", MessageCenterApiRoutes.roomSensors(c, roomId));
            return out;
        });
    }

    /** [{deviceKey: the device as its bean, propertiesKey: its own properties}] of the devices. */
    private static JsonArray details(List<JsonObject> devices, Function<JsonObject, JsonObject> bean,
                                     String deviceKey, String propertiesKey) {
        JsonArray out = new JsonArray();
        for (JsonObject device : devices) {
            JsonObject d = new JsonObject();
            d.add(deviceKey, bean.apply(device));
            d.add(propertiesKey, own(device));
            out.add(d);
        }
        return out;
    }

    // ---- shared by the device routes ----

    /** A control is refused when the device is offline ("online" "0"). */
    static void online(JsonObject device) {
        if ("0".equals(str(device, "online"))) {
            throw new CloudStandIn.Fail(1, "设备已离线");
        }
    }

    /** The device as DevInfo (no properties). */
    static JsonObject info(JsonObject device) {
        return Devices.pick(device, INFO);
    }

    /** {NAME: DevProperty} of the properties the device has (a CCT-only light has no COLOR). */
    static JsonObject own(JsonObject device) {
        JsonObject out = new JsonObject();
        if (device.has("properties")) {
            for (Map.Entry<String, JsonElement> e : device.getAsJsonObject("properties").entrySet()) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** {NAME: DevProperty} of the one property, as the update messages carry it. */
    static JsonObject one(JsonObject device, String name) {
        JsonObject out = new JsonObject();
        out.add(name, Devices.prop(device, name));
        return out;
    }

    /** The detail's floor and room (DevFloorDO, DevRoomDO) of a device, when it has a room. */
    static void place(CloudStandIn c, JsonObject device, JsonObject into) {
        into.add("floorDO", Devices.floor(c, device));
        into.add("roomDO", Devices.room(c, device));
    }

    /** A property value must be one of the allowed ones, or a whole number in min..max. */
    static String value(CloudStandIn.Request r, int min, int max) {
        String v = r.q("value");
        try {
            int n = Integer.parseInt(v);
            if (n >= min && n <= max) {
                return String.valueOf(n);
            }
        } catch (RuntimeException ignored) {
            // not a number
        }
        throw new CloudStandIn.Fail(1, "参数错误: value " + v);
    }
}
