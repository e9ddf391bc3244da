/*
 * Cloud stand-in (see CloudStandIn): what the device settings screens and the add-device flow ask of
 * every device kind, written once and registered by each interface's routes file: a device's detail
 * ({<kind>DO: device, floorDO, roomDO, properties}), its update (DevUpdateDTO: name, room, enable),
 * its delete, and its add from a discovered device (DevCreateDTO: model, name, house, serial, channel).
 * Discovered devices are the rows of the "discovery" table, each reported by a gateway of a house.
 * Also what the room screens' controls of many kinds share: the room's devices, a device's state
 * (detail), a property control by the kind's rule.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class ConfigRoutes {
    /** Every table a bound device may be in (a serial is bound once across them). */
    static final String[] DEVICE_TABLES = {"lights", "switches", "motors", "sockets", "doorsensors",
            "infraredsensors", "gassensors", "smokesensors", "humiditysensors", "watersensors", "airmonitors",
            "airpurifiers", "sweepingrobots", "infraredgateways", "conditionermodules", "waterairconditioner",
            "floorheating", "audio"};

    private ConfigRoutes() {
    }

    /** The device of a table, which must be in a house the caller belongs to. */
    static JsonObject mine(CloudStandIn c, CloudStandIn.Request r, String table, long id) {
        JsonObject device = c.require(table, id);
        member(c, r, house(c, device));
        return device;
    }

    /** A device's house: its own or its room's (Devices.house), else its gateway's. */
    static long house(CloudStandIn c, JsonObject device) {
        long house = Devices.house(c, device);
        if (house == 0 && device.has("gateway_id")) {
            JsonObject gateway = c.get("gateways", device.get("gateway_id").getAsLong());
            house = gateway == null ? 0 : gateway.get("house_id").getAsLong();
        }
        return house;
    }

    /** Refuses a caller who is no member of the house. */
    static void member(CloudStandIn c, CloudStandIn.Request r, long houseId) {
        String mobile = str(r.account, "mobile");
        if (c.list("members", where("house_id", houseId)).stream()
                .noneMatch(m -> str(m, "account_mobile").equals(mobile))) {
            throw new CloudStandIn.Fail(1, "不是该家庭的成员");
        }
    }

    /** {doKey: device (without its properties), floorDO, roomDO, properties: the device's own {NAME: DevProperty}}. */
    static JsonObject detail(CloudStandIn c, JsonObject device, String doKey) {
        JsonObject info = device.deepCopy();
        info.remove("properties");
        return detail(c, device, doKey, info);
    }

    /** {doKey: info (the device as the bean reads it), floorDO, roomDO, properties: the device's own}. */
    static JsonObject detail(CloudStandIn c, JsonObject device, String doKey, JsonObject info) {
        JsonObject out = new JsonObject();
        out.add(doKey, info);
        RoomApiRoutes.place(c, device, out);
        out.add("properties", RoomApiRoutes.own(device));
        return out;
    }

    /** GET {path}/{id}/detail of a device kind. */
    static void detailRoute(CloudStandIn c, String path, String table, String doKey) {
        c.route("GET", path + "/{id}/detail", r -> detail(c, mine(c, r, table, r.id("id")), doKey));
    }

    /** PUT {path}/{id} with a DevUpdateDTO-shaped body (any of name, room_id, enable, house_id). */
    static void updateRoute(CloudStandIn c, String path, String table) {
        c.route("PUT", path + "/{id}", r -> {
            update(c, mine(c, r, table, r.id("id")), r.obj());
            return null;
        });
    }

    /** Applies a DevUpdateDTO: an empty name is refused; the room must be one of the device's house. */
    static void update(CloudStandIn c, JsonObject device, JsonObject dto) {
        if (dto.has("name") && !dto.get("name").isJsonNull()) {
            String name = dto.get("name").getAsString().trim();
            if (name.isEmpty()) {
                throw new CloudStandIn.Fail(1, "名称不能为空");
            }
            device.addProperty("name", name);
        }
        if (dto.has("room_id") && !dto.get("room_id").isJsonNull() && dto.get("room_id").getAsLong() != 0) {
            JsonObject room = c.require("rooms", dto.get("room_id").getAsLong());
            long house = house(c, device);
            if (house != 0 && HomeRoutes.houseOfRoom(c, room) != house) {
                throw new CloudStandIn.Fail(1, "房间不属于该家庭");
            }
            device.addProperty("room_id", room.get("id").getAsLong());
            device.addProperty("house_id", HomeRoutes.houseOfRoom(c, room));
        }
        if (dto.has("enable") && !dto.get("enable").isJsonNull()) {
            device.addProperty("enable", dto.get("enable").getAsBoolean());
        }
    }

    /** DELETE {path}/{id}. */
    static void deleteRoute(CloudStandIn c, String path, String table) {
        deleteRoute(c, path, "id", table, null, null);
    }

    /** DELETE {path}/{idVar}: the device, with its parts (rows of table parts whose partKey is its id). */
    static void deleteRoute(CloudStandIn c, String path, String idVar, String table, String parts, String partKey) {
        c.route("DELETE", path + "/{" + idVar + "}", r -> {
            long id = mine(c, r, table, r.id(idVar)).get("id").getAsLong();
            if (parts != null) {
                for (JsonObject part : c.list(parts, where(partKey, id))) {
                    c.remove(parts, part.get("id").getAsLong());
                }
            }
            c.remove(table, id);
            return null;
        });
    }

    /** Applies a part's (a switch button's, a module address's) name, room and enable sent as the query. */
    static void updatePart(CloudStandIn c, CloudStandIn.Request r, JsonObject part) {
        JsonObject dto = new JsonObject();
        dto.addProperty("name", r.q("name") == null ? "" : r.q("name"));
        if (r.q("room_id") != null) {
            dto.addProperty("room_id", Long.parseLong(r.q("room_id")));
        }
        if (r.q("enable") != null) {
            dto.addProperty("enable", Boolean.parseBoolean(r.q("enable")));
        }
        update(c, part, dto);
        part.remove("house_id");
    }

    /**
     * POST {path} with a DevCreateDTO: binds a device that a gateway of the house reported (by serial),
     * once, with the kind's first state (initial: "NAME=value" each); answers the new device's detail.
     */
    static void addRoute(CloudStandIn c, String path, String table, String doKey, String... initial) {
        c.route("POST", path, r -> detail(c, add(c, r, table, initial), doKey));
    }

    /** Stores the device that a DevCreateDTO binds (see addRoute) and answers it. */
    static JsonObject add(CloudStandIn c, CloudStandIn.Request r, String table, String... initial) {
        JsonObject dto = r.obj();
        long houseId = dto.has("house_id") ? dto.get("house_id").getAsLong() : 0;
        member(c, r, houseId);
        String serial = str(dto, "serial");
        JsonObject found = discovered(c, houseId, serial);
        if (found == null) {
            throw new CloudStandIn.Fail(1, "未发现该设备");
        }
        if (bound(c, serial)) {
            throw new CloudStandIn.Fail(1, "设备已被绑定");
        }
        JsonObject device = new JsonObject();
        String name = str(dto, "name");
        device.addProperty("name", name.isEmpty() ? str(found, "name") : name);
        device.addProperty("serial", serial);
        device.addProperty("product_id", str(dto, "model").isEmpty() ? str(found, "model") : str(dto, "model"));
        device.addProperty("gateway_channel_id", dto.has("channel_id") ? dto.get("channel_id").getAsLong() : 0);
        device.addProperty("gateway_id", found.get("gateway_id").getAsLong());
        device.addProperty("house_id", houseId);
        device.addProperty("room_id", 0);
        device.addProperty("enable", true);
        device.addProperty("online", "1");
        c.put(table, device);
        for (String p : initial) {
            Devices.set(device, p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
        }
        return device;
    }

    /** The discovery row of that serial reported by a gateway of the house, or null. */
    static JsonObject discovered(CloudStandIn c, long houseId, String serial) {
        for (JsonObject row : c.list("discovery", o -> str(o, "serial").equals(serial))) {
            JsonObject gateway = c.get("gateways", row.get("gateway_id").getAsLong());
            if (gateway != null && gateway.get("house_id").getAsLong() == houseId) {
                return row;
            }
        }
        return null;
    }

    static boolean bound(CloudStandIn c, String serial) {
        for (String table : DEVICE_TABLES) {
            if (!c.list(table, o -> str(o, "serial").equals(serial)).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The not yet bound devices that the given gateways report, as DeviceCatalog. */
    static List<JsonObject> catalog(CloudStandIn c, java.util.function.Predicate<JsonObject> reportedBy) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject row : c.list("discovery", reportedBy)) {
            if (!bound(c, str(row, "serial"))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"catalog", "model", "name", "serial", "logo"}) {
                    item.addProperty(key, str(row, key));
                }
                out.add(item);
            }
        }
        return out;
    }

    /** The detail, update and delete of a kind's settings screen, and its add from discovery. */
    static void all(CloudStandIn c, String path, String table, String doKey, String... initial) {
        detailRoute(c, path, table, doKey);
        manage(c, path, table, doKey, initial);
    }

    /** The house's devices of a kind, its settings screen's update and delete, and its add from discovery. */
    static void settings(CloudStandIn c, String path, String table, String doKey, String... initial) {
        byHouseRoute(c, path, table);
        manage(c, path, table, doKey, initial);
    }

    private static void manage(CloudStandIn c, String path, String table, String doKey, String... initial) {
        updateRoute(c, path, table);
        deleteRoute(c, path, table);
        addRoute(c, path, table, doKey, initial);
    }

    /** GET {path}/by_house: the house's devices of a table (DevInfo). */
    static void byHouseRoute(CloudStandIn c, String path, String table) {
        c.route("GET", path + "/by_house", r -> {
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            long houseId = HomeRoutes.house(c, r).get("id").getAsLong();
            for (JsonObject d : c.list(table, o -> house(c, o) == houseId)) {
                JsonObject info = d.deepCopy();
                info.remove("properties");
                out.add(info);
            }
            return out;
        });
    }

    // ---- the room screens' controls ----------------------------------------------------------

    /** GET {path}/by_room: the devices of a table in the room of the query's room_id, as DevInfo (members only). */
    static void byRoomRoute(CloudStandIn c, String path, String table) {
        c.route("GET", path + "/by_room", r -> {
            JsonObject room = c.require("rooms", r.id("room_id"));
            member(c, r, HomeRoutes.houseOfRoom(c, room));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : Devices.inRoom(c, table, room.get("id").getAsLong())) {
                out.add(RoomApiRoutes.info(d));
            }
            return out;
        });
    }

    /** GET {path}/{idVar}/detail of a control screen: {doKey: DevInfo, floorDO, roomDO, properties}. */
    static void stateRoute(CloudStandIn c, String path, String idVar, String table, String doKey) {
        c.route("GET", path + "/{" + idVar + "}/detail", r -> {
            JsonObject device = mine(c, r, table, r.id(idVar));
            return detail(c, device, doKey, RoomApiRoutes.info(device));
        });
    }

    /** A kind's rule of its property controls. */
    interface Rule {
        /** The value to store for the property name (refusing a value out of its range), null for no such property. */
        String value(JsonObject device, String name, CloudStandIn.Request r);
    }

    /** The value a property control (query property_name, value) asks for by the rule; an unknown name is refused. */
    static String ask(JsonObject device, CloudStandIn.Request r, Rule rule) {
        String name = String.valueOf(r.q("property_name"));
        String value = rule.value(device, name, r);
        if (value == null) {
            throw new CloudStandIn.Fail(1, "参数错误: property_name " + name);
        }
        return value;
    }

    /**
     * POST {path}/{idVar}/property: the value by the kind's rule, refused while the device is offline, then
     * stored; then (when given) after sees the device and the property's name.
     */
    static void propertyRoute(CloudStandIn c, String path, String idVar, String table, Rule rule,
                              BiConsumer<JsonObject, String> after) {
        c.route("POST", path + "/{" + idVar + "}/property", r -> {
            JsonObject device = mine(c, r, table, r.id(idVar));
            String value = ask(device, r, rule);
            String name = r.q("property_name");
            RoomApiRoutes.online(device);
            Devices.set(device, name, value);
            if (after != null) {
                after.accept(device, name);
            }
            return null;
        });
    }

    /** The part (switch button, socket slot, module address) of an owner (by ownerKey) at an endpoint, or null. */
    static JsonObject part(CloudStandIn c, String parts, String ownerKey, long ownerId, String endpoint) {
        List<JsonObject> found = c.list(parts, where(ownerKey, ownerId).and(p -> endpoint.equals(str(p, "endpoint"))));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * POST {path}/{ownerVar}/{segment}/{endpoint}/property: a switch button's or socket slot's POWER (parts
     * by ownerVar; missing: the refusal of an unknown endpoint), refused for another property, a value
     * other than 0/1, an offline owner; then publishes function {device: the owner, deviceProperty:
     * {POWER}, endpoint: the part as bean}.
     */
    static void partPowerRoute(CloudStandIn c, String path, String table, String ownerVar, String segment,
                               String parts, String missing, String function, Function<JsonObject, JsonObject> bean) {
        c.route("POST", path + "/{" + ownerVar + "}/" + segment + "/{endpoint}/property", r -> {
            JsonObject owner = mine(c, r, table, r.id(ownerVar));
            String endpoint = r.vars.get("endpoint");
            JsonObject part = part(c, parts, ownerVar, owner.get("id").getAsLong(), endpoint);
            if (part == null) {
                throw new CloudStandIn.Fail(1, missing + endpoint);
            }
            if (!"POWER".equals(r.q("property_name"))) {
                throw new CloudStandIn.Fail(1, "参数错误: property_name " + r.q("property_name"));
            }
            String value = RoomApiRoutes.value(r, 0, 1);
            RoomApiRoutes.online(owner);
            Devices.set(part, "POWER", value);
            JsonObject data = Devices.update(owner, RoomApiRoutes.one(part, "POWER"));
            data.add("endpoint", bean.apply(part));
            c.publish(Devices.house(c, owner), function, data);
            return null;
        });
    }
}
