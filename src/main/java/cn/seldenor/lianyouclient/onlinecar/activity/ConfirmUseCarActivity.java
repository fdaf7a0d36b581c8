/*
 * Shows a ride's origin and destination on an AMap map, gets a route and price estimate through
 * the presenter, lists the vehicle levels and their business entries, and places the order.
 * setFirstLoadDone reads the trip from the intent and asks for a price route. onPriceCalculated
 * then requests the vehicle levels once, and refreshCarTypes fills the level tabs and picks a
 * default economy entry. Level clicks rebuild the shared businessVos list and the car adapter, and
 * the time, passenger, flight-number and message controls fill the fields that createOrder reads.
 * The throttled call button sends either a real-time or an appointment order, and onOrderCreated
 * opens the trip screen and closes this one.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.GenerateOrderBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LeaveMsgBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OpenAreaBusinessBean;
import cn.seldenor.lianyouclient.onlinecar.view.ViewClickOnSubscribe;
import cn.seldenor.lianyouclient.ui.tmp.MapPoint;
import cn.seldenor.lianyouclient.utils.MapMarkerManager;
import cn.seldenor.yueyun.ridesharing.bean.EvaluateBean;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.umeng.pro.ConfirmUseCarPresenter;
import com.umeng.pro.PassengerChosenEvent;
import com.umeng.pro.ConfirmCarSingleItemDelegate;
import rx.functions.Action1;
import com.umeng.pro.ConfirmCarMultiItemDelegate;
import rx.Observable;
import com.umeng.pro.ConfirmUseCarMapSetup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.ApkInstaller;
import vellanix.ezcx.net.apublic.utils.DateTimePicker;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.InputDialog;
import vellanix.ezcx.net.apublic.widget.CommonDialog;

/**
 * Acts as its own click listener for the level tabs and the time, passenger, message and flight
 * controls, and as the map-loaded listener that places the route markers.
 */
public class ConfirmUseCarActivity extends OldBaseActivity<ConfirmUseCarActivity, ConfirmUseCarPresenter> implements View.OnClickListener, com.amap.api.maps.AMap.OnMapLoadedListener {
    private com.amap.api.maps.MapView mapView;
    private com.amap.api.maps.AMap aMap;
    /**
     * Trip coordinates parsed from string intent extras in setFirstLoadDone; they are used for the
     * map markers, the route searches and the order fields.
     */
    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;
    private String currentAdCode;
    private String originAdCode;
    private String destAdCode;
    private String openAreaId;
    private String originCityName;
    private String destCityName;
    private String originTitle;
    private String destTitle;
    private String originLocation;
    private String destLocation;
    private MapMarkerManager routeOverlay;
    /**
     * When it equals "1", only business entries of type 6 are kept; for any other value, type-6
     * entries are dropped. It must be non-null because equals is called on it.
     */
    private String useCarType;
    /**
     * "1" makes the call button create a real-time order; any other value creates an appointment
     * order. An empty or missing intent extra falls back to "2".
     */
    private String orderType = "2";
    /**
     * Epoch milliseconds kept as a string; it is divided by 1000 before formatting for display.
     */
    private String useCarTime;
    private String travelId;
    private String tripId;
    /**
     * Positions reported by the tag flow layout; it stays null until the user selects something.
     */
    private Set<Integer> selectedTags;
    /**
     * Built on the first showLeaveMsgTags call and reused afterwards.
     */
    private CommonDialog tagDialog;
    private String flightId;
    private String flightTimeStr;
    /**
     * Route duration converted to milliseconds in onPriceCalculated.
     */
    private long timeMillis;
    private String landingTime;
    /**
     * Holds the distance value from onPriceCalculated as a string and is sent with the order.
     */
    private String priceText;
    private String timeMillisText;
    /**
     * Empty defaults that setFirstLoadDone replaces with the logged-in user's mobile and name.
     */
    private String passengerName = "";
    private String passengerPhone = "";
    private String leaveMsg = "";
    private TextView leaveMsgText;
    private TextView timeText;
    private TextView passengerText;
    private TextView callCarButton;
    private LinearLayout economyLayout;
    private ImageView economyIcon;
    private ImageView businessIcon;
    private ImageView luxuryIcon;
    private TextView economyName;
    private TextView economyPrice;
    private LinearLayout businessLayout;
    private TextView businessName;
    private TextView businessPrice;
    private LinearLayout luxuryLayout;
    private TextView luxuryName;
    private TextView luxuryPrice;

    /**
     * Shows carTypeNames in the rv_list RecyclerView; it is notified after refreshCarTypes refills
     * that list.
     */
    private CarTypeAdapter2 carTypeListAdapter;

    /**
     * Business entries of the selected level after the useCarType filter. The same list instance
     * is handed to each new carAdapter, so clear and add change the adapter's data directly.
     */
    private List<OpenAreaBusinessBean.DataBean.BusinessVosBean> businessVos = new ArrayList<>();
    private String adCode;
    private String airNum = "";
    /**
     * The full level list from the last non-empty refreshCarTypes call; the level click branches
     * search it by name.
     */
    private List<OpenAreaBusinessBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * The entry whose city business id and fare go into the order. It is set by refreshCarTypes,
     * by a level click or by a tap in the car list.
     */
    private OpenAreaBusinessBean.DataBean.BusinessVosBean selectedBusiness;
    /**
     * The level whose id goes into the order and that is passed to the item delegates.
     */
    private OpenAreaBusinessBean.DataBean selectedLevel;
    /**
     * Replaced by a new instance on every level change, so its click listener has to be attached
     * again each time.
     */
    private MultiItemTypeAdapter carAdapter;
    private List<String> carTypeNames = new ArrayList<>();
    private TextView airNumText;
    private RecyclerView carRecyclerView;
    /**
     * Cleared after the first loadCarTypes request, so later price callbacks only update priceText
     * and timeMillisText.
     */
    private boolean priceNotReported = true; // 保证该请求只发起一次

    /**
     * Makes the car list single-select: the tapped entry becomes selectedBusiness and the only
     * entry flagged as selected. Call it after every new carAdapter, because the listener belongs
     * to the adapter instance.
     */
    private void initAdapterListener() {
        carAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The loop variable hides the field of the same name, so inside the loop it is one
                // entry. Clearing every flag first leaves exactly one selected entry after the
                // tapped position is set.
                for (OpenAreaBusinessBean.DataBean.BusinessVosBean businessVos : businessVos) {
                    if (businessVos.isSelect()) {
                        businessVos.setSelect(false);
                    }
                }
                // position indexes businessVos, the same list the adapter displays, so it matches
                // the tapped row.
                businessVos.get(position).setSelect(true);
                selectedBusiness = businessVos.get(position);
                carAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Places a marker at the location stored under the "lat" and "lon" preferences and centres the
     * camera on it. Both preferences must hold numeric strings, because parseDouble throws
     * NumberFormatException on the empty default.
     */
    private void showStartMarker() {
        String latitude = (String) PreferenceUtil.getObjectWithDefault(ConfirmUseCarActivity.this, "lat", "");
        String longitude = (String) PreferenceUtil.getObjectWithDefault(ConfirmUseCarActivity.this, "lon", "");
        double daddyLatitude = Double.parseDouble(latitude);
        double daddyLongitude = Double.parseDouble(longitude);
        LatLng locationPoint = new LatLng(daddyLatitude, daddyLongitude);
        MarkerOptions options = new MarkerOptions();
        options.position(locationPoint).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location5));
        aMap.addMarker(options);
        // animateCamera only recentres; the following moveCamera sets zoom level 17 on its own.
        aMap.animateCamera(CameraUpdateFactory.newLatLng(locationPoint));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }

    /**
     * Restores the economy-selected look used by the ll_economy click branch: the chosen level
     * gets 20/17 text sizes and #333333, the others 16/13 and #999999, and only the economy icon
     * is visible. refreshCarTypes calls it when it picks the economy level by default.
     */
    public void resetCarTypeViews() {
        // 恢复为经济型选中时的显示状态
        economyName.setTextSize(20);
        economyPrice.setTextSize(17);
        businessName.setTextSize(16);
        businessPrice.setTextSize(13);
        luxuryName.setTextSize(16);
        luxuryPrice.setTextSize(13);
        economyName.setTextColor(Color.parseColor("#333333"));
        businessName.setTextColor(Color.parseColor("#999999"));
        luxuryName.setTextColor(Color.parseColor("#999999"));
        economyIcon.setVisibility(View.VISIBLE);
        businessIcon.setVisibility(View.GONE);
        luxuryIcon.setVisibility(View.GONE);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_confirmcar;
    }

    /**
     * Request code 3001 matches the passenger picker started in onClick. The result code is not
     * checked, so any returned intent updates the name, phone and label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3001 && data != null) {
            passengerName = data.getStringExtra("name");
            passengerPhone = data.getStringExtra("phone");
            passengerText.setText(passengerName);
        }
    }

    /**
     * Routes the controls registered in setFirstLoadDone; each level tab restyles the tabs and
     * rebuilds the car list for that level.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_time:
                HashMap map = new HashMap();
                map.put(0, "今天");
                // The picker is configured through its setters for a three-day range, a 25-minute
                // delay and 5-minute steps, and its callback reports the chosen time in
                // milliseconds.
                DateTimePicker timePicker = new DateTimePicker(context);
                timePicker.setCompact(true);
                timePicker.setTitle("请选择用车时间");
                timePicker.setDayCount(3);
                timePicker.setDelayMinutes(25);
                timePicker.setMinuteInterval(5);
                timePicker.setRelativeDays(true);
                timePicker.setOnTimeSelectListener(new DateTimePicker.OnTimeSelectListener() {
                    @Override public void onTimeSelected(String selectedText, long timeMillis) {
                        // Kept as a millisecond string for the appointment order; the label gets
                        // the value divided by 1000, the same way setFirstLoadDone formats the
                        // intent value.
                        useCarTime = String.valueOf(timeMillis);
                        timeText.setText(DateUtils.formatTime(timeMillis / 1000));
                    }
                });
                timePicker.setDecorated(true);
                timePicker.show();
                break;
            case R.id.tv_leave_msg:
                // The tags are shown by onLeaveMsgLoaded, which hands the loaded data to
                // showLeaveMsgTags.
                presenter.loadLeaveMsgTags();
                break;
            case R.id.tv_select_passenger:
                // Passes the current name and phone so the picker can prefill them; the result
                // comes back under request code 3001.
                Intent intent = new Intent(this, AddPassengerInfoActivity.class);
                intent.putExtra("passengerName", passengerName);
                intent.putExtra("passengerPhoneNum", passengerPhone);
                startActivityForResult(intent, 3001);
                break;
            case R.id.tv_air_num:
                // The dialog instance is shared and static, so it is prefilled with the previous
                // flight number each time it opens.
                InputDialog.inputDialog.setInputText(airNum);
                InputDialog.inputDialog.show(ConfirmUseCarActivity.this, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The input is upper-cased, e.g. "ab123" becomes "AB123". It is stored in
                        // flightId, which goes into the order, and in airNum, which prefills the
                        // next dialog.
                        flightId = InputDialog.inputDialog.getInputText().toUpperCase();
                        airNum = flightId;
                        airNumText.setText("航班号：" + flightId);
                        Log.e("ConfirmUseCarActivity", "onClick: 当前的航班号是=========" + flightId);
                    }
                });
                break;

            // Selects the level whose name contains "经济". The layout is hidden in refreshCarTypes
            // when no entry passes the useCarType filter, which keeps this branch from reaching
            // get(0) on an empty list.
            case R.id.ll_economy:
                economyName.setTextSize(20);
                economyPrice.setTextSize(17);
                businessName.setTextSize(16);
                businessPrice.setTextSize(13);
                luxuryName.setTextSize(16);
                luxuryPrice.setTextSize(13);
                economyName.setTextColor(Color.parseColor("#333333"));
                businessName.setTextColor(Color.parseColor("#999999"));
                luxuryName.setTextColor(Color.parseColor("#999999"));
                economyIcon.setVisibility(View.VISIBLE);
                businessIcon.setVisibility(View.GONE);
                luxuryIcon.setVisibility(View.GONE);
                // There is no break, so if several level names contain the text, the last match
                // becomes selectedLevel.
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (dataBeans.get(i).getVehicleLevelName().contains("经济")) {
                        selectedLevel = dataBeans.get(i);
                    }
                }
                for (OpenAreaBusinessBean.DataBean dataBean : dataBeans) {
                    if (dataBean.getVehicleLevelName().contains("经济")) {
                        businessVos.clear();
                        // Same filter as refreshCarTypes: with useCarType "1", entries of types 3
                        // and 6 leave only the type-6 entry; with any other value they leave only
                        // the type-3 entry.
                        for (OpenAreaBusinessBean.DataBean.BusinessVosBean bean : dataBean.getBusinessVos()) {
                            if (useCarType.equals("1")) {
                                if (bean.getType() == 6) {
                                    businessVos.add(bean);
                                }
                            } else {
                                if (bean.getType() != 6) {
                                    businessVos.add(bean);
                                }
                            }
                        }
                        // The first filtered entry becomes the default choice; get(0) throws
                        // IndexOutOfBoundsException if the filter left nothing.
                        selectedBusiness = businessVos.get(0);
                        // The entry objects come from dataBeans and keep their select flag between
                        // level switches, so every flag is cleared before the first entry is
                        // flagged.
                        for (OpenAreaBusinessBean.DataBean.BusinessVosBean businessVos : businessVos) {
                            businessVos.setCarType(1); //经济车型标志为1
                            if (businessVos.isSelect()) {
                                businessVos.setSelect(false);
                            }
                        }
                        businessVos.get(0).setSelect(true);
                        // Both delegates get the entry count and the level; a fresh adapter is
                        // built instead of notifying the old one, and initAdapterListener attaches
                        // the tap handling to it.
                        carAdapter = new MultiItemTypeAdapter<>(this, businessVos);
                        carAdapter.addItemViewDelegate(new ConfirmCarSingleItemDelegate(businessVos.size(), this, selectedLevel));
                        carAdapter.addItemViewDelegate(new ConfirmCarMultiItemDelegate(businessVos.size(), this, selectedLevel));
                        initAdapterListener();
                        carRecyclerView.setAdapter(carAdapter);
                    }
                }
                break;

            // Same steps as the economy branch for the level containing "商务", with a
            // business-level style and carType 2.
            case R.id.ll_business:
                economyName.setTextSize(16);
                economyPrice.setTextSize(13);
                businessName.setTextSize(20);
                businessPrice.setTextSize(17);
                luxuryName.setTextSize(16);
                luxuryPrice.setTextSize(13);
                economyName.setTextColor(Color.parseColor("#999999"));
                businessName.setTextColor(Color.parseColor("#333333"));
                luxuryName.setTextColor(Color.parseColor("#999999"));
                economyIcon.setVisibility(View.GONE);
                businessIcon.setVisibility(View.VISIBLE);
                luxuryIcon.setVisibility(View.GONE);
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (dataBeans.get(i).getVehicleLevelName().contains("商务")) {
                        selectedLevel = dataBeans.get(i);
                    }
                }
                for (OpenAreaBusinessBean.DataBean dataBean : dataBeans) {
                    if (dataBean.getVehicleLevelName().contains("商务")) {
                        businessVos.clear();
                        for (OpenAreaBusinessBean.DataBean.BusinessVosBean bean : dataBean.getBusinessVos()) {
                            if (useCarType.equals("1")) {
                                if (bean.getType() == 6) {
                                    businessVos.add(bean);
                                }
                            } else {
                                if (bean.getType() != 6) {
                                    businessVos.add(bean);
                                }
                            }
                        }
                        selectedBusiness = businessVos.get(0);
                        for (OpenAreaBusinessBean.DataBean.BusinessVosBean businessVos : businessVos) {
                            businessVos.setCarType(2); //商务车型标志为2
                            if (businessVos.isSelect()) {
                                businessVos.setSelect(false);
                            }
                        }
                        businessVos.get(0).setSelect(true);
                        carAdapter = new MultiItemTypeAdapter<>(this, businessVos);
                        carAdapter.addItemViewDelegate(new ConfirmCarSingleItemDelegate(businessVos.size(), this, selectedLevel));
                        carAdapter.addItemViewDelegate(new ConfirmCarMultiItemDelegate(businessVos.size(), this, selectedLevel));
                        initAdapterListener();
                        carRecyclerView.setAdapter(carAdapter);
                    }
                }
                break;

            // Same steps as the economy branch for the level containing "豪华", with a luxury-level
            // style and carType 3.
            case R.id.ll_luxury:
                economyName.setTextSize(16);
                economyPrice.setTextSize(13);
                businessName.setTextSize(16);
                businessPrice.setTextSize(13);
                luxuryName.setTextSize(20);
                luxuryPrice.setTextSize(17);
                economyName.setTextColor(Color.parseColor("#999999"));
                businessName.setTextColor(Color.parseColor("#999999"));
                luxuryName.setTextColor(Color.parseColor("#333333"));
                economyIcon.setVisibility(View.GONE);
                businessIcon.setVisibility(View.GONE);
                luxuryIcon.setVisibility(View.VISIBLE);
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (dataBeans.get(i).getVehicleLevelName().contains("豪华")) {
                        selectedLevel = dataBeans.get(i);
                    }
                }
                for (OpenAreaBusinessBean.DataBean dataBean : dataBeans) {
                    if (dataBean.getVehicleLevelName().contains("豪华")) {
                        businessVos.clear();
                        for (OpenAreaBusinessBean.DataBean.BusinessVosBean bean : dataBean.getBusinessVos()) {
                            if (useCarType.equals("1")) {
                                if (bean.getType() == 6) {
                                    businessVos.add(bean);
                                }
                            } else {
                                if (bean.getType() != 6) {
                                    businessVos.add(bean);
                                }
                            }
                        }
                        selectedBusiness = businessVos.get(0);
                        for (OpenAreaBusinessBean.DataBean.BusinessVosBean businessVos : businessVos) {
                            businessVos.setCarType(3); //豪华车型标志为3
                            if (businessVos.isSelect()) {
                                businessVos.setSelect(false);
                            }
                        }
                        businessVos.get(0).setSelect(true);
                        carAdapter = new MultiItemTypeAdapter<>(this, businessVos);
                        carAdapter.addItemViewDelegate(new ConfirmCarSingleItemDelegate(businessVos.size(), this, selectedLevel));
                        carAdapter.addItemViewDelegate(new ConfirmCarMultiItemDelegate(businessVos.size(), this, selectedLevel));
                        initAdapterListener();
                        carRecyclerView.setAdapter(carAdapter);
                    }
                }
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.mapView);
        // The AMap MapView needs the activity lifecycle forwarded to it, starting with onCreate
        // here before getMap. onResume, onPause, onSaveInstanceState and onDestroy forward the
        // rest.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        new AmapHelper().initMap(context, aMap);
        ConfirmUseCarMapSetup.disableMyLocation(aMap);
        aMap.setOnMapLoadedListener(this);
        // Every marker's info window shows originTitle in a custom layout. getInfoContents returns
        // null because getInfoWindow already supplies the whole window.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            View infoWindowView = null;

            @Override public View getInfoWindow(Marker marker) {
                infoWindowView = LayoutInflater.from(context).inflate(R.layout.marker_infowindow_location, null);
                TextView tvMoney = infoWindowView.findViewById(R.id.tv_money);
                TextView tvInfo = infoWindowView.findViewById(R.id.tv_info);
                tvInfo.setText(originTitle);
                return infoWindowView;
            }

            @Override public View getInfoContents(Marker marker) {
                return null;
            }
        });
        // The location marker from preferences is added here, apart from the origin and
        // destination markers that onMapLoaded adds.
        showStartMarker();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Adds the origin and destination markers through a new MapMarkerManager and asks the
     * presenter for a driving route. onRouteSearched uses routeOverlay, so it depends on this
     * method having run first.
     */
    @Override public void onMapLoaded() {
        LatLng from = new LatLng(startLat, startLng);
        LatLng to = new LatLng(endLat, endLng);
        LatLonPoint fromPoint = new LatLonPoint(startLat, startLng);
        LatLonPoint toPoint = new LatLonPoint(endLat, endLng);
        routeOverlay = new MapMarkerManager(context, mapView);
        routeOverlay.addMarker2(from, originTitle, MapPoint.PointKind.ORIGIN);
        routeOverlay.addMarker2(to, destTitle, MapPoint.PointKind.DEST);
        presenter.searchRouteForMap(fromPoint, toPoint);
    }

    @Override protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * EventBus delivers this on the main thread while the activity is registered. Unlike
     * onActivityResult, it updates only the fields and not the passenger label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveInfo(PassengerChosenEvent event) {
        passengerName = event.getName();
        passengerPhone = event.getPhone();
    }

    @Override protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Registration in onStart and removal in onStop limit event delivery to the time the activity
     * is visible.
     */
    @Override protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the trip from intent extras and starts the price route search. The four coordinate
     * extras and useCarTime must be numeric strings, because Double.valueOf and Long.valueOf throw
     * on null or non-numeric text. It uses views found in initView, so those must already be
     * bound.
     */
    @Override protected void setFirstLoadDone() {
        getWindowManager().getDefaultDisplay().getWidth();
        startLat = Double.valueOf(getIntent().getStringExtra("startLat"));
        startLng = Double.valueOf(getIntent().getStringExtra("startLng"));
        endLat = Double.valueOf(getIntent().getStringExtra("endLat"));
        endLng = Double.valueOf(getIntent().getStringExtra("endLng"));
        currentAdCode = getIntent().getStringExtra("currentADCode");
        originAdCode = getIntent().getStringExtra("originADCode");
        destAdCode = getIntent().getStringExtra("destADCode");
        openAreaId = getIntent().getStringExtra("openAreaID");
        originCityName = getIntent().getStringExtra("originCityName");
        destCityName = getIntent().getStringExtra("destCityName");
        originTitle = getIntent().getStringExtra("originTitle");
        destTitle = getIntent().getStringExtra("destTitle");
        originLocation = getIntent().getStringExtra("originLocation");
        destLocation = getIntent().getStringExtra("destLocation");
        useCarType = getIntent().getStringExtra("useCarType");

        // A missing or empty extra becomes "2", which the call button treats as an appointment
        // order.
        orderType = getIntent().getStringExtra("orderType");
        if (TextUtils.isEmpty(orderType)) {
            orderType = "2";
        }
        Log.e("TAG10", "initData: 当前确认用车获取到的订单类型是========" + orderType);
        useCarTime = getIntent().getStringExtra("useCarTime");
        travelId = getIntent().getStringExtra("travelID");
        tripId = getIntent().getStringExtra("tripID");
        flightId = getIntent().getStringExtra("flightId");
        flightTimeStr = getIntent().getStringExtra("flighttimestr");
        landingTime = getIntent().getStringExtra("landingTime");
        adCode = getIntent().getStringExtra("adcode");
        // Defaults the passenger to the logged-in user; the picker or an event can change it
        // later.
        passengerPhone = App.getUserCdzInfo().getMobile();
        passengerName = App.getUserCdzInfo().getUserName();
        timeText.setText(DateUtils.formatTime(Long.valueOf(useCarTime) / 1000));
        // Its result is handled by onPriceCalculated, which sends the one-time vehicle level
        // request.
        presenter.searchRouteForPrice(startLat, startLng, endLat, endLng);
        economyLayout.setOnClickListener(this);
        businessLayout.setOnClickListener(this);
        luxuryLayout.setOnClickListener(this);
        timeText.setOnClickListener(this);
        passengerText.setOnClickListener(this);
        leaveMsgText.setOnClickListener(this);
        airNumText.setOnClickListener(this);

        // throttleFirst lets only the first click in each 1000 ms window through, so a quick
        // double tap sends one order request.
        Observable.create(new ViewClickOnSubscribe(callCarButton)).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override public void call(View view) {
                // The current location stored in preferences goes into the order along with the
                // trip endpoints.
                String latitude = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
                String longitude = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
                if (orderType.equals("1")) {
                    Log.e("TAG10", "onClick: 创建实时订单了====" + orderType);
                    ConfirmUseCarActivity.this.createRealtimeOrder(latitude, longitude);
                } else {
                    Log.e("TAG10", "onClick: 创建预约订单了====" + orderType);
                    ConfirmUseCarActivity.this.createAppointmentOrder(latitude, longitude);
                }
            }
        });
    }

    /**
     * Binds every view field and sets up both lists. The car list scrolls horizontally; the
     * level-name list shows carTypeNames through CarTypeAdapter2.
     */
    @Override protected void initView() {
        // 确定用车视图的初始化
        callCarButton = (TextView) findViewById(R.id.tv_callcar);
        economyLayout = (LinearLayout) findViewById(R.id.ll_economy);
        economyName = (TextView) findViewById(R.id.tv_economy01);
        economyPrice = (TextView) findViewById(R.id.tv_economy02);
        economyIcon = (ImageView) findViewById(R.id.iv_economy);
        businessLayout = (LinearLayout) findViewById(R.id.ll_business);
        businessName = (TextView) findViewById(R.id.tv_business01);
        businessPrice = (TextView) findViewById(R.id.tv_business02);
        businessIcon = (ImageView) findViewById(R.id.iv_business);
        luxuryLayout = (LinearLayout) findViewById(R.id.ll_luxury);
        luxuryName = (TextView) findViewById(R.id.tv_luxury01);
        luxuryPrice = (TextView) findViewById(R.id.tv_luxury02);
        luxuryIcon = (ImageView) findViewById(R.id.iv_luxury);
        timeText = (TextView) findViewById(R.id.tv_select_time);
        passengerText = (TextView) findViewById(R.id.tv_select_passenger);
        airNumText = (TextView) findViewById(R.id.tv_air_num);
        leaveMsgText = (TextView) findViewById(R.id.tv_leave_msg);
        carRecyclerView = (RecyclerView) findViewById(R.id.rv_car);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        carRecyclerView.setLayoutManager(linearLayoutManager);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager1);
        recyclerView.setAdapter(carTypeListAdapter = new CarTypeAdapter2(context, R.layout.cartype_item, carTypeNames));
    }

    @Override protected ConfirmUseCarPresenter createPresenter() {
        return new ConfirmUseCarPresenter();
    }

    /**
     * Binds each level name string to the tv_cartype_name text view of a cartype_item row.
     */
    private class CarTypeAdapter2 extends CommonAdapter<String> {
        public CarTypeAdapter2(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override protected void convert(ViewHolder holder, String item, int position) {
            holder.setText(R.id.tv_cartype_name, item);
        }
    }

    /**
     * One EvaluateBean per tag name, built together with the dialog; its onclick flags record
     * which tags have been submitted.
     */
    List<EvaluateBean> leaveMsgTags;

    /**
     * Builds the tag dialog on the first call only. Later calls ignore the list and show the
     * existing dialog again, keeping its tags and flags.
     */
    private void showLeaveMsgTags(List<LeaveMsgBean.DataBean> list) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        if (tagDialog == null) {
            tagDialog = new CommonDialog(context, true, R.layout.test_flow);
            View contentView = tagDialog.getContentView();
            final TagFlowLayout tag = contentView.findViewById(R.id.id_flowlayout);
            TextView btnCancel = contentView.findViewById(R.id.btnCancel);
            TextView btnSubmit = contentView.findViewById(R.id.btnSubmit);
            leaveMsgTags = new ArrayList<>();
            for (LeaveMsgBean.DataBean dataBean : list) {
                EvaluateBean bean = new EvaluateBean();
                bean.setTitle(dataBean.getTagName());
                leaveMsgTags.add(bean);
            }
            tag.setAdapter(new TagAdapter<EvaluateBean>(leaveMsgTags) {
                @Override public View getView(FlowLayout parent, int position, EvaluateBean evaluateBean) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_flow, tag, false);
                    tv.setText(evaluateBean.getTitle());
                    return tv;
                }
            });
            tag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override public void onSelected(Set<Integer> selectPosSet) {
                    selectedTags = selectPosSet;
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    tagDialog.dismiss();
                }
            });
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The dialog closes before the selection is read, and the rest of the handler
                    // still runs.
                    tagDialog.dismiss();
                    // 未选择任何标签时 selectedTags 为 null
                    if (selectedTags != null) {
                        for (Integer position : selectedTags) {
                            // Flags are only set to true here, so a tag submitted once stays in
                            // the joined text of later submissions.
                            leaveMsgTags.get(position).setOnclick(true);
                        }
                    }
                    StringBuffer buffer = new StringBuffer();
                    buffer.delete(0, buffer.length());
                    // Joins the flagged titles with commas. For example, titles A, B and C with A
                    // and C flagged: A is added with a comma because it is not the last index, B
                    // is skipped, and C is the last index so no comma follows, giving "A,C".
                    for (int i = 0; i < leaveMsgTags.size(); i++) {
                        if (leaveMsgTags.get(i).isOnclick()) {
                            buffer.append(leaveMsgTags.get(i).getTitle());
                            if (i != leaveMsgTags.size() - 1) {
                                buffer.append(",");
                            }
                        }
                    }
                    leaveMsg = buffer.toString();
                    // When nothing is flagged, the label keeps its previous text.
                    if (!TextUtils.isEmpty(leaveMsg)) {
                        leaveMsgText.setText("已留言");
                    }
                }
            });
        }
        if (!tagDialog.isShowing()) {
            tagDialog.show();
        }
    }

    /**
     * Sends a real-time order. selectedBusiness and selectedLevel must be set (by refreshCarTypes
     * or a level click), and priceText and timeMillisText come from onPriceCalculated. It differs
     * from createAppointmentOrder only in passing "string" instead of "" and "0" instead of
     * useCarTime.
     */
    private void createRealtimeOrder(String latitude, String longitude) {
        presenter.createOrder(passengerPhone, passengerName,
                ApkInstaller.getAppVersion(context),
                String.valueOf(selectedBusiness.getCityBusinessId()),
                leaveMsg, destLocation, destAdCode, destCityName,
                String.valueOf(endLat), String.valueOf(endLng),
                destCityName, destTitle, latitude, longitude,
                originLocation, originAdCode, originCityName,
                String.valueOf(startLat), String.valueOf(startLng), originCityName,
                originTitle, App.getUserCdzInfo().getId(),
                String.valueOf(selectedBusiness.getOrderFareItemBean().getOriginalFare()), timeMillisText,
                priceText, String.valueOf(selectedLevel.getBusinessVehicleLevelId()), "0", adCode, "YOUR_APP_ID",
                "string", "0", "2", "1", "0", travelId, tripId, "0", openAreaId, flightId, flightTimeStr, landingTime
        );
    }


    /**
     * Sends an appointment order with the same fields as createRealtimeOrder, except that it
     * passes "" where the real-time call passes "string", and the chosen useCarTime where the
     * real-time call passes "0".
     */
    private void createAppointmentOrder(String latitude, String longitude) {
        presenter.createOrder(passengerPhone, passengerName,
                ApkInstaller.getAppVersion(context),
                String.valueOf(selectedBusiness.getCityBusinessId()),
                leaveMsg, destLocation, destAdCode, destCityName,
                String.valueOf(endLat), String.valueOf(endLng),
                destCityName, destTitle, latitude, longitude,
                originLocation, originAdCode, originCityName,
                String.valueOf(startLat), String.valueOf(startLng), originCityName,
                originTitle, App.getUserCdzInfo().getId(),
                String.valueOf(selectedBusiness.getOrderFareItemBean().getOriginalFare()), timeMillisText,
                priceText, String.valueOf(selectedLevel.getBusinessVehicleLevelId()), "0", adCode, "YOUR_APP_ID",
                "", "0", "2", "1", "0", travelId, tripId, useCarTime, openAreaId, flightId, flightTimeStr, landingTime
        );
    }

    /**
     * Fills the level tabs, the name list and the default car list from the loaded levels. An
     * empty list returns at once and leaves everything from an earlier call unchanged.
     */
    public void refreshCarTypes(List<OpenAreaBusinessBean.DataBean> list) {
        if (list.size() == 0) {
            return;
        }
        carTypeNames.clear();
        dataBeans = list;
        // selectedLevel starts as the first entry. The economy branch below sets it to the economy
        // level; a level click also changes it.
        selectedLevel = dataBeans.get(0);

        // A level tab stays visible only if at least one of its entries passes the useCarType
        // filter. For example, with useCarType "1", entries of types 3 and 6 keep it visible,
        // while types 3 and 4 hide it.
        for (OpenAreaBusinessBean.DataBean bean : list) {
            if (bean.getVehicleLevelName().contains("经济")) {
                boolean visible = false;
                for (OpenAreaBusinessBean.DataBean.BusinessVosBean businessVos : bean.getBusinessVos()) {
                    if (useCarType.equals("1")) {
                        if (businessVos.getType() == 6) {
                            visible = true;
                        }
                    } else {
                        if (businessVos.getType() != 6) {
                            visible = true;
                        }
                    }
                }
                economyName.setText(bean.getVehicleLevelName());
                if (visible) {
                    economyLayout.setVisibility(View.VISIBLE);
                } else {
                    economyLayout.setVisibility(View.GONE);
                }
            } else if (bean.getVehicleLevelName().contains("商务")) {
                boolean isVisible = false;
                for (OpenAreaBusinessBean.DataBean.BusinessVosBean businessVos : bean.getBusinessVos()) {
                    if (useCarType.equals("1")) {
                        if (businessVos.getType() == 6) {
                            isVisible = true;
                        }
                    } else {
                        if (businessVos.getType() != 6) {
                            isVisible = true;
                        }
                    }
                }
                businessName.setText(bean.getVehicleLevelName());
                if (isVisible) {
                    businessLayout.setVisibility(View.VISIBLE);
                } else {
                    businessLayout.setVisibility(View.GONE);
                }
            } else if (bean.getVehicleLevelName().contains("豪华")) {
                boolean isVisible = false;
                for (OpenAreaBusinessBean.DataBean.BusinessVosBean businessVos : bean.getBusinessVos()) {
                    if (useCarType.equals("1")) {
                        if (businessVos.getType() == 6) {
                            isVisible = true;
                        }
                    } else {
                        if (businessVos.getType() != 6) {
                            isVisible = true;
                        }
                    }
                }
                luxuryName.setText(bean.getVehicleLevelName());
                if (isVisible) {
                    luxuryLayout.setVisibility(View.VISIBLE);
                } else {
                    luxuryLayout.setVisibility(View.GONE);
                }
            }
            // Every level name is listed, including names that match none of the three tabs.
            carTypeNames.add(bean.getVehicleLevelName());
            // The economy level becomes the default selection. If its filtered list is empty,
            // continue skips the setup, leaving selectedLevel as the first level and
            // selectedBusiness unchanged.
            if (bean.getVehicleLevelName().contains("经济")) {
                businessVos.clear();
                for (OpenAreaBusinessBean.DataBean.BusinessVosBean busi : bean.getBusinessVos()) {
                    if (useCarType.equals("1")) {
                        if (busi.getType() == 6) {
                            businessVos.add(busi);
                        }
                    } else {
                        if (busi.getType() != 6) {
                            businessVos.add(busi);
                        }
                    }
                }
                if (businessVos.isEmpty()) {
                    continue;
                }
                selectedLevel = bean;
                businessVos.get(0).setSelect(true);
                selectedBusiness = businessVos.get(0);
                for (OpenAreaBusinessBean.DataBean.BusinessVosBean businessVos : businessVos) {
                    businessVos.setCarType(1); //经济车型标志为1
                }
                // Brings the tab styling back to economy, since a level click before this refresh
                // may have styled another tab.
                resetCarTypeViews();
                carAdapter = new MultiItemTypeAdapter<>(this, businessVos);
                carAdapter.addItemViewDelegate(new ConfirmCarSingleItemDelegate(businessVos.size(), this, selectedLevel));
                carAdapter.addItemViewDelegate(new ConfirmCarMultiItemDelegate(businessVos.size(), this, selectedLevel));
                initAdapterListener();
                carRecyclerView.setAdapter(carAdapter);
                // In this class the call button is enabled only here, once a default economy entry
                // exists.
                callCarButton.setEnabled(true);
            }
        }
        carTypeListAdapter.notifyDataSetChanged();
    }

    /**
     * Records the creation time under "order_time", opens the trip screen with the order uuid, and
     * finishes so that back does not return to this confirmation screen.
     */
    public void onOrderCreated(GenerateOrderBean.DataBean bean) {
        PreferenceUtil.putObject(ConfirmUseCarActivity.this, "order_time", System.currentTimeMillis());
        Intent intent = new Intent(context, TravelDoingActivity.class);
        intent.putExtra("orderId", bean.getUuid());
        startActivity(intent);
        finish();
    }

    /**
     * Hands the tag list to showLeaveMsgTags, which builds the dialog only on its first call.
     */
    public void onLeaveMsgLoaded(LeaveMsgBean bean) {
        showLeaveMsgTags(bean.getData());
    }

    /**
     * Stores the route duration in milliseconds and the distance as strings for the order. For
     * example, a duration of 900 gives timeMillis 900000.
     */
    public void onPriceCalculated(float distance, long duration) {
        timeMillis = duration * 1000;
        priceText = String.valueOf(distance);
        timeMillisText = String.valueOf(timeMillis);

        if (priceNotReported) {
            // The distance goes in divided by 1000 as a float, e.g. 12500 becomes "12.5". The flag
            // makes sure this request is sent only once.
            presenter.loadCarTypes("defalut", openAreaId, String.valueOf(distance / 1000), String.valueOf(timeMillis), originCityName, destCityName, useCarType, useCarTime, String.valueOf(startLng), String.valueOf(startLat), currentAdCode, originAdCode, String.valueOf(endLng), String.valueOf(endLat), destAdCode, ApkInstaller.getAppVersion(getApplicationContext()), orderType);
            priceNotReported = false;
        }
    }

    /**
     * The route result is not read; the existing overlay is refitted with the arguments 150 and
     * 100. routeOverlay must already exist from onMapLoaded.
     */
    public void onRouteSearched(DriveRouteResult response) {
        routeOverlay.showSuitableMap(150, 100);
    }
}
