/*
 * Shows a rental-car user's enterprise profile together with a points balance. Each resume asks
 * the presenter for points and requests the company info directly from the API client. A response
 * with code "ok" fills the name fields and the circular company logo; other codes and errors end
 * loading and show a toast. Tapping the points row opens the points screen, and the back button
 * closes this one.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.IntegrateInfoBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.umeng.pro.CarEnterprisePresenter;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarEnterpriseUserInfoBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class CarEnterpriseUserInfoActivity extends OldBaseActivity<CarEnterpriseUserInfoActivity, CarEnterprisePresenter> {
    @Bind(R.id.mywallet_jiFen_num)
    TextView mywallet_jiFen_num;
    @Bind(R.id.iv_realHqdeparmentName)
    TextView iv_realHqdeparmentName;
    @Bind(R.id.iv_lastDepartmentName)
    TextView iv_lastDepartmentName;
    @Bind(R.id.iv_employeeName)
    TextView iv_employeeName;
    @Bind(R.id.iv_company_logo)
    ImageView iv_company_logo;

    /**
     * The error transformer is composed before subscribing. On a good response, loading is ended
     * by onCompleted. A non-ok code ends it at once and shows the server's message, and an error
     * logs its message and shows a fixed error string.
     */
    private void loadCompanyInfo() {
        RentCarApiClient.getInstance().getEnterpriseUserInfo().compose(new ErrorTransformerAlias(context)).subscribe(new ResponseSubscriberAlias<RentCarEnterpriseUserInfoBean>() {
            @Override
            public void onNext(RentCarEnterpriseUserInfoBean entity) {
                if (entity.getCode().equals("ok")) {
                    showCompanyInfo(entity);
                } else {
                    dismissLoading();
                    showToast(entity.getMessage());
                }
            }

            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.log(e.getMessage());
                dismissLoading();
                ToastUtil.showShortRes(context, R.string.text_title_error);
            }
        });
    }

    public void showPoints(IntegrateInfoBean.DataBean data) {
        // Appends a fixed suffix to the current points value, so 120 becomes "120积分".
        mywallet_jiFen_num.setText(data.getNowPoints() + "积分");
    }

    @OnClick({R.id.iv_back, R.id.rl_mywallet_jiFen_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_mywallet_jiFen_num:
                startActivity(new Intent(CarEnterpriseUserInfoActivity.this, IntegralAty.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the page refreshes when the user returns from the
        // points screen.
        presenter.loadIntegrateInfo(1, 3);
        loadCompanyInfo();
    }

    public void showCompanyInfo(RentCarEnterpriseUserInfoBean entity) {
        RentCarEnterpriseUserInfoBean.DataBean dataBean = entity.getData();
        iv_realHqdeparmentName.setText(dataBean.getRealHqdeparmentName());
        iv_lastDepartmentName.setText(dataBean.getLastDepartmentName());
        iv_employeeName.setText(dataBean.getEmployeeName());
        // The logo is cropped to a circle. If it fails to load, the app's mipmap logo is shown
        // instead.
        Glide.with(context).load(dataBean.getCompanyUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.errorOf(R.mipmap.iv_rentcar_lianyoulogo)).into(iv_company_logo);
    }

    @Override
    protected CarEnterprisePresenter createPresenter() {
        return new CarEnterprisePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carenterpriseuserinfo;
    }
}
