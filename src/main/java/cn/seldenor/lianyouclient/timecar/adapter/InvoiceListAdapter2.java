/*
 * Binds a list of invoice title, email or address entries to rows that each have a content area
 * and a right-hand action panel with set-top, delete and edit buttons. The type string given at
 * construction picks which DataBean class each element is cast to and which of its fields fill the
 * row. Clicks in the action panel go to the SlidingItemListener set through setSlidingListener,
 * together with the row position. Row child views are looked up once and cached in a ViewHolder2
 * stored as the row's tag.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.slidingitem.SlidingItemListener;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceAddressModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceEmailModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceModeBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

public class InvoiceListAdapter2 extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Raw list: each element must be the DataBean class that matches type, because getView casts
     * on type alone.
     */
    private List items;
    /**
     * Pixel width given to each row's right panel, while the content area takes MATCH_PARENT.
     */
    private int itemWidth;
    /**
     * Picks the binding branch in getView and must be non-null, since a switch on a null String
     * throws NullPointerException; an unmatched value leaves the row text unbound.
     */
    private String type;
    /**
     * May stay null, and clicks are then ignored.
     */
    private SlidingItemListener slidingListener;

    public InvoiceListAdapter2(Context context, List items, int itemWidth, String type) {
        this.items = items;
        this.type = type;
        this.itemWidth = itemWidth;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever setItems changes the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        final ViewHolder2 viewHolder;
        // Only new rows are inflated and looked up; recycled rows reuse the holder kept in their
        // tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_rentcar_sliding_listview, null);
            viewHolder = new ViewHolder2();
            viewHolder.contentLayout = (LinearLayout) view.findViewById(R.id.Re_left);
            viewHolder.rightLayout = (LinearLayout) view.findViewById(R.id.ll_right);
            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.messageView = (TextView) view.findViewById(R.id.tv_msg);
            viewHolder.setTopView = (TextView) view.findViewById(R.id.tv_setTop);
            viewHolder.commonLabel = (TextView) view.findViewById(R.id.tv_isCommon);
            viewHolder.deleteLayout = (LinearLayout) view.findViewById(R.id.ll_delete_ll_right);
            viewHolder.setTopLayout = (LinearLayout) view.findViewById(R.id.ll_setTop_ll_right);
            viewHolder.setTopEditLayout = (LinearLayout) view.findViewById(R.id.ll_setTop_edit);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder2) view.getTag();
        }
        // Listeners are attached again on every bind so that a recycled row reports its current
        // position, not the one it was built for; each callback passes the delete layout as its
        // view, whichever button was tapped.
        viewHolder.setTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slidingListener != null) {
                    slidingListener.onSetTopClick(viewHolder.deleteLayout, position);
                }
            }
        });
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slidingListener != null) {
                    slidingListener.onDeleteClick(viewHolder.deleteLayout, position);
                }
            }
        });

        viewHolder.setTopEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slidingListener != null) {
                    slidingListener.onEditClick(viewHolder.deleteLayout, position);
                }
            }
        });
        // Params are rebuilt on every bind: the content fills the row and the right panel gets
        // itemWidth, for example 300 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        viewHolder.contentLayout.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(itemWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        viewHolder.rightLayout.setLayoutParams(params1);
        switch (type) {
            case "IncoiceModeBean":
                // Throws ClassCastException if the element is not this bean type.
                RentCarIncoiceModeBean.DataBean bean = (RentCarIncoiceModeBean.DataBean) items.get(position);
                viewHolder.nameView.setText(bean.getBuyName());
                // A blank tax number, as judged by CommonUtils.isBlank, hides the second line, and
                // a set number makes it visible again, so a recycled row never shows a previous
                // item's number.
                if (CommonUtils.isBlank(bean.getBuyTaxNo())) {
                    viewHolder.messageView.setVisibility(View.GONE);
                } else {
                    viewHolder.messageView.setVisibility(View.VISIBLE);
                    viewHolder.messageView.setText(bean.getBuyTaxNo());
                }

                // An isCommon value of 1 shows the common label and sets the button to its cancel
                // text; any other value, including 0, hides the label and sets the button to its
                // set text.
                if (bean.getIsCommon() == 1) {
                    viewHolder.setTopView.setText("取消常用");
                    viewHolder.commonLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.setTopView.setText("设为常用");
                    viewHolder.commonLabel.setVisibility(View.GONE);
                }
                break;
            case "IncoiceEmailBean":
                RentCarIncoiceEmailModeBean.DataBean bean1 = (RentCarIncoiceEmailModeBean.DataBean) items.get(position);
                viewHolder.nameView.setText(bean1.getEmail());
                // Email rows have no second line.
                viewHolder.messageView.setVisibility(View.GONE);

                if (bean1.getIsCommon() == 1) {
                    viewHolder.setTopView.setText("取消常用");
                    viewHolder.commonLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.setTopView.setText("设为常用");
                    viewHolder.commonLabel.setVisibility(View.GONE);
                }
                break;
            case "IncoiceAddressBean":
                RentCarIncoiceAddressModeBean.DataBean bean2 = (RentCarIncoiceAddressModeBean.DataBean) items.get(position);
                // Name and phone are joined by three spaces, while area and address are joined
                // with no separator; a null field prints as "null".
                viewHolder.nameView.setText(bean2.getName() + "   " + bean2.getPhone());
                viewHolder.messageView.setText(bean2.getArea() + bean2.getAddress());

                if (bean2.getIsCommon() == 1) {
                    viewHolder.setTopView.setText("取消常用");
                    viewHolder.commonLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.setTopView.setText("设为常用");
                    viewHolder.commonLabel.setVisibility(View.GONE);
                }
                break;
        }
        return view;
    }

    /**
     * Keeps the given list reference rather than a copy, then asks attached views to redraw.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Inner class that caches the looked-up children of one row.
     */
    class ViewHolder2 {
        LinearLayout contentLayout;
        LinearLayout rightLayout;
        TextView nameView;
        TextView messageView;
        TextView setTopView;
        TextView commonLabel;
        LinearLayout deleteLayout;
        LinearLayout setTopLayout;
        LinearLayout setTopEditLayout;
    }

    /**
     * Click handlers read this field when tapped, so setting it later also affects rows that are
     * already bound.
     */
    public void setSlidingListener(SlidingItemListener slidingListener) {
        this.slidingListener = slidingListener;
    }

}
