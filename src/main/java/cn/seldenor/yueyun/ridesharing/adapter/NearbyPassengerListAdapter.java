/*
 * Binds nearby-passenger trip records into list rows and sends taps on each row's action button to
 * one of two screens. The isInviteMode flag, set at construction, decides several things for each
 * row: whether the phone panel or the price panel shows, how the seat text reads, what the button
 * says, and which click binder runs. setBaseTime supplies the reference time, in seconds, that
 * every departure-time label is formatted against, so it should be set before rows bind. Both
 * navigation paths and the call dialog cast mContext to NearbyPassengerAty and finish it after
 * starting the next screen, so the adapter must be built with that activity as its context.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.bean.PassingDriverlistBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.InviteDriverActivity;
import cn.seldenor.yueyun.ridesharing.ui.activity.NearbyPassengerAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerRouteDetailedAty;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * @Description:    乘客列表adpter
 */
public class NearbyPassengerListAdapter extends RecyclerSingleAdapter<FellowtravelerBean.DataBean.StrokeBean> {
    /**
     * Shared by every row; in non-invite mode convert overwrites it before each use, and it holds
     * the pooling label appended to the seat count.
     */
    String poolingText = "愿拼座"; //是否拼车
    /**
     * Reference time in seconds; convert multiplies it by 1000 before formatting, and it stays 0
     * until setBaseTime is called.
     */
    private long baseTime;
    /**
     * Fixed in the constructor; true gives the phone panel, the bare seat count and the invite
     * action, while false gives the price panel, the pooling label and the route-detail action.
     */
    private boolean isInviteMode;
    /**
     * Lazily built call popup; showCallDialog reuses it while it is non-null, and both of its
     * buttons set it back to null after dismissing.
     */
    private BuilderPopupWindow phoneDialog;


    public NearbyPassengerListAdapter(Context context, int layoutId, List<FellowtravelerBean.DataBean.StrokeBean> list,boolean isInviteMode) {
        super(context, layoutId, list);
        this.isInviteMode = isInviteMode;
    }

    @Override
    public long getItemId(int position) {
        // Uses the trip record's own id as the row id instead of the list position.
        return mDatas.get(position).getId();
    }

    /**
     * Wires the action button to open the invite screen. The row's record is copied field by field
     * into a PassingDriverlistBean: coordinates become strings and the created and start
     * timestamps are narrowed from long to int by cast.
     */
    private void bindInviteClick(RecyclerViewHolder holder, FellowtravelerBean.DataBean.StrokeBean stroke) {
        holder.setOnClickListener(R.id.tv_invite, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用来跳转到邀请页面的..
                PassingDriverlistBean strokeBean = new PassingDriverlistBean();

                strokeBean.setDecade(stroke.getDecade());
                strokeBean.setGender(stroke.getGender());
                strokeBean.setOrigin_lon(String.valueOf(stroke.getOrigin_lon()));
                strokeBean.setOrigin(stroke.getOrigin());
                strokeBean.setDestination(stroke.getDestination());
                strokeBean.setIs_transregional(stroke.getIs_transregional());

                strokeBean.setCreated_at((int) stroke.getCreated_at());
                strokeBean.setRemark(stroke.getRemark());
                strokeBean.setThank_fee(stroke.getThank_fee());
                strokeBean.setPrice(stroke.getPrice());
                strokeBean.setSimilarity(stroke.getSimilarity());
                strokeBean.setNickname(stroke.getNickname());
                strokeBean.setDestination_lat(String.valueOf(stroke.getDestination_lat()));
                strokeBean.setId(stroke.getId());

                strokeBean.setCredit(stroke.getCredit());
                strokeBean.setCar_id(stroke.getCar_id());
                strokeBean.setSeat_num(stroke.getSeat_num());
                strokeBean.setOrigin_district(stroke.getOrigin_district());
                strokeBean.setDestination_distance(stroke.getDestination_distance());

                strokeBean.setCar_color(stroke.getCar_color());
                strokeBean.setAvatar(stroke.getAvatar());
                strokeBean.setDestination_lon(String.valueOf(stroke.getDestination_lon()));
                strokeBean.setDestination_city(stroke.getDestination_city());
                strokeBean.setCar_version(stroke.getCar_version());

                strokeBean.setIs_pooling(stroke.getIs_pooling());
                strokeBean.setOrigin_lat(String.valueOf(stroke.getOrigin_lat()));
                strokeBean.setStart_time((int) stroke.getStart_time());

                strokeBean.setOrigin_city(stroke.getOrigin_city());
                strokeBean.setService_type(stroke.getService_type());
                strokeBean.setUser_id(stroke.getUser_id());
                strokeBean.setDestination_district(stroke.getDestination_district());

                strokeBean.setLatest_time(stroke.getLatest_time());
                strokeBean.setOrigin_distance(stroke.getOrigin_distance());
                strokeBean.setOrder_num(stroke.getOrder_num());
                strokeBean.setMobile(stroke.getMobile());
                strokeBean.setOrigin_citycode(stroke.getOrigin_citycode());
                strokeBean.setOrigin_adcode(stroke.getOrigin_adcode());
                strokeBean.setDestination_citycode(stroke.getDestination_citycode());
                strokeBean.setDestination_adcode(stroke.getDestination_adcode());


                // 创建 Stroke 实例
                StrokeBean drivers = new StrokeBean();

                // 设置 出发经度
                drivers.setOrigin_lon(strokeBean.getOrigin_lon());

                // 设置 出发纬度
                drivers.setOrigin_lat(strokeBean.getOrigin_lat());

                // 设置 目的地纬度
                drivers.setDestination_lat(strokeBean.getDestination_lat());

                // 设置 目的地经度
                drivers.setDestination_lon(strokeBean.getDestination_lon());

                // 设置 出发地编码
                drivers.setOrigin_citycode(strokeBean.getOrigin_citycode());

                // 设置 目的地城市编码
                drivers.setDestination_citycode(strokeBean.getDestination_citycode());

                // Starts the invite screen with four arguments: the full copy, the StrokeBean
                // holding only coordinates and city codes read back from that copy, the mode flag
                // and the fixed "Main_ChengKe" tag. It then finishes the list screen, and that
                // cast needs mContext to be NearbyPassengerAty.
                InviteDriverActivity.start(NearbyPassengerListAdapter.this.mContext, strokeBean, drivers,isInviteMode, "Main_ChengKe");
                ((NearbyPassengerAty)(NearbyPassengerListAdapter.this.mContext)).finish();
            }
            });
    }

    /**
     * Fills one row. Each mode-dependent visibility is set in both branches, so a recycled holder
     * does not keep the previous row's panels or remark.
     */
    @Override
    protected void convert(RecyclerViewHolder holder, FellowtravelerBean.DataBean.StrokeBean stroke, final int position) {
        ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
        // A null avatar URL is replaced by an empty string, and passenger_img is passed as the
        // fallback image.
        com.galtenex.baselibrary.tools.image.ImageLoader.load(mContext, ivAvatar, stroke.getAvatar() == null ? "" : stroke.getAvatar(), R.mipmap.passenger_img);
        // 性别: 1-男，其他-女
        holder.setImageResource(R.id.iv_gender, stroke.getGender() == 1 ? R.mipmap.male_sex :R.mipmap.girl_sex);
        holder.setText(R.id.tv_name, stroke.getNickname());
        // Credit reads as the credit label, then the raw number, then the score suffix, all taken
        // from string resources.
        holder.setText(R.id.tv_credit, mContext.getString(R.string.credit_value) + stroke.getCredit() + mContext.getString(R.string.score));
        holder.setText(R.id.tv_age, stroke.getDecade() + mContext.getString(R.string.after));

        // Invite mode swaps the price panel for a phone panel; tapping it opens the call popup
        // with this row's mobile number.
        if (isInviteMode){
            holder.setVisible(R.id.rl_phone, true);
            holder.setVisible(R.id.rl_price, false);

            holder.setOnClickListener(R.id.rl_phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCallDialog(stroke.getMobile());
                }
            });

        } else {
            holder.setVisible(R.id.rl_phone, false);
            holder.setVisible(R.id.rl_price, true);

            // Price is shown as the raw string; the tip line places thank_fee between the tip
            // label and the currency suffix.
            holder.setText(R.id.tv_price,stroke.getPrice());
            holder.setText(R.id.tv_thank_fee,mContext.getString(R.string.tip) + stroke.getThank_fee() + mContext.getString(R.string.rmb_yuan));
        }

        // The remark line shows only when the text is neither empty nor blank per
        // CommonUtils.isBlank; otherwise it is hidden.
        if (!"".equals(stroke.getRemark()) && !CommonUtils.isBlank(stroke.getRemark())) {

            holder.setVisible(R.id.tv_remark, true);

            holder.setText(R.id.tv_remark,stroke.getRemark());
        } else {
            holder.setVisible(R.id.tv_remark, false);
        }

        // Times are in seconds and are scaled to milliseconds along with baseTime. A non-zero
        // latest_time gives a window: the start label, a dash, then the latest label. A
        // latest_time of 0 shows only the start label.
        if (stroke.getLatest_time() != 0) {


            holder.setText(R.id.tv_release_time,
                    DateParseUtil.formatRelativeDay(baseTime * 1000, stroke.getStart_time() * 1000) + "-" +
                            DateParseUtil.formatRelativeDay(baseTime * 1000, stroke.getLatest_time() * 1000));



        } else {

            holder.setText(R.id.tv_release_time,
                    DateParseUtil.formatRelativeDay(baseTime * 1000, stroke.getStart_time() * 1000));
        }


        // Invite mode shows the seat count, a space and the person suffix. Otherwise is_pooling 0
        // gives 不拼座 and any other value gives 愿拼座; for example, seat_num 2 with is_pooling 1 gives
        // 2, the person suffix, two spaces, then 愿拼座.
        String seatNumText = "";

        ///拼座类型;0-不拼座 1-允许拼座;整型
        if (isInviteMode) {
            //司机
            seatNumText = stroke.getSeat_num() + " " + mContext.getString(R.string.person);
        } else {
            //乘客
            if (stroke.getIs_pooling() == 0) {
                poolingText = "不拼座";

            } else if (stroke.getIs_pooling() == 1) {
                poolingText = "愿拼座";

            }
            else {
                poolingText = "愿拼座";

            }

            seatNumText = stroke.getSeat_num() + mContext.getString(R.string.person) + "  " + poolingText;
        }
        holder.setText(R.id.tv_route_similar,seatNumText );
        // Start and end lines join the city and the place name with a middle dot.
        holder.setText(R.id.tv_start,stroke.getOrigin_city()+ "·" +stroke.getOrigin());

        holder.setText(R.id.tv_end,stroke.getDestination_city() + "·" + stroke.getDestination());

        // The button label and its click binding follow the same mode flag, and the tv_invite
        // listener is replaced on every bind.
        if (isInviteMode) {
            //司机
            holder.setText(R.id.tv_invite, "请他接我");
        } else {
            //乘客
            holder.setText(R.id.tv_invite, "立即同行");

        }

        if (isInviteMode) {
            bindInviteClick(holder, stroke);
        } else {
            bindRouteDetailClick(holder, stroke);
        }

        holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /**
     * Opens the passenger route detail screen with this record under "stroke" and "nearby" under
     * "from", adding FLAG_ACTIVITY_NEW_TASK. It then finishes the list screen, which again needs
     * mContext to be NearbyPassengerAty.
     */
    private void bindRouteDetailClick(RecyclerViewHolder holder, FellowtravelerBean.DataBean.StrokeBean stroke) {
        holder.setOnClickListener(R.id.tv_invite, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NearbyPassengerListAdapter.this.mContext, PassengerRouteDetailedAty.class);
                intent.putExtra("stroke", stroke);
                intent.putExtra("from","nearby");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                NearbyPassengerListAdapter.this.mContext.startActivity(intent);
                ((NearbyPassengerAty)(NearbyPassengerListAdapter.this.mContext)).finish();
            }
        });

    }



    /**
     * Sets the reference time, in seconds, for later binds; rows already on screen keep their
     * labels until they are rebound.
     */
    public void setBaseTime(long baseTime) {
        Log.e("---", baseTime + "");
        this.baseTime = baseTime;
    }
    /**
     * Builds the call popup from dialog_tell_phone on first use, writing the number into its label
     * at that moment, then shows it. mContext must be an Activity for the popup and a
     * NearbyPassengerAty for the call.
     */
    private void showCallDialog(final String phone) {
        if (phoneDialog == null) {
            BuilderPopupWindow dialog = new BuilderPopupWindow((Activity) mContext);
            dialog.layoutResource(R.layout.dialog_tell_phone);
            dialog.inflateFixedHeight();
            phoneDialog = dialog;
            View mContentView = phoneDialog.getContentView();
            LinearLayout llTellPhone = (LinearLayout) mContentView.findViewById(R.id.ll_tellPhone);
            TextView tv_phone_txt = (TextView) mContentView.findViewById(R.id.tv_phone_txt);
            tv_phone_txt.setText("呼叫   "+phone);

            TextView mCancel = (TextView) mContentView.findViewById(R.id.tv_cancel);
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons dismiss the popup and clear the field, so the next call builds
                    // a new popup that carries that row's number.
                    BuilderPopupWindow dialog = phoneDialog;
                    dialog.dismiss();
                    phoneDialog = null;
                }
            });
            llTellPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call button also hands the captured number to
                    // NearbyPassengerAty.requestCall after dismissing.
                    BuilderPopupWindow dialog = phoneDialog;
                    dialog.dismiss();
                    phoneDialog = null;
                    ((NearbyPassengerAty) mContext).requestCall(phone);
                }
            });
        }
        phoneDialog.show();
    }



}
