/*
 * Cloud stand-in (see CloudStandIn): houses, members, floors, rooms and their covers, gateways (the
 * scenes are in SceneApiRoutes).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(CloudStandIn c) {
        page(c, "protocol", "用户协议");
        page(c, "privacy", "隐私政策");
        page(c, "help", "帮助", "<ul>"
                + "<li><a href=\"#\" onclick=\"android.getClient('device_offline')\">设备离线怎么办</a></li>"
                + "<li><a href=\"#\" onclick=\"android.getClient('automator')\">自动化不执行</a></li>"
                + "<li><a href=\"#\" onclick=\"android.getClient('timeout')\">控制响应超时</a></li>"
                + "<li><a href=\"#\" onclick=\"android.getClient('connect')\">设备连接失败</a></li>"
                + "</ul>");

        c.route("GET", "/houses/my_house_list", r -> {
            List<JsonObject> houses = new ArrayList<>();
            for (JsonObject m : c.list("members", o -> str(o, "account_mobile").equals(str(r.account, "mobile")))) {
                houses.add(c.require("houses", m.get("house_id").getAsLong()));
            }
            return houses;
        });
        c.route("GET", "/houses/{house_id}", r -> house(c, r));
        c.route("GET", "/members/by_house", r -> {
            JsonObject house = house(c, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : c.list("members", where("house_id", house.get("id").getAsLong()))) {
                out.add(member(c, house, m));
            }
            return out;
        });
        c.route("GET", "/floors/by_house", r -> {
            List<JsonObject> floors = c.list("floors", where("house_id", house(c, r).get("id").getAsLong()));
            floors.sort(Comparator.comparingInt(o -> o.has("num") ? o.get("num").getAsInt() : 0));
            return floors;
        });
        c.route("GET", "/floors/{floor_id}", r -> c.require("floors", r.id("floor_id")));
        c.route("GET", "/rooms/by_floor", r -> c.list("rooms", where("floor_id", r.id("floor_id"))));
        c.route("GET", "/rooms/by_floor/detail", r -> {
            List<JsonObject> covers = new ArrayList<>();
            for (JsonObject room : c.list("rooms", where("floor_id", r.id("floor_id")))) {
                JsonObject cover = new JsonObject();
                cover.add("room", room);
                for (String key : new String[]{"temperature", "humidity", "conditioning", "floorHeating"}) {
                    cover.addProperty(key, str(room, key));
                }
                cover.addProperty("lighting", String.valueOf(room.has("status") ? room.get("status").getAsInt() : 0));
                covers.add(cover);
            }
            return covers;
        });
        c.route("POST", "/rooms/{room_id}/active", r -> {
            JsonObject room = c.require("rooms", r.id("room_id"));
            int status = Integer.parseInt(r.q("status"));
            room.addProperty("status", status);
            JsonObject device = new JsonObject();
            device.addProperty("roomId", room.get("id").getAsLong());
            device.addProperty("status", status);
            JsonObject data = new JsonObject();
            data.add("device", device);
            data.add("deviceProperty", new JsonObject());
            c.publish(houseOfRoom(c, room), "update_room_status", data);
            return null;
        });
        c.route("GET", "/gateways/by_house", r -> c.list("gateways", where("house_id", house(c, r).get("id").getAsLong())));
        c.route("GET", "/houses/{house_id}/gateway", r -> {
            JsonArray details = new JsonArray();
            for (JsonObject g : c.list("gateways", where("house_id", house(c, r).get("id").getAsLong()))) {
                if (!"1".equals(str(g, "online"))) {
                    JsonObject d = new JsonObject();
                    d.add("gateway", g);
                    JsonObject props = new JsonObject();
                    props.addProperty("ONLINE", str(g, "online"));
                    d.add("properties", props);
                    details.add(d);
                }
            }
            JsonObject out = new JsonObject();
            out.add("smartGatewayDetails", details);
            return out;
        });
    }

    /** The house of the request (path or query house_id), which the caller must be a member of. */
    static JsonObject house(CloudStandIn c, CloudStandIn.Request r) {
        return house(c, r, r.id("house_id"));
    }

    /** The house of that id, which the caller must be a member of. */
    static JsonObject house(CloudStandIn c, CloudStandIn.Request r, long houseId) {
        JsonObject house = c.require("houses", houseId);
        String mobile = str(r.account, "mobile");
        if (c.list("members", where("house_id", house.get("id").getAsLong())).stream()
                .noneMatch(m -> str(m, "account_mobile").equals(mobile))) {
            throw new CloudStandIn.Fail(1, "不是该家庭的成员");
        }
        return house;
    }

    static long houseOfRoom(CloudStandIn c, JsonObject room) {
        return c.require("floors", room.get("floor_id").getAsLong()).get("house_id").getAsLong();
    }

    private static JsonObject member(CloudStandIn c, JsonObject house, JsonObject m) {
        JsonObject out = new JsonObject();
        String mobile = str(m, "account_mobile");
        List<JsonObject> accounts = c.list("accounts", o -> mobile.equals(str(o, "mobile")));
        JsonObject account = accounts.isEmpty() ? new JsonObject() : accounts.get(0);
        out.addProperty("account_id", account.has("id") ? account.get("id").getAsLong() : 0);
        out.addProperty("account_mobile", mobile);
        out.addProperty("account_name", str(account, "name"));
        out.addProperty("account_head", str(account, "head"));
        out.addProperty("enable", 1);
        out.addProperty("house_id", house.get("id").getAsLong());
        out.addProperty("house_name", str(house, "name"));
        out.addProperty("house_address", str(house, "address"));
        // The app's roles (MemberConstant): 2 host, 3 member.
        int role = m.has("role_id") ? m.get("role_id").getAsInt() : HouseMemberApiRoutes.MEMBER;
        out.addProperty("role_id", role);
        out.addProperty("role_name", role == HouseMemberApiRoutes.HOST ? "host" : "member");
        out.addProperty("role_chs_name", role == HouseMemberApiRoutes.HOST ? "户主" : "成员");
        return out;
    }

    private static void page(CloudStandIn c, String name, String title) {
        page(c, name, title, "");
    }

    /** A page with a body under its title; the help page's questions call the app's JS bridge (android.getClient). */
    private static void page(CloudStandIn c, String name, String title, String body) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
        c.putFile("/static/" + name + ".html", html.getBytes(StandardCharsets.UTF_8));
    }
}
