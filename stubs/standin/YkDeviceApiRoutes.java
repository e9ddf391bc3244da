/*
 * Cloud stand-in (see CloudStandIn): the IR hubs (Yaokan "遥控中心") of a house and the remotes
 * ("handsets") saved on them (network/api/smart/YkDeviceApi). Hubs are in the table "YkDevice"
 * {id, did, mac, name, product_id, house_id, enable}, as the smart-config screen adds them; remotes
 * are in "handset" {id, did, mac, name, rid, type, house_id, yk_device_id}, as the matching screen
 * saves them, with their house taken from their hub. A caller reaches only the hubs and remotes of
 * the houses they are a member of.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class YkDeviceApiRoutes {
    private static final String HUBS = "YkDevice";
    private static final String REMOTES = "handset";

    private YkDeviceApiRoutes() {
    }

    static void register(CloudStandIn c) {
        c.route("POST", "/YkDevice", r -> {
            JsonObject dto = r.obj();
            long houseId = dto.has("houseId") ? dto.get("houseId").getAsLong() : 0;
            member(c, r, c.require("houses", houseId).get("id").getAsLong());
            String did = str(dto, "did");
            String mac = str(dto, "mac");
            if (did.isEmpty() || mac.isEmpty()) {
                throw new CloudStandIn.Fail(1, "设备did或mac不能为空");
            }
            List<JsonObject> known = c.list(HUBS, o -> did.equals(str(o, "did")));
            if (!known.isEmpty() && known.get(0).get("house_id").getAsLong() != houseId) {
                throw new CloudStandIn.Fail(1, "该遥控中心已被其他家庭添加");
            }
            // A hub provisioned again is the same hub: it keeps its id and remotes.
            JsonObject hub = known.isEmpty() ? new JsonObject() : known.get(0);
            hub.addProperty("did", did);
            hub.addProperty("mac", mac);
            hub.addProperty("name", str(dto, "name").isEmpty() ? "遥控中心" : str(dto, "name"));
            hub.addProperty("product_id", str(dto, "model"));
            hub.addProperty("house_id", houseId);
            hub.addProperty("enable", true);
            return c.put(HUBS, hub);
        });
        c.route("PUT", "/YkDevice/{device_id}", r -> {
            JsonObject hub = hub(c, r, r.id("device_id"));
            JsonObject dto = r.obj();
            if (dto.has("name") && !dto.get("name").isJsonNull()) {
                if (str(dto, "name").trim().isEmpty()) {
                    throw new CloudStandIn.Fail(1, "名称不能为空");
                }
                hub.addProperty("name", str(dto, "name").trim());
            }
            if (dto.has("enable")) {
                hub.addProperty("enable", dto.get("enable").getAsBoolean());
            }
            return null;
        });
        c.route("GET", "/YkDevice/by_house", r -> {
            long houseId = HomeRoutes.house(c, r).get("id").getAsLong();
            return c.list(HUBS, where("house_id", houseId));
        });
        c.route("DELETE", "/YkDevice/{device_id}", r -> {
            JsonObject hub = hub(c, r, r.id("device_id"));
            for (JsonObject remote : c.list(REMOTES, o -> str(o, "did").equals(str(hub, "did")))) {
                c.remove(REMOTES, remote.get("id").getAsLong());
            }
            c.remove(HUBS, hub.get("id").getAsLong());
            return null;
        });
        c.route("POST", "/YkDevice/handset", r -> {
            JsonObject dto = r.obj();
            JsonObject hub = hubByDid(c, r, str(dto, "did"));
            if (str(dto, "rid").isEmpty()) {
                throw new CloudStandIn.Fail(1, "遥控器码库不能为空");
            }
            if (str(dto, "name").trim().isEmpty()) {
                throw new CloudStandIn.Fail(1, "名称不能为空");
            }
            JsonObject remote = new JsonObject();
            remote.addProperty("did", str(hub, "did"));
            remote.addProperty("mac", str(dto, "mac").isEmpty() ? str(hub, "mac") : str(dto, "mac"));
            remote.addProperty("name", str(dto, "name").trim());
            remote.addProperty("rid", str(dto, "rid"));
            remote.addProperty("type", dto.has("type") ? dto.get("type").getAsInt() : 0);
            remote.addProperty("house_id", hub.get("house_id").getAsLong());
            remote.addProperty("yk_device_id", hub.get("id").getAsLong());
            return c.put(REMOTES, remote);
        });
        c.route("PUT", "/YkDevice/handset/{device_id}", r -> {
            JsonObject remote = remote(c, r, r.id("device_id"));
            String name = r.q("name") == null ? "" : r.q("name").trim();
            if (name.isEmpty()) {
                throw new CloudStandIn.Fail(1, "名称不能为空");
            }
            remote.addProperty("name", name);
            return null;
        });
        c.route("GET", "/YkDevice/handset/by_did", r -> {
            JsonObject hub = hubByDid(c, r, r.q("did"));
            return c.list(REMOTES, o -> str(o, "did").equals(str(hub, "did")));
        });
        c.route("GET", "/YkDevice/handset/by_id", r -> {
            JsonObject remote = c.get(REMOTES, r.id("id"));
            if (remote != null) {
                member(c, r, remote.get("house_id").getAsLong());
            }
            return remote == null ? CloudStandIn.array(Collections.emptyList())
                    : CloudStandIn.array(Collections.singletonList(remote));
        });
        c.route("GET", "/YkDevice/{device_id}/detail", r -> {
            JsonObject remote = remote(c, r, r.id("device_id"));
            JsonObject detail = new JsonObject();
            detail.add("properties", Devices.props(remote, "POWER"));
            detail.add("remoteCtrlDTO", remote);
            return detail;
        });
        c.route("DELETE", "/YkDevice/handset/{device_id}", r -> {
            c.remove(REMOTES, remote(c, r, r.id("device_id")).get("id").getAsLong());
            return null;
        });
    }

    private static JsonObject hub(CloudStandIn c, CloudStandIn.Request r, long id) {
        JsonObject hub = c.require(HUBS, id);
        member(c, r, hub.get("house_id").getAsLong());
        return hub;
    }

    private static JsonObject hubByDid(CloudStandIn c, CloudStandIn.Request r, String did) {
        List<JsonObject> hubs = c.list(HUBS, o -> did != null && !did.isEmpty() && did.equals(str(o, "did")));
        if (hubs.isEmpty()) {
            throw new CloudStandIn.Fail(404, "遥控中心不存在: " + did);
        }
        member(c, r, hubs.get(0).get("house_id").getAsLong());
        return hubs.get(0);
    }

    private static JsonObject remote(CloudStandIn c, CloudStandIn.Request r, long id) {
        JsonObject remote = c.require(REMOTES, id);
        member(c, r, remote.get("house_id").getAsLong());
        return remote;
    }

    private static void member(CloudStandIn c, CloudStandIn.Request r, long houseId) {
        String mobile = str(r.account, "mobile");
        if (c.list("members", where("house_id", houseId)).stream().noneMatch(m -> str(m, "account_mobile").equals(mobile))) {
            throw new CloudStandIn.Fail(1, "不是该家庭的成员");
        }
    }
}
