/*
 * Renders a sent location message in a RecyclerView chat list, for ChatItems whose item type is
 * 51. convert shows an optional time label, the sender's local avatar, and the place title and
 * address read from the message's CustomContent. It also shows a PNG snapshot from the app's
 * external files directory and the send state. Tapping the snapshot opens ReviewPositionActivity
 * with the title, address and coordinates; a long press reports to the listener given through
 * setListener.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.content.CustomContent;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.utils.AvatarLoader;
import cn.seldenor.lianyouclient.widget.conversation.ChatItem;
import cn.seldenor.lianyouclient.widget.conversation.position.ReviewPositionActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.cconfig.R;

import java.io.File;
import java.io.IOException;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class PositionSendDelegate implements RecyclerItemDelegate<ChatItem> {

    /**
     * Assigned through setListener and called only on a long press, so it needs to be set before
     * one happens.
     */
    OnItemClickListener listener;
    private Context context;

    public PositionSendDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return cn.seldenor.lianyouclient.R.layout.item_chat_position_send;
    }

    @Override
    public boolean isForViewType(ChatItem data, int position) {
        return data.getItemType() == 51;
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(RecyclerViewHolder holder, ChatItem data, final int position) {
        // The label shows the message's creation time and is hidden when the item says no time is
        // to be shown.
        if (data.isShowTime()) {
            holder.setVisible(R.id.time, true);
            holder.setText(R.id.time, TimeFormatUtils.formatTimeLabel(data.getMessage().getCreateTime()));
        } else {
            holder.setVisible(R.id.time, false);
        }

        ImageView imageView = holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.portrait);
        File localAvatarFile = data.getMessage().getFromUser().getAvatarFile();//可能为空啊
        // When the sender has no local avatar file, the view keeps whatever image it already had,
        // possibly from a recycled row.
        if (null != localAvatarFile) {
            AvatarLoader.loadUserAvatar(localAvatarFile, imageView);
        }

        final ImageView imageView2 = holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.iv);
        CustomContent content = (CustomContent) data.getMessage().getContent();
        final String title = content.getStringValue("title");
        final String subtitle = content.getStringValue("subtitle");
        // Latitude and longitude are read as numbers and kept as finals so the click listener
        // below can pass them on.
        final double lat = content.getNumberValue("lat").doubleValue();
        final double lng = content.getNumberValue("lng").doubleValue();
        holder.setText(cn.seldenor.lianyouclient.R.id.poiName, title);//地址名称
        holder.setText(cn.seldenor.lianyouclient.R.id.address, subtitle);//具体地址

        // The snapshot name comes from the message content, so the resulting file is checked
        // against the directory before it is loaded.
        String fileName = content.getStringValue("file_name");

        String path = App.getAppContext().getExternalFilesDir(null).getPath();//应用外部存储路径
        File file = new File(path, fileName + ".png");
        // Paths are compared canonically. For example, with directory /x/files and file_name
        // "../a", the file resolves to /x/a.png, which is outside, so file becomes null and Glide
        // gets no file.
        if (!isInsideDir(new File(path), file)) {
            file = null;
        }

        RequestOptions requestOptions = new RequestOptions();
        // A white placeholder shows while loading; DiskCacheStrategy.ALL caches both the source
        // and the transformed image on disk.
        requestOptions.fitCenter().placeholder(cn.seldenor.lianyouclient.R.color.white).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(holder.getContext()).load(file).apply(requestOptions).into(imageView2);

        // Three states: not yet uploaded shows only the progress bar; uploaded and successful
        // shows only the read label; uploaded but failed shows only the failure icon.
        if (data.isUpload()) {
            if (data.isUpSuccess()) {
                holder.setVisible(cn.seldenor.lianyouclient.R.id.sendFail, false);
                holder.setVisible(cn.seldenor.lianyouclient.R.id.hasRead, true);
                holder.setVisible(cn.seldenor.lianyouclient.R.id.pb, false);

                // Read and unread each get their own text colour along with their label.
                if (data.isHasRead()) {
                    TextView textView = (TextView) holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.hasRead);
                    textView.setTextColor(Color.parseColor("#909399"));
                    holder.setText(cn.seldenor.lianyouclient.R.id.hasRead, "已读");
                } else {
                    TextView textView = (TextView) holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.hasRead);
                    textView.setTextColor(Color.parseColor("#418CE3"));
                    holder.setText(cn.seldenor.lianyouclient.R.id.hasRead, "未读");
                }
            } else {
                holder.setVisible(cn.seldenor.lianyouclient.R.id.sendFail, true);
                holder.setVisible(cn.seldenor.lianyouclient.R.id.hasRead, false);
                holder.setVisible(cn.seldenor.lianyouclient.R.id.pb, false);
            }
        } else {
            holder.setVisible(cn.seldenor.lianyouclient.R.id.sendFail, false);
            holder.setVisible(cn.seldenor.lianyouclient.R.id.hasRead, false);
            holder.setVisible(cn.seldenor.lianyouclient.R.id.pb, true);
        }

        holder.setOnClickListener(cn.seldenor.lianyouclient.R.id.ll_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ReviewPositionActivity.class);
                intent.putExtra("POI_TITLE", title);
                intent.putExtra("POI_SUB", subtitle);
                intent.putExtra("POI_LAT", lat);
                intent.putExtra("POI_LNG", lng);
                context.startActivity(intent);
            }
        });
        // Returning true consumes the long press, so the tap listener does not also fire.
        holder.setOnLongClickListener(cn.seldenor.lianyouclient.R.id.ll_iv, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The listener receives the adapter position minus one, not the raw position.
                listener.onItemClick(v, position - 1);
                return true;
            }
        });

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appending the separator stops a sibling such as /x/files2 from passing the prefix test for
     * /x/files. An IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
