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
        ConfigRoutes.settings(c, "/floorheating", "floorheating", "floorHeatingDO", "POWER=0");
        // ---- the room's floor heaters ----
        ConfigRoutes.byRoomRoute(c, "/floorheating", "floorheating");
        // ---- one floor heater (UndergroundHeatActivity): HeatingDetail ----
        ConfigRoutes.stateRoute(c, "/floorheating", "id", "floorheating", "floorHeatingDO");
        // ---- power, target temperature, child lock ----
        ConfigRoutes.propertyRoute(c, "/floorheating", "id", "floorheating", (heater, name, r) -> {
            switch (name) {
                case "POWER":
                    return RoomApiRoutes.value(r, 0, 1);
                case "TEMP":
                    return RoomApiRoutes.value(r, limit(heater, "LOWTEMP", 5), limit(heater, "UPTEMP", 60));
                case "CHILDLOCK":
                    return RoomApiRoutes.value(r, 1, 2);
                default:
                    return null;
            }
        }, null);
    }

    private static int limit(JsonObject heater, String name, int otherwise) {
        JsonObject props = RoomApiRoutes.own(heater);
        return props.has(name) ? Integer.parseInt(str(props.getAsJsonObject(name), "value")) : otherwise;
    }
}
