/*
 * Lists rental orders that have traffic violations. Each row shows the order number, branch and
 * plate, optional points and fine, and a nested RecyclerView of that order's individual
 * violations. Every bind builds a fresh RentCarViolationItemAdapter for the nested list, and wires
 * its row taps and taps on the order header to this adapter's single listener. That listener
 * therefore always receives the whole order record, with a position that tells which part was
 * tapped. A null list is treated as empty.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationListBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

/**
 * 违章列表
 */

public class RentCarViolationAdapter extends RecyclerView.Adapter<RentCarViolationAdapter.ViolationViewHolder> {
    private Context context;
    private List<RentCarViolationListBean.DataBean.RecordsBean> recordList;

    public RentCarViolationAdapter(Context context, List<RentCarViolationListBean.DataBean.RecordsBean> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    @Override
    public int getItemCount() {
        if (recordList == null) return 0;
        return recordList.size();
    }

    /**
     * One listener serves both the header and the nested rows: its position argument is -1 for a
     * header tap and the nested row's index otherwise.
     */
    private OnViolationItemClickListener itemClickListener;

    public interface OnViolationItemClickListener {
        void onItemClick(int position, RentCarViolationListBean.DataBean.RecordsBean record);
    }

    public void setOnItemClickListener(OnViolationItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViolationViewHolder holder, int position) {
        holder.bind(recordList.get(position));
    }

    @NonNull
    @Override
    public ViolationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rentcar_violation, parent, false);
        return new ViolationViewHolder(view);
    }

    class ViolationViewHolder extends RecyclerView.ViewHolder {
        TextView orderNoText;
        TextView orderPackText;
        TextView orderCarText;
        RecyclerView violationRecycler;
        TextView violationNumText;
        TextView violationMoneyText;
        View orderInfoLayout;
        View divider;
        View violationNumLayout;
        RentCarViolationItemAdapter itemAdapter;

        public ViolationViewHolder(@NonNull View view) {
            super(view);
            orderNoText = view.findViewById(R.id.tv_orderNo);
            orderPackText = view.findViewById(R.id.tv_orderPack);
            orderCarText = view.findViewById(R.id.tv_orderCar);
            violationRecycler = view.findViewById(R.id.rlv_list);
            violationNumText = view.findViewById(R.id.tv_violationNum);
            violationMoneyText = view.findViewById(R.id.tv_violationMoney);
            orderInfoLayout = view.findViewById(R.id.ll_orderInfo);
            divider = view.findViewById(R.id.view_line1);
            violationNumLayout = view.findViewById(R.id.ll_violationNumAndMoney);
        }

        public void bind(final RentCarViolationListBean.DataBean.RecordsBean record) {
            orderNoText.setText(record.getOutTradeNo());
            orderPackText.setText(record.getRentBranchName());
            orderCarText.setText(record.getPlateNumber());

            String points = record.getPoints();
            String fine = record.getFine();
            // The points-and-fine area is hidden only when CommonUtils.isBlank holds for both
            // values; INVISIBLE keeps its space, so the row height does not change. If just one
            // value is blank, both are still set.
            if (CommonUtils.isBlank(points) && CommonUtils.isBlank(fine)) {
                violationNumLayout.setVisibility(View.INVISIBLE);
            } else {
                violationNumText.setText(points);
                violationMoneyText.setText(fine);
                violationNumLayout.setVisibility(View.VISIBLE);
            }

            List<RentCarViolationListBean.DataBean.RecordsBean.ViolationListBean> violationList =
                    record.getViolationList();
            // The divider shows only when there is at least one violation; a null list and an
            // empty list both hide it.
            if (violationList == null || violationList.size() == 0) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            // A new nested adapter and layout manager are made on every bind, so a recycled row
            // never keeps an earlier order's violations; the nested adapter itself counts a null
            // list as zero rows.
            itemAdapter = new RentCarViolationItemAdapter(context, violationList);
            violationRecycler.setLayoutManager(new LinearLayoutManager(context));
            violationRecycler.setAdapter(itemAdapter);
            // The nested tap forwards the nested index but passes the outer record rather than the
            // violation, so the receiver finds the violation through record.getViolationList() at
            // that index.
            itemAdapter.setOnItemClickListener(new RentCarViolationItemAdapter.OnViolationDetailClickListener() {
                @Override
                public void onItemClick(int position,
                                        RentCarViolationListBean.DataBean.RecordsBean.ViolationListBean violation) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, record);
                    }
                }
            });

            // -1 marks a tap on the order header, where no nested row is involved.
            orderInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(-1, record);
                    }
                }
            });
        }
    }

    /**
     * Swaps the list reference, which may be null because getItemCount guards it, and redraws
     * every row.
     */
    public void setData(List<RentCarViolationListBean.DataBean.RecordsBean> recordList) {
        this.recordList = recordList;
        super.notifyDataSetChanged();
    }
}
