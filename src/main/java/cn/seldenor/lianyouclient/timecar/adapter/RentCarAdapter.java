/*
 * Binds a list of rental-car records to item_rentcar rows in a RecyclerView. onCreateViewHolder
 * inflates a row and RentCarViewHolder looks up its child views once, and onBindViewHolder fills
 * them from the record at the given position. Availability text, the reserve button and the
 * sold-out layout all come from the record's remaining count. The service fee is one value shared
 * by every row. Reserve clicks hand the bound record to the OnRentClickListener, and updateData
 * swaps both the list and the fee, then redraws every row.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPackCar;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

/**
 * Description: 租车 适配器
 */
public class RentCarAdapter extends RecyclerView.Adapter<RentCarAdapter.RentCarViewHolder> {
    private Context context;
    /**
     * Rows read this list directly, so it must be non-null and must not change without a notify
     * call; updateData replaces it.
     */
    public List<RentCarPackCar.DataBean.RecordsBean> rentCars;
    private OnRentClickListener clickListener;
    /**
     * One fee for the whole list, shown on every row when it is not blank; the constructor trims
     * it, and updateData stores it as given.
     */
    private String serviceFee = "";
    private final String logTag = RentCarAdapter.class.getSimpleName();

    /**
     * serviceFee must be non-null here because trim is called on it.
     */
    public RentCarAdapter(Context context, List<RentCarPackCar.DataBean.RecordsBean> rentCars, OnRentClickListener clickListener, String serviceFee) {
        this.rentCars = rentCars;
        this.context = context;
        this.clickListener = clickListener;
        this.serviceFee = serviceFee.trim();
    }

    @Override
    public int getItemCount() {
        return rentCars.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RentCarViewHolder holder, int position) {
        // Every view is set on every bind, including to empty text or GONE, because RecyclerView
        // reuses holders and would otherwise show stale values from an earlier record.
        RentCarPackCar.DataBean.RecordsBean rentCarBean = rentCars.get(position);
        holder.nameText.setText(rentCarBean.getModelName());
        holder.colorText.setText("");
        holder.carTypeText.setText(rentCarBean.getIntroduce());

        String EndKilometre = rentCarBean.getBatteryLift();
        // Only a non-empty value gets the unit, so "120" shows as "120KM" and a missing value
        // clears the field.
        if (null != EndKilometre && !TextUtils.isEmpty(EndKilometre)) {
            holder.kilometreText.setText(EndKilometre + "KM");
        } else {
            holder.kilometreText.setText("");
        }
        // A final reference lets the anonymous click listener below capture this row's record.
        final RentCarPackCar.DataBean.RecordsBean bean = rentCarBean;
        int num = rentCarBean.getNum();

        // Counts above 5 hide the "only n left" hint, so for example 3 shows "仅剩 3辆". The next
        // block runs after this one and overrides it when the count is 0 or below.
        if (num > 5) {
            holder.vehicleNumText.setVisibility(View.GONE);
        } else {
            holder.vehicleNumText.setVisibility(View.VISIBLE);
            holder.vehicleNumText.setText("仅剩 " + num + "辆");
        }

        // A count of 0 or less disables reserving, hides the count hint set just above and shows
        // the sold-out layout, so the order of these two blocks matters.
        if (num > 0) {
            holder.reserveButton.setEnabled(true);
            holder.noCarLayout.setVisibility(View.GONE);
        } else {
            holder.vehicleNumText.setVisibility(View.GONE);
            holder.reserveButton.setEnabled(false);
            holder.noCarLayout.setVisibility(View.VISIBLE);
        }

        // The listener is attached on every bind and reports the record bound now, not the one
        // first shown in this holder; a disabled button receives no clicks.
        holder.reserveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onRentClick(bean);
            }
        });

        String fullDayCash = rentCarBean.getFulldayDiscountMoney();
        String originalPrice = rentCarBean.getFulldayMmoney();

        // Shows the full-day list price struck through beside the discounted full-day price set
        // below.
        holder.discountMoneyText.setText("原价：\u00A5" + originalPrice);
        holder.discountMoneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线

        holder.dayMoneyText.setText(fullDayCash);

        // Any exception while showing the fee falls back to the same hidden, empty state as a
        // blank fee.
        try {
            if (!CommonUtils.isBlank(serviceFee)) {
                holder.serverFullText.setText("单程服务费:\u00A5" + serviceFee);
                holder.serverFullText.setVisibility(View.VISIBLE);
            } else {
                holder.serverFullText.setText("");
                holder.serverFullText.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            holder.serverFullText.setText("");
            holder.serverFullText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RentCarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching (false), because RecyclerView attaches it itself.
        View rentCarView = LayoutInflater.from(context).inflate(R.layout.item_rentcar, parent, false);
        return new RentCarViewHolder(rentCarView);
    }

    /**
     * Caches the row's child views so each bind avoids repeated findViewById lookups; some fields
     * are looked up here but never set by this adapter.
     */
    class RentCarViewHolder extends RecyclerView.ViewHolder {
        ImageView carImage;
        TextView nameText;
        TextView colorText;
        TextView carTypeText;
        TextView kilometreText;
        TextView vehicleNumText;
        TextView gearTypeText;
        TextView dayMoneyText;
        Button reserveButton;
        TextView discountMoneyText;
        TextView serverFullText;
        TextView timeLimitText;
        View noCarLayout;

        public RentCarViewHolder(@NonNull View itemView) {
            super(itemView);
            carImage = itemView.findViewById(R.id.iv_rentcar_img);
            nameText = itemView.findViewById(R.id.tv_rentcarname);
            colorText = itemView.findViewById(R.id.tv_rentcarcolor);
            carTypeText = itemView.findViewById(R.id.tv_rentcar_carType);
            kilometreText = itemView.findViewById(R.id.tv_rentcarkilometre);
            vehicleNumText = itemView.findViewById(R.id.tv_vehicleNum);
            gearTypeText = itemView.findViewById(R.id.tv_rentcargearType);
            dayMoneyText = itemView.findViewById(R.id.tv_rentcardaymoney);
            reserveButton = itemView.findViewById(R.id.bt_reserve);
            discountMoneyText = itemView.findViewById(R.id.tv_fulldayDiscountMoney);
            serverFullText = itemView.findViewById(R.id.tv_serverfull);
            timeLimitText = itemView.findViewById(R.id.tv_timelimit);
            noCarLayout = itemView.findViewById(R.id.ll_nocar);
        }
    }

    /**
     * Replaces the whole list and fee and redraws every row; the list is kept by reference, not
     * copied.
     */
    public void updateData(List<RentCarPackCar.DataBean.RecordsBean> data, String serviceFee) {
        this.rentCars = data;
        this.serviceFee = serviceFee;
        notifyDataSetChanged();
    }

    /**
     * Callback for the reserve button; it receives the record of the row that was tapped.
     */
    public interface OnRentClickListener {
        void onRentClick(RentCarPackCar.DataBean.RecordsBean bean);
    }
}
