/*
 * Shows the member's points and a paged list of conversion records, with pull-down refresh,
 * pull-up loading and a link to a rules web page. pageNo and totalPages gate each request in
 * requestConvertList. showConvertList replaces recordList on page 1 and appends on later pages.
 * The points value is not loaded here and comes only from the intent.
 */
package cn.seldenor.lianyouclient.ui.activity.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarGoodsConvertListAdapter;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.GoodsConvertListPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGoodsConvertListBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

public class GoodsConvertListActivity extends OldBaseActivity<GoodsConvertListActivity, GoodsConvertListPresenter> {

    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrl_refresh;
    @Bind(R.id.ll_noData)
    LinearLayout ll_noData;
    @Bind(R.id.rlv_list)
    RecyclerView rlv_list;
    @Bind(R.id.tv_pointsPoints)
    TextView tv_pointsPoints;

    private RentCarGoodsConvertListAdapter adapter;
    /**
     * 1-based page to request next. It is reset to 1 by onStart and pull-down, and incremented by
     * pull-up.
     */
    private int pageNo = 1;
    /**
     * Starting at 1 lets the first request pass the page check before any response arrives.
     */
    private int totalPages = 1;
    /**
     * The adapter is constructed over this same list instance.
     */
    private List<RentCarGoodsConvertListBean.DataBean.RecordsBean> recordList = new ArrayList<>();


    /**
     * With a known page count, a page past the last one sets pageNo back to totalPages and only
     * stops the indicators. For example, totalPages 2 and a pull-up to pageNo 3 gives pageNo 2 and
     * no request, so each further pull-up is refused the same way. A count of 0 or less allows
     * page 1 only. Otherwise page pageNo is requested with 20 records.
     */
    private void requestConvertList() {

        if (totalPages > 0) {
            if (totalPages < pageNo) {  // 说明没有更多数据
                pageNo = totalPages;
                // 取消Loading效果
                dismissLoading();
                finishRefresh();
                return;
            }
        } else {
            if (pageNo != 1) {
                // 取消Loading效果
                dismissLoading();
                finishRefresh();
                return;
            }
        }

        presenter.loadConvertList(String.valueOf(pageNo), String.valueOf(20));
    }

    private void openRule() {

        Bundle bundle = new Bundle();

        bundle.putString("Title", "使用规则");
        // The current time goes into the query, so each opening yields a distinct URL.
        bundle.putString("URL", UrlUtils.getBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis());

        // ruleType and type are passed to RentCarWebActivity as extra values beside the title and
        // URL.
        bundle.putString("ruleType", "3");
        bundle.putString("type", "CDZ");

        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }


    @OnClick({R.id.iv_back, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rule:
                openRule();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen reloads the list from the first page.
        pageNo = 1;
        requestConvertList();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // GlobalGoodsListActivity puts the points under the key pointsPoints. If the extra is
        // missing, 0 is shown.
        int points = getIntent().getIntExtra("pointsPoints", 0);

        tv_pointsPoints.setText(String.valueOf(points));

    }

    @Override
    protected void initView() {
        super.initView();

        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives recordList itself, so changes made in showConvertList reach the
        // data it shows.
        adapter = new RentCarGoodsConvertListAdapter(this, recordList);

        rlv_list.setAdapter(adapter);


        mrl_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // 下拉刷新
                pageNo = 1;
                requestConvertList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // 上拉加载
                pageNo++;
                requestConvertList();
            }
        });

        mrl_refresh.setLoadMore(true);

        // 设置空数据提示
        if (recordList.size() > 0) {
            // recordList is still empty at this point, so the empty-data view starts visible.
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goodsconvertlist;
    }

    @Override
    protected GoodsConvertListPresenter createPresenter() {
        return new GoodsConvertListPresenter();
    }

    public void showConvertList(RentCarGoodsConvertListBean.DataBean dataBean) {

        // totalPages is taken from each response before the page check, so the next
        // requestConvertList sees the latest count.
        totalPages = dataBean.getPages();
        // Page 1 clears the old records. For example, two loaded pages of 20 give 40 records, and
        // a pull-down then resets the list to the new first page.
        if (pageNo == 1) {
            recordList.clear();
        }

        List<RentCarGoodsConvertListBean.DataBean.RecordsBean> records = dataBean.getRecords();
        recordList.addAll(records);

        // 设置空数据提示
        if (recordList.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }

        // Passes the same list instance the adapter was built with.
        adapter.setRecords(recordList);

    }

    /**
     * Stops both the pull-down and pull-up animations, and is skipped when mrl_refresh is not
     * bound.
     */
    public void finishRefresh() {
        // 刷新完毕
        if (mrl_refresh != null) {
            mrl_refresh.finishRefresh();
            mrl_refresh.finishRefreshLoadMore();
        }

    }
}
