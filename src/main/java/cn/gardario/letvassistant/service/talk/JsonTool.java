/*
 * Null-tolerant helpers over org.json: each reader accepts a null object and returns a default
 * instead of throwing. Chained calls on a missing or malformed message therefore end in null or ""
 * rather than an exception.
 */
package cn.gardario.letvassistant.service.talk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the assistant's protocol JSON; a missing object or key gives the default (null for
 * objects, "" for values unless one is given).
 */
public class JsonTool {
    public static JSONObject parseToJSONObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getJsonValue(JSONObject obj, String key) {
        return getJsonValue(obj, key, "");
    }

    public static String getJsonValue(JSONObject obj, String key, String defaultValue) {
        // has is checked first, so a missing key gives the default; e.g. getJsonValue of an empty
        // object and "k" is "".
        return obj != null && obj.has(key) ? obj.optString(key, defaultValue) : defaultValue;
    }

    public static JSONObject getJSONObject(JSONObject obj, String key) {
        return obj != null ? obj.optJSONObject(key) : null;
    }
}
