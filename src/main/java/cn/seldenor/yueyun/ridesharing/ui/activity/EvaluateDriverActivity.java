/*
 * Shows the driver of a finished ride so the passenger can rate them, then sends a star score,
 * optional text and selected tags to the presenter. setFirstLoadDone relies on initView having
 * bound the views and set the score to five stars. It then reads the serialized ride that start
 * put under "stroke" and fills the driver, price, fellow passenger and tag views. The fields tags,
 * selectedTags and score are shared by the tag click handler, the rating listener and
 * submitEvaluation. A rating change between the 1–3 and 4–5 bands swaps the shown tags and clears
 * the selection. goToComplete opens the completion screen and closes this screen and the ride
 * detail screen.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.EvaluateDriverTagAdapter;
import cn.seldenor.yueyun.ridesharing.adapter.PassingPassengerAdapter;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.umeng.pro.EvaluateDriverPresenter;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.common.manager.AutoNewLineLayoutManager;
import vellanix.ezcx.net.apublic.common.manager.NotSlideLinearLayoutManager;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * description：评价司机界面
 */
public class EvaluateDriverActivity extends OldBaseActivity<EvaluateDriverActivity, EvaluateDriverPresenter> implements View.OnClickListener {

    private ImageView avatarView, genderView, telView, chatView;
    private TextView nameView, creditView, ageView, licensePlateView, carView, priceView, commitView, priceDetailView;
    private RelativeLayout passengerLayout;
    private RecyclerView passengerList, tagList;
    private XLHRatingBar ratingBar;
    private EditText evaluationInput;
    private StrokeBean strokeBean;
    /**
     * Last star count from the rating bar. validateScore treats 0 as not rated, and the band (1–3
     * or 4–5) decides which tag set is shown.
     */
    private int score = 5;
    /**
     * Tags currently shown. The same list instance is handed to tagAdapter, so refilling it in
     * place and calling notifyDataSetChanged changes what the list displays.
     */
    private List<String> tags;
    /**
     * Tags the passenger has toggled on. It is shared with tagAdapter through setSelectedTags and
     * joined into a comma-separated label on submit. Being a set, it holds each tag at most once.
     */
    private HashSet<String> selectedTags;
    private EvaluateDriverTagAdapter tagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_evaluate_driver;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // Expects the StrokeBean that start put under "stroke". If the activity is launched
        // without it, strokeBean is null and the next line throws.
        strokeBean = (StrokeBean) this.getIntent().getSerializableExtra("stroke");
        StrokeBean.DriverInfoBean driverInfoBean = strokeBean.getDriver_info();
        // Circle-cropped avatar that skips Glide's memory cache, so each load goes through the
        // disk cache or the network.
        Glide.with(EvaluateDriverActivity.this).load(driverInfoBean.getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(avatarView);
        // Gender 1 shows the male icon; any other value shows the female icon.
        genderView.setImageResource(driverInfoBean.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        nameView.setText(driverInfoBean.getNickname());
        creditView.setText(getString(R.string.credit_value) + driverInfoBean.getCredit() + getString(R.string.score));
        // The age view keeps its layout-default visibility unless the decade string is non-empty.
        if (!TextUtils.isEmpty(driverInfoBean.getDecade())) {
            ageView.setText(driverInfoBean.getDecade() + getString(R.string.after));
            ageView.setVisibility(View.VISIBLE);
        }
        licensePlateView.setText(driverInfoBean.getLicense_plate());
        licensePlateView.setVisibility(View.VISIBLE);
        carView.setText(driverInfoBean.getCar_color() + "·" + driverInfoBean.getCar_version());

        // The shown total is the fare plus the thank fee, formatted to two decimals; for example
        // "20" and "3.5" give "23.50". Both strings must parse as floats, or this throws
        // NumberFormatException.
        String price = String.format("%.2f", Float.parseFloat(strokeBean.getPrice()) + Float.parseFloat(strokeBean.getThank_fee()));
        // Only the numeric part of the price-plus-currency text is passed for highlighting.
        priceView.setText(SpannableUtil.highlight(this, 2, 35, price + getString(R.string.rmb_yuan), new String[]{price}));
        final List<StrokeBean.MemberInfoBean> members = strokeBean.getMember_info();
        // The fellow passenger section is made visible only when the ride has members. A null or
        // empty list leaves it at its layout default.
        if (members != null && members.size() > 0) {
            passengerLayout.setVisibility(View.VISIBLE);
            passengerList.setVisibility(View.VISIBLE);
            NotSlideLinearLayoutManager manager = new NotSlideLinearLayoutManager(this);
            manager.setScrollable(false);
            passengerList.setLayoutManager(manager);
            RecyclerMultiAdapter<StrokeBean.MemberInfoBean> adapter = new PassingPassengerAdapter(this, R.layout.item_passing_passenger, members);
            passengerList.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecyclerMultiAdapter.OnItemClickListener() {
                // members is final so this anonymous listener can index it by the clicked
                // position.
                @Override
                public void onItemClick(View itemView, RecyclerViewHolder holder, int position) {
                    //跳转同乘乘客主页
                    MyHomepageAty.start(EvaluateDriverActivity.this, members.get(position).getUser_id(), 2);
                }

                @Override
                public boolean onItemLongClick(View itemView, RecyclerViewHolder holder, int position) {
                    return false;
                }
            });
        }


        // Auto-measure is enabled so the RecyclerView can size itself to its items.
        RecyclerView.LayoutManager linearLayoutManager = new AutoNewLineLayoutManager();
        linearLayoutManager.setAutoMeasureEnabled(true);
        tagList.setLayoutManager(linearLayoutManager);
        // evaluate_tags serves ratings 1–3 and evaluate_tags2 serves ratings 4–5. The high set is
        // loaded first to match the default score of 5.
        final List<String> lowTags = Arrays.asList(getResources().getStringArray(R.array.evaluate_tags));
        final List<String> highTags = Arrays.asList(getResources().getStringArray(R.array.evaluate_tags2));
        tags = new ArrayList<>();
        tags.addAll(highTags);
        selectedTags = new HashSet<>();
        tagAdapter = new EvaluateDriverTagAdapter(this, R.layout.item_evaluate_tag, tags);
        tagAdapter.setSelectedTags(selectedTags);
        tagList.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new RecyclerMultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerViewHolder holder, int position) {
                // Toggles the tapped tag in the shared selection, then redraws every item so the
                // adapter shows the new state.
                if (selectedTags.contains(tags.get(position))) {
                    selectedTags.remove(tags.get(position));
                } else {
                    selectedTags.add(tags.get(position));
                }
                tagAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerViewHolder holder, int position) {
                return false;
            }
        });

        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(int i) {
                // Tags are swapped only when the new rating crosses between bands. For example, 5
                // to 2 loads the low tags and clears the selection, while 5 to 4 keeps both. A new
                // value of 0 matches neither band, so the tags stay and score becomes 0, which
                // validateScore rejects.
                if ((i >= 1 && i <= 3) && score >= 4 && score <= 5
                        || (i >= 4 && i <= 5) && score >= 0 && score <= 3) {
                    tags.clear();
                    //0-3低, 4-5高
                    if (i < 4) {
                        tags.addAll(lowTags);
                    } else {
                        tags.addAll(highTags);
                    }
                    selectedTags.clear();
                    tagAdapter.notifyDataSetChanged();
                }
                // Recorded after the band check, because that check compares against the previous
                // score.
                score = i;
            }
        });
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
        priceView = (TextView) findViewById(R.id.tv_stroke_price);
        passengerLayout = (RelativeLayout) findViewById(R.id.rl_passing_passenger);
        passengerList = (RecyclerView) findViewById(R.id.rv_other_passengers);
        ratingBar = (XLHRatingBar) findViewById(R.id.xlh_rating);
        tagList = (RecyclerView) findViewById(R.id.rv_tags);
        evaluationInput = (EditText) findViewById(R.id.et_evaluation);
        commitView = (TextView) findViewById(R.id.tv_commit);
        priceDetailView = (TextView)findViewById(R.id.tv_price_detail);
        // The bar starts at five stars and score matches it, in line with the high-rating tags
        // loaded in setFirstLoadDone.
        ratingBar.setCountSelected(5);
        score = 5;
        telView.setVisibility(View.GONE);
        chatView.setVisibility(View.GONE);
        commitView.setOnClickListener(this);
        priceDetailView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    @Override
    protected EvaluateDriverPresenter createPresenter() {
        return new EvaluateDriverPresenter();
    }

    /**
     * The bean travels as a Serializable extra and is read back in setFirstLoadDone.
     */
    public static void start(Context context, StrokeBean strokeBean) {
        Intent intent = new Intent(context, EvaluateDriverActivity.class);
        intent.putExtra("stroke", strokeBean);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Submitting goes ahead only when validateScore passes, that is when score is nonzero.
        if (R.id.tv_commit == id) {
            if (validateScore()) {
                submitEvaluation();
            }
        }else if(R.id.tv_price_detail==id){
            Intent intent=new Intent(this,PriceDetailAty.class);
            intent.putExtra("order_id",strokeBean.getDriver_info().getOrder_id());  //订单Id
            startActivity(intent);
        }else if(v.getId()==R.id.iv_avatar){
            //进入司机主页
            MyHomepageAty.start(EvaluateDriverActivity.this, strokeBean.getDriver_info().getDriver_uid(), 1);
        }
    }

    /**
     * 验证评价类型（星数）， 为必填项
     */
    private boolean validateScore() {
        if (score == 0) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.please_evaluate_driver));
            return false;
        }
        return true;
    }

    /**
     * 提交评价
     */
    private void submitEvaluation() {
        String label = null;
        if (selectedTags.size() > 0) {
            Iterator iterator = selectedTags.iterator();
            StringBuilder stringBuilder = new StringBuilder();
            while (iterator.hasNext()) {
                String str = (String) iterator.next();
                stringBuilder.append(str).append(",");
            }
            // Drops the trailing comma; for example tags A and B give "A,B", in HashSet iteration
            // order rather than tap order. With no tags selected, label stays null.
            label = stringBuilder.substring(0, stringBuilder.length() - 1);
            LogHelper.debug("label = " + label);
        }
        // The typed text may be empty, and label may be null.
        presenter.submitEvaluation(strokeBean.getDriver_info().getOrder_id(), score, evaluationInput.getText().toString(), label);
    }

    /**
     * 评价完成跳转
     */
    public void goToComplete(){
        // Opens the completion screen for this order. It then finishes this screen and asks
        // ActivityUtils to finish StrokeDetailActivity by its class name.
        EvaluateDriverCompleteActivity.start(this,strokeBean.getDriver_info().getOrder_id());
        finish();
        ActivityUtils.finishActivity(StrokeDetailActivity.class.getName());
    }
}
