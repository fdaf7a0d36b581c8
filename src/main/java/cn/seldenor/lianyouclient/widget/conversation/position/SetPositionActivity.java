/*
 * Lets the user pick a place to share in chat and returns it as a PoiItem under "POI_ITEM" with
 * result code 999. initView finds the views and wires the search box, then runs initHead,
 * initRecyclerView and initMap in that order. initMap starts from the current position stored in
 * preferences, centres the map and asks the presenter for nearby addresses. Results come back
 * through showPoiResults, which rebuilds poiItems (the list shared with SetPositionAdapter) and
 * checks the first entry. Releasing a drag on the map makes moveMarkerToCenter bounce the pin and
 * search around it, while tapping an entry checks it and moves the map there; typing runs a
 * keyword search in cityName with the list widened.
 */
package cn.seldenor.lianyouclient.widget.conversation.position;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.view.MyTextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.PoiItem;
import com.galtenex.baselibrary.tools.DensityUtils2;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/*
********************
*
* 功能描述: 共享我的位置
*
* @param:
*
********************
*/
public class SetPositionActivity extends OldBaseActivity<SetPositionActivity, SetPositionHelper> implements View.OnClickListener {
    private HeadLayout headLayout;

    private RecyclerView recyclerView;
    private SetPositionAdapter adapter;
    private RelativeLayout searchInputLayout;
    private LinearLayout positionLayout;
    private LinearLayout searchLayout;
    private MyTextView noResultText;

    /**
     * Backing list handed to the adapter in initRecyclerView; it is only cleared and refilled in
     * place, never reassigned, so the adapter always sees the current entries.
     */
    private List<PositionItem> poiItems = new ArrayList<>();

    public void showPoiResults(List<PoiItem> result) {
        // With an empty result the list is hidden and the no-result text shown, while poiItems
        // keeps its previous entries, so Send can still return an earlier checked item.
        if (result.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noResultText.setVisibility(View.GONE);
            // Example: three results give three new items, and only the first is set checked here.
            poiItems.clear();
            for (int i = 0; i < result.size(); i++) {
                PositionItem po = new PositionItem();
                po.setPoiName(result.get(i).getTitle());
                po.setAddressName(result.get(i).getSnippet());
                po.setLatitude(result.get(i).getLatLonPoint().getLatitude());
                po.setLongitude(result.get(i).getLatLonPoint().getLongitude());
                po.setPoiItem(result.get(i));

                // Preselecting the first entry lets Send work without a tap.
                if (i == 0) {
                    po.setChecked(true);
                }

                poiItems.add(po);
            }
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            noResultText.setVisibility(View.VISIBLE);
        }
    }

    public void onLocationConfirmed(double latitude, double longitude, String address, String addressName, String adCode, String keyWord, String cityCode, String poiName) {
        // The address argument is kept as the city for later keyword searches from the search box;
        // cityName stays null until this method runs.
        cityName = address;
        presenter.searchPoi(keyWord, address);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_setposition;
    }

    private MapView mapView;
    private AMap aMap;
    private Marker marker;
    /**
     * Set when a touch on the map ends; onCameraChangeFinish consumes it, so only camera moves
     * that follow a touch release start a new search.
     */
    private boolean mapTouched = false;
    /**
     * Created on the first bounce and reused after that.
     */
    private CircularEaseInterpolator interpolator;

    private EditText searchEdit;
    private TextView cancelText;
    private String cityName;

    /*
    ********************
    *
    * 功能描述: 从本地存储读取当前位置，移动地图并搜索周边地址
    *
    * @param:
    *
    ********************
    */
    private void loadLocationFromExtras() {
        String city = (String) PreferenceUtil.getObjectWithDefault(context, "city", "");
        String address = (String) PreferenceUtil.getObjectWithDefault(context, "address", "");
        String adCode = (String) PreferenceUtil.getObjectWithDefault(context, "adCode", "");
        String cityCode = (String) PreferenceUtil.getObjectWithDefault(context, "cityCode", "");
        String poiName = (String) PreferenceUtil.getObjectWithDefault(context, "poiName", "");
        String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
        String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
        String district = (String) PreferenceUtil.getObjectWithDefault(context, "district", "");
        // Preferences default to "", so without a stored position nothing happens; a non-numeric
        // stored value makes parseDouble throw.
        if (lat.isEmpty() || lon.isEmpty()) {
            return;
        }

        // Centres the map, and one second later the pin; the nearby search below starts at once
        // with the same coordinates.
        addMarkerAt(Double.parseDouble(lat), Double.parseDouble(lon));

        presenter.searchNearbyAddress(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
    }

    /*
    ********************
    *
    * 功能描述: 初始化标题
    *
    * @param:
    *
    ********************
    */
    private void initHead() {
        headLayout.setTitle("我的位置");
        headLayout.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // The right header text acts as the send action.
        headLayout.setRightText("发送");
        headLayout.setOnRightTextClickListener(new HeadLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                //发送消息

                if (poiItems.size() == 0) {
                    return;
                }

                // Takes the first checked entry and stops looking; with nothing checked the screen
                // stays open.
                boolean hasChecked = false;
                PoiItem poiItem = null;
                for (PositionItem po : poiItems) {
                    if (po.isChecked()) {
                        hasChecked = true;
                        poiItem = po.getPoiItem();
                        break;
                    }
                }
                if (!hasChecked) {
                    return;
                }

                if (poiItem == null) {
                    return;
                }
                // putExtra accepts the PoiItem because AMap's PoiItem is Parcelable.
                Intent intent = new Intent();
                intent.putExtra("POI_ITEM", poiItem);
                setResult(999, intent);  ///999代表Poi
                finish();
            }
        });
    }

    /*
    ********************
    *
    * 功能描述: 初始化地图
    *
    * @param:
    *
    ********************
    */
    private void initMap() {
        // Reuses the map once obtained instead of fetching it again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-50);
        uiSettings.setZoomControlsEnabled(false);

        AmapHelper aph = new AmapHelper();
        aph.bindMap(context, aMap);
        // Once the map is ready, puts a fixed current-location marker at the stored position; it
        // is separate from the movable pin held in marker.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
                String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
                if (lat.isEmpty() || lon.isEmpty()) {
                    return;
                }
                addLocationMarker(Double.parseDouble(lat), Double.parseDouble(lon));
            }
        });
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mapTouched = true;
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // the marker is only added after a delay
                if (marker != null) {
                    // Sets the pin icon again on every camera change, decoding the resource each
                    // time.
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chat_location)));
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Requiring both a pin and a preceding touch keeps camera moves from addMarkerAt
                // alone from searching; the flag is cleared first, so one release gives one
                // search.
                if (marker != null && mapTouched) {
                    mapTouched = false;
                    moveMarkerToCenter();
                }
            }
        });
        // The geocoder is initialised before loadLocationFromExtras asks for a nearby search.
        presenter.initGeocoder();
        loadLocationFromExtras();
    }

    /*
    ********************
    *
    * 功能描述: 初始化列表
    *
    * @param:
    *
    ********************
    */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_bg));
        recyclerView.addItemDecoration(decoration);

        // The adapter shares poiItems, so showPoiResults and the click handler only need
        // notifyDataSetChanged.
        adapter = new SetPositionAdapter(this, poiItems);
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    /*
    ********************
    *
    * 功能描述: 标记跳动一下，并搜索标记位置周边的地址
    *
    * @param:
    *
    ********************
    */
    private void moveMarkerToCenter() {
        // The pin's current position, as reported by the marker, is used both for the bounce and
        // for the search.
        LatLng position = marker.getPosition();
        Point point = aMap.getProjection().toScreenLocation(position);
        // The animation target is 50 dp above the pin, converted to screen pixels.
        point.y -= DensityUtils2.dp2px(getApplicationContext(), 50);
        // The raised screen point is converted back to a LatLng because the marker animation takes
        // a map position.
        TranslateAnimation anim = new TranslateAnimation(aMap.getProjection().fromScreenLocation(point));
        if (interpolator == null) {
            interpolator = new CircularEaseInterpolator();
        }
        anim.setInterpolator(interpolator);
        // With the interpolator below, the pin rises over the first 250 ms and falls back over the
        // last 250 ms.
        anim.setDuration(500);
        marker.setAnimation(anim);
        marker.startAnimation();

        // The search uses the original position, not the raised animation target.
        presenter.searchNearbyAddress(position);
    }

    /*
         ********************
         *
         * 功能描述: item单击回调，选中该位置并移动地图
         *
         * @param:
         *
         ********************
         */
    private PositionItemBinder.OnItemClickListener itemClickListener = new PositionItemBinder.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Unchecks every entry before checking the tapped one, so only the tapped entry is
            // left checked.
            for (PositionItem po : poiItems) {
                if (po.isChecked()) {
                    po.setChecked(false);
                }
            }

            poiItems.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            // Moves the camera to the entry; the pin follows to the screen centre after one
            // second.
            addMarkerAt(poiItems.get(position).getLatitude(), poiItems.get(position).getLongitude());

            //如果是搜索模式
            if (searchMode) {
                // Leaving search mode restores the search bar, hides the input and shrinks the
                // list panel back to the bottom.
                searchLayout.setVisibility(View.VISIBLE);
                searchInputLayout.setVisibility(View.GONE);
                setSearchVisible(true);
            }

        }
    };

    @Override
    public void onClick(View view) {
        // ll_search enters search mode and widens the list. cancel clears the text, which fires
        // the text watcher and runs a search with an empty keyword, and then leaves search mode.
        switch (view.getId()) {
            case R.id.ll_search:
                searchLayout.setVisibility(View.GONE);
                searchInputLayout.setVisibility(View.VISIBLE);
                setSearchVisible(false);
                break;
            case R.id.cancel:
                searchEdit.setText("");
                searchLayout.setVisibility(View.VISIBLE);
                searchInputLayout.setVisibility(View.GONE);
                setSearchVisible(true);
                break;
            case R.id.location:
                // Returns to the stored current position and searches around it again.
                loadLocationFromExtras();
                break;
        }
    }

    /*MapView的生命周期****************************start*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView must already be assigned by initView when super.onCreate returns.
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
    /*MapView的生命周期****************************end*/

    @Override
    protected void initView() {
        super.initView();
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        positionLayout = (LinearLayout) findViewById(R.id.ll_position);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);

        searchInputLayout = (RelativeLayout) findViewById(R.id.rl_search_input);
        //列表
        recyclerView = (RecyclerView) findViewById(R.id.rv_address);
        //地图
        mapView = (MapView) findViewById(R.id.map);
        noResultText = (MyTextView) findViewById(R.id.no_result);
        cancelText = (TextView) findViewById(R.id.cancel);
        searchEdit = (EditText) findViewById(R.id.edText);
        ImageView location = (ImageView) findViewById(R.id.location);
        location.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs a keyword search on every edit, including the clearing done by cancel; cityName
            // is null if onLocationConfirmed has not run yet.
            @Override
            public void afterTextChanged(Editable s) {
                //按输入内容搜索
                presenter.searchPoi(searchEdit.getText().toString(), cityName);
            }
        });
        // Every view these three methods use is found above, so they run last.
        initHead();
        initRecyclerView();
        initMap();
    }

    /*
    ********************
    *
    * 功能描述: 切换搜索模式，并调整列表区域的布局
    *
    * @param:
    *
    ********************
    */
    private void setSearchVisible(boolean visiable) {
        // searchMode is true while the list is expanded, that is, when visiable is false.
        searchMode = !visiable;
        // A fresh LayoutParams replaces the old one, so any rules the layout file gave
        // positionLayout are dropped on each call.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // true gives a 300 dp panel aligned to the bottom; false lets the panel fill the whole
        // parent.
        if (visiable) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.height = DensityUtils2.dp2px(SetPositionActivity.this, 300);
        }
        positionLayout.setLayoutParams(lp);
    }

    /**
     * itemClickListener reads this to decide whether a tap should also leave search mode.
     */
    private boolean searchMode;

    @Override
    protected SetPositionHelper createPresenter() {
        return new SetPositionHelper();
    }

    private void addMarkerAt(double lat, double lon) {
        final LatLng latLng = new LatLng(lat, lon);
        // Zooms to two levels below the maximum, for example 18 when the maximum is 20.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, aMap.getMaxZoomLevel() - 2));
        // Waits 1000 ms on the calling thread's looper before the pin is placed.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Add marker
                if (marker == null) {
                    // The pin is created only once; later calls just reposition it.
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(latLng);
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chat_location)));
                    marker = aMap.addMarker(markerOption);
                }

                // Fixes the marker at the screen point of the camera target, so it stays centred
                // while the map is dragged.
                Point p = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
                marker.setPositionByPixels(p.x, p.y);
            }
        }, 1000);
    }

    /**
     * Each call adds another fixed ic_location5 marker; onMapLoaded calls it.
     */
    public void addLocationMarker(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location5));
        aMap.addMarker(markerOption);
    }

    //先升后落的跳动插值
    private static class CircularEaseInterpolator implements Interpolator {

        /**
         * Worked values: 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, 0.75 gives about 0.067 and 1
         * gives 0, so the pin goes at most halfway to the raised point and ends where it started.
         */
        @Override
        public float getInterpolation(float input) {
            // The first half is a parabola rising to 0.5, and the second half is a circular arc
            // back to 0; both branches meet at 0.5 when input is 0.5.
            if (input <= 0.5) {
                double x = 0.5 - input;
                return (float) (0.5 - 2 * x * x);
            } else {
                return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
            }
        }
    }
}
