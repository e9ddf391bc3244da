/*
 * Cloud stand-in (see CloudStandIn): the HumitureSensorApi endpoints (network/api/sensor/HumitureSensorApi).
 * Data: table "humiditysensors" (the Devices shape) of temperature and humidity sensors (TEMPERATURE, HUMIDITY); the settings screen's detail
 * ({humiditySensorDO, floorDO, roomDO, properties}), update, delete, and the add of a discovered device
 * (see ConfigRoutes).
 */
package standin;

final class HumitureSensorApiRoutes {
    private HumitureSensorApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen and add-device ----
        ConfigRoutes.all(c, "/humiditysensors", "humiditysensors", "humiditySensorDO");
    }
}
