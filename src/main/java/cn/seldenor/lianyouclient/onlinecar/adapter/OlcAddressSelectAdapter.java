/*
 * Binds address results to rows: it picks an icon from the type code and fills in name, address,
 * distance and an optional action label. The divider is hidden on the last row.
 */
package cn.seldenor.lianyouclient.onlinecar.adapter;

import android.text.TextUtils;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.OlcAddressBean;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class OlcAddressSelectAdapter extends BaseRecyclerAdapter<OlcAddressBean.DataBean> {

    /**
     * Passes a null context, null items and layout id 0 to the base adapter.
     */
    protected OlcAddressSelectAdapter() {
        super(null, null, 0);
    }

    @Override
    public void bindItem(RecyclerViewHolder h, OlcAddressBean.DataBean item) {
        // A type of "0" or "1" selects a specific icon. Any other non-empty value sets no image,
        // so the row keeps the image it had before.
        if (item.type==null||TextUtils.isEmpty(item.type)){
            h.setImageResource(R.id.img_address_icon, R.mipmap.ic_location4);//普通
        }else if (item.type.equals("0")){
            h.setImageResource(R.id.img_address_icon, R.mipmap.ic_wyc_end);
        }else if (item.type.equals("1")){
            h.setImageResource(R.id.img_address_icon, R.mipmap.ic_wyc_time2);
        }
        h.setText(R.id.tv_name, item.name);

        // Removes the action label from display when there is no text, and shows it otherwise.
        if (item.action==null||TextUtils.isEmpty(item.action)){
            h.setDisplayed(R.id.tv_action,false);
        }else {
            h.setDisplayed(R.id.tv_action,true);
            h.setText(R.id.tv_action, item.action);
        }

        h.setText(R.id.tv_address, item.location);
        // A null km gives an empty distance. Otherwise the value is turned into text by
        // concatenation.
        if (item.km==null){
            h.setText(R.id.tv_distance,"");
        }else {
            h.setText(R.id.tv_distance,item.km+"");
        }

        // The last row hides its divider.
        if (currentPosition == items.size()-1)
            h.setVisible(R.id.line,false);
        else
            h.setVisible(R.id.line,true);

    }
}
