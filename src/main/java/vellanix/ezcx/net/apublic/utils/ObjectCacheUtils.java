package vellanix.ezcx.net.apublic.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps Serializable objects in files under the app's cache dir, one file per key, so they
 * survive a restart. {@link #get} answers null when nothing (readable) is stored.
 */
public class ObjectCacheUtils {

    private static final String DIR = "object_cache";

    private static File file(Context context, String key) {
        File dir = new File(context.getCacheDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    /** Stores the object under key; null (or a non-Serializable object) removes the entry. */
    public static boolean put(Context context, String key, Object value) {
        File f = file(context, key);
        if (!(value instanceof Serializable)) {
            f.delete();
            return false;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(value);
            return true;
        } catch (Exception e) {
            f.delete();
            return false;
        }
    }

    public static Object get(Context context, String key) {
        File f = file(context, key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
