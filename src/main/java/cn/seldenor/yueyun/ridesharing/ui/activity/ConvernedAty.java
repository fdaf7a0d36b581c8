/*
 * Shows a paged list of followed users or of favourites, chosen by the "type" extra (1 or 2).
 * Refresh and load-more ask the presenter for a page by type and page number, and the result comes
 * back through showConcerns, which replaces the list on page 1 and appends otherwise. onResume
 * re-reads the type, sets the matching title and reloads page 1 every time the screen is shown.
 * requestPage forwards a cancel request, and removeConcern drops entries by user id.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.FollowerAdapter;
import cn.seldenor.yueyun.ridesharing.bean.FollowerBean;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.ConcernPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.decoration.DividerItemDecoration;

/**
 * 我的关注与收藏
 */
public class ConvernedAty extends OldBaseActivity<ConvernedAty, ConcernPresenter> implements View.OnClickListener{

    RecyclerView recyclerView;
    MaterialRefreshLayout refreshLayout;
    TextView titleView;
    private FollowerAdapter adapter;
    /**
     * Read by showConcerns to decide between clearing and appending.
     */
    private int page = 1;

    private List<FollowerBean.DataBean.ConcernsBean> concerns = new ArrayList<>();
    @Override
    public void onClick(View v) {

    }
    int type = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on refreshLayout already being bound by initView when super.onCreate returns.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The list is not cleared here; showConcerns clears it when the page 1 result
                // arrives.
                page = 1;
                presenter.fetchFollowers(type, page);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Page only advances when entries exist, so an empty list retries the current
                // page.
                if (concerns.size() > 0) {
                    page++;
                }
                presenter.fetchFollowers(type, page);
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing extra gives 1; values other than 1 and 2 leave the title unset but are still
        // sent to the presenter.
        type = getIntent().getIntExtra("type", 1);
        if(type == 1) {
            setTitleBarRes(R.string.myconcerned, "", false, 0, null);
        }else if(type == 2){
            setTitleBarRes(R.string.favored, "", false, 0, null);
        }
        page = 1;
        presenter.fetchFollowers(type, page);
    }

    @Override
    protected int getLayoutId() {
        // Shares the route list layout; its own title view is hidden in initView.
        return R.layout.activity_my_route;
    }

    @Override
    protected void initView() {
        super.initView();
        titleView = (TextView) findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(R.id.rv_order);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.mrl_refresh);
        titleView.setVisibility(View.GONE);
    }

    @Override
    protected ConcernPresenter createPresenter() {
        return new ConcernPresenter();
    }

    public void showConcerns(FollowerBean.DataBean dataBean) {
        if (page == 1) {
            concerns.clear();
        }
        // A null dataBean adds nothing and turns load-more off, yet page 1 still empties the list;
        // getConcerns must be non-null whenever dataBean is.
        if (dataBean != null && dataBean.getConcerns().size() > 0) {
            concerns.addAll(dataBean.getConcerns());
        }
        // Layout manager, bordered divider and adapter are created with the first result only;
        // later calls just notify.
        if (adapter == null) {
            //创建布局管理
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            //装饰
            recyclerView.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1, R.drawable.shape_rect_stroke));
            //创建适配器
            adapter = new FollowerAdapter(this, concerns, R.layout.item_follower, type);
            //设置适配器
            recyclerView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setLoadMore(dataBean != null && dataBean.getMore() != 0);
    }

    public void requestPage(int userId, int isRefresh){
        // Both arguments pass through unchanged.
        presenter.cancelConcern(userId,isRefresh);

    }

    public void removeConcern(int userId) {
        // Removes entries whose user id matches and notifies after each removal; adapter must
        // exist, or a match throws NullPointerException.
        for (int i = 0; i < concerns.size(); i++) {
            if(concerns.get(i).getUser_id() == userId){
                concerns.remove(concerns.get(i));
                adapter.notifyDataSetChanged();
            }
        }

    }
}
