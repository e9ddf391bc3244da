/*
 * Cloud stand-in (see CloudStandIn): the WaterConditionerApi endpoints (network/api/smart/WaterConditionerApi)
 * of the room's air-conditioner screens. Data: table "waterairconditioner" (the Devices shape) with the
 * properties POWER ("1" on, "0" off), TEMP (target, 5..35), CURRENTTEMP (the room's), MODE ("1" cold,
 * "2" heat), WIND ("1".."4": low, middle, high, auto), CHILDLOCK ("2" locked, "1" free). A control sets the
 * property; the detail read answers with the stored state.
 */
package standin;

final class WaterConditionerApiRoutes {
    private WaterConditionerApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen, device list and add-device (see ConfigRoutes) ----
        ConfigRoutes.settings(c, "/waterairconditioner", "waterairconditioner", "waterAirConditionerDO", "POWER=0");
        // ---- the room's air conditioners ----
        ConfigRoutes.byRoomRoute(c, "/waterairconditioner", "waterairconditioner");
        // ---- one air conditioner (AirConditionerActivity): ConditionerDetail ----
        ConfigRoutes.stateRoute(c, "/waterairconditioner", "id", "waterairconditioner", "waterAirConditionerDO");
        // ---- power, target temperature, mode, wind, child lock ----
        ConfigRoutes.propertyRoute(c, "/waterairconditioner", "id", "waterairconditioner", (ac, name, r) -> {
            switch (name) {
                case "POWER":
                    return RoomApiRoutes.value(r, 0, 1);
                case "TEMP":
                    return RoomApiRoutes.value(r, 5, 35);
                case "MODE":
                case "CHILDLOCK":
                    return RoomApiRoutes.value(r, 1, 2);
                case "WIND":
                    return RoomApiRoutes.value(r, 1, 4);
                default:
                    return null;
            }
        }, null);
    }
}
