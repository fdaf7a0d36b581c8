/*
 * Lets the user extend an existing rental by choosing a return day on a calendar and a return time
 * on a half-hour seek bar, then asks the server for the renewal fee. initView reads the order and
 * suggested deadline from the launching intent, shows the pickup time taken from the order's
 * billing node date, and hooks up the calendar and seek bar. Both inputs feed showReturnDate,
 * which stores the chosen day, rebuilds the return timestamp and updates the day count. The
 * renewal button sends that timestamp to requestFeeCalc, whose result opens the order page with
 * request code 89. A success result for 89 then moves on to the order-state page and closes this
 * one.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.view.CalenRentTimeList;

import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.ua_2;
import com.umeng.pro.RentCarApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class RentCarSelectRentTimeActivity extends OldBaseActivity {

    private final String logTag = "RentCarSelectDateActivity";

    /**
     * fullDateTimeFormat reads billingNodeDate and writes endTimeString; dateFormat and
     * dateTimeFormat are used together to build the return moment from a day plus returnTime.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private final SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("MM月dd日");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    @Bind(R.id.calendarList)
    CalenRentTimeList calendarList;
    @Bind(R.id.tv_pickup_cardata)
    TextView tv_pickup_cardata;
    @Bind(R.id.tv_pickup_cardata_weekDay)
    TextView tv_pickup_cardata_weekDay;
    @Bind(R.id.tv_return_cardata)
    TextView tv_return_cardata;
    @Bind(R.id.tv_return_cardata_weekDay)
    TextView tv_return_cardata_weekDay;
    @Bind(R.id.sb_seekbar)
    SeekBar sb_seekbar;
    @Bind(R.id.tv_endTime)
    TextView tv_endTime;
    @Bind(R.id.tv_pickup_numDay)
    TextView tv_pickup_numDay;
    @Bind(R.id.tv_endDateTime)
    TextView tv_endDateTime;
    /**
     * Stays null until the calendar reports a selection; the renewal button refuses to proceed
     * while it is null.
     */
    private ua_2 selectedReturnDay;
    private RentCarOderInfoBean.DataBean orderInfo;
    private int defaultHour = 18;
    private int defaultMinute = 0;
    /**
     * Starts as 18:00 but initView overwrites it with 09:00, matching seek bar progress 0.
     */
    private String returnTime = String.format("%02d:%02d", 18, defaultMinute);
    private String endDateText = "";
    /**
     * returnMillis and endTimeString are filled only when showReturnDate runs to completion, so
     * until then the fee request is sent with an empty end time.
     */
    private long returnMillis = 0;
    private String endTimeString = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarselectrenttime;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();

        // The order bean is read without a null check and is needed here and again in every later
        // step, so callers must always supply this extra.
        orderInfo = (RentCarOderInfoBean.DataBean) intent.getSerializableExtra("RentCarOderInfoBean");
        endDateText = intent.getStringExtra("endDataTime");
        tv_endDateTime.setText("因库存紧张，建议于" + endDateText + "前还车");
        // 显示取车日期
        String billingNodeDate = orderInfo.getBillingNodeDate();
        try {
            // Parsing and re-formatting through dateFormat drops the time of day, so the calendar
            // gets midnight of the pickup day; the full date is still used for the displayed time,
            // e.g. 14:35:20 is shown as 14:35.
            Date date = fullDateTimeFormat.parse(billingNodeDate);
            String netDateString = dateFormat.format(date);
            calendarList.setData(dateFormat.parse(netDateString).getTime());
            String netChineseDate = chineseDateFormat.format(date);
            String netTime = timeFormat.format(date);
            String netWeekDate = calendarList.getWeekName(date.getTime());
            String netStartDate = netWeekDate + " " + netTime;
            tv_pickup_cardata.setText(netChineseDate);
            tv_pickup_cardata_weekDay.setText(netStartDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendarList.setOnDateSelected(new CalenRentTimeList.OnDateSelectedListener() {
            @Override
            public void onDateSelected(ua_2 day) {
                showReturnDate(day);
            }
        });

        sb_seekbar.setProgress(0);
        sb_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The time is applied only when the finger lifts, not on every progress step, so
            // dragging does not recompute the day count repeatedly.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                setTimeFromProgress(progress);
            }
        });
        // Sets 09:00 to match the seek bar's starting progress of 0 before any touch.
        String s = String.format("%02d:%02d", 9, 0);
        returnTime = s;
        tv_endTime.setText(s);

    }

    /**
     * 将seekbar进度值转换成时间（从09:00开始，每格半小时）
     */
    private void setTimeFromProgress(int progress) {
        // Each step is half an hour from 09:00: progress 3 gives hour 3/2+9=10 and minute 30, i.e.
        // 10:30.
        int hour = progress / 2 + 9;
        int minute = (progress % 2 == 0) ? 0 : 30;
        String s = String.format("%02d:%02d", hour, minute);
        returnTime = s;
        // Re-runs the return calculation with the stored day so a time change updates the labels,
        // timestamp and day count together.
        showReturnDate(selectedReturnDay);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 89 && resultCode == RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("RentCarOderInfoBean", orderInfo);
            openActivityWithBundle(RentCarOrderStateActivity.class, bundle);
            finish();
        }
    }

    /**
     * 显示还车日期并计算租车天数
     */
    private void showReturnDate(ua_2 day) {
        try {
            selectedReturnDay = day;
            String returnDateShow = "";
            // With no day the label shows a prompt and only the time is displayed; day.getDate()
            // below then throws, the catch swallows it, and returnMillis and endTimeString keep
            // their earlier values.
            if (day != null) {
                String returnDate = day.getMonthAndDay();
                tv_return_cardata.setText(returnDate);
                returnDateShow = day.getWeekToDay() + " ";
            } else {
                tv_return_cardata.setText("请选择");
            }
            returnDateShow += returnTime;
            tv_endTime.setText(returnTime);
            tv_return_cardata_weekDay.setText(returnDateShow);

            // 更新还车时间
            Date returnDate = day.getDate();
            String returnDateText = dateFormat.format(returnDate);
            returnDateText += " " + returnTime;

            // The day's date and returnTime are joined as text and parsed back, so the stored
            // moment is that day at exactly the chosen hour and minute.
            returnDate = dateTimeFormat.parse(returnDateText);
            returnMillis = returnDate.getTime();

            // 出车开始时间
            String billingNodeDate = orderInfo.getBillingNodeDate();
            Date pickupDate = fullDateTimeFormat.parse(billingNodeDate);
            // 设置传给订单页面的还车时间
            endTimeString = fullDateTimeFormat.format(returnDate);
            // 计算租车天数
            int daysBetween = CalenRentTimeList.daysBetween(pickupDate.getTime(), returnMillis);
            tv_pickup_numDay.setText(daysBetween + "天");
        } catch (Exception e) {
            // 未选择还车日期或日期解析失败时忽略
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_rent_renewal,R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Only the calendar's selection is cleared here; selectedReturnDay keeps its last
                // value.
                calendarList.clearSelection();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_rent_renewal:
                // 计算续租费用
                if (selectedReturnDay == null) {
                    showToast("续租天数不能小于一天!");
                    return;
                }
                String orderId = orderInfo.getId();
                requestFeeCalc(orderId, endTimeString);
                break;
        }
    }

    /**
     * 请求续租费用计算
     */
    private void requestFeeCalc(String order_id, String endDate) {
        showDefaultLoading();
        // Sends the order id and the formatted end time with a fixed "5" argument; results arrive
        // in the subscriber below.
        RentCarApiClient.getInstance()
                .reletFeeCalc(order_id, endDate, "5")
                .compose(new ErrorTransformerAlias(this))
                .subscribe(new ResponseSubscriberAlias<RentCarAlFeeCalc>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both onError and onNext dismiss the loading shown above, since
                        // onCompleted does nothing.
                        dismissLoading();
                        showToastRes(R.string.msg_dialog_net_error);
                    }

                    @Override
                    public void onNext(RentCarAlFeeCalc calc) {
                        dismissLoading();
                        // The constant comes first, so a null code falls through to the message
                        // toast instead of throwing.
                        if ("ok".equals(calc.getCode())) {
                            openOrderPage(calc.getData());
                        } else {
                            showToast(calc.getMessage());
                        }
                    }
                });
    }

    /**
     * 打开续租订单页面
     */
    private void openOrderPage(RentCarAlFeeCalc.DataBean data) {
        if (data != null) {
            Bundle bundle = new Bundle();
            // The fee data, the original order and the end time travel together under these keys
            // to the order page.
            bundle.putSerializable("RentCarAlFeeCalc.DataBean", data);
            bundle.putSerializable("RentCarOderInfoBean", orderInfo);
            bundle.putSerializable("endStringTime", endTimeString);
            // Request code 89 is what onActivityResult checks to continue to the order-state page.
            launchActivity(RentCarOrderActivityNew.class, bundle, 89);
        } else {
            showToast("获取数据失败!");
        }
    }
}
