/*
 * Cloud stand-in (see CloudStandIn): the AirCleanerApi endpoints (network/api/smart/AirCleanerApi) of the
 * room's air-purifier screens. Data: table "airpurifiers" (the Devices shape) with the lower-case
 * properties of AirCleanerProperties: power ("1" on, "0" off), pm25, filter (filter life, percent),
 * lock ("1" child lock on, "0" off), mode (auto, sleep, manual, pollen), speed ("1".."5"), filter_reset.
 * A control sets the property; filter_reset "1" also brings the filter life back to 100. The detail
 * read answers with the stored state.
 */
package standin;

import java.util.Arrays;

final class AirCleanerApiRoutes {
    private AirCleanerApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen, device list and add-device (see ConfigRoutes) ----
        ConfigRoutes.settings(c, "/airpurifiers", "airpurifiers", "airPurifierDO", "power=0");
        // ---- the room's air purifiers (AirCleanerActivity takes the first) ----
        ConfigRoutes.byRoomRoute(c, "/airpurifiers", "airpurifiers");
        // ---- one air purifier: AirCleanerDO ----
        ConfigRoutes.stateRoute(c, "/airpurifiers", "purifier_id", "airpurifiers", "airPurifierDO");
        // ---- power, filter reset, mode, speed, child lock ----
        ConfigRoutes.propertyRoute(c, "/airpurifiers", "purifier_id", "airpurifiers", (cleaner, name, r) -> {
            switch (name) {
                case "power":
                case "lock":
                    return RoomApiRoutes.value(r, 0, 1);
                case "filter_reset":
                    return RoomApiRoutes.value(r, 1, 1);
                case "speed":
                    return RoomApiRoutes.value(r, 1, 5);
                case "mode":
                    String value = String.valueOf(r.q("value"));
                    if (!Arrays.asList("auto", "sleep", "manual", "pollen").contains(value)) {
                        throw new CloudStandIn.Fail(1, "参数错误: value " + value);
                    }
                    return value;
                default:
                    return null;
            }
        }, (cleaner, name) -> {
            if ("filter_reset".equals(name)) {
                Devices.set(cleaner, "filter", "100");
            }
        });
    }
}
