/*
 * Collects a star rating, tags and a remark for one order. setFirstLoadDone reads the ordersBean
 * extra, fills the profile header and builds six selectable tag items in a two-column grid, where
 * a tap toggles an item. initView wires the views and a star listener that stores the rank in
 * selectedRank and shows the tag layout only for 4 or 5 stars. The commit click joins the selected
 * tag titles and sends them, with the rank and remark, to the presenter. jumpToFinish opens
 * EvaluateFinishAty for the same order and closes this form.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.EvaluateGridViewAdapter;
import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;
import cn.seldenor.yueyun.ridesharing.bean.EvaluateBean;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.umeng.pro.RideEvaluatePresenter;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class EvaluatingAty extends OldBaseActivity<EvaluatingAty, RideEvaluatePresenter> implements View.OnClickListener {

    ImageView avatarView;
    TextView nameView;
    ImageView genderView;
    TextView creditView;
    TextView ageView;
    ImageView telView;
    ImageView chatView;

    XLHRatingBar driverRatingBar;
    TextView ratingRemarkView;

    RecyclerView tagRecyclerView;
    EditText remarkEdit;
    Button commitButton;

    //评语
    LinearLayout evaluateLayout;

    /**
     * Tag items in display order. The grid position of a tap indexes straight into this list, and
     * isOnclick marks a selected tag.
     */
    List<EvaluateBean> evaluateBeans = new ArrayList<>();
    private EvaluateGridViewAdapter gridAdapter;

    /**
     * Set in setFirstLoadDone; onClick and jumpToFinish dereference it, so they depend on that
     * load having run.
     */
    DriverRouteDetailedBean.DataBean.OrdersBean order;

    /**
     * Starts at 5 to match the five-star text and visible tag layout that initView sets; the
     * rating listener overwrites it.
     */
    int selectedRank = 5;

    /**
     * Forwards order_id, user_id and the order itself, plus the allOrders extra this screen
     * received, which EvaluateFinishAty uses for its back handling. finish() removes the form so
     * back does not return to it.
     */
    public void jumpToFinish() {
        ArrayList<DriverRouteDetailedBean.DataBean.OrdersBean> allOrders = (ArrayList<DriverRouteDetailedBean.DataBean.OrdersBean>) getIntent().getSerializableExtra("allOrders");
        Intent intent = new Intent(EvaluatingAty.this, EvaluateFinishAty.class);
        intent.putExtra("order_id", order.getOrder_id());
        intent.putExtra("user_id", order.getUser_id());
        intent.putExtra("ordersBean", order);
        intent.putExtra("allOrders", allOrders);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_avatar) {
            // Opens the homepage of the order's user with the same mode value 2 that
            // EvaluateFinishAty passes.
            MyHomepageAty.start(this, order.getUser_id(), 2);
        } else if (v.getId() == R.id.btn_evaluate_commit) {
            // selectedRank takes whatever count the rating bar reports, so a count of 0 blocks
            // submission with a toast.
            if (selectedRank == 0) {
                ToastUtil.showShort(getBaseContext(), "请选择评价星级");
            } else {
                // Joins the selected titles with commas and no trailing separator. With items 0
                // and 2 selected the string is "文明好乘客,有为青年"; with none selected it is empty.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < evaluateBeans.size(); i++) {
                    if (evaluateBeans.get(i).isOnclick()) {
                        if(builder.length()>0){
                            builder.append(",");
                        }
                        builder.append(evaluateBeans.get(i).getTitle());
                    }
                }
                LogHelper.log(builder.toString());
                // Sends the order id, the rank, the raw remark text and the joined tag string.
                presenter.submitEvaluation(order.getOrder_id(), selectedRank,
                        remarkEdit.getText().toString(), builder.toString());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(EvaluatingAty.this);
    }

    @Override
    protected RideEvaluatePresenter createPresenter() {
        return new RideEvaluatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluating;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // The order must be in the ordersBean extra; every header line below dereferences it.
        order = (DriverRouteDetailedBean.DataBean.OrdersBean) getIntent().getSerializableExtra("ordersBean");

        Glide.with(EvaluatingAty.this).load(order.getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.skipMemoryCacheOf(true)).into(avatarView);
        nameView.setText(order.getNickname());
        genderView.setImageResource(order.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        creditView.setText(getString(R.string.credit_value)+order.getCredit()+getString(R.string.score));
        ageView.setVisibility(View.VISIBLE);
        ageView.setText(order.getDecade()+getString(R.string.after));

        // Six fixed tags, all unselected, so each opening of the form starts with no tag chosen.
        EvaluateBean evaluateBean = new EvaluateBean();
        evaluateBean.setTitle("文明好乘客");
        evaluateBean.setOnclick(false);
        evaluateBeans.add(evaluateBean);
        EvaluateBean evaluateBean1 = new EvaluateBean();
        evaluateBean1.setTitle("很有内涵");
        evaluateBean1.setOnclick(false);
        evaluateBeans.add(evaluateBean1);
        EvaluateBean evaluateBean2 = new EvaluateBean();
        evaluateBean2.setTitle("有为青年");
        evaluateBean2.setOnclick(false);
        evaluateBeans.add(evaluateBean2);
        EvaluateBean evaluateBean3 = new EvaluateBean();
        evaluateBean3.setTitle("知识渊博");
        evaluateBean3.setOnclick(false);
        evaluateBeans.add(evaluateBean3);
        EvaluateBean evaluateBean4 = new EvaluateBean();
        evaluateBean4.setTitle("什么都能聊");
        evaluateBean4.setOnclick(false);
        evaluateBeans.add(evaluateBean4);
        EvaluateBean evaluateBean5 = new EvaluateBean();
        evaluateBean5.setTitle("颜值爆表");
        evaluateBean5.setOnclick(false);
        evaluateBeans.add(evaluateBean5);
        tagRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        gridAdapter = new EvaluateGridViewAdapter(this, evaluateBeans, R.layout.item_ride_evaluating);
        tagRecyclerView.setAdapter(gridAdapter);
        // Tapping a cell flips its isOnclick flag and redraws the whole grid; long presses do
        // nothing.
        tagRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(tagRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (!evaluateBeans.get(vh.getLayoutPosition()).isOnclick()) {
                    evaluateBeans.get(vh.getLayoutPosition()).setOnclick(true);
                } else {
                    evaluateBeans.get(vh.getLayoutPosition()).setOnclick(false);
                }
                gridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        avatarView=(ImageView) findViewById(R.id.iv_avatar);
        nameView=(TextView) findViewById(R.id.tv_name);
        genderView=(ImageView) findViewById(R.id.iv_gender);
        creditView=(TextView) findViewById(R.id.tv_credit);
        ageView=(TextView) findViewById(R.id.tv_age);
        telView=(ImageView) findViewById(R.id.iv_tel);
        chatView=(ImageView) findViewById(R.id.iv_chat);
        driverRatingBar=(XLHRatingBar) findViewById(R.id.driver_xin);
        ratingRemarkView=(TextView) findViewById(R.id.xin_remark);
        tagRecyclerView=(RecyclerView) findViewById(R.id.rv_evaluating);
        remarkEdit=(EditText) findViewById(R.id.et_evaluate_remark);
        commitButton=(Button) findViewById(R.id.btn_evaluate_commit);
        chatView.setVisibility(View.GONE);
        telView.setVisibility(View.GONE);
        avatarView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        evaluateLayout=(LinearLayout)findViewById(R.id.ll_evaluate);
        // The initial text and visible tag layout match the 5-star case, in line with
        // selectedRank's starting value.
        ratingRemarkView.setText("非常好，期待再次同行");
        evaluateLayout.setVisibility(View.VISIBLE);
        // Counts 1 to 3 hide the tag layout and 4 or 5 show it. Any other count only updates
        // selectedRank and leaves the text and layout as they were.
        driverRatingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(int countSelected) {
                selectedRank = countSelected;
                if(countSelected==1) {
                    ratingRemarkView.setText("非常不好，绝不要再次同行");
                    evaluateLayout.setVisibility(View.GONE);
                }else if(countSelected==2){
                    ratingRemarkView.setText("不太好，不愿再次同行");
                    evaluateLayout.setVisibility(View.GONE);
                }else if(countSelected==3){
                    ratingRemarkView.setText("一般，再次同行较勉强");
                    evaluateLayout.setVisibility(View.GONE);
                }else if(countSelected==4){
                    ratingRemarkView.setText("较好，可以再次同行");
                    evaluateLayout.setVisibility(View.VISIBLE);
                }else if(countSelected==5){
                    ratingRemarkView.setText("非常好，期待再次同行");
                    evaluateLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
