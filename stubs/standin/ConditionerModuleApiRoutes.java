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
        ConfigRoutes.deleteRoute(c, "/conditionermodules", "device_id", "conditionermodules",
                "conditionermodule_addresses", "device_id");
        c.route("PUT", "/conditionermodules/address/{address_id}", r -> {
            ConfigRoutes.updatePart(c, r, address(c, r, c.get("conditionermodule_addresses", r.id("address_id"))));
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
            ConfigRoutes.member(c, r, ConfigRoutes.house(c, module));
            JsonObject out = new JsonObject();
            out.add("conditionerModuleDO", Devices.pick(module, MODULE));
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
            JsonObject address = address(c, r,
                    ConfigRoutes.part(c, "conditionermodule_addresses", "device_id", moduleId, r.vars.get("endpoint")));
            String value = ConfigRoutes.ask(address, r, (a, name, q) -> {
                switch (name) {
                    case "POWER":
                        return RoomApiRoutes.value(q, 0, 1);
                    case "TEMP":
                        return RoomApiRoutes.value(q, 5, 35);
                    case "MODE":
                        return RoomApiRoutes.value(q, 1, 4);
                    case "WIND":
                        return RoomApiRoutes.value(q, 1, 3);
                    default:
                        return null;
                }
            });
            RoomApiRoutes.online(c.require("conditionermodules", moduleId));
            Devices.set(address, r.q("property_name"), value);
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
            house = module == null ? 0 : ConfigRoutes.house(c, module);
        }
        ConfigRoutes.member(c, r, house);
        return address;
    }

    private static JsonObject addressDetail(CloudStandIn c, JsonObject address) {
        return ConfigRoutes.detail(c, address, "conditionerModuleAddress", Devices.pick(address, ADDRESS));
    }
}
