/*
 * Shows a paged follower list with pull-to-refresh. onResume and the refresh listener reset page
 * to 1 and ask the presenter for that page, while load-more advances page first. showFollower then
 * clears the list when page is 1, appends the result, and creates or refreshes the adapter. The
 * page counter and the concerns list are the state these steps share. removeConcern drops entries
 * for a user id, and loadFollowers forwards a concernUser request.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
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
import com.umeng.pro.FollowerPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.decoration.DividerItemDecoration;

public class FollowerAty extends OldBaseActivity<FollowerAty, FollowerPresenter> implements View.OnClickListener {

    TextView myConcernedView;
    TextView favoredMyView;
    RecyclerView recyclerView;
    MaterialRefreshLayout refreshLayout;

    private FollowerAdapter followerAdapter;
    /**
     * The 1-based page of the last request; showFollower reads it to decide whether to clear
     * before appending.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<FollowerBean.DataBean.ConcernsBean> concerns = new ArrayList<>();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_myconcerned) {
            Intent i = new Intent(getBaseContext(), ConvernedAty.class);
            i.putExtra("type",1);
            startActivity(i);
        } else if (v.getId() == R.id.tv_favored_my) {
            Intent i = new Intent(getBaseContext(), ConvernedAty.class);
            i.putExtra("type",2);
            startActivity(i);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires refreshLayout to have been assigned, which initView does, before this point.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                presenter.loadFollowers(3, page);
                // The refresh indicator is closed as soon as the request is issued, not when the
                // results arrive.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Page advances only when rows are already shown, so with an empty list load-more
                // retries page 1.
                if (concerns.size() > 0) {
                    page++;
                }
                presenter.loadFollowers(3, page);
                refreshLayout.finishRefreshLoadMore();
            }
        });

    }

    @Override
    protected FollowerPresenter createPresenter() {
        return new FollowerPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts from page 1, so returning from ConvernedAty reloads the list.
        page = 1;
        presenter.loadFollowers(3, page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follower;
    }

    @Override
    protected void initView() {
        super.initView();
        myConcernedView=(TextView) findViewById(R.id.tv_myconcerned);
        favoredMyView=(TextView) findViewById(R.id.tv_favored_my);
        recyclerView=(RecyclerView) findViewById(R.id.rv_order);
        refreshLayout=(MaterialRefreshLayout) findViewById(R.id.mrl_refresh);

        myConcernedView.setOnClickListener(this);
        favoredMyView.setOnClickListener(this);
    }

    public void showFollower(FollowerBean.DataBean followerBean) {
        // Page 1 replaces the list and later pages append; for example, page 2 rows follow page
        // 1's.
        if (page == 1) {
            concerns.clear();
        }

        if (followerBean != null && followerBean.getConcerns().size() > 0) {
            concerns.addAll(followerBean.getConcerns());
        }

        // The adapter is built on the first result and reused after that.
        if (followerAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1, R.drawable.shape_rect_stroke));
            followerAdapter = new FollowerAdapter(FollowerAty.this, concerns, R.layout.item_follower, 3);
            recyclerView.setAdapter(followerAdapter);
        } else {
            followerAdapter.notifyDataSetChanged();
        }

        if (followerBean != null) {
            // A more value of 0 disables load-more and any other value enables it; a null result
            // leaves the setting unchanged.
            refreshLayout.setLoadMore(followerBean.getMore() == 0 ? false : true);
        }
    }

    /**
     * Removes concerns whose user_id matches and refreshes the adapter after each removal.
     */
    public void removeConcern(int userId) {
        for (int i = 0; i < concerns.size(); i++) {
            if (concerns.get(i).getUser_id() == userId) {
                concerns.remove(concerns.get(i));
                followerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Passes the user id and status to the presenter's concernUser request; it does not reload the
     * list itself.
     */
    public void loadFollowers(int userId, int status) {
        presenter.concernUser(userId, status);
    }
}
