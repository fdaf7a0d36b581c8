package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.jpush.JPushAppKeyHelper;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverAcceptBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverCancelOrderBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgInviteDriverBean;
import cn.seldenor.lianyouclient.ridesharing.adapter.WaitDriverAdapter;
import cn.seldenor.lianyouclient.ridesharing.myutils.CancelPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.DriverAcceptPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.PaymentPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.RefusePayPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.RemarkDialog;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.ridesharing.myutils.ThankFeePopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimePickerBuilder;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.MessageCenterActivity;
import cn.seldenor.lianyouclient.widget.conversation.ConversationActivity;
import cn.seldenor.yueyun.ridesharing.widget.StrokeRemarkPopup;

import com.umeng.pro.AliPayResultListener;
import com.umeng.pro.MoneyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCouponBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CouponReplyBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.OnWayPassengerBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.OwnerStrokeListBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcCancelStrokeBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.StrokeDetailBean;
import vellanix.ezcx.net.apublic.utils.PayUtils;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class WaitDriverActivity extends OldBaseActivity<WaitDriverActivity, WaitDriverPresenter> implements View.OnClickListener {

    private int strokeId;
    private int transregionalFlag;
    private String priceValue;
    private int sortType;
    private int serviceType;
    private int seatNum;
    long latestDepartTime;
    private int driverRole;//我的身份
    private String orderId;

    private RecyclerView recyclerView;
    private WaitDriverAdapter adapter;
    private ImageView backButton;
    private TextView detailTimeText;
    private TextView detailOriginText;
    private TextView detailDestinationText;
    private TextView detailPersonText;
    private TextView detailPoolingText;
    private TextView payPriceText;
    private TextView thankFeeText;
    private RelativeLayout searchingLayout;
    private LinearLayout driverListLayout;
    private RelativeLayout searchingPassengerLayout;
    private LinearLayout passengerWaitLayout;
    private TextView driverCountText;
    private TextView sortText;
    private SwipeRefreshLayout refreshLayout;
    private TextView detailCancelText;
    private RelativeLayout passengerDetailLayout;
    private LinearLayout driverDetailLayout;
    private TextView driverOriginText;
    private TextView driverDestinationText;
    private TextView driverTimeText;
    private TextView driverSeatNumText;
    private TextView titleText;
    private ImageView moreButton;
    private TextView cancelStrokeText;
    private TextView remarkText;
    private RemarkDialog remarkDialog;
    private TextView thankFeeDetailText;
    private PaymentPopup driverInfoPopup;

    List<StrokeRemarkPopup.RemarkItem> remarkItems = new ArrayList<>();

    private List<String> getRemarkOptions() {
        List<String> tags = new ArrayList<>();
        final String item2 = "有大件行李箱，需用到后备箱";
        final String item3 = "中途需上下乘客";
        final String item4 = "有孕妇/老人/幼儿，请多照顾";
        tags.add(item2);
        tags.add(item3);
        tags.add(item4);
        return tags;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waitdriver;
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_driver);
        backButton = (ImageView) findViewById(R.id.backkey);
        detailTimeText = (TextView) findViewById(R.id.tv_detailTime);
        payPriceText = (TextView) findViewById(R.id.tv_payPrice);
        thankFeeText = (TextView) findViewById(R.id.tv_thankFee);
        detailOriginText = (TextView) findViewById(R.id.tv_detailOrigin);
        detailDestinationText = (TextView) findViewById(R.id.tv_detailDestination);
        detailPersonText = (TextView) findViewById(R.id.tv_detailPerson);
        detailPoolingText = (TextView) findViewById(R.id.tv_detailPooling);
        searchingLayout = (RelativeLayout) findViewById(R.id.rl_searching);
        driverListLayout = (LinearLayout) findViewById(R.id.ll_driverlist);
        driverCountText = (TextView) findViewById(R.id.tv_driverCount);
        sortText = (TextView) findViewById(R.id.tv_sort);
        detailCancelText = (TextView) findViewById(R.id.tv_detailCancel);
        passengerDetailLayout = (RelativeLayout) findViewById(R.id.rl_passengerDetail);
        driverDetailLayout = (LinearLayout) findViewById(R.id.ll_driverDetail);
        driverOriginText = (TextView) findViewById(R.id.tv_detailDriverOrigin);
        driverDestinationText = (TextView) findViewById(R.id.tv_detailDriverDestination);
        driverTimeText = (TextView) findViewById(R.id.tv_driverTime);
        driverSeatNumText = (TextView) findViewById(R.id.tv_driverSeatNum);
        titleText = (TextView) findViewById(R.id.title);
        moreButton = (ImageView) findViewById(R.id.more);
        cancelStrokeText = (TextView) findViewById(R.id.tv_cancelStroke);
        searchingPassengerLayout = (RelativeLayout) findViewById(R.id.rl_searchingPassenger);
        passengerWaitLayout = (LinearLayout) findViewById(R.id.ll_passengerWait);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        remarkText = (TextView) findViewById(R.id.tv_detailRemark);
        titleText = (TextView) findViewById(R.id.title);
        thankFeeDetailText = (TextView) findViewById(R.id.tv_detailThankFee);
        detailCancelText = (TextView) findViewById(R.id.tv_detailCancel);
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        remarkText.setOnClickListener(this);
        titleText.setOnClickListener(this);
        thankFeeDetailText.setOnClickListener(this);
        detailCancelText.setOnClickListener(this);
        cancelStrokeText.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sortText.setOnClickListener(this);
    }

    private void showRemarkDialog() {
        if (remarkDialog == null) {
            remarkDialog = new RemarkDialog(this);
            List<StrokeRemarkPopup.RemarkItem> tags = new ArrayList<>();
            List<String> remarkOptions = getRemarkOptions();
            for (int i = 0; i < remarkOptions.size(); i++) {
                StrokeRemarkPopup.RemarkItem item = new StrokeRemarkPopup.RemarkItem(remarkOptions.get(i), false);
                remarkItems.add(item);
            }
            remarkDialog.setTags(remarkItems);
            remarkDialog.highlightCityMatch("0", String.valueOf(transregionalFlag));
            remarkDialog.setOnRemarkSelectedCompleteListener(new RemarkDialog.RemarkSelectListener() {
                @Override
                public void onSelected(String tags, int transregion) {
                    presenter.modifyRentCarInfo(String.valueOf(strokeId), tags, transregion);
                }

                @Override
                public void onClose() {

                }
            });
        }
        remarkDialog.show();
    }

    private void showThankFeeDialog() {
        ThankFeePopup thankFeePopup = new ThankFeePopup(this);
        thankFeePopup.setListener(new ThankFeePopup.ThankFeeListener() {
            @Override
            public void onThankFeeSelected(String thankFee) {
                thankFee = thankFee.replace("元", "");
                if (!thankFee.isEmpty() && !"0".equals(thankFee)) {
                    presenter.removeRentCarItem(strokeId, thankFee);
                }
            }
        });
        thankFeePopup.show();

    }


    public void hideDriverInfoPopup() {
        if (driverInfoPopup == null) {
            return;
        }
        driverInfoPopup.setUnreadVisible(false);
    }


    public void onOrderCancelled() {
        showToast("已取消订单");
        orderId = "0";
    }

    public void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 666){
            if(resultCode == 6661){
                finish();
            }
        }else if (requestCode == 999 && resultCode == 1) {
            //优惠券成功返回
            RentCarCouponBean.DataBean bean = (RentCarCouponBean.DataBean) data.getSerializableExtra("RentCarCouponBean");
            int sfcOrderId = data.getIntExtra("SFC_ORDER_ID", 0);
            String coupon;
            String cpnType = bean.getCpnType();
            if ("1".equals(cpnType)) {
                coupon = "已选" + bean.getCredit() + "元优惠券";

            } else if ("2".equals(cpnType)) {
                coupon = "已选" + bean.getDiscount() + "折优惠券";

            } else {
                coupon = "未选择优惠券";
            }
            driverInfoPopup.setDiscount(coupon);
            presenter.checkCoupon(bean.getId(), String.valueOf(sfcOrderId));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backkey:
                finish();
                break;
            case R.id.tv_detailRemark:
                showRemarkDialog();
                break;
            case R.id.tv_detailCancel:
                if (orderId != null && !"0".equals(orderId)) {
                    if (driverRole == 0) {
                        showToast("您需要先取消订单");
                    } else {
                        showToast("您需要先取消所有乘客订单");
                    }
                } else {
                    showCancelStrokeDialog(driverRole);
                }
                break;
            case R.id.tv_cancelStroke:
                showCancelStrokeDialog(driverRole);
                break;
            case R.id.more:
                showMoreMenu(moreButton);
                break;
            case R.id.tv_sort:
                showSortPopup(sortText);
                break;
            case R.id.tv_detailThankFee:
                showThankFeeDialog();
                break;
            default:
                break;
        }
    }

    private void showCancelStrokeDialog(int driverRole) {
        CancelPopup cancelPopup = new CancelPopup(this);
        cancelPopup.setTipType(driverRole);

        cancelPopup.setListener(new CancelPopup.CancelListener() {
            @Override
            public void onConfirmClick() {
                if (driverRole == 1) {
                    presenter.cancelStroke(true, String.valueOf(strokeId));
                } else {
                    presenter.cancelStroke(false, String.valueOf(strokeId));
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        cancelPopup.show();
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        JMessageClient.registerEventReceiver(this);
        bindViews();
        setClickListeners();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");
        registerReceiver(wxPayReceiver, filter);
        //接收传递而来的数据
        Intent intent = getIntent();
        if (intent != null) {
            strokeId = intent.getIntExtra("STROKE_ID", 0);
            driverRole = intent.getIntExtra("IS_DRIVER", 0);
            if (driverRole == 0) {
                titleText.setText("等待车主邀请");
                moreButton.setVisibility(View.VISIBLE);
                passengerWaitLayout.setVisibility(View.VISIBLE);
            } else {
                titleText.setText("正在寻找乘客");
                cancelStrokeText.setVisibility(View.VISIBLE);
            }
            if (strokeId != 0) {
                showDefaultLoading();
                presenter.loadStrokeDetail(strokeId);
            }
        }
        adapter = new WaitDriverAdapter(this, inviteListener, driverRole == 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.status_bar_color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadStrokeDetail(strokeId);
            }
        });
    }

    private void showDepartTimePicker(int currentStatus) {
        if (currentStatus == 1) {
            TimePickerBuilder builder = new TimePickerBuilder(this);
            builder.setTitle("最早出发时间");
            builder.setDayCount(3);
            builder.setDelayMinutes(10);
            builder.setMinuteStep(5);
            builder.setShowRelativeDay(true);
            builder.setTimeSelectListener(new TimePickerBuilder.TimeSelectListener() {
                @Override
                public void onTimeSelect(String timeStr, long millis) {
                    latestDepartTime = millis;
                    showDepartTimePicker(2);
                }
            });
            builder.setOnCloseListener(new TimePickerBuilder.CloseListener() {
                @Override
                public void onClose() {

                }
            });
            builder.setHalfCircleBackground(true);
            builder.showDayHourMinute();
        } else {
            TimePickerBuilder builder = new TimePickerBuilder(this);
            builder.setTitle("最晚出发时间");
            builder.setStartMillis(latestDepartTime);
            builder.setMinuteStep(5);
            builder.setShowRelativeDay(true);
            builder.setTimeSelectListener(new TimePickerBuilder.TimeSelectListener() {
                @Override
                public void onTimeSelect(String timeStr, long millis) {
                    if (latestDepartTime > millis) {
                        ToastUtil.showShort(WaitDriverActivity.this, "最晚出发时间不能早于最早出发时间");
                    } else {
                        presenter.updateRentCarStatus(strokeId, millis / 1000, latestDepartTime / 1000);
                    }
                }
            });
            builder.setOnCloseListener(new TimePickerBuilder.CloseListener() {
                @Override
                public void onClose() {

                }
            });
            builder.setHalfCircleBackground(true);
            builder.showDayHourMinute();
        }
    }

    public void showDriverList(List<OwnerStrokeListBean.DataBean.RecordsBean> records) {
        if (records.size() > 0) {
            searchingLayout.setVisibility(View.GONE);
            driverListLayout.setVisibility(View.VISIBLE);
            String appendix1 = "顺风车主";
            String appendix2 = "顺路乘客";
            String count = String.format(getResources().getString(R.string.sfc_wait_msg), driverRole == 0 ? appendix1 : appendix2, String.valueOf(records.size()));
            driverCountText.setText(Html.fromHtml(count));
            adapter.ownerStrokes.clear();
            adapter.ownerStrokes.addAll(records);
            adapter.notifyDataSetChanged();
        } else {
            searchingLayout.setVisibility(View.VISIBLE);
            driverListLayout.setVisibility(View.GONE);
        }
    }

    public void showPassengerList(List<OnWayPassengerBean.DataBean.RecordsBean> records) {
        if (records.size() > 0) {
            searchingPassengerLayout.setVisibility(View.GONE);
            driverListLayout.setVisibility(View.VISIBLE);
            String appendix1 = "顺风司机";
            String appendix2 = "顺路乘客";
            String count = String.format(getResources().getString(R.string.sfc_wait_msg), driverRole == 0 ? appendix1 : appendix2, String.valueOf(records.size()));
            driverCountText.setText(Html.fromHtml(count));
            adapter.passengerStrokes.clear();
            adapter.passengerStrokes.addAll(records);
            adapter.notifyDataSetChanged();
            sortText.setVisibility(View.VISIBLE);
        } else {
            searchingPassengerLayout.setVisibility(View.VISIBLE);
            driverListLayout.setVisibility(View.GONE);
        }
    }

    public void onThankFeeAdded(int strokeId) {
        showToast("已添加感谢费");
        presenter.loadStrokeDetail(strokeId);
    }

    public void onDepartTimeChanged(int strokeId) {
        showToast("修改时间成功");
        presenter.loadStrokeDetail(strokeId);
    }

    @Override
    protected WaitDriverPresenter createPresenter() {
        return new WaitDriverPresenter();
    }

    PopupWindow sortPopup;
    TextView smartSortText;
    TextView numSortText;
    TextView timeSortText;
    TextView priceSortText;
    TextView commentSortText;


    private void showSortPopup(View view) {
        LayoutInflater layoutInflater = (LayoutInflater)
                getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater != null) {
            // 找到布局文件
            View popupView = layoutInflater.inflate(R.layout.pop_win_sort, null);
            // 设置view控件的点击事件
            if (sortPopup == null) {
                // 创建PopupWindow实例
                sortPopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                smartSortText = (TextView) popupView.findViewById(R.id.tv_smart);
                smartSortText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortType = 0;
                        smartSortText.setTextColor(Color.parseColor("#418CE3"));
                        numSortText.setTextColor(Color.parseColor("#333333"));
                        timeSortText.setTextColor(Color.parseColor("#333333"));
                        priceSortText.setTextColor(Color.parseColor("#333333"));
                        commentSortText.setTextColor(Color.parseColor("#333333"));
                        sortPopup.dismiss();
                        sortText.setText("智能排序");
                        showDefaultLoading();
                        presenter.loadOnWayPassengers(strokeId, 1, serviceType, sortType);
                    }
                });
                numSortText = (TextView) popupView.findViewById(R.id.tv_num);
                numSortText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortType = 1;
                        smartSortText.setTextColor(Color.parseColor("#333333"));
                        numSortText.setTextColor(Color.parseColor("#418CE3"));
                        timeSortText.setTextColor(Color.parseColor("#333333"));
                        priceSortText.setTextColor(Color.parseColor("#333333"));
                        commentSortText.setTextColor(Color.parseColor("#333333"));
                        sortPopup.dismiss();
                        sortText.setText("按出行人数");
                        showDefaultLoading();
                        presenter.loadOnWayPassengers(strokeId, 1, serviceType, sortType);
                    }
                });


                timeSortText = (TextView) popupView.findViewById(R.id.tv_time);
                timeSortText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortType = 2;
                        smartSortText.setTextColor(Color.parseColor("#333333"));
                        numSortText.setTextColor(Color.parseColor("#333333"));
                        timeSortText.setTextColor(Color.parseColor("#418CE3"));
                        priceSortText.setTextColor(Color.parseColor("#333333"));
                        commentSortText.setTextColor(Color.parseColor("#333333"));
                        sortPopup.dismiss();
                        sortText.setText("出发时间最早");
                        showDefaultLoading();
                        presenter.loadOnWayPassengers(strokeId, 1, serviceType, sortType);
                    }
                });

                priceSortText = (TextView) popupView.findViewById(R.id.tv_price);
                priceSortText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortType = 3;
                        smartSortText.setTextColor(Color.parseColor("#333333"));
                        numSortText.setTextColor(Color.parseColor("#333333"));
                        timeSortText.setTextColor(Color.parseColor("#333333"));
                        priceSortText.setTextColor(Color.parseColor("#418CE3"));
                        commentSortText.setTextColor(Color.parseColor("#333333"));
                        sortPopup.dismiss();
                        sortText.setText("价格最高");
                        showDefaultLoading();
                        presenter.loadOnWayPassengers(strokeId, 1, serviceType, sortType);
                    }
                });
                commentSortText = (TextView) popupView.findViewById(R.id.tv_comment);
                commentSortText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortType = 4;
                        smartSortText.setTextColor(Color.parseColor("#333333"));
                        numSortText.setTextColor(Color.parseColor("#333333"));
                        timeSortText.setTextColor(Color.parseColor("#333333"));
                        priceSortText.setTextColor(Color.parseColor("#333333"));
                        commentSortText.setTextColor(Color.parseColor("#418CE3"));
                        sortPopup.dismiss();
                        sortText.setText("评价最好");
                        showDefaultLoading();
                        presenter.loadOnWayPassengers(strokeId, 1, serviceType, sortType);
                    }
                });
                sortPopup.setFocusable(true);
                sortPopup.setBackgroundDrawable(new BitmapDrawable());
            }

            switch (sortType) {
                case 0:
                    smartSortText.setTextColor(Color.parseColor("#418CE3"));
                    numSortText.setTextColor(Color.parseColor("#333333"));
                    timeSortText.setTextColor(Color.parseColor("#333333"));
                    priceSortText.setTextColor(Color.parseColor("#333333"));
                    commentSortText.setTextColor(Color.parseColor("#333333"));
                    break;
                case 1:
                    smartSortText.setTextColor(Color.parseColor("#333333"));
                    numSortText.setTextColor(Color.parseColor("#418CE3"));
                    timeSortText.setTextColor(Color.parseColor("#333333"));
                    priceSortText.setTextColor(Color.parseColor("#333333"));
                    commentSortText.setTextColor(Color.parseColor("#333333"));
                    break;
                case 2:
                    smartSortText.setTextColor(Color.parseColor("#333333"));
                    numSortText.setTextColor(Color.parseColor("#333333"));
                    timeSortText.setTextColor(Color.parseColor("#418CE3"));
                    priceSortText.setTextColor(Color.parseColor("#333333"));
                    commentSortText.setTextColor(Color.parseColor("#333333"));
                    break;
                case 3:
                    smartSortText.setTextColor(Color.parseColor("#333333"));
                    numSortText.setTextColor(Color.parseColor("#333333"));
                    timeSortText.setTextColor(Color.parseColor("#333333"));
                    priceSortText.setTextColor(Color.parseColor("#418CE3"));
                    commentSortText.setTextColor(Color.parseColor("#333333"));
                    break;
                case 4:
                    smartSortText.setTextColor(Color.parseColor("#333333"));
                    numSortText.setTextColor(Color.parseColor("#333333"));
                    timeSortText.setTextColor(Color.parseColor("#333333"));
                    priceSortText.setTextColor(Color.parseColor("#333333"));
                    commentSortText.setTextColor(Color.parseColor("#418CE3"));
                    break;
            }
            // 以下拉的方式显示
            sortPopup.showAsDropDown(view);
        }
    }

    private void showDriverInfoPopup(int type, SfcOrderInfoBean driverInfo) {
        this.orderInfo = driverInfo;
        if (driverInfoPopup == null) {
            driverInfoPopup = new PaymentPopup(this);
            driverInfoPopup.setPayPrice(String.valueOf(driverInfo.getData().getPayPrice()));
        }
        PaymentPopup popup = driverInfoPopup;
        popup.showPayLayout(type);
        popup.setOrderInfo(driverInfo.getData().getDriverInfo().getLicensePlate(),
                driverInfo.getData().getDriverInfo().getCarColor() + driverInfo.getData().getDriverInfo().getCarVersion(),
                driverInfo.getData().getDriverInfo().getUserName(),
                "好评率" + driverInfo.getData().getDriverInfo().getHighOpinionRate() + "%",
                "出行" + driverInfo.getData().getDriverInfo().getDrivingCountSj() + "次",
                TimeFormatUtils.formatTripRange(driverInfo.getData().getDriverInfo().getStartTime(), -1),
                driverInfo.getData().getSimilarityInfo().getSimilarity() + "顺路",
                (driverInfo.getData().getPinkeCount() == null || "0".equals(driverInfo.getData().getPinkeCount())) ? "暂无拼客" : "有同行乘客" + driverInfo.getData().getPinkeCount() + "位",
                driverInfo.getData().getDriverInfo().getOrigin(),
                driverInfo.getData().getDriverInfo().getDestination(),
                formatKilometers(driverInfo.getData().getSimilarityInfo().getOriginDistance()) + "km",
                formatKilometers(driverInfo.getData().getSimilarityInfo().getDestinationDistance()) + "km",
                "含感谢费" + driverInfo.getData().getThankFee() + "元",
                driverInfo.getData().getDriverInfo().getAvatar());
        popup.setPrice(String.valueOf(MoneyUtils.roundToFen(driverInfo.getData().getPrice() + driverInfo.getData().getThankFee())));
        popup.setDriverInfo(driverInfo);
        popup.setListener(new PaymentPopup.PayActionListener() {
            @Override
            public void onPayConfirm(int selectedType, int payType) {
                // type is the layout this popup was opened with
                if (type == 0) {
                    showDriverInfoPopup(1, driverInfo);
                } else {
                    if (-1 != payType) {
                        presenter.payDeposit(orderId, payType);
                    }
                }
            }

            @Override
            public void onChatClick() {
                Intent intent = new Intent(WaitDriverActivity.this, ConversationActivity.class);
                intent.putExtra("TARGET_ID", driverInfo.getData().getDriverInfo().getUserId());
                intent.putExtra("TARGET_NAME", driverInfo.getData().getDriverInfo().getUserName());
                intent.putExtra("TARGET_APPKEY", JPushAppKeyHelper.getAppKey(WaitDriverActivity.this));
                startActivity(intent);
            }

            @Override
            public void onPayCancel(int type) {
                showPaymentChoice(type, driverInfo);
            }

            @Override
            public void onCouponClick() {
                Intent intent = new Intent(WaitDriverActivity.this, RentCarCouponActivity.class);
                intent.putExtra("SFC_CP", true);
                intent.putExtra("SFC_ORDER_ID", driverInfo.getData().getOrderId());
                startActivityForResult(intent, 999);
            }
        });
        popup.show();
        presenter.showConversations();
    }

    private String formatKilometers(String dist) {
        DecimalFormat df = new DecimalFormat("0.00");
        double kilometers = Double.parseDouble(dist) / 1000;
        return df.format(kilometers);
    }

    private void showPaymentChoice(int type, SfcOrderInfoBean driverInfo) {
        RefusePayPopup popup = new RefusePayPopup(this);
        popup.setListener(new RefusePayPopup.RefusePayListener() {
            @Override
            public void onRefuse() {
                presenter.cancelSfcStroke(orderId, "0");
            }

            @Override
            public void onClose() {
                showDriverInfoPopup(1, driverInfo);
            }
        });
        popup.show();
    }

    private void showMoreMenu(View view) {

        LayoutInflater layoutInflater = (LayoutInflater)
                getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater != null) {
            // 找到布局文件
            View popupView = layoutInflater.inflate(R.layout.pop_win_more, null);
            // 创建PopupWindow实例
            final PopupWindow popup = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextView msgText = (TextView) popupView.findViewById(R.id.tv_msg);
            TextView changeTimeText = (TextView) popupView.findViewById(R.id.tv_time);
            TextView contactText = (TextView) popupView.findViewById(R.id.tv_contact);
            msgText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(MessageCenterActivity.class);
                    popup.dismiss();
                }
            });
            changeTimeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDepartTimePicker(1);
                    popup.dismiss();
                }
            });
            contactText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Title", "客服中心");
                    bundle.putString("URL", "https://support.example/kfh5/#/customerService");
                    openActivityWithBundle(RentCarWebActivity.class, bundle);
                    popup.dismiss();
                }
            });

            popup.setFocusable(true);
            popup.setBackgroundDrawable(new BitmapDrawable());
            int xPos = view.getWidth();

            int yPos = view.getHeight();

            popup.showAtLocation(view, Gravity.END | Gravity.TOP, xPos / 2, yPos);
        }
    }

    public void showStrokeDetail(StrokeDetailBean.DataBean dataBean) {
        transregionalFlag = dataBean.getIsTransregional();
        priceValue = String.valueOf(MoneyUtils.roundToFen(dataBean.getPrice() + dataBean.getThankFee()));
        seatNum = dataBean.getSeatNum();
        serviceType = dataBean.getServiceType();
        if (driverRole == 0) {
            presenter.loadOwnerStrokes(strokeId, 1, serviceType);
            String dateTime = TimeFormatUtils.formatTripRange(dataBean.getStartTime(), dataBean.getLatestTime());
            passengerDetailLayout.setVisibility(View.VISIBLE);
            detailTimeText.setText(dateTime);
            payPriceText.setText(priceValue + "元");
            thankFeeText.setText("含感谢费" + dataBean.getThankFee() + "元");
            detailOriginText.setText(dataBean.getOrigin());
            detailDestinationText.setText(dataBean.getDestination());
            detailPersonText.setText(seatNum + "人");
            detailPoolingText.setText(dataBean.getIsPooling() == 0 ? "不拼座" : "拼座");
            if (dataBean.getOrderList() != null && dataBean.getOrderList().size() > 0) {
                orderId = String.valueOf(dataBean.getOrderList().get(0).getOrderId());
                if (orderId.isEmpty() || "0".equals(orderId)) {
                    return;
                } else {
                    switch (String.valueOf(dataBean.getOrderList().get(0).getOrderStatus())) {
                        case "0":
                            //重新加载订单信息
                            presenter.loadSfcOrderInfo(orderId, false);
                            break;
                        case "4":
                        case "2":
                        case "1":
                            Intent intent = new Intent(this, InStrokeActivity.class);
                            intent.putExtra("ORDER_ID", orderId);
                            intent.putExtra("IS_DRIVER", driverRole);
                            startActivity(intent);
                            finish();
                            break;
                    }
                }
            }
        } else {
            presenter.loadOnWayPassengers(strokeId, 1, serviceType, sortType);
            String dateTime = TimeFormatUtils.formatTripRange(dataBean.getStartTime(), -1);
            driverDetailLayout.setVisibility(View.VISIBLE);
            driverOriginText.setText(dataBean.getOrigin());
            driverDestinationText.setText(dataBean.getDestination());
            driverTimeText.setText(dateTime);
            driverSeatNumText.setText(seatNum + "座");
            List<String> orders = new ArrayList<>();
            if (dataBean.getOrderList() != null && dataBean.getOrderList().size() > 0) {
                for (int i = 0; i < dataBean.getOrderList().size(); i++) {
                    String oId = String.valueOf(dataBean.getOrderList().get(i).getOrderId());
                    if (oId.isEmpty() || "0".equals(oId)) {
                        continue;
                    }
                    switch (String.valueOf(dataBean.getOrderList().get(i).getOrderStatus())) {
                        case "4":
                        case "2":
                        case "1":
                            Intent intent = new Intent(this, InStrokeActivity.class);
                            intent.putExtra("ORDER_ID", oId);
                            intent.putExtra("IS_DRIVER", driverRole);
                            startActivity(intent);
                            finish();
                            return;
                    }
                }
            }
        }
    }

    public void onOrderUpdated(SfcOrderInfoBean orderInfo, boolean onlyUpdateThankFee) {
        if (onlyUpdateThankFee) {
            driverInfoPopup.setPayPrice(String.valueOf(orderInfo.getData().getPayPrice()));
        } else {
            if (driverRole == 0) {
                showInviteDialogForOrder(orderInfo.getData().getDriverInfo().getUserName(), orderInfo);
            }
        }
    }


    public void onStrokeCancelled(SfcCancelStrokeBean cancelStrokeBean) {
        finish();
    }

    public void onPassengerStrokeLoaded(StrokeDetailBean.DataBean strokeDetail) {
        showInviteDialogFromDetail(strokeDetail.getUsername(), strokeDetail);
    }

    public void showInviteDialogFromDetail(String targetName, StrokeDetailBean.DataBean detail) {
        showInviteDialog(targetName, null, detail, false);
    }

    public void showInviteDialogForOrder(String targetName, SfcOrderInfoBean orderInfo) {
        showInviteDialog(targetName, orderInfo, null, true);
    }

    private void showInviteDialog(String targetName, SfcOrderInfoBean orderInfo, StrokeDetailBean.DataBean detail, boolean isOrder) {
        DriverAcceptPopup popup = new DriverAcceptPopup(this);
        popup.setMessage(targetName, isOrder);
        popup.setListener(new DriverAcceptPopup.DriverAcceptListener() {
            @Override
            public void onAcceptClick() {
                if (isOrder) {
                    showDriverInfoPopup(0, orderInfo);
                } else {
                    Intent intent = new Intent(WaitDriverActivity.this, InviteDriverActivity.class);
                    intent.putExtra("CLICK_STROKE_ID", detail.getId());
                    intent.putExtra("MY_STROKE_ID", strokeId);
                    intent.putExtra("MY_SEAT_NUM", detail.getSeatNum());
                    intent.putExtra("IS_DRIVER", 1);
                    intent.putExtra("ORIGIN_DST", detail.getOriginDistance());
                    intent.putExtra("DESTINATION_DST", detail.getDestinationDistance());
                    intent.putExtra("IS_PSG_IV", true);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onCancelClick() {
                finish();
            }
        });
        popup.computeContentHeight();
        popup.show();
    }

    public void onCouponReply(CouponReplyBean couponReplyBean, String orderId) {
        presenter.loadSfcOrderInfo(orderId, true);
    }

    public void onDepositPaid(WxPayDepositBean data, int payType) {
        if ("0元订单免单支付成功".equals(data.getMessage())) {
            Intent intent = new Intent(WaitDriverActivity.this, InStrokeActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            intent.putExtra("IS_DRIVER", driverRole);
            startActivity(intent);
            finish();
        } else {
            switch (payType) {
                case 3:
                    try {
                        PayUtils.startSignPay(WaitDriverActivity.this, data.getData().getSign(), new AliPayResultListener() {
                            @Override
                            public void onAliPayResult(boolean isSuccess) {
                                if (isSuccess) {
                                    Intent intent = new Intent(WaitDriverActivity.this, InStrokeActivity.class);
                                    intent.putExtra("ORDER_ID", orderId);
                                    intent.putExtra("IS_DRIVER", driverRole);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    PayUtils.startWxPay(data, WaitDriverActivity.this);
                    break;
                case 0:
                    Intent intent = new Intent(WaitDriverActivity.this, InStrokeActivity.class);
                    intent.putExtra("ORDER_ID", orderId);
                    intent.putExtra("IS_DRIVER", driverRole);
                    startActivity(intent);
                    finish();
                    break;
            }
        }

        driverInfoPopup.dismiss();
        driverInfoPopup = null;
    }

    private WaitDriverAdapter.OnInviteListener inviteListener = new WaitDriverAdapter.OnInviteListener() {
        @Override
        public void onInvite(int driverId, int strokeId, String originDst, String destinationDst) {
            Intent intent = new Intent(WaitDriverActivity.this, InviteDriverActivity.class);
            intent.putExtra("CLICK_STROKE_ID", strokeId);
            intent.putExtra("MY_STROKE_ID", WaitDriverActivity.this.strokeId);
            intent.putExtra("MY_SEAT_NUM", seatNum);
            intent.putExtra("IS_DRIVER", driverRole);
            intent.putExtra("ORIGIN_DST", originDst);
            intent.putExtra("DESTINATION_DST", destinationDst);
            intent.putExtra("IS_PSG_IV", false);
            startActivityForResult(intent, 666);
        }
    };
    private SfcOrderInfoBean orderInfo;
    private BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("cn.seldenor.lianyouclient.WX_PAY_SECCSESS".equals(action)) {
                int errCode = intent.getIntExtra("errCode", -1);
                Log.i("SFC_wxPay", "onReceive:::::::::::::::::::: 收到广播::errCode:::" + errCode);
                if (errCode == 0) {
                    showToast("支付成功!");
                    Intent intent2 = new Intent(WaitDriverActivity.this, InStrokeActivity.class);
                    intent2.putExtra("ORDER_ID", orderId);
                    intent2.putExtra("IS_DRIVER", driverRole);
                    startActivity(intent2);
                    finish();
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxPayReceiver);
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Subscribe
    public void sfcDriverAccept(SfcDriverAcceptBean bean) {
        this.orderId = String.valueOf(bean.getData().getOrderId());
        presenter.loadSfcOrderInfo(orderId, false);
    }

    @Subscribe
    public void sfcDriverCancel(SfcDriverCancelOrderBean bean) {
        showToast("司机取消了订单");
        finish();
    }

    @Subscribe
    public void sfcPsgInvite(SfcPsgInviteDriverBean bean) {
        int strokeId = bean.getData().getCkStrokeId();
        presenter.loadStrokeDetailInfo(strokeId, false);
    }

    public void updateUnreadMessages(List<Conversation> data) {
        if (driverInfoPopup == null) {
            return;
        }
        for (Conversation conversation : data) {
            if (((UserInfo) conversation.getTargetInfo()).getUserName().equals(orderInfo.getData().getDriverInfo().getUserId())) {
                driverInfoPopup.setUnreadVisible(conversation.getUnReadMsgCnt() > 0);
            }
        }
    }

    public void onEventMainThread(MessageEvent event) {
        //在这里订阅接收推送过来的消息。
        Message msg = event.getMessage();
        if (msg.getTargetType() == ConversationType.single && orderInfo != null) {
            UserInfo leftInfo = (UserInfo) msg.getTargetInfo();
            if (leftInfo.getUserName().equals(orderInfo.getData().getDriverInfo().getUserId())) {
                if (driverInfoPopup == null) {
                    return;
                }
                driverInfoPopup.setUnreadVisible(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (driverInfoPopup != null) {
            if (driverInfoPopup.isShowing()) {
                //检查聊天会话
                presenter.showConversations();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        refreshLayout.setProgressViewOffset(true, 0, refreshLayout.getHeight() / 3);
    }
}
