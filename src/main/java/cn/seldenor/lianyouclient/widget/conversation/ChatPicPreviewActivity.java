/*
 * Full-screen pager that previews local image files passed in the launching intent, starting at a
 * given page and closing when the header's right text is tapped. initView finds the views first;
 * setFirstLoadDone then reads the intent extras and hands the paths to PreviewPagerAdapter. Each
 * page decodes its own file, downsampling by powers of two to fit the display, then scaling to a
 * display-sized box and rotating by EXIF orientation. A missing file, or one whose bounds do not
 * decode, ends the whole activity.
 */
package cn.seldenor.lianyouclient.widget.conversation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/**
 * IM预览界面
 */

public class ChatPicPreviewActivity extends OldBaseActivity<ChatPicPreviewActivity, ChatPicPreviewPresenter> implements View.OnClickListener {

    private HeadLayout headLayout;
    private LinearLayout buttonPanel;

    private ViewPager viewPager;
    private ImageView imageView;

    /**
     * Index of the first page to show, read from the CURRENT_PAGE extra, default 0.
     */
    private int currentPage;
    private List<String> pathList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    private void setupViewPager() {
        // With no paths, the pager gets no adapter and stays empty.
        if (null == pathList || pathList.size() == 0) return;
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(this, pathList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save) {
            saveImage();
        }
    }

    private void saveImage() {

    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        currentPage = intent.getIntExtra("CURRENT_PAGE", 0);
        // PATH_LIST must be a String ArrayList extra; if it is absent, pathList becomes null,
        // which setupViewPager treats as empty.
        pathList = intent.getStringArrayListExtra("PATH_LIST");
        headLayout.setOnRightTextClickListener(new HeadLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                finish();
            }
        });
        setupViewPager();
    }

    @Override
    protected void initView() {
        super.initView();
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        buttonPanel = (LinearLayout) findViewById(R.id.buttonPanel);
        viewPager = (ViewPager) findViewById(R.id.vp_show);
        // This screen pages through pathList, so the single-image view and the button panel are
        // hidden; the header's right text 确定 finishes the activity.
        viewPager.setVisibility(View.VISIBLE);
        imageView = (ImageView) findViewById(R.id.image);
        imageView.setVisibility(View.GONE);
        buttonPanel.setVisibility(View.GONE);
        headLayout.setRightText("确定");
    }

    @Override
    protected ChatPicPreviewPresenter createPresenter() {
        return new ChatPicPreviewPresenter();
    }

    /**
     * An inner, non-static class, so loadImage can call the activity's finish, getWindowManager
     * and getString.
     */
    class PreviewPagerAdapter extends PagerAdapter {

        Context context;
        List<String> paths = new ArrayList<>();

        public PreviewPagerAdapter(Context context, List<String> paths) {
            this.context = context;
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own inflated view, which is what instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with no parent and added by hand below, since a PagerAdapter must add its
            // page to the container itself.
            View view = LayoutInflater.from(context).inflate(R.layout.chat_pic_preview, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            Button btnSave = (Button) view.findViewById(R.id.save);
            String path = paths.get(position);
            RequestOptions options = new RequestOptions();
            // An empty path still adds a blank page, so page indices stay in line with paths.
            if (!TextUtils.isEmpty(path)) {
                options.fitCenter().placeholder(R.mipmap.icon_loading)
                        .error(R.mipmap.iv_gridview_item_error_bg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                loadImage(path, imageView);
            }
            container.addView(view);
            return view;
        }

        //加载原图
        private void loadImage(String path, ImageView imageView) {
            // Works only on local file paths; anything that fails exists() finishes the activity.
            File file = new File(path);
            if (file.exists()) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The first pass decodes only the bounds into outWidth and outHeight, without
                // allocating pixels.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);

                int maxImgSize = file.length() == 0 ? ((opts.outWidth * opts.outHeight) / 3) : ((int) file.length() / 3);
                // A file whose bounds do not decode to a positive size ends the activity.
                if (opts.outWidth <= 0 || opts.outHeight <= 0) {
                    finish();
                    return;
                }
                int windowsW;
                int windowsH;
                // Fits the image's aspect ratio to the display: landscape images take the full
                // display width, all others the full display height. Example: a 4000x3000 photo on
                // a 1080-wide display gives a 1080x810 box.
                if (opts.outWidth > opts.outHeight) {
                    windowsW = getWindowManager().getDefaultDisplay().getWidth();
                    windowsH = (windowsW * opts.outHeight) / opts.outWidth;
                } else {
                    windowsH = getWindowManager().getDefaultDisplay().getHeight();
                    windowsW = (windowsH * opts.outWidth) / opts.outHeight;
                }
                float wSrc = windowsW;
                float hSrc = windowsH;

                int widthSample = 1;
                if (opts.outHeight > hSrc || opts.outWidth > wSrc) {
                    int halfHeight = opts.outHeight / 2;
                    int halfWidth = opts.outWidth / 2;
                    // Doubles the sample size while both half-dimensions, divided by it, still
                    // exceed the box. For 4000x3000 into 1080x810 the halves are 2000x1500: sample
                    // 1 passes and becomes 2, then 1000 is not above 1080, so it stops at 2.
                    while ((halfHeight / widthSample) > hSrc && (halfWidth / widthSample) > wSrc) {
                        widthSample *= 2;
                    }
                }

                Bitmap bitmap;
                try {
                    opts.inSampleSize = widthSample;
                    opts.inJustDecodeBounds = false;
                    // Scales the sampled size up or down to the box, using the pre-decode bounds
                    // divided by the sample. Example: 1080 / (4000/2) = 0.54 and 810 / (3000/2) =
                    // 0.54.
                    float scaleW = wSrc / (opts.outWidth / widthSample);
                    float scaleH = hSrc / (opts.outHeight / widthSample);
                    Matrix m = new Matrix();
                    m.postScale(scaleW, scaleH);
                    bitmap = BitmapFactory.decodeFile(path, opts);
                    ExifInterface exif = new ExifInterface(path);
                    // Orientation defaults to 1 when the tag is absent; only 6 and 3 add a
                    // rotation, so any other value is shown as stored.
                    switch (exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION, 1)) {
                        case 6:
                            m.postRotate(90);
                            break;
                        case 3:
                            m.postRotate(180);
                            break;
                    }
                    // The matrix applies the scale and the rotation in one step; the filter flag
                    // smooths the scaled pixels.
                    imageView.setImageBitmap(Bitmap
                            .createBitmap(bitmap, 0, 0,
                                    bitmap.getWidth(),
                                    bitmap.getHeight(), m,
                                    true));
                } catch (IOException e) {
                    // Only reading EXIF throws IOException here; the page is left without an image
                    // and a toast is shown.
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.im_chat_image_preview_load_err),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                finish();
            }
        }
    }
}
