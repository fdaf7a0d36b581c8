/*
 * Shows the result of an evaluation already made for an order: driver info, price, and the
 * passenger's star rating, text and tags. It also offers help, emergency call, complaint and price
 * detail actions. start passes only the order id. setFirstLoadDone reads that id and asks the
 * presenter to load the result. fillData then fills the views from the loaded data and stores
 * userId, which the avatar and complaint actions use, so both see 0 until fillData has run.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.EvaluateDriverTagAdapter;
import cn.seldenor.yueyun.ridesharing.bean.EvaluatefinishBean;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.umeng.pro.ScreenRouter;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.pro.EvaluateDriverCompletePresenter;

import java.util.Arrays;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.manager.NotSlideGridLayoutManager;
import vellanix.ezcx.net.apublic.ui.ComplainAty;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;

/**
 * description：评价完成界面
 */
public class EvaluateDriverCompleteActivity extends OldBaseActivity<EvaluateDriverCompleteActivity, EvaluateDriverCompletePresenter>
        implements View.OnClickListener {

    private ImageView avatarView, genderView, telView, chatView;
    private TextView nameView, creditView, ageView, licensePlateView, carView, priceView;
    TextView needHelpView, emergencyView,complaintView;
    private RelativeLayout passengerLayout,meLayout;
    private View divider;
    private RecyclerView passengerList, tagList,driverTagList;
    private XLHRatingBar ratingBar,driverRatingBar;
    private EditText evaluationInput,driverEvaluationInput;
    /**
     * userId comes from the loaded user info in fillData. orderId comes from the launching intent
     * and is 0 if the extra is absent.
     */
    int userId,orderId;
    private EvaluateDriverTagAdapter tagAdapter;
    private TextView priceDetailView;

    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, EvaluateDriverCompleteActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Opens the shared call confirmation dialog with the given text.
     */
    public void showToast4(String str){
        CommonUtils.showCallConfirmDialog(EvaluateDriverCompleteActivity.this,str);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.price_detailed){
            Intent intent=new Intent(this,PriceDetailAty.class);
            intent.putExtra("order_id",orderId);
            startActivity(intent);
        }else if(v.getId() == R.id.tv_need_help) {
            // Builds the help screen from the route string through ScreenRouter and passes type 8.
            Intent intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.AboutAty");//需要帮助
            intent.putExtra("type", 8);
            startActivity(intent);
        }else if (v.getId()== R.id.tv_emergency_calling){
            presenter.loadEmergencyCalling();   //紧急呼叫
        }else if(v.getId() == R.id.tv_complaint){
            // The complaint screen gets the driver's user id, the order id and type 0. userId is
            // still 0 if fillData has not run.
            Intent intent=new Intent(this,ComplainAty.class);
            intent.putExtra("user_id",userId);
            intent.putExtra("order_id",orderId);
            intent.putExtra("type",0);
            startActivity(intent);
        }else if(v.getId()==R.id.iv_avatar){
            MyHomepageAty.start(EvaluateDriverCompleteActivity.this,userId,1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_driver_complete;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // Defaults to 0 when the extra is missing, and the load then runs with order id 0.
        orderId = getIntent().getIntExtra("orderId", 0);
        presenter.loadEvaluateResult(orderId);
    }

    @Override
    protected void initView() {
        super.initView();

        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        genderView = (ImageView) findViewById(R.id.iv_gender);
        nameView = (TextView) findViewById(R.id.tv_name);
        creditView = (TextView) findViewById(R.id.tv_credit);
        ageView = (TextView) findViewById(R.id.tv_age);
        carView = (TextView) findViewById(R.id.tv_car);
        licensePlateView = (TextView) findViewById(R.id.tv_license_plate);
        telView = (ImageView) findViewById(R.id.iv_tel);
        chatView = (ImageView) findViewById(R.id.iv_chat);
        needHelpView = (TextView) findViewById(R.id.tv_need_help);
        emergencyView = (TextView) findViewById(R.id.tv_emergency_calling);
        complaintView = (TextView) findViewById(R.id.tv_complaint);
        avatarView.setOnClickListener(this);
        priceView = (TextView) findViewById(R.id.tv_stroke_price);
        passengerLayout = (RelativeLayout) findViewById(R.id.rl_passing_passenger);
        passengerList = (RecyclerView) findViewById(R.id.rv_other_passengers);
        ratingBar = (XLHRatingBar) findViewById(R.id.xlh_rating);
        divider = findViewById(R.id.view_temp);
        // Returning true consumes each touch on this view, so the touch is not passed on.
        divider.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tagList = (RecyclerView) findViewById(R.id.rv_tags);
        evaluationInput = (EditText) findViewById(R.id.et_evaluation);
        meLayout = (RelativeLayout) findViewById(R.id.rl_driver_evaluate_me);
        //司机评价我
        driverRatingBar = (XLHRatingBar) findViewById(R.id.xlh_rating_driver);
        driverTagList = (RecyclerView) findViewById(R.id.rv_tags_driver);
        driverEvaluationInput = (EditText) findViewById(R.id.et_evaluation_driver);
        priceDetailView = (TextView)findViewById(R.id.price_detailed);
        telView.setVisibility(View.GONE);
        chatView.setVisibility(View.GONE);
        needHelpView.setOnClickListener(this);
        emergencyView.setOnClickListener(this);
        complaintView.setOnClickListener(this);
        priceDetailView.setOnClickListener(this);
    }

    @Override
    protected EvaluateDriverCompletePresenter createPresenter() {
        return new EvaluateDriverCompletePresenter();
    }

    public void fillData(EvaluatefinishBean.DataBean dataBean) {
        EvaluatefinishBean.DataBean.UserInfoBean userInfoBean = dataBean.getUser_info();
        // Circle-cropped avatar that skips Glide's memory cache, the same as on the evaluation
        // screen.
        Glide.with(EvaluateDriverCompleteActivity.this).load(userInfoBean.getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(avatarView);

        userId = userInfoBean.getUser_id();
        // Gender 1 shows the male icon; any other value shows the female icon.
        genderView.setImageResource(userInfoBean.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        nameView.setText(userInfoBean.getNickname());
        creditView.setText(getString(R.string.credit_value) + userInfoBean.getCredit() + getString(R.string.score));
        // The age view keeps its layout-default visibility unless the decade string is non-empty.
        if (!TextUtils.isEmpty(userInfoBean.getDecade())) {
            ageView.setText(userInfoBean.getDecade() + getString(R.string.after));
            ageView.setVisibility(View.VISIBLE);
        }
        licensePlateView.setText(userInfoBean.getLicense_plate());
        licensePlateView.setVisibility(View.VISIBLE);
        carView.setText(userInfoBean.getCar_color() + "·" + userInfoBean.getCar_version());
        // The price string from the loaded data is shown as it is. Unlike the evaluation screen,
        // no thank fee is added and no reformatting is done.
        priceView.setText(SpannableUtil.highlight(this, 2, 35, dataBean.getPrice() + getString(R.string.rmb_yuan), new String[]{dataBean.getPrice()}));
        EvaluatefinishBean.DataBean.MyCommentBean myCommentBean = dataBean.getMy_comment();
        // Shows the submitted star count; the bar is only set here, never read back.
        ratingBar.setCountSelected(myCommentBean.getRank());
        // The comment field shows the saved text, or is hidden entirely when no comment was
        // written.
        if (!TextUtils.isEmpty(myCommentBean.getContent())) {
            evaluationInput.setText(myCommentBean.getContent());
        } else {
            evaluationInput.setVisibility(View.GONE);
        }

        // With an empty label, the tag list gets no layout manager or adapter and shows nothing.
        if(!TextUtils.isEmpty(myCommentBean.getLabel())){
            // Splits the comma-joined label; for example "A,B" gives two tags, laid out in a
            // two-column grid with scrolling turned off.
            List<String> tags = Arrays.asList(myCommentBean.getLabel().split(","));
            NotSlideGridLayoutManager manager = new NotSlideGridLayoutManager(this, 2);
            manager.setScrollable(false);
            tagList.setLayoutManager(manager);
            // Uses the completed-tag item layout, and no selection set is given to the adapter,
            // unlike on the evaluation screen.
            tagAdapter=new EvaluateDriverTagAdapter(this,R.layout.item_evaluate_complete_tag,tags);
            tagList.setAdapter(tagAdapter);
        }
    }
}
