/*
 * Converts between JSON text and objects through one shared Gson instance; each parser catches
 * Gson's runtime exceptions and returns null, while toJson does not catch.
 */
package tv.aniu.dzlc.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson helpers. Blank or invalid JSON gives null.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T getObject(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> getArray(String json, Class<T> clazz) {
        try {
            // Erasure hides T at runtime, so the List type is built from clazz here.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static List<Map<String, Object>> listKeyMaps(String json) {
        try {
            // Gson reads JSON numbers inside these maps as Double, so 3 becomes 3.0.
            return GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
