// Stand-in for the Baidu OCR UI library (com.baidu.ocr.ui), which no registry serves: the card camera
// screen. There is no camera here: it closes with RESULT_CANCELED, unless a test set a picture with
// setTestPicture, which is copied to the "outputFilePath" extra and returned with result code 1000 (the
// code every caller checks for a picture taken) and the "contentType" the caller asked for.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    private static volatile File testPicture;

    public static void setTestPicture(File picture) {
        testPicture = picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String out = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        File picture = testPicture;
        if (out != null && picture != null && picture.isFile() && copy(picture, new File(out))) {
            Intent data = new Intent();
            data.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
            setResult(1000, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static boolean copy(File from, File to) {
        File dir = to.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(from); OutputStream os = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
