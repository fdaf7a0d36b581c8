/*
 * Loads a local image file into an ImageView as a circle-cropped bitmap through Glide. Driver and
 * user avatars differ only in the drawable used as the placeholder and as the error image.
 */
package cn.seldenor.lianyouclient.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AvatarLoader {

    public static void loadDriverAvatar(File file, ImageView iv) {
        // The application context ties the Glide request to the app's lifetime rather than to the
        // hosting activity.
        Context context = App.getAppContext();
        RequestOptions options =
            new RequestOptions()
                .placeholder(R.mipmap.ic_chat_driver_default)
                .error(R.mipmap.ic_chat_driver_default)
                .circleCrop();
        Glide.with(context).asBitmap().load(file).apply(options).into(iv);
    }

    public static void loadUserAvatar(File file, ImageView iv) {

        Context context = App.getAppContext();
        RequestOptions options =
            new RequestOptions()
                .placeholder(R.mipmap.ic_chat_user_default)
                .error(R.mipmap.ic_chat_user_default)
                .circleCrop();
        Glide.with(context).asBitmap().load(file).apply(options).into(iv);
    }
}
