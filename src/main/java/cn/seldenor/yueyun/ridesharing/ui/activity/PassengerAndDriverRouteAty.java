/*
 * Shows the user's published strokes on two tabs, passenger strokes on tab 0 and driver routes on
 * tab 1, and pages through them with pull-to-refresh and load-more. Each request goes to the
 * presenter as loadStrokeList(pageNum, tabIndex), and the result comes back through
 * showStrokes(data, type). showStrokes then replaces or appends rows, creates that tab's adapter
 * on first use, and turns load-more on or off. The first request, for page 1 of tab 0, is made
 * only after the pager and both lists exist, so its result always has views to fill.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.PublishedStrokeAdapter;
import cn.seldenor.yueyun.ridesharing.adapter.RouteAdapter;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeListBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.PublishStrokeListPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.adapter.ViewPagerBaseAdapter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.common.decoration.DividerItemDecoration;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.common.manager.NotSlideLinearLayoutManager;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class PassengerAndDriverRouteAty extends OldBaseActivity<PassengerAndDriverRouteAty, PublishStrokeListPresenter> {

    HeadLayout headLayout;

    TabLayout tabLayout;

    ViewPager viewPager;

    View firstPageView;

    View secondPageView;

    RecyclerView firstRecyclerView;

    RecyclerView secondRecyclerView;

    List<View> pageViews = new ArrayList<>();

    ArrayList<String> pageTitles = new ArrayList<>();

    MaterialRefreshLayout firstRefreshLayout = null;

    MaterialRefreshLayout secondRefreshLayout = null;

    /**
     * Shared by both tabs. It resets to 1 on every tab change and in each onRefresh(), so a page count
     * never carries from one tab to the other.
     */
    private int pageNum = 1;

    /**
     * Selected tab. It is sent with every request, so a result is tied to the tab that was showing
     * when the request was made.
     */
    int tabIndex = 0;

    /**
     * Created lazily on the first tab-0 result. Later results only notify it of the change.
     */
    private PublishedStrokeAdapter publishedAdapter = null;

    private RouteAdapter routeAdapter = null;

    /**
     * The list is cleared and filled in place rather than replaced, and the tap handler indexes it
     * by position, so it must match the rows on screen.
     */
    private List<StrokeBean> publishedStrokes = new ArrayList<>();
    private List<StrokeBean> routeStrokes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }


    @Override
    protected void setFirstLoadDone() {
        // Needs initView() to have run first, because headLayout, tabLayout and viewPager are used
        // here without null checks.
        super.setFirstLoadDone();
        headLayout.setTitle(getString(R.string.mine_center_my_schedule));
        firstPageView = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);
        secondPageView = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);

        pageViews.add(firstPageView);
        pageViews.add(secondPageView);
        pageTitles.add(getString(R.string.my_passenger));
        pageTitles.add(getString(R.string.my_driver));

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(pageTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(pageTitles.get(1)));
        // Both pages stay attached, so each tab keeps its rows and scroll position when the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(2);

        firstRecyclerView = firstPageView.findViewById(R.id.rv_order);
        firstRefreshLayout = firstPageView.findViewById(R.id.mrl_refresh);
        secondRecyclerView = secondPageView.findViewById(R.id.rv_order);
        secondRefreshLayout = secondPageView.findViewById(R.id.mrl_refresh);

        ViewPagerBaseAdapter adapter = new ViewPagerBaseAdapter(pageViews, pageTitles);

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);

        // Loads page 1 of the passenger tab straight away, because selecting the pager's default
        // page 0 does not by itself fire onPageSelected.
        presenter.loadStrokeList(pageNum, tabIndex);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each tab change makes a fresh page-1 request for that tab. For example, a swipe
                // to position 1 asks for loadStrokeList(1, 1).
                switch (position) {
                    case 0:
                        tabIndex = 0;
                        pageNum = 1;
                        presenter.loadStrokeList(pageNum, tabIndex);
                        break;
                    case 1:
                        tabIndex = 1;
                        pageNum = 1;
                        presenter.loadStrokeList(pageNum, tabIndex);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        firstRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNum = 1;
                presenter.loadStrokeList(pageNum, tabIndex);
                // The spinner stops as soon as the request is made, without waiting for
                // showStrokes to deliver the result.
                firstRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Advances and requests only when this tab already has rows. For example, after
                // page 1 returns strokes, the next onRefreshLoadMore() asks for page 2. An empty list makes no
                // request.
                if (publishedStrokes.size() > 0) {
                    pageNum++;
                    presenter.loadStrokeList(pageNum, tabIndex);
                }
                firstRefreshLayout.finishRefreshLoadMore();
            }
        });

        secondRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNum = 1;
                presenter.loadStrokeList(pageNum, tabIndex);
                secondRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Mirrors the first tab: with driver rows already showing and pageNum at 1,
                // load-more requests page 2 for tab 1, and an empty list sends no request.
                if (routeStrokes.size() > 0) {
                    pageNum++;
                    presenter.loadStrokeList(pageNum, tabIndex);
                }
                secondRefreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        tabLayout = (TabLayout) findViewById(R.id.tabstrip);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected PublishStrokeListPresenter createPresenter() {
        return new PublishStrokeListPresenter();
    }

    // type 0 fills the first tab's list, any other value the second tab's list
    public void showStrokes(PublishStrokeListBean.DataBean data, int type) {
        if (type == 0) {
            // Null data leaves the current rows untouched. Page 1 replaces the rows, even with
            // no strokes, and later pages append.
            if (data != null) {
                // Replace or append is decided by the pageNum at the moment the result arrives.
                // For example, a page-2 result adds to the existing rows, while a page-1 result
                // wipes them first.
                if (pageNum == 1) {
                    publishedStrokes.clear();
                }
                publishedStrokes.addAll(data.getStroke());
            }
            if (publishedAdapter == null) {
                // With scrolling turned off in the layout manager, the list itself does not
                // scroll.
                NotSlideLinearLayoutManager manager = new NotSlideLinearLayoutManager(getBaseContext());
                manager.setScrollable(false);
                firstRecyclerView.setLayoutManager(manager);
                // The divider is added only while the adapter is being created, so repeated
                // results do not stack one extra divider per load.
                firstRecyclerView.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));
                publishedAdapter = new PublishedStrokeAdapter(getBaseContext(), publishedStrokes);
                firstRecyclerView.setAdapter(publishedAdapter);
                publishedAdapter.setOnItemClickListener(new RecyclerMultiAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerViewHolder viewHolder, int position) {
                        // A value of 0 opens the screen that waits for acceptance, 1 or 2 opens
                        // the stroke detail, and any other value does nothing.
                        int is_start = publishedStrokes.get(position).getIs_start();
                        if (is_start == 0) {
                            WaitAcceptOrderActivity.launch(PassengerAndDriverRouteAty.this, publishedStrokes.get(position));
                        } else if (is_start == 1 || is_start == 2) {
                            StrokeDetailActivity.startWithStroke(PassengerAndDriverRouteAty.this, publishedStrokes.get(position));
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerViewHolder viewHolder, int position) {
                        return false;
                    }
                });
            } else {
                publishedAdapter.notifyDataSetChanged();
            }
            // A non-zero more flag keeps load-more available. A flag of 0 or a null result turns
            // it off, so a null response also ends paging for this tab.
            if (data != null && data.getMore() != 0) {
                firstRefreshLayout.setLoadMore(true);
            } else {
                firstRefreshLayout.setLoadMore(false);
            }
        } else {
            // Same rule as tab 0: null data keeps the existing rows, page 1 replaces them, and
            // later pages append.
            if (data != null) {
                if (pageNum == 1) {
                    routeStrokes.clear();
                }
                routeStrokes.addAll(data.getStroke());
            }
            if (routeAdapter == null) {
                // Unlike the first tab, this list uses a plain linear layout manager and scrolls
                // normally.
                secondRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                secondRecyclerView.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));
                routeAdapter = new RouteAdapter(this, routeStrokes, R.layout.item_ride_route_issue);
                secondRecyclerView.setAdapter(routeAdapter);
                // Taps are caught by a touch listener on the RecyclerView rather than through the
                // adapter, and the row is looked up by layout position.
                secondRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(secondRecyclerView) {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder vh) {
                        // A value of 0 opens the passing-passenger screen with the whole stroke
                        // bean and a "from" marker. A value of 1 or 2 opens the route detail with
                        // only the stroke id, and any other value is ignored.
                        int is_start = routeStrokes.get(vh.getLayoutPosition()).getIs_start();
                        if (is_start == 0) {
                            Intent intent = new Intent(getBaseContext(), PassingPassengerAty.class);
                            intent.putExtra("from", "driverfragment");
                            intent.putExtra("StrokeBean", (Serializable) routeStrokes.get(vh.getLayoutPosition()));
                            startActivity(intent);
                        } else if (is_start == 1 || is_start == 2) {
                            Intent intent = new Intent(getBaseContext(), DriverRouteDatailedAty.class);
                            intent.putExtra("driver_store_id", routeStrokes.get(vh.getLayoutPosition()).getStroke_id());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClick(RecyclerView.ViewHolder vh) {

                    }
                });
            } else {
                routeAdapter.notifyDataSetChanged();
            }
            // Uses the same load-more rule as tab 0, applied to the second tab's refresh layout.
            if (data != null && data.getMore() != 0) {
                secondRefreshLayout.setLoadMore(true);
            } else {
                secondRefreshLayout.setLoadMore(false);
            }
        }
    }

}
