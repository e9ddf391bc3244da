/*
 * Cloud stand-in (see CloudStandIn): the InfraredSensorApi endpoints (network/api/sensor/InfraredSensorApi).
 * Data: table "infraredsensors" (the Devices shape) of infrared (motion) sensors (ALARM, BATTERY 0..100); the settings screen's detail
 * ({infraredSensorDO, floorDO, roomDO, properties}), update, delete, and the add of a discovered device
 * (see ConfigRoutes).
 */
package standin;

final class InfraredSensorApiRoutes {
    private InfraredSensorApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen and add-device ----
        ConfigRoutes.all(c, "/infraredsensors", "infraredsensors", "infraredSensorDO", "ALARM=0", "BATTERY=100");
    }
}
