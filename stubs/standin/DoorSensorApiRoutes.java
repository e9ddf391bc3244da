/*
 * Cloud stand-in (see CloudStandIn): the DoorSensorApi endpoints (network/api/sensor/DoorSensorApi).
 * Data: table "doorsensors" (the Devices shape) of door sensors (ALARM, BATTERY 0..100, START/STOP work time "HH:mm"); the settings screen's detail
 * ({doorSensorDO, floorDO, roomDO, properties}), update, delete, and the add of a discovered device
 * (see ConfigRoutes).
 */
package standin;

final class DoorSensorApiRoutes {
    private DoorSensorApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen and add-device ----
        ConfigRoutes.all(c, "/doorsensors", "doorsensors", "doorSensorDO", "ALARM=0", "BATTERY=100", "START=00:00", "STOP=23:59");
        // ---- work time screen: START or STOP, "HH:mm" ----
        c.route("PUT", "/doorsensors/work_time/{type}", r -> {
            String type = r.vars.get("type");
            if (!"START".equals(type) && !"STOP".equals(type)) {
                throw new CloudStandIn.Fail(1, "参数错误: type " + type);
            }
            String time = r.q("time") == null ? "" : r.q("time").trim();
            if (!time.matches("([01][0-9]|2[0-3]):[0-5][0-9]")) {
                throw new CloudStandIn.Fail(1, "时间格式错误: " + time);
            }
            Devices.set(ConfigRoutes.mine(c, r, "doorsensors", r.id("sensor_id")), type, time);
            return null;
        });
    }
}
