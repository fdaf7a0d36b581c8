package com.umeng.pro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.MessageActivitiesBean;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Row of the activities list of the message center: the activity's picture, title and end date.
 * A tap opens the activity's page, when it has one, in the web screen.
 */
public class MessageActivityItemDelegate implements ItemViewDelegate<MessageActivitiesBean.DataBean.RecordsBean> {
    private final Context context;
    private final List<MessageActivitiesBean.DataBean.RecordsBean> records;

    /**
     * @param count   the number of records when the list was set up (the list itself is read at
     *                bind time)
     * @param context the fragment's context
     * @param records the list the adapter shows
     */
    public MessageActivityItemDelegate(int count, Context context, List<MessageActivitiesBean.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_message_activity;
    }

    @Override
    public boolean isForViewType(MessageActivitiesBean.DataBean.RecordsBean item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, final MessageActivitiesBean.DataBean.RecordsBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle() == null ? "" : item.getTitle());
        holder.setText(R.id.tv_time, item.getEffectiveEndTime() == null ? "" : item.getEffectiveEndTime());
        ImageView image = holder.getView(R.id.iv_image);
        String picture = !TextUtils.isEmpty(item.getThumbnail()) ? item.getThumbnail() : item.getPictureUrl();
        if (!TextUtils.isEmpty(picture)) {
            Glide.with(context).load(picture).into(image);
        }
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(item.getRedirectUrl())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("Title", item.getTitle());
                bundle.putString("URL", item.getRedirectUrl());
                Intent intent = new Intent(context, RentCarWebActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
