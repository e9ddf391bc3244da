/*
 * Cloud stand-in (see CloudStandIn): the SmokeSensorApi endpoints (network/api/sensor/SmokeSensorApi).
 * Data: table "smokesensors" (the Devices shape) of smoke sensors (ALARM); the settings screen's detail
 * ({smokeSensorDO, floorDO, roomDO, properties}), update, delete, and the add of a discovered device
 * (see ConfigRoutes).
 */
package standin;

final class SmokeSensorApiRoutes {
    private SmokeSensorApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen and add-device ----
        ConfigRoutes.all(c, "/smokesensors", "smokesensors", "smokeSensorDO", "ALARM=0");
    }
}
