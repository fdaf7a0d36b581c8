/*
 * Shows the invoices of one invoice view in a RecyclerView, one row each with goods name, seller
 * name and amount. The list is passed only through the constructor, and no method here replaces
 * it.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceViewInfoBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

public class RentCarInvoiceInfoAdapter extends RecyclerView.Adapter<RentCarInvoiceInfoAdapter.InfoViewHolder> {
    private List<RentCarInvoiceViewInfoBean.DataBean.InvoiceInfoListBean> infoList;
    private Context context;

    public RentCarInvoiceInfoAdapter(Context context, List<RentCarInvoiceViewInfoBean.DataBean.InvoiceInfoListBean> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    @Override
    public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
        RentCarInvoiceViewInfoBean.DataBean.InvoiceInfoListBean invoice = infoList.get(position);
        holder.tvInvoiceInfo.setText(invoice.getGoodsName());
        holder.tvInvoiceCompany.setText(invoice.getSellName());
        // The amount goes through CommonUtils.formatTwoDecimalString, and the yuan sign 元 is
        // appended after it.
        holder.tvOrderMoney.setText(CommonUtils.formatTwoDecimalString(invoice.getInvoiceAmount()) + "元");
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    @NonNull
    @Override
    public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_rentcar_invoiceinfo, viewGroup, false);
        return new InfoViewHolder(inflate);
    }

    /**
     * Holds the row's three text views, looked up once per inflated layout so binding reuses them.
     */
    class InfoViewHolder extends RecyclerView.ViewHolder {
        TextView tvInvoiceInfo, tvInvoiceCompany, tvOrderMoney;

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);
            tvInvoiceInfo = itemView.findViewById(R.id.tv_invoiceInfo);
            tvInvoiceCompany = itemView.findViewById(R.id.tv_invoiceCompany);
            tvOrderMoney = itemView.findViewById(R.id.tv_ordermoney);
        }
    }
}
