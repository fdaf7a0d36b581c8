/*
 * Runs the screen where a rider builds and submits a trip: origin and destination, an earliest and
 * latest departure time, seat count, pooled or solo fare, remark, thank-you fee and coupon. Every
 * choice is written into one PublishStrokeInfoBean, which the presenter prices and submits. The
 * launch type decides whether the bean is prefilled from a saved trip or route, or started from a
 * location lookup. Pickers chain: a destination result opens the earliest-time picker when no
 * start time is shown, the earliest time always opens the latest, and the latest opens the seat
 * picker when no seat count is shown. Completing destination and seats triggers a price request,
 * and showPrices, setCurrentLocation, applyAddress and goToWaitAccept are entry points not called
 * inside this class.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.bean.GetStrokePriceBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeInfoBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.widget.StrokeRemarkPopup;
import cn.seldenor.yueyun.ridesharing.widget.TipPopup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.umeng.pro.ScreenRouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.umeng.pro.PublishStrokePresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.ui.SelectAddressActivity;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;
import vellanix.ezcx.net.apublic.utils.DateTimePicker;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 功能描述: 发布行程
 */
public class PublishStrokeActivity extends OldBaseActivity<PublishStrokeActivity, PublishStrokePresenter> implements View.OnClickListener {

    //地图部分
    private MapView mapView;
    /**
     * Obtained lazily in setFirstLoadDone; centerMapAt and jumpMarkerAndLocate both require it to
     * be non-null.
     */
    private AMap map;
    /**
     * Created once by the first delayed run in centerMapAt and then pinned to a screen pixel, so
     * it stays at the view centre while the map pans beneath it.
     */
    private Marker startMarker;
    /**
     * Set only by setCurrentLocation; while it stays null the locate button does nothing.
     */
    private LatLng currentLocation;
    /**
     * Set on a finger lift and consumed by the next camera-change-finish, so only user drags (or
     * the presenter's skip flag) make the marker bounce.
     */
    private boolean touchedMap = false;
    private EaseInOutInterpolator interpolator;

    /**
     * 地址
     */
    private LinearLayout bottomLayout;
    private LinearLayout priceLayout;
    private LinearLayout publishLayout;

    private TextView titleView;
    private TextView startAddressView;
    private ImageView locationImage;
    private TextView endAddressView;


    /**
     * 乘车时间
     */
    private RelativeLayout timeAndSeatLayout;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView seatNumberView;

    /**
     * 其他设置
     */
    private TextView remarkView;
    private TextView tipView;
    private LinearLayout remarkLayout;
    private LinearLayout tipLayout;

    /**
     * 拼坐乘车
     */
    private RelativeLayout togetherLayout;
    private RelativeLayout unTogetherLayout;
    private ImageView togetherImage;
    private ImageView unTogetherImage;
    private TextView carpoolView;
    private TextView notCarpoolView;


    /**
     * Request codes for the address picker and the call-for-someone-else screen; the coupon screen
     * uses the literal 4 instead.
     */
    private static int REQUEST_CALL_OTHER = 1;
    private static int REQUEST_START_ADDRESS = 2;
    private static int REQUEST_END_ADDRESS = 3;

    /**
     * 优惠券
     */
    private TextView discountCardView;

    /**
     * 发布行程
     */
    private TextView publishView;

    /**
     * Not read or written anywhere in this class.
     */
    private List<StrokeBean> mStrokeList = new ArrayList<>();
    /**
     * Last price response, cached by showPrices; setPoolingType reads both of its prices, so it
     * must be set before a pooling option is applied.
     */
    private GetStrokePriceBean.DataBean priceData;

    /**
     * Types 3 and 5 also occur: both prefill the form from a StrokeBean passed under the "stroke"
     * extra.
     */
    private int publishType;//发布类型 1：本地行程 2：异地行程 4:从常用线路发布
    /**
     * Single source of truth for everything submitted; UI labels are only a view of it and are
     * updated alongside each setter.
     */
    private PublishStrokeInfoBean strokeInfo;// 发布行程的数据
    private TipPopup thankFeeDialog; // 感谢费弹窗
    private OptionsPickerView seatPicker; // 选择人数控件

    /**
     * Kept in a field, unlike the start picker, so the callback can reach it through
     * PublishStrokeActivity.this despite a parameter of the same name.
     */
    private DateTimePicker endTimePicker; // 最晚出发时间选择器
    private StrokeRemarkPopup remarkDialog; // 行程备注
    /**
     * Read by applyAddress: 1 routes the address to the origin, 2 to the destination, and any
     * other value stores nothing.
     */
    private int addressType;//标记位置的变量


    /**
     * Reused across price responses and cleared before each use, so repeated responses never
     * concatenate.
     */
    private StringBuilder carpoolBuilder; // 拼车价格
    private StringBuilder soloBuilder; //独享价格


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the activity lifecycle forwarded to it; mapView must already be bound by
        // initView before this line runs.
        mapView.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_publish_stroke;
    }

    @Override
    protected PublishStrokePresenter createPresenter() {
        return new PublishStrokePresenter();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // The map is fetched once and reused, and all map configuration below depends on it.
        if (map == null) {
            map = mapView.getMap();
        }

        map.getUiSettings().setLogoBottomMargin(-50);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);

        presenter.initMap();


        map.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only the finger lift counts, so a gesture marks the map as touched once, however
                // many move events it produced.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    touchedMap = true;
                }
            }
        });

        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(final CameraPosition cameraPosition) {
                // Ignored until the marker exists; the skip flag lets the presenter force one
                // bounce without a user drag, and jumpMarkerAndLocate clears that flag.
                if (startMarker != null && (touchedMap || presenter.skipNextCameraMove)) {
                    touchedMap = false;
                    jumpMarkerAndLocate();
                }
            }
        });
        //初始化发布行程bean

        strokeInfo = new PublishStrokeInfoBean();
        // A missing extra defaults to 1 (local trip), which sets the local title and starts a
        // location lookup.
        publishType = getIntent().getIntExtra("type", 1);
        if (publishType == 3 || publishType == 5) {
            fillFromStroke();
        } else if (publishType == 4) {
            fillFromRoute();
        } else {
            // Types other than 1 to 5 fall through here, keep the layout's title and still locate
            // the user.
            if (publishType == 1) {
                titleView.setText(getResources().getString(R.string.publish_stroke_local));
            } else if (publishType == 2) {
                titleView.setText(getResources().getString(R.string.publish_stroke_unLocal));
            }
            presenter.locateCurrent();
        }
    }

    /**
     * 从常用路线中选择
     */
    private void fillFromRoute() {
        Intent intent = getIntent();
        // The cast relies on start() having put a RouteBean under "stroke" for type 4.
        CommonrouteBean.DataBean.RouteBean route = (CommonrouteBean.DataBean.RouteBean) intent.getSerializableExtra("stroke");
        //出发地
        strokeInfo.setOrigin(route.getOrigin());
        // Coordinates arrive as strings; Double.parseDouble throws on null or non-numeric values,
        // so the route must carry valid numbers.
        strokeInfo.setOriginLat(Double.parseDouble(route.getOrigin_lat()));
        strokeInfo.setOriginLon(Double.parseDouble(route.getOrigin_lon()));
        strokeInfo.setOriginCity(route.getOrigin_city());
        strokeInfo.setOriginCityCode(route.getOrigin_citycode());
        strokeInfo.setOriginDistrict(route.getOrigin_district());
        //目的地
        strokeInfo.setDestination(route.getDestination());
        strokeInfo.setDestinationLat(Double.parseDouble(route.getDestination_lat()));
        strokeInfo.setDestinationLon(Double.parseDouble(route.getDestination_lon()));
        strokeInfo.setDestinationCity(route.getDestination_city());
        strokeInfo.setDestinationCityCode(route.getDestination_citycode());
        strokeInfo.setDestinationDistrict(route.getDestination_district());
        strokeInfo.setDestination_adcode(route.getDestination_adcode());
        strokeInfo.setOrigin_adcode(route.getOrigin_adcode());
        // 显示出发地和目的地
        showOriginAddress(route.getOrigin_city(), route.getOrigin());
        showDestinationAddress(route.getDestination_city(), route.getDestination());
        timeAndSeatLayout.setVisibility(View.VISIBLE);
        // 出发时间
        if (System.currentTimeMillis() / 1000 + 5 * 60 < route.getStart_time()) {
            strokeInfo.setStartTime(Long.toString(route.getStart_time()));
            startTimeView.setText(DateParseUtil.formatMinuteString(strokeInfo.getStartTime()));
        }


        // 移动地图中心点
        centerMapAt(strokeInfo.getOriginLat(), strokeInfo.getOriginLon());
    }

    /**
     * 从行程中选择
     */
    private void fillFromStroke() {
        Intent intent = getIntent();
        // The cast relies on start() having put a StrokeBean under "stroke" for types 3 and 5.
        StrokeBean stroke = (StrokeBean) intent.getSerializableExtra("stroke");
        //修改
        strokeInfo.setStrokeId(stroke.getStroke_id());
        //出发地
        strokeInfo.setOrigin(stroke.getOrigin());
        strokeInfo.setOriginLat(Double.parseDouble(stroke.getOrigin_lat()));
        strokeInfo.setOriginLon(Double.parseDouble(stroke.getOrigin_lon()));
        strokeInfo.setOriginCity(stroke.getOrigin_city());
        strokeInfo.setOriginCityCode(stroke.getOrigin_citycode());
        strokeInfo.setOriginDistrict(stroke.getOrigin_district());
        //目的地
        strokeInfo.setDestination(stroke.getDestination());
        strokeInfo.setDestinationLat(Double.parseDouble(stroke.getDestination_lat()));
        strokeInfo.setDestinationLon(Double.parseDouble(stroke.getDestination_lon()));
        strokeInfo.setDestinationCity(stroke.getDestination_city());
        strokeInfo.setDestinationCityCode(stroke.getDestination_citycode());
        strokeInfo.setDestinationDistrict(stroke.getDestination_district());
        //人数
        strokeInfo.setSeatNum(stroke.getSeat_num());
        //是否拼车
        strokeInfo.setIsPooling(stroke.getIs_pooling());
        //备注
        strokeInfo.setRemark(stroke.getRemark());
        //价格
        strokeInfo.setPrice(stroke.getPrice());
        //感谢费
        strokeInfo.setThankFee(stroke.getThank_fee());
        //抵用券
        strokeInfo.setCouponId(stroke.getCoupon_id());
        //是否换人乘车
        strokeInfo.setIsChange(stroke.getIs_change());
        //换人乘车信息
        strokeInfo.setChangeName(stroke.getNickname());
        strokeInfo.setChangeMobile(stroke.getMobile());
        //通行费
        strokeInfo.setTollFee(stroke.getToll_fee());
        //城市id
        strokeInfo.setDestination_adcode(stroke.getDestination_adcode());
        strokeInfo.setOrigin_adcode(stroke.getOrigin_adcode());


        // 显示出发地和目的地
        showOriginAddress(stroke.getOrigin_city(), stroke.getOrigin());
        showDestinationAddress(stroke.getDestination_city(), stroke.getDestination());
        timeAndSeatLayout.setVisibility(View.VISIBLE);
        //乘车人数
        seatNumberView.setText(strokeInfo.getSeatNum() + getString(R.string.person));


        //是否有备注
        if (!TextUtils.isEmpty(strokeInfo.getRemark()) || strokeInfo.getTollFee() == 1) {
            remarkView.setText(getString(R.string.have_remark));
        } else {
            remarkView.setText("");
        }
        // 我的感谢
        if (strokeInfo.getThankFee() != null && !"0.00".equals(strokeInfo.getThankFee())) {
            tipView.setText((int) Float.parseFloat(strokeInfo.getThankFee()) + getString(R.string.rmb_yuan));
        } else {
            tipView.setText("");
        }
        // 移动地图中心点
        centerMapAt(strokeInfo.getOriginLat(), strokeInfo.getOriginLon());

        // Seats and destination are both loaded here, so this normally fetches prices straight
        // away for an edited trip.
        requestPriceIfReady();
    }


    private void onCenterChanged(LatLng latLng) {

    }

    @Override
    protected void initView() {
        // Every view used elsewhere is bound here, so nothing may touch these fields before
        // initView has run.
        titleView = findViewById(R.id.tv_title);
        mapView = findViewById(R.id.map);
        startAddressView = findViewById(R.id.tv_start_address);
        endAddressView = findViewById(R.id.tv_end_address);

        timeAndSeatLayout = findViewById(R.id.rl_time_and_seat);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        seatNumberView = findViewById(R.id.tv_seat_number);
        remarkView = findViewById(R.id.tv_stroke_remark);
        tipView = findViewById(R.id.tv_stroke_tip);


        remarkLayout = findViewById(R.id.ll_stroke_remark);
        tipLayout = findViewById(R.id.ll_stroke_tip);


        togetherLayout = findViewById(R.id.rl_together);
        carpoolView = findViewById(R.id.tv_carpool);
        togetherImage = findViewById(R.id.img_together);
        unTogetherLayout = findViewById(R.id.rl_unTogether);
        notCarpoolView = findViewById(R.id.tv_not_carpool);
        unTogetherImage = findViewById(R.id.img_unTogether);


        discountCardView = findViewById(R.id.tv_discount_card);

        publishView = findViewById(R.id.tv_publish_stroke);
        locationImage = findViewById(R.id.iv_location);

        bottomLayout = findViewById(R.id.ll_bottom);
        priceLayout = findViewById(R.id.ll_price);
        publishLayout = findViewById(R.id.ll_publish);

        // 设置监听器
        startAddressView.setOnClickListener(this);
        endAddressView.setOnClickListener(this);

        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        seatNumberView.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);
        tipLayout.setOnClickListener(this);

        togetherLayout.setOnClickListener(this);
        unTogetherLayout.setOnClickListener(this);
        discountCardView.setOnClickListener(this);
        publishView.setOnClickListener(this);
        locationImage.setOnClickListener(this);
    }


    /**
     * 设置目的地
     *
     * @param lat
     * @param lon
     * @param currentCity
     * @param cityCode
     * @param currentDistrict
     * @param poiName
     */
    private void setDestinationInfo(double lat, double lon, String currentCity, String cityCode, String currentDistrict, String poiName, String ad_code) {
        // Writes only the bean; callers update the destination label separately with
        // showDestinationAddress.
        strokeInfo.setDestination(poiName);
        strokeInfo.setDestinationCity(currentCity);
        strokeInfo.setDestinationCityCode(cityCode);
        strokeInfo.setDestinationDistrict(currentDistrict);
        strokeInfo.setDestinationLon(lon);
        strokeInfo.setDestinationLat(lat);
        strokeInfo.setDestination_adcode(ad_code);
    }

    /**
     * 设置出发地
     *
     * @param lat
     * @param lon
     * @param currentCity
     * @param cityCode
     * @param currentDistrict
     * @param poiName
     */
    private void setOriginInfo(double lat, double lon, String currentCity, String cityCode, String currentDistrict, String poiName, String ad_code) {
        // Writes only the bean; callers update the origin label separately with showOriginAddress.
        strokeInfo.setOrigin(poiName);
        strokeInfo.setOriginCity(currentCity);
        strokeInfo.setOriginCityCode(cityCode);
        strokeInfo.setOriginDistrict(currentDistrict);
        strokeInfo.setOriginLon(lon);
        strokeInfo.setOriginLat(lat);
        strokeInfo.setOrigin_adcode(ad_code);
    }

    /**
     * 设置拼坐或独坐
     *
     * @param type
     */
    private void setPoolingType(int type) {
        // 1 means pooled and 0 means solo. Each option's layout, text and tick image are toggled
        // together so exactly one option appears selected.
        strokeInfo.setIsPooling(type);
        togetherLayout.setSelected(type == 1);
        carpoolView.setSelected(type == 1);
        togetherImage.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        unTogetherLayout.setSelected(type == 0);
        notCarpoolView.setSelected(type == 0);
        unTogetherImage.setVisibility(type == 0 ? View.VISIBLE : View.GONE);

        //选择价格
        strokeInfo.setPrice(type == 0 ? priceData.getPrice() : priceData.getPinzuo_price());

    }

    /**
     * 显示时间选择器
     *
     * @param type
     */
    private void showTimePicker(final int type) {
        if (type == 1) {
            // A new start picker is built on every call, so it never keeps an earlier selection.
            final DateTimePicker startTimePicker = new DateTimePicker(this);
            startTimePicker.setTitle("最早出发时间");
            // Three selectable days, times at least 10 minutes ahead, in 5-minute steps.
            startTimePicker.setDayCount(3);
            startTimePicker.setDelayMinutes(10);
            startTimePicker.setMinuteInterval(5);
            startTimePicker.setRelativeDays(true);
            startTimePicker.setOnTimeSelectListener(new DateTimePicker.OnTimeSelectListener() {
                @Override
                public void onTimeSelected(String timeOption, long millisecond) {
                    Log.e("onOptionsSelect", "onOptionsSelect: " + millisecond );
                    earliestTime = millisecond;
                    Log.e("PublishStrokeActivity", "onOptionsSelect: " + timeOption);
                    startTimeView.setText(timeOption);
                    // The first ten digits of the millisecond value give Unix seconds, e.g.
                    // 1234567890123 becomes "1234567890"; this holds only while the value has 13
                    // digits.
                    strokeInfo.setStartTime(Long.toString(millisecond).substring(0, 10));
                    // 清空最晚时间
                    endTimeView.setText("");
                    // 清空设置
                    strokeInfo.setLatestTime(null);

                    // Picking the earliest time always opens the latest-time picker next.
                    showTimePicker(2);
                }
            });
            startTimePicker.setDecorated(true);
            startTimePicker.show();
        } else {
            // 判断是否输入了最早时间
            if (TextUtils.isEmpty(strokeInfo.getStartTime())) {
                showTimePicker(1);
                return;
            }
            endTimePicker = new DateTimePicker(this);
            endTimePicker.setTitle("最晚出发时间");
            endTimePicker.setDayCount(3);
            endTimePicker.setDelayMinutes(10);
            endTimePicker.setMinuteInterval(5);
            endTimePicker.setRelativeDays(true);
            endTimePicker.setOnTimeSelectListener(new DateTimePicker.OnTimeSelectListener() {
                @Override
                public void onTimeSelected(String endTimePicker, long millisecond) {
                    // The earliest time is read from strokeInfo in seconds, so the check holds
                    // however the form was filled. On rejection nothing is stored or shown.
                    if (Long.parseLong(strokeInfo.getStartTime()) * 1000L > millisecond) {
                        //最早时间大于最晚时间
                        PublishStrokeActivity.this.endTimePicker.closed = false;
                        ToastUtil.showShort(PublishStrokeActivity.this, "最晚出发时间不能早于最早出发时间");
                        return;
                    }
                    endTimeView.setText(endTimePicker);
                    // Stored in seconds like the start time; goToWaitAccept later parses both as
                    // int.
                    strokeInfo.setLatestTime(Long.toString(millisecond).substring(0, 10));
                    //显示座位数量选择器
                    if (TextUtils.isEmpty(seatNumberView.getText().toString())) {
                        showSeatPicker();
                    }
                }
            });
            endTimePicker.setDecorated(true);
            endTimePicker.show();
        }
    }

    /**
     * 显示乘车人数选择器
     */
    private void showSeatPicker() {
        // Built once and reused, so it keeps its last selection between openings.
        if (seatPicker == null) {
            seatPicker = new OptionsPickerView(this);
            final List<String> options1Items = presenter.getSeatNumOptions();
            seatPicker.setPicker(options1Items);
            seatPicker.setCyclic(false);
            seatPicker.setTitle(getString(R.string.number_of_passengers));
            seatPicker.setSelectOptions(0);
            seatPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    String tx = options1Items.get(options1);
                    seatNumberView.setText(tx);
                    // Option index 0 maps to 1 seat, so the stored count is the index plus one
                    // regardless of the option text shown.
                    strokeInfo.setSeatNum(options1 + 1);

                    // With seats now set, prices are fetched as soon as a destination also exists.
                    requestPriceIfReady();
                }
            });
            seatPicker.setCancelable(true);
            styleOptionsPicker(seatPicker);
        }
        seatPicker.show();
    }

    /**
     * 格式化选择器，居中显示
     *
     * @param picker
     */
    private void styleOptionsPicker(OptionsPickerView picker) {
        ViewGroup group = picker.getContentContainer();
        group.setBackgroundResource(R.drawable.bg_circle_general);
        // The margins are only applied when the container is a FrameLayout, because the cast to
        // FrameLayout.LayoutParams would fail otherwise; setMargins takes raw pixels, not dp.
        if (group instanceof FrameLayout) {
            FrameLayout layout = (FrameLayout) group;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
            params.setMargins(35, 0, 35, 0);
            layout.setLayoutParams(params);
        }
    }

    //显示行程备注弹窗
    private void showRemarkDialog() {
        // The popup is created once, so the toll-fee flag and remarks are copied from the bean
        // only on first open; later openings show the popup's own state.
        if (remarkDialog == null) {
            remarkDialog = new StrokeRemarkPopup(this);
            remarkDialog.setPayType(strokeInfo.getTollFee());
            if (!TextUtils.isEmpty(strokeInfo.getRemark()) || strokeInfo.getIsChange() == 1) {
                List<StrokeRemarkPopup.RemarkItem> remarks = presenter.buildRemarks(strokeInfo.getRemark(), strokeInfo.getIsChange());
                remarkDialog.setRemarks(remarks);
            }
            remarkDialog.setOnRemarkSelectedCompleteListener(new StrokeRemarkPopup.OnRemarkSelectedListener() {
                @Override
                public void onRemarkSelected(String remark, int tollFee) {
                    // An empty remark clears both bean and label, and the toll-fee flag is stored
                    // in either case, without changing the label.
                    if (remark.isEmpty()) {
                        strokeInfo.setRemark("");
                        remarkView.setText("");
                    } else {
                        strokeInfo.setRemark(remark);
                        remarkView.setText(getString(R.string.have_remark));
                    }
                    strokeInfo.setTollFee(tollFee);
                }
            });
        }
        remarkDialog.show();
    }

    /**
     * 感谢费
     */
    private void showThankFeeDialog() {
        // Created once and seeded with the stored fee cut to an integer, e.g. "8.90" becomes 8; an
        // empty or null fee starts at 0.
        if (thankFeeDialog == null) {
            int thankFee = 0;
            if (strokeInfo.getThankFee() != null && !strokeInfo.getThankFee().isEmpty()) {
                thankFee = (int) Float.parseFloat(strokeInfo.getThankFee());
            }
            thankFeeDialog = new TipPopup(this, thankFee);
            thankFeeDialog.setOnConfirmListener(new TipPopup.OnTipSelectedListener() {
                @Override
                public void onTipSelected(String thankFee) {
                    // The chosen string is stored as is, with no rounding or parsing.
                    tipView.setText(thankFee + getString(R.string.rmb_yuan));
                    strokeInfo.setThankFee(thankFee);
                }
            });
        }
        thankFeeDialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_start_address) {
            selectAddress(REQUEST_START_ADDRESS);
        } else if (id == R.id.tv_end_address) {
            selectAddress(REQUEST_END_ADDRESS);
        } else if (id == R.id.tv_start_time) {
            showTimePicker(1);
        } else if (id == R.id.tv_end_time) {
            showTimePicker(2);
        } else if (id == R.id.tv_seat_number) {
            showSeatPicker();
        } else if (id == R.id.ll_stroke_remark) {
            showRemarkDialog();
        } else if (id == R.id.ll_stroke_tip) {
            showThankFeeDialog();
        } else if (id == R.id.rl_together) {
            setPoolingType(1);
        } else if (id == R.id.rl_unTogether) {
            setPoolingType(0);
        } else if (id == R.id.tv_discount_card) {
            // Request code 4 is matched in onActivityResult to read the chosen coupon; the current
            // price is passed so the coupon list can be filtered against it.
            Intent intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.VailableCouponActivity");
            intent.putExtra("serviceType", 11);
            intent.putExtra("price", strokeInfo.getPrice());
            startActivityForResult(intent, 4);
        } else if (id == R.id.tv_publish_stroke) {
            // Submission is blocked until both departure times exist; other fields are not checked
            // here.
            if (validateTimes()) {
                publishStroke();
            }
        } else if (id == R.id.iv_location) {
            // Recentres only; the marker, pinned to the screen centre, follows the camera.
            if (currentLocation != null) {
                centerMapAt(currentLocation.latitude, currentLocation.longitude);
            }
        }
    }

    private boolean validateTimes() {
        // Checks stop at the first missing time, so only one toast is shown per tap.
        if (TextUtils.isEmpty(strokeInfo.getStartTime())) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.please_select_earliest_set_out_time));
            return false;
        }
        if (TextUtils.isEmpty(strokeInfo.getLatestTime())) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.please_select_latest_set_out_time));
            return false;
        }
        return true;
    }


    private void publishStroke() {
        // The loading indicator is shown before the presenter call; hiding it is left to the
        // result path.
        showDefaultLoading();
        presenter.submitStroke(strokeInfo);
    }

    /*----------------public  methods----------------------*/
    public void applyAddress(double lat, double lon, String city, String cityCode, String district, String poiName, String ad_code) {
        // The address goes to whichever end addressType names; a price request is attempted even
        // when neither branch ran.
        if (addressType == 1) {
            setOriginInfo(lat, lon, city, cityCode, district, poiName, ad_code);
            showOriginAddress(city, poiName);
        } else if (addressType == 2) {
            setDestinationInfo(lat, lon, city, cityCode, district, poiName, ad_code);
            showDestinationAddress(city, poiName);
        }

        requestPriceIfReady();
    }

    private void requestPriceIfReady() {
        // A price needs a destination and a nonzero seat count; the origin is assumed already set.
        if (TextUtils.isEmpty(strokeInfo.getDestination()) || strokeInfo.getSeatNum() == 0) {
            return;
        }
        presenter.requestPrice(strokeInfo);
    }

    public void goToWaitAccept(int strokeId) {
        StrokeBean stroke = new StrokeBean();
        stroke.setStroke_id(strokeId);
        // Integer.parseInt requires both times to be present and within int range; validateTimes
        // ensures the first condition before submission.
        stroke.setStart_time(Integer.parseInt(strokeInfo.getStartTime()));
        stroke.setLatest_time(Integer.parseInt(strokeInfo.getLatestTime()));
        stroke.setOrigin(strokeInfo.getOrigin());
        stroke.setOrigin_city(strokeInfo.getOriginCity());
        stroke.setOrigin_citycode(strokeInfo.getOriginCityCode());
        stroke.setOrigin_district(strokeInfo.getOriginDistrict());
        stroke.setOrigin_lat(Double.toString(strokeInfo.getOriginLat()));
        stroke.setOrigin_lon(Double.toString(strokeInfo.getOriginLon()));
        stroke.setDestination(strokeInfo.getDestination());
        stroke.setDestination_city(strokeInfo.getDestinationCity());
        stroke.setDestination_citycode(strokeInfo.getDestinationCityCode());
        stroke.setDestination_district(strokeInfo.getDestinationDistrict());
        stroke.setDestination_lat(Double.toString(strokeInfo.getDestinationLat()));
        stroke.setDestination_lon(Double.toString(strokeInfo.getDestinationLon()));
        stroke.setSeat_num(strokeInfo.getSeatNum());
        stroke.setIs_pooling(strokeInfo.getIsPooling());
        stroke.setRemark(strokeInfo.getRemark());
        stroke.setPrice(strokeInfo.getPrice());
        // An empty or null thank-you fee is sent as "0".
        stroke.setThank_fee(TextUtils.isEmpty(strokeInfo.getThankFee()) ? "0" : strokeInfo.getThankFee());
        stroke.setCoupon_id(strokeInfo.getCouponId());
        stroke.setIs_change(strokeInfo.getIsChange());
        stroke.setNickname(strokeInfo.getChangeName());
        stroke.setMobile(strokeInfo.getChangeMobile());
        stroke.setToll_fee(strokeInfo.getTollFee());
        stroke.setDestination_adcode(strokeInfo.getDestination_adcode());
        stroke.setOrigin_adcode(strokeInfo.getOrigin_adcode());
        stroke.setDestination_adcode(strokeInfo.getDestination_adcode());
        stroke.setOrigin_adcode(strokeInfo.getOrigin_adcode());
        WaitAcceptOrderActivity.launch(this, stroke);
        // Finishing removes this form from the back stack, so Back from the waiting screen does
        // not return to it.
        finish();
    }

    public static void start(Context context, int type,StrokeBean stroke,CommonrouteBean.DataBean.RouteBean route) {
        Intent intent = new Intent(context, PublishStrokeActivity.class);
        intent.putExtra("type", type);
        // Both object kinds use the same "stroke" key, and the type chosen here decides which cast
        // setFirstLoadDone performs.
        if (type == 3 || type == 5) {
            intent.putExtra("stroke", stroke);
        } else if (type == 4) {
            intent.putExtra("stroke", route);
        }
        context.startActivity(intent);
    }

    public void showOriginAddress(String city, String poiName) {
        // The origin city is also saved to preferences under "city" each time the origin label
        // changes.
        PreferenceUtil.putObject(this, "city", city);
        startAddressView.setText(city + " · " + poiName);
    }

    /**
     * 设置当前位置
     *
     * @param currentLat
     * @param currentLng
     * @param currentCity
     * @param cityCode
     * @param currentDistrict
     * @param poiName
     */
    public void setCurrentLocation(double currentLat, double currentLng,
                                   String currentCity, String cityCode, String currentDistrict, String poiName, String ad_code) {
        // Kept for the locate button. addressType becomes 1, so the next applyAddress fills the
        // origin.
        currentLocation = new LatLng(currentLat,currentLng);
        centerMapAt(currentLat, currentLng);
        addressType = 1;
    }

    private void centerMapAt(double lat, double lon) {
        final LatLng latLng = new LatLng(lat, lon);
        // Zoom is set two levels below the map's maximum.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, map.getMaxZoomLevel() - 2F));
        // The marker is added after a one-second delay, on the calling thread's looper. By then
        // the camera move above is expected to have taken effect, so the projection below converts
        // the final centre.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the first call creates a marker; later calls just move the camera while the
                // pinned marker stays centred.
                if (startMarker == null) {
                    MarkerOptions options = new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.starting_address)));
                    startMarker = map.addMarker(options);

                    Point point = map.getProjection().toScreenLocation(map.getCameraPosition().target);
                    // Pinning by pixels fixes the marker to the current screen centre, so it no
                    // longer follows a geographic position when the map pans.
                    startMarker.setPositionByPixels(point.x, point.y);
                }
            }
        }, 1000);


    }

    private void jumpMarkerAndLocate() {
        LatLng latLng = startMarker.getPosition();
        Log.e("TAG", "markerJumpAndGetLocation: 经纬度=======" + latLng.latitude + "========" + latLng.longitude);
        // The bounce target is the point 50 dp above the marker on screen, converted back to map
        // coordinates so the animation can use it.
        Point p = map.getProjection().toScreenLocation(latLng);
        p.y -= DensityUtils2.dp2px(getApplicationContext(), 50);
        LatLng target = map.getProjection().fromScreenLocation(p);

        TranslateAnimation animation = new TranslateAnimation(target);
        if (interpolator == null) {
            interpolator = new EaseInOutInterpolator();
        }
        // The interpolator is created once and reused for every bounce.
        animation.setInterpolator(interpolator);
        animation.setDuration(500);
        startMarker.setAnimation(animation);

        startMarker.startAnimation();
        //直接跳过跳动标记反地址编码步骤
        if (presenter.skipNextCameraMove) {
            presenter.skipNextCameraMove = false;
        } else {
            //标记位置
            addressType = 1;
            onCenterChanged(latLng);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address results use the custom result code 1001, not RESULT_OK. A missing coordinate
        // extra reads as 0.
        if ((requestCode == REQUEST_START_ADDRESS || requestCode == REQUEST_END_ADDRESS) && resultCode == 1001) {
            double lat = data.getDoubleExtra("lat", 0);
            double lon = data.getDoubleExtra("lng", 0);
            String city = data.getStringExtra("city");
            String cityCode = data.getStringExtra("cityCode");
            String ad_code = data.getStringExtra("adCode");
            String district = data.getStringExtra("district");
            String name = data.getStringExtra("address");
            if (requestCode == REQUEST_START_ADDRESS) {
                // Only a new origin recentres the map; a destination result leaves the camera
                // where it is.
                centerMapAt(lat, lon);
                showOriginAddress(city, name);
                setOriginInfo(lat, lon, city, cityCode, district, name, ad_code);
            } else if (requestCode == REQUEST_END_ADDRESS) {
                //尚未选择出发时间时，直接显示时间选择
                if (TextUtils.isEmpty(startTimeView.getText().toString())) {
                    timeAndSeatLayout.setVisibility(View.VISIBLE);
                    showTimePicker(1);
                }
                showDestinationAddress(city, name);
                setDestinationInfo(lat, lon, city, cityCode, district, name, ad_code);
            }
            requestPriceIfReady();
        } else if (requestCode == REQUEST_CALL_OTHER && resultCode == Activity.RESULT_OK) {
            remarkView.setText(R.string.have_remark);
            strokeInfo.setIsChange(1);
            strokeInfo.setChangeName(data.getStringExtra(CallForOtherPersonActivity.extraName));
            strokeInfo.setChangeMobile(data.getStringExtra(CallForOtherPersonActivity.extraPhone));
            strokeInfo.setIs_inform(data.getIntExtra("is_inform", 0));
            // remarkDialog must already exist, since this result is only expected after the remark
            // popup has been opened.
            remarkDialog.computeContentHeight();
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            strokeInfo.setCouponId(data.getIntExtra("couponsId", 0));
            // The type is turned into a string before comparing. Type 5 gets the second discount
            // label with the zhe suffix; every other type is shown in yuan.
            String couponsType = data.getIntExtra("couponsType", 0) + "";
            if ("5".equals(couponsType)) {
                discountCardView.setText(getString(R.string.discount_deductible2) + data.getStringExtra("couponsPrice") + getString(R.string.rmb_zhe));
            } else {
                discountCardView.setText(getString(R.string.discount_deductible) + data.getStringExtra("couponsPrice") + getString(R.string.rmb_yuan));
            }
        }
    }

    private void selectAddress(int type) {
        // The origin city seeds the address search, so picking is refused until it is known from a
        // location lookup or a prefilled trip.
        if (TextUtils.isEmpty(strokeInfo.getOriginCity())) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.gettting_current_location));
            return;
        }
        if (type == REQUEST_START_ADDRESS) {
            // Types 1 and 5 open the picker in mode 5. Other types pass their own value if it is
            // at most 2, else 1, so type 2 gives 2 while types 3 and 4 give 1.
            if (publishType == 1 || publishType == 5) {
                SelectAddressActivity.start(this, 5, strokeInfo.getOriginCity(), type);
            } else {
                SelectAddressActivity.start(this, publishType <= 2 ? publishType : 1, strokeInfo.getOriginCity(), type);
            }
        } else if (type == REQUEST_END_ADDRESS) {
            if (publishType == 1 || publishType == 5) {
                SelectAddressActivity.start(this, 5, strokeInfo.getOriginCity(), type);
            } else {
                SelectAddressActivity.start(this, publishType <= 2 ? publishType : 1,
                        TextUtils.isEmpty(strokeInfo.getDestinationCity()) ? strokeInfo.getOriginCity() : strokeInfo.getDestinationCity(), type);
            }
        }
    }

    public void showDestinationAddress(String city, String name) {
        endAddressView.setText(city + " · " + name);
    }


    public void showPrices(GetStrokePriceBean.DataBean data) {
        priceData = data;
        if (carpoolBuilder == null) {
            carpoolBuilder = new StringBuilder();
        }
        carpoolBuilder.delete(0, carpoolBuilder.length());
        String carpoolPriceValue = data.getPinzuo_price();
        // If the price does not parse, the raw string from the response is shown unchanged instead
        // of failing.
        try {
            carpoolPriceValue = CommonUtils.formatAmount(Double.parseDouble(carpoolPriceValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Text is the option label, a line break, then the price and the yuan suffix; the price
        // string is passed again so the highlight can find it.
        carpoolBuilder.append(getString(R.string.car_pooling)).append("\n").append(carpoolPriceValue).append(getString(R.string.rmb_yuan));
        carpoolView.setText(SpannableUtil.highlight(this, 2, 26, carpoolBuilder.toString(), new String[]{carpoolPriceValue}));

        if (soloBuilder == null) {
            soloBuilder = new StringBuilder();
        }
        soloBuilder.delete(0, soloBuilder.length());
        String soloPriceValue = data.getPrice();
        try {
            soloPriceValue = CommonUtils.formatAmount(Double.parseDouble(soloPriceValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        soloBuilder.append(getString(R.string.not_car_pooling)).append("\n").append(soloPriceValue).append(getString(R.string.rmb_yuan));
        notCarpoolView.setText(SpannableUtil.highlight(this, 2, 26, soloBuilder.toString(), new String[]{soloPriceValue}));

        // Each price response resets the choice to pooled and its price, overriding any pooling
        // value loaded by fillFromStroke.
        setPoolingType(1);

        // The price and publish areas stay hidden until the first price arrives.
        bottomLayout.setVisibility(View.VISIBLE);
        priceLayout.setVisibility(View.VISIBLE);
        publishLayout.setVisibility(View.VISIBLE);
    }

    // 标记跳动：前半段升起，后半段落回
    private static class EaseInOutInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float x) {
            double y;
            if (x <= 0.5d) {
                double rest = 0.5d - x;
                y = 0.5d - 2.0d * rest * rest;
            } else {
                y = 0.5 - Math.sqrt((x - 0.5f) * (1.5f - x));
            }
            return (float) y;
        }
    }

    /**
     * Holds the millisecond value of the last earliest-time pick.
     */
    long earliestTime = 0;
}
