/*
 * Cloud stand-in (see CloudStandIn): the SceneApi endpoints (network/api/SceneApi). A scene {id, name,
 * icon, area_type (0 house, 1 room), area_id, account_id} has action devices (table scene_devices:
 * {id, scene_id, device_id, device_type, delay, num}) and their property values (table scene_actions:
 * {id, scene_action_device_id, property_id, name, value}). An action device names the stored device by
 * its type: LIGHT a light, MOTOR a curtain motor, SWITCH a switch button, SOCKET a socket slot,
 * WATER_AIR_CONDITIONER, FLOOR_HEATER, AUDIO those devices, INFRARED_REMOTE a saved IR remote (Devices.TABLES).
 * Activating a scene runs each action device after its delay in seconds (Devices.act): the stored
 * device's properties take the action's values and the app's update message of that device is published
 * on its house's topic (lights, motors, switch buttons, socket slots, IR remotes; the app has none for
 * the others).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class SceneApiRoutes {
    /** The refusal of an empty list of action properties. */
    private static final String EMPTY = "动作属性不能为空";

    private SceneApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- lists: the house's scenes, a room's scenes, and both (switch button binding) ----
        c.route("GET", "/scenes/by_house", r -> c.list("scenes",
                where("area_type", 0).and(where("area_id", HomeRoutes.house(c, r).get("id").getAsLong()))));
        c.route("GET", "/scenes/by_room", r -> {
            JsonObject room = c.require("rooms", r.id("room_id"));
            ConfigRoutes.member(c, r, HomeRoutes.houseOfRoom(c, room));
            return c.list("scenes", where("area_type", 1).and(where("area_id", room.get("id").getAsLong())));
        });
        c.route("GET", "/scenes/by_house_all", r -> {
            long houseId = HomeRoutes.house(c, r).get("id").getAsLong();
            return c.list("scenes", s -> houseOf(c, s) == houseId);
        });

        // ---- a scene: create, rename or change its icon, delete, detail ----
        c.route("POST", "/scenes", r -> {
            JsonObject dto = r.obj();
            String name = str(dto, "name").trim();
            if (name.isEmpty()) {
                throw new CloudStandIn.Fail(1, "场景名称不能为空");
            }
            JsonObject scene = new JsonObject();
            scene.addProperty("name", name);
            scene.addProperty("icon", dto.has("icon") ? dto.get("icon").getAsInt() : 0);
            scene.addProperty("area_type", dto.has("area_type") ? dto.get("area_type").getAsInt() : 0);
            scene.addProperty("area_id", dto.has("area_id") ? dto.get("area_id").getAsLong() : 0);
            scene.addProperty("account_id", r.account.get("id").getAsLong());
            ConfigRoutes.member(c, r, houseOf(c, scene));
            return c.put("scenes", scene);
        });
        c.route("PUT", "/scenes/{scene_id}", r -> {
            JsonObject scene = scene(c, r, r.id("scene_id"));
            JsonObject dto = r.obj();
            if (dto.has("name") && !dto.get("name").isJsonNull()) {
                String name = str(dto, "name").trim();
                if (name.isEmpty()) {
                    throw new CloudStandIn.Fail(1, "场景名称不能为空");
                }
                scene.addProperty("name", name);
            }
            if (dto.has("icon") && !dto.get("icon").isJsonNull()) {
                scene.addProperty("icon", dto.get("icon").getAsInt());
            }
            return null;
        });
        c.route("DELETE", "/scenes/{scene_id}", r -> {
            long id = scene(c, r, r.id("scene_id")).get("id").getAsLong();
            for (JsonObject d : c.list("scene_devices", where("scene_id", id))) {
                Devices.remove(c, "scene_devices", "scene_actions", "scene_action_device_id", d.get("id").getAsLong());
            }
            c.remove("scenes", id);
            return null;
        });
        c.route("GET", "/scenes/{scene_id}/detail", r -> {
            JsonObject scene = scene(c, r, r.id("scene_id"));
            JsonArray actions = new JsonArray();
            for (JsonObject d : actionDevices(c, scene.get("id").getAsLong())) {
                actions.add(actionDetail(c, d));
            }
            JsonObject out = new JsonObject();
            out.add("sceneDO", scene);
            out.add("sceneActionDevices", actions);
            return out;
        });

        // ---- activate: run the actions ----
        c.route("POST", "/scenes/{scene_id}/active", r -> {
            JsonObject scene = scene(c, r, r.id("scene_id"));
            scene.addProperty("last_active", System.currentTimeMillis());
            for (JsonObject d : actionDevices(c, scene.get("id").getAsLong())) {
                Devices.act(c, d, c.list("scene_actions", where("scene_action_device_id", d.get("id").getAsLong())));
            }
            return null;
        });

        // ---- action devices and their property values ----
        c.route("POST", "/scenes/devices", r -> {
            JsonObject dto = r.obj();
            JsonObject scene = scene(c, r, dto.has("scene_id") ? dto.get("scene_id").getAsLong() : 0);
            String type = str(dto, "device_type");
            long deviceId = dto.has("device_id") ? dto.get("device_id").getAsLong() : 0;
            JsonObject device = Devices.device(c, type, deviceId);
            if (device == null || Devices.house(c, type, device) != houseOf(c, scene)) {
                throw new CloudStandIn.Fail(1, "设备不存在");
            }
            long sceneId = scene.get("id").getAsLong();
            JsonObject d = new JsonObject();
            d.addProperty("scene_id", sceneId);
            d.addProperty("device_id", deviceId);
            d.addProperty("device_type", type);
            d.addProperty("delay", dto.has("delay") ? dto.get("delay").getAsInt() : 0);
            d.addProperty("num", c.list("scene_devices", where("scene_id", sceneId)).size() + 1);
            return c.put("scene_devices", d);
        });
        c.route("POST", "/scenes/actions", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : Devices.items(r, EMPTY)) {
                JsonObject d = c.require("scene_devices",
                        p.has("scene_action_device_id") ? p.get("scene_action_device_id").getAsLong() : 0);
                scene(c, r, d.get("scene_id").getAsLong());
                rows.add(Devices.row(c, d, "scene_action_device_id", p));
            }
            rows.forEach(row -> c.put("scene_actions", row));
            return null;
        });
        c.route("PUT", "/scenes/scene_device_actions", r -> {
            // Every row is checked before any changes.
            Map<JsonObject, String> values = new LinkedHashMap<>();
            for (JsonObject p : Devices.items(r, EMPTY)) {
                JsonObject row = c.require("scene_actions", p.has("id") ? p.get("id").getAsLong() : 0);
                scene(c, r, c.require("scene_devices", row.get("scene_action_device_id").getAsLong())
                        .get("scene_id").getAsLong());
                values.put(row, str(p, "value"));
            }
            values.forEach((row, value) -> row.addProperty("value", value));
            return null;
        });
        c.route("GET", "/scenes/{scene_action_id}/devices", r -> actionDetail(c, actionDevice(c, r, r.id("scene_action_id"))));
        c.route("PUT", "/scenes/{scene_device_id}/devices", r -> {
            JsonObject d = actionDevice(c, r, r.id("scene_device_id"));
            JsonObject dto = r.obj();
            for (String key : new String[]{"delay", "num"}) {
                if (dto.has(key) && !dto.get(key).isJsonNull()) {
                    if (dto.get(key).getAsInt() < 0) {
                        throw new CloudStandIn.Fail(1, "参数错误: " + key);
                    }
                    d.addProperty(key, dto.get(key).getAsInt());
                }
            }
            return null;
        });
        c.route("DELETE", "/scenes/{scene_action_id}/devices", r -> {
            Devices.remove(c, "scene_devices", "scene_actions", "scene_action_device_id",
                    actionDevice(c, r, r.id("scene_action_id")).get("id").getAsLong());
            return null;
        });
    }

    // ---- store -------------------------------------------------------------------------------

    /** The scene, which must be of a house the caller is a member of. */
    private static JsonObject scene(CloudStandIn c, CloudStandIn.Request r, long id) {
        JsonObject scene = c.get("scenes", id);
        if (scene == null) {
            throw new CloudStandIn.Fail(1, "场景不存在");
        }
        ConfigRoutes.member(c, r, houseOf(c, scene));
        return scene;
    }

    private static JsonObject actionDevice(CloudStandIn c, CloudStandIn.Request r, long id) {
        JsonObject d = c.get("scene_devices", id);
        if (d == null) {
            throw new CloudStandIn.Fail(1, "场景动作不存在");
        }
        scene(c, r, d.get("scene_id").getAsLong());
        return d;
    }

    private static List<JsonObject> actionDevices(CloudStandIn c, long sceneId) {
        List<JsonObject> out = c.list("scene_devices", where("scene_id", sceneId));
        out.sort(Comparator.comparingInt(o -> o.get("num").getAsInt()));
        return out;
    }

    /** The house of a scene: its area is the house itself or a room of it (0 when the area is gone). */
    private static long houseOf(CloudStandIn c, JsonObject scene) {
        long areaId = scene.get("area_id").getAsLong();
        if (scene.get("area_type").getAsInt() == 1) {
            JsonObject room = c.get("rooms", areaId);
            return room == null ? 0 : HomeRoutes.houseOfRoom(c, room);
        }
        return c.get("houses", areaId) == null ? 0 : areaId;
    }

    /** SceneActionDeviceDetail: the action device with its device (null when gone) and its values by name. */
    private static JsonObject actionDetail(CloudStandIn c, JsonObject d) {
        JsonObject device = Devices.device(c, str(d, "device_type"), d.get("device_id").getAsLong());
        JsonObject base = d.deepCopy();
        JsonObject propertys = new JsonObject();
        if (device != null) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", device.get("id").getAsLong());
            bean.addProperty("name", str(device, "name"));
            bean.addProperty("type", Devices.number(device, "type"));
            bean.addProperty("endpoint", str(device, "endpoint"));
            bean.addProperty("socket_id", Devices.number(device, "socket_id"));
            bean.addProperty("enable", !device.has("enable") || !"false".equals(str(device, "enable")));
            base.add("device", bean);
            propertys = Devices.propertys(device,
                    c.list("scene_actions", where("scene_action_device_id", d.get("id").getAsLong())));
        }
        JsonObject out = new JsonObject();
        out.add("sceneActionDevice", base);
        out.add("sceneActionDevicePropertys", propertys);
        return out;
    }
}
