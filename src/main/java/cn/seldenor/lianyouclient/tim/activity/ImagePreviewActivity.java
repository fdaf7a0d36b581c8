package cn.seldenor.lianyouclient.tim.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.seldenor.lianyouclient.R;

import java.io.File;

/**
 * Shows a picked or photographed picture ("path") before it is sent. Send returns RESULT_OK with
 * the same "path" and "isOri" (send the original instead of a compressed copy); back cancels.
 * A path with no file cancels at once.
 */
public class ImagePreviewActivity extends Activity {

    private String path;
    private CheckBox originalBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tim_image_preview);
        path = getIntent().getStringExtra("path");
        if (path == null || !new File(path).exists()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImageView imageView = findViewById(R.id.iv_preview);
        originalBox = findViewById(R.id.cb_original);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Decodes at most about 1080 px on the longer side for the preview.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 1080) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        findViewById(R.id.btn_preview_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra("path", path);
                result.putExtra("isOri", originalBox.isChecked());
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
