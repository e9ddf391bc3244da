package com.sahooz.library;

import android.content.Context;
import android.text.TextUtils;

import com.mimevo.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the sahooz country picker's {@code com.sahooz.library.Country}: one country or
 * region with its dialling code ({@link #code}) and flag drawable ({@link #flag}). The list comes
 * from res/raw/countries.json and is cached until {@link #destroy()}; {@link PickActivity}
 * returns the chosen one as {@link #toJson()} text, read back with {@link #fromJson(String)}.
 */
public class Country {

    private static List<Country> countries;

    /** Dialling code, e.g. 86. */
    public int code;
    /** Drawable id of the flag. */
    public int flag;
    /** Local name, e.g. 中国. */
    public String name;
    /** English name. */
    public String en;
    /** ISO 3166 code, e.g. CN. */
    public String locale;

    public Country(int code, String name, String en, String locale, int flag) {
        this.code = code;
        this.name = name;
        this.en = en;
        this.locale = locale;
        this.flag = flag;
    }

    /** The countries and regions of the bundled list, loaded once. */
    public static synchronized List<Country> getAll(Context context) {
        if (countries != null) {
            return countries;
        }
        List<Country> list = new ArrayList<>();
        try (InputStream in = context.getResources().openRawResource(R.raw.countries)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new Country(o.getInt("code"), o.optString("name"), o.optString("en"),
                        o.optString("locale"), R.drawable.ic_flag));
            }
        } catch (IOException | JSONException e) {
            // leaves whatever was read
        }
        countries = list;
        return countries;
    }

    /** Drops the cached list. */
    public static synchronized void destroy() {
        countries = null;
    }

    /** Whether the name, English name, ISO code or dialling code contains the text. */
    public boolean matches(String text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        String q = text.trim().toLowerCase(Locale.ROOT);
        if (q.startsWith("+")) {
            q = q.substring(1);
        }
        return (name != null && name.toLowerCase(Locale.ROOT).contains(q))
                || (en != null && en.toLowerCase(Locale.ROOT).contains(q))
                || (locale != null && locale.toLowerCase(Locale.ROOT).contains(q))
                || String.valueOf(code).contains(q);
    }

    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("name", name);
            o.put("en", en);
            o.put("locale", locale);
            o.put("flag", flag);
        } catch (JSONException e) {
            // keys and values are always valid
        }
        return o.toString();
    }

    /** The country in this JSON text, or null when it is empty or not a country. */
    public static Country fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            return new Country(o.optInt("code"), o.optString("name"), o.optString("en"),
                    o.optString("locale"), o.optInt("flag"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name + " +" + code;
    }
}
