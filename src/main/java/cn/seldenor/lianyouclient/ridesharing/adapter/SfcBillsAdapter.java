/*
 * Shows ride-sharing bill records from records, one row per entry, with a label, a signed amount
 * and a time. Type 2 is a payment, shown with a minus sign; type 1 is income, shown with a plus
 * sign. The two private helpers turn the timestamp in seconds and the amount into display strings.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcBillsBean.DataBean.AccountsBean.RecordsBean;

/**
 * @describe：顺风车账单列表
 *
 */
public class SfcBillsAdapter extends RecyclerView.Adapter<SfcBillsAdapter.BillViewHolder> {

    //数据源
    public List<RecordsBean> records;
    private Context context;

    public SfcBillsAdapter(Context context) {
        // Starts empty; the caller adds records and notifies the adapter.
        records = new ArrayList<>();
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        RecordsBean recordsBean = records.get(position);
        int type = recordsBean.getType();

        // Only types 1 and 2 set any text; any other type sets nothing on the holder.
        if (type == 2) {                                                                            //账单类型为付款
            String time = formatTime(recordsBean.getCreatedTime());
            String money = formatAmount(recordsBean.getAmount());                                   //15 --> 15.00
            holder.typeText.setText("顺风车订单支付");
            // formatAmount adds no sign, so the sign comes from the branch. For example, an amount
            // of 15 shows as -15.00 here and as +15.00 for income.
            holder.amountText.setText("-" + money);
            holder.timeText.setText(time);

        } else if (type == 1) {                                                                     //账单类型为收入
            String time = formatTime(recordsBean.getCreatedTime());
            String money = formatAmount(recordsBean.getAmount());
            holder.typeText.setText("顺风车订单收入");
            holder.amountText.setText("+" + money);
            holder.timeText.setText(time);
        }

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sfc_bills, parent, false);
        return new BillViewHolder(view);
    }

    /**
     * Holds the three text views of item_sfc_bills, looked up once per holder.
     */
    static class BillViewHolder extends RecyclerView.ViewHolder {

        TextView typeText, timeText, amountText;

        public BillViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            amountText = (TextView) itemView.findViewById(R.id.tv_money);

        }

    }

    /**
     * 将秒级时间戳转化为MM-dd HH:mm
     *
     * @param time 时间戳
     * @return 格式化时间字符串
     */
    private String formatTime(long time) {
        // Formats in the device's default time zone; the year is not shown.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        // Multiplies seconds by 1000 in long arithmetic, so 90 becomes 90000 ms and large
        // timestamps do not overflow int.
        return formatter.format(new Date(time * 1000));
    }

    /**
     * DecimalFormat rounds half-even by default: 15 gives 15.00, 3.456 gives 3.46, and 2.125 gives
     * 2.12.
     */
    private String formatAmount(Double amount) {
        //保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(amount);
    }
}
