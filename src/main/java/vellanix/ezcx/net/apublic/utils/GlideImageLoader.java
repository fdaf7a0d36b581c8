/*
 * Loads images into views and downloads files through Glide from one shared instance. The four
 * display methods differ only in the drawable used as both placeholder and error image; each loads
 * the URL as a bitmap and rounds its corners with a radius of 50 pixels. downloadFileSync is
 * static and blocks until Glide has the file.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.concurrent.ExecutionException;

import vellanix.ezcx.net.apublic.R;

/**
 *  Glide图片加载类
 */

public class GlideImageLoader {
   //单例类
    private static volatile GlideImageLoader instance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock keeps two threads from both creating one.
     */
    public static GlideImageLoader getInstance(){
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }


    //租车车证正面
    public void displayRoundedDrivingLicensePositive(Context context, String url, ImageView imageView){
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap();
        bitmapRequestBuilder.load(url);

        // The same drawable serves as placeholder while loading and as fallback when the load
        // fails, so the view shows that image until a real one arrives.
        bitmapRequestBuilder
                .apply(new RequestOptions().placeholder(R.mipmap.iv_rentcardrivinglicense_positive).error(R.mipmap.iv_rentcardrivinglicense_positive).transform(new RoundedCorners(50)))
                .into(imageView);
    }

    //租车身份证反面
    public void displayRoundedIdCardNegative(Context context, String url, ImageView imageView){
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap();
        bitmapRequestBuilder.load(url);

        bitmapRequestBuilder
                .apply(new RequestOptions().placeholder(R.mipmap.iv_rentcar_idcar_negative).error(R.mipmap.iv_rentcar_idcar_negative).transform(new RoundedCorners(50)))
                .into(imageView);
    }

    //租车身份证正面
    public void displayRoundedIdCardPositive(Context context, String url, ImageView imageView){
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap();
        bitmapRequestBuilder.load(url);

        bitmapRequestBuilder
                .apply(new RequestOptions().placeholder(R.mipmap.iv_rentcar_idcar_positive).error(R.mipmap.iv_rentcar_idcar_positive).transform(new RoundedCorners(50)))
                .into(imageView);
    }

    //租车车证反面
    public void displayRoundedDrivingLicenseNegative(Context context, String url, ImageView imageView){
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap();
        bitmapRequestBuilder.load(url);

        bitmapRequestBuilder
                .apply(new RequestOptions().placeholder(R.mipmap.iv_rentcardrivinglicense_negative).error(R.mipmap.iv_rentcardrivinglicense_negative).transform(new RoundedCorners(50)))
                .into(imageView);

    }


    //下载文件
    public static File downloadFileSync(Context context, String url) {
        try {
            RequestBuilder<File> fileRequestBuilder = Glide.with(context).asFile();
            fileRequestBuilder.load(url);
            // submit().get() waits on the calling thread until the download finishes, so this must
            // run off the main thread; an ExecutionException or an interruption yields null.
            return fileRequestBuilder.submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

}
