/*
 * Shows one repair work order passed in through the intent, fills its text fields, and can open
 * the work-order image in a popup window. initView reads the bean and calls showRepairInfo, which
 * maps the status code to a label. onStart hands the order id to RentCarRepairPresenter each time
 * the screen becomes visible. onClick dispatches the back and view-work-order taps.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.widget.AdvertisingWindow;

import com.umeng.pro.RentCarRepairPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarRepairInfoBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 分时租赁--维修详情
 */

public class RentCarRepairInfoActivity extends OldBaseActivity<RentCarRepairInfoActivity, RentCarRepairPresenter> {
    /****************************************************************************/
    //成员变量
    private RentCarRepairInfoBean.DataBean repairInfo; //维修工单
    /**
     * Created on the first tap of the work-order button and reused afterwards, so it always shows
     * the image URL that was current when it was first built.
     */
    private AdvertisingWindow imageWindow; //维修图片展示
    @Bind(R.id.tv_repairOrderNo)
    TextView tv_repairOrderNo; //维修工单编号
    @Bind(R.id.tv_repairReturnBranchName)
    TextView tv_repairReturnBranchName; //维修网点
    @Bind(R.id.tv_repairPlateNumber)
    TextView tv_repairPlateNumber; //维修车辆
    @Bind(R.id.tv_repairChargingStartDate)
    TextView tv_repairChargingStartDate; //维修开始时间
    @Bind(R.id.tv_repairChargingEndDate)
    TextView tv_repairChargingEndDate; //维修结束时间
    @Bind(R.id.tv_repairDetails)
    TextView tv_repairDetails; //维修详情
    @Bind(R.id.tv_repairRepairAmount)
    TextView tv_repairRepairAmount; //维修费用
    @Bind(R.id.tv_repairApplicationTime)
    TextView tv_repairApplicationTime; //申请时间
    @Bind(R.id.tv_repairStatus)
    TextView tv_repairStatus; //维修状态

    /**
     * 展示维修信息
     */
    private void showRepairInfo() {
        // With no extra, repairInfo is null and all views keep their layout text.
        if (repairInfo != null) {
            tv_repairOrderNo.setText(repairInfo.getOrderNo());
            tv_repairReturnBranchName.setText(repairInfo.getReturnBranchName());
            tv_repairPlateNumber.setText(repairInfo.getPlateNumber());
            tv_repairChargingStartDate.setText(repairInfo.getChargingStartDate());
            tv_repairChargingEndDate.setText(repairInfo.getChargingEndDate());
            tv_repairDetails.setText(repairInfo.getDetails());
            tv_repairRepairAmount.setText(repairInfo.getRepairAmount());
            tv_repairApplicationTime.setText(repairInfo.getApplicationTime());
            String status = repairInfo.getStatus();
            // Maps the status code to a label, for example "2" gives 进行中 and "9" gives 取消. A blank
            // status, or any code other than 1, 2, 3 or 9, leaves tv_repairStatus unchanged.
            if (!CommonUtils.isBlank(status)) {
                switch (status) {
                    case "1":
                        tv_repairStatus.setText("已申请");
                        break;
                    case "2":
                        tv_repairStatus.setText("进行中");
                        break;
                    case "3":
                        tv_repairStatus.setText("完成");
                        break;
                    case "9":
                        tv_repairStatus.setText("取消");
                        break;
                }
            }
        }
    }

    /**
     * 查看维修工单
     */
    private void showRepairImage() {
        if (repairInfo != null) {
            String imgUrl = repairInfo.getImgUrl();
            if (!CommonUtils.isBlank(imgUrl)) {
                // The window is built with a one-element list holding imgUrl. A blank URL means
                // nothing is shown and no window is created.
                if (imageWindow == null) {
                    List<String> list = new ArrayList<>();
                    list.add(imgUrl);
                    imageWindow = new AdvertisingWindow(this, list);
                }
                imageWindow.show();
            }
        }
    }

    /****************************************************************************/
    //生命周期方法
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarrepairinfo;
    }

    @Override
    protected RentCarRepairPresenter createPresenter() {
        return new RentCarRepairPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so presenter.submitRepair receives the id on
        // every return. Without the extra, nothing is requested.
        if (repairInfo == null) {
            return;
        }
        presenter.submitRepair(repairInfo.getId());
    }

    @Override
    protected void initView() {
        super.initView();
        // The key must match the one used by the launching code. A missing extra or a different
        // key leaves repairInfo null, so showRepairInfo, showRepairImage and onStart all do
        // nothing.
        repairInfo = (RentCarRepairInfoBean.DataBean) getIntent().getSerializableExtra("RentCarRepairInfoBean.DataBean");
        showRepairInfo();
    }

    @OnClick({R.id.iv_back, R.id.tv_lookwork})
    public void onClick(View view) {
        // Only the back and work-order ids are handled; any other id falls through the switch
        // without effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lookwork:
                //查看维修工单
                showRepairImage();
                break;
        }
    }
}
