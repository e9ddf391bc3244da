/*
 * Cloud stand-in (see CloudStandIn): the infrared gateway's remotes (network/api/smart/InfraredGatewayApi).
 * Gateways are devices of the table "infraredgateways" (Devices shape, with room_id); the IR code
 * library is in "ir_categories" {category_id, category_name}, "ir_brands" {category_id, brand_id,
 * brand_name}, "ir_codesets" {category_id, brand_id, remote_index, keys: [key codes]} and "ir_keys"
 * {category_id, key, key_name, desc}; the remotes saved on a gateway are in "ir_remotes"
 * {gateway_id, category_id, brand_id, remote_index, remote_name, operator_id, remote_id}.
 * A key or an air-conditioner state sent through a gateway is stored on the gateway (IR_INDEX,
 * IR_KEY, or AC_POWER/AC_TEMP/AC_MODE/AC_WIND); where a remote saved on that gateway uses the code
 * set, its POWER follows and the update is published on the house topic.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class InfraredGatewayApiRoutes {
    private static final String GATEWAYS = "infraredgateways";
    private static final String REMOTES = "ir_remotes";

    private InfraredGatewayApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen and add-device (see ConfigRoutes) ----
        ConfigRoutes.all(c, "/infraredgateways", "infraredgateways", "infraredGatewayDO");
        c.route("GET", "/infraredgateways/by_room", r -> {
            JsonObject room = c.require("rooms", r.id("room_id"));
            ConfigRoutes.member(c, r, HomeRoutes.houseOfRoom(c, room));
            return Devices.inRoom(c, GATEWAYS, room.get("id").getAsLong());
        });
        c.route("GET", "/infraredgateways/{infrared_id}/categories", r -> {
            gateway(c, r);
            List<JsonObject> out = c.list("ir_categories", o -> true);
            out.sort(Comparator.comparing(o -> str(o, "category_id")));
            return out;
        });
        c.route("GET", "/infraredgateways/{infrared_id}/categories/{category_id}/brands", r -> {
            gateway(c, r);
            String category = category(c, r.vars.get("category_id"));
            // Only brands that have a code set can be tried.
            return c.list("ir_brands", o -> category.equals(str(o, "category_id"))
                    && !codesets(c, category, str(o, "brand_id")).isEmpty());
        });
        c.route("GET", "/infraredgateways/{infrared_id}/categories/{category_id}/brands/{brand_id}/indexes", r -> {
            gateway(c, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject set : codesets(c, category(c, r.vars.get("category_id")), r.vars.get("brand_id"))) {
                JsonObject index = new JsonObject();
                index.addProperty("remote_index", str(set, "remote_index"));
                out.add(index);
            }
            return out;
        });
        c.route("GET", "/infraredgateways/{infrared_id}/categories/{category_id}/brands/{brand_id}/remotes/{remote_index}/rules", r -> {
            gateway(c, r);
            JsonObject set = codeset(c, r.vars.get("category_id"), r.vars.get("brand_id"), r.vars.get("remote_index"));
            List<JsonObject> out = new ArrayList<>();
            if (set.has("keys")) {
                for (JsonElement key : set.getAsJsonArray("keys")) {
                    for (JsonObject k : c.list("ir_keys", o -> str(o, "category_id").equals(str(set, "category_id"))
                            && str(o, "key").equals(key.getAsString()))) {
                        JsonObject rule = new JsonObject();
                        rule.addProperty("key", str(k, "key"));
                        rule.addProperty("key_name", str(k, "key_name"));
                        rule.addProperty("desc", str(k, "desc"));
                        out.add(rule);
                    }
                }
            }
            return out;
        });
        c.route("POST", "/infraredgateways/{infrared_id}/remotes", r -> {
            JsonObject gateway = gateway(c, r);
            JsonObject set = codeset(c, r.q("category_id"), r.q("brand_id"), r.q("remote_index"));
            String name = r.q("remote_name") == null ? "" : r.q("remote_name").trim();
            if (name.isEmpty()) {
                throw new CloudStandIn.Fail(1, "遥控器名称不能为空");
            }
            JsonObject remote = new JsonObject();
            remote.addProperty("gateway_id", gateway.get("id").getAsLong());
            remote.addProperty("category_id", str(set, "category_id"));
            remote.addProperty("brand_id", str(set, "brand_id"));
            remote.addProperty("remote_index", str(set, "remote_index"));
            remote.addProperty("remote_name", name);
            if (r.q("operator_id") != null) {
                remote.addProperty("operator_id", r.q("operator_id"));
            }
            c.put(REMOTES, remote);
            remote.addProperty("remote_id", remote.get("id").getAsString());
            return null;
        });
        c.route("GET", "/infraredgateways/{infrared_id}/remotes", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject remote : c.list(REMOTES, where("gateway_id", gateway(c, r).get("id").getAsLong()))) {
                JsonObject bean = remote.deepCopy();
                bean.addProperty("remote_id", remote.get("id").getAsString());
                out.add(bean);
            }
            return out;
        });
        c.route("DELETE", "/infraredgateways/{infrared_id}/remotes/{remote_id}", r -> {
            c.remove(REMOTES, remote(c, r, gateway(c, r)).get("id").getAsLong());
            return null;
        });
        c.route("PUT", "/infraredgateways/{infrared_id}/remotes/{remote_id}", r -> {
            JsonObject remote = remote(c, r, gateway(c, r));
            String name = r.q("name") == null ? "" : r.q("name").trim();
            if (name.isEmpty()) {
                throw new CloudStandIn.Fail(1, "遥控器名称不能为空");
            }
            remote.addProperty("remote_name", name);
            return null;
        });
        c.route("POST", "/infraredgateways/{infrared_id}/send_key", r -> {
            JsonObject gateway = online(gateway(c, r));
            JsonObject set = codesetOfIndex(c, r.q("remote_index"));
            String key = r.q("key") == null ? "" : r.q("key");
            if (!set.has("keys") || !set.getAsJsonArray("keys").contains(new JsonPrimitive(key))) {
                throw new CloudStandIn.Fail(1, "该遥控器没有此按键: " + key);
            }
            Devices.set(gateway, "IR_INDEX", str(set, "remote_index"));
            Devices.set(gateway, "IR_KEY", key);
            if ("1".equals(key)) {
                for (JsonObject remote : saved(c, gateway, set)) {
                    Devices.set(remote, "POWER", "1".equals(Devices.value(remote, "POWER")) ? "0" : "1");
                    publish(c, gateway, remote, "update_remote_TV_status");
                }
            }
            return null;
        });
        c.route("POST", "/infraredgateways/{infrared_id}/send_ac_codes", r -> {
            JsonObject gateway = online(gateway(c, r));
            JsonObject set = codesetOfIndex(c, r.q("remote_index"));
            if (!"5".equals(str(set, "category_id"))) {
                throw new CloudStandIn.Fail(1, "不是空调遥控器: " + str(set, "remote_index"));
            }
            String power = r.q("power");
            if (!"0".equals(power) && !"1".equals(power)) {
                throw new CloudStandIn.Fail(1, "开关参数错误");
            }
            String temp = inRange(r.q("temp"), 16, 30, "温度");
            String mode = inRange(r.q("mode"), 0, 4, "模式");
            String wind = inRange(r.q("wind"), 0, 3, "风速");
            Devices.set(gateway, "IR_INDEX", str(set, "remote_index"));
            Devices.set(gateway, "AC_POWER", power);
            Devices.set(gateway, "AC_TEMP", temp);
            Devices.set(gateway, "AC_MODE", mode);
            Devices.set(gateway, "AC_WIND", wind);
            for (JsonObject remote : saved(c, gateway, set)) {
                Devices.set(remote, "POWER", power);
                publish(c, gateway, remote, "update_remote_air_condition_status");
            }
            return null;
        });
    }

    /** The path's gateway, which must be in a house the caller is a member of. */
    private static JsonObject gateway(CloudStandIn c, CloudStandIn.Request r) {
        return ConfigRoutes.mine(c, r, GATEWAYS, r.id("infrared_id"));
    }

    private static JsonObject online(JsonObject gateway) {
        if (!"1".equals(str(gateway, "online"))) {
            throw new CloudStandIn.Fail(1, "红外网关离线");
        }
        return gateway;
    }

    private static String category(CloudStandIn c, String category) {
        if (c.list("ir_categories", o -> str(o, "category_id").equals(category)).isEmpty()) {
            throw new CloudStandIn.Fail(404, "没有此类遥控器: " + category);
        }
        return category;
    }

    private static List<JsonObject> codesets(CloudStandIn c, String category, String brand) {
        return c.list("ir_codesets", o -> str(o, "category_id").equals(category) && str(o, "brand_id").equals(brand));
    }

    private static JsonObject codeset(CloudStandIn c, String category, String brand, String index) {
        for (JsonObject set : codesets(c, category, brand)) {
            if (str(set, "remote_index").equals(index)) {
                return set;
            }
        }
        throw new CloudStandIn.Fail(404, "码库不存在: " + category + "/" + brand + "/" + index);
    }

    private static JsonObject codesetOfIndex(CloudStandIn c, String index) {
        List<JsonObject> sets = c.list("ir_codesets", o -> str(o, "remote_index").equals(index));
        if (sets.isEmpty()) {
            throw new CloudStandIn.Fail(404, "码库不存在: " + index);
        }
        return sets.get(0);
    }

    /** The path's remote, saved on the given gateway. */
    private static JsonObject remote(CloudStandIn c, CloudStandIn.Request r, JsonObject gateway) {
        JsonObject remote = c.require(REMOTES, r.id("remote_id"));
        if (remote.get("gateway_id").getAsLong() != gateway.get("id").getAsLong()) {
            throw new CloudStandIn.Fail(404, "不存在: 遥控器 " + r.vars.get("remote_id"));
        }
        return remote;
    }

    private static List<JsonObject> saved(CloudStandIn c, JsonObject gateway, JsonObject set) {
        return c.list(REMOTES, o -> o.get("gateway_id").getAsLong() == gateway.get("id").getAsLong()
                && str(o, "remote_index").equals(str(set, "remote_index")));
    }

    private static String inRange(String value, int min, int max, String what) {
        try {
            int v = Integer.parseInt(value);
            if (v >= min && v <= max) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new CloudStandIn.Fail(1, what + "参数错误: " + value);
    }

    /** {device, deviceProperty: {POWER}} of a saved remote, as the app's update_remote_*_status messages carry. */
    private static void publish(CloudStandIn c, JsonObject gateway, JsonObject remote, String function) {
        JsonObject device = new JsonObject();
        device.addProperty("id", remote.get("id").getAsLong());
        device.addProperty("name", str(remote, "remote_name"));
        device.addProperty("rid", str(remote, "remote_index"));
        device.addProperty("room_id", gateway.has("room_id") ? gateway.get("room_id").getAsLong() : 0);
        device.addProperty("serial", str(gateway, "serial"));
        device.addProperty("enable", true);
        device.addProperty("type", Integer.parseInt(str(remote, "category_id")));
        JsonObject data = new JsonObject();
        data.add("device", device);
        data.add("deviceProperty", Devices.props(remote, "POWER"));
        c.publish(Devices.house(c, gateway), function, data);
    }
}
