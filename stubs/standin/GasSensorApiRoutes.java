/*
 * Cloud stand-in (see CloudStandIn): the GasSensorApi endpoints (network/api/sensor/GasSensorApi).
 * Data: table "gassensors" (the Devices shape) of gas sensors (ALARM); the settings screen's detail
 * ({gasSensorDO, floorDO, roomDO, properties}), update, delete, and the add of a discovered device
 * (see ConfigRoutes).
 */
package standin;

final class GasSensorApiRoutes {
    private GasSensorApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen and add-device ----
        ConfigRoutes.all(c, "/gassensors", "gassensors", "gasSensorDO", "ALARM=0");
    }
}
