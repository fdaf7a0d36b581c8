/*
 * File-system helpers that choose and create a storage folder, delete folder trees, copy streams
 * and bitmaps into files, read a file into bytes and scale bitmaps. createDir is the shared check
 * that saveStream and getDefaultCacheDir run before they write. The bitmap and picture helpers
 * place files under the app's private folder from context.getFilesDir().
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * 如果SD卡被安装，使用SD卡下的ptaxi目录
     * 如果SD卡没有安装，使用系统根目录
     * 
     * @return 目录路径, 创建失败时为null
     */
    public static String getDefaultCacheDir() {
        // Uses a "seldenor" folder on external storage when it is mounted, otherwise the system
        // root directory; either way createDir must succeed, or null is returned.
        String rootDir = "";
        if (isSdCardMounted()) {
            rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "seldenor";
        } else {
            rootDir = Environment.getRootDirectory().getAbsolutePath();
        }
        if (createDir(rootDir)) {
            LogHelper.log("FileUtil", "======getDefaultCacheDir: " + rootDir);
            return rootDir;
        }

        return null;
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 创建缓存文件夹
     * 
     * @param path
     *            文件夹路径
     * @return true创建成功, 或者文件夹已经存在; false创建失败
     */
    public static boolean createDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File rootFile = new File(path);
        // mkdirs returns false when the folder already exists, so its result is ignored and
        // isDirectory decides. An existing folder counts as success, and a path taken by a plain
        // file counts as failure.
        rootFile.mkdirs();
        if (rootFile.isDirectory()) {
            // 创建文件夹成功
            return true;
        } else {
            // 创建文件夹失败
            return false;
        }
    }

    /**
     * 删除文件夹下所有文件以及子文件夹
     * 
     * @param path
     * @return
     */
    public static boolean deleteDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            // 删文件夹
            File dir = new File(path);
            // The short-circuit means deleteRecursively runs only on an existing directory; a
            // missing path or a plain file gives false without deleting anything.
            return dir.exists() && dir.isDirectory() && deleteRecursively(dir);

        } catch (Exception e) {
            return false;
        }
    }

    /*
     * 递归删除文件夹
     */
    private static boolean deleteRecursively(File file) {
        if (file == null)
            return false;
        boolean ret = true;

        // listFiles returns null when the folder cannot be listed; then only the folder itself is
        // tried, and File.delete fails on a non-empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            // Children are deleted depth first, and the loop keeps going after a failure so that
            // as much as possible is removed; ret records that some entry remained.
            for (File child : children) {
                if (child.isDirectory()) {
                    if (!deleteRecursively(child)) {
                        ret = false;
                    }
                } else {
                    if (!child.delete()) {
                        ret = false;
                    }
                }
            }
        }

        // The folder is deleted last, once it should be empty; true comes back only if every child
        // and the folder itself were removed.
        if (file.delete()) {
            return ret;
        } else {
            return false;
        }
    }

    /**
     * 流存文件
     * 
     * @param path
     * @param filename
     * @param stream
     * @return 文件目录 null保存失败
     */
    public static String saveStream(String path, String filename, InputStream stream) {
        if (FileUtil.createDir(path)) {
            FileOutputStream out;
            try {
                // FileOutputStream replaces an existing file of that name. The input is read to
                // its end in 1 KB chunks and closed here, so the caller cannot reuse it.
                out = new FileOutputStream(new File(path, filename));
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                stream.close();
                out.close();
                return path + File.separator + filename;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when the folder cannot be created or any open, read or write fails.
        return null;
    }

    /** The whole content of file, or null when it cannot be read. */
    public static byte[] readBytes(File file) {
        // try-with-resources closes the file whether reading ends normally or throws.
        try (InputStream in = new java.io.FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap scaleBitmap(Context context, Bitmap bm, int newWidth, int newHeight) {
        if (bm == null)
            return null;

        // Takes the larger of the two ratios, so the result keeps its aspect and is at least
        // newWidth by newHeight. For example, a 400x200 bitmap asked for 100x100 gives h1 0.25 and
        // h2 0.5, so rate is 0.5 and the result is 200x100.
        float h1 = (float) newWidth / (float) bm.getWidth();
        float h2 = (float) newHeight / (float) bm.getHeight();

        int dw = 0;
        int dh = 0;
        float rate = 0.0f;
        if (h1 > h2) {
            rate = h1;
            dw = (int) (bm.getWidth() * rate);
            dh = (int) (bm.getHeight() * rate);
        } else if (h1 <= h2) {
            rate = h2;
            dw = (int) (bm.getWidth() * rate);
            dh = (int) (bm.getHeight() * rate);
        }
        return Bitmap.createScaledBitmap(bm, dw, dh, true);
    }

    public static File saveBitmap(Bitmap bm, Context context, String fileName) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is compressed to JPEG at quality 50 in memory first; the bytes are then
        // copied to the file in 100 KB chunks.
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File newScreenFile = getFile(context, fileName);
        try {
            newScreenFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(newScreenFile);
            InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            int len = 0;
            byte[] buffer = new byte[100 * 1024];
            while (-1 != (len = isBm.read(buffer))) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The File is returned whether or not the write succeeded; failures are only printed.
        return newScreenFile;
    }

    public static File getPicFile(Context context) {
        // The name is fixed, so every call refers to the same file in the app's private files
        // folder.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static File getFile(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName);
    }

    /** Where DownloadHelper's DownloadManager request puts lianyou.apk and DownloadReceiver installs it from:
     *  the app's own external files folder, the one DownloadManager allows an app targeting SDK 29+; null when unmounted. */
    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** Folder for files the app saves (picked photos); same as getDefaultCacheDir. */
    public static String getSaveDir() {
        return getDefaultCacheDir();
    }
}
