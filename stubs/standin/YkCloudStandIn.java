/*
 * Stand-in for the IR SDK's cloud (com.dorlavex.yaokansdk, YkanIRInterfaceImpl over HttpUtil): an HTTP
 * server on this machine answering GET/POST <prefix>/api/v1/<call>, parameters in the query string or
 * as a form body, header "appId" on every call, in the SDK's envelope {"errorCode":0,"message":"",
 * "data":{...}} (non-zero errorCode with a message on failure). The answers are computed from the
 * request and YkData (types, brands, code sets, keys, areas, operators); "init" points the SDK at the
 * MQTT broker; learned keys that the SDK uploads are stored and served back as remotes.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class YkCloudStandIn {
    private static final String PREFIX = "/api/v1/";

    /** A failed call: answered with this errorCode and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final YkData data;
    private final String mqttHost;
    private final int mqttPort;
    /** App ids that called init, with the time of their last init. */
    private final Map<String, Long> apps = new ConcurrentHashMap<>();

    public YkCloudStandIn(String host, int port, String mqttHost, int mqttPort, YkData data) throws IOException {
        this.data = data;
        this.mqttHost = mqttHost;
        this.mqttPort = mqttPort;
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** App ids that have called init. */
    public Set<String> apps() {
        return apps.keySet();
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject env = new JsonObject();
        try {
            String path = ex.getRequestURI().getRawPath();
            if (!path.startsWith(PREFIX)) {
                throw new Fail(404, "no such call: " + path);
            }
            Map<String, String> p = new HashMap<>();
            CloudStandIn.parseQuery(ex.getRequestURI().getRawQuery(), p);
            CloudStandIn.parseQuery(new String(CloudStandIn.readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            String call = path.substring(PREFIX.length());
            String appId = "init".equals(call) ? p.get("appId") : ex.getRequestHeaders().getFirst("appId");
            if (appId == null || appId.trim().isEmpty()) {
                throw new Fail(10001, "appId为空");
            }
            Object out;
            synchronized (this) {
                out = handle(ex.getRequestMethod(), call, appId, p);
            }
            env.addProperty("errorCode", 0);
            env.addProperty("message", "");
            env.add("data", out == null ? JsonNull.INSTANCE : gson.toJsonTree(out));
        } catch (Fail f) {
            env.addProperty("errorCode", f.code);
            env.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            env.addProperty("errorCode", 500);
            env.addProperty("message", "服务器错误: " + e);
        }
        byte[] body = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Object handle(String method, String call, String appId, Map<String, String> p) {
        boolean post = "POST".equals(method);
        switch (call) {
            case "init":
                return init(appId);
            case "types":
                return result(data.types());
            case "brands":
                return brands(num(p, "tid"));
            case "match1":
                return match1(num(p, "tid"), num(p, "bid"));
            case "match2":
                return match2(num(p, "tid"), num(p, "bid"), num(p, "gid"));
            case "remotes":
                return remotes(num(p, "tid"), num(p, "bid"));
            case "remoteCmds":
                return remoteCmds(str(p, "rid"), p.containsKey("tid") ? num(p, "tid") : 0);
            case "rfMatch":
                return rfMatch(num(p, "tid"), num(p, "bid"), p.get("mac"));
            case "areas":
                return result(data.areas(num(p, "areaId")));
            case "operators":
                return result(data.operators(str(p, "areaId")));
            case "uploadLearnRemote":
                requirePost(post, call);
                return uploadLearn(p);
            case "editLearnRemote":
                requirePost(post, call);
                return editLearn(p);
            default:
                throw new Fail(404, "no such call: " + call);
        }
    }

    // ---- calls -------------------------------------------------------------------------------

    private Object init(String appId) {
        long now = System.currentTimeMillis();
        apps.put(appId, now);
        JsonObject d = new JsonObject();
        d.addProperty("host", mqttHost);
        d.addProperty("port", mqttPort);
        d.addProperty("timeStamp", (int) (now / 1000));
        return d;
    }

    private Object brands(int tid) {
        requireType(tid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : data.brandsOf(tid)) {
            JsonObject o = new JsonObject();
            o.addProperty("bid", b.get("bid").getAsInt());
            o.addProperty("name", b.get("name").getAsString());
            out.add(o);
        }
        return result(out);
    }

    /** First step of matching: one code set per match group of the brand, with the key to try. */
    private Object match1(int tid, int bid) {
        List<JsonObject> sets = matchable(tid, bid);
        Map<Integer, JsonObject> firstOfGroup = new TreeMap<>();
        for (JsonObject r : sets) {
            firstOfGroup.putIfAbsent(r.get("gid").getAsInt(), r);
        }
        List<JsonObject> out = new ArrayList<>();
        int order = 1;
        for (JsonObject r : firstOfGroup.values()) {
            out.add(matching(r, order++));
        }
        return result(out);
    }

    /** Second step: every code set of one match group. */
    private Object match2(int tid, int bid, int gid) {
        List<JsonObject> out = new ArrayList<>();
        int order = 1;
        for (JsonObject r : matchable(tid, bid)) {
            if (r.get("gid").getAsInt() == gid) {
                out.add(matching(r, order++));
            }
        }
        if (out.isEmpty()) {
            throw new Fail(10004, "没有该分组的遥控器: " + gid);
        }
        return result(out);
    }

    private List<JsonObject> matchable(int tid, int bid) {
        requireType(tid);
        if (data.brand(bid) == null) {
            throw new Fail(10003, "品牌不存在: " + bid);
        }
        List<JsonObject> sets = data.remotes(tid, bid);
        if (sets.isEmpty()) {
            throw new Fail(10004, "该品牌没有此类遥控器");
        }
        return sets;
    }

    private JsonObject matching(JsonObject r, int order) {
        int tid = r.get("tid").getAsInt();
        List<String> keys = data.keys(tid);
        JsonObject m = new JsonObject();
        m.addProperty("bid", r.get("bid").getAsInt());
        m.addProperty("cmd", keys.isEmpty() ? "" : keys.get(0));
        m.addProperty("gid", r.get("gid").getAsInt());
        m.addProperty("orderNo", order);
        m.addProperty("rid", r.get("rid").getAsString());
        return m;
    }

    private Object remotes(int tid, int bid) {
        List<JsonObject> out = new ArrayList<>();
        int order = 1;
        for (JsonObject r : matchable(tid, bid)) {
            JsonObject brand = data.brand(bid);
            JsonObject m = new JsonObject();
            m.addProperty("be_rc_type", tid);
            m.addProperty("be_rmodel", r.get("model").getAsString());
            m.addProperty("bid", bid);
            m.addProperty("codeset", r.get("gid").getAsInt());
            m.addProperty("en", brand.get("en").getAsString());
            m.addProperty("encode", 1);
            m.addProperty("order_no", order++);
            m.addProperty("rc_id", r.get("rid").getAsString());
            m.addProperty("rdesc", brand.get("name").getAsString() + data.type(tid).get("name").getAsString());
            m.addProperty("rmodel", r.get("model").getAsString());
            m.addProperty("zh", brand.get("name").getAsString());
            out.add(m);
        }
        return result(out);
    }

    /** A remote with its commands (RemoteCtrl): a code set of the data file or a learned remote. */
    private Object remoteCmds(String rid, int tid) {
        JsonObject l = data.learned(rid);
        JsonObject r = l != null ? l : data.remote(rid);
        if (r == null) {
            throw new Fail(10005, "遥控器不存在: " + rid);
        }
        int type = r.get("tid").getAsInt();
        if (tid != 0 && tid != type) {
            throw new Fail(10006, "遥控器 " + rid + " 不是类型 " + tid);
        }
        return remoteCtrl(rid, r, l != null);
    }

    private JsonObject remoteCtrl(String rid, JsonObject r, boolean learned) {
        int tid = r.get("tid").getAsInt();
        int bid = r.get("bid").getAsInt();
        JsonObject brand = data.brand(bid);
        JsonObject type = data.type(tid);
        JsonObject c = new JsonObject();
        c.addProperty("rid", rid);
        c.addProperty("name", (brand == null ? "" : brand.get("name").getAsString())
                + (type == null ? "" : type.get("name").getAsString()));
        c.addProperty("be_rc_type", tid);
        c.addProperty("be_rmodel", r.get("model").getAsString());
        c.addProperty("rmodel", r.get("model").getAsString());
        c.addProperty("bid", bid);
        c.addProperty("rf", type != null && type.get("rf").getAsInt() == 1 ? "1" : "0");
        c.addProperty("study_id", learned ? "1" : "0");
        if (r.has("mac")) {
            c.addProperty("mac", r.get("mac").getAsString());
        }
        if (tid == YkData.TYPE_AIR) {
            c.add("rc_command", airCommand(rid));
        } else {
            c.add("rc_command", commands(rid, tid, learned ? r : null));
        }
        return c;
    }

    /** {key: {name, value, stand_key, order_no, src}} with each key's code. */
    private JsonObject commands(String rid, int tid, JsonObject learned) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        List<String> keys = new ArrayList<>();
        if (learned == null || !learned.get("base").getAsString().isEmpty()) {
            keys.addAll(data.keys(tid));
        }
        if (learned != null) {
            for (String k : learned.getAsJsonObject("keys").keySet()) {
                if (!keys.contains(k)) {
                    keys.add(k);
                }
            }
        }
        int order = 1;
        for (String k : keys) {
            String code = data.codeOf(rid, k);
            if (code == null) {
                continue;
            }
            JsonObject cmd = new JsonObject();
            cmd.addProperty("name", data.keyName(k));
            cmd.addProperty("value", k);
            cmd.addProperty("stand_key", data.keys(tid).contains(k) ? 1 : 0);
            cmd.addProperty("order_no", order++);
            cmd.addProperty("src", code);
            out.put(k, cmd);
        }
        return gson.toJsonTree(out).getAsJsonObject();
    }

    /**
     * The air conditioner's model (AirCmd) of code set rid (a learned remote: of the code set it was
     * learned on), from its "air" entry in the data file: the modes it has, each with its speeds, its
     * temperatures (where the entry gives a range for the mode) and the swings, and the commands it takes.
     */
    private JsonObject airCommand(String rid) {
        JsonObject l = data.learned(rid);
        JsonObject r = data.remote(l != null ? l.get("base").getAsString() : rid);
        JsonObject model = r != null && r.has("air") ? r.getAsJsonObject("air") : new JsonObject();
        JsonObject attributes = new JsonObject();
        JsonArray modes = model.has("modes") ? model.getAsJsonArray("modes") : new JsonArray();
        for (JsonElement mode : modes) {
            JsonObject m = new JsonObject();
            JsonArray speed = new JsonArray();
            for (int s = 0; s <= model.get("speeds").getAsInt(); s++) {
                speed.add(s);
            }
            JsonArray temperature = new JsonArray();
            JsonArray range = model.getAsJsonObject("temperature").getAsJsonArray(mode.getAsString());
            if (range != null) {
                for (int t = range.get(0).getAsInt(); t <= range.get(1).getAsInt(); t++) {
                    temperature.add(t);
                }
            }
            m.add("speed", speed);
            m.add("temperature", temperature);
            m.add("swing", model.get("swing").deepCopy());
            attributes.add(mode.getAsString(), m);
        }
        attributes.addProperty("horizontalIndependent", 1);
        attributes.addProperty("verticalIndependent", 1);
        JsonObject air = new JsonObject();
        air.add("attributes", attributes);
        air.add("mode", model.has("commands") ? model.get("commands").deepCopy() : new JsonArray());
        return air;
    }

    /** RF matching: the first RF code set of the type and brand, as a remote. */
    private Object rfMatch(int tid, int bid, String mac) {
        JsonObject type = requireType(tid);
        if (type.get("rf").getAsInt() != 1) {
            throw new Fail(10007, "类型 " + tid + " 不是射频");
        }
        JsonObject r = matchable(tid, bid).get(0);
        JsonObject c = remoteCtrl(r.get("rid").getAsString(), r, false);
        if (mac != null) {
            c.addProperty("mac", mac);
        }
        return c;
    }

    /** A new learned remote (study id "0"): keys from rc_command, stored; answers its id. */
    private Object uploadLearn(Map<String, String> p) {
        JsonObject keys = learnedKeys(p);
        String base = p.getOrDefault("rid", "");
        String id = data.addLearned(num(p, "tid"), num(p, "bid"), p.getOrDefault("mac", ""),
                p.getOrDefault("model", ""), "null".equals(base) ? "" : base, keys);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        return d;
    }

    /** More keys of a learned remote. */
    private Object editLearn(Map<String, String> p) {
        String rid = str(p, "rid");
        if (!data.mergeLearned(rid, learnedKeys(p))) {
            throw new Fail(10005, "学习遥控器不存在: " + rid);
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", rid);
        return d;
    }

    /** rc_command: Base64 of {"<key>":{"key","encode","src"}}. */
    private JsonObject learnedKeys(Map<String, String> p) {
        String raw = str(p, "rc_command");
        try {
            JsonElement e = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(raw), StandardCharsets.UTF_8));
            if (!e.isJsonObject()) {
                throw new Fail(10008, "rc_command 不是对象");
            }
            return e.getAsJsonObject();
        } catch (IllegalArgumentException | com.google.gson.JsonParseException e) {
            throw new Fail(10008, "rc_command 无法解析: " + e.getMessage());
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    private JsonObject requireType(int tid) {
        JsonObject type = data.type(tid);
        if (type == null) {
            throw new Fail(10002, "类型不存在: " + tid);
        }
        return type;
    }

    private static void requirePost(boolean post, String call) {
        if (!post) {
            throw new Fail(405, call + " 需要 POST");
        }
    }

    private static JsonObject result(List<JsonObject> items) {
        JsonObject r = new JsonObject();
        r.add("result", YkData.array(items));
        r.addProperty("total", items.size());
        return r;
    }

    private static String str(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) {
            throw new Fail(10009, "缺少参数 " + name);
        }
        return v;
    }

    private static int num(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(str(p, name).trim());
        } catch (NumberFormatException e) {
            throw new Fail(10009, "参数 " + name + " 不是数字");
        }
    }
}
