/*
 * Renders received chat messages of item type 52 that carry a location, showing a time label,
 * sender avatar, place title, address and a static map, and opens ReviewPositionActivity when the
 * map area is tapped. The map comes from a PNG in the app's external files directory when the
 * message names a file that resolves inside it and exists. Otherwise a StaticMapLoader thread
 * fetches it through downloadBitmap, and StaticMapApplier shows it on the UI thread and may save
 * it. The ImageView tag keyed by R.id.iv holds the latest loader, so a result for a recycled row
 * is not drawn into it.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.utils.AvatarLoader;
import cn.seldenor.lianyouclient.utils.ImageUtils;
import cn.seldenor.lianyouclient.widget.conversation.ChatItem;
import cn.seldenor.lianyouclient.widget.conversation.position.ReviewPositionActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.cconfig.R;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;

public class PositionMessageAdapter implements RecyclerItemDelegate<ChatItem> {

    private Context context;

    public PositionMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(ChatItem item, int position) {
        return item.getItemType() == 52;
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(RecyclerViewHolder holder, final ChatItem item, int position) {
        //显示时间
        if (item.isShowTime()) {
            holder.setVisible(R.id.time, true);
            holder.setText(R.id.time, TimeFormatUtils.formatTimeLabel(item.getMessage().getCreateTime()));
        } else {
            holder.setVisible(R.id.time, false);
        }
        //加载头像
        ImageView portraitView = (ImageView) holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.portrait);
        // The target info is cast to UserInfo; the avatar is loaded only when it has a local
        // avatar file.
        UserInfo userinfo = (UserInfo) item.getMessage().getTargetInfo();
        File fileUser = userinfo.getAvatarFile();
        if (fileUser != null) {
            AvatarLoader.loadDriverAvatar(fileUser, portraitView);
        }
        //发布位置聊天布局
        ImageView mapIv = (ImageView) holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.iv);
        // Clearing the tag makes any loader still running for this recycled view fail its identity
        // check, so it will not overwrite the image chosen below.
        mapIv.setTag(cn.seldenor.lianyouclient.R.id.iv, null);
        CustomContent customContent = (CustomContent) item.getMessage().getContent();
        final String title = customContent.getStringValue("title");
        final String subtitle = customContent.getStringValue("subtitle");
        final String fileName = customContent.getStringValue("file_name");
        final Number lat = customContent.getNumberValue("lat");
        final Number lng = customContent.getNumberValue("lng");
        // The values are unboxed once so the click listener can put primitive doubles into the
        // intent.
        final double latValue = lat.doubleValue();
        final double lngValue = lng.doubleValue();
        holder.setText(cn.seldenor.lianyouclient.R.id.poiName, title);
        holder.setText(cn.seldenor.lianyouclient.R.id.address, subtitle);
        //加载地图(先从本地缓存加载，如果没有再去服务器下载)
        RequestOptions options = new RequestOptions();
        options.fitCenter()
                .placeholder(cn.seldenor.lianyouclient.R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Four outcomes: an empty name downloads without saving; a name that escapes the directory
        // downloads without saving; an existing file loads from disk; a missing file downloads and
        // saves under that name.
        if (!TextUtils.isEmpty(fileName)) {
            File externalFilesDir = App.getAppContext().getExternalFilesDir(null);
            String diskDir = externalFilesDir.getPath();
            File file = new File(diskDir, fileName + ".png");
            // For example a file_name of "../x" resolves outside externalFilesDir, so the map is
            // fetched but never written there.
            if (!isInsideDir(externalFilesDir, file)) {
                loadPositionMap(holder.getContext(), options, lat, lng, mapIv, "", false);
            } else if (file.exists()) {
                Glide.with(holder.getContext())
                        .load(file)
                        .apply(options)
                        .into(mapIv);
            } else {
                loadPositionMap(holder.getContext(), options, lat, lng, mapIv, fileName, true);
            }
        } else {
            loadPositionMap(holder.getContext(), options, lat, lng, mapIv, "", false);
        }
        //预览地图
        holder.setOnClickListener(cn.seldenor.lianyouclient.R.id.ll_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the adapter's context and the values captured when this row was bound.
                Intent intent = new Intent(context, ReviewPositionActivity.class);
                intent.putExtra("POI_TITLE", title);
                intent.putExtra("POI_SUB", subtitle);
                intent.putExtra("POI_LAT", latValue);
                intent.putExtra("POI_LNG", lngValue);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return cn.seldenor.lianyouclient.R.layout.item_chat_position_receive;
    }

    /**
     * Compares canonical paths with a trailing separator, so a sibling such as "files2" does not
     * count as inside "files"; an IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 加载静态地图
     */
    private void loadPositionMap(final Context context, final RequestOptions options, final Number lat, final Number lng,
                                 final ImageView imageView, final String fileName, boolean isSave) {
        // Coordinates are appended through Number.toString with longitude before latitude, along
        // with a fixed marker image and a fixed image size.
        final String url = "https://restapi.amap.com/v3/staticmap?"
                + "markers=-1,"
                + "https://map-assets.example/driver/poi-marker.png,"
                + "0:" + lng + "," + lat
                + "&size=771*306"
                + "&key=YOUR_AMAP_KEY";
        StaticMapLoader loader = new StaticMapLoader(this, url, isSave, context, options, imageView, fileName);
        // The tag is set before the thread starts, so the applier's check sees this loader as
        // current until the view is rebound.
        imageView.setTag(cn.seldenor.lianyouclient.R.id.iv, loader);
        new Thread(loader).start();
    }

    /**
     * 功能描述：地图下载线程
     */
    class StaticMapLoader implements Runnable {
        /**
         * Everything the worker and the applier need is captured at creation, so neither reads the
         * row's later state.
         */
        final String url;
        final boolean saveToFile;
        final Context context;
        final RequestOptions options;
        final ImageView imageView;
        final String fileName;
        final PositionMessageAdapter adapter;

        StaticMapLoader(PositionMessageAdapter adapter,
                        String url,
                        boolean saveToFile,
                        Context context,
                        RequestOptions options,
                        ImageView imageView,
                        String fileName) {
            this.adapter = adapter;
            this.url = url;
            this.saveToFile = saveToFile;
            this.context = context;
            this.options = options;
            this.imageView = imageView;
            this.fileName = fileName;
        }

        @Override
        public void run() {
            // Runs off the main thread; a null result from a failure or a non-200 reply posts
            // nothing, and the placeholder stays.
            Bitmap bitmap = adapter.downloadBitmap(url);
            if (bitmap != null) {
                // The bitmap is posted to whichever activity is current at that moment.
                ActivityUtils.getCurrentActivity().runOnUiThread(new StaticMapApplier(this, bitmap));
            }
        }

        /**
         * 功能描述：在主线程显示地图，需要时保存到本地
         */
        class StaticMapApplier implements Runnable {
            final StaticMapLoader loader;
            final Bitmap bitmap;

            StaticMapApplier(StaticMapLoader loader, Bitmap bitmap) {
                this.loader = loader;
                this.bitmap = bitmap;
            }

            @Override
            public void run() {
                // A tag that no longer matches means the view was rebound; the bitmap is not
                // shown, but it is still saved when requested so a later bind finds the file.
                if (imageView.getTag(cn.seldenor.lianyouclient.R.id.iv) != loader) {
                    if (saveToFile) {
                        ImageUtils.saveBitmap(bitmap, fileName);
                    }
                    return;
                }
                // Both branches display the bitmap the same way; the save branch also writes it
                // after display.
                if (saveToFile) {
                    Glide.with(context)
                            .load(bitmap)
                            .apply(options)
                            .into(imageView);
                    ImageUtils.saveBitmap(bitmap, fileName);
                } else {
                    Glide.with(context)
                            .load(bitmap)
                            .apply(options)
                            .into(imageView);
                }
            }
        }
    }

    /**
     * 下载地图
     *
     * @param urlString 地图地址
     * @return 下载失败时返回null
     */
    final Bitmap downloadBitmap(String urlString) {
        // A GET with a 5-second connect timeout; only a 200 reply is decoded, and decodeStream may
        // still yield null for a non-image body. Any exception is printed and yields null.
        Bitmap bitmap = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setDoInput(true);
            urlConnection.setConnectTimeout(5000);
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {
                bitmap = BitmapFactory.decodeStream(urlConnection.getInputStream());
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }
}
