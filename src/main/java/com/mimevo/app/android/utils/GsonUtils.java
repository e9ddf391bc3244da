/*
 * Converts JSON text into objects with Gson and swallows every parse or mapping failure. The
 * static gson field is set only in the private constructor, which runs when getInstance() first
 * loads InnerClass. So fromJsonT needs getInstance() to have been called first; otherwise the
 * NullPointerException is caught and null is returned.
 */
package com.mimevo.app.android.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private static Gson gson;

    /**
     * Maps each array element with its own new Gson; on failure it returns the elements converted
     * so far, and non-array input gives an empty list.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> mList = new ArrayList<>();
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                mList.add(new Gson().fromJson(elem, cls));
            }
        } catch (Exception e) {
        }
        return mList;
    }


    public static <T> T fromJsonT(String json, Class<T> cls) {
        T t = null;
        try {
            JsonElement element = new JsonParser().parse(json);
            t = gson.fromJson(element, cls);
        } catch (Exception e) {

        }
        return t;
    }

    /**
     * 获取类的类型
     *
     * @param cls 被返回类型的泛型
     * @return
     */
    public <T> Type getType(Class<T> cls) {
        return TypeToken.getParameterized(List.class, cls).getType();
    }


    private GsonUtils() {
        gson = new Gson();
    }

    public static GsonUtils getInstance() {
        return InnerClass.getInstance2();
    }


    public static class InnerClass {

        private static final GsonUtils INSTANCE = new GsonUtils();


        private InnerClass() {
        }

        public static GsonUtils getInstance2() {
            return INSTANCE;
        }
    }

}
