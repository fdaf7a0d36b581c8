/*
 * Drives a car-rental home screen: a swipe-to-refresh page with an advert banner, city and
 * pickup-point labels, rental start and end times, and an optional door-to-door delivery and
 * return section. Location comes first, from saved preferences, a LocationHelper fix or geocoding
 * a chosen city, and is written into TimeCarCache. A RentCarHomePresenter then loads adverts and
 * nearby points and calls back into setAdverts, setNearCarPoints and showMsgHints. Picker screens
 * are opened with request codes 200, 500, 501, 600 and 800, and onActivityResult routes each reply
 * back into the fields. The shouldRefresh and locatePending flags decide whether the next onResume
 * or onRefresh reloads, and whether that load passes refresh as true.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.service.LocationHelper;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderListActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarSelectCarActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarSelectDateActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarPointSelectAty;
import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarSelectAddressActivity;
import cn.seldenor.lianyouclient.ui.fragment.timecar.BaseFragmentRentCar;
import cn.seldenor.lianyouclient.ui.fragment.timecar.TimeCarCache;
import cn.seldenor.lianyouclient.widget.BottomBannerPopup;
import cn.seldenor.lianyouclient.widget.SwitchButton;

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
import com.bumptech.glide.request.RequestOptions;
import vellanix.ezcx.net.apublic.utils.RentCarLocationBean;
import com.umeng.pro.ua_2;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.umeng.pro.RentCarHomePresenter;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean.DataBean.Advert;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMsgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.utils.DateUtil;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * 分时租赁用车首页
 */
@SuppressLint("LongLogTag")
public class IntegrationBlankFragment2 extends BaseFragmentRentCar implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Passed to loadData by onResume and then set back to true. Result handlers and geocoding
     * clear it so the resume that follows a returning screen loads with refresh false.
     */
    private boolean shouldRefresh = true;
    /**
     * True when the city in use is the located one and false after picking a different city.
     * Forwarded to the point-select and car-select screens.
     */
    private boolean isCurrentCity = true;
    //选择的某个城市
    private String selectedCity;
    private Context context;
    private View rootView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ConvenientBanner banner;
    private LinearLayout selectAddressLayout;
    private RelativeLayout topMsgLayout;
    private TextView cityText;
    private TextView addressText;
    private TextView getCityText;
    private TextView getAddressText;
    private TextView startDateText;
    private TextView startTimeText;
    private TextView timeHintText;
    private TextView endDateText;
    private TextView endTimeText;
    private TextView okButton;
    private RentCarHomePresenter presenter;
    private List<Advert> adverts;
    /**
     * Popup adverts of type CDZ-Center-Carousel. Only filled while isFirst is true, so later
     * advert loads leave it unchanged.
     */
    private List<Advert> centerAdverts = new ArrayList<>();

    /**
     * Set once the banner height has been fixed, so onTabHeightMeasured resizes at most once.
     */
    private boolean bannerSizeSet;
    private CBViewHolderCreator<BannerHolder> holderCreator;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnItemClickListener bannerClickListener;
    BottomBannerPopup advertDialog;
    private TextView topMsgText;
    private RelativeLayout bottomMsgLayout;
    private RelativeLayout seeAddressLayout;
    private SwitchButton switchButton;
    private LinearLayout indicatorLayout;
    /**
     * Number of dot views in indicatorLayout. It bounds the loop in updateIndicatorSelection.
     */
    private int indicatorCount;
    private TextView bottomMsgText;
    private TextView getCarTitleText;
    private LinearLayout selectCarLayout;
    private LinearLayout toCarLayout;
    private TextView toCarCityText;
    private TextView toCarAddressText;
    private LinearLayout getCarLayout;
    private LinearLayout getCarInfoLayout;
    private TextView getCarCityText;
    private TextView getCarAddressText;
    private CheckBox toCarDoorCheckBox;
    private CheckBox getCarDoorCheckBox;
    private LinearLayout checkBoxLayout;
    private TextView titleText;
    private LinearLayout getSelectCarLayout;
    private ua_2 startDate;
    private ua_2 endDate;
    private String startTime;
    private String endTime;
    /**
     * Day count returned by the date picker. Zero until a date result arrives, and passed on to
     * the date and car-select screens.
     */
    private int endDayNum;
    private RentCarLocationBean toCarLocation;
    private RentCarLocationBean getCarLocation;
    /**
     * Stays true until setAdverts is called with refresh true. While true, centre adverts are
     * collected and the popup is offered.
     */
    private boolean isFirst = true;
    /**
     * True from refreshLocation until onRefresh consumes it. While set, onResume skips loading so
     * the location callback's onRefresh does the first load.
     */
    private boolean locatePending;
    /**
     * Point shown as the pickup and return location. Null means no point, and both goToSelectCar
     * and the door-address clicks stop there.
     */
    private RentCarNearCarPointBean.DataBean nearestPoint=null;
    private GeocodeSearch geocodeSearch;
    /**
     * Marks that one geocode retry is in flight, so a second empty result does not start another
     * retry.
     */
    private String pendingGeocodeCity;

    //正在加载广告时不更新指示器
    private boolean loadingAdverts;
    /**
     * Banner size from the previous setAdverts call. Starts at 0, so the first call never counts
     * as a drop.
     */
    private int previousBannerCount;
    /**
     * Set when the advert count shrinks. setupBanner then passes the pages a second time and
     * clears it.
     */
    private boolean bannerCountChanged;
    private TextView pickDoorText;

    /** 选择是否取送车 */
    private CompoundButton.OnCheckedChangeListener checkedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // One listener serves the delivery switch and both door checkboxes, so the
                    // branch goes by the id of the view that changed.
                    switch (compoundButton.getId()) {
                        case R.id.sb_switch:
                            // Turning the switch on is allowed only when the point's carService is
                            // null, empty or "1". Otherwise the switch is reset and a toast
                            // explains why.
                            if (switchButton.isChecked() && nearestPoint != null) {
                                String carService = nearestPoint.carService;
                                if (carService == null || "".equals(carService) || "1".equals(carService)) {
                                    updateCarOptionViews(checked);
                                } else {
                                    // setChecked(false) fires this listener again with checked
                                    // false. Since isChecked is now false, that call lands in the
                                    // else branch and renders the closed state.
                                    switchButton.setChecked(false);
                                    showToast("当前专营店没有取送车服务");
                                }
                            } else {
                                updateCarOptionViews(checked);
                            }
                            break;
                        case R.id.cb_tocardoor:
                            if (toCarLocation != null) {
                                // The check state is copied into the chosen location bean because
                                // goToSelectCar forwards a bean only when isCheck() is true.
                                toCarLocation.setCheck(checked);
                            }
                            // Re-renders with the switch's current state so the door or point
                            // layouts follow the checkbox.
                            updateCarOptionViews(switchButton.isChecked());
                            break;
                        case R.id.cb_getcardoor:
                            if (getCarLocation != null) {
                                getCarLocation.setCheck(checked);
                            }
                            updateCarOptionViews(switchButton.isChecked());
                            break;
                    }
                }
            };

    /**
     * True only when city, longitude and latitude in TimeCarCache are all non-empty.
     * TextUtils.isEmpty already covers null, so the null checks are extra guards.
     */
    private boolean isCityLocated() {
        if (TimeCarCache.city == null || TextUtils.isEmpty(TimeCarCache.city)) {
            return false;
        }
        if (TimeCarCache.lon == null || TextUtils.isEmpty(TimeCarCache.lon)) {
            return false;
        }
        if (TimeCarCache.lat == null || TextUtils.isEmpty(TimeCarCache.lat)) {
            return false;
        }
        return true;
    }

    /**
     * Runs on every onCreateView. It copies the saved city, address, coordinates and city code
     * from preferences into TimeCarCache, and falls back to a fresh location request when any of
     * city, lon or lat is missing.
     */
    private void restoreCachedLocation() {
        TimeCarCache.city = (String) PreferenceUtil.getObjectWithDefault(context, "city", "");
        TimeCarCache.address = (String) PreferenceUtil.getObjectWithDefault(context, "address", "");
        TimeCarCache.lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
        TimeCarCache.lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
        TimeCarCache.cityCode = (String) PreferenceUtil.getObjectWithDefault(context, "cityCode", "");
        if (isCityLocated()) {
            // The cache is complete, so the labels show the saved city without waiting for a new
            // fix.
            TimeCarCache.refresh();
            cityText.setText(TimeCarCache.city);
            getCityText.setText(TimeCarCache.city);
            getCarCityText.setText(TimeCarCache.city);
            toCarCityText.setText(TimeCarCache.city);
        } else {
            refreshLocation();
        }
        // The labels show entries of DateUtil's range. startDate, endDate, startTime and endTime
        // stay null until the date picker replies, so the first picker and car-select launches
        // receive null extras.
        String[] dateRange = DateUtil.getDateRange(1, 3);
        startDateText.setText(dateRange[1]);
        startTimeText.setText(dateRange[2]);
        endDateText.setText(dateRange[4]);
        endTimeText.setText(dateRange[5]);
        timeHintText.setText("");
        // The switch is reset before its listener is attached, so this reset does not run
        // checkedListener. updateCarOptionViews(false) then draws the closed state directly.
        switchButton.setChecked(false);
        switchButton.setOnCheckedChangeListener(checkedListener);
        updateCarOptionViews(false);
    }

    /** 初始化轮播图（广告图片）控件 */
    private void setupBanner() {
        if ( holderCreator == null ) {
            holderCreator = new CBViewHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createHolder() {
                    return new BannerHolder();
                }
            };
        }

        if ( pageChangeListener == null ) {
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // setPages may select a page while setAdverts is rebuilding the dots.
                    // loadingAdverts blocks indicator updates during that window.
                    if ( !loadingAdverts ) {
                        updateIndicatorSelection(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
        }

        if ( bannerClickListener == null ) {
            bannerClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes adverts as passed to setPages. The placeholder advert has
                    // an empty redirectUrl, so tapping it opens nothing.
                    Advert advert = adverts.get(position);
                    String redirectUrl = advert.redirectUrl;
                    if (redirectUrl != null && !TextUtils.isEmpty(redirectUrl)) {
                        Intent intent = new Intent(getContext(), RentCarWebActivity.class);
                        intent.putExtra("Title", advert.title);
                        intent.putExtra("URL", redirectUrl);
                        startActivity(intent);
                    }
                }
            };
        }

        /* Set listeners. */
        banner.setOnPageChangeListener(pageChangeListener);
        banner.setOnItemClickListener(bannerClickListener);

        // The banner's own dots are hidden because indicatorLayout draws the custom dots.
        banner.setPointViewVisible(false);

        // With a single advert, or only the placeholder, the dots are hidden and looping is turned
        // off. Two or more adverts show the dots and loop.
        if ( adverts.size() < 2 ) {
            indicatorLayout.setVisibility(View.GONE);
        }
        else {
            indicatorLayout.setVisibility(View.VISIBLE);
        }

        banner.setPages(holderCreator, adverts);
        if ( adverts.size() < 2 ) {
            banner.setCanLoop(false);
        }
        else {
            banner.setCanLoop(true);
        }

        /* Pass data to the banner when banner count was changed. */
        if ( bannerCountChanged ) {
            bannerCountChanged = false;
            banner.setPages(holderCreator, adverts);
        }

        // Pages turn every 5000 ms. onPause stops the turning.
        banner.startTurning(5000L);
    }

    /**
     * Runs only when rootView is first inflated. It finds every view, attaches this fragment as
     * click and refresh listener, and shows a placeholder banner before any data arrives.
     */
    private void bindViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        banner = (ConvenientBanner) rootView.findViewById(R.id.convenientBanner);
        selectAddressLayout = (LinearLayout) rootView.findViewById(R.id.rl_select_address);
        topMsgLayout = (RelativeLayout) rootView.findViewById(R.id.ll_top_msg);
        topMsgText = (TextView) rootView.findViewById(R.id.tv_top_msg_txt);
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_indicator);
        cityText = (TextView) rootView.findViewById(R.id.tv_city);
        addressText = (TextView) rootView.findViewById(R.id.tv_address);
        getCityText = (TextView) rootView.findViewById(R.id.tv_getcity);//取车地点
        getAddressText = (TextView) rootView.findViewById(R.id.tv_getaddress);
        startDateText = (TextView) rootView.findViewById(R.id.tv_start_data);
        startTimeText = (TextView) rootView.findViewById(R.id.tv_start_time);
        timeHintText = (TextView) rootView.findViewById(R.id.tv_time_hint);
        endDateText = (TextView) rootView.findViewById(R.id.tv_end_data);
        endTimeText = (TextView) rootView.findViewById(R.id.tv_end_time);
        okButton = (TextView) rootView.findViewById(R.id.tv_ok);
        bottomMsgLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bottom_msg);
        bottomMsgText = (TextView) rootView.findViewById(R.id.tv_bottom_msg_txt);
        seeAddressLayout = (RelativeLayout) rootView.findViewById(R.id.rl_see_address);
        switchButton = (SwitchButton) rootView.findViewById(R.id.sb_switch);
        getCarTitleText = (TextView) rootView.findViewById(R.id.tv_getcartitle);//选择还车网点
        selectCarLayout = (LinearLayout) rootView.findViewById(R.id.ll_select_car);
        getSelectCarLayout = (LinearLayout) rootView.findViewById(R.id.ll_getselect_car);
        toCarLayout = (LinearLayout) rootView.findViewById(R.id.ll_toCarlayout);//送车布局
        toCarCityText = (TextView) rootView.findViewById(R.id.tv_tocarcity);//送车上门城市位置
        toCarAddressText = (TextView) rootView.findViewById(R.id.tv_tocaraddress);//送车上门详细位置
        getCarLayout = (LinearLayout) rootView.findViewById(R.id.ll_getcarlayout);//还车上门布局
        getCarInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_getcarinfolayout);
        getCarCityText = (TextView) rootView.findViewById(R.id.tv_getcarcity);//还车上门城市位置
        getCarAddressText = (TextView) rootView.findViewById(R.id.tv_getcaraddress);//还车上门详细位置
        toCarDoorCheckBox = (CheckBox) rootView.findViewById(R.id.cb_tocardoor);
        getCarDoorCheckBox = (CheckBox) rootView.findViewById(R.id.cb_getcardoor);
        checkBoxLayout = (LinearLayout) rootView.findViewById(R.id.ll_checkBox);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);

        swipeRefreshLayout.setColorSchemeResources(R.color.status_bar_color);
        swipeRefreshLayout.setOnRefreshListener(this);

        selectAddressLayout.setOnClickListener(this);
        topMsgLayout.setOnClickListener(this);
        cityText.setOnClickListener(this);
        getCityText.setOnClickListener(this);
        addressText.setOnClickListener(this);
        getAddressText.setOnClickListener(this);
        getCarAddressText.setOnClickListener(this);
        toCarAddressText.setOnClickListener(this);
        startDateText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        okButton.setOnClickListener(this);
        bottomMsgLayout.setOnClickListener(this);
        seeAddressLayout.setOnClickListener(this);
        // Passing null with refresh false builds the one-page placeholder banner and leaves
        // isFirst true.
        setAdverts(null, false);
        getCarDoorCheckBox.setOnCheckedChangeListener(checkedListener);
        toCarDoorCheckBox.setOnCheckedChangeListener(checkedListener);
        pickDoorText = (TextView) rootView.findViewById(R.id.tv_pick_door);

        /* Adjust a height(size) of the banner. */
        onTabHeightMeasured();
    }

    /**
     * Returns the labels to the located city and passes the located address and coordinates to
     * TimeCarCache.save, keeping the current cityCode. Used when the picked city equals the
     * located one.
     */
    private void showDefaultCity() {
        cityText.setText(TimeCarCache.locationCity);
        getCityText.setText(TimeCarCache.locationCity);
        getCarCityText.setText(TimeCarCache.locationCity);
        toCarCityText.setText(TimeCarCache.locationCity);

        TimeCarCache.save(TimeCarCache.locationCity, TimeCarCache.locationAddress,
            TimeCarCache.locationLon, TimeCarCache.locationLat, TimeCarCache.cityCode);
    }

    /** 更新离当前地址最近的网点数据 */
    private void updateNearestPointViews() {
            // Called after the car-select screen returns. If a point exists, the next onResume
            // loads without refresh; with no point it loads with refresh.
            cityText.setText(TimeCarCache.city);
        getCityText.setText(TimeCarCache.city);
            getCarCityText.setText(TimeCarCache.city);
            toCarCityText.setText(TimeCarCache.city);

            if (nearestPoint != null) {
            addressText.setText(nearestPoint.name);
            getAddressText.setText(nearestPoint.name);
            shouldRefresh = false;
        } else {
            shouldRefresh = true;
        }
    }

    /**
     * Needs a nearest point. When the switch is on, each ticked door option also needs a chosen
     * location, otherwise a toast is shown and nothing starts.
     */
    private void goToSelectCar() {
        if (nearestPoint == null){
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        //送车与取车地点提示
        if (switchButton.isChecked()) {
            if (toCarDoorCheckBox.isChecked() && toCarLocation == null) {
                showToast("请选择送车上门地点");
                return;
            }
            if (getCarDoorCheckBox.isChecked() && getCarLocation == null) {
                showToast("请选择上门取车地点");
                return;
            }

        }
        Intent intent = new Intent(context, RentCarSelectCarActivity.class);
        intent.putExtra("isCurrentCity", isCurrentCity);
        intent.putExtra("START_KEY", startDate);
        intent.putExtra("END_KEY", endDate);
        intent.putExtra("START_TIME", startTime);
        intent.putExtra("END_TIME", endTime);
        intent.putExtra("END_DAYNUM", endDayNum);
        intent.putExtra("RentCarNearCarPointBean.DataBean",nearestPoint);
        intent.putExtra("SwitchButton", switchButton.isChecked());
        // Door locations are forwarded only while delivery is on and the bean itself is marked
        // checked, so an unticked option sends no bean even if an address was picked.
        if (switchButton.isChecked()) {
            if (toCarLocation != null) {
                if (toCarLocation.isCheck()) {
                    intent.putExtra("RentCarLocationBean1", toCarLocation);
                }
            }
            if (getCarLocation != null) {
                if (getCarLocation.isCheck()) {
                    intent.putExtra("RentCarLocationBean2", getCarLocation);
                }
            }
        }
        // Request code 800 makes onActivityResult refresh the point labels when the screen
        // returns.
        startActivityForResult(intent, 800);
    }

    /**
     * Sets the banner height from the screen width at a 325:375 ratio. For example, a width of
     * 1080 px gives 1080 * 325 / 375 = 936 px. It does nothing before the fragment is added or
     * after it has already run.
     */
    public void onTabHeightMeasured() {
        if ( bannerSizeSet ) {
            return;
        }

        if ( !isAdded() ) {
            return;
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = w * 325 / 375;
        banner.setLayoutParams(params);
        bannerSizeSet = true;
    }

    /**
     * Stops the swipe spinner only when it is showing. Safe to call before the views are bound.
     */
    public void hideRefreshing() {
        if ( swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing() ) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The hosting activity must be a MainActivity, because context is cast to one. locatePending
     * holds off onResume loading until the callback arrives.
     */
    public void refreshLocation() {
        locatePending = true;
        LocationHelper.getInstance().requestLocation((MainActivity) context,
                new LocationHelper.LocationResultCallback() {
                    @Override
                    public void onLocationResult(String longitude, String latitude,
                            String cityName, String cityCode,
                            String address, String areaName, String statusString) {
                        // The callback overwrites the cache with the new fix and then calls
                        // onRefresh. Since locatePending is still set, that load uses refresh true
                        // and clears the flag.
                        TimeCarCache.city = cityName;
                        TimeCarCache.address = address;
                        TimeCarCache.lon = longitude;
                        TimeCarCache.lat = latitude;
                        TimeCarCache.cityCode = cityCode;

                        TimeCarCache.refresh();
                        cityText.setText(TimeCarCache.city);
                        getCityText.setText(TimeCarCache.city);
                        getCarCityText.setText(TimeCarCache.city);
                        toCarCityText.setText(TimeCarCache.city);
                        onRefresh();
                    }
                }, LocationHelper.gpsRequestCode);
    }

    @Override
    public void onActivityResult(int els, int result, Intent data) {
        if (els == 200 && result == 1001) {//选择城市界面返回的
            if (data != null) {
                selectedCity = data.getStringExtra("selected_city");
                // Picking the located city restores the located data. Any other city is shown and
                // geocoded, and the geocode result then loads that city's points.
                if (selectedCity.equals(TimeCarCache.locationCity)) {
                    isCurrentCity = true;
                    showDefaultCity();
                } else {
                    isCurrentCity = false;
                    setCityName(selectedCity);
                }
            }
        } else if (els == 300) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        } else if (els == 500) {//网点选择点页
            shouldRefresh = false;
            // Result 100 carries a chosen point. Result 101 carries a door location, where
            // selectType 1 is delivery and 2 is return, and this branch shows the location's
            // address.
            if (result == 100) {
                handleNearPointResult(data);
            } else if (result == 101) {
                shouldRefresh = false;
                int type = data.getIntExtra("selectType", 0);
                if (type == 1) {
                    toCarLocation = (RentCarLocationBean) data.getSerializableExtra("RentCarLocationBean");
                    toCarAddressText.setText(toCarLocation.getAddress());
                    toCarLocation.setCheck(toCarDoorCheckBox.isChecked());
                } else if (type == 2) {
                    getCarLocation = (RentCarLocationBean) data.getSerializableExtra("RentCarLocationBean");
                    getCarAddressText.setText(getCarLocation.getAddress());
                    getCarLocation.setCheck(getCarDoorCheckBox.isChecked());
                }
            } else {
                shouldRefresh = false;
            }
        } else if (els == 501) {//送车地址返回
            shouldRefresh = false;
            // From the address screen, selectType 1 and 2 fill the delivery and return locations
            // as in the 500 branch, but the label shows the location's name instead of its
            // address. Each bean takes the current checkbox state.
            if (result == 101) {
                int type = data.getIntExtra("selectType", 0);
                if (type == 1) {
                    toCarLocation = (RentCarLocationBean) data.getSerializableExtra("RentCarLocationBean");
                    toCarAddressText.setText(toCarLocation.getName());
                    toCarLocation.setCheck(toCarDoorCheckBox.isChecked());
                } else if (type == 2) {
                    getCarLocation = (RentCarLocationBean) data.getSerializableExtra("RentCarLocationBean");
                    getCarAddressText.setText(getCarLocation.getName());
                    getCarLocation.setCheck(getCarDoorCheckBox.isChecked());
                }
            }
        } else if (els == 600 && result == 99) {//选择日期日历界面返回
            handleDateResult(data);
        } else if (els == 800){
            updateNearestPointViews();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
            case R.id.tv_getcity:{
                Intent intent = new Intent(context, SelectCityActivityTimeCar.class);
                // The picker starts from the city chosen earlier, or from the cached city when
                // none has been chosen.
                if (selectedCity == null || TextUtils.isEmpty(selectedCity)) {
                    intent.putExtra("location_city", TimeCarCache.city);
                } else {
                    intent.putExtra("location_city", selectedCity);
                }
                startActivityForResult(intent, 200);
                break;
            }case R.id.tv_address:
            case R.id.tv_getaddress:
            case R.id.rl_see_address:{
            //跳转到网点选择界面
            Intent intent = new Intent(context, TimeCarPointSelectAty.class);
            intent.putExtra("RentCarNearCarPointBean.DataBean",nearestPoint);
            intent.putExtra("isCurrentCity", isCurrentCity);
            startActivityForResult(intent, 500);
            break;
            }case R.id.tv_start_data:
            case R.id.tv_start_time:
            case R.id.tv_end_data:
            case R.id.tv_end_time:{
                Intent intent = new Intent(context, RentCarSelectDateActivity.class);
                intent.putExtra("START_KEY",startDate);
                intent.putExtra("END_KEY",endDate);
                // Working hours 09:00 to 18:00 are passed to the date picker together with the
                // current selection.
                intent.putExtra("START_WORK_TIME","09:00");
                intent.putExtra("END_WORK_TIME","18:00");
                intent.putExtra("START_TIME",startTime);
                intent.putExtra("END_TIME",endTime);
                intent.putExtra("END_DAYNUM",endDayNum);
                startActivityForResult(intent, 600);
                break;
            }case R.id.tv_tocaraddress:{//送车上门详细地址跳转
                    // Door addresses need a point, which is forwarded to the address screen.
                    // selectType 1 tells onActivityResult to fill the delivery location.
                    if (nearestPoint == null) {
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        Intent intent = new Intent(context, TimeCarSelectAddressActivity.class);
                        intent.putExtra("cityName", toCarCityText.getText().toString());
                        intent.putExtra("RentCarNearCarPointBean.DataBean",nearestPoint);
                        intent.putExtra("selectType", 1);
                        startActivityForResult(intent, 501);
                        break;
                    }
            }case R.id.tv_getcaraddress:{
                if (nearestPoint == null) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    Intent intent = new Intent(context, TimeCarSelectAddressActivity.class);
                    // The city is read from the delivery label for the return address too. Both
                    // door labels always hold the same city.
                    intent.putExtra("cityName", toCarCityText.getText().toString());
                    intent.putExtra("selectType", 2);
                    intent.putExtra("RentCarNearCarPointBean.DataBean",nearestPoint);
                    startActivityForResult(intent, 501);
                    break;
                }
            }case R.id.tv_ok:
                //选车按钮
                if (LocationHelper.getInstance().checkLocationPermission(getActivity())) {
                    goToSelectCar();
                    break;
                }
                break;
            case R.id.ll_top_msg:{
                Intent intent = new Intent(context, RentCarOrderListActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_bottom_msg:{
                Intent intent = new Intent(context, RentCarCouponActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created once per fragment instance, and attachView runs on every
        // onCreate.
        if (presenter == null) {
            presenter = new RentCarHomePresenter();
        }
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // rootView is kept across view recreation, so views are bound once. The location and dates
        // are still restored each time the view is handed out.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_integration_new, container, false);
            bindViews();
        }
        restoreCachedLocation();
        return rootView;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
        List<GeocodeAddress> list = result == null ? null : result.getGeocodeAddressList();
        // A successful search with no hits for the picked city is retried once, with a query built
        // from selectedCity, and pendingGeocodeCity marks the retry. Any later result goes to the
        // else branch, which clears the marker.
        if (code == 1000 && list != null && list.size() == 0 && pendingGeocodeCity == null) {
            String pendingGeocodeCity1 = selectedCity.replace("", "");
            pendingGeocodeCity = pendingGeocodeCity1;
            geocodeAddress(pendingGeocodeCity1, pendingGeocodeCity1);
        } else {
            pendingGeocodeCity = null;
            if (list == null || list.size() == 0) {
                return;
            }
            GeocodeAddress bean = list.get(0);
            //经纬度
            LatLonPoint latLonPoint = bean.getLatLonPoint();
            String lon = latLonPoint.getLongitude() + "";
            String lat = latLonPoint.getLatitude() + "";
            String cityCode = bean.getAdcode();
            // Stores the picked city with an empty address, the first hit's coordinates and its
            // adcode. It then asks the presenter for points near those coordinates, passing "100"
            // as the third argument.
            TimeCarCache.save(selectedCity, "", lon, lat, cityCode);
            presenter.loadNearCarPoints(TimeCarCache.lat, TimeCarCache.lon, "100");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    @Override
    public void onRefresh() {
        if (locatePending) {
            loadData(true);
            locatePending = false;
        } else {
            loadData(false);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    /**
     * Loads only while MainActivity says the time-car tab is active and no location request is
     * pending. shouldRefresh is reset to true after use, so only the next resume is affected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!MainActivity.isTimeCarTab) {
            return;
        }
        //定位进行中时不加载
        if (locatePending) {
            return;
        }
        loadData(shouldRefresh);
        shouldRefresh = true;
    }

    /**
     * Builds one full-bleed ImageView per banner page and loads the advert picture into it with
     * Glide. The same drawable is used as placeholder and as error image.
     */
    private class BannerHolder implements Holder<Advert> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Advert advert) {
            Glide.with(getActivity())
                    .load(advert.pictureUrl)
                    .apply(RequestOptions.placeholderOf(R.mipmap.ic_rentcar_home_bg))
                    .apply(RequestOptions.errorOf(R.mipmap.ic_rentcar_home_bg))
                    .into(imageView);
        }
    }

    /**
     * The popup is built and filled only on the first call. Later calls just show it again if
     * hidden and ignore the list passed in.
     */
    private void showAdDialog(List<Advert> adverts) {
        if (advertDialog == null) {
            advertDialog = new BottomBannerPopup(getActivity());
            advertDialog.showBanner(adverts);
        }
        if (!advertDialog.isShowing()) {
            advertDialog.show();
        }
    }

    /**
     * Clears shouldRefresh even when no data comes back. It stores the picked range and shows each
     * date as month and day, with the day count as the hint.
     */
    private void handleDateResult(Intent data) {
        shouldRefresh = false;
        if (data == null) {
            return;
        }
        startDate = (ua_2) data.getSerializableExtra("START_KEY");
        endDate = (ua_2) data.getSerializableExtra("END_KEY");
        startTime = data.getStringExtra("START_TIME");
        endTime = data.getStringExtra("END_TIME");
        endDayNum = data.getIntExtra("END_DAYNUM", 0);
        startDateText.setText(startDate.getMonthAndDay());
        startTimeText.setText(startTime);
        endDateText.setText(endDate.getMonthAndDay());
        endTimeText.setText(endTime);
        timeHintText.setText(endDayNum + "");

    }

    /**
     * Rebuilds the dot row with one 8 dp dot per advert, each with an 8 dp right margin, then
     * marks dot 0 as selected.
     */
    private void buildIndicators(int size) {
        indicatorCount = size;
        indicatorLayout.removeAllViews();

        for ( int i = 0; i < indicatorCount; i++ ) {
            ImageView iv = new ImageView(context);
            indicatorLayout.addView(iv);
            // addView into a LinearLayout gives the child LinearLayout.LayoutParams, which makes
            // this cast valid.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
            params.width = params.height = DensityUtils2.dp2px(context, 8);
            params.rightMargin = DensityUtils2.dp2px(context, 8);
            iv.setLayoutParams(params);
        }

        updateIndicatorSelection(0);
    }

    /**
     * Closed shows only the point-select row. Open shows the return title, info and checkboxes,
     * and for each ticked checkbox swaps that side's point row for its door-address row.
     */
    private void updateCarOptionViews(boolean isOpen) {
        if (isOpen) {
            getCarTitleText.setVisibility(View.VISIBLE);
            getCarInfoLayout.setVisibility(View.VISIBLE);
            checkBoxLayout.setVisibility(View.VISIBLE);
            if (toCarDoorCheckBox.isChecked()) {
                selectCarLayout.setVisibility(View.GONE);
                toCarLayout.setVisibility(View.VISIBLE);
                titleText.setText("");
            } else {
                selectCarLayout.setVisibility(View.VISIBLE);
                toCarLayout.setVisibility(View.GONE);
                titleText.setText("");
            }

            if (getCarDoorCheckBox.isChecked()) {
                getSelectCarLayout.setVisibility(View.GONE);
                getCarLayout.setVisibility(View.VISIBLE);
                getCarTitleText.setText("");
            } else {
                getSelectCarLayout.setVisibility(View.VISIBLE);
                getCarLayout.setVisibility(View.GONE);
                getCarTitleText.setText("选择还车网点");
            }
        } else {
            selectCarLayout.setVisibility(View.VISIBLE);
            toCarLayout.setVisibility(View.GONE);
            getCarTitleText.setVisibility(View.GONE);
            getCarInfoLayout.setVisibility(View.GONE);
            checkBoxLayout.setVisibility(View.GONE);
            titleText.setText("");
        }
    }

    /**
     * Rebuilds the banner from an advert list, keeping only CDZ-Top-Carousel entries. For example,
     * on the first call a list with three top adverts and one centre advert gives three pages with
     * dots and looping, plus a popup with one advert.
     */
    public void setAdverts(List<Advert> advertList, boolean refresh) {
        loadingAdverts = true;
        if ( adverts == null ) {
            adverts = new ArrayList<>();
        }
        else {
            adverts.clear();
        }

        // Centre adverts are reset only while isFirst is true, so the popup list stays fixed once
        // isFirst turns false.
        if ( isFirst ) {
            centerAdverts.clear();
        }

        //加入轮播图片
        if ( advertList != null ) {
            for ( Advert advert : advertList ) {
                if ( "CDZ-Top-Carousel".equals(advert.pictureType) ) {
                    adverts.add(advert);
                }

                if ( isFirst ) {
                    if ( "CDZ-Center-Carousel".equals(advert.pictureType) ) {
                        centerAdverts.add(advert);
                    }
                }
            }
        }

        // It is not a good solution. If no images will causes crash.
        // 防止没有图片的异常
        if ( adverts.size() == 0 ) {
            Advert ad = new Advert();
            ad.title = "";
            ad.pictureUrl = "";
            ad.redirectUrl = "";
            adverts.add(ad);
        }

        int cnt = adverts.size();
        // For example, going from three adverts to the single placeholder sets bannerCountChanged,
        // and setupBanner then passes the pages again.
        if ( cnt < previousBannerCount ) {
            bannerCountChanged = true;
        }
        previousBannerCount = cnt;

        //创建指示器小圆点
        buildIndicators(cnt);
        setupBanner();
        loadingAdverts = false;
        L.i("BaseRentCarModel", "advertList.size()::::::::::" + centerAdverts.size());
        if (isFirst) {
            if (centerAdverts.size() > 0) {
                showAdDialog(centerAdverts);
            }
        }
        // Only a refresh load ends the first-load phase. The popup can therefore still appear on
        // loads before it, including the refresh load itself.
        if ( refresh ) {
            isFirst = false;
        }

    }

    /** 更新用户选择的网点 */
    private void handleNearPointResult(Intent data) {
        cityText.setText(TimeCarCache.city);
        getCityText.setText(TimeCarCache.city);
        getCarCityText.setText(TimeCarCache.city);
        toCarCityText.setText(TimeCarCache.city);
        if (data != null) {
            nearestPoint = (RentCarNearCarPointBean.DataBean) data.
                    getSerializableExtra("RentCarNearCarPointBean.DataBean");
            if (nearestPoint != null) {
                addressText.setText(nearestPoint.name);
                getAddressText.setText(nearestPoint.name);
                switchButton.setChecked(false);
                shouldRefresh = false;

                toCarLocation = null;
                getCarLocation = null;
                toCarAddressText.setText("");
                getCarAddressText.setText("");


                if ("1".equals(nearestPoint.carService)) {
                    pickDoorText.setVisibility(View.VISIBLE);
                    switchButton.setVisibility(View.VISIBLE);
                } else {
                    pickDoorText.setVisibility(View.INVISIBLE);
                    switchButton.setVisibility(View.INVISIBLE);
                }
            } else {
                switchButton.setVisibility(View.INVISIBLE);
                pickDoorText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Every load goes through the presenter's loadAdverts, with refresh decided by the caller.
     */
    private void loadData(boolean refresh) {
        presenter.loadAdverts("0", "", "", refresh);
    }

    public void setOkEnabled(boolean enabled) {
        okButton.setEnabled(enabled);
    }

    /**
     * Shows the picked city in all four city labels and starts geocoding it, using the name as
     * both address and city.
     */
    private void setCityName(String cityName) {
        cityText.setText(cityName);
        getCityText.setText(cityName);
        getCarCityText.setText(cityName);
        toCarCityText.setText(cityName);
        geocodeAddress(cityName, cityName);
    }

    /**
     * Marks the dot at current as focused and the rest as default. It stops at once when the dot
     * row is not visible, for example when only one advert is shown.
     */
    private void updateIndicatorSelection(int current) {
        for ( int i = 0; i < indicatorCount; i++ ) {
            if ( indicatorLayout == null || indicatorLayout.getVisibility() != View.VISIBLE ) {
                break;
            }

            ImageView iv = (ImageView) indicatorLayout.getChildAt(i);
            if ( iv == null ) {
                continue;
            }

            if ( i == current ) {
                iv.setImageResource(R.mipmap.ic_indicator_fouced);
            }
            else {
                iv.setImageResource(R.mipmap.ic_indicator_default);
            }
        }
    }

    /**
     * The search object is created once with this fragment as listener, so results arrive in
     * onGeocodeSearched. shouldRefresh is cleared so a resume during the lookup loads without
     * refresh.
     */
    private void geocodeAddress(String addr, String city) {
        if ( geocodeSearch == null ) {
            geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }

        shouldRefresh = false;
        GeocodeQuery query = new GeocodeQuery(addr, city);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * An order hint shows a formatted order count. Without one, the top bar goes INVISIBLE and
     * keeps its space. The coupon bar is GONE when there is no coupon and collapses.
     */
    public void showMsgHints(RentCarMsgBean.DataBean data) {
        //判断展示订单提醒
        if (data.mineVehicleOrderStatus) {
            topMsgLayout.setVisibility(View.VISIBLE);
            String hint = String.format(getString(R.string.rentCar_hint_msg), data.mineVehicleOrderNum);
            topMsgText.setText(hint);
        } else {
            topMsgLayout.setVisibility(View.INVISIBLE);
        }
        //判断展示优惠券提醒
        if (data.couponState) {
            bottomMsgLayout.setVisibility(View.VISIBLE);
            String hint = String.format(getString(R.string.rentCar_hint_coupon), data.couponValues);
            bottomMsgText.setText(hint);
        } else {
            bottomMsgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The first entry of the list is taken as the nearest point, so data must be non-null. With no
     * entries, nearestPoint is cleared and the no-point text is shown.
     */
    public void setNearCarPoints(RentCarNearCarPointBean rentCarNearCarPointBean) {
        if (rentCarNearCarPointBean.data.size() > 0){
            nearestPoint = rentCarNearCarPointBean.data.get(0);
            addressText.setText(nearestPoint.name);
            getAddressText.setText(nearestPoint.name);
            if ("1".equals(nearestPoint.carService)) {
                pickDoorText.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.VISIBLE);
            } else {
                pickDoorText.setVisibility(View.INVISIBLE);
                switchButton.setVisibility(View.INVISIBLE);
            }
        }else {
            nearestPoint = null;
            addressText.setText(getString(R.string.rentCar_no_nearPoint));
            getAddressText.setText(getString(R.string.rentCar_no_nearPoint));
            switchButton.setVisibility(View.INVISIBLE);
        }
        // Any new point list drops both door locations. Turning the switch off fires
        // checkedListener when it was on, which redraws the closed layout.
        toCarLocation = null;
        getCarLocation = null;
        toCarAddressText.setText("");
        getCarAddressText.setText("");
        switchButton.setChecked(false);
    }
}
