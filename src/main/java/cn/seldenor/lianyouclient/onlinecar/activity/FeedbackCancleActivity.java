/*
 * Lets the user pick a reason when cancelling an order and sends it together with the stored
 * location. setTagData receives the reasons and appends an "其他" (other) row. Tapping a row records
 * it in selectedReason, and OK validates the choice and calls commitCancelReason with the order id
 * from the intent. onCommitSuccess closes the screen.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.adapter.CancleFeedbackAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.CancleFeedbackBean;

import com.umeng.pro.FeedbackCanclePresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class FeedbackCancleActivity extends OldBaseActivity<FeedbackCancleActivity, FeedbackCanclePresenter> implements View.OnClickListener {

    private RecyclerView recyclerView;
    private EditText feedbackEdit;
    private String orderId;
    private Context activityContext;
    private CancleFeedbackAdapter adapter;
    /**
     * setTagData replaces this list rather than copying into it; item clicks index into whichever
     * list it last received.
     */
    private List<CancleFeedbackBean.DataBean> dataList = new ArrayList<>();
    /**
     * Holds the tag text of the tapped row, or the typed text once "其他" is submitted. While it is
     * empty, OK refuses to submit.
     */
    private String selectedReason;
    private TextView tvOk;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_olc_cancelorder_cause;
    }

    private void loadOrderId() {
        orderId = getIntent().getStringExtra("orderId");
    }

    private void initViews() {
        tvOk = findViewById(R.id.tv_ok);
        recyclerView = findViewById(R.id.recyclerView);
        feedbackEdit = findViewById(R.id.et_feed_content);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (TextUtils.isEmpty(selectedReason)) {
                    Toast.makeText(activityContext, "请先选择投诉项", Toast.LENGTH_SHORT).show();
                } else {
                    // Both coordinates are read from preferences and fall back to "" when nothing
                    // is stored.
                    String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", (Object) "");
                    String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", (Object) "");
                    // For "其他" the edit box must hold text, and that text replaces the selection
                    // as the reason sent. For example, picking "其他" and typing a reason submits
                    // the typed reason, not the tag.
                    if (selectedReason.equals("其他")) {
                        if (TextUtils.isEmpty(feedbackEdit.getText().toString())) {
                            showToast("请填入具体原因");
                            return;
                        } else {
                            selectedReason = feedbackEdit.getText().toString();
                        }
                    }
                    presenter.commitCancelReason(orderId, selectedReason, lat, lon);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // Views are looked up before reasons are requested, so recyclerView exists when setTagData
        // runs.
        initViews();
        loadOrderId();
        presenter.loadCancelReasons();
    }

    public void setTagData(List<CancleFeedbackBean.DataBean> dataBeans) {
        // Empties the previous list, then adopts the caller's list and appends "其他" to it. Three
        // server reasons therefore become four rows, with "其他" last.
        dataList.clear();
        dataList = dataBeans;
        CancleFeedbackBean.DataBean dataBean = new CancleFeedbackBean.DataBean();
        dataBean.setTagName("其他");
        dataBeans.add(dataBean);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CancleFeedbackAdapter(activityContext, dataList, R.layout.item_olc_help);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes dataList directly. With four rows, position 3
                // selects "其他" and shows the edit box; any other row hides it again.
                int position = vh.getLayoutPosition();
                if (dataList.get(position).getTagName().equals("其他")) {
                    feedbackEdit.setVisibility(View.VISIBLE);
                } else {
                    feedbackEdit.setVisibility(View.GONE);
                }
                selectedReason = dataList.get(position).getTagName();
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    @Override
    protected FeedbackCanclePresenter createPresenter() {
        return new FeedbackCanclePresenter();
    }

    public void onCommitSuccess(Object bean) {
        // The response is not read; success just closes the screen.
        finish();
    }

}
