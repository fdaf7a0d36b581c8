/*
 * Displays a single message passed in through Intent extras: its text, its time and an optional
 * image. When an image URL is given, the image replaces the text; otherwise only the text shows.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.DateUtils;

public class MessageDetailedAty extends OldBaseActivity {
    @Bind(R.id.item_home_message_tv_message)
    TextView itemHomeMessageTvMessage;
    @Bind(R.id.item_home_message_tv_time_close)
    TextView itemHomeMessageTvTimeClose;
    @Bind(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detailed;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the fields are used below, or they are still null.
        ButterKnife.bind(this);

        setTitleBarRes(R.string.message_detailed, "", false, 0, null);

        String content = getIntent().getStringExtra("content");

        // A missing time extra reads as 0, which leaves the time label empty instead of showing a
        // formatted date.
        long timeClose = getIntent().getLongExtra("time", 0l);


        String Imageuri = getIntent().getStringExtra("imageurl");
        itemHomeMessageTvMessage.setText(content);
        itemHomeMessageTvTimeClose.setText(timeClose == 0 ? "" : DateUtils.formatTime(timeClose));
        // With a non-empty imageurl, the image view is shown and the text hidden, and Glide loads
        // the URL cropped to a circle. Otherwise the image view is hidden.
        if (!CommonUtils.isEmpty(Imageuri)) {
            ivImage.setVisibility(View.VISIBLE);
            itemHomeMessageTvMessage.setVisibility(View.GONE);
            Glide.with(this)
                    .load(Imageuri)
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
            itemHomeMessageTvMessage.setVisibility(View.VISIBLE);
        }
    }
}
