/*
 * Cloud stand-in (see CloudStandIn): the AirMonitorApi endpoints (network/api/sensor/AirMonitorApi).
 * Data: table "airmonitors" (the Devices shape) of air monitors (TEMPERATURE, HUMIDITY); the settings screen's detail
 * ({airMonitorDO, floorDO, roomDO, properties}), update, delete, and the add of a discovered device
 * (see ConfigRoutes).
 */
package standin;

final class AirMonitorApiRoutes {
    private AirMonitorApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen and add-device ----
        ConfigRoutes.all(c, "/airmonitors", "airmonitors", "airMonitorDO");
    }
}
