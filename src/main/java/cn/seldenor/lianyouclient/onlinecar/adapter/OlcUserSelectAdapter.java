/*
 * Lists passengers for selection, showing each name and phone number. The divider is hidden under
 * the last row.
 */
package cn.seldenor.lianyouclient.onlinecar.adapter;

import android.content.Context;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.PassengerInfoBean;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class OlcUserSelectAdapter extends BaseRecyclerAdapter<PassengerInfoBean> {


    public OlcUserSelectAdapter(Context context, List<PassengerInfoBean> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindItem(RecyclerViewHolder h, PassengerInfoBean item) {

        h.setText(R.id.tv_name, item.getPassengerName());
        h.setText(R.id.tv_phone, item.getPassengerPhoneNum());

        // With 2 passengers, the row at index 1 hides its divider and index 0 shows it.
        if (currentPosition == items.size() - 1)
            h.setVisible(R.id.line, false);
        else
            h.setVisible(R.id.line, true);
    }

}
