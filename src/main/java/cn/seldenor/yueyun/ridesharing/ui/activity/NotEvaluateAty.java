/*
 * Shows one order's user profile, fare and, for some users, employee points, and offers actions on
 * that order. initView binds the views and listeners, and setFirstLoadDone fills them from the
 * "ordersBean" and "jiFen" intent extras. The click handler reads ordersBean, so it relies on
 * setFirstLoadDone having run. From here the user can open the profile, the help page, the
 * complaint form or the price details. They can also trigger the presenter's emergency call, move
 * on to evaluating, or close the screen.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;

import com.bumptech.glide.Glide;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.EmergencyCallPresenter;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.ui.ComplainAty;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

public class NotEvaluateAty extends OldBaseActivity<NotEvaluateAty, EmergencyCallPresenter> implements View.OnClickListener {

    ImageView avatarView;
    TextView nameView;
    ImageView genderView;
    TextView creditView;
    TextView ageView;
    ImageView telView;
    ImageView chatView;
    TextView needHelpView;
    TextView emergencyCallingView;
    TextView complaintView;
    //员工积分
    TextView jiFenTitleView;
    TextView routePriceView;
    TextView routeDetailedView;
    Button evaluateCommitButton;
    Button evaluateLaterButton;
    DriverRouteDetailedBean.DataBean.OrdersBean ordersBean;
    int jiFen;

    /**
     * A public entry point that only shows the shared call-confirmation dialog with the given
     * text.
     */
    public void callPhone(String msg) {
        CommonUtils.showCallConfirmDialog(this, msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_avatar) {//头像
            MyHomepageAty.start(this, ordersBean.getUser_id(), 2);
        } else if (R.id.tv_need_help == v.getId()) {
            // ScreenRouter.buildIntent returns a general object that is cast to Intent; the "type"
            // extra 22 travels with it.
            Intent intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.AboutAty");
            intent.putExtra("type", 22);
            startActivity(intent);
        } else if (R.id.tv_emergency_calling == v.getId()) {
            presenter.callEmergency();
        } else if (R.id.tv_complaint == v.getId()) {
            Intent intent = new Intent(this, ComplainAty.class);
            intent.putExtra("user_id", ordersBean.getUser_id());
            intent.putExtra("order_id", ordersBean.getOrder_id());
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (R.id.route_detailed == v.getId()) {
            Intent intent = new Intent(this, PriceDetailAty.class);
            intent.putExtra("order_id", ordersBean.getOrder_id());
            startActivity(intent);
        } else if (R.id.btn_evaluate_commit == v.getId()) {
            // Both the current order and the allOrders list received in this screen's own intent
            // are forwarded to EvaluatingAty. The screen then finishes, so going back does not
            // return here.
            ArrayList<DriverRouteDetailedBean.DataBean.OrdersBean> allOrders = (ArrayList<DriverRouteDetailedBean.DataBean.OrdersBean>) getIntent().getSerializableExtra("allOrders");
            Intent intent = new Intent(getBaseContext(), EvaluatingAty.class);
            intent.putExtra("ordersBean",ordersBean);
            intent.putExtra("allOrders",allOrders);
            startActivity(intent);
            finish();
        } else if (R.id.btn_evaluate_later == v.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_not_evaluate;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        ordersBean = (DriverRouteDetailedBean.DataBean.OrdersBean) getIntent().getSerializableExtra("ordersBean");
        jiFen = getIntent().getIntExtra("jiFen",0);
        // The avatar is circle-cropped and skips the memory cache, so a changed image at the same
        // address is fetched again.
        Glide.with(this).load(ordersBean.getAvatar()).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.skipMemoryCacheOf(true)).into(avatarView);
        nameView.setText(ordersBean.getNickname());
        // A gender of 1 shows the male icon; any other value shows the other icon.
        genderView.setImageResource(ordersBean.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        creditView.setText(getString(R.string.credit_value) + ordersBean.getCredit() + getString(R.string.score));
        ageView.setVisibility(View.VISIBLE);
        ageView.setText(ordersBean.getDecade() + getString(R.string.after));
        // The user object is stored in preferences. User type 1 sees the points line, which links
        // to the AboutAty route with type 45. Every other type has it hidden.
        UserEntry.DataBean.UserBean bean = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this, "user");
        if (bean.getUser_type() == 1) {
            jiFenTitleView.setVisibility(View.VISIBLE);
            // For example, with jiFen 5 the text contains "5个", and that part is highlighted.
            jiFenTitleView.setText(SpannableUtil.highlight(this, 1, R.color.btn_blue_pressed, "本单获得员工积分" + jiFen + "个  >", new String[]{"" + jiFen + "个"}));
            jiFenTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = (Intent) ScreenRouter.buildIntent(NotEvaluateAty.this, "activity://app.AboutAty");
                    intent.putExtra("type", 45);
                    startActivity(intent);
                }
            });
        } else {
            jiFenTitleView.setVisibility(View.GONE);
        }
        // The price and the thank fee are parsed as floats, added and formatted to two decimals.
        // For example, "20" and "5.5" give "25.50". A non-numeric value makes parseFloat throw.
        String routePrice = String.format("%.2f",Float.parseFloat(ordersBean.getPrice()) + Float.parseFloat(ordersBean.getThank_fee()));
        // Only the total amount is highlighted, not the currency suffix.
        routePriceView.setText(SpannableUtil.highlight(this, 2, 35, routePrice + getString(R.string.rmb_yuan), new String[]{"" + routePrice}));
    }

    @Override
    protected void initView() {
        super.initView();
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        genderView = findViewById(R.id.iv_gender);
        creditView = findViewById(R.id.tv_credit);
        ageView = findViewById(R.id.tv_age);
        telView = findViewById(R.id.iv_tel);
        chatView = findViewById(R.id.iv_chat);
        needHelpView = findViewById(R.id.tv_need_help);
        emergencyCallingView = findViewById(R.id.tv_emergency_calling);
        complaintView = findViewById(R.id.tv_complaint);
        jiFenTitleView = findViewById(R.id.tv_jiFenTitle);
        routePriceView = findViewById(R.id.route_price);
        routeDetailedView = findViewById(R.id.route_detailed);
        evaluateCommitButton = findViewById(R.id.btn_evaluate_commit);
        evaluateLaterButton = findViewById(R.id.btn_evaluate_later);
        // Chat and phone icons are hidden here and given no listeners.
        chatView.setVisibility(View.GONE);
        telView.setVisibility(View.GONE);
        avatarView.setOnClickListener(this);
        needHelpView.setOnClickListener(this);
        emergencyCallingView.setOnClickListener(this);
        complaintView.setOnClickListener(this);
        routeDetailedView.setOnClickListener(this);
        evaluateCommitButton.setOnClickListener(this);
        evaluateLaterButton.setOnClickListener(this);
    }

    @Override
    protected EmergencyCallPresenter createPresenter() {
        return new EmergencyCallPresenter();
    }
}
