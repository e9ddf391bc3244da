/*
 * What the IR SDK's cloud stand-in and the IR-hub stand-in share: device types, brands, remote code
 * sets (each with its type, brand, match group and model) and their keys, areas and operators, and the
 * hub, loaded from stubs/standin/yk-data.json; plus the remotes learned at run time. The IR code of a
 * key is stored nowhere: it is derived from the remote's id and the key name (codeOf), so the cloud and
 * the hub agree on it without exchanging it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.dorlavex.yk.YKTools;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class YkData {
    /** Type of the air conditioner, whose keys are "on", "off" and state strings such as r_s2_26_u1_l0_p0. */
    public static final int TYPE_AIR = 7;
    /** An air-conditioner state: mode_speed_temp_vertical_horizontal_p0, each part possibly empty or "*". */
    private static final Pattern AIR_STATE = Pattern.compile(
            "(\\*|[arhdw]?)_(\\*|(s[0-3])?)_(\\*|(1[6-9]|2[0-9]|30)?)_(\\*|(u[01])?)_(\\*|(l[01])?)_(\\*|p0)");

    private final JsonObject root;
    /** Learned remotes by rid: {rid, tid, bid, mac, model, base, keys: {key: src}}. */
    private final Map<String, JsonObject> learned = new ConcurrentHashMap<>();
    private final AtomicInteger nextLearned = new AtomicInteger(900001);

    public YkData(JsonObject root) {
        this.root = root;
    }

    public static YkData load(Path file) throws IOException {
        return new YkData(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                .getAsJsonObject());
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = root.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    public List<JsonObject> types() {
        return list("types");
    }

    public JsonObject type(int tid) {
        for (JsonObject t : types()) {
            if (t.get("tid").getAsInt() == tid) {
                return t;
            }
        }
        return null;
    }

    public JsonObject brand(int bid) {
        for (JsonObject b : list("brands")) {
            if (b.get("bid").getAsInt() == bid) {
                return b;
            }
        }
        return null;
    }

    /** Brands that have a remote of type tid, in the data file's order. */
    public List<JsonObject> brandsOf(int tid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list("brands")) {
            if (!remotes(tid, b.get("bid").getAsInt()).isEmpty()) {
                out.add(b);
            }
        }
        return out;
    }

    /** The code sets of a type and brand, in the data file's order (their match order). */
    public List<JsonObject> remotes(int tid, int bid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list("remotes")) {
            if (r.get("tid").getAsInt() == tid && r.get("bid").getAsInt() == bid) {
                out.add(r);
            }
        }
        return out;
    }

    /** A code set of the data file, or null. */
    public JsonObject remote(String rid) {
        for (JsonObject r : list("remotes")) {
            if (r.get("rid").getAsString().equals(rid)) {
                return r;
            }
        }
        return null;
    }

    /** The keys of a type, in panel order. */
    public List<String> keys(int tid) {
        List<String> out = new ArrayList<>();
        JsonObject keys = root.getAsJsonObject("keys");
        if (keys != null && keys.has(String.valueOf(tid))) {
            for (JsonElement k : keys.getAsJsonArray(String.valueOf(tid))) {
                out.add(k.getAsString());
            }
        }
        return out;
    }

    public String keyName(String key) {
        JsonObject names = root.getAsJsonObject("keyNames");
        return names != null && names.has(key) ? names.get(key).getAsString() : key;
    }

    public List<JsonObject> areas(int parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list("areas")) {
            if (a.get("parent").getAsInt() == parent) {
                out.add(a);
            }
        }
        return out;
    }

    public List<JsonObject> operators(String areaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list("operators")) {
            if (o.get("areaId").getAsString().equals(areaId)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The hub of the data file: did, mac, name, type, version, ssid (empty: not yet provisioned). */
    public JsonObject hub() {
        return root.getAsJsonObject("hub");
    }

    // ---- learned remotes ---------------------------------------------------------------------

    /** Stores a new learned remote (based on the code set base, may be empty) and returns its rid. */
    public String addLearned(int tid, int bid, String mac, String model, String base, JsonObject keys) {
        String rid = String.valueOf(nextLearned.getAndIncrement());
        JsonObject r = new JsonObject();
        r.addProperty("rid", rid);
        r.addProperty("tid", tid);
        r.addProperty("bid", bid);
        r.addProperty("mac", mac);
        r.addProperty("model", model);
        r.addProperty("base", base == null ? "" : base);
        r.add("keys", new JsonObject());
        learned.put(rid, r);
        mergeLearned(rid, keys);
        return rid;
    }

    /** Adds or replaces learned keys ({key: src}) of a learned remote; false when there is no such remote. */
    public boolean mergeLearned(String rid, JsonObject keys) {
        JsonObject r = learned.get(rid);
        if (r == null) {
            return false;
        }
        synchronized (r) {
            for (Map.Entry<String, JsonElement> e : keys.entrySet()) {
                r.getAsJsonObject("keys").add(e.getKey(), e.getValue());
            }
        }
        return true;
    }

    public JsonObject learned(String rid) {
        return learned.get(rid);
    }

    // ---- codes -------------------------------------------------------------------------------

    /** True when key is a key of a remote of type tid. */
    public boolean isKey(int tid, String key) {
        if (key == null) {
            return false;
        }
        if (tid == TYPE_AIR && AIR_STATE.matcher(key).matches()) {
            return true;
        }
        return keys(tid).contains(key);
    }

    /**
     * The IR code (hex) that the hub sends for key of remote rid, or null when rid has no such key. A
     * learned key gives the code learned (its src is YKTools-encoded in mode 6, as the SDK uploads it);
     * any other key of a learned remote falls back to the code set it was learned on.
     */
    public String codeOf(String rid, String key) {
        if (rid == null || key == null) {
            return null;
        }
        JsonObject l = learned.get(rid);
        if (l != null) {
            JsonObject keys = l.getAsJsonObject("keys");
            JsonElement k = keys.get(key);
            if (k != null && k.isJsonObject() && k.getAsJsonObject().has("src")) {
                String code = new YKTools().decode(6, k.getAsJsonObject().get("src").getAsString()).trim();
                return code.isEmpty() ? null : code;
            }
            String base = l.get("base").getAsString();
            return base.isEmpty() || base.equals(rid) ? null : codeOf(base, key);
        }
        JsonObject r = remote(rid);
        if (r == null || !isKey(r.get("tid").getAsInt(), key)) {
            return null;
        }
        return derive(rid + "/" + key);
    }

    /** A 22-byte hex code from a text: "26" (a header byte) and 21 bytes of its SHA-256. */
    public static String derive(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("26");
            for (int i = 0; i < 21; i++) {
                sb.append(String.format("%02X", d[i] & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
