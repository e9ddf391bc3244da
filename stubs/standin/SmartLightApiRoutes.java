/*
 * Cloud stand-in (see CloudStandIn): the SmartLightApi endpoints (network/api/smart/SmartLightApi).
 * Data: table "lights" (the Devices shape) with the properties a light has: POWER ("1" on, "0" off),
 * BRIGHTNESS and CCT (0..100), COLOR (six hex digits: hue/3.6, saturation, lightness), GRADUAL
 * ("1" gradient on). A control sets the property and publishes update_light_status
 * {device, deviceProperty: {NAME}} on the house topic.
 */
package standin;

import com.google.gson.JsonObject;

import static standin.CloudStandIn.where;

final class SmartLightApiRoutes {
    private SmartLightApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen, device list and add-device (see ConfigRoutes) ----
        ConfigRoutes.settings(c, "/lights", "lights", "smartLightDO", "POWER=0", "BRIGHTNESS=100", "CCT=50");
        // The switch button that the light is bound to (ButtonBindLight; empty when none).
        c.route("GET", "/lights/{light_id}/button_detail", r -> {
            long lightId = ConfigRoutes.mine(c, r, "lights", r.id("light_id")).get("id").getAsLong();
            JsonObject out = new JsonObject();
            for (JsonObject b : c.list("switch_buttons", where("light_id", lightId))) {
                out.add("smartSwitchButtonDO", SmartSwitchApiRoutes.button(b));
                out.add("smartSwitchDO", RoomApiRoutes.info(c.require("switches", b.get("switch_id").getAsLong())));
            }
            return out;
        });
        // ---- colour screen: a light's detail (LightDetailDO) ----
        ConfigRoutes.stateRoute(c, "/lights", "light_id", "lights", "smartLightDO");
        // ---- room and colour screens: power, brightness, colour temperature, colour ----
        ConfigRoutes.propertyRoute(c, "/lights", "light_id", "lights", (light, name, r) -> {
            switch (name) {
                case "POWER":
                    return RoomApiRoutes.value(r, 0, 1);
                case "BRIGHTNESS":
                case "CCT":
                    return RoomApiRoutes.value(r, 0, 100);
                case "COLOR":
                    String value = String.valueOf(r.q("value"));
                    if (!value.matches("[0-9a-fA-F]{6}")) {
                        throw new CloudStandIn.Fail(1, "参数错误: value " + value);
                    }
                    return value;
                default:
                    return null;
            }
        }, (light, name) -> publish(c, light, name));
        // ---- colour screen: gradient on/off ----
        c.route("POST", "/lights/{light_id}/Gradient", r -> {
            JsonObject light = ConfigRoutes.mine(c, r, "lights", r.id("light_id"));
            String value = RoomApiRoutes.value(r, 0, 1);
            RoomApiRoutes.online(light);
            Devices.set(light, "GRADUAL", value);
            publish(c, light, "GRADUAL");
            return null;
        });
    }

    /** update_light_status {device, deviceProperty: {NAME}} of the changed property. */
    private static void publish(CloudStandIn c, JsonObject light, String name) {
        c.publish(Devices.house(c, light), "update_light_status", Devices.update(light, RoomApiRoutes.one(light, name)));
    }
}
