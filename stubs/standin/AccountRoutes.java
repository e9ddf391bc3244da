/*
 * Cloud stand-in (see CloudStandIn): accounts — verify codes, login, the caller's account, logout and
 * the avatar upload.
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(CloudStandIn c) {
        c.openRoute("POST", "/accounts/send_verify_code", r -> {
            String mobile = r.q("mobile");
            if (mobile == null || mobile.isEmpty()) {
                throw new CloudStandIn.Fail(1, "手机号不能为空");
            }
            String code = c.newCode(mobile);
            // The verify code is printed to standard output rather than sent as an SMS, so whoever
            // tests the login reads the code from this process's console.
            System.out.println("[cloud stand-in] SMS to +" + r.q("country_code") + " " + mobile + ": verify code " + code);
            return null;
        });
        c.openRoute("POST", "/accounts/login", r -> {
            JsonObject dto = r.obj();
            String mobile = str(dto, "mobile");
            if (!c.takeCode(mobile, str(dto, "code"))) {
                throw new CloudStandIn.Fail(1, "验证码错误");
            }
            List<JsonObject> found = c.list("accounts", o -> mobile.equals(str(o, "mobile")));
            JsonObject account;
            if (found.isEmpty()) {
                account = new JsonObject();
                account.addProperty("mobile", mobile);
                account.addProperty("name", "");
                account.addProperty("sex", 0);
                account.addProperty("birthday", "");
                account.addProperty("head", "");
                account.addProperty("enable", 1);
                account.addProperty("register_time", System.currentTimeMillis());
                c.put("accounts", account);
            } else {
                account = found.get(0);
            }
            JsonObject tokens = new JsonObject();
            tokens.addProperty("access_token", c.newToken(account.get("id").getAsLong()));
            tokens.addProperty("refresh_token", c.newToken(account.get("id").getAsLong()));
            return tokens;
        });
        c.route("GET", "/accounts/me", r -> r.account);
        c.route("PUT", "/accounts", r -> {
            if (r.id("account_id") != r.account.get("id").getAsLong()) {
                throw new CloudStandIn.Fail(1, "只能修改自己的资料");
            }
            JsonObject dto = r.obj();
            for (String key : Arrays.asList("name", "sex", "birthday")) {
                if (dto.has(key) && !dto.get(key).isJsonNull()) {
                    r.account.add(key, dto.get(key));
                }
            }
            return null;
        });
        c.route("POST", "/accounts/logout", r -> {
            c.endSession(r.token);
            return null;
        });
        c.route("POST", "/file/upload_head", r -> {
            String body = new String(r.raw, StandardCharsets.ISO_8859_1);
            int name = body.indexOf("filename=\"");
            int start = body.indexOf("\r\n\r\n");
            String boundary = body.substring(0, body.indexOf("\r\n"));
            int end = body.indexOf("\r\n" + boundary, start);
            if (name < 0 || start < 0 || end < 0) {
                throw new CloudStandIn.Fail(1, "没有文件");
            }
            String original = body.substring(name + 10, body.indexOf('"', name + 10));
            String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
            String fileName = "head_" + r.account.get("id").getAsLong() + "_" + System.currentTimeMillis() + ext;
            c.putFile("/static/head/" + fileName, Arrays.copyOfRange(r.raw, start + 4, end));
            r.account.addProperty("head", fileName);
            JsonObject out = new JsonObject();
            out.addProperty("fileName", fileName);
            return out;
        });
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
