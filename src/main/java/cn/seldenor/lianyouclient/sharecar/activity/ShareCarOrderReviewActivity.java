/*
 * Shows one share-car order for review and lets the user rate and comment on it, or shows an
 * earlier review read-only. initView reads the order and comment beans from the launching Intent,
 * then showOrderInfo fills the order fields and calls initCommentView to choose between the
 * read-only and editable modes. It also asks the presenter for the car's details, which
 * showCarInfo writes into the plate and model labels. In editable mode the three rating views push
 * their values into string score fields, and the submit button sends those scores and the trimmed
 * comment through the presenter; onCommentSaved then shows a toast and closes the screen.
 */
package cn.seldenor.lianyouclient.sharecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.view.StarRatingView;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.ShareCarOrderReviewPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCommentBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class ShareCarOrderReviewActivity extends OldBaseActivity<ShareCarOrderReviewActivity, ShareCarOrderReviewPresenter> {

    private final String TAG = "ShareCarOrderReviewActivity";

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_sharecar_car)
    ImageView iv_sharecar_car;
    @Bind(R.id.tv_platenumber)
    TextView tv_platenumber;

    @Bind(R.id.tv_sharecar_modelname)
    TextView tv_sharecar_modelname;
    @Bind(R.id.tv_gettime)
    TextView tv_gettime;
    @Bind(R.id.tv_sharecar_num)
    TextView tv_sharecar_num;
    @Bind(R.id.et_comment)
    EditText et_comment;

    @Bind(R.id.srv_rentcar_process)
    StarRatingView srv_rentcar_process;//流程
    @Bind(R.id.srv_rentcar_cleanliness)
    StarRatingView srv_rentcar_cleanliness;//车内干净度
    @Bind(R.id.srv_rentcar_carcondition)
    StarRatingView srv_rentcar_carcondition;//车辆状况
    //Intent传递的参数
    private RentCarOderInfoBean.DataBean orderInfo;//上个界面传过来的订单信息
    /**
     * Comment data passed with the Intent; initCommentView checks its inner data to tell whether a
     * review already exists.
     */
    private RentCarCommentBean commentBean;
    //口碑评论分数
    private String processScore="5";
    /**
     * All three scores start at "5" and are passed as strings to saveComment; in editable mode
     * each is overwritten with the rate its rating view reports.
     */
    private String cleanlinessScore="5";
    private String carConditionScore="5";
    //确认按钮
    @Bind(R.id.bt_submit)
    Button bt_submit;

    //接收数据并显示订单号等信息---从共享订单页面传递过来
    private void showOrderInfo() {
        // Requires orderInfo, commentBean and the bound views, which is why it runs only from
        // initView after both extras are read. The plate and model labels stay empty until
        // showCarInfo receives the car details.
        tv_gettime.setText(orderInfo.getCreatedate());//创建时间
        tv_sharecar_num.setText(orderInfo.getOutTradeNo());//订单编号
        //设置下单时间
        tv_gettime.setText(orderInfo.getCreatedate());
        //获得汽车ID
        int vehicleid = orderInfo.getVehicleid();
        //显示原来评论的信息
        initCommentView();
        //请求共享汽车的详细信息,得到车牌号及车辆型号
        presenter.loadCarInfo(String.valueOf(vehicleid));//查询车辆详细信息
    }

    /**
     * 初始化共享汽车评论数据------判断是当前订单是否是第一次评论
     */
    public void initCommentView() {
        // An existing review is recognised by non-null data that has a non-null id; data without
        // an id is handled exactly like no review.
        RentCarCommentBean.DataBean data = commentBean.getData();
        L.i(TAG,"dataBean::::::::"+data);
        L.i(TAG,"dataBean:::getId:::::"+(data != null ? data.getId() : null));
        if(data != null&&data.getId()!=null){//old
            //隐藏按钮
            bt_submit.setVisibility(View.GONE);
            //置灰控件
            et_comment.setFocusableInTouchMode(false);
            // Removing the key listener, on top of turning off focus and clicks, keeps the field
            // from accepting typed input, so the loaded comment is display-only.
            et_comment.setKeyListener(null);
            et_comment.setClickable(false);
            et_comment.setFocusable(false);
            // Turning off rating on all three views keeps the old scores fixed, which matches the
            // hidden submit button.
            srv_rentcar_process.setRatable(false);
            srv_rentcar_cleanliness.setRatable(false);
            srv_rentcar_carcondition.setRatable(false);
            //设置数据
            et_comment.setText(data.getComments());
            //获取数据并显示
            String selfScore = data.getSelfScore();
            // Each stored score is applied only when it is present and non-empty, and it is
            // doubled for setRate: a stored "4" becomes rate 8. A missing score leaves that view
            // unchanged, and text that is not a whole number makes Integer.valueOf throw
            // NumberFormatException.
            if(selfScore != null&&!"".equals(selfScore)){
                srv_rentcar_process.setRate(Integer.valueOf(selfScore)*2);
             }
            String cleanScore = data.getCleanScore();
            if(cleanScore != null&&!"".equals(cleanScore)){
                srv_rentcar_cleanliness.setRate(Integer.valueOf(cleanScore)*2);
            }
            String statusScore = data.getStatusScore();
            if(statusScore != null&&!"".equals(statusScore)){
                srv_rentcar_carcondition.setRate(Integer.valueOf(statusScore)*2);
            }
        }else{//new
            // A new review starts every view at "5" doubled, which is rate 10. The listeners are
            // attached only in this branch, so the score fields change only when a new review is
            // being written.
            srv_rentcar_process.setRate(Integer.valueOf(processScore)*2);
            srv_rentcar_cleanliness.setRate(Integer.valueOf(cleanlinessScore)*2);
            srv_rentcar_carcondition.setRate(Integer.valueOf(carConditionScore)*2);

            srv_rentcar_process.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
                @Override
                public void onRateChange(int rate) {
                    // Stores the rate exactly as the view reports it; this string is what
                    // submitComment later sends.
                    processScore = String.valueOf(rate);
                }
            });

            srv_rentcar_cleanliness.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
                @Override
                public void onRateChange(int rate) {
                    cleanlinessScore = String.valueOf(rate);
                }
            });
            srv_rentcar_carcondition.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
                @Override
                public void onRateChange(int rate) {
                    carConditionScore = String.valueOf(rate);
                }
            });
        }
    }

    //按钮的点击事件
    @OnClick({R.id.iv_back, R.id.bt_submit})
    public void onClick(View view) {
        // One method serves both bound click targets, so it dispatches by view id; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                //提交评论
                submitComment();
                break;
        }
    }
    //提交评论
    private void submitComment() {
        // The loading indicator is shown before the request is sent; on success, onCommentSaved
        // closes the screen.
        showDefaultLoading();
        // Trimming turns a whitespace-only comment into an empty string, which is still submitted.
        String carComment = et_comment.getText().toString().trim();
        // The order's id, not the outTradeNo shown on screen, identifies the order to saveComment.
        String orderId = orderInfo.getId();
        //请求网络提交评论
        presenter.saveComment(orderId, processScore, cleanlinessScore, carConditionScore, carComment, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        StatusBarUtil.setStatusBar(ShareCarOrderReviewActivity.this, true, R.color.white);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sharecar_orderreview;
    }

    @Override
    protected ShareCarOrderReviewPresenter createPresenter() {
        // Supplies a new presenter of the type named in the class's generic parameters.
        return new ShareCarOrderReviewPresenter();
    }

    //获得上个界面传递的参数:当前的订单信息(内有车ID)及评论信息
    @Override
    protected void initView() {
        //接收上个界面传递进来的数据
        Intent intent = getIntent();
        //获取其中的序列化数据
        orderInfo = (RentCarOderInfoBean.DataBean) intent.getSerializableExtra("RentCarOderInfoBean");
        // Both extras are read by key and cast to their bean types; the keys must match the ones
        // the launching screen used, and a missing key gives null.
        commentBean = (RentCarCommentBean) intent.getSerializableExtra("RentCarCommentBean");
        L.i(TAG,"rentCarCommentBean::::::::"+commentBean);

        //显示的信息
        showOrderInfo();

    }

    //网络请求成功后的回调---查询车辆详细信息
    public void showCarInfo(RentCarInfoBean rentCarInfoBean) {
        // Builds the model label as car name and colour joined by one space: name "X" and colour
        // "White" give "X White". A null part appears as the text "null" through string
        // concatenation.
        RentCarInfoBean.DataBean carDetailedInfo = rentCarInfoBean.getData();
        String plateNumber = carDetailedInfo.getPlateNumber();//车牌号
        //设置已显示的车牌号
        tv_platenumber.setText(plateNumber);
        //获得汽车名字（类型）
        String carName = carDetailedInfo.getCarName();
        String carColor = carDetailedInfo.getCarColor();
        //设置汽车名称
        tv_sharecar_modelname.setText(carName + " " + carColor);
    }

    //网络请求成功后的回调----提交评论成功
    public void onCommentSaved(BaseRentCarBean retbaseInfoBean) {
        // The response bean is not inspected; after the toast, finishing returns the user to the
        // previous screen.
        showToast("保存评论成功!");
        //关闭评论界面
        finish();
    }

}
