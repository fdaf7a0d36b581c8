/*
 * Wraps Gson to turn JSON text into a single object or into a list described by a reflective Type.
 */
package cn.seldenor.lianyouclient.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {
    //如果是泛型方法的话，Class<T>则是泛型占位，对于具体类型的方法就只要传入参数Class<*>就可以了，这里Class<T> 就表示一个类（比如OtherBean.class）。
    public static <T> T fromJson2(String json, Class<T> classType) {
        T t = null;
        Gson gson = new Gson();
        try {
            // Any exception while parsing is swallowed, so a null result can mean bad JSON as well
            // as a JSON null.
            t = gson.fromJson(json, classType);
            return t;
        } catch (Exception e) {
            t = null;
        }
        return t;
    }

    public static List<?> fromJsonList(String json, Type typeOfT) {
        // Unlike fromJson2, this method lets parse errors reach the caller, and the Type must
        // describe a List for the cast to hold.
        return new Gson().fromJson(json, typeOfT);
    }
}
