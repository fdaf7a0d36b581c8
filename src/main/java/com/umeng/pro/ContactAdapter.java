package com.umeng.pro;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.tencent.qcloud.tim.ui.CircleImageView;

import java.util.List;

/**
 * Contact 使用的 Adapter
 *
 */

public class ContactAdapter extends ArrayAdapter<ContactItem> {
    /**
     * 列表项布局资源 id
     */
    private int layoutId;
    /**
     * Keyed by ContactItem id. While it is null, every row uses the item's local avatar resource.
     * Once set, getAvatarRes is no longer used, and rows whose id has no entry get no image load.
     */
    private ArrayMap<String,String> avatarUrls;





    public ContactAdapter(Context context, int id, List<ContactItem> objects) {
        super(context, id, objects);
        // Kept so every newly inflated row uses the same layout that was passed to the superclass.
        layoutId = id;
    }

    /**
     * Overwritten on every getView call, so these fields describe only the row currently being
     * bound.
     */
    private ViewHolder2 holder;
    private View itemView;

    public void setAvatarUrls(ArrayMap<String,String> avatarUrls) {
        this.avatarUrls=avatarUrls;
        notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            itemView = convertView;
            holder = (ViewHolder2) convertView.getTag();
        } else {
            /** 如果根据子项id将子项转化为了它所对应的对象，但是却不用于setTag
             * 当对应子项的ListView不滑出屏幕的时候，先前创建的子项将常驻在ListView里，
             * 并不会自动加入到getView里的convertView中供我们进行对象的复用！因此我们应该setTag！*/
            /**
             * inflate(@LayoutRes int resource, @Nullable ViewGroup root)
             * resource：需要被实例化的xml布局文件id ，
             * root：可以是null，此时忽略。
             */
            itemView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            holder = new ViewHolder2();
            holder.nameView =  itemView.findViewById(R.id.name);
            holder.avatarView =  itemView.findViewById(R.id.avatar);
            holder.lastMessageView =  itemView.findViewById(R.id.last_message);
            holder.messageTimeView =  itemView.findViewById(R.id.message_time);
            holder.unreadNumView =  itemView.findViewById(R.id.unread_num);
            itemView.setTag(holder);/** 绑定holder*/
        }
        ContactItem item = getItem(position);
        holder.nameView.setText(item.getName());
        if (avatarUrls!=null) {
            String tag = item.getId();
            if (avatarUrls.containsKey(tag)) {
                /** 设置头像*/
                com.bumptech.glide.Glide.with(getContext()).load(avatarUrls.get(tag)).apply(com.bumptech.glide.request.RequestOptions.skipMemoryCacheOf(true)).into(holder.avatarView);
            }
        }else {
            holder.avatarView.setImageResource(item.getAvatarRes());

        }

        holder.lastMessageView.setText(item.getLastMessage());
        holder.messageTimeView.setText(TimeFormatter.format(item.getTime()));
        long number = item.getUnreadCount();

        // Zero or a negative count hides the badge. INVISIBLE keeps its space, so the row layout
        // does not shift.
        if (number <= 0) {
            holder.unreadNumView.setVisibility(View.INVISIBLE);
        } else {
            holder.unreadNumView.setVisibility(View.VISIBLE);
            //单个字符背景为圆形两个字符背景为椭圆
            String numString = String.valueOf(number);
            // 1 to 9 shows the digit on point1, and 10 to 99 shows the number on point2. Above 99,
            // point2 shows the im_time_more string instead. For example, 7 shows "7", 42 shows
            // "42", and 150 shows the im_time_more text.
            if (number < 10) {
                holder.unreadNumView.setBackground(getContext().getResources().getDrawable(R.drawable.point1));
            } else {
                holder.unreadNumView.setBackground(getContext().getResources().getDrawable(R.drawable.point2));
                if (number > 99) {
                    numString = getContext().getResources().getString(R.string.im_time_more);
                }
            }
            holder.unreadNumView.setText(numString);
        }

        return itemView;
    }

    public class ViewHolder2 {
          public CircleImageView avatarView;
          public TextView nameView;
          public TextView lastMessageView;
          public TextView messageTimeView;
          public TextView unreadNumView;
    }

}
