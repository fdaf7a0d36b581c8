package com.umeng.pro;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.seldenor.lianyouclient.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files of the IM messages: downloaded images, videos and snapshots are kept by name (their
 * uuid) in the app's cache folder "im"; saved files go to the public Downloads folder.
 */
public class FileUtils {

    public enum FileType {
        IMG(".jpg"),
        AUDIO(".amr"),
        VIDEO(".mp4"),
        FILE("");

        private final String suffix;

        FileType(String suffix) {
            this.suffix = suffix;
        }
    }

    private static File cacheDir() {
        File dir = new File(App.getAppContext().getCacheDir(), "im");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The cache path of a file by name; the file may not exist yet. */
    public static String getFilePath(String fileName) {
        return new File(cacheDir(), fileName).getAbsolutePath();
    }

    public static boolean isFileExists(String fileName) {
        return new File(cacheDir(), fileName).exists();
    }

    /** A new empty file in the cache folder for the given kind, or null when it cannot be made. */
    public static File getTempFile(FileType type) {
        try {
            return File.createTempFile(type.name().toLowerCase(), type.suffix, cacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A local file path for a picked file's Uri: the path of a file Uri, the media store's file of
     * a content Uri, or else a copy of the content in the cache folder. Null when it cannot be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // Not a media store Uri: the content is copied below.
        }
        File copy = getTempFile(FileType.IMG);
        if (copy == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Saves the bitmap as JPEG under the name in the cache folder; returns its path, or "" on failure. */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(cacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    /** Whether a file of that name is in the public folder of the type (Environment.DIRECTORY_...). */
    public static boolean isFileExist(String fileName, String type) {
        return new File(Environment.getExternalStoragePublicDirectory(type), fileName).exists();
    }

    /** Where a file of that name is saved: the public Downloads folder. */
    public static String getSavePath(String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
