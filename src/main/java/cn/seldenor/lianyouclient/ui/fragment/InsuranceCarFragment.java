/*
 * Drives a rental home screen. It shows the chosen city, the pickup store, a start and end time, a
 * top banner of adverts and the first car free at that store, and a confirm tap becomes a fee
 * calculation and then the order page. onCreateView builds the views once and fills in the city
 * and a default time range. onResume and pull-to-refresh ask the presenter for banner data, and
 * the public show methods put loaded adverts, stores, cars and order notices back on screen. The
 * store from showNearPoint or the store picker feeds requestPackCars, whose first record becomes
 * selectedCar; placeOrder needs both. The locating flag makes onResume return early, and
 * refreshOnResume is the isPageBegin value the next onResume sends.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.service.LocationHelper;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderListActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarSelectDateActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarPointSelectActivity;
import cn.seldenor.lianyouclient.ui.fragment.timecar.BaseFragmentRentCar;
import cn.seldenor.lianyouclient.ui.fragment.timecar.TimeCarCache;
import cn.seldenor.lianyouclient.widget.BottomBannerPopup;

import com.alibaba.idst.nls.internal.utils.L;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.umeng.pro.ua_2;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.pro.InsuranceCarPresenter;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bigkoo.convenientbanner.holder.Holder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMsgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPackCar;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.DateUtil;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 保险用车首页
 */
@SuppressLint({"LongLogTag", "ValidFragment"})
public class InsuranceCarFragment extends BaseFragmentRentCar implements View.OnClickListener,
        GeocodeSearch.OnGeocodeSearchListener,
        SwipeRefreshLayout.OnRefreshListener {

    private final String TAG = "InsuranceCarFragment";//Log的Tag

    private Context context;
    private View rootView;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ConvenientBanner convenientBanner;
    private RelativeLayout selectAddressLayout;

    private RelativeLayout topMsgLayout;
    private TextView topMsgText;
    private LinearLayout contentLayout;
    private LinearLayout indicatorLayout;
    private TextView cityText;
    private TextView addressText;
    private TextView startDateText;
    private TextView startTimeText;
    private TextView timeHintText;
    private TextView endDateText;
    private TextView endTimeText;
    private TextView okText;

    // Start and end day picked in the date screen. With startTime, endTime and dayCount they are
    // sent back to that screen as its starting values, and they stay unset until a date result
    // arrives.
    private ua_2 startDay;
    private ua_2 endDay;
    private String startTime;
    private String endTime;
    private int dayCount;
    private InsuranceCarPresenter presenter;
    // Adverts shown in the top banner. The list is created once and then cleared and refilled in
    // place by showAdverts, and the click listener indexes it by banner position.
    private List<RentCarLunBoImgBean.DataBean.Advert> topAdverts;
    // Passed by onResume as the isPageBegin flag of the banner request and set back to true right
    // after. Picker and order flows set it false before leaving, so the next resume sends false.
    private boolean refreshOnResume = true;
    // True while a location request is pending. onResume skips its request, and onRefresh sends
    // this as isPageBegin and then clears it.
    private boolean locating;
    // City chosen in the city or store picker. city holds the city in use, and the two can differ
    // until a choice is applied.
    private String selectedCity;
    // Sent to the store picker; it becomes false after a city picker result that differs from
    // city.
    private boolean isCurrentCity = true;


    private LinearLayout carInfoLayout; // 带车容器
    private TextView noCarText;//没车提示
    private TextView carNameText;// 车型
    private TextView vehicleNumText;//剩余车辆
    private TextView carTypeText;//车型介绍
    private TextView kilometreText;//续航里程
    private TextView dayMoneyText;//全天价格

    private String orderType = "";//订单类型
    // Epoch milliseconds of the rental range. They are formatted with dateFormat for every car and
    // fee request and passed on to the order page.
    private long startMillis = 0;//开始日期
    private long endMillis = 0;//结束日期
    private String city = "";//城市 异步数据
    private String address = "";//当前地址 异步数据
    private String longitude = "";//经度 异步数据
    private String latitude = "";//纬度 异步数据
    private String cityCode = "";//当前城市代号 异步数据
    private boolean bannerAdjusted;//大图适配
    // True while showAdverts rebuilds the banner, so page-selected events fired by setPages don't
    // move the indicator; buildIndicators has already highlighted dot 0.
    private boolean updatingBanner;

    //顶部轮播图
    private int topAdvertCount;
    // Center advert popup, built on the first call of showCenterBanner and reused after that.
    BottomBannerPopup bannerPopup;
    // 中部轮播图
    private List<RentCarLunBoImgBean.DataBean.Advert> centerAdverts = new ArrayList<>();
    // Center adverts are gathered and the popup is shown only while this is true. showAdverts
    // clears it after the first load sent with isPageBegin true.
    private boolean firstLoad = true; // 默认第一次判断
    // Number of dots built; highlightIndicator loops over this count.
    private int indicatorCount;
    private CBViewHolderCreator<AdvertHolder> holderCreator;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnItemClickListener itemClickListener;
    // Set by showAdverts when the new top list is shorter than the previous one. setupBanner then
    // calls setPages a second time and clears it.
    private boolean bannerShrunk;
    private GeocodeSearch geocodeSearch;
    // Non-null only between a retried geocode and its answer, which keeps onGeocodeSearched from
    // retrying more than once.
    private String retryCity;

    // Formats startMillis and endMillis in the device's local time for the presenter's car and fee
    // requests.
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // 当前选择的专营店
    private RentCarNearCarPointBean.DataBean nearPoint = null;
    // First record of the last car list. showNoCar clears it, and placeOrder needs it together
    // with nearPoint.
    private RentCarPackCar.DataBean.RecordsBean selectedCar;

    public InsuranceCarFragment() {
    }

    // Places the refresh spinner below the tab bar: it starts 30 px above the tab height and can
    // be pulled to three times that height, so a 150 px tab gives 120 and 450. The host activity
    // must be MainActivity for the cast to work.
    private void adjustRefreshOffset() {
        int height = ((MainActivity) context).getTabHeight();
        swipeRefreshLayout.setProgressViewOffset(true, height - 30, height * 3);
    }

    // Loads saved city and coordinates from preferences and falls back to
    // TimeCarCache.locationCity. Location is started only when both are blank.
    private void initCityAndTime() {
        // 之前选择 异步数据
        city = (String) PreferenceUtil.getObjectWithDefault(context, "city", (Object) ""); // 更新选择的城市
        address = (String) PreferenceUtil.getObjectWithDefault(context, "address", (Object) ""); // 更新选择的地址
        longitude = (String) PreferenceUtil.getObjectWithDefault(context, "lon", (Object) ""); // 更新选择的经度
        latitude = (String) PreferenceUtil.getObjectWithDefault(context, "lat", (Object) ""); // 更新选择的纬度
        cityCode = (String) PreferenceUtil.getObjectWithDefault(context, "cityCode", (Object) ""); // 当前城市代号

        // 展示
        if (CommonUtils.isBlank(city)) city = TimeCarCache.locationCity; // 没有异步数据进行 默认处理
        if (!CommonUtils.isBlank(city)) { // 之前有城市
            cityText.setText(city); // 首页显示当前城市city
        } else { // 之前没有城市
            refreshLocation();// 进行定位当前城市city
        }
        //设置时间
        String[] time;
        // Indexes 1, 2, 4 and 5 of the returned array are shown as start and end date and time, 6
        // and 7 are parsed as start and end millis, and 8 is the day hint. This runs on every
        // onCreateView, so a rebuilt view returns to the default range.
        time = DateUtil.getTimeRangeOffset(3); // 获取3天的默认时间区间
        startDateText.setText(time[1]);//自定义日期
        startTimeText.setText(time[2]);//自定义时间

        endDateText.setText(time[4]);//自定义日期
        endTimeText.setText(time[5]);//自定义时间
        startMillis = Long.valueOf(time[6]);//自定义毫秒
        endMillis = Long.valueOf(time[7]);//自定义毫秒

        timeHintText.setText(time[8]);//自定义天数
    }

    // Hooks the shared listeners and the adverts onto the banner and restarts auto-turning.
    // showAdverts calls it after refilling topAdverts and rebuilding the dots.
    private void setupBanner() {
        // The holder creator and both listeners are created once and reused for every later call.
        if (holderCreator == null) {
            holderCreator = new CBViewHolderCreator<AdvertHolder>() {
                @Override
                public AdvertHolder createHolder() {
                    return new AdvertHolder();
                }
            };
        }
        if (pageChangeListener == null) {
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // During a rebuild the dot is left as buildIndicators set it.
                    if (!updatingBanner) highlightIndicator(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            };
        }
        if (itemClickListener == null) {
            itemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes topAdverts, so the list must match the pages set on the
                    // banner.
                    RentCarLunBoImgBean.DataBean.Advert advert = topAdverts.get(position);
                    String redirectUrl = advert.redirectUrl;

                    // Adverts without a link, such as the blank advert showAdverts adds when
                    // nothing matched, open nothing.
                    if (redirectUrl != null && !TextUtils.isEmpty(redirectUrl)) {
                        Intent intent = new Intent(getContext(), RentCarWebActivity.class);
                        intent.putExtra("Title", advert.title);
                        intent.putExtra("URL", redirectUrl);
                        InsuranceCarFragment.this.startActivity(intent);
                    }
                }
            };
        }

        convenientBanner.setOnPageChangeListener(pageChangeListener);
        convenientBanner.setOnItemClickListener(itemClickListener);
        convenientBanner.setPointViewVisible(false); // 不分页
        // With one advert the dots are hidden and looping is turned off; with two or more, both
        // are on.
        if (topAdverts.size() < 2) { // 0/1个不显示指示点
            indicatorLayout.setVisibility(View.GONE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
        }
        convenientBanner.setPages(holderCreator, topAdverts);
        if (topAdverts.size() < 2) {
            convenientBanner.setCanLoop(false);
        } else {
            convenientBanner.setCanLoop(true); // 轮播 true 轮播
        }

        if (bannerShrunk) { // true 长度变短
            bannerShrunk = false;
            convenientBanner.setPages(holderCreator, topAdverts);
        }

        // Auto-turning every 5000 ms starts here; onPause stops it.
        convenientBanner.startTurning(5000L);

    }

    // Finds every view once per inflated layout and wires clicks and refresh to this fragment. It
    // ends with an empty advert load, so the banner shows one blank page before data arrives.
    private void initViews() {
        carInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_select_cartype);
        noCarText = (TextView) rootView.findViewById(R.id.tv_nocartype);
        carNameText = (TextView) rootView.findViewById(R.id.tv_rentcarname);
        vehicleNumText = (TextView) rootView.findViewById(R.id.tv_vehicleNum);
        carTypeText = (TextView) rootView.findViewById(R.id.tv_rentcar_carType);
        kilometreText = (TextView) rootView.findViewById(R.id.tv_rentcarkilometre);
        dayMoneyText = (TextView) rootView.findViewById(R.id.tv_rentcardaymoney);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        convenientBanner = (ConvenientBanner) rootView.findViewById(R.id.convenientBanner);
        selectAddressLayout = (RelativeLayout) rootView.findViewById(R.id.rl_select_address);
        topMsgLayout = (RelativeLayout) rootView.findViewById(R.id.ll_top_msg);
        topMsgLayout.setOnClickListener(this);
        topMsgText = (TextView) rootView.findViewById(R.id.tv_top_msg_txt);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
        indicatorLayout= (LinearLayout) rootView.findViewById(R.id.ll_indicator);
        cityText = (TextView) rootView.findViewById(R.id.tv_city);
        addressText = (TextView) rootView.findViewById(R.id.tv_address);
        startDateText = (TextView) rootView.findViewById(R.id.tv_start_data);
        startTimeText = (TextView) rootView.findViewById(R.id.tv_start_time);
        timeHintText = (TextView) rootView.findViewById(R.id.tv_time_hint);
        endDateText = (TextView) rootView.findViewById(R.id.tv_end_data);
        endTimeText = (TextView) rootView.findViewById(R.id.tv_end_time);
        okText = (TextView) rootView.findViewById(R.id.tv_ok);

        // 顶部下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.status_bar_color); // 刷新圈圈颜色
        swipeRefreshLayout.setOnRefreshListener(this); // 刷新接口

        selectAddressLayout.setOnClickListener(this);
        cityText.setOnClickListener(this);
        addressText.setOnClickListener(this);
        startDateText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        okText.setOnClickListener(this);

        // isPageBegin false keeps firstLoad true, so the first real load still gathers the center
        // adverts.
        showAdverts(null, false);
    }

    // Runs when the order page result comes back. It shows the loading view, redisplays the city
    // and store name, and makes the next resume send false.
    private void resetToNearPoint() {
        showLoading();
        cityText.setText(city);
        refreshOnResume = false; // 防止首页OnResume刷新
        if (nearPoint != null) addressText.setText(nearPoint.name);
    }

    private void showCity() {
        cityText.setText(city);
    }

    // 跳转下单界面
    private void placeOrder() {
        // Both a store and a chosen car are needed. showNoCar clears the car, so this toast shows
        // until a car list with records arrives.
        if (nearPoint != null && selectedCar != null) {
            String orgId = selectedCar.getBranchId();
            String modelId = selectedCar.getId();

            // Millis are turned into the same text form that requestPackCars sends.
            String startDate = dateFormat.format(new Date(startMillis));
            String endDate = dateFormat.format(new Date(endMillis));
            presenter.calculateFee(orgId, selectedCar, nearPoint, modelId, startDate, endDate, orderType);
        } else {
            ToastUtil.showShort(getActivity(),"抱歉，所选专营店此时间段无可用车辆");
        }


    }

    // Sizes the banner to a 335:150 width-to-height ratio of the screen width, then places the
    // refresh spinner. For example, 1080 px wide gives 1080 * 150 / 335 = 483 px after integer
    // division. bannerAdjusted keeps this to one run.
    public void adjustBannerHeight() {
        // 大图适配 竖
        if (!bannerAdjusted) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            ViewGroup.LayoutParams params = convenientBanner.getLayoutParams();
            params.height = width * 150 / 335;

            convenientBanner.setLayoutParams(params);


            adjustRefreshOffset(); // 设置刷新圈圈高度
            bannerAdjusted = true; // 防止多次执行
        }
    }

    // Ends the pull-to-refresh spinner only when it is still showing; the null check covers calls
    // made before the views exist.
    public void stopRefreshing() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    // Asks for the cars of nearPoint in the current range. Callers set nearPoint first, and with
    // no store nothing is sent.
    public void requestPackCars() {
        if (nearPoint != null) {
            String startDate = dateFormat.format(new Date(startMillis));
            String endDate = dateFormat.format(new Date(endMillis));
            L.i(TAG, "请求到了这里");
            presenter.loadPackCars(orderType, nearPoint.id, "3", startDate, endDate);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.i(TAG, "requestCode=" + requestCode + ",resultCode=" + resultCode);
        // 选择新城市-From to 城市选择
        if (requestCode == 200 && resultCode == 1001) {
            if (data != null) {
                selectedCity = data.getStringExtra("selected_city");
                String cityLast = (String) PreferenceUtil.getObjectWithDefault(context, "city", (Object) ""); // 之前城市
                // Picking the city already in use only redisplays it.
                if (selectedCity.equals(city)) {
                    isCurrentCity = true;
                    refreshOnResume = false; // 选择的就是现在的城市 - 防止重复刷新
                    showCity();
                } else { // 新城市
                    city = selectedCity;
                    isCurrentCity = false;
                    refreshOnResume = false;
                    // When the new city equals the city saved in preferences and saved coordinates
                    // exist, nearby stores are loaded with those coordinates directly. Otherwise
                    // the city name is geocoded first, and onGeocodeSearched loads the stores.
                    if (cityLast.equals(city)) { // 与之前保存的城市相同
                        cityText.setText(selectedCity);
                        String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", (Object) ""); // 之前经度
                        String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", (Object) ""); // 之前纬度
                        if (!CommonUtils.isBlank(lon) && !CommonUtils.isBlank(lat)) { // 有地址
                            presenter.loadNearCars(lat, lon, "100"); //- 开始异步数据 刷新轮播图
                        } else { // 没有地址
                            applyCity(selectedCity);
                        }
                    } else { // 之前未定位
                        applyCity(selectedCity);
                    }
                }
            }

        } else if (requestCode == 300) {
            Toast.makeText(context, "授权成功！", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 500 && resultCode == 100) {
            applyAddressResult(data);
        } else if (requestCode == 600 && resultCode == 99) {
            applyDateResult(data);
        } else if (requestCode == 800) { // 下单界面回调信息
            resetToNearPoint();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_msg: // 订单提醒
                startActivity(new Intent(context, RentCarOrderListActivity.class));
                break;
            case R.id.rl_see_address: // 地址
            case R.id.tv_address: // 地址
                // Setting this here lets the next resume send true unless the picker result sets
                // it false.
                refreshOnResume = true;
                Intent poi_intent = new Intent(context, TimeCarPointSelectActivity.class);
                poi_intent.putExtra("isCurrentCity", isCurrentCity); // 是否为当前的城市
                String select_city = cityText.getText().toString();
                if (!CommonUtils.isBlank(select_city)) poi_intent.putExtra("select_city", select_city); // 回传当前城市
                if (nearPoint != null) poi_intent.putExtra("RentCarNearCarPointBean.DataBean", nearPoint); // 回传当前专营店

                startActivityForResult(poi_intent, 500);
                break;
            case R.id.tv_city: // 城市
                refreshOnResume = true;
                Intent intent = new Intent(context, SelectCityActivityTimeCar.class);
                // The picker starts at the last picked city, or at city when none has been picked.
                if (selectedCity == null || TextUtils.isEmpty(selectedCity)) {
                    intent.putExtra("location_city", city); // 默认返回值
                } else {
                    intent.putExtra("location_city", selectedCity); // 重新选择的城市
                }
                // 启动
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_start_data:
            case R.id.tv_start_time:
            case R.id.tv_end_data:
            case R.id.tv_end_time:
                // The current picks go to the date screen as its starting values; the answer comes
                // back through request 600 to applyDateResult.
                Intent date_intent = new Intent(context, RentCarSelectDateActivity.class);
                date_intent.putExtra("START_KEY", startDay);
                date_intent.putExtra("END_KEY", endDay);
                date_intent.putExtra("START_WORK_TIME", "09:00");
                date_intent.putExtra("END_WORK_TIME", "21:00");
                date_intent.putExtra("TIME_TYPE", 1);
                date_intent.putExtra("START_TIME", startTime);
                date_intent.putExtra("END_TIME", endTime);
                date_intent.putExtra("END_DAYNUM", dayCount);
                startActivityForResult(date_intent, 600);

                // The date result requests the cars itself, so the full reload on return is skipped.
                refreshOnResume = false;
                break;
            case R.id.tv_ok:
                // placeOrder runs only when LocationHelper reports that the location permission is
                // granted.
                if (LocationHelper.getInstance().checkLocationPermission(getActivity())) {
                    placeOrder(); // 去下单
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) orderType = getArguments().getString("orderType", "");
        if (presenter == null) presenter = new InsuranceCarPresenter();
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_insurance_car, container, false);
            initViews();
            adjustBannerHeight();
        }
        initCityAndTime(); //设置城市和时间
        return rootView;
    }

    // 地址 - 经纬度
    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
        // A null result is treated like an empty list.
        List<GeocodeAddress> geocodeAddressList = result == null ? null : result.getGeocodeAddressList();
        // An empty geocode result is retried once with "市" replaced by "盟" in selectedCity. A
        // non-null retryCity marks that the retry has already run, so a second empty result goes
        // to the else branch instead of retrying again; there a failed or empty result is dropped.
        if (code == 1000 && geocodeAddressList != null && geocodeAddressList.size() == 0 && retryCity == null) {
            String s = selectedCity.replace("市", "盟");
            retryCity = s;
            geocodeAddress(s, s);
        } else {
            retryCity = null;
            if (geocodeAddressList == null || geocodeAddressList.size() == 0) {
                return;
            }
            // Only the first match is used. Its coordinates replace the fields as text, and nearby
            // stores are loaded with them.
            GeocodeAddress geocodeAddress = geocodeAddressList.get(0);
            LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
            String longitude = "" + latLonPoint.getLongitude(); // 经度
            String latitude = "" + latLonPoint.getLatitude();// 纬度
            String adcode = geocodeAddress.getAdcode(); //区域 编码
            this.longitude = longitude; // 更新选择的经度
            this.latitude = latitude; // 更新选择的纬度
            //- 开始异步数据 刷新轮播图
            presenter.loadNearCars(latitude, longitude, "100");
        }
    }

    // 经纬度 - 地址
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    public void onRefresh() {

        requestCars(locating);
        locating = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!MainActivity.isInsuranceTab) return;

        if (locating) return;

        requestCars(refreshOnResume);
        refreshOnResume = true;
    }

    // Hides the car panel and clears selectedCar, which makes placeOrder show its toast until a
    // new car list arrives.
    public void showNoCar() {
        carInfoLayout.setVisibility(View.GONE);
        noCarText.setVisibility(View.VISIBLE);
        selectedCar = null;

    }

    // Marks locating so onResume waits, then asks LocationHelper for a position. The callback
    // replaces city, address, coordinates and city code, then calls onRefresh, which sends
    // isPageBegin true.
    public void refreshLocation() {
        locating = true;

        LocationHelper.getInstance().requestLocation((MainActivity) context, new LocationHelper.LocationResultCallback() {
            @Override
            public void onLocationResult(String longitude, String latitude, String city, String cityCode, String address, String adCode, String desc) {
                InsuranceCarFragment.this.city = city;
                InsuranceCarFragment.this.address = address;
                InsuranceCarFragment.this.longitude = longitude;
                InsuranceCarFragment.this.latitude = latitude;
                InsuranceCarFragment.this.cityCode = cityCode;
                cityText.setText(InsuranceCarFragment.this.city); // 首页显示当前城市city
                InsuranceCarFragment.this.onRefresh();
            }
        }, LocationHelper.gpsRequestCode);
    }

    // 弹出中部轮播图
    private void showCenterBanner(List<RentCarLunBoImgBean.DataBean.Advert> list) {
        // The popup is created and filled only once. Later calls only show it again if it was
        // dismissed, still with the first list it got.
        if (bannerPopup == null) {
            bannerPopup = new BottomBannerPopup(getActivity());
            bannerPopup.showBanner(list);
        }
        if (!bannerPopup.isShowing()) {
            bannerPopup.show();
        }
    }


    // 请求车辆信息
    private void requestCars(boolean isPageBegin) {
        // Banner data is requested with the current coordinates, which are empty strings until
        // preferences, a location or a geocode fills them.
        presenter.loadBanner("0", "", "CDZ", latitude, longitude, isPageBegin, orderType);
    }

    // 构建轮播图的指示点
    private void buildIndicators(int size) {
        // 新的点
        this.indicatorCount = size;
        // 移除旧的点
        indicatorLayout.removeAllViews();
        // 创建新的点
        for(int i = 0; i < indicatorCount; i ++) {
            ImageView imageView = new ImageView(context);
            // The view is added before its layout params are read because LinearLayout gives a
            // child default LinearLayout.LayoutParams when it is added, so the cast and edits
            // work.
            indicatorLayout.addView(imageView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = params.height = DensityUtils2.dp2px(context, 8.0F);
            params.rightMargin = DensityUtils2.dp2px(context, 8.0F);
            imageView.setLayoutParams(params);
        }
        highlightIndicator(0);
    }

    // 选择日期结果
    private void applyDateResult(Intent data) {
        if (data == null) return;
        showLoading();
        startDay = (ua_2) data.getSerializableExtra("START_KEY");
        endDay = (ua_2) data.getSerializableExtra("END_KEY");
        startTime = data.getStringExtra("START_TIME");
        endTime = data.getStringExtra("END_TIME");
        dayCount = data.getIntExtra("END_DAYNUM", 0);

        // 没有传毫秒值时由日期和时分计算
        startMillis = data.getLongExtra("START_KEY_LONG", 0);
        if (startMillis == 0) {
            String[] startParts = startTime.split(":");
            startMillis = startDay.getDate().getTime() + Integer.parseInt(startParts[0]) * 60 * 60 * 1000 + Integer.parseInt(startParts[1]) * 60 * 1000;
        }

        endMillis = data.getLongExtra("END_KEY_LONG", 0);
        if (endMillis == 0) {
            String[] endParts = endTime.split(":");
            endMillis = endDay.getDate().getTime() + Integer.parseInt(endParts[0]) * 60 * 60 * 1000 + Integer.parseInt(endParts[1]) * 60 * 1000;
        }

        startDateText.setText(startDay.getMonthAndDay());
        startTimeText.setText(startTime);

        endDateText.setText(endDay.getMonthAndDay());
        endTimeText.setText(endTime);
        // The hint shows the day count passed back; for example, 3 gives 共3天.
        timeHintText.setText("共" + dayCount + "天");
        // The cars free in the new range are requested; their answer also closes the loading
        // dialog shown above.
        requestPackCars();
    }

    // 选择地址结果
    private void applyAddressResult(Intent data) {
        if (data != null) {
            showLoading();

            selectedCity = data.getStringExtra("select_city"); // 获取选择的城市
            if (CommonUtils.isBlank(selectedCity)) { // 没有选择城市
                cityText.setText(city);
            } else { // 选择了城市
                cityText.setText(selectedCity);
            }
            RentCarNearCarPointBean.DataBean poiItem = (RentCarNearCarPointBean.DataBean) data.getSerializableExtra("RentCarNearCarPointBean.DataBean");
            nearPoint = poiItem;
            if (poiItem != null) {
                addressText.setText(poiItem.name);
                // As for the first store: the previous store's car is cleared and this store's
                // cars are requested.
                showNoCar(); // 重置车辆
                requestPackCars();
                refreshOnResume = false; // 防止回到页面再次请求
            } else {
                // No store came back, so the next resume sends true; a missing intent sets false
                // instead.
                refreshOnResume = true;
            }

        } else {
            refreshOnResume = false;
        }

    }

    // orderType is kept in the arguments as well: when the framework re-creates the fragment it uses
    // the no-argument constructor and hands the arguments back, and onCreate reads it from there.
    // The class-level ValidFragment suppression covers this constructor.
    public InsuranceCarFragment(String orderType) {
        this.orderType = orderType;
        Bundle arguments = new Bundle();
        arguments.putString("orderType", orderType);
        setArguments(arguments);
    }

    // Banner page holder. Each page is one stretched image view, filled by Glide with 10 px
    // rounded corners and the same drawable as its loading and error image.
    private class AdvertHolder implements Holder<RentCarLunBoImgBean.DataBean.Advert> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
        @Override
        public void UpdateUI(Context context, int i, RentCarLunBoImgBean.DataBean.Advert data) {
            //圆角
            RequestOptions transformation = RequestOptions.bitmapTransform(new RoundedCorners(10));
            ((RequestBuilder) Glide.with(getActivity()).load(data.pictureUrl).apply(transformation)
                    .apply(RequestOptions.placeholderOf(R.mipmap.ic_rentcar_home_cx_bg)))
                    .apply(RequestOptions.errorOf(R.mipmap.ic_rentcar_home_cx_bg)).into(imageView);
        }
    }


    // Starts an async address lookup. The GeocodeSearch is made once with this fragment as its
    // listener, and its answer arrives in onGeocodeSearched.
    private void geocodeAddress(String locationName, String locationCity) {
        // 地址 - 经纬度 异步查询
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(this);//接口回调
        }
        GeocodeQuery query = new GeocodeQuery(locationName, locationCity); //需要解析的地址和城市
        geocodeSearch.getFromLocationNameAsyn(query); //地址 - 坐标转换
    }


    // 刷新轮播图
    public void showAdverts(List<RentCarLunBoImgBean.DataBean.Advert> adverts, boolean isPageBegin) {
        updatingBanner = true;
        // 新集合
        if (topAdverts == null) {
            topAdverts = new ArrayList<>();
        } else {
            topAdverts.clear();
        }

        // Center adverts are cleared only while firstLoad holds, so after the first-load phase
        // ends the first list is kept.
        if (firstLoad) centerAdverts.clear();
        if(adverts != null) {
            for(RentCarLunBoImgBean.DataBean.Advert advert : adverts) {
                if ("13".equals(orderType)) {
                    // 顶部轮播图
                    if ("CDZ-CXDB-Top-Carousel".equals(advert.pictureType)) {
                        topAdverts.add(advert);
                    }
                    // 中部轮播图就第一次缓存
                    if (firstLoad && "CDZ-CXDB-Center-Carousel".equals(advert.pictureType)) {
                        centerAdverts.add(advert);
                    }
                }

                if ("1".equals(orderType)) {
                    // 顶部轮播图
                    if ("CDZ-ZXDB-Top-Carousel".equals(advert.pictureType)) {
                        topAdverts.add(advert);
                    }
                    // 中部轮播图就第一次缓存
                    if (firstLoad && "CDZ-ZXDB-Center-Carousel".equals(advert.pictureType)) {
                        centerAdverts.add(advert);
                    }
                }
            }
        }

        // 防止数组长度为0
        if (topAdverts.size() == 0) {
            RentCarLunBoImgBean.DataBean.Advert adv = new RentCarLunBoImgBean.DataBean.Advert();
            //广告主题
            adv.title = "";
            //广告大图URL
            adv.pictureUrl = "";
            //广告跳转URL
            adv.redirectUrl = "";
            topAdverts.add(adv);
        }

        // For example, going from 3 adverts to 1 sets bannerShrunk, while going from 1 to 3 does
        // not.
        int length = topAdverts.size();
        // 长度变短时需要重新设置轮播图
        if (length < topAdvertCount) bannerShrunk = true;

        // 更新广告的数量
        topAdvertCount = length;

        //初始化圆圈点
        buildIndicators(length);

        // 更新界面
        setupBanner();

        updatingBanner = false;

        // 弹出中部轮播图
        if (firstLoad && centerAdverts.size() > 0) {
            showCenterBanner(centerAdverts);
        }

        // Only a load sent with isPageBegin true ends the first-load phase.
        if (isPageBegin) firstLoad = false;
    }


    // Shows the unfinished-order bar with the count from data when mineVehicleOrderStatus is true.
    // Otherwise it hides the bar with INVISIBLE, which keeps its space in the layout.
    public void showOrderMsg(RentCarMsgBean.DataBean data) {
        // 有未完成订单
        if (data.mineVehicleOrderStatus) {
            topMsgLayout.setVisibility(View.VISIBLE);
            String storeLegalTips2 = String.format(getString(R.string.rentCar_hint_msg), data.mineVehicleOrderNum);
            topMsgText.setText(storeLegalTips2);
        } else {
            topMsgLayout.setVisibility(View.INVISIBLE);
        }
    }

    // 设置高亮点
    private void highlightIndicator(int position) {
        for (int i = 0; i < indicatorCount; i++) {
            ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
            if (imageView != null)
                if (i == position)  {
                    imageView.setImageResource(R.mipmap.ic_indicator_fouced);
                } else {
                    imageView.setImageResource(R.mipmap.ic_indicator_default);
                }
        }
    }


    // 选择城市后 查询城市坐标
    private void applyCity(String city) {
        this.city = city;
        cityText.setText(city);
        geocodeAddress(city, city); // 转化坐标
    }

    // 附近专营店
    public void showNearPoint(RentCarNearCarPointBean data) {
        showNoCar(); // 重置车辆

        if (data.data.size() > 0) { // 正常数据
            // nearPoint must be set before requestPackCars, which reads its id.
            nearPoint = data.data.get(0); //默认第一个专营店
            requestPackCars();
            addressText.setText(nearPoint.name);
        } else { //无附近专营店
            nearPoint = null; // 重置
            addressText.setText(getString(R.string.rentCar_no_nearPoint));
        }
    }


    //  查询可选的车
    public void showPackCar(RentCarPackCar b) {
        RentCarPackCar.DataBean data = b.getData();
        if (data != null) {
            List<RentCarPackCar.DataBean.RecordsBean> records = data.getRecords();
            if (records != null && records.size() > 0) {
                selectedCar = records.get(0); // 默认选择第一个

                noCarText.setVisibility(View.GONE); // 不显示没车
                carInfoLayout.setVisibility(View.VISIBLE); // 显示车信息

                carNameText.setText(selectedCar.getModelName());

                int picNum = selectedCar.getNum();
                if (picNum > 5) {
                    vehicleNumText.setVisibility(View.GONE);
                } else {
                    vehicleNumText.setVisibility(View.VISIBLE);
                    vehicleNumText.setText("仅剩 " + picNum+"辆");
                }

                carTypeText.setText(selectedCar.getIntroduce());

                // A blank range shows nothing; otherwise KM is appended, so 300 becomes 300KM.
                String batteryLiftStr = selectedCar.getBatteryLift();
                if (batteryLiftStr == null || TextUtils.isEmpty(batteryLiftStr)) {
                    kilometreText.setText("");
                } else {
                    kilometreText.setText(batteryLiftStr+"KM");
                }


                dayMoneyText.setText(String.valueOf(selectedCar.getFulldayDiscountMoney()));

                if (picNum > 0) {
                    okText.setEnabled(true);
                } else {
                    okText.setEnabled(false);
                }
            } else {
                showNoCar();
            }
        } else {
            showNoCar();
        }
    }

    // 费用计算结果，跳转下单界面
    public void openOrderPage(RentCarAlFeeCalc.DataBean data, RentCarPackCar.DataBean.RecordsBean record, RentCarNearCarPointBean.DataBean point) {
        if (data == null) return;

        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarAlFeeCalc.DataBean", data);
        bundle.putSerializable("RecordsBean", record);
        bundle.putSerializable("RentCarNearCarPointBean.DataBean", point);
        bundle.putInt("carMode", 1);


        // 下单界面参数
        bundle.putString("orderType", orderType);
        bundle.putLong("START_KEY_LONG", startMillis);
        bundle.putLong("END_KEY_LONG", endMillis);

        Intent intent = new Intent(getActivity(), RentCarOrderActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an order page already in the task is brought back with
        // the activities above it closed, and it gets this intent instead of a new instance being
        // made.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        // Started from the activity with code 800, the code onActivityResult handles with
        // resetToNearPoint.
        getActivity().startActivityForResult(intent, 800);

        // The next resume then sends false as isPageBegin.
        refreshOnResume = false;
    }

}
