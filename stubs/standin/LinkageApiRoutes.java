/*
 * Cloud stand-in (see CloudStandIn): linkages (network/api/LinkageApi). A linkage {id, name, house_id,
 * enable, start_time, end_time} has condition devices (table linkage_conditions: {id, linkage_id,
 * device_id, device_type, num}) with their property values (linkage_condition_props: {id,
 * linkage_condition_device_id, property_id, name, value, compare}), and action devices (linkage_actions:
 * {id, linkage_id, device_id, device_type, num, delay}) with theirs (linkage_action_props). As the real
 * cloud does, it runs them: when the stored states of a linkage's condition devices come to meet all its
 * conditions inside its time window, its actions are run as a scene's are (Devices.act).
 */
package standin;

import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class LinkageApiRoutes {
    /** Per linkage: the conditions it was last seen with, and whether they all held then. */
    private static final Map<Long, String> seen = new ConcurrentHashMap<>();

    private LinkageApiRoutes() {
    }

    static void register(CloudStandIn c) {
        seen.clear();
        c.route("GET", "/linkages/by_house", r -> c.list("linkages", where("house_id", HomeRoutes.house(c, r).get("id").getAsLong())));
        c.route("POST", "/linkages", r -> {
            JsonObject dto = r.obj();
            if (str(dto, "name").trim().isEmpty()) {
                throw new CloudStandIn.Fail(1, "联动名称不能为空");
            }
            r.query.put("house_id", str(dto, "house_id"));
            JsonObject linkage = new JsonObject();
            linkage.addProperty("name", str(dto, "name").trim());
            linkage.addProperty("house_id", HomeRoutes.house(c, r).get("id").getAsLong());
            linkage.addProperty("enable", !dto.has("enable") || dto.get("enable").getAsBoolean());
            linkage.addProperty("start_time", "");
            linkage.addProperty("end_time", "");
            return c.put("linkages", linkage);
        });
        c.route("PUT", "/linkages/{linkage_id}", r -> {
            JsonObject linkage = c.require("linkages", r.id("linkage_id"));
            JsonObject dto = r.obj();
            if (dto.has("name") && str(dto, "name").trim().isEmpty()) {
                throw new CloudStandIn.Fail(1, "联动名称不能为空");
            }
            String start = dto.has("start_time") ? str(dto, "start_time") : str(linkage, "start_time");
            String end = dto.has("end_time") ? str(dto, "end_time") : str(linkage, "end_time");
            if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) {
                throw new CloudStandIn.Fail(1, "结束时间须大于开始时间");
            }
            Devices.copy(dto, linkage, "name", "enable", "start_time", "end_time");
            return null;
        });
        c.route("DELETE", "/linkages/{linkage_id}", r -> {
            long id = c.require("linkages", r.id("linkage_id")).get("id").getAsLong();
            for (JsonObject d : c.list("linkage_conditions", where("linkage_id", id))) {
                Devices.remove(c, "linkage_conditions", "linkage_condition_props", "linkage_condition_device_id", d.get("id").getAsLong());
            }
            for (JsonObject d : c.list("linkage_actions", where("linkage_id", id))) {
                Devices.remove(c, "linkage_actions", "linkage_action_props", "linkage_action_device_id", d.get("id").getAsLong());
            }
            c.remove("linkages", id);
            return null;
        });
        c.route("GET", "/linkages/{linkage_id}/detail", r -> {
            JsonObject linkage = c.require("linkages", r.id("linkage_id"));
            long id = linkage.get("id").getAsLong();
            JsonObject out = new JsonObject();
            out.add("linkageDO", linkage);
            out.add("linkageConditionDeviceDetails", TimerApiRoutes.details(c, "linkage_id", id, "linkage_conditions", "linkage_condition_props",
                    "linkage_condition_device_id", "linkageConditionDevice", "linkageConditionDevicePropertys"));
            out.add("linkageActionDeviceDetails", TimerApiRoutes.details(c, "linkage_id", id, "linkage_actions", "linkage_action_props",
                    "linkage_action_device_id", "linkageActionDevice", "linkageActionDevicePropertys"));
            return out;
        });

        c.route("POST", "/linkages/conditions", r -> device(c, r.obj(), "linkage_conditions", false));
        c.route("POST", "/linkages/conditions_property", r -> TimerApiRoutes.addRows(c, r, "linkage_conditions", "linkage_condition_props", "linkage_condition_device_id"));
        c.route("PUT", "/linkages/linkage_conditions_property", r -> TimerApiRoutes.updateRows(c, r, "linkage_condition_props"));
        c.route("DELETE", "/linkages/{linkage_condition_id}/conditions", r -> {
            Devices.remove(c, "linkage_conditions", "linkage_condition_props", "linkage_condition_device_id",
                    c.require("linkage_conditions", r.id("linkage_condition_id")).get("id").getAsLong());
            return null;
        });

        c.route("POST", "/linkages/actions", r -> device(c, r.obj(), "linkage_actions", true));
        c.route("POST", "/linkages/actions_property", r -> TimerApiRoutes.addRows(c, r, "linkage_actions", "linkage_action_props", "linkage_action_device_id"));
        c.route("PUT", "/linkages/linkage_actions_property", r -> TimerApiRoutes.updateRows(c, r, "linkage_action_props"));
        c.route("PUT", "/linkages/{linkage_action_id}/actions", r -> {
            Devices.copy(r.obj(), c.require("linkage_actions", r.id("linkage_action_id")), "delay", "num");
            return null;
        });
        c.route("DELETE", "/linkages/{linkage_action_id}/actions", r -> {
            Devices.remove(c, "linkage_actions", "linkage_action_props", "linkage_action_device_id",
                    c.require("linkage_actions", r.id("linkage_action_id")).get("id").getAsLong());
            return null;
        });

        TimerApiRoutes.clock().scheduleWithFixedDelay(() -> {
            try {
                runLinkages(c);
            } catch (RuntimeException e) {
                System.out.println("[cloud stand-in] linkage: " + e);
            }
        }, 300, 300, TimeUnit.MILLISECONDS);
    }

    /** A condition or action device of a linkage, for a device the house has. */
    private static JsonObject device(CloudStandIn c, JsonObject dto, String table, boolean action) {
        JsonObject linkage = c.require("linkages", dto.has("linkage_id") ? dto.get("linkage_id").getAsLong() : 0);
        String type = str(dto, "device_type");
        long deviceId = dto.has("device_id") ? dto.get("device_id").getAsLong() : 0;
        JsonObject device = Devices.device(c, type, deviceId);
        if (device == null) {
            throw new CloudStandIn.Fail(1, "设备不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("linkage_id", linkage.get("id").getAsLong());
        d.addProperty("device_id", deviceId);
        d.addProperty("device_type", type);
        d.addProperty("num", c.list(table, where("linkage_id", linkage.get("id").getAsLong())).size() + 1);
        if (action) {
            d.addProperty("delay", dto.has("delay") ? dto.get("delay").getAsInt() : 0);
        }
        return c.put(table, d);
    }

    // ---- running ------------------------------------------------------------------------------

    /** Fires each enabled linkage whose conditions have just come to hold, inside its time window. */
    private static void runLinkages(CloudStandIn c) {
        synchronized (c) {
            for (JsonObject linkage : c.list("linkages", l -> true)) {
                long id = linkage.get("id").getAsLong();
                List<JsonObject> conditions = c.list("linkage_conditions", where("linkage_id", id));
                StringBuilder key = new StringBuilder();
                boolean all = !conditions.isEmpty();
                for (JsonObject d : conditions) {
                    JsonObject device = Devices.device(c, str(d, "device_type"), d.get("device_id").getAsLong());
                    for (JsonObject p : c.list("linkage_condition_props", where("linkage_condition_device_id", d.get("id").getAsLong()))) {
                        key.append(p.get("id").getAsLong()).append('=').append(str(p, "value")).append(str(p, "compare")).append(';');
                        all &= holds(device, p);
                    }
                }
                String previous = seen.put(id, key + (all ? "1" : "0"));
                boolean enabled = !linkage.has("enable") || linkage.get("enable").getAsBoolean();
                // Fires on the change to "all hold"; a new or edited set of conditions is only looked at first.
                if (all && enabled && inWindow(linkage) && (key + "0").equals(previous)) {
                    for (JsonObject a : c.list("linkage_actions", where("linkage_id", id))) {
                        Devices.act(c, a, c.list("linkage_action_props", where("linkage_action_device_id", a.get("id").getAsLong())));
                    }
                }
            }
        }
    }

    /** Whether the device's stored state meets one condition property. */
    private static boolean holds(JsonObject device, JsonObject condition) {
        JsonObject p = Devices.devProperty(device, condition.get("property_id").getAsLong());
        if (p == null) {
            return false;
        }
        String want = str(condition, "value");
        String have = str(p, "value");
        String compare = str(condition, "compare");
        if ("ALARM".equals(str(p, "name")) && "1".equals(compare)) {
            // Infrared sensor: no one for <value> minutes.
            return "0".equals(have) && System.currentTimeMillis() - p.get("update_time").getAsLong() >= Long.parseLong(want) * 60000;
        }
        if (compare.isEmpty() || "ALARM".equals(str(p, "name"))) {
            return want.equals(have);
        }
        try {
            double h = Double.parseDouble(have);
            double w = Double.parseDouble(want);
            return "1".equals(compare) ? h > w : h < w;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean inWindow(JsonObject linkage) {
        String start = str(linkage, "start_time");
        String end = str(linkage, "end_time");
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        return (start.isEmpty() || now.compareTo(start) >= 0) && (end.isEmpty() || now.compareTo(end) <= 0);
    }
}
