/*
 * Binds a RecyclerView of trip cards in one of two modes fixed at construction. In passenger mode
 * it shows passengerStrokes with price, rider count and pooling choice. Otherwise it shows
 * ownerStrokes with seat count, fellow passengers and up to three comment tags. Both branches of
 * onBindViewHolder gather the same shared texts into locals (time, similarity, places, distances,
 * name, trip count, rating) and then write them to the holder in one common block. Each card's
 * button calls OnInviteListener with the position, the record id and the two formatted distances.
 * The caller fills the public lists directly and must notify the adapter afterwards.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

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
import cn.seldenor.lianyouclient.ridesharing.myutils.HeadImageUtils;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.yueyun.ridesharing.widget.LabelsView;

import com.umeng.pro.MoneyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.ridesharingbean.OnWayPassengerBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.OwnerStrokeListBean;

/**
 * 等待接单的司机列表页适配器
 */
public class WaitDriverAdapter extends RecyclerView.Adapter<WaitDriverAdapter.ItemViewHolder>{

    private Context context;
    private WaitDriverAdapter.OnInviteListener listener;
    /**
     * Fixed for the adapter's lifetime; it decides which of the two lists getItemCount and
     * onBindViewHolder read, and the other list is ignored.
     */
    private boolean passengerMode;
    public  List<OwnerStrokeListBean.DataBean.RecordsBean> ownerStrokes = new ArrayList<>();
    public List<OnWayPassengerBean.DataBean.RecordsBean> passengerStrokes = new ArrayList<>();

    public WaitDriverAdapter(Context context, OnInviteListener listener, boolean passengerMode) {
        this.context = context;
        this.listener = listener;
        this.passengerMode = passengerMode;
    }

    @Override
    public int getItemCount() {
        if (passengerMode) {
            return passengerStrokes.size();
        }
        return ownerStrokes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WaitDriverAdapter.ItemViewHolder holder, final int position) {
        String startTime;
        String similarity;
        String originName;
        String originDst;
        String destinationName;
        String destinationDst;
        String driverName;
        String driverTime;
        String commentRate;
        // Declared final so the anonymous click listener created at the end of the bind can
        // capture it.
        final int unid;
        final String inviteOriginDst,inviteDestinationDst;
        if (passengerMode) {
            final OnWayPassengerBean.DataBean.RecordsBean bean = passengerStrokes.get(position);
            // Passenger mode hides the drive-time row and shows the payment, rider-count and
            // pooling views. Nothing switches them back, which holds because one adapter only ever
            // binds one mode.
            holder.driveTimeLayout.setVisibility(View.GONE);
            holder.payLayout.setVisibility(View.VISIBLE);
            holder.passengerNum.setVisibility(View.VISIBLE);
            holder.pooling.setVisibility(View.VISIBLE);
            // Only the button label changes; the click still goes to onInvite like in owner mode.
            holder.inviteButton.setText("查看详情");
            // The shown total is fare plus thank fee passed through MoneyUtils.roundToFen; for
            // example a price of 30 and a fee of 5 passes 35. The fee line shows the raw fee on
            // its own.
            holder.price.setText(MoneyUtils.roundToFen(bean.getPrice() + bean.getThankFee()) + "元");
            holder.thankFee.setText("含感谢费" + bean.getThankFee() + "元");
            holder.passengerNum.setText("乘车人数：" + bean.getSeatNum() + "人");
            // A pooling flag of 0 shows the not-pooling text; any other value shows the willing
            // text.
            holder.pooling.setText(bean.getIsPooling() == 0 ? "不拼座" : "愿拼座");

            // Passenger trips pass their latest time to the formatter, while owner trips pass -1L
            // in its place.
            startTime = TimeFormatUtils.formatStartTime(bean.getStartTime(), bean.getLatestTime());
            similarity = bean.getSimilarity()+"顺路";
            originName = bean.getOrigin();
            originDst = formatDistance(bean.getOriginDistance())+"KM";
            destinationName = bean.getDestination();
            destinationDst = formatDistance(bean.getDestinationDistance())+"KM";
            driverName = bean.getUsername();
            driverTime = "出行" + bean.getDrivingCountSj() + "次";
            commentRate = "好评率" + bean.getHighOpinionRate()+"%";
            unid = bean.getId();
            // Only 1 and 0 are handled; any other value leaves whatever visibility this recycled
            // holder had from its previous item.
            if (bean.getIsHighScoreUser()==1){
                holder.highScoreLayout.setVisibility(View.VISIBLE);
            }else if (bean.getIsHighScoreUser()==0){
                holder.highScoreLayout.setVisibility(View.GONE);
            }
            // Comment tags are never shown for passenger records.
            holder.labelsView.setVisibility(View.GONE);
            HeadImageUtils.setHeadImage(holder.portrait,bean.getAvatar());
        } else {
            final OwnerStrokeListBean.DataBean.RecordsBean bean = ownerStrokes.get(position);
            String pinkeCount = bean.getPinkeCount();
            holder.searchText.setVisibility(View.VISIBLE);
            holder.seatNum.setVisibility(View.VISIBLE);
            holder.seatNum.setText(String.valueOf(bean.getSeatNum())+"个");
            // A null count or the string "0" both read as no fellow passengers.
            if (pinkeCount!=null&&!"0".equals(pinkeCount)){
                holder.poolingNum.setText("有同行乘客"+pinkeCount+"位");
            }else{
                holder.poolingNum.setText("暂无拼客");
            }
            startTime = TimeFormatUtils.formatStartTime(bean.getStartTime(), -1L);
            similarity = bean.getSimilarity()+"顺路";
            originName = bean.getOrigin();
            originDst = formatDistance(bean.getOriginDistance())+"KM";
            destinationName = bean.getDestination();
            destinationDst = formatDistance(bean.getDestinationDistance())+"KM";
            driverName = bean.getUsername();
            driverTime = "出行" + bean.getDrivingCountSj() + "次";
            commentRate = "好评率" + bean.getHighOpinionRate()+"%";
            unid = bean.getId();
            if (bean.getIsHighScoreUser()==1){
                holder.highScoreLayout.setVisibility(View.VISIBLE);
            }else if (bean.getIsHighScoreUser()==0){
                holder.highScoreLayout.setVisibility(View.GONE);
            }
            // Capped at three tags; an empty result hides the label view so a recycled holder
            // shows no stale tags.
            List<String> list = buildComTagLabels(bean.getComTagInfo());
            if (list.size() > 0) {
                holder.labelsView.setLabels(list);
                holder.labelsView.setVisibility(View.VISIBLE);
            } else {
                holder.labelsView.setVisibility(View.GONE);
            }
            HeadImageUtils.setHeadImage(holder.portrait,bean.getAvatar());
        }

        holder.time.setText(startTime);
        holder.similarity.setText(similarity);
        holder.origin.setText(originName);
        holder.originDistance.setText(originDst);
        holder.destination.setText(destinationName);
        holder.destinationDistance.setText(destinationDst);
        holder.driverName.setText(driverName);
        holder.driverTime.setText(driverTime);
        holder.commentRate.setText(commentRate);
        // Final copies of the already formatted distances, so the listener reports exactly the
        // strings shown on the card, e.g. "1.53KM".
        inviteOriginDst = originDst;
        inviteDestinationDst = destinationDst;
        // Each bind replaces the holder's previous listener. position is the value captured at
        // bind time, so it can lag behind later inserts or removals until the item is rebound.
        holder.inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInvite(position,unid,inviteOriginDst,inviteDestinationDst);
            }
        });
    }

    @NonNull
    @Override
    public WaitDriverAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so the root's layout params are kept.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_driver, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * 构造车主标标签
     */
    private List<String> buildComTagLabels(List<OwnerStrokeListBean.DataBean.RecordsBean.ComTagInfoBean> list) {
        List<String> tags = new ArrayList<>();
        if (list.size() > 0) {
            if (list.size() <= 3) {
                for (int i = 0; i < list.size(); i++) {
                    tags.add(list.get(i).getLabel() + "(" + list.get(i).getLabelCount() + ")");
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    tags.add(list.get(i).getLabel() + "(" + list.get(i).getLabelCount() + ")");
                }
            }
        }
        return tags;
    }

    /**
     * Parses the string and divides it by 1000, printing exactly two decimals with DecimalFormat's
     * default half-even rounding and the default locale's separator. For example, "1534" becomes
     * 1.534 and then "1.53". A null or non-numeric string throws from parseDouble.
     */
    private String formatDistance(String dst) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(Double.parseDouble(dst)/1000);
    }

    /**
     * Caches every view of one item_driver card so binding does no lookups. Both modes share this
     * layout and differ only in which views they show or fill.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView time,
                seatNum,
                similarity,
                origin,
                originDistance,
                destination,
                destinationDistance,
                poolingNum,
                driverName,
                driverTime,
                commentRate,
                inviteButton,
                price,
                thankFee,
                passengerNum,
                pooling,
                searchText;
        LinearLayout highScoreLayout,payLayout,driveTimeLayout;
        LabelsView labelsView;
        ImageView portrait;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_itemTime);
            seatNum = itemView.findViewById(R.id.tv_itemSeatNum);
            similarity = itemView.findViewById(R.id.tv_itemSimilar);
            origin = itemView.findViewById(R.id.tv_itemOrigin);
            originDistance = itemView.findViewById(R.id.tv_itemOriginDst);
            destination = itemView.findViewById(R.id.tv_itemDestination);
            destinationDistance = itemView.findViewById(R.id.tv_itemDestinationDst);
            poolingNum = itemView.findViewById(R.id.tv_itemPoolingNum);
            driverName = itemView.findViewById(R.id.tv_itemDriverName);
            driverTime = itemView.findViewById(R.id.tv_itemDriverTime);
            commentRate = itemView.findViewById(R.id.tv_itemCommentRate);
            inviteButton = itemView.findViewById(R.id.tv_itemInviteDriver);
            labelsView = itemView.findViewById(R.id.labels);
            payLayout = itemView.findViewById(R.id.ll_pay);
            price = itemView.findViewById(R.id.tv_price);
            thankFee = itemView.findViewById(R.id.tv_thankFee);
            driveTimeLayout = itemView.findViewById(R.id.ll_lineDriveTime);
            passengerNum = itemView.findViewById(R.id.tv_passengerNum);
            pooling = itemView.findViewById(R.id.tv_pooling);
            searchText = itemView.findViewById(R.id.tv_searchText);
            highScoreLayout = itemView.findViewById(R.id.ll_highScore);
            portrait = itemView.findViewById(R.id.portrait);
        }
    }

    /**
     * Callback for the card button. originDst and destinationDst are the card's display strings
     * with the "KM" suffix, not raw numbers, and unid is the record's id from getId().
     */
    public interface OnInviteListener {
        void onInvite(int position, int unid,String originDst,String destinationDst);
    }
}
