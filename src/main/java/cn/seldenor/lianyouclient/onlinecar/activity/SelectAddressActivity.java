/*
 * Lets the user pick an address and returns it to the caller. In destination mode it asks the
 * presenter for nearby destinations for the stored location and area code. In origin mode it runs
 * an AMap POI search within 1000 m of the stored coordinates. Typed text starts a keyword POI
 * search in the current city, and choosing another city geocodes it before the active search runs
 * again. Results go into the shared dataList, which updateList hands to the adapter with stored
 * history rows prepended. Tapping a row returns result code 300 with the place's details and may
 * append it to a three-entry history kept in preferences.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.adapter.OlcDestAddressSelectAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.HistoryAdressBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OlcDestAddressBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OnlineCarPointInfo;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galtenex.baselibrary.widget.recyclerview.itemdecoration.DividerItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.umeng.pro.OnlineCarSelectAddressPresenter;

import java.util.ArrayList;
import java.util.List;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout_White;

public class SelectAddressActivity extends OldBaseActivity<SelectAddressActivity, OnlineCarSelectAddressPresenter>
        implements TextWatcher, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    private TextView    cityText; //选择城市的文本
    private EditText    addressEdit;//搜索地址的输入框
    private ImageView   closeImage; //清空输入框

    private HeadLayout_White headLayout;  //头部布局
    private TextView homeView;//设置家
    private TextView companyView;//设置公司
    private LinearLayout noDataLayout;
    private TextView noDataHint;
    private RecyclerView recyclerView;

    /**
     * cityName and adCode scope the POI queries and the presenter request. They start from
     * preferences and are replaced when a different city is chosen and geocoded.
     */
    private String keyword, cityName, adCode, selectedCity;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private GeocodeSearch geocodeSearch;
    private Context     context11;
    /**
     * One list serves every mode and is handed to the adapter, so a row's layout position in
     * onItemClick indexes straight into it.
     */
    private List<OlcDestAddressBean.DataBean> dataList = new ArrayList<>();

    {
        keyword = "";
    }

    private OlcDestAddressSelectAdapter adapter;
    /**
     * Makes the delayed focus message in onResume fire only on the first resume, not after
     * returning from the city picker.
     */
    private boolean firstResume = true;
    private ProgressDialog progressDialog = null;
    private int    pageNum     = 0;
    private final String noResultHint = "当前城市没有搜索到相关地址";
    /**
     * Read from the launching intent; true runs the radius POI search, false runs the presenter's
     * destination lookup. It also picks which empty-state hint is shown.
     */
    private boolean isOrigin = false;
    private StringBuilder builder;
    private PoiResult poiResult;// poi返回的结果
    private List<HistoryAdressBean>             historyList   = new ArrayList<>();
    private List<HistoryAdressBean> recentHistory = new ArrayList<>();
    /**
     * When true, updateList prepends stored history rows to the list. Nearby searches set it,
     * keyword searches clear it, and it defaults to false until one of them runs.
     */
    private   boolean                   historyEnabled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_olc_address_select;
    }

    @Override
    protected OnlineCarSelectAddressPresenter createPresenter() {
        return new OnlineCarSelectAddressPresenter();
    }

    /**
     * The dialog exists only after showProgress has run once, so a POI result arriving first must
     * not touch it.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 打开城市选择
     */
    private void openCitySelect() {
        // Passes the city chosen earlier, or else the shared current city, to the picker. Request
        // code 200 is matched in onActivityResult.
        Intent intent = new Intent(context11, SelectCityActivityTimeCar.class);
        if (selectedCity != null && !TextUtils.isEmpty(selectedCity)) {
            intent.putExtra("location_city", selectedCity);
        } else {
            intent.putExtra("location_city", OnlineCarPointInfo.city);
        }
        startActivityForResult(intent, 200);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context11 = this;
        initViews();
        initData();
    }

    /**
     * Runs after initViews because it writes to headLayout, addressEdit, cityText and
     * recyclerView.
     */
    private void initData() {
        cityName = (String) PreferenceUtil.getObjectWithDefault(this.context, "city", "");
        adCode = (String) PreferenceUtil.getObjectWithDefault(this.context, "adCode", "");
        Intent intent = getIntent();
        if (intent != null) {
            String hint = intent.getStringExtra("title");
            headLayout.setTitle(hint);
            addressEdit.setHint(hint);
        }
        isOrigin = getIntent().getBooleanExtra("isOrigin", false);
        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cityText.setText(OnlineCarPointInfo.city);
        // The adapter starts with no list; updateList later gives it this.dataList.
        adapter = new OlcDestAddressSelectAdapter(this, null, R.layout.item_olc_address_select);
        adapter.setActivity(this);

        recyclerView.setAdapter(adapter);
        // Destination mode asks the presenter for nearby places in adCode, and origin mode
        // searches POIs around the saved coordinates.
        if (!isOrigin) {
            searchByCode(adCode);
        } else {
            searchNearby();
        }
    }

    private void initViews() {
        headLayout=(HeadLayout_White)findViewById(R.id.fl_head);
        cityText = (TextView) findViewById(R.id.tv_city);

        cityText.setOnClickListener(this);

        addressEdit = (EditText) findViewById(R.id.edt_address);
        closeImage = (ImageView) findViewById(R.id.img_close);

        closeImage.setOnClickListener(this);

        addressEdit.addTextChangedListener(this);

        homeView = (TextView) findViewById(R.id.tv_home_set);
        companyView = (TextView) findViewById(R.id.tv_gs_set);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_noData);
        noDataHint = (TextView) findViewById(R.id.tv_noData_hint);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context11));

        recyclerView.addItemDecoration(new DividerItemDecoration(1, Color.parseColor("#F2F2F2")));
    }


    /**
     * Runs page 0 of a POI search with 10 results per page, filtered by a fixed type code, in
     * cityName and within a 1000 m circle around the saved coordinates. The result arrives in
     * onPoiSearched.
     */
    private void searchNearby() {
        historyEnabled = true;
        String LatitudeStr = (String) PreferenceUtil.getObjectWithDefault(this.context, "lat", "");
        String LontitudeStr = (String) PreferenceUtil.getObjectWithDefault(this.context, "lon", "");
        // Coordinates are stored as strings; if either is missing or empty it shows a toast and
        // runs no search, so no progress dialog appears.
        if (LatitudeStr == null || LontitudeStr == null || "".equals(LatitudeStr) || "".equals(LontitudeStr)) {
            showToast("当前定位失败!");
            return;
        }
        showProgress();
        pageNum = 0;
        query = new PoiSearch.Query("", "070000", cityName);
        query.setPageSize(10);
        query.setPageNum(pageNum);
        // The listener compares each result's query with this field, so replacing query makes
        // replies to earlier searches be ignored.
        poiSearch = new PoiSearch(SelectAddressActivity.this, query);
        Double latitude = Double.valueOf(LatitudeStr);
        Double longitude = Double.valueOf(LontitudeStr);

        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Takes destination results, tags them and shows them with history rows enabled. An empty list
     * falls back to the radius POI search instead.
     */
    public void showNearbyResults(List<OlcDestAddressBean.DataBean> dataList) {
        if (dataList.size() == 0) {
            searchNearby();
            return;
        }
        if (this.dataList != null) {
            // The incoming list is copied into this.dataList rather than adopted, because the
            // adapter and onItemClick read this.dataList.
            this.dataList.clear();
        }
        for (OlcDestAddressBean.DataBean bean : dataList) {
            // Type R marks these rows; onItemClick never writes an R row into history.
            bean.setAdType("R");
        }
        //是否使用历史记录
        historyEnabled = true;
        this.dataList.addAll(dataList);
        for (OlcDestAddressBean.DataBean bean : this.dataList) {
            // Copies each bean's activity tag into its coupon field before display.
            bean.setCoupom(bean.getActivityTag());
        }
        updateList(this.dataList, null);

    }

    private void showProgress() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在搜索...");
        progressDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the city picker's reply (code 200) with data is handled; a cancelled pick returns
        // null data and leaves the city unchanged.
        if (requestCode == 200 && data != null) {
            selectedCity = data.getStringExtra("selected_city");
            updateCity(selectedCity);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If the chosen city is the stored one, it restores the stored name and area code and searches
     * again at once. Any other city is geocoded first, and onGeocodeSearched then sets cityName
     * and adCode and reruns the search.
     */
    private void updateCity(String selectedCity) {
        cityText.setText(selectedCity);
        String city = (String) PreferenceUtil.getObjectWithDefault(context, "city", "");
        String adCode = (String) PreferenceUtil.getObjectWithDefault(context, "adCode", "");
        if (!selectedCity.equals(city)) {
            // The city name serves as both the address and the city scope of the geocode query.
            geocodeAddress(selectedCity, selectedCity);
        } else {
            cityName = city;
            this.adCode = adCode;
            if (!isOrigin) {
                searchByCode(adCode);
            } else {
                searchNearby();
            }
        }
    }

    /**
     * Needs the saved coordinates too; without them it toasts and the presenter is never called.
     */
    private void searchByCode(String adCode) {
        String LatitudeStr = (String) PreferenceUtil.getObjectWithDefault(this.context, "lat", "");
        String LontitudeStr = (String) PreferenceUtil.getObjectWithDefault(this.context, "lon", "");
        if (LatitudeStr == null || LontitudeStr == null || "".equals(LatitudeStr) || "".equals(LontitudeStr)) {
            showToast("当前定位失败!");
            return;
        }
        presenter.loadNearbyDestinations(LatitudeStr, LontitudeStr, adCode);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        // Drops any keyword search still queued, so only the latest text is searched.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        if (content.equals("")) {
            closeImage.setVisibility(View.INVISIBLE);
            // Clearing the box shows dataList again through updateList, with the keyword-mode
            // history flag unchanged.
            this.updateList(dataList, null);
        } else {
            closeImage.setVisibility(View.VISIBLE);
            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = content;
            // With zero delay the search is posted to the main thread's queue, not deferred by any
            // debounce time.
            handler.sendMessageDelayed(message, 0);
        }
    }

    /**
     * Message 1 carries the text for a keyword search; message 2 makes the address field focusable
     * after first resume.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                String key = (String) msg.obj;
                // A keyword search turns history rows off, so typed results are shown without
                // them.
                historyEnabled = false;
                searchKeyword(key);
            } else if (msg.what == 2) {
                addressEdit.setFocusable(true);
                addressEdit.setFocusableInTouchMode(true);
            }
        }
    };

    private void searchKeyword(String keyword) {
        pageNum = 0;
        // Keyword query with no type filter, limited to cityName, always starting at page 0 with
        // 10 results.
        query = new PoiSearch.Query(keyword, "", cityName);
        query.setPageSize(10);
        query.setPageNum(pageNum);
        poiSearch = new PoiSearch(SelectAddressActivity.this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    public void showSearchResults(List<OlcDestAddressBean.DataBean> dataList) {

        for (OlcDestAddressBean.DataBean bean : dataList) {
            // Type G marks search results, which onItemClick may save to history.
            bean.setAdType("G");
        }
        //显示列表
        updateList(dataList, noResultHint);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                openCitySelect();
                break;
            case R.id.img_close:
                addressEdit.setText("");
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // A failed code, null result or empty address list shows the mode's empty hint and runs no
        // search.
        if (i != AMapException.CODE_AMAP_SUCCESS || geocodeResult == null
                || geocodeResult.getGeocodeAddressList() == null
                || geocodeResult.getGeocodeAddressList().isEmpty()) {
            showEmptyState(false, isOrigin ? "不在当前城市无法搜索附近点" : noResultHint);
            return;
        }
        List<GeocodeAddress> geocodeAddresses = geocodeResult.getGeocodeAddressList();
        // Only the first geocode match is used; its city and area code become the new search
        // scope.
        GeocodeAddress geocodeAddress = geocodeAddresses.get(0);
        LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
        String longitude = latLonPoint.getLongitude() + "";
        String latitude = latLonPoint.getLatitude() + "";
        String adCode = geocodeAddress.getAdcode();
        cityName = geocodeAddress.getCity();
        this.adCode = adCode;
        if (!isOrigin) {
            searchByCode(adCode);
        } else {
            searchNearby();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // Results whose query is not the current one are dropped, though the progress
                // dialog below is still dismissed.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    dataList.clear();
                    if (builder == null) {
                        builder = new StringBuilder();
                    }

                    for (PoiItem poiItem : poiItems) {
                        boolean hospital = poiItem.getTypeCode().equals("150104");
                        OlcDestAddressBean.DataBean bean = new OlcDestAddressBean.DataBean();
                        String title = poiItem.getTitle();
                        bean.setAddressTitle(title);
                        String provinceName = poiItem.getProvinceName();
                        String cityName = poiItem.getCityName();
                        String adName = poiItem.getAdName();
                        String snippet = poiItem.getSnippet();
                        // The one builder is reset for each POI item so no address text carries
                        // over.
                        builder.replace(0, builder.length(), "");
                        // Equal parts are written once. For example province P, city C, district D
                        // and snippet S give PCDS, while province P equal to city P with snippet
                        // equal to district D gives PD.
                        if (provinceName.equals(cityName)) {
                            builder.append(provinceName);
                        } else {
                            builder.append(provinceName).append(cityName);
                        }
                        if (snippet.equals(adName)) {
                            builder.append(adName);
                        } else {
                            builder.append(adName).append(snippet);
                        }
                        bean.setAddress(builder.toString());
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        double latitude1 = latLonPoint.getLatitude();
                        double longitude1 = latLonPoint.getLongitude();
                        bean.setLat(latitude1);
                        bean.setLng(longitude1);
                        bean.setCityCode(poiItem.getCityCode());
                        bean.setCityName(poiItem.getCityName());
                        // The POI's area code is stored as the bean's city id, which onItemClick
                        // returns as adCode.
                        bean.setCityId(poiItem.getAdCode());
                        dataList.add(bean);
                    }
                    // Passes the shared dataList on, so showSearchResults and updateList work on
                    // the same list the adapter shows.
                    showSearchResults(dataList);//展示返回的搜索结果
                }
            } else {
                if (!isOrigin) {
                    showEmptyState(false, "当前城市没有搜索到相关地址");
                } else {
                    showEmptyState(false, "不在当前城市无法搜索附近点");
                }
            }
        } else {
            if (!isOrigin) {
                showEmptyState(false, "当前城市没有搜索到相关地址");
            } else {
                showEmptyState(false, "不在当前城市无法搜索附近点");
            }
        }
        // Runs after every branch, including failures and ignored stale results.
        dismissProgress();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            // Makes the address field focusable one second after the first resume, through handler
            // message 2.
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean hasDuplicateHistory() {
        List<String> list = new ArrayList<>();
        for (HistoryAdressBean history : recentHistory) {
            list.add(history.getAdTitle());
        }
        // Finds a repeated title among recentHistory. For example titles A, B and A give two
        // distinct values against a size of three, so it returns true.
        return list.stream().distinct().count() < list.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onItemClick(RecyclerViewHolder holder) {
        // The title comes from the row's view and every other field from dataList at the same
        // position, so the two must stay in step.
        TextView view = (TextView) holder.itemView.findViewById(R.id.tv_name);
        String title = view.getText().toString();
        String address = dataList.get(holder.getLayoutPosition()).getAddress();
        String cityName = dataList.get(holder.getLayoutPosition()).getCityName();
        String cityCode = dataList.get(holder.getLayoutPosition()).getCityCode();
        String adCode = dataList.get(holder.getLayoutPosition()).getCityId();
        String latitude = String.valueOf(dataList.get(holder.getLayoutPosition()).getLat());
        String longitude = String.valueOf(dataList.get(holder.getLayoutPosition()).getLng());
        Intent intent = new Intent();
        intent.putExtra("adTitle", title);
        intent.putExtra("adLocation", address);
        intent.putExtra("adCityName", cityName);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("adCode", adCode);
        intent.putExtra("lat", latitude);
        intent.putExtra("lng", longitude);
        HistoryAdressBean addressBean = new HistoryAdressBean(title, address, cityName, cityCode, adCode, latitude, longitude);
        String sp_addres_history = (String) PreferenceUtil.getObjectWithDefault(context, "adress_history", "");
        historyList.clear();
        if (!TextUtils.isEmpty(sp_addres_history)) {
            // Reloads the saved history so the check below works on the persisted list, not on old
            // in-memory entries.
            historyList = JsonUtil.fromJsonList(sp_addres_history, new TypeToken<List<HistoryAdressBean>>() {
            }.getType());
        }
        // Keeps history at three entries: a full list drops its oldest item before the new one is
        // added.
        if (historyList.size() == 3) {
            historyList.remove(0);
        }
        recentHistory.clear();
        recentHistory.addAll(historyList);
        recentHistory.add(addressBean);
        // The new place is saved only if its title repeats nothing in the trimmed history and the
        // row is not a nearby-destination (R) row. Saving A,B,C then picking D of type G stores
        // B,C,D. Picking B instead saves nothing, so A stays stored.
        if (!hasDuplicateHistory() && !dataList.get(holder.getLayoutPosition()).getAdType().equals("R")) {
            historyList.add(addressBean);
            String historyJson = JsonUtil.toJson(historyList);
            PreferenceUtil.putObject(context, "adress_history", historyJson);
        }
        // The caller receives result code 300 with title, address, city, codes and coordinates as
        // strings.
        setResult(300, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    private void geocodeAddress(String address, String cityName) {
        // The geocoder is created once and reused, with this activity as its listener.
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(context11);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        GeocodeQuery query = new GeocodeQuery(address, cityName);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Refreshes the adapter from this.dataList and sets the empty state; res is the hint used when
     * there are no results.
     */
    public void updateList(List<OlcDestAddressBean.DataBean> dataList, String res) {
        if (dataList != null) {
            // size is taken from the passed list before history rows are added, so the empty state
            // ignores history rows.
            int size = dataList.size();
            String sp_addres_history = (String) PreferenceUtil.getObjectWithDefault(this.context, "adress_history", "");
            if (!TextUtils.isEmpty(sp_addres_history)) {
                List<HistoryAdressBean> historyAdressBeans = JsonUtil.fromJsonList(sp_addres_history, new TypeToken<List<HistoryAdressBean>>() {
                }.getType());
                for (HistoryAdressBean historyAdressBean : historyAdressBeans) {
                    OlcDestAddressBean.DataBean bean = new OlcDestAddressBean.DataBean();
                    bean.setAddressTitle(historyAdressBean.getAdTitle());
                    bean.setAddress(historyAdressBean.getAdLocation());
                    bean.setCityName(historyAdressBean.getAdCityName());
                    bean.setCityCode(historyAdressBean.getCityCode());
                    bean.setCityId(historyAdressBean.getAdCode());
                    bean.setLat(Double.valueOf(historyAdressBean.getLat()));
                    bean.setLng(Double.valueOf(historyAdressBean.getLng()));
                    bean.setAdType("H");
                    // Each stored entry goes in at index 0, so later entries end up above earlier
                    // ones and all sit above the results.
                    if (historyEnabled)
                        this.dataList.add(0, bean);
                }
            }
            adapter.setDataList(this.dataList);
            adapter.notifyDataSetChanged();
            if (!isOrigin) {
                // With no results it shows res, or the default no-data string when res is null.
                showEmptyState(size > 0, res == null ? getString(R.string.olc_searchNOData) : res);
            } else {
                // In origin mode any non-null res is replaced by the origin-specific hint, and
                // only a null res gets the default string.
                showEmptyState(size > 0, res == null ? getString(R.string.olc_searchNOData) : "不在当前城市无法搜索附近点");
            }
        }
    }

    /**
     * Shows either the list or the empty layout, and sets the hint either way.
     */
    private void showEmptyState(boolean hasData, String res) {
        recyclerView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        noDataLayout.setVisibility(hasData ? View.GONE : View.VISIBLE);
        noDataHint.setText(res);
    }
}
