/*
 * Cloud stand-in (see CloudStandIn): the AirSwitchApi endpoints (network/api/AirSwitchApi) of the room's
 * air-switch screen. Data: the air switches in table "airswitches" as AirSwitchBase {id, name, serial,
 * product_id, gateway_id, room_id} (the Devices shape), their channels in table "airswitch_channels" as
 * {id, name, num, switch_id} with POWER ("1" on, "0" off) in "properties". A power control sets the
 * channel's POWER; the list and detail reads answer with the stored switches and channels.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.CloudStandIn.where;

final class AirSwitchApiRoutes {
    private static final String[] BASE = {"id", "name", "serial", "product_id", "gateway_id", "room_id"};
    private static final String[] CHANNEL = {"id", "name", "num", "switch_id"};

    private AirSwitchApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- the room's air switches with their channels (AirSwitchActivity) ----
        c.route("GET", "/airswitches/list", r -> {
            JsonObject room = c.require("rooms", r.id("roomid"));
            ConfigRoutes.member(c, r, HomeRoutes.houseOfRoom(c, room));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : Devices.inRoom(c, "airswitches", room.get("id").getAsLong())) {
                out.add(detail(c, s));
            }
            return out;
        });
        c.route("GET", "/airswitches/{airswitchesid}/detail",
                r -> detail(c, ConfigRoutes.mine(c, r, "airswitches", r.id("airswitchesid"))));
        // ---- a channel on/off ----
        c.route("PUT", "/airswitches/{airswitchesid}/power", r -> {
            JsonObject sw = ConfigRoutes.mine(c, r, "airswitches", r.id("airswitchesid"));
            long num = r.id("num");
            List<JsonObject> found = c.list("airswitch_channels",
                    where("switch_id", sw.get("id").getAsLong()).and(where("num", num)));
            if (found.isEmpty()) {
                throw new CloudStandIn.Fail(1, "通道不存在: " + num);
            }
            String value = RoomApiRoutes.value(r, 0, 1);
            RoomApiRoutes.online(sw);
            Devices.set(found.get(0), "POWER", value);
            return null;
        });
    }

    /** AirSwitchDetail {airSwitch, airSwitchChannelDetailList: [{airSwitchChannel}]}. */
    private static JsonObject detail(CloudStandIn c, JsonObject sw) {
        JsonObject out = new JsonObject();
        out.add("airSwitch", Devices.pick(sw, BASE));
        JsonArray channels = new JsonArray();
        for (JsonObject ch : c.list("airswitch_channels", where("switch_id", sw.get("id").getAsLong()))) {
            JsonObject d = new JsonObject();
            d.add("airSwitchChannel", Devices.pick(ch, CHANNEL));
            channels.add(d);
        }
        out.add("airSwitchChannelDetailList", channels);
        return out;
    }
}
