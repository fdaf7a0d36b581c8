/*
 * A footer view with four states: 101 shows nothing, 103 shows a progress bar with loading text,
 * 102 shows an end marker and 104 shows a network-error view. Each state's view comes from a
 * ViewStub in recyclerview_load_more_footer. That stub is inflated the first time its state is
 * entered, and afterwards the view is only shown or hidden. FooterStateHelper creates this view
 * and sets its state.
 */
package com.galtenex.baselibrary.base.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtenex.baselibrary.R;

/**
 * 功    能: 用来显示加载更多的组件
 * 描    述：没有网络点击重试，滑动到底加载下一页
 */
public class LoadMoreFooterView extends RelativeLayout {
    /**
     * Starts at 101, so the view already counts as normal before initView runs.
     */
    protected int state = 101;
    private TextView loadingText;	//加载中字样
    private ProgressBar progressBar;//加载中的进度条
    /**
     * The end, loading and error views stay null until their state is first entered; the null
     * checks in applyState rely on this.
     */
    private View endView;			//结尾
    private View loadingView;		//加载中
    private View networkErrorView;	//加载错误

    public LoadMoreFooterView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        LoadMoreFooterView.inflate(context, R.layout.recyclerview_load_more_footer, this);
        setOnClickListener(null);
        // The field already holds 101, so this call returns at once and no stub is inflated; the
        // footer starts empty.
        applyState(101, true);
    }

    public int getState() {
        return state;
    }

    /**
     * Always passes animate=true, so the chosen state's view ends up visible.
     */
    public void setState(int state) {
        applyState(state, true);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void applyState(int state, boolean animate) {
        // Setting the current state again does nothing, so an already-set click listener is kept
        // as well.
        if (this.state == state) return;
        this.state = state;
        switch(state) {
            case 101:{ // 普通状态
                setOnClickListener(null);
                //都恢复到最初
                if (loadingView != null) loadingView.setVisibility(View.GONE);
                if (endView != null) endView.setVisibility(View.GONE);
                if (networkErrorView != null) networkErrorView.setVisibility(View.GONE);
            }
            break;
            case 103:{ // 正在加载中
                //只显示加载中的View
                setOnClickListener(null);
                if (networkErrorView != null) networkErrorView.setVisibility(View.GONE);
                if (endView != null) endView.setVisibility(View.GONE);
                if(loadingView == null) {
                    // A ViewStub can be inflated only once because it replaces itself with its
                    // layout. The inflated view is therefore kept in loadingView, and later
                    // entries only toggle its visibility.
                    ViewStub stub = (ViewStub) findViewById(R.id.loading_viewstub);
                    loadingView = stub.inflate();
                    progressBar = (ProgressBar) loadingView.findViewById(R.id.loading_progress);
                    loadingText = (TextView) loadingView.findViewById(R.id.loading_text);
                }else loadingView.setVisibility(View.VISIBLE);
                // With animate false the view is built but stays hidden.
                loadingView.setVisibility(animate?View.VISIBLE:View.GONE);

                // The progress bar and text are reset on every entry into the loading state.
                progressBar.setVisibility(View.VISIBLE);
                loadingText.setText(R.string.list_footer_loading);
            }
            break;
            case 102:{ // 到了最后一页
                //只显示结束的View
                setOnClickListener(null);
                if (loadingView != null) loadingView.setVisibility(View.GONE);
                if (networkErrorView != null) networkErrorView.setVisibility(View.GONE);
                if(endView == null) {
                    ViewStub stub = (ViewStub) findViewById(R.id.end_viewstub);
                    endView = stub.inflate();
                }else endView.setVisibility(View.VISIBLE);
                endView.setVisibility(animate?View.VISIBLE:View.GONE);
            }
            break;
            // Unlike the other states, this one does not clear the click listener, so a retry
            // listener stays in place.
            case 104:{ // 网络错误
                if (loadingView != null) loadingView.setVisibility(View.GONE);
                if (endView != null) endView.setVisibility(View.GONE);
                if (networkErrorView == null) {
                    ViewStub stub = (ViewStub) findViewById(R.id.network_error_viewstub);
                    networkErrorView = stub.inflate();
                }else networkErrorView.setVisibility(View.VISIBLE);
                networkErrorView.setVisibility(animate?View.VISIBLE:View.GONE);
            }
            break;
        }
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
