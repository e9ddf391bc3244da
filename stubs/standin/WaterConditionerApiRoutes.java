/*
 * Cloud stand-in (see CloudStandIn): the WaterConditionerApi endpoints (network/api/smart/WaterConditionerApi)
 * of the room's air-conditioner screens. Data: table "waterairconditioner" (the Devices shape) with the
 * properties POWER ("1" on, "0" off), TEMP (target, 5..35), CURRENTTEMP (the room's), MODE ("1" cold,
 * "2" heat), WIND ("1".."4": low, middle, high, auto), CHILDLOCK ("2" locked, "1" free). A control sets the
 * property; the detail read answers with the stored state.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class WaterConditionerApiRoutes {
    private WaterConditionerApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen, device list and add-device (see ConfigRoutes) ----
        ConfigRoutes.byHouseRoute(c, "/waterairconditioner", "waterairconditioner");
        ConfigRoutes.updateRoute(c, "/waterairconditioner", "waterairconditioner");
        ConfigRoutes.deleteRoute(c, "/waterairconditioner", "waterairconditioner");
        ConfigRoutes.addRoute(c, "/waterairconditioner", "waterairconditioner", "waterAirConditionerDO", "POWER=0");
        // ---- the room's air conditioners ----
        c.route("GET", "/waterairconditioner/by_room", r -> byRoom(c, r, "waterairconditioner"));
        // ---- one air conditioner (AirConditionerActivity): ConditionerDetail ----
        c.route("GET", "/waterairconditioner/{id}/detail", r -> {
            JsonObject ac = ConfigRoutes.mine(c, r, "waterairconditioner", r.id("id"));
            JsonObject out = new JsonObject();
            out.add("waterAirConditionerDO", RoomApiRoutes.info(ac));
            RoomApiRoutes.place(c, ac, out);
            out.add("properties", RoomApiRoutes.own(ac));
            return out;
        });
        // ---- power, target temperature, mode, wind, child lock ----
        c.route("POST", "/waterairconditioner/{id}/property", r -> {
            JsonObject ac = ConfigRoutes.mine(c, r, "waterairconditioner", r.id("id"));
            String name = String.valueOf(r.q("property_name"));
            String value;
            switch (name) {
                case "POWER":
                    value = RoomApiRoutes.value(r, 0, 1);
                    break;
                case "TEMP":
                    value = RoomApiRoutes.value(r, 5, 35);
                    break;
                case "MODE":
                    value = RoomApiRoutes.value(r, 1, 2);
                    break;
                case "WIND":
                    value = RoomApiRoutes.value(r, 1, 4);
                    break;
                case "CHILDLOCK":
                    value = RoomApiRoutes.value(r, 1, 2);
                    break;
                default:
                    throw new CloudStandIn.Fail(1, "参数错误: property_name " + name);
            }
            RoomApiRoutes.online(ac);
            Devices.set(ac, name, value);
            return null;
        });
    }

    /** The devices of a table in the room of the query's room_id, as DevInfo (the caller must be a member). */
    static List<JsonObject> byRoom(CloudStandIn c, CloudStandIn.Request r, String table) {
        JsonObject room = c.require("rooms", r.id("room_id"));
        ConfigRoutes.member(c, r, HomeRoutes.houseOfRoom(c, room));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : Devices.inRoom(c, table, room.get("id").getAsLong())) {
            out.add(RoomApiRoutes.info(d));
        }
        return out;
    }
}
