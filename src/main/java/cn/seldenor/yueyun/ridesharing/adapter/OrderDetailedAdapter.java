/*
 * Binds a driver's passenger orders into list rows for the driver order detail screen and turns
 * row taps into calls on that screen. Each row shows the passenger's profile, fare, departure
 * time, pooling and route-similarity text, and both ends of the trip with district and distance.
 * The order's stroke_status picks the action button's label and enabled state along with the
 * cancel and navigation styling. The action tap then reads the label back to decide which status
 * code to send. Every action casts mContext to DriverOrderDeailedAty, so the adapter must be
 * created with that activity.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.DriverOrderDeailedAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.MyHomepageAty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tencent.imsdk.TIMConversationType;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.AppGlobals;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.ui.ComplainAty;
import vellanix.ezcx.net.apublic.utils.ArithUtil;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;

/**
 * @Description:    订单列表
 */
public class OrderDetailedAdapter extends RecyclerSingleAdapter<DriverRouteDetailedBean.DataBean.OrdersBean> {
    /**
     * Shared across rows; convert sets it from is_pooling 0 or 1 before joining it into the seat
     * line.
     */
    String poolingText;

    public OrderDetailedAdapter(Context context, int layoutId, List<DriverRouteDetailedBean.DataBean.OrdersBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, final DriverRouteDetailedBean.DataBean.OrdersBean order, int position) {

        //加载头像并应用变换
        RequestBuilder<Drawable> apply = Glide.with(mContext).load(order.getAvatar()).apply(RequestOptions.circleCropTransform());
        // The avatar loads through Glide, cropped to a circle and bypassing Glide's memory cache.
        apply.apply(RequestOptions.skipMemoryCacheOf(true)).into((ImageView) holder.getView(R.id.iv_avatar));
        // Gender 1 gives the male icon; any other value gives the female one.
        holder.setImageResource(R.id.iv_gender, order.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        holder.setText(R.id.tv_name, order.getNickname());
        holder.setText(R.id.tv_credit, mContext.getString(R.string.credit_value) + order.getCredit() + mContext.getString(R.string.score));
        holder.setVisible(R.id.tv_age, true);
        holder.setText(R.id.tv_age, order.getDecade() + mContext.getString(R.string.after));

        holder.setText(R.id.tv_price,order.getPrice());
        holder.setText(R.id.tv_thank_fee,mContext.getString(R.string.tip) + "  " + order.getThank_fee() + mContext.getString(R.string.rmb_yuan));

        // start_time is in seconds; appending "000" to its decimal text and parsing the result
        // gives milliseconds, so 1234 becomes 1234000.
        holder.setText(R.id.tv_release_time, DateUtils.formatDateTime(Long.parseLong(order.getStart_time() + "000")));
        ///拼座类型;0-不拼座 1-允许拼座;整型
        if (order.getIs_pooling() == 0) {
            poolingText = "不拼座";
        } else if (order.getIs_pooling() == 1) {
            poolingText = "愿拼座";

        }



        // The seat line joins seat count, pooling label and route-similarity text. The similarity
        // part is built again on its own so SpannableUtil.highlight can colour that substring with
        // btn_blue_pressed.
        String total = order.getSeat_num() + mContext.getString(R.string.person) + "  " + poolingText + "   " + mContext.getString(R.string.the_way_similar) + order.getSimilarity();
        String highlightText = mContext.getString(R.string.the_way_similar) + order.getSimilarity();
        holder.setText(R.id.tv_route_similar, SpannableUtil.highlight(mContext, 1, R.color.btn_blue_pressed, total, new String[]{highlightText}));

        holder.setText(R.id.tv_start,order.getOrigin_city() + "·" + order.getOrigin());
        // Distances are divided by 1000 to one decimal place and suffixed with km, so 1500 shows
        // as 1.5km.
        holder.setText(R.id.tv_origin_district_and_distance,order.getOrigin_district() + "  " + ArithUtil.div(order.getOrigin_distance(), 1000.0, 1) + "km");
        holder.setText(R.id.tv_end,order.getDestination_city() + "·" + order.getDestination());
        holder.setText(R.id.tv_destination_district_and_distance,order.getDestination_district() + "  " + ArithUtil.div(order.getDestination_distance(), 1000.0, 1) + "km");
        // Hides the remark block and shows the driver's cancel and navigation controls.
        holder.setVisible(R.id.route_remark, false);
        holder.setVisible(R.id.stroke_function, true);

        final ImageView imgCancel = (ImageView) holder.getView(R.id.img_cancel_go);
         final TextView cancelTv = (TextView) holder.getView(R.id.tv_cancel);
        final TextView goTv = (TextView) holder.getView(R.id.tv_navigation);
        // Status picks the row's stage. Up to 90 the driver is heading to the start and may
        // cancel. At 100 the boarded-and-paid label shows but is disabled, and 105 enables that
        // same label. At 110 the button offers arriving at the destination. Above 110 it reads
        // alighted and is disabled along with navigation. From 105 on, cancel is greyed and
        // disabled, and navigation switches from picking the passenger up to dropping them off.
        if (order.getStroke_status() <= 90) {
            holder.setText(R.id.tv_invite, "到达乘客起点");
            holder.setBackgroundRes(R.id.tv_invite, R.drawable.bg_rectangle_a4);
            holder.setEnabled(R.id.tv_invite, true);
            imgCancel.setImageResource(R.mipmap.icon_xc_cancel_ysuj);
            cancelTv.setTextColor(Color.parseColor("#7E7E7E"));
            holder.setEnabled(R.id.tv_cancel, true);
            holder.setText(R.id.tv_navigation,"导航去接TA");
            goTv.setTextColor(Color.parseColor("#7E7E7E"));
            goTv.setEnabled(true);
        } else if (order.getStroke_status() == 100) {
            holder.setText(R.id.tv_invite, "乘客已上车并付费");
            holder.setBackgroundRes(R.id.tv_invite, R.drawable.bg_rectangle_gray2);
            holder.setEnabled(R.id.tv_invite, false);
            imgCancel.setImageResource(R.mipmap.icon_xc_cancel_ysuj);
            cancelTv.setTextColor(Color.parseColor("#7E7E7E"));
            holder.setEnabled(R.id.tv_cancel, true);
            holder.setText(R.id.tv_navigation,"导航去接TA");
            goTv.setTextColor(Color.parseColor("#7E7E7E"));
            goTv.setEnabled(true);
        } else if (order.getStroke_status() == 105) {
            holder.setText(R.id.tv_invite, "乘客已上车并付费");
            holder.setBackgroundRes(R.id.tv_invite, R.drawable.bg_rectangle_a4);
            holder.setEnabled(R.id.tv_invite, true);
            imgCancel.setImageResource(R.mipmap.icon_xc_cancel);
            cancelTv.setTextColor(mContext.getResources().getColor(R.color.gray_999));
            holder.setEnabled(R.id.tv_cancel, false);
            holder.setText(R.id.tv_navigation,"导航去送TA");
            goTv.setTextColor(Color.parseColor("#7E7E7E"));
            goTv.setEnabled(true);
        } else if (order.getStroke_status() == 110) {
            holder.setText(R.id.tv_invite, "到达乘客目的地");
            holder.setBackgroundRes(R.id.tv_invite, R.drawable.bg_rectangle_a4);
            holder.setEnabled(R.id.tv_invite, true);
            imgCancel.setImageResource(R.mipmap.icon_xc_cancel);
            cancelTv.setTextColor(mContext.getResources().getColor(R.color.gray_999));
            holder.setEnabled(R.id.tv_cancel, false);
            holder.setText(R.id.tv_navigation,"导航去送TA");
            goTv.setTextColor(Color.parseColor("#7E7E7E"));
            goTv.setEnabled(true);
        } else if (order.getStroke_status() >=110) {
            holder.setText(R.id.tv_invite, "已下车");
            holder.setBackgroundRes(R.id.tv_invite, R.drawable.bg_rectangle_gray2);
            holder.setEnabled(R.id.tv_invite, false);
            imgCancel.setImageResource(R.mipmap.icon_xc_cancel);
            cancelTv.setTextColor(mContext.getResources().getColor(R.color.gray_999));
            holder.setEnabled(R.id.tv_cancel, false);
            holder.setText(R.id.tv_navigation,"导航");
            goTv.setTextColor(mContext.getResources().getColor(R.color.gray_999));
            goTv.setEnabled(false);
        }

        // The action is chosen from the button's current label, not from the status.
        // Arrived-at-start sends 3, boarded-and-paid sends 4, arrived-at-destination sends 5, and
        // any other label sends nothing. So at status 105 a tap sends 4, while at status 100 the
        // same label shows but the button is disabled.
        holder.setOnClickListener(R.id.tv_invite, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) holder.getView(R.id.tv_invite);
                if ("到达乘客起点".equals(tv.getText().toString())) {
                    ((DriverOrderDeailedAty) OrderDetailedAdapter.this.mContext).sendOrderStatus(order.getOrder_id(), 3);
                } else if ("乘客已上车并付费".equals(tv.getText().toString())) {
                    ((DriverOrderDeailedAty) OrderDetailedAdapter.this.mContext).sendOrderStatus(order.getOrder_id(), 4);
                } else if ("到达乘客目的地".equals(tv.getText().toString())) {
                    ((DriverOrderDeailedAty) OrderDetailedAdapter.this.mContext).sendOrderStatus(order.getOrder_id(), 5);
                }
            }
        });

        holder.setVisible(R.id.ggg, false);

        // Passes the current navigation label plus both ends' coordinates to the activity's
        // navigate.
        holder.setOnClickListener(R.id.tv_navigation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView tv = (TextView) holder.getView(R.id.tv_navigation);
                //点击后去导航
                ((DriverOrderDeailedAty) OrderDetailedAdapter.this.mContext).navigate(tv.getText().toString(),order.getOrigin_lat(),order.getOrigin_lon(),order.getDestination_lat(),order.getDestination_lon());
            }
        });

        //投诉
        holder.setOnClickListener(R.id.tv_complain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the complaint screen for this passenger and order, with type 1.
                Intent intent = new Intent(mContext, ComplainAty.class);
                intent.putExtra("user_id", order.getUser_id());

                intent.putExtra("order_id", order.getOrder_id());
                intent.putExtra("type", 1);

                mContext.startActivity(intent);
            }
        });
        //取消行程
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {

            // Passes the order id and its start time to the activity's cancelOrder; the button is
            // disabled from status 105 on.
            @Override
            public void onClick(View v) {
                ((DriverOrderDeailedAty) OrderDetailedAdapter.this.mContext).cancelOrder(order.getOrder_id(), order.getStart_time());
            }
        });

        holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this passenger's homepage, passing the value 2.
                MyHomepageAty.start(OrderDetailedAdapter.this.mContext, order.getUser_id(), 2);
            }
        });
        // The phone icon dials the passenger's mobile number through callPassenger.
        holder.setOnClickListener(R.id.iv_tel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPassenger(order.getMobile());

            }
        });

        // Chat shows only when AppGlobals.chatEnabled is set. When shown, its tap builds the chat
        // screen intent from a route string and opens a one-to-one conversation keyed by the
        // passenger's mobile number, carrying their nickname.
        if(!AppGlobals.chatEnabled){
            holder.setShown(R.id.iv_chat, false);
        }else {
            holder.setShown(R.id.iv_chat, true);
            //聊天
            holder.setOnClickListener(R.id.iv_chat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = (Intent) ScreenRouter.buildIntent(OrderDetailedAdapter.this.mContext, "activity://app.ChatActivity");

                    intent.putExtra("identify", order.getMobile());
                    intent.putExtra("nickName", order.getNickname());
                    intent.putExtra("type", TIMConversationType.C2C);
                    OrderDetailedAdapter.this.mContext.startActivity(intent);
                }
            });
        }
    }



    /**
     * Delegates dialing to the hosting DriverOrderDeailedAty's callPhone2; a subclass overriding
     * this changes how the phone icon dials.
     */
    protected void callPassenger(String phone) {
        ((DriverOrderDeailedAty) mContext).callPhone2(phone);
    }


}
