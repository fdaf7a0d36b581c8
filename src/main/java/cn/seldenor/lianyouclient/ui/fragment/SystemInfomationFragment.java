/*
 * Message centre list: loads system messages page by page into an XRecyclerView with
 * pull-to-refresh and load-more. It reacts to item actions that arrive as SystemMessageEvent posts
 * on EventBus. Each load tells onDataLoaded how to merge its results through a status code: 0 for
 * the first load, 1 for refresh and 2 for the next page. Delete and read actions store the item
 * and ask the presenter to delete it or mark it read. They rely on deleteSuccess or openMessage
 * being called afterwards to update the list or open the message.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.SystemInformationAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.SystemInfomationBean;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.AboutAty;
import cn.seldenor.lianyouclient.ui.activity.MessageDetailedAty;
import cn.seldenor.lianyouclient.ui.fragment.timecar.BaseFragmentRentCar;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.pro.SystemMessageEvent;
import com.galtenex.baselibrary.tools.DensityUtils2;
import com.umeng.pro.SystemInformationPresenter;
import com.umeng.pro.SystemMessageItemDelegate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellanix.ezcx.net.apublic.common.decoration.SpacesItemDecoration;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Description 消息中心
 */

public class SystemInfomationFragment extends BaseFragmentRentCar implements
        XRecyclerView.LoadingListener {

    private SystemInformationPresenter presenter;
    private Context activity;
    private View rootView;
    private XRecyclerView recyclerView;
    private View emptyView;
    private SystemInformationAdapter adapter;


    /**
     * Data behind the adapter; each change to it is followed by notifyDataSetChanged so the list
     * shows the change.
     */
    private List<SystemInfomationBean.DataBean.RecordsBean> messages = new ArrayList();
    /**
     * Page number sent to the presenter as a string. It starts at 1, is reset to 1 by the first
     * load and by refresh, and is raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Index from the latest event.
     */
    private int position;
    /**
     * Item from the latest delete event; deleteSuccess removes this item.
     */
    private SystemInfomationBean.DataBean.RecordsBean pendingDelete;
    /**
     * Item from the latest read event; openMessage opens this item.
     */
    private SystemInfomationBean.DataBean.RecordsBean pendingOpen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new SystemInformationPresenter();
        }
        presenter.bindView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();

        // rootView is inflated only once, but the list state is reset and the list is set up again
        // on every onCreateView. Returning to this fragment therefore always reloads page 1 with
        // status 0.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sysinfo, container, false);
        }
        page = 1;
        messages.clear();
        initRecyclerView();
        presenter.loadMessages(String.valueOf(page), 0);

        return rootView;
    }

    private void initRecyclerView() {
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.rv_coupon);
        //线性布局
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        //添加ItemDecoration
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtils2.dpToPx(getContext(), 1)));

        //刷新样式
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        //下拉刷新的imageView
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        //加载刷新的监听
        recyclerView.setLoadingListener(this);
        //设置刷新的头
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //空布局的显示
        emptyView = rootView.findViewById(R.id.ll_noData);
        adapter = new SystemInformationAdapter(getContext(), messages);
        //设置条目的监听
        adapter.addItemViewDelegate(new SystemMessageItemDelegate());
        recyclerView.setAdapter(adapter);
    }


    /**
     * Goes back to page 1 with status 1, so onDataLoaded clears the list before adding the
     * results.
     */
    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadMessages(String.valueOf(page), 1);
    }

    /**
     * page is raised before the request, for example from 1 to 2 after the first load, and status
     * 2 makes onDataLoaded append the results.
     */
    @Override
    public void onLoadMore() {
        page++;
        presenter.loadMessages(String.valueOf(page), 2);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events reach this fragment only while
        // it is started, and each registration is paired with one unregistration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because it reads the list and may start an activity. The event's
     * position indexes messages, so it must match the order the adapter shows. Delete events store
     * the item and call markReadOrDelete with true, and read events of type "0" store the item and
     * call it with false. Other types open the item's URL, if there is one, in RentCarWebActivity,
     * and only log when the URL is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SystemMessageEvent messageEvent) {
        Log.e("TAG", "onMessage: 我当前收到的消息是===" + messageEvent.getId());
        boolean isDelete = messageEvent.isDelete();
        position = messageEvent.getPosition();
        String uid = String.valueOf(messageEvent.getId());
        String type = String.valueOf(messageEvent.getType());
        String mbId = String.valueOf(messageEvent.getReadState());


        if (isDelete) {
            pendingDelete = messages.get(position);
            presenter.markReadOrDelete(uid, type, mbId, true);

        } else {
            if (type.equals("0")) {
                Log.e("TAG", "onMessage: 当前可读状态是000000000");
                //将当前的变成可读状态
                pendingOpen = messages.get(position);
                presenter.markReadOrDelete(uid, type, mbId, false);
            } else {
                //当前消息的类型为链接的类型，点击跳转链接
                if (!TextUtils.isEmpty(messages.get(position).getUrl())) {
                    Log.e("TAG", "URL不是空 ====");
                    Bundle bundle = new Bundle();
                    bundle.putString("Title", "通知");
                    bundle.putString("URL", messages.get(position).getUrl());
                    Intent intent = new Intent(getActivity(), RentCarWebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    Log.e("TAG", "URL是空 ====");

                }
            }

        }


    }


    /**
     * Status 0 neither clears the list nor stops a spinner. Status 1 clears the list, then stops
     * the refresh spinner. Status 2 stops the load-more spinner; on an empty page it only shows a
     * toast and returns, leaving the list and the empty view as they were. In the other cases an
     * empty result shows the empty view. For example, a refresh with no records leaves the list
     * cleared and the empty view visible.
     */
    public void onDataLoaded(List<SystemInfomationBean.DataBean.RecordsBean> records, int status) {
        if (status == 1) {
            messages.clear();
            //下拉刷新
            recyclerView.refreshComplete();
        } else if (status == 2) {
            recyclerView.loadMoreComplete();
            if (records.size() == 0) {
                ToastUtil.showShort(getContext(), "没有更多数据了");
                return;
            }

        }

        if (records.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        //添加数据
        messages.addAll(records);
        //刷新
        adapter.notifyDataSetChanged();
    }

    /**
     * Expects pendingDelete to hold the item from the latest delete event; position is only logged
     * here.
     */
    public void deleteSuccess() {
        Log.e("TAG", "deleteSuccess: 当前要删除的索引是===" + position);
        // Removes the item from the delete event, if it is still in the list.
        messages.remove(pendingDelete);
        adapter.notifyDataSetChanged();
    }

    /**
     * Expects pendingOpen to hold the item from the latest type "0" read event. It marks the item
     * read with 1 and redraws the list, then opens a non-blank URL in AboutAty with type 200.
     * Otherwise it shows the content, push time and image URL in MessageDetailedAty.
     */
    public void openMessage() {
        pendingOpen.setIsReaded(1);
        adapter.notifyDataSetChanged();
        if (!CommonUtils.isBlank(pendingOpen.getUrl())) {
            Intent intent = new Intent(getActivity(), AboutAty.class);
            intent.putExtra("url", pendingOpen.getUrl());
            intent.putExtra("type", 200);
            startActivity(intent);

        } else {
            Intent intent = new Intent(getActivity(), MessageDetailedAty.class);
            intent.putExtra("content", pendingOpen.getContent());
            intent.putExtra("time", pendingOpen.getPushTime());
            intent.putExtra("imageurl", pendingOpen.getImgurl());
            startActivity(intent);
        }

    }

}
