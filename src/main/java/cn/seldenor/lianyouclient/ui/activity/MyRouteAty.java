/*
 * Shows the user's order list in a pull-to-refresh layout and tracks which page to request. A
 * refresh resets pageNo to 1 and empties orders. A load-more steps pageNo only when orders is
 * non-empty, and onResume resets pageNo to 1 again.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.seldenor.lianyouclient.R;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.MyRoutePresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.OrderEntity;

public class MyRouteAty extends OldBaseActivity<MyRouteAty, MyRoutePresenter> {


    @Bind(R.id.rv_order)
    RecyclerView rvOrder;

    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrlRefresh;
    /**
     * Pages count from 1. For example, two load-mores after a refresh, with orders present, leave
     * pageNo at 3, while a load-more with an empty list keeps it at 1.
     */
    private int pageNo = 1;
    private List<OrderEntity.DataBean.OrdersBean> orders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_route;
    }

    @Override
    protected MyRoutePresenter createPresenter() {
        return new MyRoutePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarRes(R.string.mine_center_my_order, "", false, 0, null);
        mrlRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo = 1;
                orders.clear();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (orders.size() > 0) {
                    pageNo++;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
    }
}
