/*
 * Lets the user pick a place from an AMap POI search and hands it back to the calling screen as
 * intent extras. On start it searches the current city with no keyword. Typing in the address box
 * schedules a keyword search through the handler one second after the last edit, and clearing the
 * box runs the keyword-less search again. Picking another city geocodes its name, stores the
 * geocoded city in the city field and searches again. Each POI response rebuilds the shared
 * results list, which the adapter shows and the item click reads by row position.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.annotation.SuppressLint;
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.adapter.OlcDestAddressSelectAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.OlcDestAddressBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OnlineCarPointInfo;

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
import com.umeng.pro.SelectAirFieldPresenter;

import java.util.ArrayList;
import java.util.List;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.widget.HeadLayout_White;

public class SelectAirFieldActivity extends OldBaseActivity<SelectAirFieldActivity, SelectAirFieldPresenter> implements View.OnClickListener, TextWatcher, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    private HeadLayout_White headLayout;
    private TextView cityText;
    private EditText addressEdit;
    private ImageView clearView;
    private TextView homeView;
    private TextView companyView;
    private LinearLayout noDataLayout;
    private TextView noDataHint;
    private RecyclerView recyclerView;
    private OlcDestAddressSelectAdapter adapter;

    /**
     * Rebuilt in place on every accepted POI response and handed to the adapter, so a row's layout
     * position indexes the same bean the click handler reads.
     */
    private List<OlcDestAddressBean.DataBean> results;
    /**
     * Reused for every POI item; it is emptied before each item's address is built.
     */
    private StringBuilder addressBuilder;

    /**
     * Stays null until the city screen returns a value; afterwards it preselects that city the
     * next time the city screen opens.
     */
    private String selectedCity;

    private Context context;
    private GeocodeSearch geocodeSearch;

    private PoiResult poiResult; // poi返回的结果
    private PoiSearch.Query poiQuery; // Poi查询条件类
    private PoiSearch poiSearch;
    /**
     * Every search resets this to 0, so only the first page of results is ever requested.
     */
    private int pageNum = 0; // 查询页码

    private final String  noResultMessage = "当前城市没有搜索到相关地址";

    /**
     * Read when the activity object is built; it is the city for every POI query until a geocode
     * result replaces it.
     */
    private String city = OnlineCarPointInfo.city;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_airfireld;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before bindViews, which passes context to the LinearLayoutManager.
        context = this;
        bindViews();
        setupViews();
    }

    @Override
    protected SelectAirFieldPresenter createPresenter() {
        return new SelectAirFieldPresenter();
    }

    private void setupViews() {
        // When the title extra is absent, getStringExtra returns null and the header and hint get
        // null.
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            headLayout.setTitle(title);
            addressEdit.setHint(title);
        }

        // A tap anywhere on the header closes the screen without setting a result.
        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cityText.setText(OnlineCarPointInfo.city);

        // The adapter starts with no data; showAddressList fills it once the first search answers.
        adapter = new OlcDestAddressSelectAdapter(this, null, R.layout.item_olc_address_select);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

                // The title comes from the row's view, while every other extra comes from results
                // at the same layout position.
                TextView nameView = (TextView) vh.itemView.findViewById(R.id.tv_name);
                Intent intent = new Intent();
                intent.putExtra("adTitle", nameView.getText().toString());
                intent.putExtra("adLocation", results.get(vh.getLayoutPosition()).getAddress());
                intent.putExtra("adCityName", results.get(vh.getLayoutPosition()).getCityName());
                intent.putExtra("cityCode", results.get(vh.getLayoutPosition()).getCityCode());
                intent.putExtra("adCode", results.get(vh.getLayoutPosition()).getCityId());
                // Latitude and longitude go out as strings, and SelectFlightActivity reads them
                // back with getStringExtra.
                intent.putExtra("lat", String.valueOf(results.get(vh.getLayoutPosition()).getLat()));//纬度
                intent.putExtra("lng", String.valueOf(results.get(vh.getLayoutPosition()).getLng()));//经度
                // SelectFlightActivity reads these keys when its request 2001 returns.
                setResult(2003, intent);
                finish();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        recyclerView.setAdapter(adapter);

        // The first search has no keyword; later searches come from typing, clearing or a city
        // change.
        searchPoi(null);

    }

    private void bindViews() {
        headLayout = (HeadLayout_White) findViewById(R.id.fl_head);
        cityText = (TextView) findViewById(R.id.tv_city);
        addressEdit = (EditText) findViewById(R.id.edt_address);
        clearView = (ImageView) findViewById(R.id.img_close);
        homeView = (TextView) findViewById(R.id.tv_home_set);
        companyView = (TextView) findViewById(R.id.tv_gs_set);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_noData);
        noDataHint = (TextView) findViewById(R.id.tv_noData_hint);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(1, Color.parseColor("#F2F2F2")));

        cityText.setOnClickListener(this);
        clearView.setOnClickListener(this);
        // The activity is its own watcher; afterTextChanged drives the delayed search.
        addressEdit.addTextChangedListener(this);
    }

    private void searchPoi(String keyword) {
        // Each call replaces poiQuery, and onPoiSearched ignores any response whose query does not
        // equal the newest one. If a keyword search is still running when the box is cleared, its
        // late answer is dropped.
        pageNum = 0;
        // A null keyword filters only by the type code "150104" and the current city; a typed one
        // narrows the list to places that match it.
        poiQuery = new PoiSearch.Query(keyword, "150104", city);

        // With a page size of 10 and page 0, the list holds at most 10 rows.
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(pageNum);

        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private void startCitySelect() {
        Intent citySelectIntent = new Intent(context, SelectCityActivityTimeCar.class);
        // This prefers the last city chosen; until one is chosen it falls back to the starting
        // city.
        if (selectedCity == null || TextUtils.isEmpty(selectedCity)) {
            citySelectIntent.putExtra("location_city", OnlineCarPointInfo.city);
        } else {
            citySelectIntent.putExtra("location_city", selectedCity);
        }
        // The request code 200 is the one onActivityResult checks to read selected_city.
        startActivityForResult(citySelectIntent, 200);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    String address = (String) msg.obj;
                    searchPoi(address);
                    break;
                case 2:
                    addressEdit.setFocusable(true);
                    addressEdit.setFocusableInTouchMode(true);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending keyword search is removed so it cannot start a POI search after the screen is
        // destroyed.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                startCitySelect();
                break;
            case R.id.img_close:
                // Emptying the text fires afterTextChanged, which hides this icon and reruns the
                // keyword-less search.
                addressEdit.setText("");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; any non-null data for request 200 is taken as a chosen
        // city.
        if (requestCode == 200 && data != null) {
            selectedCity = data.getStringExtra("selected_city");
            selectCity(selectedCity);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void selectCity(String selectedCity) {
        cityText.setText(selectedCity);
        // The city name serves as both the address and the city of the geocode query.
        geocodeAddress(selectedCity, selectedCity);
    }

    private void geocodeAddress(String address, String city) {
        // The geocoder is created on first use and reused after that, with this activity as its
        // listener.
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        GeocodeQuery query = new GeocodeQuery(address, city);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 地理编码
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // A non-1000 code, a null result or an empty list leaves the search city unchanged, even
        // though the label already shows the new name.
        if (rCode != 1000 || result == null || result.getGeocodeAddressList() == null
                || result.getGeocodeAddressList().isEmpty()) {
            return;
        }
        // Only the first geocode match is used.
        GeocodeAddress address = result.getGeocodeAddressList().get(0);

        LatLonPoint latLon = address.getLatLonPoint();

        String lng = latLon.getLongitude() + "";
        String lat = latLon.getLatitude() + "";

        String adcode = address.getAdcode();
        // The city reported by the geocoder, not the picked label, becomes the city for the
        // following search.
        city = address.getCity();
        searchPoi(null);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String keyWords = s.toString();
        // Removing the pending message makes this a debounce. If "b", "be" and "bei" are typed 300
        // ms apart, only "bei" is searched, 1000 ms after the last keystroke. An empty box also
        // cancels a pending keyword search.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }

        // Empty text hides the clear icon and searches the city's airports again without a keyword,
        // since results now holds the rows of the last typed keyword.
        if (keyWords.equals("")) {
            clearView.setVisibility(View.INVISIBLE);

            searchPoi(null);
        } else {
            clearView.setVisibility(View.VISIBLE);

            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = keyWords;
            handler.sendMessageDelayed(message, 1000);
        }
    }

    // 返回poi信息
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Only the response to the latest poiQuery is shown; an older one returns without
                // touching the list or the hint.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiList = poiResult.getPois(); // 取得第一页的poiitem数据，页数从数字0开始
                    if (results == null) {
                        results = new ArrayList<>();
                    }
                    // Rows from the previous search are dropped before the new POIs are added.
                    results.clear();
                    if (addressBuilder == null) {
                        addressBuilder = new StringBuilder();
                    }
                    for (PoiItem item : poiList) {
                        OlcDestAddressBean.DataBean bean = new OlcDestAddressBean.DataBean();
                        bean.setAddressTitle(item.getTitle());

                        String province = item.getProvinceName();
                        String city = item.getCityName();
                        String area = item.getAdName();
                        String street = item.getSnippet();
                        // Resets the shared builder so one item's address never carries text from
                        // the previous item.
                        addressBuilder.replace(0, addressBuilder.length(), "");
                        // The address is built as province, city, district and snippet, skipping
                        // repeats. With province "A", city "B", district "C" and snippet "D" it is
                        // "ABCD". When province and city are both "A", it starts with a single
                        // "A".
                        if (province.equals(city)) {
                            addressBuilder.append(province);
                        } else {
                            addressBuilder.append(province).append(city);
                        }

                        // When the snippet equals the district name, the name is written only
                        // once.
                        if (street.equals(area)) {
                            addressBuilder.append(area);
                        } else {
                            addressBuilder.append(area).append(street);
                        }

                        bean.setAddress(addressBuilder.toString());

                        // The coordinates and the codes below are what the item click later
                        // returns to the caller.
                        LatLonPoint latLonPoint = item.getLatLonPoint();

                        bean.setLat(latLonPoint.getLatitude());
                        bean.setLng(latLonPoint.getLongitude());

                        bean.setCityCode(item.getCityCode());
                        bean.setCityName(item.getCityName());
                        bean.setCityId(item.getAdCode());
                        results.add(bean);
                    }
                    // An empty page still comes through here, and a count of 0 switches to the
                    // empty hint.
                    showResults(results);
                }
            } else {
                // A null result or query, like a failed code below, hides the list and shows
                // noResultMessage.
                showEmptyHint(false, noResultMessage);
            }

        } else {
            showEmptyHint(false, noResultMessage);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * 展示查询结果
     */
    public void showResults(List<OlcDestAddressBean.DataBean> addressList) {
        showAddressList(addressList, noResultMessage);
    }

    /**
     * 地址列表
     */
    public void showAddressList(List<OlcDestAddressBean.DataBean> addressList, String noDataHintText) {
        // A null list leaves the adapter and both views unchanged.
        if (addressList != null) {
            int count = addressList.size();
            adapter.setDataList(addressList);
            adapter.notifyDataSetChanged();

            // This falls back to a string resource only for a null hint; showResults always passes
            // noResultMessage.
            if (noDataHintText == null) {
                noDataHintText = getString(R.string.olc_searchNOData);
            }
            // The list is shown when it has at least one row; otherwise the empty layout and the
            // hint appear.
            showEmptyHint(count > 0, noDataHintText);
        }
    }

    private void showEmptyHint(boolean isNormal, String noDataHintText) {
        // The list and the empty layout are always opposite; the hint text is set either way.
        recyclerView.setVisibility(isNormal ? View.VISIBLE : View.GONE);
        noDataLayout.setVisibility(isNormal ? View.GONE : View.VISIBLE);
        noDataHint.setText(noDataHintText);
    }
}
