/*
 * Cloud stand-in (see CloudStandIn): the SmartMotorApi endpoints (network/api/smart/SmartMotorApi).
 * Data: table "motors" (the Devices shape; curtain motors) with ACTION ("0" close, "1" open, "2" pause)
 * and POSITION (0..100, how far open). A control sets the property; the stand-in's curtain runs to its
 * end at once (close: POSITION 0, open: 100, pause: stays). Each control publishes
 * update_motor_status {device, deviceProperty: {ACTION?, POSITION}} on the house topic.
 */
package standin;

import com.google.gson.JsonObject;

final class SmartMotorApiRoutes {
    private SmartMotorApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen, device list and add-device (see ConfigRoutes) ----
        ConfigRoutes.settings(c, "/motors", "motors", "smartMotorDO", "POSITION=0", "ACTION=2");
        ConfigRoutes.detailRoute(c, "/motors", "motors", "smartMotorDO");
        // ---- room screen: close / open / pause, and a position ----
        c.route("POST", "/motors/{motor_id}/property", r -> {
            JsonObject motor = ConfigRoutes.mine(c, r, "motors", r.id("motor_id"));
            String name = String.valueOf(r.q("property_name"));
            JsonObject changed = new JsonObject();
            if ("ACTION".equals(name)) {
                String action = RoomApiRoutes.value(r, 0, 2);
                RoomApiRoutes.online(motor);
                Devices.set(motor, "ACTION", action);
                if (!"2".equals(action)) {
                    Devices.set(motor, "POSITION", "1".equals(action) ? "100" : "0");
                }
                changed.add("ACTION", Devices.prop(motor, "ACTION"));
            } else if ("POSITION".equals(name)) {
                String position = RoomApiRoutes.value(r, 0, 100);
                RoomApiRoutes.online(motor);
                Devices.set(motor, "POSITION", position);
            } else {
                throw new CloudStandIn.Fail(1, "参数错误: property_name " + name);
            }
            changed.add("POSITION", Devices.prop(motor, "POSITION"));
            c.publish(Devices.house(c, motor), "update_motor_status", Devices.update(motor, changed));
            return null;
        });
    }
}
