/*
 * Wraps Gson and org.json to parse and serialize models, and reads single keys that fall back to
 * default values instead of throwing.
 */
package com.dorlavex.yaokansdk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    private static GsonBuilder gsonb = new GsonBuilder();


    /**
     * json解析方法
     */

    public static <T> T parseObjecta(String jsonData, Type type) {
        gsonb.excludeFieldsWithoutExposeAnnotation();//不导出实体中没有用@Expose注解的属性
        return gsonb.create().fromJson(jsonData, type);
    }



    /**
     * Returns -1 when Utility.isEmpty flags either argument, or when the key is missing or not an
     * int. A stored -1 therefore cannot be told apart from a failure.
     */
    public static int getKeyIntValue(JSONObject jsondata,String key){
        if(Utility.isEmpty(jsondata) || Utility.isEmpty(key))
            return -1;
        try
        {
            return jsondata.getInt(key);
        }
        catch (JSONException e)
        {
            return -1;
        }
    }

    /**
     * Returns "" in the same failure cases, so an empty stored string looks like a missing key.
     */
    public static String getKeyStringValue(JSONObject jsondata,String key){
        if(Utility.isEmpty(jsondata) || Utility.isEmpty(key))
            return "";
        try
        {
            return jsondata.getString(key);
        }
        catch (JSONException e)
        {
            return "";
        }
    }


    /**
     * 	模型转json
     * @param obj 数据对象
     * @param type
     * @return
     */
    public static String parseToObjecta(Object obj, Type type) {
        gsonb.excludeFieldsWithoutExposeAnnotation();//不导出实体中没有用@Expose注解的属性
        return gsonb.create().toJson(obj, type);
    }

    public static String toJson(Object obj){
        Gson gson = new Gson();
        return gson.toJson(obj);
    }



}
