/*
 * Recycler delegate that draws a received voice chat message: an optional time label, the sender's
 * avatar, the duration, and a bubble whose width grows with the duration. Tapping the bubble
 * passes the voice icon's animation and an adjusted position to the listener set through
 * setOnVoiceClickListener.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.utils.AvatarLoader;
import cn.seldenor.lianyouclient.widget.conversation.ChatItem;

import com.umeng.cconfig.R;
import com.galtenex.baselibrary.tools.DensityUtils2;

import java.io.File;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class VoiceReceiveItem implements RecyclerItemDelegate<ChatItem> {

    /**
     * Must be set before any bubble is clicked, because onClick calls it with no null check.
     */
    private OnVoiceClickListener voiceClickListener;

    public void setOnVoiceClickListener(OnVoiceClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }

    @Override
    public boolean isForViewType(ChatItem movie, int position) {
        return movie.getItemType() == 42;
    }

    @SuppressLint("CheckResult")
    @Override
    public void bindView(RecyclerViewHolder holder, final ChatItem item, final int position) {
        if (item.isShowTime()) {
            holder.setVisible(R.id.time, true);
            holder.setText(R.id.time, TimeFormatUtils.formatTimeLabel(item.getMessage().getCreateTime()));
        } else {
            holder.setVisible(R.id.time, false);
        }
        ImageView portrait = holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.portrait);
        // The target info is cast to UserInfo; when there is no avatar file, loading is skipped
        // and the image view is left unchanged.
        File file = ((UserInfo) item.getMessage().getTargetInfo()).getAvatarFile();
        if (file != null) {
            AvatarLoader.loadDriverAvatar(file, portrait);
        }
        final LinearLayout mLlContent = holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.ll_content);
        int time = ((VoiceContent) item.getMessage().getContent()).getDuration();
        holder.setText(cn.seldenor.lianyouclient.R.id.tv, time + "");
        // Width buckets by duration: up to 2 gives 70dp, 3 to 4 gives 90dp, 5 to 8 gives 130dp, 9
        // to 20 gives 160dp, and anything longer gives 180dp. For example, 6 lands in the 130dp
        // bucket, which is converted to pixels.
        int px;
        if (time <= 2) {
            px = DensityUtils2.dp2px(App.getAppContext(), 70);
        } else if (time > 2 && time <= 4) {
            px = DensityUtils2.dp2px(App.getAppContext(), 90);
        } else if (time > 4 && time <= 8) {
            px = DensityUtils2.dp2px(App.getAppContext(), 130);
        } else if (time > 8 && time <= 20) {
            px = DensityUtils2.dp2px(App.getAppContext(), 160);
        } else {
            px = DensityUtils2.dp2px(App.getAppContext(), 180);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLlContent.getLayoutParams();
        params.width = px;
        // Reassigning the params lays the view out with the new width; since every bind sets it, a
        // recycled row does not keep an old width.
        mLlContent.setLayoutParams(params);

        holder.setOnClickListener(cn.seldenor.lianyouclient.R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView ivVoice = holder.itemView.findViewById(cn.seldenor.lianyouclient.R.id.iv_voice);
                // The voice icon's drawable must be an AnimationDrawable, because it is cast
                // before being passed to the listener.
                AnimationDrawable voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
                // The listener receives position minus one, so adapter position 5 arrives as 4.
                voiceClickListener.onVoiceClick(position - 1, voiceAnimation);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return cn.seldenor.lianyouclient.R.layout.item_chat_voice_receive;
    }
}
