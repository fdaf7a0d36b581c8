/*
 * Shows a searchable city picker with a letter index and returns the chosen name to the caller.
 * onCreate inflates the layout, bindViews wires the letter bar and back button, and initView
 * builds the lists, loads cities by reflection, adds the hot cities and creates the main adapter.
 * The letter bar then jumps the list using the adapter's letter positions. Typing swaps the
 * indexed list for a result list filtered from sourceCities. Every pick goes through selectCity,
 * which appends 市 and closes the activity. A floating overlay window shows the touched letter;
 * onDestroy removes it.
 */
package net.jalrenix.cityselectlibrary.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.pro.CityListAdapter;
import com.umeng.pro.CityListAdapter2;
import vellanix.ezcx.net.apublic.utils.LocationHelper;

import ezcx.seldenor.thirdlibrary.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.jalrenix.cityselectlibrary.entity.City;
import net.jalrenix.cityselectlibrary.weiget.LetterView;

/**
 * 分时租车城市索索页面
 */
@SuppressLint("LongLogTag")
public class SelectCityActivityTimeCar extends BaseCityActivity implements View.OnClickListener {
    private ImageView backButton;
    private EditText searchInput;
    private ListView cityListView, searchResultListView;
    private LetterView letterView;
    private TextView overlayView, noResultView;

    private CityListAdapter cityAdapter;
    private CityListAdapter2 searchAdapter;

    /**
     * allCities backs the indexed list row by row: three placeholder rows, then the loaded cities.
     * hotCities feeds the hot section, and searchResults is rebuilt on each keystroke.
     */
    private ArrayList<City> allCities, hotCities, searchResults;
    private ArrayList<String> recentCities;

    /**
     * Holds the loaded cities sorted by first pinyin letter; search scans only this list, so
     * placeholders and hot cities never appear in results.
     */
    private ArrayList<City> sourceCities;
    /**
     * Comes from the adapter in initCityAdapter; maps an index label to a list row for the letter
     * bar.
     */
    private HashMap<String, Integer> letterPositions;
    /**
     * The first two labels match the names of the first two placeholder rows, ahead of A to Z.
     */
    private String letters[] = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private boolean isScrolling;
    private Handler handler;
    private HideOverlayTask hideOverlayTask;

    /**
     * Compares only the first pinyin character, so each city needs a non-empty pinyin.
     * Collections.sort is stable, so cities sharing an initial keep their loaded order.
     */
    Comparator pinyinComparator = new Comparator<City>() {
        public int compare(City o1, City o2) {
            String py1 = o1.getPinyi().substring(0, 1);
            String py2 = o2.getPinyi().substring(0, 1);
            return py1.compareTo(py2);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.city_activity_select_city_timecar);
        bindViews();

        initView();
    }

    private void initCityList() {
        // Rows 0 to 2 are placeholders for location, hot and all; the click handler skips them, so
        // the first real city sits at row 3.
        City fristCity = new City("定位", "0");
        allCities.add(fristCity);

        City hotCity = new City("热门", "1");
        allCities.add(hotCity);

        City hotCity1 = new City("全部", "2");
        allCities.add(hotCity1);

        ArrayList<City> cityList = loadCityList();
        allCities.addAll(cityList);
    }

    //反射调取api接口
    private ArrayList<City> loadCityList() {
        // Starts empty, so if the reflective call throws, the list still sorts and shows only the
        // placeholder rows.
        sourceCities = new ArrayList<City>();
        //这里调用api
        try {
            // Loads the city source by class name and calls its no-argument getCityList on a fresh
            // instance.
            Class<?> cityClass = Class.forName("vellanix.ezcx.net.apublic.utils.CityUtils");
            Object object = cityClass.newInstance();
            Method method = cityClass.getDeclaredMethod("getCityList");
            sourceCities = (ArrayList<City>) method.invoke(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(sourceCities, pinyinComparator);
        return sourceCities;
    }

    private void initView() {
        allCities = new ArrayList<City>();
        hotCities = new ArrayList<City>();
        searchResults = new ArrayList<City>();
        recentCities = new ArrayList<String>();

        new LocationHelper(this);

        // Created on the UI thread, so the overlay-hiding task posted here runs on the main
        // looper.
        handler = new Handler();
        hideOverlayTask = new HideOverlayTask();

        cityListView.setAdapter(cityAdapter);


        searchAdapter = new CityListAdapter2(this, searchResults);
        searchAdapter.setLayoutRes(R.layout.city_list_item_timecar);
        searchResultListView.setAdapter(searchAdapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the indexed list and letter bar and hides both search views.
                if (s.toString() == null || TextUtils.isEmpty(s.toString())) {
                    letterView.setVisibility(View.VISIBLE);
                    cityListView.setVisibility(View.VISIBLE);
                    searchResultListView.setVisibility(View.GONE);
                    noResultView.setVisibility(View.GONE);
                } else {
                    // Results are cleared before filtering so each keystroke starts from the full
                    // source list, not from the previous results.
                    searchResults.clear();
                    letterView.setVisibility(View.GONE);
                    cityListView.setVisibility(View.GONE);
                    filterCities(s.toString());
                    // An empty result shows the no-result text instead of an empty list.
                    if (searchResults.size() <= 0) {
                        noResultView.setVisibility(View.VISIBLE);
                        searchResultListView.setVisibility(View.GONE);
                    } else {
                        noResultView.setVisibility(View.GONE);
                        searchResultListView.setVisibility(View.VISIBLE);
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cityListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores placeholder rows 0 to 2. It assumes a list position equals the index in
                // allCities, so row 5 picks allCities.get(5).
                if (position != 0) {
                    if (position > 2) {
                        selectCity(allCities.get(position).getName());
                    }
                }
            }

        });
        searchResultListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A search row's position is its index in searchResults, which filterCities has
                // just rebuilt.
                String current = searchResults.get(position).getName();
                selectCity(current);
            }
        });

        // The overlay must exist before the letter bar's first callback, which sets its text.
        addOverlayView();

        // Cities load before the hot cities and the adapter, since initCityAdapter reads both
        // lists.
        initCityList();

        addHotCities();

        initCityAdapter(allCities, hotCities, recentCities);
    }

    private void addOverlayView() {
        // Inflated with no parent because it goes into its own window, not into the activity
        // layout.
        overlayView = (TextView) LayoutInflater.from(this).inflate(R.layout.city_overlay, null);
        overlayView.setVisibility(View.INVISIBLE);
        int type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // The overlay window ignores touch and focus, so touches still reach the list and letter
        // bar beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayView, lp);
    }

    @Override
    protected void onDestroy() {
        // A view added straight to the WindowManager outlives the activity unless removed here.
        if (overlayView != null) {
            WindowManager windowManager = (WindowManager) this
                    .getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(overlayView);
        }
        super.onDestroy();
    }

    @Override
    public void selectCity(String cityName) {
        Intent data = new Intent();
        // Appends 市 to whatever name arrives, so callers pass names without that suffix.
        data.putExtra("selected_city", cityName + "市");
        // The caller gets result code 1001 with the name under the selected_city extra.
        setResult(1001, data);
        finish();
    }

    @Override
    public String getLocationCity() {
        Intent data = getIntent();
        Bundle bundle = data.getExtras();
        // Requires the starting intent to carry extras with a location_city string.
        return bundle.getString("location_city");
    }

    /**
     * Jumps the city list to the touched letter and flashes it in the overlay. Labels missing from
     * letterPositions are ignored.
     */
    private class LetterSelectListener implements LetterView.LetterChangeListener {

        @Override
        public void onLetterChanged(String letter) {
            isScrolling = false;
            if (letterPositions.get(letter) != null) {
                int position = letterPositions.get(letter);
                cityListView.setSelection(position);
                overlayView.setText(letter);
                overlayView.setVisibility(View.VISIBLE);
                // Cancelling the pending hide first restarts the one-second timer on each new
                // letter, so the overlay stays visible while the finger moves.
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1000);
            }
        }
    }

    private class HideOverlayTask implements Runnable {

        @Override
        public void run() {
            overlayView.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        searchInput = (EditText) findViewById(R.id.et_search_input);
        cityListView = (ListView) findViewById(R.id.lv_city);
        searchResultListView = (ListView) findViewById(R.id.lv_search_result);
        noResultView = (TextView) findViewById(R.id.tv_noresult);
        cityListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        letterView = (LetterView) findViewById(R.id.lv_letter);
        // Must run before the letter bar draws or handles touch, since LetterView reads the array
        // in both.
        letterView.setLetters(letters);
        letterView.setOnTouchingLetterChangedListener(new LetterSelectListener());
        backButton.setOnClickListener(this);
    }

    private void initCityAdapter(List<City> allCities,
                                 List<City> hotCities, List<String> recentCities) {

        cityAdapter = new CityListAdapter(this, allCities, hotCities);
        cityAdapter.setFirstItemLayout(R.layout.city_frist_list_item_timecar);
        cityAdapter.setRecentItemLayout(R.layout.city_recent_city_timecar);
        cityAdapter.setRecentStyle(R.layout.city_item_city_timecar);
        cityAdapter.setTotalItemLayout(R.layout.city_total_item_timecar);
        cityAdapter.setCityItemLayout(R.layout.city_list_item_timecar);
        // Read after the adapter is built from allCities and hotCities, so the positions match the
        // rows shown.
        letterPositions = cityAdapter.getLetterPositions();
        cityAdapter.setOnLocationItemClickListener(new CityListAdapter.OnLocationItemClickListener() {
            @Override
            public void onClick2(View v) {
                String currentCity = getLocationCity();
                // Drops the last character of the location name, so 上海市 becomes 上海, and selectCity
                // turns it back into 上海市.
                selectCity(currentCity.substring(0, currentCity.length() - 1));
            }
        });
        cityListView.setAdapter(cityAdapter);
    }

    /**
     * Fills the hot section with ten fixed cities whose pinyin field is 1. They are not in
     * sourceCities, so search never finds them.
     */
    public void addHotCities() {
        City hot1 = new City("上海", "1");
        hotCities.add(hot1);
        City hot2 = new City("北京", "1");
        hotCities.add(hot2);
        City hot3 = new City("广州", "1");
        hotCities.add(hot3);
        City hot4 = new City("深圳", "1");
        hotCities.add(hot4);
        City hot5 = new City("武汉", "1");
        hotCities.add(hot5);
        City hot6 = new City("天津", "1");
        hotCities.add(hot6);
        City hot7 = new City("西安", "1");
        hotCities.add(hot7);
        City hot8 = new City("南京", "1");
        hotCities.add(hot8);
        City hot9 = new City("杭州", "1");
        hotCities.add(hot9);
        City hot10 = new City("成都", "1");
        hotCities.add(hot10);
    }

    private void filterCities(String keywords) {
        for (City city : sourceCities) {
            // Matches a substring of either the name or the pinyin. String.contains is
            // case-sensitive, so the keyword must match the stored pinyin's case.
            if (city.getName().contains(keywords) || city.getPinyi().contains(keywords)) {
                searchResults.add(city);
            }
        }
        // Results are ordered only by first pinyin letter, like the main list.
        Collections.sort(searchResults, pinyinComparator);
    }

}
