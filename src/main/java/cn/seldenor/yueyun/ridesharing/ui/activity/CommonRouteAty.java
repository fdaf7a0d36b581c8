/*
 * Shows the user's saved routes in a paged list with swipe-to-delete, and lets them add a route on
 * another screen. The presenter loads pages and is handed back each page through showRoutes and
 * each deletion through removeRoute. The page counter and the routes list are shared by onResume,
 * the refresh listeners and showRoutes: page 1 replaces the list and any later page appends to it.
 * onResume reloads from page 1 each time the screen becomes visible, so a route added on the add
 * screen shows up on return.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.CommonRoute2Adapter;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;

import com.cjj.MaterialRefreshLayout;
import com.umeng.pro.CommonRoutePresenter2;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.decoration.DividerItemDecoration;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/**
 * 常用路线
 */
public class CommonRouteAty extends OldBaseActivity<CommonRouteAty, CommonRoutePresenter2> implements View.OnClickListener {
    /**
     * Swipe-menu list whose first row's delete menu is also opened by the header's edit toggle.
     */
    SwipeMenuRecyclerView recyclerView;
    MaterialRefreshLayout refreshLayout;
    HeadLayout headLayout;

    TextView addRouteButton;

    private CommonRoute2Adapter adapter;
    /**
     * Page sent with each load request; showRoutes reads it to choose between replacing and
     * appending, so it must be set before the request goes out.
     */
    private int page = 1;


    /**
     * Backing list, held by the adapter by reference; the adapter only shows changes after
     * notifyDataSetChanged.
     */
    private List<CommonrouteBean.DataBean.RouteBean> routes = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Only the add button uses this activity as its listener; the header toggle has its own.
        if (v.getId() == R.id.add_common_route) {
            //添加常用路线
            startActivity(new Intent(CommonRouteAty.this, AddCommonRouteAty.class));
        }
    }

    /**
     * 1 when launched for a driver, otherwise 0; sent with every load and passed to the adapter.
     */
    int isDriver = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting page first makes showRoutes clear rather than append: after loading up to page
        // 3 and returning from the add screen, the list restarts from page 1.
        page = 1;
        presenter.loadCommonRoutes(1, isDriver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_common_route;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra defaults to false, giving 0.
        isDriver = getIntent().getBooleanExtra("isDriver", false) == true ? 1 : 0;
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.rv_order);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.mrl_refresh);
        addRouteButton = (TextView) findViewById(R.id.add_common_route);
        //点击事件
        addRouteButton.setOnClickListener(this);

        //点击事件
        headLayout.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's right text doubles as the edit state: "编辑" opens row 0's menu and
                // switches to "完成", "完成" closes menus and switches back, any other text does
                // nothing.
                if ("编辑".equals(headLayout.getRightTextView().getText().toString())) {
                    recyclerView.smoothOpenRightMenu(0);
                    headLayout.setRightText("完成");
                } else if ("完成".equals(headLayout.getRightTextView().getText().toString())) {
                    recyclerView.smoothCloseMenu();
                    headLayout.setRightText("编辑");
                }
            }
        });

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu,
                                     int position) {
                // Each row gets a single right-side item, a red delete button 120 wide.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getBaseContext());
                deleteItem.setBackgroundDrawable(R.drawable.selector_red);
                deleteItem.setImage(R.mipmap.ic_delete);
                deleteItem.setWidth(120);
                deleteItem.setHeight(Color.WHITE);
                swipeRightMenu.addMenuItem(deleteItem);

            }
        };

        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(final Closeable menuBridge, final int position, int menuPosit, int direction) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CommonRouteAty.this);
                builder.setMessage("你确定删除该常用路线吗");
                // The negative button carries the delete action; the positive one only closes.
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Skips the request if the index is no longer inside routes; the row
                        // position goes to the presenter along with the route id.
                        if (position < routes.size()) {
                            presenter.deleteRoute(routes.get(position).getId(), position);
                        }
                        // The open menu is closed whether or not a delete was requested.
                        menuBridge.smoothCloseMenu();//关闭已打开的RecycleView item
                        dialog.dismiss();

                    }
                });

                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        menuBridge.smoothCloseMenu();//关闭已打开的RecycleView item
                        dialog.dismiss();
                    }
                });

                builder.create();
                builder.show();


            }
        });


        refreshLayout.setMaterialRefreshListener(new com.cjj.MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Rows are cleared and the adapter notified at once so stale routes disappear
                // before the reload; adapter is still null if no page has arrived yet.
                page = 1;
                routes.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                presenter.loadCommonRoutes(page,isDriver);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Page only advances when rows exist: with an empty list and page 1, load-more
                // asks for page 1 again.
                if (routes.size() > 0) {
                    page++;
                }
                presenter.loadCommonRoutes(page, isDriver);
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * position must be inside routes or ArrayList.remove throws IndexOutOfBoundsException; adapter
     * must already exist.
     */
    public void removeRoute(int position) {
        routes.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected CommonRoutePresenter2 createPresenter() {
        return new CommonRoutePresenter2();
    }

    /**
     * Launch helper; true here becomes isDriver 1 in initView.
     */
    public static void start(Context context, boolean isDriver){
        Intent starter = new Intent(context, CommonRouteAty.class);
        starter.putExtra("isDriver", isDriver);
        context.startActivity(starter);

    }

    /**
     * dataBean must be non-null; a null or empty route list adds nothing, but on page 1 the old
     * rows are still cleared.
     */
    public void showRoutes(CommonrouteBean.DataBean dataBean) {
        if (page == 1) {
            routes.clear();
        }
        if (dataBean.getRoute() != null && dataBean.getRoute().size() > 0) {
            routes.addAll(dataBean.getRoute());
        }
        Log.i("starttime", "mOrderList: " + routes.size());
        // The layout manager, divider and adapter are set up on the first result only, so the
        // decoration is not stacked on later pages.
        if (adapter == null) {
            //创建布局管理
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            //装饰
            recyclerView.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));
            //创建适配器
            adapter = new CommonRoute2Adapter(this, routes, isDriver);
            //设置适配器
            recyclerView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
        // A non-zero more flag keeps pull-up loading on; zero disables it on the last page.
        refreshLayout.setLoadMore(dataBean.getMore() != 0);
    }


}
