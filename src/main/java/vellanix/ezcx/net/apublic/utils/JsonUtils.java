/*
 * Wraps one shared Gson instance, created in the static initializer, for turning objects into JSON
 * text and JSON objects into string-keyed maps. Each method falls back to null, or to an empty
 * string in toJsonOrEmpty, when that instance is null.
 */
package vellanix.ezcx.net.apublic.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonUtils {
    private static Gson gson = null;
    static {
        if (gson == null) {
            gson = new Gson();
        }
    }
    
    /**
     * 将对象转换为json
     *
     */
    public static String toJson(Object object){
        return gson != null ? gson.toJson(object) : null;
    }
    
    /**
     * 将对象转换为json，Gson不可用时返回空字符串而不是null
     *
     */
    public static String toJsonOrEmpty(Object object){
        return gson != null ? gson.toJson(object) : "";
    }
    
    /**
     * 将json转换为map
     *
     */
    public static <T> Map<String, T> parseMap(String data) {
        // The anonymous TypeToken captures Map<String, T> with T still a type variable, so Gson
        // uses its default value types whatever T the caller names; for example {"a":1} yields a
        // value 1.0 held as a Double.
        return gson != null ? gson.fromJson(data, new TypeToken<Map<String, T>>() {}.getType()) : null;
    }

    /** Same as parseMap; the name some callers use. */
    public static <T> Map<String, T> toMap(String data) {
        return parseMap(data);
    }
}
