/*
 * Runs the ride-hailing home screen: an AMap map with a center start marker, a top tab row (现在
 * "now", 预约 "reservation", 接送机 "airport"), a nested 接机/送机 row, an enterprise-or-personal switch,
 * and start and end address fields. onCreateView reads the cached config to decide whether
 * real-time orders exist, then builds the map and tabs from that flag. When the map stops moving,
 * onCameraChangeFinish waits 800 ms and asks the presenter to reverse-geocode the center, and
 * onReGeocodeResult turns the answer into the origin fields. Address and flight pickers return
 * through onActivityResult by request code. Public callbacks such as matchOpenCity,
 * checkCityAvailability and the advert, tip and lucky-draw handlers take loaded data and update
 * the screen. goToUseCarPage checks every origin and destination field before it opens the confirm
 * page.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.activity.BusinessTripActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.SelectFlightActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.selectpos.SelectPositionOnlinecarActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.ConfirmUseCarActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.AddressInfoBean;
import cn.seldenor.lianyouclient.onlinecar.bean.AllOpenCityBean;
import cn.seldenor.lianyouclient.onlinecar.bean.ConfigParamsBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LaborDayInfoBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LookTravelBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LuckDraw;
import cn.seldenor.lianyouclient.onlinecar.bean.UseCarTipBean;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.SelectCityActivity;
import cn.seldenor.lianyouclient.ui.fragment.timecar.BaseFragmentRentCar;
import cn.seldenor.lianyouclient.utils.CustomTabLayout;
import cn.seldenor.lianyouclient.widget.HasPrizeDialog;
import cn.seldenor.lianyouclient.widget.LaborDayDialog;
import cn.seldenor.lianyouclient.widget.LuckDrawDialog;
import cn.seldenor.lianyouclient.widget.NoPrizeDialog;
import cn.seldenor.lianyouclient.widget.RentCarBannerDialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.baidu.ocr.ui.util.DimensionUtil;
import com.umeng.pro.BusinessTripSelectedEvent;
import com.umeng.pro.OnLineCarPresenter;
import com.umeng.pro.CityPickedEvent;
import com.umeng.pro.PublishStrokeParams;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.DateTimePicker;
import vellanix.ezcx.net.apublic.utils.DateUtil;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.dialog.DialogUtil;

/**
 * ================================================
 * 描述：网约车UI主页面
 * 1.打开高德地图，设置地图属性，地图加载完成后移动到定位点
 * 2.topTabLayout初始化，item：layout_customtab_item2.xml
 * 3.企业用车 / 个人用车切换，起终点与预约时间选择
 * ================================================
 */

@SuppressLint("LongLogTag")
public class OnLineCarFragment extends BaseFragmentRentCar implements
        View.OnClickListener, TabLayout.OnTabSelectedListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener{

    /**
     * Inflated once and kept, so a second onCreateView call returns the same views and skips
     * initViews.
     */
    private View rootView;
    private Context context;
    /**
     * Created only in the first onCreate, but attachView is called on every onCreate so the
     * presenter always points at this fragment.
     */
    private OnLineCarPresenter presenter;


    private MapView mapView;//高德地图的模块
    /**
     * Taken from mapView the first time initMap runs; the null check there keeps the map style, UI
     * settings and listeners from being applied twice.
     */
    private AMap aMap;
    private ImageView locationButton;

    private RelativeLayout topMsgLayout;
    private TextView topMsgHintText;
    private TextView topMsgText;
    private ImageView topMsgCloseButton;
    private TextView topMsgSeeButton;
    private TextView topMsgNoButton;
    /**
     * Id of the travel order from the last enterprise tip with status 1; the "see" button passes
     * it to loadTravelOrder.
     */
    private String travelHintId;
    private LinearLayout yuYueLayout;
    private TextView yuYueTimeText;
    private TabLayout jieSongTabLayout;
    /**
     * Titles for the 接机/送机 row, built once in initMap; 送机 is added only when real-time orders are
     * enabled, so position 1 exists only then.
     */
    private List<String> jieSongTabTitles;
    private CustomTabLayout topTabLayout;//顶部的现在、预约标签
    /**
     * Titles for the top tab row, built once; 现在 is first only when real-time orders are enabled,
     * otherwise 预约 is the only tab.
     */
    private List<String> cityTabTitles;
    private TextView startAddressText;
    private ImageView startAddressImage;
    private TextView endAddressText;
    private ImageView endAddressImage;

    /**
     * Created in the first moveCameraTo that finishes and then reused; it stays null until then,
     * which is why bounceMarker and onCameraChange check for null.
     */
    private Marker centerMarker;
    //选择时间的窗口
    private DateTimePicker timePickerDialog;
    /**
     * Built on the first picker open with a single entry for day 0.
     */
    private HashMap<Integer, String> dayLabels;

    private LinearLayout outerOrderLayout;
    private LinearLayout selfUseCarLayout;
    private RelativeLayout outOrderLayout;
    private TextView outOrderAddressText;
    private TextView outOrderTimeText;
    private TextView userNameText;
    private TextView tagText;
    private ImageView carLogoImage;
    /**
     * Coordinates and area codes are kept as strings because they come from preferences, intents
     * and geocoder results; moveCameraTo callers parse them with Double.valueOf, and
     * goToUseCarPage refuses to continue while any of them is empty.
     */
    String startLat = "",startLng = "",endLat = "",endLng = "",originAdCode = "",destAdCode = "";

    /**
     * Origin values come from the cached location, the reverse-geocode result or a picker;
     * destination values only come from a picker. The title fields start as null, and
     * TextUtils.isEmpty treats null and empty alike in the checks.
     */
    String originCityName,destCityName,originDetail = "",destDetail = "",originCityCode = "",openAreaId = "",destTitle,originTitle;

    //首次定位时的城市编码
    private String currentAdCode;
    /**
     * useCarType is 1 for enterprise use and 2 for personal use; orderType is 1 for real-time and
     * 2 for reservation. 现在 and 送机 give 1, while 预约 and 接机 give 2.
     */
    private int useCarType = 1,orderType = 2;
    //企业用车和个人用车标签
    private TextView useCarTabButton;
    /**
     * Enterprise mode (useCarType 1) needs a travel order before either address field opens a
     * picker.
     */
    private TextView selfUseCarTabButton;
    //选择用车日期
    private long useCarTime, landingTime;
    /**
     * Flight data from the flight picker (request 200); it is required only in pickupMode and is
     * cleared by every tab that leaves the flight flow.
     */
    private String flightNumber = "" ,flightTimeStr = "";
    /**
     * True after a map touch or the location button, so onCameraChangeFinish reverse-geocodes the
     * new center; false after opening the start picker, so the next camera move shows the info
     * window and bounces the marker instead.
     */
    private boolean isLocationMode = true;

    /**
     * Set on every 接机/送机 tab. Both tab rows share one listener, and a non-null tag is how
     * onTabSelected tells that a tab belongs to the nested row.
     */
    private static final String jieSongTag = "jieSong";

    private boolean isRealTimeEnabled = false;//是否启用实时接单
    /**
     * Makes adjustTopMsgMargin post its layout change only once, even though initMap can run more
     * than once.
     */
    private boolean topMarginSet = false;
    /**
     * Stays true until the first reverse-geocode result arrives. While it is true, camera moves
     * take 10 ms instead of 800 ms, and the first result's adCode is saved as currentAdCode.
     */
    private boolean firstLocate = true;
    private List<Marker> carouselMarkers = new ArrayList<>();
    //选择出差单号的id
    private String travelId;
    /**
     * travelId and tripUuid come from a BusinessTripSelectedEvent and are cleared by the personal
     * tab; enterprise mode accepts either one being non-empty.
     */
    private String tripUuid;

    /**
     * Cleared in onStop and before each repost, so at most one cameraRunnable is pending at a
     * time.
     */
    private Handler cameraHandler = new Handler();
    private Runnable cameraRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Outcome of the last draw request: -1 before any answer, 0 for no prize, 1 for a prize;
     * onDismissed shows nothing while it is -1.
     */
    private int prizeResult = -1;
    /**
     * Draws left, computed as count minus useCount; closing a result dialog lowers it by one and
     * reopens the draw until it reaches zero.
     */
    private int prizeCount;

    private LuckDraw.DataBean winningPrizeData;

    //接送机的判断
    private boolean pickupMode = false;
    /**
     * True only on the 送机 tab, where the end field opens the airport picker (request 500) instead
     * of the normal address picker. pickupMode is true on the 接送机 tab and on 接机; it makes the
     * start field open the flight picker, requires flight data, and stops geocode results from
     * overwriting the start text.
     */
    private boolean flightSelectMode = false;

    /**
     * Cleared on every map touch, so a drag cancels any pending geocode; onCameraChangeFinish
     * reposts it 800 ms after the camera settles, which delays the geocode until movement has
     * stopped for that long.
     */
    private Handler touchHandler = new Handler();
    private Runnable touchRunnable = new Runnable() {
        @Override
        public void run() {
            // Bounces the marker first, then geocodes the center saved by onCameraChangeFinish;
            // lastCameraLatLng is always set before this runnable is posted.
            bounceMarker(aMap, centerMarker);
            presenter.reverseGeocode(lastCameraLatLng);//逆地理编码地图中心点
        }
    };
    private LatLng lastCameraLatLng;
    /**
     * 顶部提示是否已被手动关闭
     */
    private boolean topMsgClosed;
    //轮播广告
    private List<RentCarLunBoImgBean.DataBean.Advert> carouselAdverts = new ArrayList<>();
    //首次进入的轮播图
    private void showCarouselDialog() {
        // The dialog gets the current advert list at once but is shown 500 ms later from a
        // main-thread Handler; the delayed run uses the dialog captured here, even if
        // carouselAdverts changes in the meantime.
        final RentCarBannerDialog bannerDialog = new RentCarBannerDialog(getActivity());
        bannerDialog.showAdverts(carouselAdverts);

        //延时弹窗展示
        new Handler().postDelayed(new Runnable() {
            @SuppressLint("TimberTagLength")
            public void run() {

                bannerDialog.showCentered();
            }
        }, 500);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null check keeps one presenter for the fragment's life across repeated onCreate
        // calls.
        if (null == presenter){
            presenter = new OnLineCarPresenter();
        }
        presenter.attachView(this);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();

        // initViews runs only with the first inflation; later calls reuse rootView and the mapView
        // it holds.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_onlinecar, container, false);

            initViews(savedInstanceState);
        }
        // onCreateView can run more than once for one instance, and EventBus throws when the same
        // subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Read before initMap because initMap builds the tabs from isRealTimeEnabled. An empty
        // preference or missing data leaves the defaults (false, orderType 2), which gives a
        // reservation-only screen.
        String config_params = (String) PreferenceUtil.getObjectWithDefault(context, "config_params", "");
        Log.e("X-LOG", "onCreateView: 当前拿到的配置文件信息是=====" + config_params);
        if(!TextUtils.isEmpty(config_params))
        {
            ConfigParamsBean configparams = JsonUtil.fromJson(config_params, ConfigParamsBean.class);

            if(configparams.getData() != null)
            {
                // Only the exact value "0" turns real-time orders off; any other value turns them
                // on and starts orderType at 1.
                if (configparams.getData().getIsEnableReal().equals("0"))//没有实时
                {
                    isRealTimeEnabled = false;
                    orderType = 2;
                    Log.e("TAG10", "onCreateView: 当前是否显示实时===" + isRealTimeEnabled + orderType);

                }else
                {
                    orderType = 1;
                    isRealTimeEnabled = true;
                    Log.e("TAG10", "onCreateView: 当前是否显示实时===" + isRealTimeEnabled + orderType);

                }
            }
        }

        // The order matters: initMap adds the tabs, and initTabState selects tab 0, which must
        // already exist.
        initMap();
        initTabState();


        //加载轮播广告
        presenter.loadAdverts("WYC", "WYC-Center-Carousel", "0");

        // Cached location values default to empty strings when nothing has been stored; they are
        // sent to loadLaborDayInfo as they are.
        String adCode   = (String) PreferenceUtil.getObjectWithDefault(context, "adCode", "");
        String lon      = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
        String lat      = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
        presenter.loadLaborDayInfo(adCode,lon,lat,"1");



        presenter.loadServiceCities();


        return rootView;
    }
    @Override
    public void onMapLoaded() {

        // Start camera target comes from the cached coordinates; locationName is read but the
        // camera move depends only on lat and lon.
        final String lat        = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
        final String lon        = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
        String locationName     = (String) PreferenceUtil.getObjectWithDefault(context, "poiName", "");

        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)){


            // No location is cached yet. This branch waits 1500 ms, reads the cache again and
            // moves only if a location has arrived meanwhile.
            new Handler().postDelayed(new Runnable() {
                @SuppressLint("TimberTagLength")
                public void run() {
                    String laterLat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
                    String laterLon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
                    if (!TextUtils.isEmpty(laterLat) && !TextUtils.isEmpty(laterLon)) {
                        moveCameraTo(Double.valueOf(laterLat), Double.valueOf(laterLon));
                    }
                }
            }, 1500);

        }else{
            // A cached location exists, so the camera moves at once; with firstLocate still true,
            // this animation takes 10 ms.
            moveCameraTo(Double.valueOf(lat), Double.valueOf(lon));
        }


    }
    @Override
    public void onDestroy() {
        // Unregisters the subscriber that onCreateView registered, then tears down the map view
        // tied to this fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        mapView.onDestroy();
    }



    /**
     * Scans the open cities in order and stops at the first whose city code equals originCityCode,
     * storing its operate-area id. For example, with codes [A, B] and origin B, openAreaId becomes
     * B's area id and the confirm page opens. An empty list or no match shows the "no vehicles"
     * toast.
     */
    public void matchOpenCity(List<AllOpenCityBean.DataBean> data) {
        boolean matchSuccess = false;
        for (AllOpenCityBean.DataBean datas : data) {
            String contains = datas.getCityName();
            Log.e("X-LOG", "getAllCitySuccess: 当前城市的名字是=====" + contains);
            //起点城市编码在开通城市中，就进入网约车
            boolean b;
            b = datas.getCityCode().equals(originCityCode);

            if (b)//匹配起点的城市编码
            {
                matchSuccess = true;
                openAreaId = String.valueOf(datas.getOperateAreaId());
                break;
            }
        }
        if (matchSuccess) {
            goToUseCarPage();
        } else {
            Toast.makeText(context, "当前起点区域无运营车辆", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Does nothing unless both address fields show text; after that, it builds every extra first
     * but starts the activity only when all checks below pass.
     */
    private void goToUseCarPage() {
        String startLocation    = (String) startAddressText.getText();
        String endLocation      = (String) endAddressText.getText();

        if (startLocation != null && !TextUtils.isEmpty(startLocation)){
            if (endLocation != null && !TextUtils.isEmpty(endLocation)){
                Intent createOrderIntent = new Intent(context, ConfirmUseCarActivity.class);
                createOrderIntent.putExtra("startLat", startLat);
                createOrderIntent.putExtra("startLng", startLng);

                createOrderIntent.putExtra("endLat", endLat);
                createOrderIntent.putExtra("endLng", endLng);

                createOrderIntent.putExtra("currentADCode", currentAdCode);
                createOrderIntent.putExtra("originADCode", originAdCode);
                createOrderIntent.putExtra("destADCode", destAdCode);
                createOrderIntent.putExtra("openAreaID", openAreaId);

                createOrderIntent.putExtra("originCityName", originCityName);
                createOrderIntent.putExtra("destCityName", destCityName);

                createOrderIntent.putExtra("originTitle", originTitle);
                createOrderIntent.putExtra("destTitle", destTitle);

                createOrderIntent.putExtra("originLocation", originDetail);
                createOrderIntent.putExtra("destLocation", destDetail);

                // Prefers the adCode of the user's cached location and falls back to the origin's
                // adCode when no location has been cached.
                String user_adCode = (String) PreferenceUtil.getObjectWithDefault(context, "adCode", "");
                if(!TextUtils.isEmpty(user_adCode)) {
                    createOrderIntent.putExtra("adcode", user_adCode);
                } else {
                    createOrderIntent.putExtra("adcode", originAdCode);
                }
                createOrderIntent.putExtra("useCarType", String.valueOf(useCarType));

                // orderType is worked out again from the selected tab label, not trusted from the
                // field. For example, top tab 接送机 with sub-tab 送机 gives 1, and 接机 gives 2.
                int tabLayoutPosition = topTabLayout.getTabLayout().getSelectedTabPosition();

                View customView = topTabLayout.getTabLayout().getTabAt(tabLayoutPosition).getCustomView();
                TextView textView = customView.findViewById(R.id.tab_item_text);
                String text = textView.getText().toString();

                if (text.equals("接送机")) {
                    int jieJiPosition = jieSongTabLayout.getSelectedTabPosition();
                    TabLayout.Tab jieji_tab = jieSongTabLayout.getTabAt(jieJiPosition);
                    String jieJiQuXianTabText = jieji_tab.getText().toString();

                    if(jieJiQuXianTabText.equals("接机")) {
                        orderType = 2;
                    } else {
                        orderType = 1;
                    }
                } else if(text.equals("预约")){
                    orderType = 2;
                } else if(text.equals("现在")) {
                    orderType = 1;
                }

                createOrderIntent.putExtra("orderType", String.valueOf(orderType));
                createOrderIntent.putExtra("useCarTime", String.valueOf(useCarTime));
                createOrderIntent.putExtra("landingTime", String.valueOf(landingTime));
                createOrderIntent.putExtra("travelID", travelId);
                createOrderIntent.putExtra("tripID", tripUuid);
                createOrderIntent.putExtra("flightId", flightNumber);
                createOrderIntent.putExtra("flighttimestr", flightTimeStr);


                // Checks run in a fixed order and stop at the first empty value with its own
                // toast, so the user sees one missing field at a time and the confirm page is
                // never opened with blanks.
                if (TextUtils.isEmpty(startLat)) {
                    Toast.makeText(context, "起点纬度为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(startLng)) {
                    Toast.makeText(context, "起点经度为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(endLat)) {
                    Toast.makeText(context, "终点纬度为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(endLng)) {
                    Toast.makeText(context, "终点经度为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(currentAdCode)) {
                    Toast.makeText(context, "当前位置城市编码为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(originAdCode)) {
                    Toast.makeText(context, "起点城市编码为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(destAdCode)) {
                    Toast.makeText(context, "终点城市编码为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(openAreaId)) {
                    Toast.makeText(context, "业务线ID为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(originCityName)) {
                    Toast.makeText(context, "起点城市名为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(destCityName)) {
                    Toast.makeText(context, "终点城市名为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(originTitle)) {
                    Toast.makeText(context, "起点地址为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(destTitle)) {
                    Toast.makeText(context, "终点地址为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(originDetail)) {
                    Toast.makeText(context, "起点详细地址为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (TextUtils.isEmpty(destDetail)) {
                    destDetail = destTitle;
                }
                // Flight number and flight time are only required in the airport pickup flow.
                if (pickupMode){
                    if (TextUtils.isEmpty(flightNumber)) {
                        Toast.makeText(context, "航班号为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if (TextUtils.isEmpty(flightTimeStr)) {
                        Toast.makeText(context, "航班时间戳为空", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                // The earliest reservation time allowed is now plus 20 minutes (20 × 60 × 1000 =
                // 1,200,000 ms). For example, at 10:00 a reservation for 10:15 falls below 10:20,
                // so the time picker reopens and nothing is launched; real-time orders skip this
                // check.
                long currentTime = System.currentTimeMillis();//当前系统时间

                long delayMinutes = 20 * 60 * 1000L;
                long thresholdTime = currentTime + delayMinutes;

                //预约单的用车时间太近时重新选择时间
                if (orderType == 2 && useCarTime < thresholdTime) {
                    showTimePicker();
                    return;
                }

                // Request code 1001 lets onActivityResult reset the use time when the confirm page
                // returns.
                startActivityForResult(createOrderIntent, 1001);
            }
        }

    }

    private void showTimePicker() {
        // The label map gets a single entry for day 0 on the first call.
        if(null == dayLabels) {
            dayLabels = new HashMap<>();
            dayLabels.put(0, "今天");
        }

        // The picker is built and configured only once: three relative days, earliest slot 25
        // minutes from now, in 5-minute steps. Later calls clear it instead of rebuilding it.
        if(null == timePickerDialog) {
            timePickerDialog = new DateTimePicker(context);
            timePickerDialog.setCompact(true);
            timePickerDialog.setTitle("请选择用车时间");
            timePickerDialog.setDayCount(3);
            timePickerDialog.setDelayMinutes(25);
            timePickerDialog.setMinuteInterval(5);
            timePickerDialog.setRelativeDays(true);
            timePickerDialog.setOnTimeSelectListener(new DateTimePicker.OnTimeSelectListener() {
                @Override
                public void onTimeSelected(String timeDesc, long timeMillis) {
                    // The chosen time in milliseconds becomes useCarTime. formatDate takes a Date,
                    // while formatTime takes seconds, hence the division by 1000.
                    useCarTime = timeMillis;
                    // 格式化展示文字
                    String dateStr = DateUtils.formatDate(new Date(timeMillis));
                    String timeStr = DateUtils.formatTime(timeMillis / 1000);
                    yuYueTimeText.setText(dateStr + " " + timeStr);

                    //已选择终点时重新请求
                    if (!TextUtils.isEmpty(endAddressText.getText().toString())){
                        new Handler().postDelayed(new Runnable() {
                            @SuppressLint("TimberTagLength")
                            public void run() {
                                presenter.loadOpenCities();
                            }
                        }, 300);
                    }
                }
            });
            timePickerDialog.setDecorated(true);
        } else {
            timePickerDialog.clear();
        }

        // Shown only when the picker reports itself closed, so a second tap does not show it
        // twice.
        if (timePickerDialog.closed) {
            timePickerDialog.show();
        }
    }

    /**
     * 收到城市坐标后，解析地址并移动地图
     *
     * @param latLngEvent 城市坐标事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityLatLng(CityPickedEvent latLngEvent) {
        // A picked city geocodes its point into the origin fields and moves the camera there.
        LatLng latLng = latLngEvent.getLatLng();
        presenter.reverseGeocode(latLng);
        moveCameraTo(latLng.latitude, latLng.longitude);
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Hands saved state to the map view, which was created from savedInstanceState in
        // initViews.
        mapView.onSaveInstanceState(outState);
    }
    @Override
    public void onStop() {
        super.onStop();

        // Drops any pending cameraRunnable once the fragment is no longer visible.
        cameraHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When MainActivity.is_rental_car is false, this returns early, and mapView.onResume is
        // skipped as well.
        if (!MainActivity.is_rental_car) {
            return;
        }

        cameraHandler.removeCallbacksAndMessages(null);
        cameraHandler.postDelayed(cameraRunnable, 0);

        mapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

    }


    /*
     * ------------------------------
     *         status Tabs
     *   现在 预约  接送机
     * ------------------------------
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Both tab rows end up here. Every selection first clears pickupMode and resets the use
        // time, and the reset also empties the end address text; the branches below then set the
        // mode again.
        int position = tab.getPosition();

        pickupMode = false;
        refreshUseCarTime();

        String tabTag = (String) tab.getTag();

        if(tabTag != null) { // 接送机 tabs
            switch (position) {
                // Position 0 is always 接机: a reservation with the flight picker as the start.
                case 0:
                    orderType = 2;
                    pickupMode = true;

                    flightSelectMode = false;

                    updateStartIcon(true);
                    break;
                // Position 1 is 送机, which exists only when real-time is enabled: an immediate
                // order whose end is chosen through the airport picker.
                case 1:
                    flightNumber = "";
                    flightTimeStr = "";

                    orderType = 1;
                    flightSelectMode = true;

                    updateStartIcon(false);
                    break;
            }

        } else {        // tab
            // Top-row tabs carry no tag and are identified by the text in their custom view.
            View customView = tab.getCustomView();
            TextView textView = customView.findViewById(R.id.tab_item_text);
            String text = textView.getText().toString();

            if(text.equals("现在")) {
                flightNumber = "";
                flightTimeStr = "";

                flightSelectMode = false;

                // The origin title is restored because the 接送机 tab empties the start field.
                startAddressText.setText(originTitle);
                setTabVisibility(View.GONE, View.GONE, false);
                orderType = 1;

            } else if(text.equals("预约")) {
                flightNumber = "";
                flightTimeStr = "";

                flightSelectMode = false;

                startAddressText.setText(originTitle);
                setTabVisibility(View.VISIBLE, View.GONE, false);
                orderType = 2;

            } else if(text.equals("接送机")) {
                orderType = 2;
                flightSelectMode = false;

                pickupMode = true;

                // The start field is emptied so a flight must be picked; setTabVisibility also
                // selects 接机, which sets pickupMode again.
                startAddressText.setText("");
                setTabVisibility(View.GONE, View.VISIBLE, true);
            }
        }
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Public so other code can call it; everything inside the null check runs once, and the rest
     * runs on every call.
     */
    public void initMap() {

        if (aMap == null){
            aMap = mapView.getMap();

            aMap.showBuildings(true);//显示楼房模型
            aMap.showMapText(true);//文字
            aMap.showIndoorMap(true);//室内地图
            //自定义地图风格
            new AmapHelper().initMapStyle(context,aMap);

            configMapUiSettings();

            aMap.setOnMapLoadedListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent event) {
                    // A touch cancels a pending geocode and turns location mode on, so the camera
                    // stop after a drag triggers a new geocode.
                    touchHandler.removeCallbacksAndMessages(null);
                    isLocationMode = true;
                }
            });
            // One info-window view is inflated and reused; its text is set on every call, so it
            // always shows the current originTitle.
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                View infoWindowView = null;
                @Override
                public View getInfoWindow(Marker marker) {
                    if (infoWindowView == null) {
                        infoWindowView = LayoutInflater.from(context).inflate(R.layout.marker_infowindow_location, null);
                    }
                    TextView moneyTV = (TextView) infoWindowView.findViewById(R.id.tv_money);
                    TextView infoTV = (TextView) infoWindowView.findViewById(R.id.tv_info);

                    moneyTV.setText("3分钟后上车");
                    infoTV.setText(originTitle);
                    return infoWindowView;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });

        }

        tagText.setText("欢迎使用企业用车，工作辛苦啦！");

        // Fills the origin from the cached location before any geocode result exists.
        loadCachedLocation();

        DateUtil.getDateRange(1, 3);
        // With real-time enabled the tabs are 现在 and 预约; without it, 预约 is the only tab and the
        // layout is fixed.
        if (cityTabTitles == null){
            cityTabTitles = new ArrayList<>();

            if (isRealTimeEnabled){
                cityTabTitles.add("现在");
            }else{
                topTabLayout.setTabMode(TabLayout.MODE_FIXED);//只有预约，所以固定
            }

            cityTabTitles.add("预约");

            //topTabLayout的条目，样式为自定义的文件
            topTabLayout.setItemLayoutId(R.layout.layout_customtab_item2);
            topTabLayout.setItemIndicatorId(-1);
            topTabLayout.setIsNoClickBg(true);
            for (int i = 0; i < cityTabTitles.size(); i++) {
                topTabLayout.addTabItem(cityTabTitles.get(i));
            }
            topTabLayout.addOnTabSelectedListener(this);

        }
        // Every nested tab gets jieSongTag so onTabSelected can tell the two rows apart.
        if (jieSongTabTitles == null){
            jieSongTabTitles = new ArrayList<>();
            jieSongTabTitles.add("接机");

            if (isRealTimeEnabled){
                jieSongTabTitles.add("送机");
            }

            for (int i = 0; i < jieSongTabTitles.size(); i++) {

                TabLayout.Tab tab = jieSongTabLayout.newTab();
                tab.setText(jieSongTabTitles.get(i));
                tab.setTag(jieSongTag);
                jieSongTabLayout.addTab(tab);

            }
            jieSongTabLayout.addOnTabSelectedListener(this);
        }
        // The default use time is now plus 25 minutes (1,500,000 ms), which passes
        // goToUseCarPage's 20-minute check; the label shows a prompt until a time is chosen.
        long currentTime = System.currentTimeMillis();

        useCarTime = currentTime + (25 * 60 * 1000L);
        // 格式化展示文字
        String dateStr = DateUtils.formatDate(new Date(useCarTime));
        String timeStr = DateUtils.formatTime(useCarTime / 1000);
        yuYueTimeText.setText("选择预约时间");

        // Posts the top-message margin change only the first time initMap runs.
        adjustTopMsgMargin();
    }
    /**
     * Public. Hides the built-in zoom buttons and makes zoom gestures scale around the screen
     * center, where the start marker sits; rotate and tilt gestures stay on.
     */
    public void configMapUiSettings(){
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//自带的放大缩小，全都隐藏
        uiSettings.setZoomInByScreenCenter(true);//按照中心点放大
        uiSettings.setGestureScaleByMapCenter(true);//以中心点来缩放
        uiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(true);
    }

    /**
     * Public, with no caller shown here; it shows the base class loading view, and
     * refreshNearbyCars hides it.
     */
    public void onLoadStart() {

        showLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Flight picker result: the flight time becomes both the use time and the landing time,
        // the start field shows the flight number, time and arrival airport, and the origin fields
        // take the airport's data.
        if(requestCode == 200 ) { // 选择航班
            if (null == data) {
                return;
            }

            flightNumber = data.getStringExtra("flightnumber");
            flightTimeStr = data.getStringExtra("flighttimestr");

            useCarTime = data.getLongExtra("flighttime", 0L);
            landingTime = data.getLongExtra("flighttime", 0L);

            String flightTime = data.getStringExtra("time");
            AddressInfoBean bean = (AddressInfoBean) data.getSerializableExtra("airfireld");

            startAddressText.setText(flightNumber + "\r\n" + flightTime + " 到达 " + bean.getTitle());

            originTitle = bean.getTitle();
            originDetail = bean.getLocation();
            originCityName = bean.getCityName();//城市名中文
            originAdCode = bean.getAdcode();
            originCityCode = bean.getCitycode();

            startLat = bean.getLat();
            startLng = bean.getLng();
        }
        else if(requestCode == 300){  // 选择起终点
            Log.d("okhttp", "onActivityResult: 开始地址返回了========");
            if (null == data) {
                return;
            }

            PublishStrokeParams bussinessTrip = (PublishStrokeParams) data.getSerializableExtra("locationinfo");

            Log.e("OnLineCarFragment", "onActivityResult: 当前打印的对象实例的数据是=======" + bussinessTrip.toString());

            if (!TextUtils.isEmpty(bussinessTrip.getOrigin())){

                //填主页面的输入框起点
                startAddressText.setText(bussinessTrip.getOrigin());

                originTitle = bussinessTrip.getOrigin();
                originDetail = bussinessTrip.getOriginDetail();
                originCityName = bussinessTrip.getOriginCity();//城市名中文
                originAdCode = bussinessTrip.getOriginAdcode();
                originCityCode = bussinessTrip.getOriginCitycode();
                Log.e("X-LOG", "onActivityResult: 当前的adcode===" + originAdCode + "==citycode=====" + originCityCode);


                startLat = bussinessTrip.getOriginLat();
                startLng = bussinessTrip.getOriginLon();
            }

            //填结束终点
            endAddressText.setText(bussinessTrip.getDestination());

            destTitle = bussinessTrip.getDestination();
            destDetail = bussinessTrip.getDestinationDetail();
            destCityName = bussinessTrip.getDestinationCity();//城市名中文
            destAdCode = bussinessTrip.getDestinationAdcode();
            endLat = bussinessTrip.getDestinationLat();
            endLng = bussinessTrip.getDestinationLon();


            //地图移动到起点
            new Handler().postDelayed(new Runnable() {
                @SuppressLint("TimberTagLength")
                public void run() {
                    moveCameraTo(Double.valueOf(startLat), Double.valueOf(startLng));
                }
            }, 500);


            presenter.loadOpenCities();


        }else if(requestCode == 400){// 选择终点

                Log.d("okhttp", "onActivityResult: 结束地址返回了========");
                if (null == data) {
                    return;
                }

                endAddressText.setText(data.getStringExtra("adTitle"));

                destTitle = data.getStringExtra("adTitle");
                destDetail = data.getStringExtra("adLocation");
                destCityName = data.getStringExtra("adCityName");//城市名中文
                destAdCode = data.getStringExtra("adCode");
                endLat = data.getStringExtra("lat");
                endLng = data.getStringExtra("lng");
            presenter.loadOpenCities();
        }

        else if(requestCode == 500){//接机中的结束点
            if (null == data) {
                return;
            }

            endAddressText.setText(data.getStringExtra("adTitle"));

            destTitle = data.getStringExtra("adTitle");
            destDetail = data.getStringExtra("adLocation");
            destCityName = data.getStringExtra("adCityName");//城市名中文
            destAdCode = data.getStringExtra("adCode");

            endLat = data.getStringExtra("lat");
            endLng = data.getStringExtra("lng");
            presenter.loadOpenCities();

        }
        else if (requestCode == 1001){//从下单页面返回，重置用车时间
            refreshUseCarTime();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Hides the info window while the camera moves; onReGeocodeResult and moveCameraTo show it
        // again.
        if (centerMarker != null) {
            centerMarker.hideInfoWindow();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // In location mode, the resting center is saved and the geocode is delayed 800 ms,
        // replacing any earlier pending one; otherwise only cameraRunnable is reposted.
        if(isLocationMode) {
            lastCameraLatLng = cameraPosition.target;
            touchHandler.removeCallbacksAndMessages(null);
            touchHandler.postDelayed(touchRunnable, 800L);

        } else {
            cameraHandler.removeCallbacksAndMessages(null);
            cameraHandler.postDelayed(cameraRunnable, 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ic_qyMsg_close:
                topMsgLayout.setVisibility(View.GONE);
                topMsgClosed = true;//记录已手动关闭
                break;

            case R.id.tv_qyMsg_see:
                presenter.loadTravelOrder(travelHintId);//查询出差单
                break;

            // Stored in preferences, so it outlasts this session; toggleTopMessage checks it
            // before anything else.
            case R.id.tv_qyMsg_no:
                //不再出现
                PreferenceUtil.putObject(context,"noHintTopMsg",true);
                topMsgLayout.setVisibility(View.GONE);
                break;

            case R.id.tv_qy_qyUseCarTab://企业用车
                openEnterpriseCarMode();
                break;

            // Personal use drops any chosen travel order and hides its lines, so an enterprise
            // order cannot follow the user into personal mode.
            case R.id.tv_qy_selfUseCarTab:
                tripUuid = "";
                travelId = "";

                //个人用车，清空出差单信息
                outerOrderLayout.setVisibility(View.VISIBLE);
                outOrderAddressText.setVisibility(View.GONE);
                outOrderTimeText.setVisibility(View.GONE);
                outOrderAddressText.setText("");
                outOrderTimeText.setText("");

                switchUseCarMode(false);
                useCarType = 2;
                break;

            // Re-centers on the cached location. Location mode is set first, so the camera stop
            // geocodes the new center.
            case R.id.img_location:
                isLocationMode = true;

                String locLat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
                String locLon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
                if (TextUtils.isEmpty(locLat) || TextUtils.isEmpty(locLon)) {
                    Toast.makeText(context, "当前无法获取定位信息", Toast.LENGTH_SHORT).show();
                    break;
                }
                Double lat = Double.valueOf(locLat);
                Double lon = Double.valueOf(locLon);

                moveCameraTo(lat, lon);
                break;
            case R.id.rl_qy_outOrder:
                Intent intent = new Intent(context,BusinessTripActivity.class);
                startActivityForResult(intent,100);
                break;

            // Location mode is turned off here, so the camera move after the picker returns shows
            // the info window and bounces instead of geocoding again.
            case R.id.tv_startAddress:
                isLocationMode = false;

                if(useCarType == 1 &&
                        //判断出差单
                        (TextUtils.isEmpty(travelId) && TextUtils.isEmpty(tripUuid))) {
                    Toast.makeText(context, "企业用车请先选择出差单", Toast.LENGTH_SHORT).show();
                    return;
                }

                // In the airport pickup flow the start is a flight, so the flight picker (request
                // 200) opens instead of the address picker.
                if (pickupMode){
                    startFlightSelect(200);

                }else{
                    // The picker opens on the cached location, so it needs one, as the end address does.
                    if (TextUtils.isEmpty((String) PreferenceUtil.getObjectWithDefault(context, "lat", ""))) {
                        Toast.makeText(context, "当前无法获取定位信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startSelectPositionDst(originTitle,300,true);
                }
                break;
            // The end field needs a cached location, a start address and, in enterprise mode, a
            // travel order, checked in that order.
            case R.id.tv_endAddress:

                String user_lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
                String user_lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");

                if(TextUtils.isEmpty(user_lat) || TextUtils.isEmpty(user_lon)) {
                    Toast.makeText(context, "当前无法获取定位信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(startAddressText.getText().toString())){
                    Toast.makeText(context, "请先选择起点", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (useCarType == 1 && TextUtils.isEmpty(travelId) && TextUtils.isEmpty(tripUuid)) {
                    Toast.makeText(context, "企业用车请先选择出差单", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 送机 picks an airport through request 500; every other mode uses the shared
                // address picker with request 300.
                if (flightSelectMode){
                    startSelectPosition("选择机场",500);
                }else{
                    startSelectPositionDst(originTitle,300, false);
                }
                break;

            case R.id.tv_yuYue_time:

                showTimePicker();
                break;
        }
    }

    /**
     * Also always selects 接机 in the nested row and updates the start icon to match the flight
     * flag.
     */
    private void setTabVisibility(int yuYueVisibility, int jieJiVisibility, boolean showFlightIcon) {
        yuYueLayout.setVisibility(yuYueVisibility);
        jieSongTabLayout.setVisibility(jieJiVisibility);
        jieSongTabLayout.getTabAt(0).select();
        updateStartIcon(showFlightIcon);
    }

    private void updateStartIcon(boolean showFlightIcon) {
        if(showFlightIcon) {
            startAddressImage.setImageResource(R.mipmap.ic_wyc_startfei);
        } else {
            startAddressImage.setImageResource(R.mipmap.ic_wyc_start);
        }
    }


    private void startFlightSelect(int requestCode) {
        // Its result comes back to onActivityResult under the request code given.
        Intent intentFlightSelect = new Intent(context, SelectFlightActivity.class);
        startActivityForResult(intentFlightSelect, requestCode);
    }

    /**
     * 打开地址选择页面
     */
    private void startSelectPositionDst(String cityName,int requestCode,boolean isDst) {
        // Both pickers send DST_SELECTED as true; only the title extra and the request code differ
        // between them.
        Intent selectPositionIntent = new Intent(context, SelectPositionOnlinecarActivity.class);
        selectPositionIntent.putExtra("title", cityName);
        selectPositionIntent.putExtra("DST_SELECTED", true);
        startActivityForResult(selectPositionIntent, requestCode);
    }

    /**
     * 打开地址选择页面（送机时选择机场）
     */
    private void startSelectPosition(String cityName,int requestCode) {
        Intent selectPositionIntent = new Intent(context, SelectPositionOnlinecarActivity.class);
        selectPositionIntent.putExtra("title", cityName);
        selectPositionIntent.putExtra("DST_SELECTED", true);
        startActivityForResult(selectPositionIntent, requestCode);
    }


    /**
     * Called with the geocode result for the point that was queried. Title and detail both use the
     * formatted address when no POI is given; otherwise they use the POI's title and snippet.
     * City, adCode and cityCode always come from the address. The start coordinates come from the
     * query point, so they match where the map was centered.
     */
    public void onReGeocodeResult(PoiItem poi, RegeocodeResult regeocodeResult) {
        final LatLonPoint latLon = regeocodeResult.getRegeocodeQuery().getPoint();
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        if(null == poi) {
            originTitle = address.getFormatAddress();
            originDetail = address.getFormatAddress();
        } else {
            originTitle = poi.getTitle();
            originDetail = poi.getSnippet();
        }
        originCityName = address.getCity();

        originAdCode = address.getAdCode();
        originCityCode = address.getCityCode();
        startLat = String.valueOf(latLon.getLatitude());
        startLng = String.valueOf(latLon.getLongitude());


        // In pickup mode the start field shows flight data, so a geocode result does not overwrite
        // it.
        if(!pickupMode) {
            startAddressText.setText(originTitle);
        }

        // Only the first result sets currentAdCode, and clearing firstLocate also makes later
        // camera animations take 800 ms.
        if (firstLocate){
            firstLocate =false;
            currentAdCode = address.getAdCode();
        }

        cameraHandler.removeCallbacksAndMessages(null);
        cameraHandler.postDelayed(cameraRunnable, 0);

        if (centerMarker != null) {
            centerMarker.showInfoWindow();
        }
    }
    private void moveCameraTo(double latitude, double longitude) {
        // Zoom 16, with tilt and bearing both 0.
        final LatLng target = new LatLng(latitude, longitude);//居中的点

        CameraPosition cameraPosition = new CameraPosition(target, 16f, 0f, 0f);

        animateCameraWithCallback(CameraUpdateFactory.newCameraPosition(cameraPosition), new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // The marker is created on the first finished move and moved afterwards; in both
                // cases it is then placed by pixels at the screen point of the camera target,
                // which keeps it at the screen center.
                if(null == centerMarker) {
                    centerMarker = aMap.addMarker(new MarkerOptions()
                            .position(target)
                            .icon(BitmapDescriptorFactory.fromBitmap(
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.start_marker))));

                    Point markerStart = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
                    centerMarker.setPositionByPixels(markerStart.x, markerStart.y);

                } else {
                    centerMarker.setPosition(target);

                    Point markerStart = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
                    centerMarker.setPositionByPixels(markerStart.x, markerStart.y);
                }

                // Outside location mode the info window and bounce appear here; in location mode
                // touchRunnable bounces the marker instead, after the 800 ms delay.
                if(!isLocationMode) {
                    centerMarker.showInfoWindow();
                    bounceMarker(aMap, centerMarker);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Until the first geocode result arrives, moves take 10 ms so the opening position shows
     * almost at once; after that they take 800 ms.
     */
    private void animateCameraWithCallback(CameraUpdate update, AMap.CancelableCallback cancelableCallback) {
        if (firstLocate) {
            aMap.animateCamera(update, 10, cancelableCallback);
        } else {
            aMap.animateCamera(update, 800, cancelableCallback);
        }
    }

    /**
     * 标记从上方100dp处落回原位的跳动动画
     */
    public void bounceMarker(AMap aMap, Marker marker) {
        // A missing marker is ignored, because bounceMarker can run before moveCameraTo has
        // created one.
        if (marker == null) {
            return;
        }
        LatLng target = marker.getPosition();

        // The target point is found on screen 100 dp above the marker and turned back into a
        // LatLng, so the height stays the same at any zoom level.
        Projection projection = aMap.getProjection();
        Point targetPoint = projection.toScreenLocation(target);
        targetPoint.y -= DimensionUtil.dpToPx(100);
        LatLng startLatLng = projection.fromScreenLocation(targetPoint);

        final TranslateAnimation translateAnimation = new TranslateAnimation(startLatLng);
        Interpolator interpolator = new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // The output is the fraction of the way to the raised point. It goes from 0 up to
                // 0.5 and back to 0: at 0.25 it is 0.375, at 0.5 it is 0.5, at 0.75 it is about
                // 0.067, and at 1 it is 0. The marker rises about 50 dp and returns to its place.
                float output = 0;

                if (input <= 0.5f) {
                    output = 0.5f - 2.0f * (0.5f - input) * (0.5f - input);
                } else {
                    output = (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                }

                return output;
            }
        };

        translateAnimation.setInterpolator(interpolator);
        // The whole rise and fall lasts 600 ms.
        translateAnimation.setDuration(600);
        marker.setAnimation(translateAnimation);
        marker.startAnimation();
    }


    /**
     * 初始化控件，并按用户类型显示企业用车 / 个人用车部分
     */
    private void initViews(Bundle savedInstanceState) {
        mapView = rootView.findViewById(R.id.map);
        // The map view must get savedInstanceState before initMap calls getMap.
        mapView.onCreate(savedInstanceState);//创建了MapView里面的显示
        locationButton = rootView.findViewById(R.id.img_location);

        topMsgLayout = rootView.findViewById(R.id.rl_qyMsg);
        topMsgHintText = rootView.findViewById(R.id.tv_qyMsg_hint);
        topMsgText = rootView.findViewById(R.id.tv_qyMsg_txt);
        topMsgCloseButton = rootView.findViewById(R.id.ic_qyMsg_close);
        topMsgSeeButton = rootView.findViewById(R.id.tv_qyMsg_see);
        topMsgNoButton = rootView.findViewById(R.id.tv_qyMsg_no);


        selfUseCarLayout = rootView.findViewById(R.id.ll_qy_self_useCar);
        useCarTabButton = rootView.findViewById(R.id.tv_qy_qyUseCarTab);
        selfUseCarTabButton = rootView.findViewById(R.id.tv_qy_selfUseCarTab);
        outOrderLayout = rootView.findViewById(R.id.rl_qy_outOrder);
        outOrderAddressText = rootView.findViewById(R.id.tv_qy_outOrderAddress);
        outOrderTimeText = rootView.findViewById(R.id.tv_qy_outOrderTime);
        userNameText = rootView.findViewById(R.id.tv_qy_userName);
        tagText = rootView.findViewById(R.id.tv_qy_tag);
        carLogoImage = rootView.findViewById(R.id.img_qy_carLogo);




        /**一键预约打车部分的布局-----------------------------------------------------*/

        topTabLayout = rootView.findViewById(R.id.topTabLayout);
        //预约时间
        yuYueLayout = rootView.findViewById(R.id.ll_yuYue);
        yuYueTimeText = rootView.findViewById(R.id.tv_yuYue_time);
        jieSongTabLayout = rootView.findViewById(R.id.jieSongJiTabLayout);
        startAddressText = rootView.findViewById(R.id.tv_startAddress);//起点
        startAddressImage = rootView.findViewById(R.id.ic_startAddress_img);
        endAddressText = rootView.findViewById(R.id.tv_endAddress);
        endAddressImage = rootView.findViewById(R.id.ic_endAddress_img);

        //Linearlayout-展示出差订单列表
        outerOrderLayout = rootView.findViewById(R.id.ll_outer_order);
        // The travel order row is visible, but its address and time lines stay hidden until an
        // order is selected.
        outerOrderLayout.setVisibility(View.VISIBLE);

        //出差单的地址和时间先隐藏
        outOrderAddressText.setVisibility(View.GONE);
        outOrderTimeText.setVisibility(View.GONE);

        /**
         * 判断是否显示员工 / 企业员工部分的Linearlayout
         * *
         */

        if (App.getUserInfo().getUserType().equals("0")){

            // User type "0" is a personal account and starts in personal mode; every other type
            // starts in enterprise mode.
            switchUseCarMode(false);
        }else{
            switchUseCarMode(true);
        }

        // Personal accounts lose the enterprise or personal switch entirely and are fixed to
        // useCarType 2.
        if (App.getUserInfo().getUserType().equals("0")){
            selfUseCarLayout.setVisibility(View.GONE);
            useCarType = 2;
        }

        bindClickListeners();
    }

    /**
     * Every listener points to onClick, which tells the views apart by id.
     */
    private void bindClickListeners() {
        topMsgCloseButton.setOnClickListener(this);
        topMsgNoButton.setOnClickListener(this);
        topMsgSeeButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        useCarTabButton.setOnClickListener(this);
        selfUseCarTabButton.setOnClickListener(this);
        outOrderLayout.setOnClickListener(this);
        yuYueTimeText.setOnClickListener(this);
        startAddressText.setOnClickListener(this);
        endAddressText.setOnClickListener(this);

    }



    /**
     * Personal accounts only see a toast. Enterprise accounts switch mode, set useCarType 1, and
     * request the use-car tip for the cached adCode, whose result comes back through
     * onUseCarTipLoaded.
     */
    private void openEnterpriseCarMode() {
        String user_userType = App.getUserInfo().getUserType();
        if (user_userType.equals("0")){//个人账户
            Toast.makeText(context, "当前非企业员工", Toast.LENGTH_SHORT).show();
        }
        else{//企业人员
            switchUseCarMode(true);
            useCarType = 1;
            String local_adcode = (String) PreferenceUtil.getObjectWithDefault(context, "adCode", "");
            presenter.loadUseCarTips(local_adcode);
        }
    }

    /**
     * Called on every tab change and after the confirm page returns. It sets the use time to now
     * plus 25 minutes, shows it as date and time, and clears the end address text, but not the
     * destination fields.
     */
    private void refreshUseCarTime() {
        long currentTime = System.currentTimeMillis();

        useCarTime = currentTime+(25 * 60 * 1000L);
        // 格式化展示文字
        String dateStr = DateUtils.formatDate(new Date(useCarTime));
        String timeStr = DateUtils.formatTime(useCarTime / 1000);
        yuYueTimeText.setText(dateStr + " " + timeStr);
        endAddressText.setText("");
    }

    /**
     * 用缓存的定位信息填充起点
     */
    private void loadCachedLocation() {
        // Missing preferences become empty strings, which goToUseCarPage's checks later catch.
        originCityName = (String) PreferenceUtil.getObjectWithDefault(context, "city", "");
        originTitle = (String) PreferenceUtil.getObjectWithDefault(context, "poiName", "");
        originDetail = (String) PreferenceUtil.getObjectWithDefault(context, "address", "");
        originAdCode = (String) PreferenceUtil.getObjectWithDefault(context, "adCode", "");
        originCityCode = (String) PreferenceUtil.getObjectWithDefault(context, "cityCode", "");
        startLat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
        startLng = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
        startAddressText.setText(originTitle);
    }


    /**
     * 初始化用车类型标签和预约时间区域
     */

    private void initTabState() {
        // Enterprise accounts load the tip here; personal accounts only get their tab highlighted.
        if (App.getUserInfo().getUserType().equals("0")){
            selfUseCarTabButton.setSelected(true);

        }else{
            useCarTabButton.setSelected(true);
            openEnterpriseCarMode();
        }
        // Tab 0 is 现在 when real-time is enabled and 预约 otherwise. The visibility below is set
        // directly so it matches that tab.
        TabLayout.Tab tab = topTabLayout.getTabLayout().getTabAt(0);
        tab.select();

        if(isRealTimeEnabled) {
            yuYueLayout.setVisibility(View.GONE);
        } else {
            yuYueLayout.setVisibility(View.VISIBLE);
        }

        // The 接机/送机 row stays hidden until the 接送机 tab is chosen.
        jieSongTabLayout.setVisibility(View.GONE);
    }

    /**
     * 切换企业用车 / 个人用车
     * 1.个人用车，隐藏出差单和顶部提示
     * 2.企业用车，显示出差单
     */
    private void switchUseCarMode(boolean isQyUseCarMode) {
        // Exactly one of the two mode buttons is shown as selected.
        useCarTabButton.setSelected(isQyUseCarMode);
        selfUseCarTabButton.setSelected(!isQyUseCarMode);

        if (isQyUseCarMode){
            outOrderLayout.setVisibility(View.VISIBLE);
        }else{
            //不显示出差单
            toggleTopMessage(false);
            outOrderLayout.setVisibility(View.GONE);
        }
    }
    private void toggleTopMessage(boolean show) {
        // When "do not show again" is stored, the message stays hidden whatever is asked.
        Boolean isShowHint = (Boolean) PreferenceUtil.getObjectWithDefault(context,"noHintTopMsg",false);

        if (isShowHint){
            topMsgLayout.setVisibility(View.GONE);
        }else{

            // Shows with a 1200 ms fade-in only when asked and not closed this session; otherwise
            // it hides with an 800 ms fade.
            if (show && !topMsgClosed){
                AlphaAnimation aniShow = new AlphaAnimation(0.0f, 1.0f);
                aniShow.setDuration(1200);

                topMsgLayout.setVisibility(View.VISIBLE);
                topMsgLayout.setAnimation(aniShow);
            }else{
                AlphaAnimation aniHide = new AlphaAnimation(1.0f, 0.0f);
                aniHide.setDuration(800);

                topMsgLayout.setVisibility(View.GONE);
                topMsgLayout.setAnimation(aniHide);
            }
        }
    }

    /**
     * With one open city different from the origin's, a dialog offers to go there, and confirming
     * geocodes and re-centers on that city. With several cities, the change-city dialog appears
     * only when none matches the origin. An empty list does nothing.
     */
    public void checkCityAvailability(final List<AllOpenCityBean.DataBean> data) {
        Log.e("X-LOG", "getCityNameSuccess: 当前的城市大小是==" + data.size());
        if (data.size() == 1) {
            String cityCode = data.get(0).getCityCode();
            Log.e("X-LOG", "getCityNameSuccess:进来了=====1111" );
            if (!cityCode.equals(originCityCode)) {
                Log.e("X-LOG", "getCityNameSuccess:进来了=====1111" );
                DialogUtil.showDialog(getActivity(), "", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Double latitude = Double.valueOf(data.get(0).getLatitude());
                        Double longitude = Double.valueOf(data.get(0).getLongitude());
                        LatLng latLng = new LatLng(latitude, longitude);

                        presenter.reverseGeocode(latLng);
                        moveCameraTo(latLng.latitude, latLng.longitude);
                    }
                });
            }
        } else if (data.size() > 1) { // 多个开通城市，都不是起点所在城市时提示切换城市
            // Counts the cities that do not match the origin; for example, 3 cities with 3
            // mismatches means none match, so the dialog appears.
            int cityCodeNotMatchedTimes = 0;
            for (AllOpenCityBean.DataBean datas : data) {
                String cityCode = datas.getCityCode();
                if (!cityCode.equals(originCityCode)) {
                    cityCodeNotMatchedTimes += 1;
                }
            }
            if (cityCodeNotMatchedTimes == data.size()) {
                DialogUtil.showDialog(getActivity(), "当前区域暂未开通预约网约车服务，是否帮您切换到其他城市", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(),SelectCityActivity.class));
                    }
                });
            }
        }
    }

    /**
     * After 400 ms the message is placed 30 px below MainActivity's tab bar. The delay gives the
     * host time to measure that bar, and the cast requires MainActivity as the host.
     */
    public void adjustTopMsgMargin(){
        if(!topMarginSet) {
            new Handler().postDelayed(new Runnable() {
                @SuppressLint("TimberTagLength")
                public void run() {

                    int tableHeight = ((MainActivity) context).getTabHeight();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topMsgLayout.getLayoutParams();
                    layoutParams.topMargin = tableHeight + 30;
                    topMsgLayout.setLayoutParams(layoutParams);
                }
            }, 400);

            topMarginSet = true;
        }

    }


    /*
     * -------------------------------------
     *              EventBus
     * -------------------------------------
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectOuterOrder(BusinessTripSelectedEvent event) {
        // Enterprise mode only; in personal mode a selected travel order is ignored entirely.
        if (useCarType == 2)//个人用车不处理出差单
            return;
        travelId = event.getTravel().getTravelId();
        tripUuid = event.getTravel().getTripUuid();
        // Once an order is chosen, the order list row is hidden and the order's details fill the
        // lines below.
        outerOrderLayout.setVisibility(View.GONE);

        tagText.setText("工作幸苦啦！");

        StringBuffer dataStringBuffer = new StringBuffer();
        dataStringBuffer.delete(0, dataStringBuffer.length());
        String startDateStr, endDateStr;
        StringBuffer cityStringBuffer = new StringBuffer();
        cityStringBuffer.delete(0, cityStringBuffer.length());

        // Both dates must match "yyyy-MM-dd"; the time line shows the two days (formatDate takes
        // seconds). On a ParseException the address and time lines stay hidden, but travelId and
        // tripUuid are already set above.
        try {
            long startDate = DateUtils.parseToMillis(event.getTravel().getStartDate(), "yyyy-MM-dd");
            startDateStr = DateUtils.formatDate(startDate / 1000);

            long endDate = DateUtils.parseToMillis(event.getTravel().getEndDate(), "yyyy-MM-dd");
            endDateStr = DateUtils.formatDate(endDate / 1000);

            dataStringBuffer.append(startDateStr).append(" - ").append(endDateStr);
            // The address line shows departure and destination cities around a long dash.
            cityStringBuffer.append(event.getTravel().getDepartureCity()).append(" ——— ").append(event.getTravel().getDestinationCity());

            outOrderAddressText.setVisibility(View.VISIBLE);
            outOrderTimeText.setVisibility(View.VISIBLE);

            outOrderAddressText.setText(cityStringBuffer.toString());
            outOrderTimeText.setText(dataStringBuffer.toString());

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * 轮播广告成功回调
     * @param imgs
     */
    public void onCarouselLoaded(List<RentCarLunBoImgBean.DataBean.Advert> imgs) {

        //条件判定
        if(imgs == null || imgs.size() == 0) {

            return;
        }

        // Keeps only adverts whose picture type matches the requested carousel type. The list and
        // dialog change only when at least one matches, so an answer without matches leaves the
        // earlier adverts in place.
        List<RentCarLunBoImgBean.DataBean.Advert> tempImgs = new ArrayList<>();
        for(RentCarLunBoImgBean.DataBean.Advert bean : imgs) {

            if("WYC-Center-Carousel".equals(bean.pictureType)) {

                tempImgs.add(bean);
            }

        }

        if(tempImgs.size() > 0) {
            carouselAdverts.clear();
            carouselAdverts.addAll(tempImgs);
            //如果轮播成功
            showCarouselDialog();
        }
    }


    // 获取企业用车提示的信息
    public void onUseCarTipLoaded(UseCarTipBean.DataBean bean) {
        // Only a travel order with status 1 sets the hint id and shows the message with its date
        // range.
        if (null != bean){
            UseCarTipBean.DataBean.TravelBean travel = bean.getTravel();
            if (null != travel && travel.getStatus() == 1){

                travelHintId = String.valueOf(travel.getId());
                topMsgText.setText(travel.getStartDate()+"-"+travel.getEndDate()+" 出差期间可用企业用车");
                toggleTopMessage(true);
            }
        }
    }

    //获取到出差单之后，跳转出差单页面
    public void onTravelLoaded(LookTravelBean.DataBean data) {
        // Opens the travel order screen with startActivity, so no result comes back here, unlike
        // the request 100 started from the order row.
        Intent chooceintent = new Intent(context,BusinessTripActivity.class);
        startActivity(chooceintent);
    }



    public void refreshNearbyCars() {

        // Public, with no caller shown here; it hides the loading view that onLoadStart shows.
        hideLoading();
    }

    //接口的回调
    public void onLaborDayInfoLoaded(LaborDayInfoBean.DataBean data) {
        // With no raffle, nothing happens. Otherwise, draws left equal count minus useCount; for
        // example, 3 − 1 = 2 opens the draw after 800 ms, while zero or fewer shows the invite
        // dialog instead.
        if (data.getRaffle() != null) {
            prizeCount = data.getRecord().getCount() - data.getRecord().getUseCount();

            if (prizeCount > 0) {
                new Handler().postDelayed(new Runnable() {
                    @SuppressLint("TimberTagLength")
                    public void run() {
                        showLuckDraw(prizeCount);
                    }
                }, 800);
            }
            else {
                LaborDayDialog laborDayDialog = new LaborDayDialog(context);
                laborDayDialog.setInviteMode(true);
                laborDayDialog.showCentered();

            }
        }

    }


    /**
     * Each round asks for a draw when the wheel starts. onLuckDrawLoaded records the outcome, and
     * dismissal shows the matching result dialog. Closing that dialog lowers prizeCount and
     * reopens the draw while draws remain; starting at 2, the first close leaves 1 and reopens,
     * the second leaves 0 and stops.
     */
    private void showLuckDraw(Integer remainingCount) {
        LuckDrawDialog luckDrawDialog = new LuckDrawDialog(context);
        luckDrawDialog.updateRemaining(remainingCount);
        luckDrawDialog.setListener(new LuckDrawDialog.LuckDrawListener() {
            @Override
            public void onSpinStart() {
                Log.e("OrderFinishActivity", "onGetPrizeResult: 进入抽奖开始回调了");
                String adCode   = (String) PreferenceUtil.getObjectWithDefault(context, "adCode", "");
                String lon      = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
                String lat      = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");

                presenter.loadLuckDraw(adCode,lon,lat,"1");
            }

            @Override
            public void onDismissed() {
                Log.e("OrderFinishActivity", "onGetPrizeResult: 进入抽奖完成回调了");
                // A winning result with missing prize data shows no dialog.
                if (prizeResult != -1){
                    if (prizeResult == 0){

                        final NoPrizeDialog noPrizeDialog = new NoPrizeDialog(context);
                        noPrizeDialog.showCentered();
                        noPrizeDialog.setListener(new NoPrizeDialog.NoPrizeListener() {
                            @Override
                            public void onClose() {
                                prizeCount--;

                                if (prizeCount == 0) {
                                    // 没有抽奖次数
                                    noPrizeDialog.dismiss();
                                } else {
                                    noPrizeDialog.dismiss();

                                    showLuckDraw(prizeCount);
                                }
                            }
                        });


                    }else if (winningPrizeData != null && winningPrizeData.getWinningPrizes() != null){

                        final HasPrizeDialog hasPrizeDialog = new HasPrizeDialog(context);
                        hasPrizeDialog.showPrize(winningPrizeData.getWinningPrizes());
                        hasPrizeDialog.showCentered();
                        hasPrizeDialog.setListener(new HasPrizeDialog.CloseListener() {
                            @Override
                            public void onClose() {
                                prizeCount--;

                                if (prizeCount == 0) {
                                    // 没有抽奖次数
                                    hasPrizeDialog.dismiss();
                                } else {
                                    hasPrizeDialog.dismiss();

                                    showLuckDraw(prizeCount);
                                }
                            }
                        });
                    }
                }
            }
        });
        luckDrawDialog.showCentered();
    }

    public void onLuckDrawLoaded(LuckDraw.DataBean lucky) {


        // An isWinning of 0 means no prize; any other value counts as a win and keeps the data for
        // HasPrizeDialog.
        if (lucky.getIsWinning() == 0) {
            prizeResult = 0;

        } else { // 中奖
            prizeResult = 1;
            winningPrizeData = lucky;
        }
    }
}
