/*
 * Cloud stand-in (see CloudStandIn): the message centre (the app's MessageApi) — the caller's
 * notifications, newest first, a page of the given size at a time (pages counted from 0); a house's
 * notice switch (the house's stored notice_enable, on where it has none).
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static standin.CloudStandIn.where;

final class MessageApiRoutes {
    private MessageApiRoutes() {
    }

    static void register(CloudStandIn c) {
        c.route("GET", "/notifications/my", r -> {
            int size = r.q("size") == null ? 0 : Integer.parseInt(r.q("size"));
            int page = r.q("page") == null ? 0 : Integer.parseInt(r.q("page"));
            if (size <= 0 || page < 0) {
                throw new CloudStandIn.Fail(1, "分页参数错误");
            }
            List<JsonObject> mine = c.list("notifications", where("account_id", r.account.get("id").getAsLong()));
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("create_time").getAsLong()).reversed());
            int from = Math.min(mine.size(), page * size);
            return mine.subList(from, Math.min(mine.size(), from + size));
        });
        c.route("GET", "/notifications/notice_enable", r -> {
            JsonObject house = HomeRoutes.house(c, r, r.id("houseId"));
            JsonObject out = new JsonObject();
            out.addProperty("notice_enable", house.has("notice_enable") ? house.get("notice_enable").getAsInt() : 1);
            return out;
        });
    }
}
