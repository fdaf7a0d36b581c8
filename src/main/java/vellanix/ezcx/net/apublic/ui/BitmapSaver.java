/*
 * Writes a Bitmap to a file as JPEG and builds a directory path for the app under external
 * storage.
 */
package vellanix.ezcx.net.apublic.ui;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapSaver {

    public static File saveBitmap(Bitmap bitmap, String filePath) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // Quality is 50 of 100, so the saved file is lossy. The whole JPEG is held in memory
        // before anything is written, and any failure below makes the method return null instead
        // of a File.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bao);

        File file_min = new File(filePath);
        int byteread = 0;
        try {
            file_min.createNewFile();
            FileOutputStream fos = new FileOutputStream(file_min);

            ByteArrayInputStream isBm = new ByteArrayInputStream(bao
                    .toByteArray());
            byte[] buffer = new byte[1024 * 100];
            while ((byteread = isBm.read(buffer)) != -1) {
                fos.write(buffer, 0, byteread);
            }
            fos.close();
            return file_min;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This is evaluated when the class is first loaded, so AppContextHolder.setContext must have
     * run before any use of BitmapSaver, including saveBitmap.
     */
    public static final String appDataDir = "Android/data/"
            + AppContextHolder.getAppPackageName();

    /**
     * The result ends with a separator, so a file name can be appended directly, as in <external
     * root>/Android/data/<package>/name.jpg.
     */
    public static String getAppStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + appDataDir + File.separator;
    }

}
