/*
 * Renders published strokes through two item delegates, one for waiting and one for taken strokes.
 * RecyclerMultiAdapter picks the delegate for each row, so this class only registers them.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;

import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;

import com.umeng.pro.PublishedStrokeWaitingDelegate;
import com.umeng.pro.PublishedStrokeTakenDelegate;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;

public class PublishedStrokeAdapter extends RecyclerMultiAdapter<StrokeBean> {

    public PublishedStrokeAdapter(Context context, List<StrokeBean> list) {
        super(context, list);
        this.addItemViewDelegate(new PublishedStrokeWaitingDelegate());
        this.addItemViewDelegate(new PublishedStrokeTakenDelegate());
    }

}
