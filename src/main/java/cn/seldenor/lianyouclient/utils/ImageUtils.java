/*
 * Downloads images over HTTP and saves bitmaps as PNG files in the app's external files directory.
 * downloadImage starts a new thread and runs loadBitmap on it, which blocks until the response
 * arrives. saveBitmap then writes the result under a random UUID name and passes the path to the
 * caller's callback on that same background thread.
 */
package cn.seldenor.lianyouclient.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.seldenor.lianyouclient.base.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class ImageUtils {

    /**
     * Returns the absolute path of "<name>.png", or null when the bitmap is null or an IO error
     * happens. An existing file with the same name is overwritten.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        String path = null;
        FileOutputStream outputStream = null;
        if (bitmap == null) {
            return path;
        }
        //1,获取外置SD卡中定制目录
        String dir = App.getAppContext().getExternalFilesDir(null).getPath();//注意返回的是专属目录
        try {
            File file = new File(dir);
            // mkdirs creates any missing parent directories as well, so a deep path works on first
            // use.
            if (!file.exists()) {
                file.mkdirs();//多级文件
            }
            file = new File(dir, name + ".png");
            //3,创建指定路径文件
            file.createNewFile();
            //4,文件输出流
            outputStream = new FileOutputStream(file);
            //png 无损，100 ：压缩后并不会减小多少
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            // The path is set only after compress and flush succeed, so a failed write still
            // returns null.
            outputStream.flush();
            path = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed in finally so the file handle is released on both the success and the
                // failure path.
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * 根据url 下载一份图片到本地，返回 path （通过 callback 回调）
     *
     * @param url
     */
    public static void downloadImage(final String url, final SavePathCallback callback) {
        // Network access must stay off the main thread, so the blocking download runs on a new
        // thread per call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadBitmap(url, new BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // saveBitmap returns null for a null bitmap, so onPathSaved receives null
                        // when the download fails; the callback runs on this worker thread, not
                        // the UI thread.
                        String path = saveBitmap(bitmap, UUID.randomUUID().toString());
                        callback.onPathSaved(path);
                    }
                });
            }
        }).start();

    }

    /**
     * 加载一个 bitmap 并回调
     *
     * @param url
     * @param callback
     */
    public static void loadBitmap(String url, BitmapCallback callback) {
        // Blocks on network I/O. The callback always fires once and receives null on non-200
        // codes, on exceptions, or if the body can't be decoded.
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            URL getUrl = new URL(url);
            // 根据url获得HttpURLConnection类的对象; 1)用URL的openConnection()
            // 方法,打开远程连接; 2)转换为HttpURLConnection类型的对象
            connection = (HttpURLConnection) getUrl.openConnection();
            // A plain GET that only reads the body; setDoOutput(false) means no request body is
            // sent.
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.setDoInput(true);
            // 设置连接主机超时时间（单位：毫秒）
            connection.setConnectTimeout(5 * 1000);
            // 建立与远程资源之间的实际连接。
            connection.connect();
            // Other response codes leave the bitmap null, which is passed to the callback.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 打开服务器对客户端的输入流
                inputStream = connection.getInputStream();

                // decodeStream returns null when the body is not an image it can decode.
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                connection.disconnect();
                inputStream.close();
            } catch (Exception e) {
            }
        }
        callback.onBitmapLoaded(bitmap);
    }


    /**
     * Receives the decoded bitmap, or null, on whichever thread called loadBitmap.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Receives the saved file path, or null on any failure.
     */
    public interface SavePathCallback {
        void onPathSaved(String pathSaved);
    }

}
