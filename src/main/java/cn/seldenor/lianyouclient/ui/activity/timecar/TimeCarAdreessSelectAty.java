/*
 * Lets the user pick a rental point. Points near the cached coordinates are requested through the
 * presenter by reportLocation, and the loaded list is handed to onNearCarsLoaded. Once the user
 * types, a map keyword search takes over. Typing is debounced: each edit cancels the pending
 * message 1 and posts a new one that searches one second later. The results come back in
 * onPoiSearched, are filtered by the located city and then shown. Choosing a city either restores
 * the located city or geocodes the chosen one, and then reloads nearby points. Tapping a row saves
 * that point to TimeCarCache and returns it with result code 100.
 */
package cn.seldenor.lianyouclient.ui.activity.timecar;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.AddressRecommendAdapter;
import cn.seldenor.lianyouclient.ui.fragment.timecar.TimeCarCache;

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
import com.umeng.pro.TimeCarAddressSelectPresenter;

import java.util.ArrayList;
import java.util.List;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;

/**
 * 时租车选择城市页面
 * 根据选择城市调用地图搜索,主要用于选择网点页面
 */

public class TimeCarAdreessSelectAty extends OldBaseActivity<TimeCarAdreessSelectAty,TimeCarAddressSelectPresenter> implements View.OnClickListener, TextWatcher,GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener{

    private Context context;

    private ImageView backView;//退出
    private TextView cityView;//选择城市
    private EditText addressEdit;//搜索地址
    private TextView noDataView;//暂无网点
    private RecyclerView recyclerView;//搜索recyclerView
    private AddressRecommendAdapter adapter;

    private String cityName;

    private String searchText = "";
    /**
     * Makes onResume post the focus-restoring message 2 only once.
     */
    private boolean firstResume = true;
    /**
     * Points loaded through the presenter. They are kept so that clearing the input can show them
     * again without a new request.
     */
    private List<RentCarNearCarPointBean.DataBean>  nearbyPoints;//网点列表数据
    /**
     * One list reused for every search result, and cleared before it is refilled.
     */
    private List<RentCarNearCarPointBean.DataBean> poiPoints;
    /**
     * One builder reused to assemble each result's address text.
     */
    private StringBuilder locationBuilder;
    private PoiResult poiResult;
    private PoiSearch.Query  poiQuery;
    private PoiSearch poiSearch;
    private GeocodeSearch geocodeSearch;
    private ProgressDialog progressDialog= null;
    /**
     * Always reset to 0, so only the first page of up to 10 results is fetched.
     */
    private int pageIndex = 0;
    /**
     * Set by checkLocalCity. It decides which search results onPoiSearched drops.
     */
    private boolean isLocalCity;
    /**
     * Non-null only while a retry geocode is pending. This stops a second retry.
     */
    private String fallbackCity;
    private final String noResultMessage="当前城市没有搜索到相关地址";


    @Override
    protected TimeCarAddressSelectPresenter createPresenter() {
        return new TimeCarAddressSelectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_select_recommend;
    }

    /**
     * 隐藏进度条
     */
    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * 打开选择城市
     */
    private void openCitySelect() {
        Intent intents = new Intent(context, SelectCityActivityTimeCar.class);

        // cityName is set only after a city comes back from the picker. Before that, the cached
        // city is passed.
        if (cityName != null && !TextUtils.isEmpty(cityName)) {
            intents.putExtra("location_city", cityName);
        } else {
            intents.putExtra("location_city",TimeCarCache.city);
        }
        // Request code 200 is matched in onActivityResult.
        startActivityForResult(intents, 200);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        initViews();
        initData();
    }


    /**
     * Created while the activity is constructed, so its messages run on the main thread. Message 1
     * carries the typed text for the debounced search, and message 2 re-enables focus on the
     * input.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    String address = (String) msg.obj;
                    searchPoi(address);
                    break;

                case 2:
                    //延迟后再让输入框可获取焦点
                    addressEdit.setFocusable(true);
                    addressEdit.setFocusableInTouchMode(true);
                    break;
            }
        }
    };


    /**
     * 初始化数据
     */
    private void initData() {
        //初始化城市
        cityView.setText(TimeCarCache.city);
        // TimeCarCache.city must be non-null here, because checkLocalCity calls equals on it.
        checkLocalCity(TimeCarCache.city);
        // The adapter starts with no data. showPoints fills it in later.
        adapter = new AddressRecommendAdapter(this, null, R.layout.item_address_select_recommend);
        //添加RecommendeRecyclerView的点击监听
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                finishWithPoint(viewHolder);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
            }
        });
        recyclerView.setAdapter(adapter);
        // Requests the points around the cached coordinates as soon as the views exist.
        reportLocation();
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        backView = (ImageView) findViewById(R.id.img_back);
        cityView = (TextView) findViewById(R.id.tv_city);
        addressEdit = (EditText) findViewById(R.id.edt_address);
        noDataView = (TextView) findViewById(R.id.tv_noData);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(1, Color.parseColor("#F2F2F2")));

        cityView.setOnClickListener(this);
        backView.setOnClickListener(this);
        addressEdit.addTextChangedListener(this);
    }

    private void reloadCity() {
        // Switches back to the located city by saving the located city, address, coordinates and
        // city code to TimeCarCache. reportLocation then reads TimeCarCache.lon and lat.
        cityView.setText(TimeCarCache.locationCity);
        TimeCarCache.save(TimeCarCache.locationCity, TimeCarCache.locationAddress, TimeCarCache.locationLon, TimeCarCache.locationLat, TimeCarCache.cityCode);
        reportLocation();
    }

    /**
     *  搜索网点信息
     */
    private void reportLocation() {
            presenter.searchNearCarPoints(TimeCarCache.lon,TimeCarCache.lat,"100");
    }

    private void showProgress() {
        // One dialog is reused across searches. It is not cancelable, so it stays up until
        // onPoiSearched calls hideProgress.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(TimeCarAdreessSelectAty.this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("");
        progressDialog.show();
    }

    /**
     * 判断是否为当前定位城市
     * @param cityName
     * @return true 表示是当前定位城市， false表示其他城市
     */
    private boolean checkLocalCity(String cityName) {
        // The match is exact and case-sensitive, and cityName must be non-null.
        if(cityName.equals(TimeCarCache.locationCity)){
            isLocalCity = true;
        }else{
            isLocalCity = false;
        }
        Log.e("AddressSelectRecommendA", "--------isLocaleCity: 是否本地城市： " + isLocalCity);
        return isLocalCity;
    }


    private void setCity(String mCity) {
        // Geocodes the city name, with the same name as the area. The answer arrives in
        // onGeocodeSearched.
        cityView.setText(mCity);
        //根据传过来的城市解析对应的经纬度
        geocodeAddress(mCity, mCity);
    }


    /**
     * 根据输入框中文本搜索POI
     * @param text
     */
    private void searchPoi(String text) {
        Log.e("AddressSelectRecommendA", "searchPointsOfMap: 搜索关键字 " + text + " , 当前城市编码： " + TimeCarCache.cityCode);
        showProgress();
        //初始化PoiSearch
        pageIndex = 0;
        // An empty type string searches every category, and the cached city code limits the area.
        // The query is kept in poiQuery so onPoiSearched can recognise its own results.
        poiQuery = new PoiSearch.Query(text, "", TimeCarCache.cityCode);
        poiQuery.setPageSize(10);//设置每页最多返回多少条poiItem
        poiQuery.setPageNum(pageIndex);//设置查询的页数
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        //开启异步搜索
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputText = s.toString();
        Log.e("AddressSelectRecommendA", "afterTextChanged: " + inputText);

        // Debounce: when "a" and then "ab" are typed 0.5 s apart, the message for "a" is removed,
        // and only "ab" is searched, 1 s after the last edit.
        if (messageHandler.hasMessages(1)) {
            messageHandler.removeMessages(1);
        }
        // An empty input shows the nearby points again, with the default notice, and starts no
        // search.
        if (inputText.equals("")){
            showPoints(nearbyPoints, null);
        }else{
            Message message = messageHandler.obtainMessage();
            message.what = 1;
            message.obj = inputText;
            messageHandler.sendMessageDelayed(message, 1000);
        }
    }

    public void showNearbyPoints(List<RentCarNearCarPointBean.DataBean> pointsList){
        // Search results use noResultMessage as the text shown when the list is empty.
        showPoints(pointsList,noResultMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 200 is handled, and resultCode is not checked. A null data Intent, such as
        // when the picker is left without a choice, changes nothing.
        if (requestCode == 200) {
            if (data != null) {
                cityName = data.getStringExtra("selected_city");
                Log.e("AddressSelectRecommendA", "" + cityName);

                // For the located city, the saved location is restored. For any other city, it is
                // geocoded first.
                if (checkLocalCity(cityName)) {
                    reloadCity();
                } else {
                    setCity(cityName);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back://退出
                // Going back uses the same result code, 100, as a selection, but returns no data.
                setResult(100);
                finish();
                break;
            case R.id.tv_city://选择城市
                openCitySelect();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending debounced search so it does not run after destroy.
        if (messageHandler.hasMessages(1)) {
            messageHandler.removeMessages(1);
        }
    }


    @Override
    public void onGeocodeSearched(GeocodeResult  result, int rCode) {
        //地理编码查询回调
        if (result == null || result.getGeocodeAddressList() == null) {
            return;
        }
        List<GeocodeAddress> geocodeAddressList = result.getGeocodeAddressList();

              Log.e("AddressSelectRecommendA", rCode + " , " + "getGeocodeAddressList: " + geocodeAddressList + " , size: " + geocodeAddressList.size());
        // If a successful geocode returns an empty list and no retry is pending, it retries once
        // with a name derived from cityName. Because fallbackCity is then non-null, the retry's
        // answer cannot start another retry.
        if (rCode == 1000 && geocodeAddressList.size() == 0 && fallbackCity == null) {
            fallbackCity = cityName.replace("", "");
              Log.e("AddressSelectRecommendA", fallbackCity);
            geocodeAddress(fallbackCity, fallbackCity);
            return;
        }
        // Cleared so that a later city choice can retry again.
        fallbackCity = null;
        if (geocodeAddressList.isEmpty()) {
            return;
        }
        // Uses the first match only. The coordinates become strings because TimeCarCache.save
        // takes strings.
        GeocodeAddress address = geocodeAddressList.get(0);
        LatLonPoint addressPoint = address.getLatLonPoint();
        String lon = addressPoint.getLongitude() + "";
        String lat = addressPoint.getLatitude() + "";

        // The adcode is stored as the city code. searchPoi later uses it to limit the search area.
        String cityCode = address.getAdcode();
              Log.e("AddressSelectRecommendA", "=======onGeocodeSearched 地理编码的结果: " + "address: " + address.getFormatAddress() + " , cityCode: " + cityCode);

        // The address is saved empty because only the city was geocoded.
        TimeCarCache.save(cityName, "", lon, lat, cityCode);
        reportLocation();

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        //当rCode为1000的时候才是成功的
        if (rCode == 1000) {
            // A null result or query shows the empty view. A result for an earlier query fails the
            // equals check below and is ignored, but the progress dialog is still hidden.
            if (poiResult != null && poiResult.getQuery() != null) {
                //判断是否是当前的搜索条件
                if (poiResult.getQuery().equals(poiQuery)) {
                    this.poiResult = poiResult;
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiPoints == null) {
                        poiPoints = new ArrayList<>();
                    }
                    poiPoints.clear();
                    if (locationBuilder == null) {
                        locationBuilder = new StringBuilder();
                    }

                    for (PoiItem item : poiItems) {
                           Log.e("AddressSelectRecommendA", "-----onPoiSearched: 搜索的CityCode: " + item.getCityCode() + "" + item.getAdCode() + " , 当前code: " + TimeCarCache.cityCode + " ,当前地址是否本地：" + isLocalCity);
                        // In the located city, items from other cities are dropped. In another
                        // city, items from the located city are dropped. For example, with the
                        // user located in A and browsing B, an item in A is skipped.
                        if ((isLocalCity && !item.getCityName().equals(TimeCarCache.locationCity)) || (!isLocalCity && item.getCityName().equals(TimeCarCache.locationCity))) {
                            continue;
                        }
                        RentCarNearCarPointBean.DataBean addressDetailBean = new RentCarNearCarPointBean.DataBean();
                        addressDetailBean.name = item.getTitle();

                        String province = item.getProvinceName();
                        String city = item.getCityName();
                        String district = item.getAdName();
                        String detailAddress = item.getSnippet();
                        locationBuilder.replace(0, locationBuilder.length(), "");
                        // Duplicate parts are collapsed. Province "X", city "X", district "D" and
                        // snippet "S" give "XDS". Province "P", city "C", district "D" and snippet
                        // "D" give "PCD".
                        if (province.equals(city)) {
                             locationBuilder.append(province);
                        } else {
                            locationBuilder.append(province).append(city);
                        }
                        if (detailAddress.equals(district)) {
                            locationBuilder.append(district);
                        } else {
                            locationBuilder.append(district).append(detailAddress);
                        }
                        addressDetailBean.location = locationBuilder.toString();
                        LatLonPoint point = item.getLatLonPoint();
                        addressDetailBean.lat = point.getLatitude();
                        addressDetailBean.lon = point.getLongitude();
                        poiPoints.add(addressDetailBean);
                    }
                    // If every item was filtered out, the empty view shows noResultMessage.
                    showNearbyPoints(poiPoints);
                }
            } else {
                updateEmptyView(false, noResultMessage);
            }
        } else {
            updateEmptyView(false, noResultMessage);
        }
        // Reached on every path, including ignored earlier-query results, so the spinner never
        // stays up after a callback.
        hideProgress();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(firstResume){
            firstResume = false;
            messageHandler.sendEmptyMessageDelayed(2,1000);
        }
    }


    private void geocodeAddress(String keyWord, String area) {
        Log.e("AddressSelectRecommendA", "");
        // Created once, with this activity as the listener for every geocode request.
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        // Both callers pass the city name as both the keyword and the area.
        GeocodeQuery query = new GeocodeQuery(keyWord, area);
        //异步根据地址描述信息查询其所在的地理坐标
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    public void onNearCarsLoaded(RentCarNearCarPointBean nearCarPoint) {
        // The list is stored before it is shown so that clearing the input can restore it.
        nearbyPoints = nearCarPoint.data;//初始数据
        showPoints(nearbyPoints, null);
    }


    public void showPoints(List<RentCarNearCarPointBean.DataBean> pointsList, String notice) {
        // A null list leaves the views as they are.
        if (pointsList != null) {
            int pointSize = pointsList.size();
            adapter.setRecommends(pointsList);
            adapter.notifyDataSetChanged();
            if (notice == null) {
                notice = getString(R.string.rentCar_no_nearPoint);
            }
            // An empty list hides the RecyclerView and shows the notice. When no notice is passed,
            // the rentCar_no_nearPoint string is used.
            updateEmptyView(pointSize > 0, notice);
        }
    }

    private void updateEmptyView(boolean show, String notice) {
        recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(show ? View.GONE : View.VISIBLE);
        noDataView.setText(notice);
    }


    /**
     * 关闭页面，返回网点信息
     */
    private void finishWithPoint(RecyclerView.ViewHolder viewHolder) {
        // The adapter holds whichever list was shown last, either nearby points or search results.
        List<RentCarNearCarPointBean.DataBean> data = adapter.getRecommends();
             Log.e("AddressSelectRecommendA", "back:==========data: " + data);
        Intent intent = new Intent();//创建Intent
        if (data != null) {
            // The layout position indexes directly into that list.
            int position = viewHolder.getLayoutPosition();
            RentCarNearCarPointBean.DataBean cachePoint = data.get(position);
            intent.putExtra("RentCarNearCarPointBean.DataBean", cachePoint);
            // Saves the chosen point's address text and coordinates, keeping the current city and
            // city code.
            TimeCarCache.save(TimeCarCache.city, cachePoint.location, cachePoint.lon + "", cachePoint.lat + "", TimeCarCache.cityCode);
            intent.putExtra("cityName",TimeCarCache.city);
        }
        // When the adapter has no data, this still returns 100, with an Intent that carries no
        // extras.
        setResult(100, intent);//结果码为100，数据为intent
        finish();//结束，回到上一层!
    }
}
