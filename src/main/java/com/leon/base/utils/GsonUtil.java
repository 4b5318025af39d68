/*
 * Converts between objects and JSON text with one shared Gson instance, serialising any object and
 * turning a JSON array string into a list by converting each element to the given class.
 */
package com.leon.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson工具类
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String objectToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> List<T> stringToListObject(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Parses the whole text first; text that is not a JSON array fails here before any element
        // is converted.
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(e, cls));
        }
        return list;
    }
}
