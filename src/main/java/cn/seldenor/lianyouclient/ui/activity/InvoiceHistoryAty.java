/*
 * Invoice history screen. initView sets up an XRecyclerView with an InvoiceHistoryAdapter, the
 * title and the back arrow, and then an InvoiceHistoryPresenter is created with this activity
 * passed for both arguments. Pull-to-refresh and load-more are both switched off in initView, but
 * the activity still registers itself as their listener. onLoadMore only advances the page counter
 * and ends the loading state.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.InvoiceHistoryAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.pro.InvoiceHistoryPresenter;
import com.umeng.pro.InvoiceHistoryView;

/**
 * 发票历史记录
 */

public class InvoiceHistoryAty extends AppCompatActivity implements View.OnClickListener, InvoiceHistoryView, XRecyclerView.LoadingListener {
    private XRecyclerView recyclerView;
    private InvoiceHistoryAdapter adapter;
    /**
     * Starts at 1 and is changed only by onLoadMore, which increments it.
     */
    private int page=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoicehistory);
        initView();
        // initView runs first, so recyclerView and adapter exist before InvoiceHistoryPresenter
        // is handed this activity.
        initPresenter();
    }

    private void initPresenter() {
        // The presenter instance is not stored in a field; only the constructor call is made here.
        new InvoiceHistoryPresenter(this, this);
    }

    private void initView() {
        recyclerView = (XRecyclerView) findViewById(R.id.recycler);
        recyclerView.setLoadingMoreEnabled(false);//允许加载更多？
        recyclerView.setPullRefreshEnabled(false);//允许下拉刷新？
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceHistoryAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        //设置标题
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.invoice_title);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onLoadMore() {

        // The page moves (for example from 1 to 2), and loadMoreComplete then ends the footer's
        // loading state straight away.
        page++;
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
