/*
 * Lets the user pick a trip's start and destination, either from a list (stored history, POI
 * search results, recommended destinations, saved home and company addresses) or by panning the
 * map under a centred marker. Once both ends are set, it returns them as one PublishStrokeParams
 * under the extra "locationinfo" with result code 300. Which end is being edited is held only in
 * the selected state of startContainer and destinationContainer, and most handlers branch on it.
 * The presenter does searching and geocoding and calls back onPoiSearchResult,
 * onRecommendDestinations, onPositionResolved and onHomeCompanyAddressResult. setFirstLoadDone
 * needs the views and adapter built in initView, and it selects a container before initMap so the
 * marker icons and cached-position logic see a mode.
 */
package cn.seldenor.lianyouclient.onlinecar.activity.selectpos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.OlcDestAddressBean;
import cn.seldenor.lianyouclient.ridesharing.adapter.MarkerInfoWindowAdapter;
import cn.seldenor.lianyouclient.ridesharing.adapter.SelectPositionAdapter;
import cn.seldenor.lianyouclient.ui.activity.CommonAddressActivity;
import cn.seldenor.lianyouclient.ui.fragment.timecar.TimeCarCache;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.pro.PublishStrokeParams;
import com.umeng.pro.PoiInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommonHomeCompanyAddressBean;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * Every registered click is routed through onClick by view id. The base class is parameterised
 * with this view and its presenter, which reports results back through the public callback methods
 * below.
 */
public class SelectPositionOnlinecarActivity extends OldBaseActivity<SelectPositionOnlinecarActivity, SelectPositionPresenter> implements View.OnClickListener {

    private LinearLayout destinationContainer;   //目的地容器
    private LinearLayout startContainer;         //起点容器
    private EditText destinationEditText;              //目的地编辑框
    private EditText startEditText;                         //起点编辑框
    private ImageView backKey;                              //返回键
    private AMap aMap;
    /**
     * The movable marker that stays pinned to the screen centre while the map pans. moveToLocation
     * creates it once, about a second after the first camera move, so it can be null before then;
     * its icon follows the current mode.
     */
    private Marker positionMarker;
    /**
     * Fixed markers dropped by updateMarker when a map position is confirmed; each is removed
     * before being re-added, so at most one of each exists.
     */
    private Marker startMarker;
    private Marker destinationMarker;
    private ImageView deleteStartImage;                     //删除起点图标
    private ImageView deleteDestinationImage;               //删除终点图标
    private MapView mapView;
    private BottomSheetBehavior<View> bottomSheetBehavior;  //操纵抽屉
    private LinearLayout mapSelectContainer;
    private Button confirmButton;                           //完成按钮
    private LinearLayout positionContainer;
    private TextView startCityView;                         //起点城市
    private TextView destinationCityView;                   //终点城市
    private boolean originSet = false;                      //起点设置过了
    private boolean destinationSet = false;                 //终点设置过了了
    /**
     * Set on ACTION_UP and cleared in onCameraChangeFinish, so only camera moves that end with a
     * user touch collapse the sheet and show the confirm button; programmatic moves from
     * moveToLocation leave it false.
     */
    private boolean mapTouched = false;                    //地图被触摸了
    private MarkerInfoWindowAdapter infoWindowAdapter;
    private TextView noResultView;//词条没有结果

    //传递过来的属性
    private boolean destinationSelected = false;              //目的地选中了

    //由Intent传递的文本
    private String title;

    //地图相关
    //用户的当前位置
    private String currentAdCode;                           //当前地图位置的adCode
    /**
     * Cached device position read from preferences in restoreCachedLocation, stored as strings and
     * passed to loadDestAddress when destination recommendations are requested.
     */
    private String currentLat;                              //当前的位置去
    private String currentLon;
    //最终选定的位置
    private String latitude;                 //最终选定的latitude
    /**
     * Set together with latitude only by animateMarkerToCenter, which runs when a touch-driven
     * camera move ends; that is also the only place the confirm button is made visible, so confirm
     * finds them filled.
     */
    private String longitude;
    /**
     * These five fields come from the last reverse-geocode result in onPositionResolved and are
     * copied into locationInfo by the confirm button.
     */
    private String cityCode;
    private String poiTitle;
    private String detailAddress;
    private String adCode;
    private String city;
    private String district;
    /**
     * Height of the address row plus divider, measured in onWindowFocusChanged; restored when the
     * sheet expands, because onCameraChangeFinish sets the peek height to 0.
     */
    private int peekHeight;
    private RecyclerView recyclerView;
    private SelectPositionAdapter adapter;
    private LinearLayout addressContainer;
    private View divider;

    //地点相关属性
    private ImageView homeImage;
    private ImageView editHomeImage;
    private ImageView companyImage;
    private ImageView editCompanyImage;
    private TextView homeTitle;
    private TextView homeAddress;
    private TextView companyTitle;
    private TextView companyAddress;
    private PoiInfo homeAddressBean;            //家地址
    private PoiInfo companyAddressBean;         //公司地址
    /**
     * Created lazily on the first marker animation and reused afterwards.
     */
    private CenterEaseInterpolator interpolator;
    /**
     * One-shot flag telling onPoiSearchResult to put history entries ahead of the search results;
     * set at first load and after an item is picked, cleared once used.
     */
    private boolean historyPending;
    /**
     * What the list shows: history entries first, then poiList. It is copied into adapter.items,
     * so history rows take the lowest adapter indexes.
     */
    List<PoiInfo> displayList = new ArrayList<>();       //展示list
    /**
     * Entries from the latest non-empty POI search or recommendation load; each load clears it
     * first.
     */
    List<PoiInfo> poiList = new ArrayList<>();           //poi的list
    /**
     * Up to three recent picks, newest first, stored as JSON under key "history" in preference
     * file "select_position" and reloaded from there before most refreshes.
     */
    List<PoiInfo> historyList = new ArrayList<>();       //历史记录
    private Gson gson;

    /**
     * Collects origin and destination fields from whichever path sets them (map confirm, list
     * pick, cached position) and is returned as the "locationinfo" extra.
     */
    private PublishStrokeParams locationInfo = new PublishStrokeParams();

    //是否为首次POI结果
    private boolean firstPoiResult = true;

    /**
     * Runs after the base class's first load. The container selection must happen before initMap,
     * because restoreCachedLocation and the marker icon code all branch on which container is
     * selected.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // The stored history is shown ahead of the first POI search results.
        historyPending = true;
        presenter.loadHomeCompanyAddress();
        //加入历史列表
        refreshAddressList();

        //处理入参
        Intent intent = getIntent();

        if (intent != null) {
            intent.getIntExtra("IS_DRIVER", 0);
            intent.getBooleanExtra("IS_OA_ORDER", false);
            // Without DST_SELECTED the screen starts in start mode; with it, the destination is
            // being changed and the start is filled from the cached position.
            destinationSelected = intent.getBooleanExtra("DST_SELECTED", false);
        }

        if (destinationSelected) { //要更换目的地
            destinationContainer.setSelected(true);
        } else {
            startContainer.setSelected(true);
        }

        //初始化地图
        initMap();
    }

    /**
     * Builds the views, listeners and list adapter. setListeners runs before the edit texts are
     * filled, so filling them already triggers the text watchers.
     */
    @Override
    protected void initView() {
        showDefaultLoading();
        super.initView();

        //解析Intent参数
        title = getIntent().getStringExtra("title");

        //初始化View
        bindViews();

        setListeners();

        // Because the start TextWatcher is already attached, this setText runs a POI search for
        // the title text in the start city.
        startEditText.setText(title);
        //gson
        gson = new Gson();

        // The sheet starts expanded so the list is visible before any map interaction.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        //recycle view设置
        adapter = new SelectPositionAdapter(SelectPositionOnlinecarActivity.this, itemListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_bg));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);

        // Must exist before initMap, which installs it as the map's info window adapter;
        // onPositionResolved later sets its text and type.
        infoWindowAdapter = new MarkerInfoWindowAdapter(this);
    }

    /**
     * Supplies the presenter that the base class stores in the presenter field used throughout
     * this class.
     */
    @Override
    protected SelectPositionPresenter createPresenter() {
        return new SelectPositionPresenter();
    }

    /**
     * 从列表条目返回的监听器
     */
    private SelectPositionAdapter.OnPositionActionListener itemListener = new SelectPositionAdapter.OnPositionActionListener() {
        // Records the picked row in history, saves it, refreshes the list, then applies it as
        // start or destination through onAddressSelected, which may finish the activity.
        @Override
        public void onItemSelected(int index, PoiInfo poiInfo) {
            historyPending = true;


            // Keeps history at three entries: with three stored, index 2 is dropped and the new
            // entry makes three again. On a duplicate nothing is saved, and refreshAddressList
            // reloads the list from storage, so the removal does not last.
            if (historyList.size() > 2) {
                historyList.remove(2);
            }

            //插入历史
            PoiInfo historyInfo = new PoiInfo();
            // Type 0 marks a history row; search and recommendation rows built in this class use
            // type 3.
            historyInfo.setType(0);
            historyInfo.setPoint(poiInfo.getPoint());
            historyInfo.setAddress(poiInfo.getAddress());
            historyInfo.setCity(poiInfo.getCity());
            historyInfo.setDistrict(poiInfo.getDistrict());
            historyInfo.setPoiName(poiInfo.getPoiName());
            historyInfo.setAdCode(poiInfo.getAdCode());
            historyInfo.setCityCode(poiInfo.getCityCode());

            //判断是否重复
            boolean isRepeat = false;
            // Duplicates are matched by POI name only; picking a name already in history leaves
            // the stored order unchanged, even if the coordinates differ.
            for (PoiInfo p2 : historyList) {
                if (p2.getPoiName().equals(historyInfo.getPoiName())) {
                    isRepeat = true;
                    break;
                }
            }
            if (!isRepeat) {
                // Newest pick goes first, so index 0 is the most recent.
                historyList.add(0, historyInfo);

                //存入历史
                String history = gson.toJson(historyList);
                PreferenceUtil.putValue(getApplicationContext(), "select_position", "history", history);
            }

            // Rebuilds the list from the stored history plus the current poiList before the
            // selection is applied.
            refreshAddressList();

            onAddressSelected(poiInfo);
        }

        @Override
        public void onItemDelete(int index) {
            displayList.clear();
            String history = (String) PreferenceUtil.getValue(getApplicationContext(), "select_position", "history", "");
            Type type = new TypeToken<List<PoiInfo>>() {
            }.getType();
            // Works on the stored copy so the deletion is saved against what is persisted; if
            // nothing is stored, the in-memory list is used.
            if (history != null && !history.isEmpty()) {
                historyList = gson.fromJson(history, type);
            }
            historyList.remove(index);

            //存入历史
            String historyDesposit = gson.toJson(historyList);
            PreferenceUtil.putValue(getApplicationContext(), "select_position", "history", historyDesposit);

            //显示ITEM
            displayList.addAll(historyList);
            displayList.addAll(poiList);
            adapter.items.clear();
            adapter.items.addAll(displayList);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Reloads history from preferences and replaces the adapter's items with history followed by
     * poiList. An empty stored string keeps the current historyList, which starts as an empty
     * list.
     */
    private void refreshAddressList() {
        displayList.clear();
        String history = (String) PreferenceUtil.getValue(getApplicationContext(), "select_position", "history", "");
        Type type = new TypeToken<List<PoiInfo>>() {
        }.getType();
        if (history != null && !history.isEmpty()) {
            historyList = gson.fromJson(history, type);
        }
        //显示ITEM
        displayList.addAll(historyList);
        displayList.addAll(poiList);

        adapter.items.clear();
        adapter.items.addAll(displayList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing if no view has focus. Clearing focus fires the edit texts' focus listeners with
     * hasFocus false, which only log.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view == null) {
            return;
        }
        if (inputMethodManager == null) {
            return;
        }
        view.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Requires the content view to be set. BottomSheetBehavior.from throws if positionContainer
     * has no BottomSheetBehavior in its layout params.
     */
    private void bindViews() {
        recyclerView = findViewById(R.id.rv_address);
        startContainer = findViewById(R.id.ll_start);
        destinationContainer = findViewById(R.id.ll_destination);
        startEditText = findViewById(R.id.et_startpos);
        destinationEditText = findViewById(R.id.et_destination);
        deleteStartImage = findViewById(R.id.img_deletestartpos);
        deleteDestinationImage = findViewById(R.id.img_deletedestination);
        mapView = findViewById(R.id.map);
        mapSelectContainer = findViewById(R.id.ll_mapselect);
        positionContainer = findViewById(R.id.ll_position);
        confirmButton = findViewById(R.id.confirm);
        startCityView = findViewById(R.id.tv_citystart);
        destinationCityView = findViewById(R.id.tv_citydestination);
        backKey = findViewById(R.id.backkey);
        noResultView = findViewById(R.id.no_result);
        addressContainer = findViewById(R.id.ll_address);
        divider = findViewById(R.id.line2);
        bottomSheetBehavior = BottomSheetBehavior.from(positionContainer);

        homeImage = findViewById(R.id.img_home);
        editHomeImage = findViewById(R.id.img_editHome);
        companyImage = findViewById(R.id.img_company);
        editCompanyImage = findViewById(R.id.img_editCpn);
        homeTitle = findViewById(R.id.tv_home);
        homeAddress = findViewById(R.id.home_address);
        companyTitle = findViewById(R.id.tv_company);
        companyAddress = findViewById(R.id.company_address);
    }

    /**
     * Both container touch listeners return false, leaving the event unconsumed; they run for
     * every event they receive, so one gesture can repeat the same query.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setListeners() {
        backKey.setOnClickListener(this);
        deleteStartImage.setOnClickListener(this);
        deleteDestinationImage.setOnClickListener(this);
        mapSelectContainer.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        startCityView.setOnClickListener(this);
        destinationCityView.setOnClickListener(this);

        homeImage.setOnClickListener(this);
        editHomeImage.setOnClickListener(this);
        companyImage.setOnClickListener(this);
        editCompanyImage.setOnClickListener(this);
        homeTitle.setOnClickListener(this);
        homeAddress.setOnClickListener(this);
        companyTitle.setOnClickListener(this);
        companyAddress.setOnClickListener(this);

        //开始容器被点击了
        startContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("BaseOnlineCarModel", "onTouch: 开始容器被点击了=====");
                startContainer.setSelected(true);
                destinationContainer.setSelected(false);
                // Start mode: a POI query with an empty keyword in the start city and the fixed
                // type argument, whose results arrive in onPoiSearchResult.
                presenter.searchPoi("", startCityView.getText().toString(), "070000");
                return false;
            }
        });

        //目的地容器被点击了
        destinationContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("BaseOnlineCarModel", "onTouch: 结束容器被点击了=====");
                startContainer.setSelected(false);
                destinationContainer.setSelected(true);
                // Destination mode: asks for recommended destinations around the cached position;
                // results arrive in onRecommendDestinations.
                presenter.loadDestAddress(currentLat, currentLon, currentAdCode);
                return false;
            }
        });


        startEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("BaseOnlineCarModel", "onTouch: ET开始容器被点击了=====");
                // Only gaining focus changes mode; losing focus, as in hideKeyboard, only logs.
                if (hasFocus) {
                    presenter.searchPoi("", startCityView.getText().toString(), "070000");
                    startContainer.setSelected(true);
                    destinationContainer.setSelected(false);

                    deleteStartImage.setVisibility(View.VISIBLE);
                    deleteDestinationImage.setVisibility(View.INVISIBLE);

                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        startEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field with the delete icon, searches with the
                // typed text in the start city and an empty type.
                presenter.searchPoi(startEditText.getText().toString(), startCityView.getText().toString(), "");
            }
        });


        destinationEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("BaseOnlineCarModel", "onTouch: ET结束容器被点击了=====");
                if (hasFocus) {
                    presenter.loadDestAddress(currentLat, currentLon, currentAdCode);
                    startContainer.setSelected(false);
                    destinationContainer.setSelected(true);

                    deleteStartImage.setVisibility(View.INVISIBLE);
                    deleteDestinationImage.setVisibility(View.VISIBLE);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        destinationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Destination text is searched in the destination city.
                presenter.searchPoi(destinationEditText.getText().toString(), destinationCityView.getText().toString(), "");
            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsing hides the keyboard and applies the cached position;
                // restoreCachedLocation does nothing once originSet is true.
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    //止住键盘
                    hideKeyboard();
                    restoreCachedLocation();
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    // Puts back the measured peek height, which onCameraChangeFinish set to 0 so
                    // the collapsed sheet left the map uncovered.
                    bottomSheetBehavior.setPeekHeight(peekHeight);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Any drag of the sheet hides confirm; it reappears only after the next
                // touch-driven camera move finishes.
                confirmButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads the cached device position from preferences (empty string when missing) and, while no
     * origin is set, centres the map there. It expects lat and lon to be cached, since
     * Double.parseDouble rejects the empty default.
     */
    private void restoreCachedLocation() {
        String city = (String) PreferenceUtil.getObjectWithDefault(context, "city", "");
        String address = (String) PreferenceUtil.getObjectWithDefault(context, "address", "");
        currentAdCode = (String) PreferenceUtil.getObjectWithDefault(context, "adCode", "");
        String cityCode = (String) PreferenceUtil.getObjectWithDefault(context, "cityCode", "");
        String poiName = (String) PreferenceUtil.getObjectWithDefault(context, "poiName", "");
        currentLat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
        currentLon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
        String district = (String) PreferenceUtil.getObjectWithDefault(context, "district", "");

        if (!originSet) {
            // With a title, the start field already shows that text, so only the camera moves and
            // the origin counts as set; nothing is written into locationInfo.
            if (!TextUtils.isEmpty(title)) {
                moveToLocation(Double.parseDouble(currentLat), Double.parseDouble(currentLon));
                originSet = true;
            } else {
                showToast("当前标题是空的鸭=");
                locationInfo.setOriginLat(currentLat);
                locationInfo.setOriginLon(currentLon);
                locationInfo.setOriginCitycode(cityCode);
                locationInfo.setOrigin(poiName);
                locationInfo.setOriginDetail(address);
                locationInfo.setOriginCity(city);
                locationInfo.setOriginAdcode(currentAdCode);
                locationInfo.setOriginDistrict(district);
                originSet = true;
                if (destinationSelected) {
                    // In start mode the reverse geocode below fills the start field through
                    // onPositionResolved. In destination mode that path is skipped, so the cached
                    // name is written here.
                    setStartAddress(city, district, poiName);
                }
                moveToLocation(Double.parseDouble(currentLat), Double.parseDouble(currentLon));
                // The result reaches onPositionResolved. If destinationSelected is true, that
                // first destination-mode result only clears the flag, so the cached position is
                // not shown as the destination.
                presenter.reverseGeocode(new LatLng(Double.parseDouble(currentLat), Double.parseDouble(currentLon)));
            }
        }
    }

    /**
     * Unlike hideKeyboard, only drops focus and leaves the soft keyboard alone.
     */
    private void clearCurrentFocus() {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
        }
    }

    //处理POI搜索的结果
    public void onPoiSearchResult(List<PoiItem> poiItems) {
        // An empty result leaves poiList and displayList unchanged and only swaps the list for the
        // no-result view.
        Log.e("SelectPosition", "getPoiSearchResult: 我回调了poi的查询结果===============");
        if (poiItems.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
            displayList.clear();
            poiList.clear();
            for (int i = 0; i < poiItems.size(); i++) {
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setAddress(poiItems.get(i).getSnippet());
                poiInfo.setCity(poiItems.get(i).getCityName());
                poiInfo.setDistrict(poiItems.get(i).getAdName());
                poiInfo.setPoiName(poiItems.get(i).getTitle());
                // Type 3 marks a search row, as opposed to type 0 history rows.
                poiInfo.setType(3);
                poiInfo.setPoint(poiItems.get(i).getLatLonPoint());
                poiInfo.setCityCode(poiItems.get(i).getCityCode());
                poiInfo.setAdCode(poiItems.get(i).getAdCode());
                // Only the first result carries its sub-POIs into the list entry.
                if (i == 0) {
                    poiInfo.setSubPoiItem(poiItems.get(i).getSubPois());
                }

                poiList.add(poiInfo);
            }

            //加上历史记录
            if (historyPending) {
                displayList.addAll(historyList);
                historyPending = false;
            }
            //显示ITEM
            displayList.addAll(poiList);
            adapter.items.clear();
            adapter.items.addAll(displayList);
            adapter.notifyDataSetChanged();

            //首次加载Poi成功了，调用当前定位的查询
            if (firstPoiResult) {
                firstPoiResult = false;
                if (startContainer.isSelected()) {
                    presenter.searchPoi("", startCityView.getText().toString(), "070000");
                } else {
                    presenter.loadDestAddress(currentLat, currentLon, currentAdCode);
                }
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the map, the listeners that drive the centred marker, and the geocoder, then applies
     * the cached position. initGeocodeSearch comes before restoreCachedLocation, which may start a
     * reverse geocode.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        //窗口适配器
        aMap.setInfoWindowAdapter(infoWindowAdapter);

        new AmapHelper().setupMap(context, aMap);
        // Once the map has loaded, a fixed location marker is placed at the cached position; it is
        // not kept in a field.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
                String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");

                addLocationMarker(Double.parseDouble(lat), Double.parseDouble(lon));
            }
        });

        // 设置选择的标记转移动画
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mapTouched = true;
                }
            }
        });
        //实时修改标记图标
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The marker may not exist yet, because moveToLocation creates it after a delay.
                if (positionMarker == null) {
                    return;
                }
                // While the camera moves, the centred marker shows the start or destination icon
                // to match the current mode.
                if (startContainer.isSelected()) {
                    positionMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.mipmap.icon_starthere)));

                } else if (destinationContainer.isSelected()) {
                    positionMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.mipmap.icon_destionation)));
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only a touch-driven move counts; mapTouched is cleared so the next programmatic
                // move is ignored.
                if (positionMarker != null && mapTouched) {
                    mapTouched = false;
                    animateMarkerToCenter();
                    // With peek height 0, the collapsed sheet is fully hidden, freeing the map for
                    // the confirm button.
                    bottomSheetBehavior.setPeekHeight(0);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    confirmButton.setVisibility(View.VISIBLE);
                }
            }
        });


        presenter.initGeocodeSearch();

        restoreCachedLocation();
    }

    /**
     * 位置标记的动画
     */
    private void animateMarkerToCenter() {
        // Saves the marker's current coordinates as the chosen position. Because
        // setPositionByPixels pins the marker to the screen centre, these are the coordinates
        // under the centre after the pan.
        LatLng mapTarget = positionMarker.getPosition();
        latitude = String.valueOf(mapTarget.latitude);
        longitude = String.valueOf(mapTarget.longitude);
        Projection projection = aMap.getProjection();
        Point targetPoint = projection.toScreenLocation(mapTarget);
        // The animation target is the point 50dp above the marker on screen, converted back to
        // coordinates with the current projection.
        targetPoint.y -= DensityUtils2.dp2px(getApplicationContext(), 50.0F);
        LatLng target = projection.fromScreenLocation(targetPoint);

        TranslateAnimation animation = new TranslateAnimation(target);
        if (interpolator == null) {
            interpolator = new CenterEaseInterpolator();
        }
        // With CenterEaseInterpolator the progress rises to 0.5 and falls back to 0, so over 500
        // ms the marker lifts part of the way toward the target and drops back.
        animation.setInterpolator(interpolator);
        animation.setDuration(500);
        positionMarker.setAnimation(animation);
        positionMarker.startAnimation();

        //反地址编码
        presenter.reverseGeocode(mapTarget);
    }


    /**
     * The layout holding the map, the bottom sheet and both address inputs.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectposition_onlinecar;
    }

    /**
     * resultCode is not checked. Request codes 0 and 1 come from the start and destination city
     * pickers, and 412 from the common address screen, after which home and company are reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //开始城市的选择返回
            case 0:
                if (data != null) {
                    // Only the label changes; later searches in that mode read the city from this
                    // view.
                    startCityView.setText(data.getStringExtra("selected_city"));
                }
                break;
            //结束城市的选择返回
            case 1:
                if (data != null) {
                    destinationCityView.setText(data.getStringExtra("selected_city"));
                }
                break;
            case 412: //常用地址返回
                presenter.loadHomeCompanyAddress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_citystart:
                // Switches to start mode and opens the city picker with the current start city, or
                // TimeCarCache.locationCity if the label is empty. startActivityForResult does not
                // pass through this class's startActivity override, so the activity stays open.
                presenter.searchPoi("", startCityView.getText().toString(), "070000");
                startContainer.setSelected(true);
                destinationContainer.setSelected(false);

                //选择开始城市
                Intent intent0 = new Intent(this, SelectCityActivityTimeCar.class);
                if (!TextUtils.isEmpty(startCityView.getText().toString())) {
                    intent0.putExtra("location_city", startCityView.getText().toString());
                } else {
                    intent0.putExtra("location_city", TimeCarCache.locationCity);
                }
                startActivityForResult(intent0, 0);
                break;
            case R.id.tv_citydestination:
                startContainer.setSelected(false);
                destinationContainer.setSelected(true);
                //预载地址
                presenter.loadDestAddress(currentLat, currentLon, currentAdCode);

                //选择结束城市

                Intent intent1 = new Intent(this, SelectCityActivityTimeCar.class);
                if (!TextUtils.isEmpty(destinationCityView.getText().toString())) {
                    intent1.putExtra("location_city", destinationCityView.getText().toString());
                } else {
                    intent1.putExtra("location_city", TimeCarCache.locationCity);
                }
                startActivityForResult(intent1, 1);
                break;

            case R.id.backkey:
                finish();
                break;
            case R.id.img_deletestartpos:
                // Clearing the text fires the TextWatcher, which searches again with an empty
                // keyword.
                startEditText.setText("");  //起点编辑框清空
                break;
            case R.id.img_deletedestination:
                destinationEditText.setText("");//目的地编辑框
                break;
            case R.id.ll_mapselect:
                // The collapse callback also hides the keyboard and applies the cached position;
                // hideKeyboard is called here as well.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                hideKeyboard();
                break;
            case R.id.confirm:
                // Start mode: fixes a start marker at the centred marker's position and copies the
                // coordinates and reverse-geocoded fields into the origin. It finishes if the
                // destination is already set, otherwise switches to destination mode.
                if (startContainer.isSelected()) {   //已经选中的是起点
                    updateMarker(positionMarker.getPosition(), 0);
                    locationInfo.setOriginLat(latitude);
                    locationInfo.setOriginLon(longitude);
                    locationInfo.setOriginCitycode(cityCode);
                    locationInfo.setOrigin(poiTitle);
                    locationInfo.setOriginDetail(detailAddress);
                    locationInfo.setOriginCity(city);
                    locationInfo.setOriginAdcode(adCode);
                    locationInfo.setOriginDistrict(district);
                    originSet = true;

                    if (destinationSet) {
                        Intent intent = new Intent();
                        intent.putExtra("locationinfo", locationInfo);
                        setResult(300, intent);
                        finish();
                    } else {
                        //将起点设置了
                        positionMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_destionation)));

                        startContainer.setSelected(false);
                        destinationContainer.setSelected(true);
                        //加载终点的数据
                        presenter.loadDestAddress(currentLat, currentLon, currentAdCode);
                    }

                } else if (destinationContainer.isSelected()) {
                    updateMarker(positionMarker.getPosition(), 1);
                    locationInfo.setDestinationLat(latitude);
                    locationInfo.setDestinationLon(longitude);
                    locationInfo.setDestinationCitycode(cityCode);
                    locationInfo.setDestination(poiTitle);
                    locationInfo.setDestinationDetail(detailAddress);
                    locationInfo.setDestinationCity(city);
                    locationInfo.setDestinationAdcode(adCode);
                    locationInfo.setDestinationDistrict(district);
                    destinationSet = true;

                    if (originSet) {
                        Intent intent = new Intent();
                        intent.putExtra("locationinfo", locationInfo);
                        setResult(300, intent);
                        finish();
                    } else {
                        presenter.searchPoi("", startCityView.getText().toString(), "070000");
                        startContainer.setSelected(true);
                        destinationContainer.setSelected(false);

                        //把目的地的也设置了
                        positionMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_starthere)));

                    }

                }

                break;

            case R.id.img_home:
            case R.id.tv_home:
            case R.id.home_address:
                // A loaded home address is applied like a picked list row; otherwise the common
                // address editor opens, and its return reloads the addresses.
                if (homeAddressBean != null) {
                    onAddressSelected(homeAddressBean);
                } else {
                    startActivityForResult(new Intent(this, CommonAddressActivity.class), 412);
                }
                break;

            case R.id.img_editHome:
                startActivityForResult(new Intent(this, CommonAddressActivity.class), 412);
                break;

            case R.id.img_company:
            case R.id.tv_company:
            case R.id.company_address:
                if (companyAddressBean != null) {
                    onAddressSelected(companyAddressBean);
                } else {
                    startActivityForResult(new Intent(this, CommonAddressActivity.class), 412);
                }
                break;

            case R.id.img_editCpn:
                startActivityForResult(new Intent(this, CommonAddressActivity.class), 412);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the creation state to the MapView, as AMap's MapView requires; mapView must be
     * bound by the time super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示地图
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback below is forwarded to the MapView so AMap can manage its
        // rendering and resources.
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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Heights are measured here because the views are laid out by the time window focus
        // changes. The callback runs on every focus gain or loss, resetting the peek height each
        // time.
        peekHeight = addressContainer.getHeight() + divider.getHeight();
        bottomSheetBehavior.setPeekHeight(peekHeight);     //获取弹窗高度
    }

    @Override
    public void startActivity(Intent intent) {
        // Any plain startActivity(Intent) call also closes this screen. The startActivityForResult
        // calls in onClick do not pass through this method.
        super.startActivity(intent);
        //关闭此activity
        finish();
    }

    /**
     * 把一个LatLng点放到地图刻度上
     */
    public void addLocationMarker(double lat, double lng) {
        // Adds a non-movable marker with the location icon and keeps no reference to it, so each
        // call adds another marker.
        LatLng positionLatLng = new LatLng(lat, lng);
        MarkerOptions positionMarkOption = new MarkerOptions();
        positionMarkOption.position(positionLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location5));
        aMap.addMarker(positionMarkOption);
    }

    /**
     * 把一个LatLng点移动到地图刻度上
     */
    private void moveToLocation(double lat, double lng) {
        // Jumps the camera to the target at two levels below the maximum zoom (for example 18 if
        // the maximum is 20). After one second on the calling thread's Handler it creates
        // positionMarker if needed and pins it to the screen pixel of the camera target.
        final LatLng target = new LatLng(lat, lng);
        //将地图中心在屏幕大转移

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, aMap.getMaxZoomLevel() - 2));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (positionMarker == null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(target);

                    // The icon follows the mode; if neither container is selected, the marker
                    // keeps the default icon.
                    if (startContainer.isSelected()) {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_starthere)));

                    } else if (destinationContainer.isSelected()) {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_destionation)));
                    }

                    positionMarker = aMap.addMarker(markerOptions);
                }

                positionMarker.showInfoWindow();

                Projection projection = aMap.getProjection();
                CameraPosition cameraPosition = aMap.getCameraPosition();
                Point point = projection.toScreenLocation(cameraPosition.target);
                // Pinning by pixels keeps the marker at the screen centre while the map pans
                // beneath it.
                positionMarker.setPositionByPixels(point.x, point.y);
            }
        }, 1000);
    }

    public void onRecommendDestinations(List<OlcDestAddressBean.DataBean> dataBeans) {
        // An empty list leaves the current rows untouched. Visibility of the list and the
        // no-result view is not changed here.
        if (dataBeans.size() == 0) {
            return;
        }
        Log.e("BaseOnlineCarModel", "onTouch: 推荐目的地的11=====");
        displayList.clear();
        poiList.clear();
        Log.e("BaseOnlineCarModel", "onTouch: 推荐目的地的22=====");
        for (int i = 0; i < dataBeans.size(); i++) {
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.setAddress(dataBeans.get(i).getAddress());
            poiInfo.setCity(dataBeans.get(i).getCityName());
            poiInfo.setDistrict("");
            poiInfo.setPoiName(dataBeans.get(i).getAddressTitle());
            poiInfo.setType(3);
            poiInfo.setPoint(new LatLonPoint(dataBeans.get(i).getLat(), dataBeans.get(i).getLng()));
            // The recommendation id is stored in the city-code slot and the city id in the ad-code
            // slot; district is left empty.
            poiInfo.setCityCode(dataBeans.get(i).getId() + "");
            poiInfo.setAdCode(dataBeans.get(i).getCityId());
            poiInfo.setCoupon(dataBeans.get(i).getActivityTag());
            poiList.add(poiInfo);
        }

        //加上历史记录
        displayList.addAll(historyList);
        //显示ITEM
        displayList.addAll(poiList);
        Log.e("BaseOnlineCarModel", "onTouch: 推荐目的地的33=====");
        adapter.items.clear();
        adapter.items.addAll(displayList);
        Log.e("BaseOnlineCarModel", "onTouch: 推荐目的地的44=====");
        adapter.notifyDataSetChanged();
    }

    /**
     * @param city     城市
     * @param district 区划
     * @param poiName  地点
     */
    public void setStartAddress(String city, String district, String poiName) {
        // An empty city shows the start city label instead of the POI name; otherwise the POI name
        // is shown. Setting the text fires the start TextWatcher, which searches for that name.
        String address = "";
        if (city.isEmpty()) {
            address = startCityView.getText().toString();
        } else {
            address = poiName;

        }
        startEditText.setText(address);
    }

    public void setDestinationAddress(String city, String district, String poiName) {
        // Same choice as setStartAddress, applied to the destination field; setting the text fires
        // the destination TextWatcher.
        String address = "";
        if (city.isEmpty()) {
            address = startCityView.getText().toString();
        } else {
            address = poiName;

        }
        destinationEditText.setText(address);
    }


    //反地址编码后的操作
    public void onPositionResolved(double latitude, double longitude, String city, String cityCode,
                                   String district, String title, String adCode, String address) {
        //修改位置数据
        this.cityCode = cityCode;
        // Stores the reverse-geocode result so the confirm button can copy it into locationInfo;
        // coordinates come from animateMarkerToCenter instead.
        this.poiTitle = title;
        this.detailAddress = address;
        this.adCode = adCode;
        this.city = city;
        this.district = district;

        // In start mode the start field shows the result, and currentAdCode is updated so later
        // destination recommendations use the resolved area.
        if (startContainer.isSelected()) {

            setStartAddress(city, district, title);
            infoWindowAdapter.setWindowType(0);
            currentAdCode = adCode;
        }

        if (destinationContainer.isSelected()) {
            // The first destination-mode result after opening with DST_SELECTED is the
            // cached-position lookup from restoreCachedLocation; it only clears the flag, and
            // later results fill the destination field.
            if (destinationSelected) {
                destinationSelected = false;
            } else {
                setDestinationAddress(city, district, title);
                infoWindowAdapter.setWindowType(1);
            }
        }
        // The info text is updated in every mode; the window type stays as it was when the
        // destination branch only cleared the flag.
        infoWindowAdapter.setInfoText(title);
        if (positionMarker != null) {
            positionMarker.showInfoWindow();
        }
    }

    /**
     * 更新标记
     *
     * @param markerType 标记类型 0:起点标记，1：终点标记
     */
    private void updateMarker(LatLng latLng, int markerType) {
        // Any markerType other than 1 is treated as a start marker. The old marker of the same
        // kind is removed first, so at most one start and one destination marker exist.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);

        if (1 == markerType) { //修改终点标记
            if (destinationMarker != null) {
                destinationMarker.remove();
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.icon_destionation)));
            destinationMarker = aMap.addMarker(markerOptions);


        } else {   //修改起点标记
            if (startMarker != null) {
                startMarker.remove();
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.icon_starthere)));
            startMarker = aMap.addMarker(markerOptions);
        }

    }

    private void onAddressSelected(PoiInfo poiInfo) {
        // Dropping focus means the next tap on either field gains focus again and fires its focus
        // listener.
        clearCurrentFocus();
        if (startContainer.isSelected()) {  //如果开始选择容器是选中的
            // Start mode: fills the origin from the entry and shows its name. It finishes with the
            // result if the destination is set, otherwise moves to destination mode and loads
            // recommendations.
            locationInfo.setOriginLat(String.valueOf(poiInfo.getPoint().getLatitude()));
            locationInfo.setOriginLon(String.valueOf(poiInfo.getPoint().getLongitude()));
            locationInfo.setOriginCitycode(poiInfo.getCityCode());
            locationInfo.setOrigin(poiInfo.getPoiName());
            locationInfo.setOriginDetail(poiInfo.getAddress());
            locationInfo.setOriginCity(poiInfo.getCity());
            locationInfo.setOriginAdcode(poiInfo.getAdCode());
            locationInfo.setOriginDistrict(poiInfo.getDistrict());
            originSet = true;

            setStartAddress(poiInfo.getCity(), poiInfo.getDistrict(), poiInfo.getPoiName());

            if (destinationSet) {
                Intent intent = new Intent();
                intent.putExtra("locationinfo", locationInfo);
                setResult(300, intent);
                finish();
            } else {
                startContainer.setSelected(false);
                destinationContainer.setSelected(true);
                presenter.loadDestAddress(currentLat, currentLon, currentAdCode);
            }

        } else if (destinationContainer.isSelected()) {
            // Destination mode: fills the destination and finishes if the origin is set. Otherwise
            // it stays in destination mode and reloads recommendations.
            locationInfo.setDestinationLat(String.valueOf(poiInfo.getPoint().getLatitude()));
            locationInfo.setDestinationLon(String.valueOf(poiInfo.getPoint().getLongitude()));
            locationInfo.setDestinationCitycode(poiInfo.getCityCode());
            locationInfo.setDestination(poiInfo.getPoiName());
            locationInfo.setDestinationDetail(poiInfo.getAddress());
            locationInfo.setDestinationCity(poiInfo.getCity());
            locationInfo.setDestinationAdcode(poiInfo.getAdCode());
            locationInfo.setDestinationDistrict(poiInfo.getDistrict());
            destinationSet = true;

            setDestinationAddress(poiInfo.getCity(), poiInfo.getDistrict(), poiInfo.getPoiName());

            if (originSet) {
                Intent intent = new Intent();
                intent.putExtra("locationinfo", locationInfo);
                setResult(300, intent);
                finish();
            } else {
                startContainer.setSelected(false);
                destinationContainer.setSelected(true);
                presenter.loadDestAddress(currentLat, currentLon, currentAdCode);
            }
        }
    }

    public void onHomeCompanyAddressResult(List<CommonHomeCompanyAddressBean.DataBean> dataBeans) {
        // Null or empty input keeps any home and company entries already loaded.
        if (dataBeans == null || dataBeans.size() <= 0) {
            return;
        }

        for (int i = 0; i < dataBeans.size(); i++) {
            //0:家，其他:公司
            if (dataBeans.get(i).getAddressCode() == 0) {
                homeAddress.setText(dataBeans.get(i).getAddress());

                homeAddressBean = new PoiInfo();
                homeAddressBean.setAddress(dataBeans.get(i).getAddress());
                homeAddressBean.setCity(dataBeans.get(i).getCity());
                homeAddressBean.setCityCode(dataBeans.get(i).getCityCode());
                homeAddressBean.setAdCode(dataBeans.get(i).getAdcode());
                homeAddressBean.setDistrict(dataBeans.get(i).getDistrict());
                // Coordinates arrive as strings and are parsed into a LatLonPoint, so
                // onAddressSelected can read them like a list row's point.
                homeAddressBean.setPoint(new LatLonPoint(Double.parseDouble(dataBeans.get(i).getLat()), Double.parseDouble(dataBeans.get(i).getLon())));
                // The address doubles as the POI name, so the start or destination field shows the
                // address text.
                homeAddressBean.setPoiName(dataBeans.get(i).getAddress());
            } else {
                companyAddress.setText(dataBeans.get(i).getAddress());
                companyAddressBean = new PoiInfo();
                companyAddressBean.setAddress(dataBeans.get(i).getAddress());
                companyAddressBean.setCity(dataBeans.get(i).getCity());
                companyAddressBean.setCityCode(dataBeans.get(i).getCityCode());
                companyAddressBean.setAdCode(dataBeans.get(i).getAdcode());
                companyAddressBean.setDistrict(dataBeans.get(i).getDistrict());
                companyAddressBean.setPoint(new LatLonPoint(Double.parseDouble(dataBeans.get(i).getLat()), Double.parseDouble(dataBeans.get(i).getLon())));
                companyAddressBean.setPoiName(dataBeans.get(i).getAddress());
            }
        }
    }

    /**
     * Maps animation progress to a rise-and-return curve. The first half is a quadratic ease-out
     * from 0 to 0.5 (x=0.25 gives 0.5 - 2*0.0625 = 0.375). The second half falls from 0.5 back to
     * 0 along a circular arc (x=0.75 gives 0.5 - sqrt(0.25*0.75) ≈ 0.067, and x=1 gives 0).
     */
    private static class CenterEaseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float x) {
            double result;
            if (x <= 0.5) {
                double baseResult = 0.5 - x;
                result = 0.5 - 2 * baseResult * baseResult;
            } else {
                result = 0.5 - Math.sqrt((x - 0.5f) * (1.5f - x));
            }
            return (float) result;
        }
    }
}
