/*
 * Cloud stand-in (see CloudStandIn): the SmartGatewayApi endpoints (network/api/smart/SmartGatewayApi)
 * of the gateway settings screen and of device discovery. Gateways are the table "gateways"
 * {id, house_id, name, serial, enable, product_id, online}. What a gateway reports as found is the
 * table "discovery" {gateway_id, channel, catalog, model, name, serial, logo}: a search (of one
 * gateway's channel, or of a whole house for Wi-Fi devices) gives a token (TuyaToken), and the
 * search's discovery answers the reported devices not bound yet, as DeviceCatalog.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.UUID;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class SmartGatewayApiRoutes {
    private static final String SEARCHES = "gateway_searches";

    private SmartGatewayApiRoutes() {
    }

    static void register(CloudStandIn c) {
        c.route("GET", "/gateways/{gateway_id}", r -> gateway(c, r));
        c.route("PUT", "/gateways/{gateway_id}", r -> {
            JsonObject gateway = gateway(c, r);
            JsonObject dto = r.obj();
            if (dto.has("name") && !dto.get("name").isJsonNull()) {
                String name = dto.get("name").getAsString().trim();
                if (name.isEmpty()) {
                    throw new CloudStandIn.Fail(1, "名称不能为空");
                }
                gateway.addProperty("name", name);
            }
            if (dto.has("enable") && !dto.get("enable").isJsonNull()) {
                gateway.addProperty("enable", dto.get("enable").getAsBoolean());
            }
            return null;
        });
        c.route("DELETE", "/gateways/{gateway_id}", r -> {
            long id = gateway(c, r).get("id").getAsLong();
            // The gateway goes with the devices it brought in.
            for (String table : ConfigRoutes.DEVICE_TABLES) {
                for (JsonObject d : c.list(table, where("gateway_id", id))) {
                    c.remove(table, d.get("id").getAsLong());
                }
            }
            c.remove("gateways", id);
            return null;
        });

        // ---- a gateway's sub-devices (one channel) ----
        c.route("POST", "/gateways/{gateway_id}/sub_device/start_search", r -> {
            JsonObject gateway = online(gateway(c, r));
            return search(c, gateway.get("house_id").getAsLong(), gateway.get("id").getAsLong(), q(r, "channel"));
        });
        c.route("GET", "/gateways/{gateway_id}/sub_device/discovery", r -> {
            JsonObject gateway = gateway(c, r);
            JsonObject search = search(c, r.q("token"));
            if (search.get("gateway_id").getAsLong() != gateway.get("id").getAsLong()
                    || !str(search, "channel").equals(q(r, "channel"))) {
                throw new CloudStandIn.Fail(1, "搜索不存在或已结束");
            }
            String channel = str(search, "channel");
            return ConfigRoutes.catalog(c, where("gateway_id", gateway.get("id").getAsLong())
                    .and(o -> channel.isEmpty() || str(o, "channel").isEmpty() || channel.equals(str(o, "channel"))));
        });
        c.route("POST", "/gateways/{gateway_id}/sub_device/stop_search", r -> {
            gateway(c, r);
            c.remove(SEARCHES, search(c, r.q("token")).get("id").getAsLong());
            return null;
        });
        c.route("GET", "/gateways/query_serial_device", r -> {
            String serial = q(r, "serial");
            String model = q(r, "model");
            for (JsonObject found : ConfigRoutes.catalog(c, o -> str(o, "serial").equals(serial)
                    && (model.isEmpty() || model.equals(str(o, "model"))))) {
                JsonObject row = c.list("discovery", o -> str(o, "serial").equals(serial)).get(0);
                ConfigRoutes.member(c, r, c.require("gateways", row.get("gateway_id").getAsLong()).get("house_id").getAsLong());
                return found;
            }
            throw new CloudStandIn.Fail(404, "未找到该设备: " + serial);
        });

        // ---- Wi-Fi devices of a house (every gateway of the house) ----
        c.route("POST", "/gateways/root_device/start_search", r ->
                search(c, HomeRoutes.house(c, r).get("id").getAsLong(), 0, ""));
        c.route("GET", "/gateways/root_device/discovery", r -> {
            long houseId = search(c, r.q("token")).get("house_id").getAsLong();
            ConfigRoutes.member(c, r, houseId);
            return ConfigRoutes.catalog(c, o -> {
                JsonObject g = c.get("gateways", o.get("gateway_id").getAsLong());
                return g != null && g.get("house_id").getAsLong() == houseId;
            });
        });
        c.route("POST", "/gateways/root_device/stop_search", r -> {
            c.remove(SEARCHES, search(c, r.q("token")).get("id").getAsLong());
            return null;
        });
    }

    private static String q(CloudStandIn.Request r, String name) {
        return r.q(name) == null ? "" : r.q(name);
    }

    /** The path's gateway, which must be of a house the caller is a member of. */
    private static JsonObject gateway(CloudStandIn c, CloudStandIn.Request r) {
        JsonObject gateway = c.require("gateways", r.id("gateway_id"));
        ConfigRoutes.member(c, r, gateway.get("house_id").getAsLong());
        return gateway;
    }

    private static JsonObject online(JsonObject gateway) {
        if (!"1".equals(str(gateway, "online"))) {
            throw new CloudStandIn.Fail(1, "网关离线");
        }
        return gateway;
    }

    /** Starts a search and answers its TuyaToken {region, token, secret}. */
    private static JsonObject search(CloudStandIn c, long houseId, long gatewayId, String channel) {
        JsonObject search = new JsonObject();
        search.addProperty("house_id", houseId);
        search.addProperty("gateway_id", gatewayId);
        search.addProperty("channel", channel);
        search.addProperty("token", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        c.put(SEARCHES, search);
        JsonObject token = new JsonObject();
        token.addProperty("region", "AY");
        token.addProperty("token", str(search, "token"));
        token.addProperty("secret", Long.toHexString(search.get("id").getAsLong() * 7919L));
        return token;
    }

    /** The running search of a token. */
    private static JsonObject search(CloudStandIn c, String token) {
        for (JsonObject s : c.list(SEARCHES, o -> str(o, "token").equals(token == null ? "" : token))) {
            return s;
        }
        throw new CloudStandIn.Fail(1, "搜索不存在或已结束");
    }
}
