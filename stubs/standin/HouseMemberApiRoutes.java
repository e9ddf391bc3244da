/*
 * Cloud stand-in (see CloudStandIn): the members of a house (the app's HouseMemberApi) — the host
 * adds a member by the mobile of a registered account, the host removes a member, a member quits.
 * The list of a house's members is in HomeRoutes. Roles are the app's (MemberConstant): 2 host,
 * 3 member.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.List;

import static standin.AccountRoutes.str;
import static standin.CloudStandIn.where;

final class HouseMemberApiRoutes {
    static final int HOST = 2;
    static final int MEMBER = 3;

    private HouseMemberApiRoutes() {
    }

    static void register(CloudStandIn c) {
        c.route("POST", "/members/add_member", r -> {
            long houseId = HomeRoutes.house(c, r).get("id").getAsLong();
            if (role(member(c, houseId, str(r.account, "mobile"))) != HOST) {
                throw new CloudStandIn.Fail(1, "只有户主可以添加成员");
            }
            String mobile = r.q("member_mobile") == null ? "" : r.q("member_mobile").trim();
            if (c.list("accounts", o -> mobile.equals(str(o, "mobile"))).isEmpty()) {
                throw new CloudStandIn.Fail(1, "该手机号尚未注册");
            }
            if (member(c, houseId, mobile) != null) {
                throw new CloudStandIn.Fail(1, "已经是该家庭的成员");
            }
            JsonObject m = new JsonObject();
            m.addProperty("house_id", houseId);
            m.addProperty("account_mobile", mobile);
            m.addProperty("role_id", MEMBER);
            c.put("members", m);
            return null;
        });
        c.route("DELETE", "/members/remove_member", r -> {
            long houseId = HomeRoutes.house(c, r).get("id").getAsLong();
            JsonObject account = c.require("accounts", r.id("account_id"));
            JsonObject target = member(c, houseId, str(account, "mobile"));
            if (target == null) {
                throw new CloudStandIn.Fail(1, "不是该家庭的成员");
            }
            boolean self = account.get("id").getAsLong() == r.account.get("id").getAsLong();
            boolean host = role(member(c, houseId, str(r.account, "mobile"))) == HOST;
            if (!self && !host) {
                throw new CloudStandIn.Fail(1, "只有户主可以删除成员");
            }
            if (self && host && c.list("members", where("house_id", houseId)).size() > 1) {
                throw new CloudStandIn.Fail(1, "户主不能退出家庭，请先转让");
            }
            c.remove("members", target.get("id").getAsLong());
            return null;
        });
    }

    /** The member record of a mobile in a house, or null. */
    static JsonObject member(CloudStandIn c, long houseId, String mobile) {
        List<JsonObject> found = c.list("members", where("house_id", houseId).and(o -> mobile.equals(str(o, "account_mobile"))));
        return found.isEmpty() ? null : found.get(0);
    }

    static int role(JsonObject member) {
        return member != null && member.has("role_id") ? member.get("role_id").getAsInt() : 0;
    }
}
