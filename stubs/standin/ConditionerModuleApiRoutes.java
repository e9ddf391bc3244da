/*
 * Cloud stand-in (see CloudStandIn): the ConditionerModuleApi endpoints (network/api/smart/ConditionerModuleApi)
 * of the room's air-conditioner screens. Data: the modules in table "conditionermodules" as
 * ConditionerModuleDO {id, name, serial, product_id, gateway_id, enable} (the Devices shape), each driving
 * air conditioners at its addresses, in table "conditionermodule_addresses" as ConditionerModuleButton
 * {id, name, endpoint, type, device_id (the module), room_id, enable} with their state in "properties":
 * POWER ("1" on, "0" off), TEMP (target, 5..35), CURRENTTEMP, MODE ("1" cold, "2" heat, "3" blow,
 * "4" dry), WIND ("1".."3"). An address's house is its room's, else its module's gateway's. A control
 * sets the address's property; the detail reads answer with the stored state.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class ConditionerModuleApiRoutes {
    private static final String[] ADDRESS = {"id", "name", "endpoint", "type", "device_id", "room_id", "enable"};
    private static final String[] MODULE = {"id", "name", "serial", "product_id", "gateway_id", "enable"};

    private ConditionerModuleApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen: the module's name, its addresses' name and room, refresh, delete ----
        ConfigRoutes.byHouseRoute(c, "/conditionermodules", "conditionermodules");
        c.route("PUT", "/conditionermodules/{device_id}", r -> {
            ConfigRoutes.update(c, ConfigRoutes.mine(c, r, "conditionermodules", r.id("device_id")), r.obj());
            return null;
        });
        c.route("DELETE", "/conditionermodules/{device_id}", r -> {
            long id = ConfigRoutes.mine(c, r, "conditionermodules", r.id("device_id")).get("id").getAsLong();
            for (JsonObject a : c.list("conditionermodule_addresses", where("device_id", id))) {
                c.remove("conditionermodule_addresses", a.get("id").getAsLong());
            }
            c.remove("conditionermodules", id);
            return null;
        });
        c.route("PUT", "/conditionermodules/address/{address_id}", r -> {
            JsonObject address = address(c, r, c.get("conditionermodule_addresses", r.id("address_id")));
            JsonObject dto = new JsonObject();
            dto.addProperty("name", r.q("name") == null ? "" : r.q("name"));
            if (r.q("room_id") != null) {
                dto.addProperty("room_id", Long.parseLong(r.q("room_id")));
            }
            if (r.q("enable") != null) {
                dto.addProperty("enable", Boolean.parseBoolean(r.q("enable")));
            }
            ConfigRoutes.update(c, address, dto);
            address.remove("house_id");
            return null;
        });
        // The module reads its addresses again: refused while it is offline.
        c.route("PUT", "/conditionermodules/refresh/{device_id}", r -> {
            RoomApiRoutes.online(ConfigRoutes.mine(c, r, "conditionermodules", r.id("device_id")));
            return null;
        });
        // ---- one module with its addresses: ConditionerModuleDetail ----
        c.route("GET", "/conditionermodules/{device_id}/detail", r -> {
            JsonObject module = c.get("conditionermodules", r.id("device_id"));
            if (module == null) {
                throw new CloudStandIn.Fail(1, "设备不存在");
            }
            ConfigRoutes.member(c, r, house(c, module));
            JsonObject out = new JsonObject();
            out.add("conditionerModuleDO", pick(module, MODULE));
            JsonArray addresses = new JsonArray();
            for (JsonObject a : c.list("conditionermodule_addresses", where("device_id", module.get("id").getAsLong()))) {
                addresses.add(addressDetail(c, a));
            }
            out.add("conditionerModuleAddresses", addresses);
            out.add("properties", RoomApiRoutes.own(module));
            return out;
        });
        // ---- one address (ConditionerModuleItemActivity): ConditionerModuleButtonDetail ----
        c.route("GET", "/conditionermodules/address/{address_id}/detail", r -> {
            JsonObject address = address(c, r, c.get("conditionermodule_addresses", r.id("address_id")));
            return addressDetail(c, address);
        });
        // ---- an address's power, target temperature, mode, wind ----
        c.route("POST", "/conditionermodules/{device_id}/address/{endpoint}/property", r -> {
            long moduleId = r.id("device_id");
            String endpoint = r.vars.get("endpoint");
            List<JsonObject> found = c.list("conditionermodule_addresses",
                    where("device_id", moduleId).and(a -> endpoint.equals(str(a, "endpoint"))));
            JsonObject address = address(c, r, found.isEmpty() ? null : found.get(0));
            String name = String.valueOf(r.q("property_name"));
            String value;
            switch (name) {
                case "POWER":
                    value = RoomApiRoutes.value(r, 0, 1);
                    break;
                case "TEMP":
                    value = RoomApiRoutes.value(r, 5, 35);
                    break;
                case "MODE":
                    value = RoomApiRoutes.value(r, 1, 4);
                    break;
                case "WIND":
                    value = RoomApiRoutes.value(r, 1, 3);
                    break;
                default:
                    throw new CloudStandIn.Fail(1, "参数错误: property_name " + name);
            }
            RoomApiRoutes.online(c.require("conditionermodules", moduleId));
            Devices.set(address, name, value);
            return null;
        });
    }

    /** The room's enabled addresses as DevConditioner rows (id: the address, device_type CONDITIONER_MODULE). */
    static void conditioners(CloudStandIn c, long roomId, JsonArray into) {
        for (JsonObject a : c.list("conditionermodule_addresses", where("room_id", roomId))) {
            if (a.has("enable") && !a.get("enable").getAsBoolean()) {
                continue;
            }
            JsonObject module = c.get("conditionermodules", a.get("device_id").getAsLong());
            JsonObject row = new JsonObject();
            row.addProperty("id", a.get("id").getAsLong());
            row.addProperty("name", str(a, "name"));
            row.addProperty("product_id", module == null ? "" : str(module, "product_id"));
            row.addProperty("device_type", "CONDITIONER_MODULE");
            into.add(row);
        }
    }

    /** An address that exists and whose house the caller is a member of. */
    private static JsonObject address(CloudStandIn c, CloudStandIn.Request r, JsonObject address) {
        if (address == null) {
            throw new CloudStandIn.Fail(1, "设备不存在");
        }
        long house = Devices.house(c, address);
        if (house == 0) {
            JsonObject module = c.get("conditionermodules", address.get("device_id").getAsLong());
            house = module == null ? 0 : house(c, module);
        }
        ConfigRoutes.member(c, r, house);
        return address;
    }

    private static JsonObject addressDetail(CloudStandIn c, JsonObject address) {
        JsonObject out = new JsonObject();
        out.add("conditionerModuleAddress", pick(address, ADDRESS));
        RoomApiRoutes.place(c, address, out);
        out.add("properties", RoomApiRoutes.own(address));
        return out;
    }

    /** A module's house: its own house_id, else its gateway's. */
    private static long house(CloudStandIn c, JsonObject module) {
        long house = Devices.house(c, module);
        if (house == 0 && module.has("gateway_id")) {
            JsonObject gateway = c.get("gateways", module.get("gateway_id").getAsLong());
            house = gateway == null ? 0 : gateway.get("house_id").getAsLong();
        }
        return house;
    }

    private static JsonObject pick(JsonObject stored, String[] keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (stored.has(k)) {
                out.add(k, stored.get(k));
            }
        }
        return out;
    }
}
