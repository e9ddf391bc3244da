/*
 * Cloud stand-in (see CloudStandIn): timers (network/api/TimerApi). A timer {id, name, house_id, time
 * "HH:mm", enable, num} has action devices (table timer_devices: {id, timer_id, device_id, device_type,
 * delay, num}) and their property values (table timer_actions: {id, timer_action_device_id, property_id,
 * name, value}); action devices name stored devices by type as scenes' do (Devices.TABLES). As the real
 * cloud does, an enabled timer runs at its time: each action device, after its delay in seconds, sets the
 * stored device's properties and publishes the app's update message, as a scene's does (Devices.act).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class TimerApiRoutes {
    /** The refusal of an empty list of action properties. */
    private static final String EMPTY = "属性不能为空";

    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");
    private static ScheduledExecutorService clock;

    private TimerApiRoutes() {
    }

    static void register(CloudStandIn c) {
        c.route("GET", "/timer/by_house", r -> c.list("timers", where("house_id", HomeRoutes.house(c, r).get("id").getAsLong())));
        c.route("POST", "/timer", r -> {
            JsonObject dto = r.obj();
            if (str(dto, "name").trim().isEmpty()) {
                throw new CloudStandIn.Fail(1, "定时名称不能为空");
            }
            r.query.put("house_id", str(dto, "house_id"));
            JsonObject house = HomeRoutes.house(c, r);
            JsonObject timer = new JsonObject();
            timer.addProperty("name", str(dto, "name").trim());
            timer.addProperty("house_id", house.get("id").getAsLong());
            timer.addProperty("time", "");
            timer.addProperty("enable", true);
            timer.addProperty("num", c.list("timers", where("house_id", house.get("id").getAsLong())).size() + 1);
            return c.put("timers", timer);
        });
        c.route("PUT", "/timer/{timer_id}", r -> {
            JsonObject timer = c.require("timers", r.id("timer_id"));
            JsonObject dto = r.obj();
            if (dto.has("name") && str(dto, "name").trim().isEmpty()) {
                throw new CloudStandIn.Fail(1, "定时名称不能为空");
            }
            if (dto.has("time") && !str(dto, "time").isEmpty() && !str(dto, "time").matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                throw new CloudStandIn.Fail(1, "时间格式错误");
            }
            Devices.copy(dto, timer, "name", "time", "enable", "num");
            timer.remove("ran");
            return null;
        });
        c.route("DELETE", "/timer/{timer_id}", r -> {
            long id = c.require("timers", r.id("timer_id")).get("id").getAsLong();
            for (JsonObject d : c.list("timer_devices", where("timer_id", id))) {
                Devices.remove(c, "timer_devices", "timer_actions", "timer_action_device_id", d.get("id").getAsLong());
            }
            c.remove("timers", id);
            return null;
        });
        c.route("GET", "/timer/{timer_id}/detail", r -> {
            JsonObject timer = c.require("timers", r.id("timer_id"));
            JsonObject out = new JsonObject();
            out.add("timerDO", timer);
            out.add("timerActionDevices", details(c, "timer_id", timer.get("id").getAsLong(), "timer_devices",
                    "timer_actions", "timer_action_device_id", "timerActionDevice", "timerActionDevicePropertys"));
            return out;
        });
        c.route("POST", "/timer/devices", r -> {
            JsonObject dto = r.obj();
            JsonObject timer = c.require("timers", dto.has("timer_id") ? dto.get("timer_id").getAsLong() : 0);
            String type = str(dto, "device_type");
            long deviceId = dto.has("device_id") ? dto.get("device_id").getAsLong() : 0;
            if (Devices.device(c, type, deviceId) == null) {
                throw new CloudStandIn.Fail(1, "设备不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("timer_id", timer.get("id").getAsLong());
            d.addProperty("device_id", deviceId);
            d.addProperty("device_type", type);
            d.addProperty("delay", dto.has("delay") ? dto.get("delay").getAsInt() : 0);
            d.addProperty("num", c.list("timer_devices", where("timer_id", timer.get("id").getAsLong())).size() + 1);
            return c.put("timer_devices", d);
        });
        c.route("POST", "/timer/actions", r -> addRows(c, r, "timer_devices", "timer_actions", "timer_action_device_id"));
        c.route("PUT", "/timer/{timer_device_id}/devices", r -> {
            Devices.copy(r.obj(), c.require("timer_devices", r.id("timer_device_id")), "delay", "num");
            return null;
        });
        c.route("PUT", "/timer/timer_device_actions", r -> updateRows(c, r, "timer_actions"));
        c.route("DELETE", "/timer/{timer_action_id}/devices", r -> {
            Devices.remove(c, "timer_devices", "timer_actions", "timer_action_device_id",
                    c.require("timer_devices", r.id("timer_action_id")).get("id").getAsLong());
            return null;
        });
        startClock(c);
    }

    // ---- shared with the linkages ------------------------------------------------------------

    /** POST of property rows (the body's list) for action or condition devices of owners (by ownerKey). */
    static Object addRows(CloudStandIn c, CloudStandIn.Request r, String owners, String table, String ownerKey) {
        for (JsonObject p : Devices.items(r, EMPTY)) {
            JsonObject owner = c.require(owners, p.has(ownerKey) ? p.get(ownerKey).getAsLong() : 0);
            c.put(table, Devices.row(c, owner, ownerKey, p));
        }
        return null;
    }

    /** PUT of stored property rows (the body's list): their values and compares. */
    static Object updateRows(CloudStandIn c, CloudStandIn.Request r, String table) {
        Devices.updateRows(c, r, table, EMPTY);
        return null;
    }

    /**
     * The action or condition devices (owners) of a timer or linkage (parentKey parentId), each as
     * {deviceKey: the row with its stored device, propertysKey: its property rows (table, by ownerKey)}.
     */
    static JsonArray details(CloudStandIn c, String parentKey, long parentId, String owners, String table,
                             String ownerKey, String deviceKey, String propertysKey) {
        JsonArray out = new JsonArray();
        for (JsonObject d : c.list(owners, where(parentKey, parentId))) {
            JsonObject detail = new JsonObject();
            JsonObject owner = d.deepCopy();
            owner.add("device", Devices.device(c, str(d, "device_type"), d.get("device_id").getAsLong()));
            detail.add(deviceKey, owner);
            detail.add(propertysKey, Devices.propertys(owner.get("device"),
                    c.list(table, where(ownerKey, d.get("id").getAsLong()))));
            out.add(detail);
        }
        return out;
    }

    /** The clock of timers and linkages: checks every second which timers are due. */
    private static synchronized void startClock(CloudStandIn c) {
        if (clock != null) {
            clock.shutdownNow();
        }
        clock = Executors.newScheduledThreadPool(2, r -> {
            Thread t = new Thread(r, "cloud-standin-clock");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleWithFixedDelay(() -> {
            try {
                runDueTimers(c);
            } catch (RuntimeException e) {
                System.out.println("[cloud stand-in] timer: " + e);
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    static ScheduledExecutorService clock() {
        return clock;
    }

    private static void runDueTimers(CloudStandIn c) {
        String now = LocalTime.now().format(HH_MM);
        String today = LocalDate.now() + " " + now;
        synchronized (c) {
            for (JsonObject timer : c.list("timers", t -> true)) {
                boolean enabled = !timer.has("enable") || timer.get("enable").getAsBoolean();
                if (enabled && now.equals(str(timer, "time")) && !today.equals(str(timer, "ran"))) {
                    timer.addProperty("ran", today);
                    for (JsonObject d : c.list("timer_devices", where("timer_id", timer.get("id").getAsLong()))) {
                        Devices.act(c, d, c.list("timer_actions", where("timer_action_device_id", d.get("id").getAsLong())));
                    }
                }
            }
        }
    }
}
