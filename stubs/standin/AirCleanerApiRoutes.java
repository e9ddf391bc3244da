/*
 * Cloud stand-in (see CloudStandIn): the AirCleanerApi endpoints (network/api/smart/AirCleanerApi) of the
 * room's air-purifier screens. Data: table "airpurifiers" (the Devices shape) with the lower-case
 * properties of AirCleanerProperties: power ("1" on, "0" off), pm25, filter (filter life, percent),
 * lock ("1" child lock on, "0" off), mode (auto, sleep, manual, pollen), speed ("1".."5"), filter_reset.
 * A control sets the property; filter_reset "1" also brings the filter life back to 100. The detail
 * read answers with the stored state.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Arrays;

final class AirCleanerApiRoutes {
    private AirCleanerApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen, device list and add-device (see ConfigRoutes) ----
        ConfigRoutes.byHouseRoute(c, "/airpurifiers", "airpurifiers");
        ConfigRoutes.updateRoute(c, "/airpurifiers", "airpurifiers");
        ConfigRoutes.deleteRoute(c, "/airpurifiers", "airpurifiers");
        ConfigRoutes.addRoute(c, "/airpurifiers", "airpurifiers", "airPurifierDO", "power=0");
        // ---- the room's air purifiers (AirCleanerActivity takes the first) ----
        c.route("GET", "/airpurifiers/by_room", r -> WaterConditionerApiRoutes.byRoom(c, r, "airpurifiers"));
        // ---- one air purifier: AirCleanerDO ----
        c.route("GET", "/airpurifiers/{purifier_id}/detail", r -> {
            JsonObject cleaner = ConfigRoutes.mine(c, r, "airpurifiers", r.id("purifier_id"));
            JsonObject out = new JsonObject();
            out.add("airPurifierDO", RoomApiRoutes.info(cleaner));
            RoomApiRoutes.place(c, cleaner, out);
            out.add("properties", RoomApiRoutes.own(cleaner));
            return out;
        });
        // ---- power, filter reset, mode, speed, child lock ----
        c.route("POST", "/airpurifiers/{purifier_id}/property", r -> {
            JsonObject cleaner = ConfigRoutes.mine(c, r, "airpurifiers", r.id("purifier_id"));
            String name = String.valueOf(r.q("property_name"));
            String value;
            switch (name) {
                case "power":
                case "lock":
                    value = RoomApiRoutes.value(r, 0, 1);
                    break;
                case "filter_reset":
                    value = RoomApiRoutes.value(r, 1, 1);
                    break;
                case "speed":
                    value = RoomApiRoutes.value(r, 1, 5);
                    break;
                case "mode":
                    value = String.valueOf(r.q("value"));
                    if (!Arrays.asList("auto", "sleep", "manual", "pollen").contains(value)) {
                        throw new CloudStandIn.Fail(1, "参数错误: value " + value);
                    }
                    break;
                default:
                    throw new CloudStandIn.Fail(1, "参数错误: property_name " + name);
            }
            RoomApiRoutes.online(cleaner);
            Devices.set(cleaner, name, value);
            if ("filter_reset".equals(name)) {
                Devices.set(cleaner, "filter", "100");
            }
            return null;
        });
    }
}
