/*
 * Shows rental coupons in a RecyclerView and lets the user tick them, up to a limit.
 * onBindViewHolder cuts each row's dates down to the day and picks an amount or a discount by
 * coupon type. Only status "1" rows get a click handler and a days-left countdown. A tap adds or
 * removes the coupon in selectedCoupons, redraws every row and passes the list to the listener.
 * selectCoupon must be called to set the limit totalCount; until then it stays 0, so taps on
 * unticked coupons do nothing.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCouponBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

public class RentCarCouponPopupAdapter extends RecyclerView.Adapter<RentCarCouponPopupAdapter.CouponViewHolder> {
    private Context context;
    private List<RentCarCouponBean.DataBean> coupons;

    /**
     * Coupons the user has ticked, matched by the bean's equals through contains and remove; its
     * size is checked against totalCount to block further picks.
     */
    private List<RentCarCouponBean.DataBean> selectedCoupons;

    public void setOnItemCouponAClickListener(OnCouponSelectListener onItemCouponAClickListener) {
        this.onItemCouponAClickListener = onItemCouponAClickListener;
    }

    /**
     * Optional; it is called after every accepted toggle with the live selection list.
     */
    private OnCouponSelectListener onItemCouponAClickListener;
    /**
     * Tried first when parsing start and expire times; dateFormat then keeps only the year, month
     * and day of the parsed result.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The ".000" part is literal text, and the trailing offset such as "+0000" is parsed by 'Z'
     * and applied to the time.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000Z");

    /**
     * Largest number of coupons that may be ticked; only selectCoupon sets it, so it is 0 until
     * then.
     */
    private int totalCount = 0;

    public RentCarCouponPopupAdapter(Context context, List<RentCarCouponBean.DataBean> coupons) {
        this.context = context;
        this.coupons = coupons;
        selectedCoupons = new ArrayList<>();
        selectedCoupons.clear();
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_rentcar_coupon_popup, viewGroup, false);
        return new CouponViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder viewHolder, int i) {
        final RentCarCouponBean.DataBean coupon = coupons.get(i);
        String startTime = coupon.getStartTime();
        String expireTime = coupon.getExpireTime();
        Date strartParse = null;
        Date expireParse = null;
        // A blank time is shown as it is. Otherwise the plain pattern is tried, then the ISO
        // pattern. If both throw, the raw string is shown and strartParse stays null, which later
        // hides the countdown.
        if(!CommonUtils.isBlank(startTime)){
            try {
                strartParse = dateTimeFormat.parse(startTime);
                startTime = dateFormat.format(strartParse);
            } catch (Exception e) {
                try {
                    strartParse = isoDateFormat.parse(startTime);
                    startTime = dateFormat.format(strartParse);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                e.printStackTrace();
            }
        }

        // The same two-step parse as the start time; expireParse also feeds the days-left count.
        if(!CommonUtils.isBlank(expireTime)){
            try {
                expireParse = dateTimeFormat.parse(expireTime);
                expireTime = dateFormat.format(expireParse);
            } catch (Exception e) {
                try {
                    expireParse = isoDateFormat.parse(expireTime);
                    expireTime = dateFormat.format(expireParse);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                e.printStackTrace();
            }
        }
        viewHolder.tvStartDate.setText(startTime);
        viewHolder.tvEndDate.setText(expireTime);

        double money = coupon.getDisplayMoney();
        // The negated test also catches NaN, so a zero, negative or NaN display amount falls back
        // to the credit value.
        if(!(money > 0)){
            money = coupon.getCredit();
        }
        viewHolder.tvCouponName.setText(coupon.getInstructions());

        // Only status "1" coupons are selectable and get yellow text, a tap handler and the
        // countdown; other statuses take the grey branch below.
        if ("1".equals(coupon.getStatus())) {
            viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
            String type = coupon.getCpnType();
            // Type "1" shows a money amount beside the money view, and type "2" shows a discount
            // beside the percentage view.
            if("1".equals(type)){
                viewHolder.tvPrice.setText(String.valueOf(money));
                viewHolder.tvMoney.setVisibility(View.VISIBLE);
                viewHolder.tvPercentage.setVisibility(View.GONE);
                viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
            }else if("2".equals(type)){
                viewHolder.tvPrice.setText(String.valueOf(coupon.getDiscount()));
                viewHolder.tvMoney.setVisibility(View.GONE);
                viewHolder.tvPercentage.setVisibility(View.VISIBLE);
                viewHolder.tvPercentage.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
            }

            viewHolder.rlPurpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //达到最大数的时候，有没有对应的卷是没有点击之前，直接返回不进行任何显示
                    if(totalCount == selectedCoupons.size() && !selectedCoupons.contains(coupon)){

                    }else {
                        // Example with totalCount 2: ticking A then B fills the limit, so a tap on
                        // C hits the empty branch above and changes nothing. A tap on A removes it
                        // and frees a slot.
                        if(!selectedCoupons.contains(coupon)){
                            selectedCoupons.add(coupon);
                        }else {
                            selectedCoupons.remove(coupon);
                        }
                        // The whole list is redrawn because reaching or leaving the limit changes
                        // the greyed look of every unticked row, not just this one.
                        notifyDataSetChanged();
                        if(onItemCouponAClickListener != null){
                            onItemCouponAClickListener.onCouponsChanged(selectedCoupons);
                        }
                    }
                }
            });
            // The countdown needs both dates parsed; if either is missing, the text is cleared so
            // a reused row shows no stale value.
            if(expireParse != null && strartParse != null){
                // One plus the whole days to expiry, with integer division by 86,400,000 ms.
                // Example: 36 hours left gives 1 + 1 = 2, and 10 hours left gives 1 + 0 = 1. So
                // does 10 hours past expiry, since the division truncates toward zero.
                int day = 1 + (int)((expireParse.getTime() - System.currentTimeMillis()) / (1000 * 3600 * 24));
                viewHolder.tvDay.setText(day + "天后过期");
            }else {
                viewHolder.tvDay.setText("");
            }
        } else {
            viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.c666666));
            String type = coupon.getCpnType();
            if("1".equals(type)){
                // Inactive type "1" coupons show the credit directly, without the displayMoney
                // fallback used for active ones.
                viewHolder.tvPrice.setText(String.valueOf(coupon.getCredit()));
                viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.c666666));
            }else if("2".equals(type)){
                viewHolder.tvPrice.setText(String.valueOf(coupon.getDiscount()));
                viewHolder.tvPercentage.setTextColor(context.getResources().getColor(R.color.c666666));
            }
            viewHolder.tvDay.setText("");
            // The handler is cleared so a reused row that last showed an active coupon cannot
            // toggle this one.
            viewHolder.rlPurpose.setOnClickListener(null);
        }

        // Reset on every bind because rows are reused; only employ "4" with a non-blank branch
        // name shows it again, as 限<branch>使用.
        viewHolder.tvCouponPack.setVisibility(View.GONE);
        switch (coupon.getCpnEmploy()) {
            case "1":
                viewHolder.ivCarType.setImageResource(R.mipmap.item_rentcar_coupon_icon_cdz);
                break;
            case "2":
                viewHolder.ivCarType.setImageResource(R.mipmap.item_rentcar_coupon_icon_sfc);
                break;
            case "3":
                viewHolder.ivCarType.setImageResource(R.mipmap.item_rentcar_coupon_icon_dbc);
                break;
            case "4":
                if(!CommonUtils.isBlank(coupon.getBranchName())){
                    viewHolder.tvCouponPack.setVisibility(View.VISIBLE);
                    viewHolder.tvCouponPack.setText("限" + coupon.getBranchName() + "使用");
                }
                viewHolder.ivCarType.setImageResource(R.mipmap.item_rentcar_coupon_icon_dbc);
                break;
            case "5":
                viewHolder.ivCarType.setImageResource(R.mipmap.onlinecar_icon);
                break;
            case "13":
                viewHolder.llItemBg.setBackgroundResource(R.mipmap.item_rentcar_coupon_cx_bg);
                viewHolder.ivCarType.setImageResource(R.mipmap.item_rentcar_coupon_icon_dbc);
                break;
        }

        // The tick icon follows membership in selectedCoupons and is set on every bind, so reused
        // rows never keep an old tick.
        if(selectedCoupons.contains(coupon)){
            viewHolder.ivPurpose.setImageResource(R.mipmap.rb_rentcar_order_red_pass);
        }else {
            viewHolder.ivPurpose.setImageResource(R.mipmap.rb_rentcar_order_red_bg);
        }

        // Rows that can no longer be ticked, because the limit is reached and they are not
        // selected, are drawn grey. Coupon ids "100", "101" and "102" get their own background in
        // both states.
        if(totalCount == selectedCoupons.size() && !selectedCoupons.contains(coupon)){//达到最大数的时候，有没有对应的卷是没有点击之前，直接返回不进行任何显示
            //超级劵
            if("100".equals(coupon.getCouponId()) || "101".equals(coupon.getCouponId()) || "102".equals(coupon.getCouponId())){
                viewHolder.llItemBg.setBackgroundResource(R.mipmap.item_rentcar_coupon_isnosuper_bg);
            }else {
                viewHolder.llItemBg.setBackgroundResource(R.mipmap.item_rentcar_coupon_bg);
            }
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.c666666));
            viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.c666666));
            viewHolder.tvPercentage.setTextColor(context.getResources().getColor(R.color.c666666));
            viewHolder.tvDay.setTextColor(context.getResources().getColor(R.color.gray_999));
        }else {
            //超级劵
            if("100".equals(coupon.getCouponId()) || "101".equals(coupon.getCouponId()) || "102".equals(coupon.getCouponId()) ){
                viewHolder.llItemBg.setBackgroundResource(R.mipmap.item_rentcar_coupon_issuper_bg);
            }else {
                viewHolder.llItemBg.setBackgroundResource(R.mipmap.item_rentcar_coupon_bg);
            }
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
            viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
            viewHolder.tvPercentage.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
            viewHolder.tvDay.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }

    }

    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvPrice;
        TextView tvStartDate;
        TextView tvEndDate;
        View rlPurpose;
        ImageView ivPurpose;
        TextView tvPercentage;
        TextView tvDay,tvCouponName,tvCouponPack;
        ImageView ivCarType;
        LinearLayout llItemBg;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvStartDate = itemView.findViewById(R.id.tv_start_data);
            tvEndDate = itemView.findViewById(R.id.tv_end_data);
            rlPurpose = itemView.findViewById(R.id.rl_purpose);
            tvPercentage = itemView.findViewById(R.id.tv_percentage);
            tvDay = itemView.findViewById(R.id.tv_day);
            ivPurpose = itemView.findViewById(R.id.iv_purpose);
            tvCouponName = itemView.findViewById(R.id.tv_rentcar_coupon_name);
            tvCouponPack = itemView.findViewById(R.id.tv_rentcar_coupon_pack);
            ivCarType = itemView.findViewById(R.id.iv_rentcar_type);
            llItemBg = itemView.findViewById(R.id.ll_item_bg);
        }
    }

    /**
     * Replaces the coupon list, resets the selection to just selectCoupon, sets the limit and
     * redraws. With totalCount 1, every other coupon is greyed at once and ignores taps until the
     * chosen one is unticked.
     */
    public void selectCoupon(List<RentCarCouponBean.DataBean> coupons, RentCarCouponBean.DataBean selectCoupon, int totalCount){
        this.coupons = coupons;
        selectedCoupons.clear();
        selectedCoupons.add(selectCoupon);
        this.totalCount = totalCount;
        super.notifyDataSetChanged();
    }

    /**
     * Receives the adapter's own selection list, the same object that later taps keep changing.
     */
    public interface OnCouponSelectListener{
        void onCouponsChanged(List<RentCarCouponBean.DataBean> selectedCoupons);
    }

    /**
     * Returns the list the adapter mutates, so later taps change what the caller holds.
     */
    public List<RentCarCouponBean.DataBean> getSelectedCoupons(){
        return selectedCoupons;
    }

}
