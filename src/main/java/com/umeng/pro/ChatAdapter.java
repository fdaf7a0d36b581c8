/*
 * Builds chat rows for a ListView from MessageItemBase items: each item fills a shared
 * ViewHolder2, and the adapter adds the avatars. Callers invoke loadProfiles with the peer's
 * identifier. It fetches the current user's and the peer's TIM profiles asynchronously, stores
 * them in fields, and calls notifyDataSetChanged so that getView runs again and loads the face
 * URLs with Glide. Until a profile arrives, the matching avatar keeps whatever image the layout or
 * a recycled row already had.
 */
package com.umeng.pro;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.ui.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is inflated from the one layout passed to the constructor, so both sides of the
 * conversation and system messages share that layout, and the message items decide which parts are
 * shown.
 */
public class ChatAdapter extends ArrayAdapter<MessageItemBase> {

    private final String tag = "ChatAdapter";

    private TIMUserProfile selfProfile;
    private TIMUserProfile peerProfile;
    private int layoutRes;
    /**
     * rowView and holder are overwritten on each getView call, so they only hold the row currently
     * being bound.
     */
    private View rowView;
    private ViewHolder2 holder;

    public ChatAdapter(Context context, int layoutRes, List<MessageItemBase> objects) {
        super(context, layoutRes, objects);
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row already carries its ViewHolder2 as its tag from the inflate branch, so
        // the findViewById lookups run once per inflated row.
        if (convertView != null) {
            rowView = convertView;
            holder = (ViewHolder2) convertView.getTag();
        }
        else {
            // Inflating with a null parent means the root's XML layout params are not resolved
            // against the list.
            rowView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
            holder = new ViewHolder2();
            holder.leftAvatar = (CircleImageView) rowView.findViewById(R.id.leftAvatar);
            holder.rightAvatar = (CircleImageView) rowView.findViewById(R.id.rightAvatar);
            holder.leftMessage = (RelativeLayout) rowView.findViewById(R.id.leftMessage);
            holder.rightMessage = (RelativeLayout) rowView.findViewById(R.id.rightMessage);
            holder.leftPanel = (RelativeLayout) rowView.findViewById(R.id.leftPanel);
            holder.rightPanel = (RelativeLayout) rowView.findViewById(R.id.rightPanel);
            holder.sendingProgress = (ProgressBar) rowView.findViewById(R.id.sending);
            holder.sendError = (ImageView) rowView.findViewById(R.id.sendError);
            holder.senderName = (TextView) rowView.findViewById(R.id.sender);
            holder.rightDesc = (TextView) rowView.findViewById(R.id.rightDesc);
            holder.systemMessage = (TextView) rowView.findViewById(R.id.systemMessage);
            rowView.setTag(holder);
        }
        // A position at or beyond the current item count returns the row without binding it.
        if (position < getCount()) {
            final MessageItemBase messageItem = getItem(position);
            // bindContent runs before the avatar step, so the item sets up panels and text and the
            // adapter only adds the image.
            messageItem.bindContent(holder, getContext());
            if (messageItem.isSelf()) {
                // Self messages get the right avatar. The peer branch below also skips an empty
                // face URL. skipMemoryCacheOf(false) keeps Glide's memory cache on, so rebinding
                // after notifyDataSetChanged can be served from memory.
                if (selfProfile != null){
                    //带缓存的异步加载
                    RequestBuilder req = Glide.with(getContext()).load(selfProfile.getFaceUrl()).apply(RequestOptions.skipMemoryCacheOf(false));
                    req.into(holder.rightAvatar);
                }
            } else {
                //对端头像
                if (peerProfile != null && !TextUtils.isEmpty(peerProfile.getFaceUrl())){
                    //带缓存的异步加载
                    RequestBuilder req = Glide.with(getContext()).load(peerProfile.getFaceUrl()).apply(RequestOptions.skipMemoryCacheOf(false));
                    req.into(holder.leftAvatar);
                }
            }
        }
        return rowView;
    }

    private void loadPeerProfile(final String identifier){
        // A request is sent only while no peer profile is stored; once one arrives, later calls do
        // nothing, even with a different identifier.
        if (peerProfile == null){
            List<String> userId = new ArrayList<>();
            userId.add(identifier);
            TIMFriendshipManager.getInstance().getUsersProfile(userId, true, new TIMValueCallBack<List<TIMUserProfile>>(){

                @Override
                public void onError(int code, String desc){
                    Log.e("TIM", "getUsersProfile failed: " + code + " desc");
                }

                @Override
                public void onSuccess(List<TIMUserProfile> result){
                    Log.e("TIM", "getUsersProfile succ");
                    // Only the first profile is kept, since a single identifier was asked for. A
                    // null or empty result leaves peerProfile null, so a later call tries again.
                    if (result != null && result.size() > 0){
                        peerProfile = result.get(0);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Both requests run concurrently and may finish in either order; each success triggers its own
     * redraw.
     */
    public void loadProfiles(String identifier){
        loadSelfProfile();
        loadPeerProfile(identifier);
    }

    private void loadSelfProfile(){
        // Repeated calls send a new request only while no self profile has been stored.
        if (selfProfile == null) {
            //获取当前用户资料
            TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>(){

                @Override
                public void onError(int code, String desc){
                    Log.e("TIM", "获取自身资料失败 " + " cede = " + code + " ,desc = " + desc);
                }

                @Override
                public void onSuccess(TIMUserProfile result){
                    selfProfile = result;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The fields match the view ids looked up in getView, and the holder is passed to each item's
     * bindContent.
     */
    public class ViewHolder2 {
        public CircleImageView leftAvatar;
        public CircleImageView rightAvatar;
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ProgressBar sendingProgress;
        public ImageView sendError;
        public TextView senderName;
        public TextView systemMessage;
        public TextView rightDesc;
    }
}
