/*
 * Lists past invoice applications. onCreateViewHolder inflates a row, caches its views and stores
 * the parent context. onBindViewHolder fills amount, date, state, service label and trip count. A
 * per-row click listener opens InvoiceDetailsActivity with that invoice's fields as extras. The
 * context field is set only when a holder is created, yet binding and clicks both read it, so a
 * holder must be created before any bind. The invoices list is read by index at both bind and
 * click time.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.InvoiceDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.entity.InvoiceHistoryBean;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;

/**
 * 申请发票的历史记录的适配器
 *
 */

public class InvoiceHistoryAdapter extends RecyclerView.Adapter<InvoiceHistoryAdapter.InvoiceViewHolder> {

    /**
     * Null until the first onCreateViewHolder call.
     */
    private Context context;
    List<InvoiceHistoryBean.DataBean.InvoicesBean> invoices = new ArrayList<>();

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoicehistory,
                parent, false);
        InvoiceViewHolder vh = new InvoiceViewHolder(v);
        vh.itemText = (TextView) v.findViewById(R.id.tx_item);
        vh.timeText = (TextView) v.findViewById(R.id.tx_time);
        vh.typeText = (TextView) v.findViewById(R.id.tx_type);
        vh.priceText = (TextView) v.findViewById(R.id.tx_price);
        vh.carTypeText = v.findViewById(R.id.tx_cartype);
        vh.invoiceTimeText = v.findViewById(R.id.tx_invoicetime);
        vh.itemLayout = v.findViewById(R.id.ll_item);
        return vh;
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        // Guards against an empty list; getItemCount returns 0 then, so no bind is expected in
        // that case.
        if (invoices.size() > 0) {
            holder.priceText.setText(invoices.get(position).invoice_amount);
            // The extra item text is shown only on the last row, for example row 2 of a 3-item
            // list.
            holder.itemText.setVisibility(position == invoices.size() - 1 ? View.VISIBLE : View.GONE);
            holder.timeText.setText(DateParseUtil.formatChineseDateTime(invoices.get(position).created_at));
            // State 0 reads as wait_invoice; any other state reads as send_invoice.
            holder.typeText.setText(invoices.get(position).state == 0 ? context.getString(R.string.wait_invoice): context.getString(R.string.send_invoice));
            // Only service types 2, 5 and 6 set this label. Other types leave the text from the
            // row's previous binding.
            if (invoices.get(position).service_type == 2) {
                holder.carTypeText.setText(context.getString(R.string.yuan_invoice) + " | " + context.getString(R.string.specializecar));
            }
            if (invoices.get(position).service_type == 5) {
                holder.carTypeText.setText(context.getString(R.string.yuan_invoice) + "| " + context.getString(R.string.carrental));
            }
            if (invoices.get(position).service_type == 6) {
                holder.carTypeText.setText(context.getString(R.string.yuan_invoice) + " | " + context.getString(R.string.expressage));
            }
            // Joins the one_invoice text, the trip count and 个行程, so order_num 3 gives that text
            // followed by "3个行程".
            holder.invoiceTimeText.setText(context.getString(R.string.one_invoice) + invoices.get(position).order_num + "个行程");
            // The listener keeps the bind-time position, so the list must be notified after
            // changes for clicks to reach the right invoice.
            holder.itemLayout.setOnClickListener(new InvoiceClickListener(position));
        }
    }



    @Override
    public int getItemCount() {
        return invoices.size();
    }




    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        TextView itemText, timeText, typeText, priceText, carTypeText, invoiceTimeText;
        LinearLayout itemLayout;
        public InvoiceViewHolder(View itemView) {
            super(itemView);
        }
    }

    class InvoiceClickListener implements View.OnClickListener{

        int position;

        public InvoiceClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, InvoiceDetailsActivity.class);
            intent.putExtra("location", invoices.get(position).location);
            intent.putExtra("detailed_address", invoices.get(position).detailed_address);
            intent.putExtra("name", invoices.get(position).recipient_name);
            intent.putExtra("phone", invoices.get(position).phone);
            intent.putExtra("orderState", invoices.get(position).state);

            intent.putExtra("company_name", invoices.get(position).company_name);
            intent.putExtra("invoice_content", invoices.get(position).invoice_content);
            intent.putExtra("invoice_amount", invoices.get(position).invoice_amount);
            intent.putExtra("time", invoices.get(position).created_at);
            // Passed as a String while orderState stays an int, so the detail screen must read
            // each with the matching getter.
            intent.putExtra("num",invoices.get(position).order_num + "");
            // NEW_TASK lets startActivity work even when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
