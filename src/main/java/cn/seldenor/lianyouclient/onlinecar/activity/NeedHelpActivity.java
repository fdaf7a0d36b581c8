/*
 * Complaint screen for an order, with an option to call customer service. Tags requested for the
 * intent's order id arrive through setTagData, which appends an "其他" row. Tapping a row stores its
 * tag text and type, OK sends them through commitComplain, and success closes the screen. The
 * phone text opens a confirm dialog whose click stores the number, checks CALL_PHONE and places
 * the call after a delay. If the permission is missing, it is requested first and the call is
 * placed from onRequestPermissionsResult when granted.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.adapter.NeedHelpAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.CommitComplainBean;
import cn.seldenor.lianyouclient.onlinecar.bean.ComplainTagBean;

import com.umeng.pro.NeedHelpPresenter;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.widget.DialogUtils;

public class NeedHelpActivity extends OldBaseActivity<NeedHelpActivity, NeedHelpPresenter> implements View.OnClickListener {
    private Context activityContext;
    private String orderId;
    /**
     * Type of the last tapped tag, sent as a string with the complaint. It stays null until a row
     * is tapped.
     */
    private Integer tagType;
    //页面控件
    private TextView tvOnlinePhone;
    private TextView tvOk;
    private RecyclerView recyclerView;

    private EditText feedbackEdit;
    //客服电话
    private String phoneNumber;
    //适配器
    private NeedHelpAdapter adapter;
    private List<ComplainTagBean.DataBean> tagList = new ArrayList<>();
    private String selectedTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_olc_need_help;
    }

    /**
     * The order id is read and passed to presenter.loadComplainTags as soon as the screen is
     * created.
     */
    private void loadOrderId() {
        // Reading the id and requesting the tags happen together, so the request uses the intent's
        // order id, which is null if the extra is missing.
        orderId = getIntent().getStringExtra("orderId");
        presenter.loadComplainTags(orderId);
    }

    private void initViews() {
        tvOnlinePhone = findViewById(R.id.tv_online_phone);
        tvOk = findViewById(R.id.tv_ok);
        recyclerView = findViewById(R.id.recyclerView);
        tvOnlinePhone.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        feedbackEdit = findViewById(R.id.et_feed_content);
    }

    /**
     * The Runnable reads phoneNumber when it runs, 300 ms after posting, so it dials the number
     * most recently stored by startCall. ACTION_CALL dials directly and needs CALL_PHONE, which
     * both callers check first.
     */
    private void makeCall() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
            }
        }, 300);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_online_phone:
                // This number is shown in the dialog, and the dialog's click listener hands the
                // same string to startCall.
                showCallDialog("4000000000", false, "确定");
                break;
            case R.id.tv_ok:
                if (TextUtils.isEmpty(selectedTag)) {
                    Toast.makeText(activityContext, "请先选择投诉项", Toast.LENGTH_SHORT).show();
                } else {
                    // For "其他" the edit box must hold text, which then replaces selectedTag.
                    // tagType keeps the type of the "其他" row.
                    if (selectedTag.equals("其他")) {
                        if (TextUtils.isEmpty(feedbackEdit.getText().toString())) {
                            showToast("请填入具体原因");
                            return;
                        } else {
                            selectedTag = feedbackEdit.getText().toString();
                        }
                    }
                    // The tag text fills both the second and third arguments, and tagType is
                    // converted with String.valueOf.
                    presenter.commitComplain(orderId, selectedTag, selectedTag, String.valueOf(tagType));
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        initViews();
        loadOrderId();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 600 matches the request code used in checkAndRequestPermissions. A denied result does
        // nothing, so no call is placed.
        if (requestCode == 600 && EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            makeCall();
        }
    }

    public void setTagData(List<ComplainTagBean.DataBean> dataBeans) {
        tagList.clear();
        // Clears the previous list, then adopts the new one and appends "其他" to it, so that row
        // comes last.
        tagList = dataBeans;
        ComplainTagBean.DataBean dataBean = new ComplainTagBean.DataBean();
        dataBean.setTagName("其他");
        dataBeans.add(dataBean);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new NeedHelpAdapter(activityContext, tagList, R.layout.item_olc_help);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes tagList. Each tap overwrites both tagType and
                // selectedTag, so only the last tapped row counts.
                int position = vh.getLayoutPosition();
                if (tagList.get(position).getTagName().equals("其他")) {
                    feedbackEdit.setVisibility(View.VISIBLE);
                } else {
                    feedbackEdit.setVisibility(View.GONE);
                }
                //选择之后重置投诉的类型标签
                tagType = tagList.get(position).getType();
                selectedTag = tagList.get(position).getTagName();
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    /**
     * The number is stored before the permission check because makeCall may run later, from
     * onRequestPermissionsResult.
     */
    public void startCall(String phoneNumber) {
        //接收传递过来的电话号码
        this.phoneNumber = phoneNumber;
        //需要先申请打电话权限
        checkAndRequestPermissions(Manifest.permission.CALL_PHONE);
    }

    @Override
    protected NeedHelpPresenter createPresenter() {
        return new NeedHelpPresenter();
    }

    /**
     * 显示呼叫确认Dialog框
     */
    private void showCallDialog(final String phone, boolean cancelable, String confirmText) {
        DialogUtils.instance.show(this, "", phone, cancelable, true, null, null, confirmText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall(phone);
            }
        });
    }

    /**
     * 校验并请求权限
     */
    private void checkAndRequestPermissions(String... permissions) {
        // With permission the call goes straight to makeCall; otherwise permission is requested
        // with code 600 and the call waits for the result.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            makeCall();
        } else {
            EasyPermissions.requestPermissions(this, "", 600, permissions);
        }
    }
    public void onCommitSuccess(CommitComplainBean bean) {
        // The response bean is not read; a toast confirms the complaint and the screen closes.
        Toast.makeText(activityContext, "投诉成功！", Toast.LENGTH_SHORT).show();
        finish();
    }
}
