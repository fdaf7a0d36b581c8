/*
 * Static wrappers over one lazily created Gson instance that turn maps and objects into JSON and
 * back, plus an org.json lookup of a single field. Most failures come back as null or empty
 * values; fromJsonList lets parse errors propagate.
 */
package vellanix.ezcx.net.apublic.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	/**
	 * Created on first use by whichever method runs first, and shared by all of them afterwards.
	 */
	private static Gson gson;
	/**
	 * A caller whose argument has the static type Map gets this overload, which returns null on
	 * failure, while toJson(Object) returns an empty string.
	 */
	public static synchronized String toJson(Map<?, ?> args) {
		try {
			if (gson == null)
				gson = new Gson();
			return gson.toJson(args);
		} catch (Exception e) {
			return null;
		}
	}

	public static String toJson(Object obj) {
		try {
			if (gson == null) {
				gson = new Gson();
			}
			return gson.toJson(obj);

		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Parse errors are logged only when they carry a message, and the result is then null. Gson
	 * also returns null for null or empty json.
	 */
	public static synchronized <T> T fromJson(String json, Class<T> cls) {
		if (gson == null)
			gson = new Gson();
		T t = null;
		try {
			t = gson.fromJson(json, cls);
		} catch (Exception e) {
			if (!TextUtils.isEmpty(e.getMessage()))
				LogHelper.log("Exception", e.getMessage());
		}
		return t;
	}

	/**
	 * Unlike fromJson, a malformed json makes Gson's exception reach the caller.
	 */
	public static synchronized <T> List<T> fromJsonList(String json, Type type) {
		if (gson == null)
			gson = new Gson();
		return (List<T>) gson.fromJson(json, type);
	}

	/**
	 * Follows the same rules as AesCipher.getJsonValue: returns an empty string when the key text
	 * is absent, and null for empty input or when getString fails.
	 */
	public static String getJsonValue(String jsonStr, String key) {
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		if (!jsonStr.contains(key)) {
			return "";
		}
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			return jsonObj.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

    /** Same as getJsonValue; the name some callers use. */
    public static String getValue(String jsonStr, String key) {
        return getJsonValue(jsonStr, key);
    }
}
