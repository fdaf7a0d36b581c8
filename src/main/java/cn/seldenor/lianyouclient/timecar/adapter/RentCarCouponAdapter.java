/*
 * Binds a mixed list of two coupon record types to item_rentcar_coupon rows. onBindViewHolder
 * branches on each item's runtime type. RentCarCouponBean.DataBean rows show an active or expired
 * state from their status, an icon and background from their usage code, and a day count to
 * expiry. WalletCouponListBean.DataBean rows are always shown as usable, with a formatted expiry
 * time. Both branches turn date strings into "yyyy-MM-dd" through the shared formatters, open the
 * coupon's web page from the deadline area and pass "去使用" taps to OnCouponClickListener with the
 * raw object. Items of any other type bind nothing and leave the reused row unchanged.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.WalletCouponListBean;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import com.umeng.pro.AmountFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCouponBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.DateUtils;

/**
 * description:租车 优惠券列表适配器
 */
public class RentCarCouponAdapter extends RecyclerView.Adapter<RentCarCouponAdapter.CouponViewHolder> {
    private OnCouponClickListener clickListener;
    private Context context;
    /**
     * Holds items of either coupon bean type; the list must be non-null for getItemCount.
     */
    private List<Object> coupons;
    /**
     * Tried first on every date string; simpleDateFormat3 is the fallback, and simpleDateFormat2
     * produces the date-only text that is displayed.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Only 'T' is quoted, but '.' and '0' are not pattern letters, so ".000" must match as literal
     * text. The trailing offset such as "+0000" is parsed by 'Z' and applied to the time.
     */
    private SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000Z");


    public RentCarCouponAdapter(Context context, List<Object> coupons, OnCouponClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        Object object = coupons.get(position);
        if (object instanceof RentCarCouponBean.DataBean) {
            final RentCarCouponBean.DataBean rentCarCouponBean = (RentCarCouponBean.DataBean) object;
            String startTime = rentCarCouponBean.getStartTime();
            String expireTime = rentCarCouponBean.getExpireTime();
            // Tapping the deadline area opens the coupon's description page; a null or empty URL
            // does nothing.
            holder.deadlineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String open_url = rentCarCouponBean.getCouponUrl();

                    if (open_url != null && !open_url.isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Title", "优惠券说明");
                        bundle.putString("URL", open_url);
                        Intent intent = new Intent(context, RentCarWebActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            // These stay null when parsing fails, and that later hides the expiry countdown, so
            // they must be set only on a successful parse.
            Date start = null;
            Date end = null;
            // A string such as "2020-01-05 10:00:00" becomes "2020-01-05". If neither format
            // parses it, the raw string is displayed and the Date stays null.
            if (!CommonUtils.isBlank(startTime)) {
                try {
                    start = simpleDateFormat.parse(startTime);
                    startTime = simpleDateFormat2.format(start);
                } catch (Exception e) {
                    try {
                        start = simpleDateFormat3.parse(startTime);
                        startTime = simpleDateFormat2.format(start);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                }
            }
            if (!CommonUtils.isBlank(expireTime)) {
                try {
                    end = simpleDateFormat.parse(expireTime);
                    expireTime = simpleDateFormat2.format(end);
                } catch (Exception e) {
                    try {
                        end = simpleDateFormat3.parse(expireTime);
                        expireTime = simpleDateFormat2.format(end);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                }
            }
            holder.startDateText.setText(startTime);
            holder.endDateText.setText(expireTime);

            // The test is !(x > 0) rather than x <= 0, so zero, negative values and NaN all fall
            // back to the credit amount.
            double fullDayCash = rentCarCouponBean.getDisplayMoney();

            if (!(fullDayCash > 0)) {
                fullDayCash = rentCarCouponBean.getCredit();
            }
            holder.couponNameText.setText(rentCarCouponBean.getInstructions());

            // Status "1" is the only active state; any other status, including null, takes the
            // greyed expired branch below.
            if ("1".equals(rentCarCouponBean.getStatus())) {//未失效
                holder.priceText.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                String couponType = rentCarCouponBean.getCpnType();

                // Type "1" shows an amount with the currency label, and type "2" shows the
                // discount value with the percentage label; any other type leaves the price text
                // and labels from the previous bind.
                if ("1".equals(couponType)) {
                    holder.priceText.setText(String.valueOf(fullDayCash));
                    holder.moneyText.setVisibility(View.VISIBLE);
                    holder.percentageText.setVisibility(View.GONE);

                    holder.moneyText.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                } else if ("2".equals(couponType)) {
                    holder.priceText.setText(String.valueOf(rentCarCouponBean.getDiscount()));
                    holder.moneyText.setVisibility(View.GONE);
                    holder.percentageText.setVisibility(View.VISIBLE);

                    holder.percentageText.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                }

                holder.purposeText.setTextColor(context.getResources().getColor(R.color.text_color_bule));
                holder.purposeText.setText("去使用");
                // Only active coupons are clickable; the expired branch clears this listener so a
                // reused row cannot report an expired coupon.
                holder.purposeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null)
                            clickListener.onCouponClick(view, rentCarCouponBean);
                    }
                });

                if (end != null && start != null) {
                    // Integer division truncates the remaining time to whole days and then adds 1.
                    // For example, 36 hours left gives 1 + 1 = 2 "天后过期", and 12 hours left gives 0
                    // + 1 = 1.
                    int dayDistances = (int) ((end.getTime() - System.currentTimeMillis()) / (1000 * 24 * 60 * 60)) + 1;
                    holder.dayText.setText(dayDistances + "天后过期");
                    holder.qsImage.setVisibility(View.VISIBLE);
                } else {
                    holder.dayText.setText("");
                    holder.qsImage.setVisibility(View.GONE);
                }
            } else {
                holder.priceText.setTextColor(context.getResources().getColor(R.color.c666666));
                String couponType = rentCarCouponBean.getCpnType();

                if ("1".equals(couponType)) {
                    // Expired cash coupons show the credit amount directly, without the
                    // display-money fallback used in the active branch.
                    holder.priceText.setText(String.valueOf(rentCarCouponBean.getCredit()));
                    holder.moneyText.setTextColor(context.getResources().getColor(R.color.c666666));
                } else if ("2".equals(couponType)) {
                    holder.priceText.setText(String.valueOf(rentCarCouponBean.getDiscount()));
                    holder.percentageText.setTextColor(context.getResources().getColor(R.color.c666666));
                }

                holder.purposeText.setTextColor(context.getResources().getColor(R.color.c666666));
                holder.purposeText.setText("已失效");
                holder.purposeLayout.setOnClickListener(null);

                holder.dayText.setText("");
                holder.qsImage.setVisibility(View.GONE);
            }

            // These three coupon ids get their own background; every other id gets the default
            // background, which case "13" below may replace.
            if ("100".equals(rentCarCouponBean.getCouponId()) || "101".equals(rentCarCouponBean.getCouponId()) || "102".equals(rentCarCouponBean.getCouponId())) {
                holder.itemBackground.setBackgroundResource(R.mipmap.item_rentcar_coupon_issuper_bg);
            } else {
                holder.itemBackground.setBackgroundResource(R.mipmap.item_rentcar_coupon_bg);
            }
            // The branch-limit text is hidden first, so only case "4" with a non-blank branch name
            // shows it.
            holder.packText.setVisibility(View.GONE);
            // getCpnEmploy must be non-null, because a switch on a null String throws. Unlisted
            // codes keep whatever icon the reused row showed before.
            switch (rentCarCouponBean.getCpnEmploy()) {
                case "1":
                    holder.typeImage.setImageResource(R.mipmap.item_rentcar_coupon_icon_cdz);
                    break;
                case "2":
                    holder.typeImage.setImageResource(R.mipmap.item_rentcar_coupon_icon_sfc);
                    break;
                case "3":
                    holder.typeImage.setImageResource(R.mipmap.item_rentcar_coupon_icon_dbc);
                    break;
                case "4":
                    holder.typeImage.setImageResource(R.mipmap.item_rentcar_coupon_icon_dbc);
                    if (!CommonUtils.isBlank(rentCarCouponBean.getBranchName())) {
                        holder.packText.setVisibility(View.VISIBLE);
                        holder.packText.setText("限" + rentCarCouponBean.getBranchName() + "使用");
                    }
                    break;
                case "5":
                    holder.typeImage.setImageResource(R.mipmap.onlinecar_icon);
                    break;
                case "13":
                    // This runs after the id-based background above, so code "13" overrides it.
                    holder.itemBackground.setBackgroundResource(R.mipmap.item_rentcar_coupon_cx_bg);
                    holder.typeImage.setImageResource(R.mipmap.item_rentcar_coupon_icon_dbc);
                    break;
            }
        } else if (object instanceof WalletCouponListBean.DataBean) {
            final WalletCouponListBean.DataBean couponBean = (WalletCouponListBean.DataBean) object;
            String startTime = couponBean.getCreateTime();
            String expireTime = couponBean.getUseExpireTime();
            holder.deadlineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String open_url = couponBean.getCouponUrl();

                    if (open_url != null && !open_url.isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Title", "优惠券说明");
                        bundle.putString("URL", open_url);
                        Intent intent = new Intent(context, RentCarWebActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            Date start = null;
            Date end = null;
            // There is no blank check in this branch. A null or unparsable string makes both parse
            // attempts throw and be caught, so the raw value is shown and the Date stays null.
            try {
                start = simpleDateFormat.parse(startTime);
                startTime = simpleDateFormat2.format(start);
            } catch (Exception e) {
                try {
                    start = simpleDateFormat3.parse(startTime);
                    startTime = simpleDateFormat2.format(start);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }

            try {
                end = simpleDateFormat.parse(expireTime);
                expireTime = simpleDateFormat2.format(end);
            } catch (Exception e) {
                try {
                    end = simpleDateFormat3.parse(expireTime);
                    expireTime = simpleDateFormat2.format(end);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }

            holder.startDateText.setText(startTime);
            holder.endDateText.setText(expireTime);

            holder.priceText.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
            String couponType = couponBean.getCpnType();
            // The name is built as name + "满" + threshold + "减" + amount, for example "X满100减10"
            // when the threshold is 100 and the amount is 10.
            if ("1".equals(couponType)) {// 1=消费卷 2=折扣卷
                holder.priceText.setText(String.valueOf(couponBean.getCpnMoney()));
                holder.moneyText.setVisibility(View.VISIBLE);
                holder.percentageText.setVisibility(View.GONE);

                holder.moneyText.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                holder.couponNameText.setText(couponBean.getCpnName() + "满" + couponBean.getAstrict() + "减" + couponBean.getCpnMoney());
            } else if ("2".equals(couponType)) {
                String price = AmountFormatUtil.formatTwoDecimals(couponBean.getCpnMoney());
                // The indexes assume one digit before the decimal point: "8.00" becomes "8",
                // "8.50" becomes "8.5", and "8.05" keeps all four characters. A string shorter
                // than four characters throws here.
                if (price.substring(2, 3).equals("0") && price.substring(3, 4).equals("0")) {
                    price = price.substring(0, 1);
                } else if (price.substring(2, 3).equals("0")) {
                    price = price.substring(0, 4);
                } else if (price.substring(3, 4).equals("0")) {
                    price = price.substring(0, 3);
                }
                holder.priceText.setText(price);

                holder.moneyText.setVisibility(View.GONE);
                holder.percentageText.setVisibility(View.VISIBLE);

                holder.percentageText.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                holder.couponNameText.setText(couponBean.getCpnName());
            }

            holder.purposeText.setTextColor(context.getResources().getColor(R.color.text_color_bule));
            holder.purposeText.setText("去使用");
            // Wallet coupons are always treated as usable, so the click listener is set
            // unconditionally.
            holder.purposeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.onCouponClick(view, couponBean);
                }
            });

            // Both dates must have parsed. The expiry instant is passed to
            // DateUtils.formatTimestamp in seconds, hence the division by 1000.
            if (end != null && start != null) {
                long daysLeft = (end.getTime() - System.currentTimeMillis()) / (1000 * 24 * 60 * 60);//转换为天
                String times = DateUtils.formatTimestamp(end.getTime() / 1000);
                holder.dayText.setText(times + "过期");
                holder.qsImage.setVisibility(View.VISIBLE);
            } else {
                holder.dayText.setText("");
                holder.qsImage.setVisibility(View.GONE);
            }
            // The background, icon and branch text are reset on every wallet bind because the
            // holder may have shown a rental coupon before.
            holder.itemBackground.setBackgroundResource(R.mipmap.item_rentcar_coupon_bg);
            holder.typeImage.setImageResource(R.mipmap.onlinecar_icon);
            holder.packText.setVisibility(View.GONE);
        }


    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View couponView = LayoutInflater.from(context).inflate(R.layout.item_rentcar_coupon, parent, false);
        return new CouponViewHolder(couponView);
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView moneyText;
        TextView priceText;
        TextView startDateText;
        TextView endDateText;
        TextView purposeText;
        RelativeLayout purposeLayout;
        TextView percentageText;
        TextView dayText;
        ImageView qsImage;
        TextView couponNameText;
        TextView packText;
        ImageView typeImage;
        LinearLayout itemBackground;
        LinearLayout deadlineLayout;
        LinearLayout couponLayout;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            moneyText = itemView.findViewById(R.id.tv_money);
            priceText = itemView.findViewById(R.id.tv_price);
            startDateText = itemView.findViewById(R.id.tv_start_data);
            endDateText = itemView.findViewById(R.id.tv_end_data);
            purposeText = itemView.findViewById(R.id.tv_purpose);
            purposeLayout = itemView.findViewById(R.id.rl_purpose);
            percentageText = itemView.findViewById(R.id.tv_percentage);
            dayText = itemView.findViewById(R.id.tv_day);
            qsImage = itemView.findViewById(R.id.iv_qs);
            couponNameText = itemView.findViewById(R.id.tv_rentcar_coupon_name);
            packText = itemView.findViewById(R.id.tv_rentcar_coupon_pack);
            typeImage = itemView.findViewById(R.id.iv_rentcar_type);
            itemBackground = itemView.findViewById(R.id.ll_item_bg);
            deadlineLayout = itemView.findViewById(R.id.ll_deadline);
            couponLayout = itemView.findViewById(R.id.ll_coupon);
        }
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setData(List<Object> list) {
        this.coupons = list;
        notifyDataSetChanged();
    }

    /**
     * obj is the bound bean of either type, so implementations must check its runtime type before
     * casting.
     */
    public interface OnCouponClickListener {
        void onCouponClick(View view, Object obj);
    }
}
