/*
 * Shows a paged, pull-to-refresh list of activity records for the city stored in preferences,
 * loaded through an ActivitiesPresenter. onCreate binds the presenter before onCreateView builds
 * the list and asks for page 1. After that, onRefresh and onLoadMore ask for page 1 or the next
 * page. Each request carries a load type of 0, 1 or 2, and showRecords uses that type to decide
 * whether to clear, append or stop. The records list is shared by the fragment, the adapter and
 * the item delegate, so each change to it is followed by notifyDataSetChanged.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.MessageActivitiesBean;
import cn.seldenor.lianyouclient.ui.fragment.timecar.BaseFragmentRentCar;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.pro.ActivitiesPresenter;
import com.umeng.pro.MessageActivityItemDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.common.decoration.SpacesItemDecoration;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class ActivitiesFragment extends BaseFragmentRentCar implements XRecyclerView.LoadingListener {
    private ActivitiesPresenter presenter;

    @Override
    public void onRefresh() {
        // Resets paging and empties the list at once, so the old rows disappear before the new
        // first page arrives with load type 1.
        page = 1;
        records.clear();
        adapter.notifyDataSetChanged();
        presenter.loadActivities("WYC", "WYC-bottom-Carousel", String.valueOf(page), 1, city);
    }


    private Context context;
    private View rootView;
    private XRecyclerView recyclerView;
    private MultiItemTypeAdapter adapter;
    /**
     * Backing list handed to both the adapter and the item delegate; it is only mutated in place,
     * never reassigned, so both keep seeing the same data.
     */
    private List<MessageActivitiesBean.DataBean.RecordsBean> records = new ArrayList<>();
    private View noDataView;
    /**
     * Page number, sent as a string; it starts at 1, is pre-incremented by onLoadMore and is reset
     * to 1 by onRefresh.
     */
    private int page = 1;
    private String city;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // The inflated view is kept when the fragment's view is recreated, so setup and the first
        // load run only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_activities, container, false);
            initRecyclerView();
            // City read from preferences with a default when none is stored; the same value is
            // reused for every later request.
            city = (String) PreferenceUtil.getObjectWithDefault(context, "city", (Object) "");
            // 加载类型：0 首次加载，1 刷新，2 加载更多
            presenter.loadActivities("WYC", "WYC-bottom-Carousel", String.valueOf(page), 0, city);
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new ActivitiesPresenter();
        }
        presenter.bindView(this);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment, so with page at 1 the first load-more asks for page 2 and leaves page at
        // 2.
        presenter.loadActivities("WYC", "WYC-bottom-Carousel", String.valueOf(++page), 2, city);
    }

    private void initRecyclerView() {
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.rv_coupon);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(40));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        noDataView = rootView.findViewById(R.id.ll_noData);
        adapter = new MultiItemTypeAdapter<>(getContext(), records);
        adapter.addItemViewDelegate(new MessageActivityItemDelegate(records.size(), getContext(), records));
        recyclerView.setAdapter(adapter);
    }

    public void showRecords(List<MessageActivitiesBean.DataBean.RecordsBean> rows, int type) {
        // Type 1 (refresh) clears the list again before adding; type 0 (first load) goes straight
        // to the visibility check and the append.
        if (type == 1) {
            records.clear();
            recyclerView.refreshComplete();
        } else if (type == 2) {
            recyclerView.loadMoreComplete();
            // An empty load-more page only shows a toast and returns, leaving the existing rows
            // and the empty-view state as they were.
            if (rows.size() == 0) {
                ToastUtil.showShort(getContext(), "没有更多数据了");
                return;
            }
        }
        if (rows.size() > 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
        records.addAll(rows);
        adapter.notifyDataSetChanged();
    }
}
