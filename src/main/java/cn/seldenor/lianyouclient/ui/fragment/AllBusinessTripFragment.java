/*
 * Lists all business trip orders in a pull-to-refresh XRecyclerView with load-more turned off,
 * fetched through an AllBusinessTripPresenter. onCreate creates and binds the presenter once,
 * while every onCreateView rewires the list, resets it and requests the trips again. showTrips
 * replaces the whole list on each result. It treats null as a failed fetch and an empty list as no
 * trips, and in both cases shows the no-data panel with a matching tip. Each row is drawn by
 * BusinessTripAdapter, which picks its background and badge from the trip status and opens the
 * detail screen on tap.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.activity.OlcOutOrderDetailsAty;
import cn.seldenor.lianyouclient.onlinecar.bean.TravelListBean;
import cn.seldenor.lianyouclient.ui.fragment.timecar.BaseFragmentRentCar;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.pro.AllBusinessTripPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.common.decoration.SpacesItemDecoration;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class AllBusinessTripFragment extends BaseFragmentRentCar implements XRecyclerView.LoadingListener {

    private AllBusinessTripPresenter presenter;
    private Context context;
    private View rootView;
    private XRecyclerView recyclerView;
    private BusinessTripAdapter adapter;
    private View noDataView;
    private List<TravelListBean.DataBean> trips = new ArrayList<>();
    private TextView tipView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // Only the first inflation is kept and later calls reuse that view, but the code after
        // this block still runs on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_businesstrip, container, false);
        }
        // Runs on every view creation, so a new adapter is attached over the same trips list each
        // time.
        initRecyclerView();
        // Puts the list back into its idle loading state before the new request.
        recyclerView.reset();
        presenter.loadTrips();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new AllBusinessTripPresenter();
        }
        presenter.bindView(this);
    }

    @Override
    public void onRefresh() {
        presenter.loadTrips();
    }

    /**
     * Never triggered, because initRecyclerView disables loading more; it exists only to satisfy
     * the LoadingListener interface.
     */
    @Override
    public void onLoadMore() {
        // 已关闭加载更多
    }

    private void initRecyclerView() {
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.rv_coupon);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        noDataView = rootView.findViewById(R.id.ll_noData);
        tipView = (TextView) rootView.findViewById(R.id.tv_tip);
        adapter = new BusinessTripAdapter(getContext(), R.layout.item_olc_out_order, trips);
        recyclerView.setAdapter(adapter);
    }

    public void showTrips(List<TravelListBean.DataBean> dataBeen) {
        // A null result is treated as a failed fetch: the list is emptied, the refresh spinner is
        // stopped, and a failure tip and a toast are shown.
        if (dataBeen == null) {
            trips.clear();
            adapter.notifyDataSetChanged();
            recyclerView.refreshComplete();
            noDataView.setVisibility(View.VISIBLE);
            tipView.setText("数据获取失败");
            ToastUtil.showShort(context, "数据获取失败");
            return;
        }
        // Every non-null result replaces the list entirely, since this screen has no paging.
        trips.clear();
        recyclerView.refreshComplete();
        if (dataBeen.size() > 0) {
            noDataView.setVisibility(View.GONE);
            trips.addAll(dataBeen);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            tipView.setText("暂无出差单");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds one TravelListBean.DataBean per row using item_olc_out_order, reading from the
     * fragment's trips list.
     */
    private class BusinessTripAdapter extends CommonAdapter<TravelListBean.DataBean> {
        public BusinessTripAdapter(Context context, int layoutId, List<TravelListBean.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final TravelListBean.DataBean trip, int position) {
            holder.setText(R.id.tv_startAddress, trip.getDepartureCity());
            holder.setText(R.id.tv_endAddress, trip.getDestinationCity());
            holder.setText(R.id.tv_startTime, "开始日期：" + trip.getStartDate());
            holder.setText(R.id.tv_endTime, "结束日期：" + trip.getEndDate());
            // getStatus() must not be null here, since equals is called on it. Status "1" with
            // travelStatus "1" gets ic_olc_outed and its flag; other status "1" rows and status
            // "2" rows use ic_olc_out_no with icon_used; status "3" uses ic_olc_out_no with
            // ic_olc_outno_out.
            if (trip.getStatus().equals("1")) {
                if ("1".equals(trip.getTravelStatus())) {
                    holder.setBackgroundRes(R.id.contentView, R.mipmap.ic_olc_outed);
                    holder.setImageResource(R.id.img_statue, R.mipmap.ic_olc_outed_flag);
                } else {
                    holder.setBackgroundRes(R.id.contentView, R.mipmap.ic_olc_out_no);
                    holder.setImageResource(R.id.img_statue, R.mipmap.icon_used);
                }
            } else if (trip.getStatus().equals("2")) {
                holder.setBackgroundRes(R.id.contentView, R.mipmap.ic_olc_out_no);
                holder.setImageResource(R.id.img_statue, R.mipmap.icon_used);
            } else if (trip.getStatus().equals("3")) {
                holder.setBackgroundRes(R.id.contentView, R.mipmap.ic_olc_out_no);
                holder.setImageResource(R.id.img_statue, R.mipmap.ic_olc_outno_out);
            }

            holder.setOnClickListener(R.id.contentView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole trip bean goes into the extra under "travelBean", so DataBean must
                    // be Serializable or Parcelable for putExtra to accept it.
                    Intent intent = new Intent(mContext, OlcOutOrderDetailsAty.class);
                    intent.putExtra("travelBean", trip);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
