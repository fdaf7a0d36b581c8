/*
 * Shows a paged list of behaviour score records with pull-to-refresh and load-more. The page field
 * holds the page last requested: refresh resets it to 1, load-more increments it, and failures or
 * bad responses step it back so the next load-more asks for the same page again. The presenter's
 * results arrive in showReport, which clears the list on page 1, appends on later pages, and
 * leaves load-more on only while pages remain. stopRefreshing reads the same page value to decide
 * which spinner to stop.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.adapter.HeaderViewAdapter;

import com.cjj.MaterialRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcWeekReportBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class BehaviourReportActivity extends OldBaseActivity<BehaviourReportActivity,ReportPresenter> implements View.OnClickListener {
    // ============================== View声明
    private ImageView backIcon;
    private RecyclerView reportList;
    private LinearLayout noDataLayout;
    private MaterialRefreshLayout refreshLayout;
    private ReportAdapter reportAdapter;
    /**
     * Wraps reportAdapter and is the adapter set on the list; item changes are notified on
     * reportAdapter, while footer changes go through this wrapper.
     */
    private HeaderViewAdapter headerAdapter;
    /**
     * Inflated once in setFirstLoadDone; each refresh removes it from the wrapper.
     */
    private View footView;
    // ============================== 数据区
    private int page;

    // ============================== 功能区
    @Override
    protected void initView() {
        super.initView();
        initViews();
        initListeners();
    }

    private void initViews() {
        backIcon = findViewById(R.id.iv_back);
        reportList = findViewById(R.id.rvReport);
        refreshLayout = findViewById(R.id.refresh);
        noDataLayout = findViewById(R.id.ll_noData);
    }

    private void initListeners() {
        backIcon.setOnClickListener(this);
        refreshLayout.setMaterialRefreshListener(new com.cjj.MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh turns load-more back on, drops the footer and restarts at page 1, so
                // its results replace the list instead of extending it.
                refreshLayout.setLoadMore(true);
                headerAdapter.removeFooterView(footView);
                headerAdapter.notifyDataSetChanged();
                page = 1;
                presenter.loadReports(page);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Incremented before the request so that showReport and stopRefreshing see the
                // page being loaded; a failure steps it back.
                ++page;
                presenter.loadReports(page);
            }
        });
    }

    private void stopRefreshing(){
        // Page 1 means the pull-to-refresh spinner is running, and any higher page means the
        // load-more spinner. For example, after two load-mores page is 3, so finishRefreshLoadMore
        // is called.
        if (page==1){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishRefreshLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // The first load mirrors a refresh, with load-more on and page set to 1.
        refreshLayout.setLoadMore(true);
        page = 1;
        presenter.loadReports(page);
        reportAdapter = new ReportAdapter(this);
        headerAdapter = new HeaderViewAdapter(reportAdapter);
        reportList.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against reportList with attachToRoot false, so it gets list layout params
        // without being added yet.
        footView = LayoutInflater.from(this).inflate(R.layout.item_sfc_bills_foot,reportList,false);

        reportList.setAdapter(headerAdapter);
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        // Stops whichever spinner matches the current page once a request completes.
        stopRefreshing();
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
        stopRefreshing();
        // Rolls back a failed load-more so page again names the last page that loaded; page 1 is
        // never lowered.
        if (page>1){
            --page;
        }
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    public void showReport(SfcWeekReportBean bean){

        // A missing bean, data or record list counts as a server error: it shows a toast, stops
        // the spinner and rolls back page just as a failed request does.
        if (bean==null || bean.getData()==null||bean.getData().getRecords()==null){
            ToastUtil.showShort(this,"服务器错误");
            stopRefreshing();
            if (page>1){
                --page;
            }
            return;
        }
        int length = bean.getData().getRecords().size();

        // Visibility depends only on the record count of this response.
        if (length==0){
            noDataLayout.setVisibility(View.VISIBLE);
        }else {
            noDataLayout.setVisibility(View.GONE);
        }

        // Page 1 replaces the list, and later pages are appended below it.
        if (page==1){
            reportAdapter.items.clear();
            reportAdapter.notifyDataSetChanged();
        }

        if (length>0) {
            reportAdapter.items.addAll(bean.getData().getRecords());

            reportAdapter.notifyDataSetChanged();
        }

        // Load-more stays on while the current page is below the total page count; with 3 pages,
        // page 2 keeps it on and page 3 turns it off.
        if(page<bean.getData().getPages()){
            refreshLayout.setLoadMore(true);
        }else {
            refreshLayout.setLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_behaviour_report;
    }

    // ============================== 内部类
    private static class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder>{
        /**
         * Filled and cleared directly by showReport, which calls notifyDataSetChanged afterwards.
         */
        List<SfcWeekReportBean.DataBean.RecordsBean> items = new ArrayList<>();
        private Context context;

        private ReportAdapter(Context context){
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bh_report,viewGroup,false);
            return new ReportViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ReportViewHolder reportViewHolder, int i) {
            SfcWeekReportBean.DataBean.RecordsBean recordsBean = items.get(i);
            // afterCount is the score that is shown, and it also picks the rating band below.
            int point = recordsBean.getAfterCount();
            reportViewHolder.titleText.setText(recordsBean.getLabel());
            reportViewHolder.pointText.setText(String.valueOf(point));
            reportViewHolder.timeText.setText(recordsBean.getCreateTime());
            // Uses the same bands as the perk tiers in BehaviourActivity (900+, 800 to 899, 600 to
            // 799, 400 to 599, below 400). For example, 820 gets the second label with
            // bg_report_tag_2 and #FFBE0F text, and the two lowest bands share one background and
            // text color.
            if (point>=900){
                reportViewHolder.commentText.setText("极佳");
                reportViewHolder.commentText.setBackground(context.getDrawable(R.drawable.bg_report_tag));
                reportViewHolder.pointText.setTextColor(Color.parseColor("#FF9333"));
            }else if (point>=800){
                reportViewHolder.commentText.setText("优秀");
                reportViewHolder.commentText.setBackground(context.getDrawable(R.drawable.bg_report_tag_2));
                reportViewHolder.pointText.setTextColor(Color.parseColor("#FFBE0F"));
            }else if (point>=600){
                reportViewHolder.commentText.setText("良好");
                reportViewHolder.commentText.setBackground(context.getDrawable(R.drawable.bg_report_tag_3));
                reportViewHolder.pointText.setTextColor(Color.parseColor("#FFBE0F"));
            }else if (point>=400){
                reportViewHolder.commentText.setText("一般");
                reportViewHolder.commentText.setBackground(context.getDrawable(R.drawable.bg_report_tag_4));
                reportViewHolder.pointText.setTextColor(Color.parseColor("#999999"));
            }else {
                reportViewHolder.commentText.setText("不佳");
                reportViewHolder.commentText.setBackground(context.getDrawable(R.drawable.bg_report_tag_4));
                reportViewHolder.pointText.setTextColor(Color.parseColor("#999999"));
            }
        }

        static class ReportViewHolder extends RecyclerView.ViewHolder{

            TextView titleText,pointText,timeText,commentText;

            /**
             * Looks up the four text views once per holder.
             */
            public ReportViewHolder(@NonNull View itemView) {
                super(itemView);
                timeText = itemView.findViewById(R.id.tv_time);
                commentText = itemView.findViewById(R.id.tv_comment);
                pointText = itemView.findViewById(R.id.tv_point);
                titleText = itemView.findViewById(R.id.tv_title);
            }
        }
    }

}
