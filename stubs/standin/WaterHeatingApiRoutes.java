/*
 * Cloud stand-in (see CloudStandIn): the WaterHeatingApi endpoints (network/api/smart/WaterHeatingApi) of
 * the room's floor-heating screens. Data: table "floorheating" (the Devices shape) with the properties
 * POWER ("1" on, "0" off), TEMP (target, within LOWTEMP..UPTEMP, 5..60 when the device has no limits),
 * CURRENTTEMP (the room's), CHILDLOCK ("2" locked, "1" free), LOWTEMP, UPTEMP. A control sets the
 * property; the detail read answers with the stored state.
 */
package standin;

import com.google.gson.JsonObject;

import static standin.AccountRoutes.str;

final class WaterHeatingApiRoutes {
    private WaterHeatingApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen, device list and add-device (see ConfigRoutes) ----
        ConfigRoutes.byHouseRoute(c, "/floorheating", "floorheating");
        ConfigRoutes.updateRoute(c, "/floorheating", "floorheating");
        ConfigRoutes.deleteRoute(c, "/floorheating", "floorheating");
        ConfigRoutes.addRoute(c, "/floorheating", "floorheating", "floorHeatingDO", "POWER=0");
        // ---- the room's floor heaters ----
        c.route("GET", "/floorheating/by_room", r -> WaterConditionerApiRoutes.byRoom(c, r, "floorheating"));
        // ---- one floor heater (UndergroundHeatActivity): HeatingDetail ----
        c.route("GET", "/floorheating/{id}/detail", r -> {
            JsonObject heater = ConfigRoutes.mine(c, r, "floorheating", r.id("id"));
            JsonObject out = new JsonObject();
            out.add("floorHeatingDO", RoomApiRoutes.info(heater));
            RoomApiRoutes.place(c, heater, out);
            out.add("properties", RoomApiRoutes.own(heater));
            return out;
        });
        // ---- power, target temperature, child lock ----
        c.route("POST", "/floorheating/{id}/property", r -> {
            JsonObject heater = ConfigRoutes.mine(c, r, "floorheating", r.id("id"));
            String name = String.valueOf(r.q("property_name"));
            String value;
            switch (name) {
                case "POWER":
                    value = RoomApiRoutes.value(r, 0, 1);
                    break;
                case "TEMP":
                    value = RoomApiRoutes.value(r, limit(heater, "LOWTEMP", 5), limit(heater, "UPTEMP", 60));
                    break;
                case "CHILDLOCK":
                    value = RoomApiRoutes.value(r, 1, 2);
                    break;
                default:
                    throw new CloudStandIn.Fail(1, "参数错误: property_name " + name);
            }
            RoomApiRoutes.online(heater);
            Devices.set(heater, name, value);
            return null;
        });
    }

    private static int limit(JsonObject heater, String name, int otherwise) {
        JsonObject props = RoomApiRoutes.own(heater);
        return props.has(name) ? Integer.parseInt(str(props.getAsJsonObject(name), "value")) : otherwise;
    }
}
