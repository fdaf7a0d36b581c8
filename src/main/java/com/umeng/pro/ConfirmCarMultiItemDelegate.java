package com.umeng.pro;

import android.content.Context;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.OpenAreaBusinessBean;

/**
 * Row of the car list on the confirm-use-car screen when the level has several businesses (side by
 * side). It shows the business with its estimated fare, and its background follows the business's
 * select flag, as the single-business row ConfirmCarSingleItemDelegate does.
 */
public class ConfirmCarMultiItemDelegate extends ConfirmCarSingleItemDelegate {

    public ConfirmCarMultiItemDelegate(int count, Context context, OpenAreaBusinessBean.DataBean level) {
        super(count, context, level);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_olc_confirmcar_multi;
    }

    @Override
    public boolean isForViewType(OpenAreaBusinessBean.DataBean.BusinessVosBean item, int position) {
        return count > 1;
    }
}
