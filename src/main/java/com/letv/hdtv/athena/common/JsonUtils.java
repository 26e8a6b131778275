/*
 * One shared Gson instance, which is thread-safe, converts objects to JSON text and back.
 */
package com.letv.hdtv.athena.common;

import com.google.gson.Gson;

public abstract class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String writeObject(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T readObject(Class<T> type, String json) {
        return GSON.fromJson(json, type);
    }
}
