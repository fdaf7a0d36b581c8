/*
 * Shows a photo full screen and lets the user confirm or discard it, returning result code 100 on
 * confirm. On first creation, the image at the "filePath" extra is decoded, rotated by the display
 * orientation and written back over the same file. On recreation it is therefore only decoded
 * again, without a second rotation. The bitmap is recycled in onDestroy.
 */
package vellanix.ezcx.net.apublic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.utils.BitmapUtil;

public class PrePictureActivity extends Activity implements View.OnClickListener {
    private ImageView backButton,confirmButton;
    private ImageView previewImage;
    private Bitmap bitmap;

    /**
     * context must be an Activity, because the result is delivered to it through
     * startActivityForResult; any other Context fails the cast.
     */
    public static void start(Context context,String filePath,int requestCode){
        Intent intent = new Intent(context, PrePictureActivity.class);
        intent.putExtra("filePath", filePath);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.iv_preview_picture_back){
            finish();
        }else if(view.getId()==R.id.iv_preview_picture_confirm){
            // Confirm answers with code 100 and no data intent; back finishes without setting a
            // result, which Android reports as RESULT_CANCELED.
            setResult(100);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_picture);
        previewImage = (ImageView) findViewById(R.id.iv_preview_picture_image);
        backButton =(ImageView)findViewById(R.id.iv_preview_picture_back);
        confirmButton =(ImageView)findViewById(R.id.iv_preview_picture_confirm);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // A null state means first launch, so the file is rotated and rewritten once; after
        // recreation the file already holds the rotated image and must not be turned again.
        if (savedInstanceState == null) {
            rotatePicture();
        } else {
            bitmap = BitmapUtil.decodeSampledBitmap(getIntent().getStringExtra("filePath"), 720, 1280);
            previewImage.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pixel memory at once instead of waiting for garbage collection.
        bitmap.recycle();
        bitmap = null;
    }
    public void rotatePicture() {

        String filePath = getIntent().getStringExtra("filePath");
        // Decoded with sampling against 720 by 1280 to limit memory before the rotated copy is
        // made.
        bitmap = BitmapUtil.decodeSampledBitmap(filePath, 720, 1280);
        Matrix matrix = new Matrix();
        matrix.setRotate(TackPictureActivity.getDisplayOrientation(this));
        // The filter flag smooths the rotated pixels, and the rotated copy replaces the field that
        // onDestroy later recycles.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Overwrites the source file as JPEG at quality 100, so a caller reading filePath after a
        // confirm sees the rotated image.
        BitmapUtil.compressToFile(bitmap, 100, filePath, Bitmap.CompressFormat.JPEG);
        previewImage.setImageBitmap(bitmap);
    }

}
