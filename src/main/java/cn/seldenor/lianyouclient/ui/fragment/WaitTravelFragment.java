/*
 * Lists the trips whose travel status is "1" in a pull-to-refresh list with load-more switched
 * off. The presenter is created in onCreate and attached to this fragment. Each onCreateView
 * reuses the inflated root if there is one, binds the views and a new adapter over the same
 * travelList, then starts a refresh, which reaches presenter.loadTravelList through onRefresh.
 * Results come in through showTravelList, which rewrites travelList and shows or hides the
 * empty-state view.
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
import com.umeng.pro.WaitTravelPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vellanix.ezcx.net.apublic.common.decoration.SpacesItemDecoration;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class WaitTravelFragment extends BaseFragmentRentCar implements XRecyclerView.LoadingListener {

    private XRecyclerView recyclerView;
    private View rootView;
    private TravelAdapter adapter;
    /**
     * One list kept for the fragment's whole life; each new adapter is built over it, and rows
     * change by editing it and then notifying.
     */
    private List<TravelListBean.DataBean> travelList = new ArrayList<>();
    private View noDataView;
    private Context context;
    private TextView tipView;
    private WaitTravelPresenter presenter;

    private void initView() {
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.rv_coupon);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(this);
        // Only pull-to-refresh is active, so onLoadMore is left empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        noDataView = rootView.findViewById(R.id.ll_noData);
        tipView = (TextView) rootView.findViewById(R.id.tv_tip);
        adapter = new TravelAdapter(getContext(), R.layout.item_olc_out_order, travelList);
        recyclerView.setAdapter(adapter);
    }

    public void showTravelList(List<TravelListBean.DataBean> list) {
        // A null list is handled as a failed fetch: the rows are cleared, the spinner stops, and
        // the empty view is shown with a failure tip and a toast.
        if (list == null) {
            travelList.clear();
            adapter.notifyDataSetChanged();
            recyclerView.refreshComplete();
            noDataView.setVisibility(View.VISIBLE);
            tipView.setText("数据获取失败");
            ToastUtil.showShort(context,"数据获取失败");
            return;
        }
        travelList.clear();
        recyclerView.refreshComplete();
        if (list.size() > 0) {
            noDataView.setVisibility(View.GONE);
            // keep only trips whose travel status is "1"
            Iterator<TravelListBean.DataBean> it = list.iterator();
            while (it.hasNext()) {
                TravelListBean.DataBean bean = it.next();
                if (!"1".equals(bean.getTravelStatus())) {
                    it.remove();
                }
            }
            if (list.size() > 0) {
                travelList.addAll(list);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }

        } else {
            // A list that is empty but not null means there are no trips, and it gets its own tip
            // text.
            noDataView.setVisibility(View.VISIBLE);
            tipView.setText("暂无出差单");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a single presenter if onCreate runs again on the same instance, and the
        // presenter is attached to this fragment each time.
        if (presenter == null) {
            presenter = new WaitTravelPresenter();
        }
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // The root is inflated only once and reused later, but initView still runs every time,
        // finding the views again and building a new adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_businesstrip, container,false);
        }
        initView();
        // Starting a refresh here calls onRefresh, so the list loads as soon as the view is
        // created.
        recyclerView.refresh();
        return rootView;
    }

    @Override
    public void onRefresh() {
        presenter.loadTravelList();
    }

    @Override
    public void onLoadMore() {

    }

    private class TravelAdapter extends CommonAdapter<TravelListBean.DataBean> {


        public TravelAdapter(Context context, int layoutId, List<TravelListBean.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final TravelListBean.DataBean bean,int position) {
            holder.setText(R.id.tv_startAddress,bean.getDepartureCity());
            holder.setText(R.id.tv_endAddress,bean.getDestinationCity());
            holder.setText(R.id.tv_startTime,"开始日期："+bean.getStartDate());
            holder.setText(R.id.tv_endTime,"结束日期："+bean.getEndDate());
            if (bean.getStatus().equals("1")) {
                if ("1".equals(bean.getTravelStatus())) {
                    holder.setBackgroundRes(R.id.contentView,R.mipmap.ic_olc_outed);
                    holder.setImageResource(R.id.img_statue,R.mipmap.ic_olc_outed_flag);

                } else {
                    holder.setBackgroundRes(R.id.contentView,R.mipmap.ic_olc_out_no);
                    holder.setImageResource(R.id.img_statue,R.mipmap.icon_used);
                }
            } else if (bean.getStatus().equals("2")) {
                holder.setBackgroundRes(R.id.contentView,R.mipmap.ic_olc_out_no);
                holder.setImageResource(R.id.img_statue,R.mipmap.icon_used);
                } else if (bean.getStatus().equals("3")) {
                holder.setBackgroundRes(R.id.contentView,R.mipmap.ic_olc_out_no);
                holder.setImageResource(R.id.img_statue,R.mipmap.ic_olc_outno_out);
            }
            // Tapping the card opens the order detail screen with this bean as the "travelBean"
            // extra.
            holder.setOnClickListener(R.id.contentView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OlcOutOrderDetailsAty.class);
                    intent.putExtra("travelBean",bean);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
