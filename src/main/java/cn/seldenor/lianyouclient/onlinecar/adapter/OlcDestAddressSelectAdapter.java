/*
 * Lists destination addresses. History entries can be deleted, and a tap on a row is passed to
 * SelectAddressActivity. Deleting a row changes both the shown list and the JSON history saved in
 * preferences under "adress_history". The click listeners capture their holder and item, so each
 * row acts on its own data.
 */
package cn.seldenor.lianyouclient.onlinecar.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.activity.SelectAddressActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.HistoryAdressBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OlcDestAddressBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class OlcDestAddressSelectAdapter extends BaseRecyclerAdapter<OlcDestAddressBean.DataBean> {
    /**
     * Receives row taps. It stays null until setActivity is called, and taps before then are
     * ignored.
     */
    private SelectAddressActivity activity;
    /**
     * These fields are overwritten on each bind, so they always hold the views of the row bound
     * most recently.
     */
    private FrameLayout deleteLayout;
    private FrameLayout frontLayout;
    private TextView testBid;
    public OlcDestAddressSelectAdapter(Context context, List<OlcDestAddressBean.DataBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    /**
     * Swaps the list reference but ignores null. The caller must notify the adapter afterwards.
     */
    public void setDataList(List<OlcDestAddressBean.DataBean> list){
        if (list!=null){
            this.items=list;
        }
    }
    public void setActivity(SelectAddressActivity activity){
        if (activity!=null)
        this.activity=activity;
    }

    @Override
    public void bindItem(final RecyclerViewHolder holder, final OlcDestAddressBean.DataBean item) {
         deleteLayout = (FrameLayout) holder.getView(R.id.delete_layout);//获取整体ViewHolder中控件，同时处理点击相关
         frontLayout = (FrameLayout) holder.getView(R.id.front_layout);
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("OlcDestAddressSelect", "onClick: 我点击了删除======" );
                //删除列表中正在展示的条目
                items.remove(holder.getLayoutPosition());
                notifyItemRemoved(holder.getLayoutPosition());
                //删除本地保存的历史记录数据
                List<HistoryAdressBean> list = JsonUtil.fromJsonList((String) PreferenceUtil.getObjectWithDefault(context, "adress_history", ""), new TypeToken<List<HistoryAdressBean>>() {
                }.getType());
                // Drops the first history entry whose title matches this row's address title.
                for (HistoryAdressBean bena:list) {
                    if (bena.getAdTitle().equals(item.getAddressTitle())){
                        list.remove(bena);
                        // Leaving the loop right after the removal stops the for-each iterator
                        // from going on over a list changed during iteration.
                        break;
                    }
                }
                // Writes the reduced list back, so the deleted entry does not come back on the
                // next load.
                String json = JsonUtil.toJson(list);
                PreferenceUtil.putObject(context, "adress_history", json);
            }
        });
        frontLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View v) {
                if (activity!=null)
                    activity.onItemClick(holder);
            }
        });
        testBid = (TextView)holder.getView(R.id.testbid);
        // An empty adType marks a history entry: it gets the history icon and shows the delete
        // control and the testbid view. Other types hide both.
        if (item.getAdType().equals("")){
            holder.setImageResource(R.id.img_address_icon, R.mipmap.icon_history);//历史

            deleteLayout.setVisibility(View.VISIBLE);
            testBid.setVisibility(View.VISIBLE);
        }else {
            holder.setImageResource(R.id.img_address_icon, R.mipmap.ic_location4);//普通
            deleteLayout.setVisibility(View.GONE);
            testBid.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_name, item.getAddressTitle());
        String action=item.getCoupom();
        // Shows the coupon text as the action label, or removes the label when there is none.
        if (action==null||TextUtils.isEmpty(action)){
            holder.setDisplayed(R.id.tv_action,false);
        }else {
            holder.setDisplayed(R.id.tv_action,true);
            holder.setText(R.id.tv_action,action);
        }

        holder.setText(R.id.tv_address, item.getAddress());
        String dis = item.getDistance();
        // A null distance gives an empty text.
        if (dis==null){
            holder.setText(R.id.tv_distance,"");
        }else{
            holder.setText(R.id.tv_distance,dis+"");
        }
        // The last row hides its divider.
        if (currentPosition == items.size()-1)
            holder.setVisible(R.id.line,false);
        else
            holder.setVisible(R.id.line,true);

    }
}
