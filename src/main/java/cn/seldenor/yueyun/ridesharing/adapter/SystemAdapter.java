/*
 * Builds a multi-type recycler adapter over message records with two item delegates, a
 * SystemMessageItem and a PlainMessageDelegate, both registered in the constructor. The four
 * setters each pass a caller's listener to one delegate. The overload is chosen by listener type:
 * OnIndexListener sets item-click handlers, and OnPositionListener sets delete or click handlers.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;

import com.umeng.pro.PlainMessageDelegate;
import com.umeng.pro.SystemMessageItem;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;
import vellanix.ezcx.net.apublic.common.listener.OnIndexListener;
import vellanix.ezcx.net.apublic.common.listener.OnPositionListener;
import vellanix.ezcx.net.apublic.model.ridesharingbean.MessageListBean;

public class SystemAdapter extends RecyclerMultiAdapter<MessageListBean.DataBean.RecordsBean> {

    SystemMessageItem systemAdapter;
    PlainMessageDelegate homeAdapter = new PlainMessageDelegate();

    public SystemAdapter(Context mContext, List<MessageListBean.DataBean.RecordsBean> list) {
        super(mContext, list);

        systemAdapter = new SystemMessageItem();
        addItemViewDelegate(systemAdapter);
        addItemViewDelegate(homeAdapter);


    }

    public void setOnHomeMessage(OnIndexListener onPositionListener)
    {
        homeAdapter.setOnItemClickListener(onPositionListener);
    }

    public void setOnSystemMessage(OnIndexListener onPositionListener)
    {
        systemAdapter.setOnItemClickListener2(onPositionListener);
    }

    /**
     * Shares its name with the OnIndexListener overload above. Java picks this one only for an
     * OnPositionListener, and it sets the plain delegate's delete listener rather than its click
     * listener.
     */
    public void setOnHomeMessage(OnPositionListener onPositionListener)
    {
        homeAdapter.setOnDeleteListener(onPositionListener);
    }

    public void setOnSystemMessage(OnPositionListener onPositionListener)
    {
        systemAdapter.setOnClickListener(onPositionListener);
    }
}
