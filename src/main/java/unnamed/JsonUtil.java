/*
 * Wraps one shared Gson for serialising objects and parsing JSON arrays into typed lists.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtil {
    public static final Gson GSON = new Gson();

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        // getParameterized builds List<clazz> at runtime, so elements come out as clazz rather
        // than generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
