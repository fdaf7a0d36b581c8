/*
 * Shows a completed ride evaluation and the actions around it. initView reads the ordersBean and
 * allOrders extras and wires the views. onResume reads user_id and asks the presenter to load the
 * evaluation for order_id, and showEvaluation renders such data into the header, price, tag grid,
 * stars and remark. Clicks open the homepage, help, complaint and price-detail screens or request
 * the emergency number, which showEmergencyNumber shows as a toast. onBackPressed uses the two
 * extras to choose between a plain finish and navigateBack.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.seldenor.librouter.ActivityRouter;
import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.EvaluateGridView2Adapter;
import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;
import cn.seldenor.yueyun.ridesharing.bean.EvaluatefinishBean;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.umeng.pro.EvaluateFinishPresenter;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.ServiceRegistry;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.ui.ComplainAty;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class EvaluateFinishAty extends OldBaseActivity<EvaluateFinishAty, EvaluateFinishPresenter> implements View.OnClickListener {

    private HeadLayout headLayout;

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
    TextView routePriceView;
    TextView routeDetailedView;

    TextView passengerRemarkView;
    TextView driverRemarkView;

    XLHRatingBar passengerRatingBar;
    /**
     * Overlay whose touch listener, set in initView, consumes every event it receives.
     */
    View tempView;
    XLHRatingBar driverRatingBar;
    RecyclerView passengerEvaluatingView;
    RecyclerView driverEvaluatingView;

    LinearLayout heCommentLayout;

    /**
     * Read from the ordersBean extra in initView; when it is null, back simply finishes.
     */
    private DriverRouteDetailedBean.DataBean.OrdersBean order;
    /**
     * Read from the allOrders extra; onBackPressed scans it to decide how far back to go.
     */
    private ArrayList<DriverRouteDetailedBean.DataBean.OrdersBean> allOrders;

    /**
     * Starts empty and is replaced only when the loaded label string is non-empty.
     */
    List<String> labels = new ArrayList<>();
    EvaluateGridView2Adapter evaluateAdapter;

    /**
     * Filled from the user_id extra on every onResume, 0 when the extra is absent, and passed on
     * by the avatar click.
     */
    private int userId=0;

    /**
     * With an ActivityRouter registered in ServiceRegistry it delegates to router.openPage.
     * Otherwise it finishes this screen and closes any open DriverRouteDatailedAty and
     * DriverOrderDeailedAty by class name.
     */
    private void navigateBack(){
        ActivityRouter router = ServiceRegistry.get(ActivityRouter.class);
        if (router != null){
            router.openPage(EvaluateFinishAty.this);
        }else {
            finish();
            ActivityUtils.finishActivity(DriverRouteDatailedAty.class.getName());
            ActivityUtils.finishActivity(DriverOrderDeailedAty.class.getName());
        }
    }

    /**
     * Every getter chain here dereferences user_info and my_comment directly, so both must be
     * present in the data.
     */
    public void showEvaluation(EvaluatefinishBean.DataBean data) {
        Glide.with(EvaluateFinishAty.this).load(data.getUser_info().getAvatar()).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.skipMemoryCacheOf(true)).into(avatarView);
        nameView.setText(data.getUser_info().getNickname());
        // Gender 1 selects the male icon; any other value, including 0, shows the other icon.
        genderView.setImageResource(data.getUser_info().getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        creditView.setText(getString(R.string.credit_value)+data.getUser_info().getCredit()+getString(R.string.score));
        ageView.setVisibility(View.VISIBLE);
        ageView.setText(data.getUser_info().getDecade()+getString(R.string.after));
        // The whole text is the price plus the yuan suffix, and the price string alone is passed
        // as the part to highlight.
        routePriceView.setText(SpannableUtil.highlight(this, 2, 35, data.getPrice() + getString(R.string.rmb_yuan), new String[]{data.getPrice()}));

        // This only ever hides the section; nothing here sets it visible again.
        if (data.getHe_comment() == null) {
            heCommentLayout.setVisibility(View.GONE);
        }

        //传递labels
        String labelStr = data.getMy_comment().getLabel();
        // For example "a,b" becomes a two-element fixed-size list; an empty or null label leaves
        // labels as the list it already held.
        if (!TextUtils.isEmpty(labelStr)) {//已评价获取标签集合
            labels = Arrays.asList(labelStr.split(","));
        }

        //自己的评语
        passengerEvaluatingView.setLayoutManager(new GridLayoutManager(EvaluateFinishAty.this, 2));
        evaluateAdapter = new EvaluateGridView2Adapter(EvaluateFinishAty.this, labels, R.layout.item_ride_evaluating);
        passengerEvaluatingView.setAdapter(evaluateAdapter);

        //自己的评分
        passengerRatingBar.setCountSelected(data.getMy_comment().getRank());

        //自己的备注
        if (!TextUtils.isEmpty(data.getMy_comment().getContent())) {
            passengerRemarkView.setText(data.getMy_comment().getContent());
        } else {
            passengerRemarkView.setVisibility(View.GONE);
        }


    }

    public void showEmergencyNumber(String msg) {
        ToastUtil.showShort(EvaluateFinishAty.this, msg);
    }

    @Override
    public void onBackPressed() {
        // Without an order extra there is nothing to check, so the screen just closes.
        if (order == null) {
            finish();
            return;
        }

        if (allOrders != null && !allOrders.isEmpty()) {
            for (DriverRouteDetailedBean.DataBean.OrdersBean orders : allOrders) {
                // Any order with a positive id and stroke_status below 130 keeps the earlier
                // screens. For example, statuses 140 and 120 finish only this screen, because 120
                // < 130.
                if (orders.getOrder_id() > 0 && orders.getStroke_status() < 130) {
                    finish();
                    return;
                }
            }
            // Reached when no order passed that test.
            navigateBack();
        }else {
            // A null or empty list also takes the full navigateBack path.
            navigateBack();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_avatar){
            MyHomepageAty.start(this,userId,2);
        }else if(v.getId()==R.id.tv_need_help){
            // The cast assumes buildIntent returns an Intent for this route string.
            Intent i= (Intent) ScreenRouter.buildIntent(this,"activity://app.AboutAty");
            i.putExtra("type",22);
            startActivity(i);
        }else if(v.getId()==R.id.tv_emergency_calling){
            presenter.loadEmergencyNumber();
        }else if(v.getId()==R.id.tv_complaint){
            Intent i=new Intent(EvaluateFinishAty.this, ComplainAty.class);
            // The complaint reuses the ids from this screen's own extras, each defaulting to 0.
            i.putExtra("user_id",getIntent().getIntExtra("user_id",0));
            i.putExtra("order_id",getIntent().getIntExtra("order_id",0));
            i.putExtra("type",1);
            startActivity(i);
        }else if(v.getId()==R.id.route_detailed){
            Intent i = new Intent(EvaluateFinishAty.this, PriceDetailAty.class);
            i.putExtra("order_id",getIntent().getIntExtra("order_id",0));
            startActivity(i);
        }
    }

    @Override
    protected EvaluateFinishPresenter createPresenter() {
        return new EvaluateFinishPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(EvaluateFinishAty.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the help, complaint or price screens reloads and
        // re-renders the evaluation.
        userId=getIntent().getIntExtra("user_id",0);
        Log.i("qqjjbb", "order_id===   22: "+getIntent().getIntExtra("order_id",0));
        Log.i("qqjjbb", "user_id===   22: "+userId);
        presenter.loadEvaluation(getIntent().getIntExtra("order_id",0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_finish;
    }


    @Override
    protected void initView() {
        super.initView();
        // The casts assume the extras were stored as these serializable types, as
        // EvaluatingAty.jumpToFinish does.
        order = (DriverRouteDetailedBean.DataBean.OrdersBean) getIntent().getSerializableExtra("ordersBean");
        allOrders = (ArrayList<DriverRouteDetailedBean.DataBean.OrdersBean>) getIntent().getSerializableExtra("allOrders");
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        genderView = (ImageView) findViewById(R.id.iv_gender);
        creditView = (TextView) findViewById(R.id.tv_credit);
        ageView = (TextView) findViewById(R.id.tv_age);
        telView = (ImageView) findViewById(R.id.iv_tel);
        chatView = (ImageView) findViewById(R.id.iv_chat);
        needHelpView = (TextView) findViewById(R.id.tv_need_help);
        emergencyCallingView = (TextView) findViewById(R.id.tv_emergency_calling);
        complaintView = (TextView) findViewById(R.id.tv_complaint);
        routePriceView = (TextView) findViewById(R.id.route_price);
        routeDetailedView = (TextView) findViewById(R.id.route_detailed);
        passengerRemarkView = (TextView) findViewById(R.id.evaluating_passenger_remark);
        driverRemarkView = (TextView) findViewById(R.id.evaluate_driver_remark);
        passengerRatingBar = (XLHRatingBar) findViewById(R.id.passenger_xin);
        tempView = findViewById(R.id.view_temp);
        driverRatingBar = (XLHRatingBar) findViewById(R.id.driver_xin);
        passengerEvaluatingView = (RecyclerView) findViewById(R.id.rv_passenger_evaluating);
        driverEvaluatingView = (RecyclerView) findViewById(R.id.rv_driver_evaluating);
        heCommentLayout = (LinearLayout) findViewById(R.id.ll_he_comment);

        // The header back button goes through onBackPressed, so both back paths share the same
        // order checks.
        headLayout.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
        telView.setVisibility(View.GONE);
        chatView.setVisibility(View.GONE);

        avatarView.setOnClickListener(this);
        needHelpView.setOnClickListener(this);
        emergencyCallingView.setOnClickListener(this);
        complaintView.setOnClickListener(this);
        routeDetailedView.setOnClickListener(this);

        //拦截所有触摸事件
        tempView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
}
