/*
 * Cloud stand-in (see CloudStandIn): the SmartSwitchApi endpoints (network/api/smart/SmartSwitchApi).
 * Data: the switch panels in table "switches" (the Devices shape), their buttons in table
 * "switch_buttons" as SmartSwitchButton {id, name, endpoint, type, switch_id, room_id, enable} with
 * their state in "properties" (POWER; a scene button has ACTION). A button's room is its own room_id.
 * A button control sets the button's property and publishes update_switch_status
 * {device: the switch, deviceProperty: {POWER}, endpoint: the button} on the house topic.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.List;

import static standin.CloudStandIn.where;

final class SmartSwitchApiRoutes {
    private static final String[] BUTTON = {"id", "name", "endpoint", "type", "switch_id", "room_id", "enable"};

    private SmartSwitchApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen: the panel, its buttons (name, room, scene) and light binding ----
        ConfigRoutes.byHouseRoute(c, "/switches", "switches");
        ConfigRoutes.updateRoute(c, "/switches", "switches");
        c.route("GET", "/switches/{switch_id}/detail", r ->
                detail(c, ConfigRoutes.mine(c, r, "switches", r.id("switch_id")), false));
        // The buttons that switch power (what a light can be bound to).
        c.route("GET", "/switches/{switch_id}/normal_detail", r ->
                detail(c, ConfigRoutes.mine(c, r, "switches", r.id("switch_id")), true));
        ConfigRoutes.deleteRoute(c, "/switches", "switch_id", "switches", "switch_buttons", "switch_id");
        c.route("PUT", "/switches/button/{button_id}", r -> {
            ConfigRoutes.updatePart(c, r, ownButton(c, r, r.id("button_id")));
            return null;
        });
        c.route("PUT", "/switches/{button_id}/button_scene", r -> {
            JsonObject button = ownButton(c, r, r.id("button_id"));
            JsonObject scene = c.require("scenes", r.id("scene_id"));
            long house = Devices.house(c, c.require("switches", button.get("switch_id").getAsLong()));
            long sceneHouse = scene.get("area_type").getAsInt() == 0 ? scene.get("area_id").getAsLong()
                    : HomeRoutes.houseOfRoom(c, c.require("rooms", scene.get("area_id").getAsLong()));
            if (sceneHouse != house) {
                throw new CloudStandIn.Fail(1, "场景不属于该家庭");
            }
            button.addProperty("scene_id", scene.get("id").getAsLong());
            return null;
        });
        c.route("PUT", "/switches/{button_id}/button_light", r -> {
            JsonObject button = ownButton(c, r, r.id("button_id"));
            JsonObject light = ConfigRoutes.mine(c, r, "lights", r.id("light_id"));
            if (!button.has("properties") || !button.getAsJsonObject("properties").has("POWER")) {
                throw new CloudStandIn.Fail(1, "该按键不能绑定灯");
            }
            // A light has one button; the button switches one light.
            for (JsonObject b : c.list("switch_buttons", where("light_id", light.get("id").getAsLong()))) {
                b.remove("light_id");
            }
            button.addProperty("light_id", light.get("id").getAsLong());
            return null;
        });
        c.route("DELETE", "/switches/{light_id}/button_light", r -> {
            long lightId = ConfigRoutes.mine(c, r, "lights", r.id("light_id")).get("id").getAsLong();
            List<JsonObject> bound = c.list("switch_buttons", where("light_id", lightId));
            if (bound.isEmpty()) {
                throw new CloudStandIn.Fail(1, "该灯未绑定按键");
            }
            bound.forEach(b -> b.remove("light_id"));
            return null;
        });
        // ---- room screen: a button on/off ----
        ConfigRoutes.partPowerRoute(c, "/switches", "switches", "switch_id", "button", "switch_buttons", "按键不存在: ",
                "update_switch_status", SmartSwitchApiRoutes::button);
    }

    /** A switch button of a switch in a house the caller belongs to. */
    private static JsonObject ownButton(CloudStandIn c, CloudStandIn.Request r, long id) {
        JsonObject button = c.require("switch_buttons", id);
        ConfigRoutes.mine(c, r, "switches", button.get("switch_id").getAsLong());
        return button;
    }

    /**
     * SwitchDetailDO: the panel, and its buttons (SwitchButtonsDetail: the button, its properties, its
     * floor and room, its scene); power buttons only when asked.
     */
    private static JsonObject detail(CloudStandIn c, JsonObject sw, boolean powerOnly) {
        JsonObject out = new JsonObject();
        out.add("smartSwitchDO", RoomApiRoutes.info(sw));
        out.add("properties", new JsonObject());
        com.google.gson.JsonArray buttons = new com.google.gson.JsonArray();
        for (JsonObject b : c.list("switch_buttons", where("switch_id", sw.get("id").getAsLong()))) {
            JsonObject props = b.has("properties") ? b.getAsJsonObject("properties") : new JsonObject();
            if (powerOnly && !props.has("POWER")) {
                continue;
            }
            JsonObject d = new JsonObject();
            d.add("smartSwitchButtonDO", button(b));
            d.add("properties", props);
            d.add("floorDO", Devices.floor(c, b));
            d.add("roomDO", Devices.room(c, b));
            if (b.has("scene_id")) {
                d.add("sceneDO", c.get("scenes", b.get("scene_id").getAsLong()));
            }
            buttons.add(d);
        }
        out.add("switchButtons", buttons);
        return out;
    }

    /** The button as SmartSwitchButton (no properties). */
    static JsonObject button(JsonObject stored) {
        return Devices.pick(stored, BUTTON);
    }
}
