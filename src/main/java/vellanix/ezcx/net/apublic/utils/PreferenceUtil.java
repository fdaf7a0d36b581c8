/*
 * Stores user-related values in the private "lianyou_client" preferences file, either as plain
 * typed entries (putValue/getValue) or as Java-serialized objects kept as Base64 text
 * (putSerializableValue/getSerializable). The two forms are not interchangeable: getObject reads
 * only what putSerializable wrote, and getObjectWithDefault reads only what putObject wrote. Every
 * write goes through ApplyCompat, which uses Editor.apply when it can be found and commit
 * otherwise.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PreferenceUtil {

    /*
     * 用于持久化存储用户相关
     * @param context
     * @param key
     * @param value
     */
    public static void putObject(Context context, String key, Object value) {
        putValue(context, "lianyou_client", key, value);
    }

    /**
     * 用于持久化存储用户相关
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putSerializable(Context context, String key, Object value) {
        putSerializableValue(context, "lianyou_client", key, value);
    }

    /**
     * 读取持久化存储数据（序列化）用户相关
     *
     * @param context
     * @param key
     */
    public static Object getObject(Context context, String key) {
        return getSerializable(context, "lianyou_client", key);
    }

    public static Object getSerializable(Context context, String prefName, String key) {
        Object readObject = null;
        try {
            SharedPreferences sharedPreference = context.getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
            String base64 = sharedPreference.getString(key, "");
            // A missing key reads back as the empty-string default, so null here means the key was
            // never stored or was stored empty.
            if (base64.equals("")) return null;
            // Any decode or deserialisation failure, such as a stored class that no longer
            // matches, is logged and null is returned.
            byte[] base64Bytes = Base64.decode(base64.getBytes(), Base64.NO_PADDING);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois;

            ois = new ObjectInputStream(bais);
            readObject = ois.readObject();
        } catch (Exception e) {
            LogHelper.error(e.getMessage());
        }
        return readObject;
    }

    public static void putValue(Context context, String prefName, String key, Object value) {
        SharedPreferences sharedPreference = context.getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        // The runtime type picks the typed setter: an Integer is stored with putInt and must be
        // read back with an Integer default. Any other type, such as a Double, is stored as its
        // toString text.
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else
            editor.putString(key, value.toString());
        ApplyCompat.apply(editor);
    }

    public static void putSerializableValue(Context context, String prefName, String key, Object value) {
        // Checked before any I/O, so a non-Serializable value throws to the caller instead of
        // being logged.
        if (!(value instanceof Serializable))
            throw new IllegalArgumentException(
                    "the obj must implement Serializble");

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            // Base64.DEFAULT adds line breaks and padding; getSerializable decodes this text back
            // into bytes.
            String base64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences sharedPreference = context.getApplicationContext()
                    .getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putString(key, base64);
            ApplyCompat.apply(editor);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取持久化存储数据-用户相关
     *
     * @param context
     * @param key
     */
    public static Object getObjectWithDefault(Context context, String key, Object defaultValue) {
        return getValue(context, "lianyou_client", key, defaultValue);
    }

    /**
     * 读取persistence中数据
     *
     * @param context
     * @param prefName
     * @param key
     */
    public static Object getValue(Context context, String prefName, String key,
                                  Object defaultValue) {
        Object result = null;
        Context appContext = context.getApplicationContext();
        // Falls back to the given context if it has no application context.
        if (appContext == null)
            appContext = context;
        SharedPreferences sharedprefer = appContext.getSharedPreferences(
                prefName, Context.MODE_PRIVATE);
        // The default's type decides which getter runs and the type of the result: a default of 0
        // returns an Integer. A null default, or one of any other type, returns null without
        // reading. If the stored entry has a different type, SharedPreferences throws
        // ClassCastException.
        if (defaultValue instanceof String)
            result = sharedprefer.getString(key, (String) defaultValue);
        else if (defaultValue instanceof Integer)
            result = sharedprefer.getInt(key, (Integer) defaultValue);
        else if (defaultValue instanceof Boolean)
            result = sharedprefer.getBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Float)
            result = sharedprefer.getFloat(key, (Float) defaultValue);
        else if (defaultValue instanceof Long)
            result = sharedprefer.getLong(key, (Long) defaultValue);
        return result;
    }

    /**
     * 移除某个持久化值
     *
     * @param context
     * @param key
     */
    public static void removeKey(Context context, String key) {
        // Removes the key only from "lianyou_client", whichever form wrote it.
        SharedPreferences sharedPreference = context.getApplicationContext().
                getSharedPreferences("lianyou_client", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.remove(key);
        ApplyCompat.apply(editor);
    }

    /**
     * 兼容类：apply()可用时使用apply()，否则回退到commit()
     */
    private static class ApplyCompat {
        /**
         * Looked up once when ApplyCompat is first used; it is null when Editor has no apply
         * method, which sends every call to commit.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cl = SharedPreferences.Editor.class;
                return cl.getMethod("apply");
            } catch (NoSuchMethodException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply writes in the background and returns no result; any reflection failure
                    // falls through to the synchronous commit below.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            editor.commit();
        }
    }

    /** Same as putObject; the name some callers use. */
    public static void put(Context context, String key, Object value) {
        putObject(context, key, value);
    }

    /** Same as getObjectWithDefault; the name some callers use. */
    public static Object get(Context context, String key, Object defaultValue) {
        return getObjectWithDefault(context, key, defaultValue);
    }

    /** Same as getObjectWithDefault; the name some callers use. */
    public static Object getParam(Context context, String key, Object defaultValue) {
        return getObjectWithDefault(context, key, defaultValue);
    }
}
