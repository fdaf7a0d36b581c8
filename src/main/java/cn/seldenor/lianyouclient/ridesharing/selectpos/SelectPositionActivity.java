/*
 * Lets the user pick a trip origin and destination and collects both into a PublishStrokeParams
 * that is passed to PublishStrokeActivity. A point can come from a text search list, from saved
 * home or company addresses, from history, or from dragging an AMap map under a fixed centre
 * marker. Which side is being edited is kept only in the selected state of startLayout and
 * destinationLayout, and every selection path branches on it. Typing calls presenter.searchPoi,
 * whose results return through showPoiResults; a map drag ends in presenter.reverseGeocode, whose
 * result returns through onLocationSelected. Once originSet and destinationSet are both true, the
 * next pick opens the publish page, and the overridden startActivity finishes this one.
 */
package cn.seldenor.lianyouclient.ridesharing.selectpos;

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
import cn.seldenor.lianyouclient.ridesharing.adapter.MarkerInfoWindowAdapter;
import cn.seldenor.lianyouclient.ridesharing.adapter.SelectPositionAdapter;
import cn.seldenor.lianyouclient.ridesharing.publishstroke.PublishStrokeActivity;
import cn.seldenor.lianyouclient.ui.activity.CommonAddressActivity;
import cn.seldenor.lianyouclient.ui.fragment.timecar.TimeCarCache;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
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
 * The generic parameters tie this activity to the SelectPositionPresenter built in
 * createPresenter. The activity is its own click listener, and onClick dispatches every registered
 * view by its id.
 */
public class SelectPositionActivity extends OldBaseActivity<SelectPositionActivity, SelectPositionPresenter> implements View.OnClickListener {

    /**
     * 输入框
     */
    private EditText etStart;
    /**
     * 返回
     */
    private ImageView backKey;
    /**
     * Shown in place of addressRecycler when a search returns no POIs.
     */
    private TextView noResultText;
    /**
     * 底部出发地
     */
    private LinearLayout startLayout;
    /**
     * 底部目的地
     */
    private LinearLayout destinationLayout;
    /**
     * Hidden whenever the bottom sheet slides and shown again only in onCameraChangeFinish after a
     * drag, which runs only once centerMarker exists.
     */
    private Button confirmButton;
    private LinearLayout mapSelectLayout;
    private AMap aMap;
    private MapView mapView;
    private ImageView deleteStartButton;
    private ImageView deleteDestinationButton;
    private RecyclerView addressRecycler;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Height of the address rows plus the divider, measured in onWindowFocusChanged. It is kept
     * here because a finished drag sets the sheet's peek to 0, and expanding the sheet restores
     * this value.
     */
    private int peekHeight;
    private ImageView imgHome, imgEditHome, imgCompany, imgEditCompany;
    private TextView tvHome, homeAddressText, tvCompany, companyAddressText;
    private LinearLayout positionLayout;
    /**
     * 城市选择
     */
    private TextView tvCityStart;
    private TextView tvCityDestination;

    private View dividerView;
    /**
     * 底部信息
     */
    private LinearLayout addressLayout;
    /**
     * 是否设置出发地
     */
    private boolean originSet = false;
    /**
     * 是否设置目的地
     */
    private boolean destinationSet = false;
    private EditText etDestination;

    /**
     * Created once, 1000 ms after the first moveToLocation, and pinned to the screen pixel of the
     * camera target. Dragging the map therefore changes its coordinate but not its place on
     * screen. It is null until then, and the camera callbacks return early while it is null.
     */
    private Marker centerMarker;
    /**
     * Set when a touch on the map ends and cleared by the next camera-finish event, so only user
     * drags, not moveCamera calls, lead to a reverse geocode.
     */
    private boolean mapDragged = false;
    /**
     * These fields, together with originName and originLat/originLon, hold the latest reverse
     * geocode of the centre marker. Confirm copies them into either the origin or the destination
     * half of publishBean, depending on the selected side.
     */
    private String originAdCode;
    private String originCity;
    private String originDistrict;
    private MarkerInfoWindowAdapter infoWindowAdapter;
    /**
     * Created lazily on the first marker animation and reused after that.
     */
    private EaseInterpolator interpolator;

    /**
     * 地图中心反地址 的 经纬度
     */
    private String originLat;
    private String originLon;
    private String originCityCode;
    /**
     * 中心marker的地址名称
     */
    private String originName;
    private Marker originMarker;
    private Marker destinationMarker;
    private SelectPositionAdapter addressAdapter;
    /**
     * Rebuilt as history followed by search results, then copied into addressAdapter.items each
     * time the list changes.
     */
    List<PoiInfo> displayedList = new ArrayList<>();//要显示数据
    List<PoiInfo> poiList = new ArrayList<>();//搜索结果数据
    List<PoiInfo> historyList = new ArrayList<>();//搜索历史数据
    /**
     * When true, the next search result is shown with history entries above it. showPoiResults
     * clears it after one use, so later searches show results only until a history pick sets it
     * again.
     */
    private boolean historyPending;
    private Gson gson;
    /**
     * isDriver and isOaOrder are read from the launching intent and forwarded unchanged to
     * PublishStrokeActivity.
     */
    private int isDriver;
    private boolean isOaOrder;

    /**
     * Null until fillHomeCompanyAddress receives a matching entry; tapping an address that is
     * still null opens the common-address editor instead of selecting it.
     */
    private PoiInfo homeAddress;
    private PoiInfo companyAddress;

    private boolean destinationPreselected; // true when the page should open on destination selection

    /**
     * 填充地址时初始化的对象
     */
    private PublishStrokeParams publishBean = new PublishStrokeParams();

    private void clearCurrentFocus() {
        View v = this.getCurrentFocus();
        if (v != null) {
            v.clearFocus();
        }
    }


    /**
     * 如果尚未设置出发地，则使用缓存中的定位信息
     */
    private void restoreCachedOrigin() {
        // Every value is read from preferences with an empty default. lat and lon must hold
        // parseable numbers while the origin is unset, because Double.parseDouble throws
        // NumberFormatException on an empty string.
        String city = (String) PreferenceUtil.getObjectWithDefault(context, "city", "");
        String address = (String) PreferenceUtil.getObjectWithDefault(context, "address", "");
        String adCode = (String) PreferenceUtil.getObjectWithDefault(context, "adCode", "");
        String cityCode = (String) PreferenceUtil.getObjectWithDefault(context, "cityCode", "");
        String poiName = (String) PreferenceUtil.getObjectWithDefault(context, "poiName", "");
        String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
        String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
        String district = (String) PreferenceUtil.getObjectWithDefault(context, "district", "");
        // Acts only once: originSet stays true afterwards, so later sheet collapses neither move
        // the camera back nor overwrite an origin chosen another way.
        if (!originSet) {
            publishBean.setOriginLat(lat);
            publishBean.setOriginLon(lon);
            publishBean.setOriginCitycode(cityCode);
            publishBean.setOrigin(poiName);
            publishBean.setOriginCity(city);
            publishBean.setOriginAdcode(adCode);
            publishBean.setOriginDistrict(district);
            originSet = true;
            // onLocationSelected does not write the start field while the destination side is
            // selected, so the cached start is written here directly. The setText call also fires
            // the start TextWatcher and a search.
            if (destinationPreselected) {
                fillStartText(city, district, poiName);
            }
            // Moving the camera also schedules creation of centerMarker. The reverse geocode later
            // fills originName and the other origin* fields through onLocationSelected.
            moveToLocation(Double.parseDouble(lat), Double.parseDouble(lon));
            presenter.reverseGeocode(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
        }
    }

    /**
     * 重新载入历史数据
     */
    private void reloadHistory() {
        displayedList.clear();
        // When the stored string is missing or empty, the current in-memory historyList is kept
        // rather than cleared.
        String sHistory = (String) PreferenceUtil.getValue(getApplicationContext(), "select_position", "history", "");
        Type type = new TypeToken<List<PoiInfo>>() {
        }.getType();
        if (sHistory != null && !sHistory.isEmpty()) {
            historyList = gson.fromJson(sHistory, type);
        }
        // History always comes first in this rebuild, so the adapter's leading positions are
        // history entries.
        displayedList.addAll(historyList);
        displayedList.addAll(poiList);
        addressAdapter.items.clear();
        addressAdapter.items.addAll(displayedList);
        addressAdapter.notifyDataSetChanged();
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns without hiding the keyboard when no view has focus, because the window token is
        // taken from the focused view.
        if (view == null) return;
        if (imm == null) return;
        view.clearFocus();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectposition;
    }

    private void bindViews() {
        // Must run before setListeners and before anything else that reads these fields.
        addressRecycler = findViewById(R.id.rv_address);
        startLayout = (LinearLayout) findViewById(R.id.ll_start);
        destinationLayout = (LinearLayout) findViewById(R.id.ll_destination);

        etStart = (EditText) findViewById(R.id.et_startpos);
        etDestination = (EditText) findViewById(R.id.et_destination);
        deleteStartButton = (ImageView) findViewById(R.id.img_deletestartpos);
        deleteDestinationButton = (ImageView) findViewById(R.id.img_deletedestination);
        mapView = (MapView) findViewById(R.id.map);
        mapSelectLayout = (LinearLayout) findViewById(R.id.ll_mapselect);
        positionLayout = (LinearLayout) findViewById(R.id.ll_position);
        confirmButton = (Button) findViewById(R.id.confirm);
        tvCityStart = (TextView) findViewById(R.id.tv_citystart);
        tvCityDestination = findViewById(R.id.tv_citydestination);
        backKey = findViewById(R.id.backkey);
        noResultText = findViewById(R.id.no_result);
        addressLayout = findViewById(R.id.ll_address);
        dividerView = findViewById(R.id.line2);
        // BottomSheetBehavior.from throws unless positionLayout is a direct child of a
        // CoordinatorLayout that carries a bottom-sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(positionLayout);
        imgHome = findViewById(R.id.img_home);
        imgEditHome = findViewById(R.id.img_editHome);
        imgCompany = findViewById(R.id.img_company);
        imgEditCompany = findViewById(R.id.img_editCpn);
        tvHome = findViewById(R.id.tv_home);
        homeAddressText = findViewById(R.id.home_address);
        tvCompany = findViewById(R.id.tv_company);
        companyAddressText = findViewById(R.id.company_address);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListeners() {

        // All these clicks arrive in onClick, which switches on the view id.
        backKey.setOnClickListener(this);
        deleteStartButton.setOnClickListener(this);
        deleteDestinationButton.setOnClickListener(this);
        mapSelectLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        tvCityStart.setOnClickListener(this);
        tvCityDestination.setOnClickListener(this);
        imgHome.setOnClickListener(this);
        imgEditHome.setOnClickListener(this);
        imgCompany.setOnClickListener(this);
        imgEditCompany.setOnClickListener(this);
        tvHome.setOnClickListener(this);
        homeAddressText.setOnClickListener(this);
        tvCompany.setOnClickListener(this);
        companyAddressText.setOnClickListener(this);
        //点击底部出发地
        startLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the field inside the row, but the
                // selection switches first; the pick, confirm and marker-icon code all read this
                // state to decide which side they act on.
                startLayout.setSelected(true);
                destinationLayout.setSelected(false);
                return false;
            }
        });
        //点击底部目的地
        destinationLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                startLayout.setSelected(false);
                destinationLayout.setSelected(true);
                return false;
            }
        });

        etStart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus makes start the active side, shows only its clear button and
                // expands the sheet so the address list is visible.
                if (hasFocus) {
                    startLayout.setSelected(true);
                    destinationLayout.setSelected(false);
                    deleteStartButton.setVisibility(View.VISIBLE);
                    deleteDestinationButton.setVisibility(View.INVISIBLE);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            }
        });
        etStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including setText from fillStartText and from the clear
                // button, and searches within the city shown beside the field.
                presenter.searchPoi(etStart.getText().toString(), tvCityStart.getText().toString());
            }
        });
        etDestination.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    startLayout.setSelected(false);
                    destinationLayout.setSelected(true);
                    deleteStartButton.setVisibility(View.INVISIBLE);
                    deleteDestinationButton.setVisibility(View.VISIBLE);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            }
        });
        etDestination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the start field, using the destination city label.
                presenter.searchPoi(etDestination.getText().toString(), tvCityDestination.getText().toString());
            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsing, either from the map-select row or after a drag, hides the keyboard
                // and, if no origin exists yet, falls back to the cached location.
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    hideKeyboard();
                    restoreCachedOrigin();
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    // Restores the peek height that a finished drag set to 0.
                    bottomSheetBehavior.setPeekHeight(peekHeight);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Any slide hides the confirm button; only a finished drag shows it again.
                confirmButton.setVisibility(View.GONE);
            }
        });
    }

    private void initMap() {
        // The AMap instance is fetched from mapView once and then kept.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        new AmapHelper().setupMap(context, aMap);

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Marks the cached location with a separate fixed marker. The cached lat and lon
                // must be numeric here as well, as in restoreCachedOrigin.
                double lat = Double.parseDouble((String) PreferenceUtil.getObjectWithDefault(context, "lat", ""));
                double lon = Double.parseDouble((String) PreferenceUtil.getObjectWithDefault(context, "lon", ""));
                addMarkerAt(lat, lon);
            }
        });
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only the lift of a finger counts; the camera-finish event that follows it
                // performs the geocode.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mapDragged = true;
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // While the camera moves, the centre marker's icon follows the selected side. With
                // neither side selected, the icon is left as it is.
                if (centerMarker == null) {
                    return;
                }
                if (startLayout.isSelected()) {
                    centerMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.icon_starthere)));
                } else if (destinationLayout.isSelected()) {
                    centerMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.icon_destionation)));
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // After a drag ends, the marker hops and its new coordinate is geocoded. The sheet
                // then drops out of view with a peek of 0, and confirm is offered.
                if (centerMarker == null || !mapDragged) {
                    return;
                }
                mapDragged = false;
                animateCenterMarker();
                bottomSheetBehavior.setPeekHeight(0);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                confirmButton.setVisibility(View.VISIBLE);
            }
        });
        // The geocode search is set up before restoreCachedOrigin, which requests a reverse
        // geocode straight away.
        presenter.initGeocodeSearch();
        restoreCachedOrigin();
    }

    private void animateCenterMarker() {
        // The coordinate under the pinned marker becomes the candidate point. originLat and
        // originLon are set here, before the geocode result fills the name fields.
        LatLng latLng = centerMarker.getPosition();
        originLat = String.valueOf(latLng.latitude);
        originLon = String.valueOf(latLng.longitude);
        // The target is the point 50 dp above the marker on screen, converted back to map
        // coordinates. Combined with EaseInterpolator, the marker rises toward it and returns
        // instead of staying there.
        Point target = aMap.getProjection().toScreenLocation(latLng);
        target.y -= DensityUtils2.dpToPx(getApplicationContext(), 50);
        LatLng after = aMap.getProjection().fromScreenLocation(target);


        TranslateAnimation translateAnimation = new TranslateAnimation(after);

        if (interpolator == null) {
            interpolator = new SelectPositionActivity.EaseInterpolator();
        }
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setDuration(500);
        centerMarker.setAnimation(translateAnimation);
        centerMarker.startAnimation();

        // The geocode result arrives later in onLocationSelected.
        presenter.reverseGeocode(latLng);

    }

    /**
     * Maps 0..1 onto a curve that rises to 0.5 at the midpoint and falls back to 0 at the end.
     * Input 0 gives 0, 0.25 gives 0.5-2*0.0625=0.375, and 0.5 gives 0.5. Input 0.75 gives
     * 0.5-sqrt(0.25*0.75)≈0.067, and 1 gives 0. Applied to the 50 dp translation, the marker lifts
     * about 25 dp at most and lands back in place.
     */
    private static class EaseInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            double easeInput = 0;
            if (input <= 0.5) {
                easeInput = 0.5 - 2 * ((0.5 - input) * (0.5 - input));
            } else {
                easeInput = 0.5 - Math.sqrt((input - 0.5F) * (1.5F - input));
            }
            return (float) easeInput;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes match the startActivityForResult calls in onClick: 0 is the start
        // city, 1 the destination city and 412 the common-address editor. A city label changes
        // only when a data intent comes back; code 412 reloads home and company whatever the
        // result.
        if (requestCode == 0) {
            if (data != null) {
                tvCityStart.setText(data.getStringExtra("selected_city"));
            }
        } else if (requestCode == 1) {
            if (data != null) {
                tvCityDestination.setText(data.getStringExtra("selected_city"));
            }
        } else if (requestCode == 412) {
            presenter.loadHomeCompanyAddress();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backkey:
                finish();
                break;
            case R.id.ll_mapselect:
                // Collapsing the sheet also runs the collapse callback, which may restore the
                // cached origin.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                hideKeyboard();
                break;
            // Confirm is shown only after a drag, so centerMarker exists here. The active side
            // gets a fixed marker and the origin* fields from the last geocode. If the other side
            // is already set, the publish page opens; otherwise the selection and the centre icon
            // move to the other side.
            case R.id.confirm:
                if (startLayout.isSelected()) {
                    updateMarker(centerMarker.getPosition(), 0);
                    publishBean.setOriginLat(originLat);
                    publishBean.setOriginLon(originLon);
                    publishBean.setOriginCitycode(originCityCode);
                    publishBean.setOrigin(originName);
                    publishBean.setOriginCity(originCity);
                    publishBean.setOriginAdcode(originAdCode);
                    publishBean.setOriginDistrict(originDistrict);
                    originSet = true;
                    if (destinationSet) {
                        Intent intent = new Intent(this, PublishStrokeActivity.class);
                        intent.putExtra("PUBLISH_BEAN", publishBean);
                        intent.putExtra("IS_DRIVER", isDriver);
                        intent.putExtra("IS_OA_ORDER", isOaOrder);
                        startActivity(intent);
                    } else {
                        centerMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                .decodeResource(getResources(), R.mipmap.icon_destionation)));
                        startLayout.setSelected(false);
                        destinationLayout.setSelected(true);
                    }
                } else if (destinationLayout.isSelected()) {
                    updateMarker(centerMarker.getPosition(), 1);
                    // Destination values come from the same origin* fields, since those describe
                    // the centre marker, not the trip origin.
                    publishBean.setDestinationLat(originLat);
                    publishBean.setDestinationLon(originLon);
                    publishBean.setDestinationCitycode(originCityCode);
                    publishBean.setDestination(originName);
                    publishBean.setDestinationCity(originCity);
                    publishBean.setDestinationAdcode(originAdCode);
                    publishBean.setDestinationDistrict(originDistrict);
                    destinationSet = true;
                    if (originSet) {
                        Intent intent = new Intent(this, PublishStrokeActivity.class);
                        intent.putExtra("PUBLISH_BEAN", publishBean);
                        intent.putExtra("IS_DRIVER", isDriver);
                        intent.putExtra("IS_OA_ORDER", isOaOrder);
                        startActivity(intent);
                    } else {
                        startLayout.setSelected(true);
                        destinationLayout.setSelected(false);
                        centerMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                .decodeResource(getResources(), R.mipmap.icon_starthere)));
                    }
                }
                break;
            case R.id.tv_citystart:
                // Selects the start side and opens the city picker, seeded with the current label
                // or with TimeCarCache.locationCity when the label is empty. The chosen city
                // returns with request code 0.
                startLayout.setSelected(true);
                destinationLayout.setSelected(false);
                Intent startCityIntent = new Intent(SelectPositionActivity.this, SelectCityActivityTimeCar.class);
                if (!TextUtils.isEmpty(tvCityStart.getText().toString())) {
                    startCityIntent.putExtra("location_city", tvCityStart.getText().toString());
                } else {
                    startCityIntent.putExtra("location_city", TimeCarCache.locationCity);
                }
                startActivityForResult(startCityIntent, 0);
                break;
            case R.id.tv_citydestination:
                // Same as the start city, but for the destination side, returning with request
                // code 1.
                startLayout.setSelected(false);
                destinationLayout.setSelected(true);
                Intent destinationCityIntent = new Intent(SelectPositionActivity.this, SelectCityActivityTimeCar.class);
                if (!TextUtils.isEmpty(tvCityDestination.getText().toString())) {
                    destinationCityIntent.putExtra("location_city", tvCityDestination.getText().toString());
                } else {
                    destinationCityIntent.putExtra("location_city", TimeCarCache.locationCity);
                }
                startActivityForResult(destinationCityIntent, 1);
                break;
            case R.id.img_deletestartpos:
                // Clearing the text also fires the TextWatcher, which sends a search for the empty
                // string.
                etStart.setText("");
                break;
            case R.id.img_deletedestination:
                etDestination.setText("");
                break;
            case R.id.img_editHome:
            case R.id.img_editCpn:
                // Both edit icons open the same editor; request code 412 reloads both addresses
                // when it returns.
                startActivityForResult(new Intent(SelectPositionActivity.this,
                        CommonAddressActivity.class), 412);
                break;
            case R.id.img_home:
            case R.id.tv_home:
            case R.id.home_address:
                // A saved address is picked the same way as a list item; without one, the editor
                // opens so it can be added.
                if (homeAddress != null) {
                    selectAddress(homeAddress);
                } else {
                    startActivityForResult(new Intent(SelectPositionActivity.this,
                            CommonAddressActivity.class), 412);
                }
                break;
            case R.id.img_company:
            case R.id.tv_company:
            case R.id.company_address:
                if (companyAddress != null) {
                    selectAddress(companyAddress);
                } else {
                    startActivityForResult(new Intent(SelectPositionActivity.this,
                            CommonAddressActivity.class), 412);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView must already be assigned when super.onCreate returns, because MapView needs its
        // onCreate call before the map is used.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback here is forwarded to MapView, so the map can create, pause,
        // resume, save and release its state along with the activity.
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
        // Measured on window focus because view heights are 0 before layout. The peek keeps the
        // address row and the divider visible while the sheet is collapsed.
        peekHeight = addressLayout.getHeight() + dividerView.getHeight();
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every plain startActivity from this page, including the publish-page launch, finishes
        // it. The startActivityForResult calls do not pass through this override, so the page
        // stays open for city and address results.
        super.startActivity(intent);
        finish();
    }

    public void fillHomeCompanyAddress(List<CommonHomeCompanyAddressBean.DataBean> data) {
        // An addressCode of 0 marks home and any other code marks company, and a later entry of
        // the same kind replaces an earlier one. Null or empty data leaves the previous addresses
        // in place. The lat and lon strings are parsed, so a non-numeric value throws.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getAddressCode() == 0) {
                    homeAddressText.setText(data.get(i).getAddress());
                    homeAddress = new PoiInfo();
                    homeAddress.setAddress(data.get(i).getAddress());
                    homeAddress.setCity(data.get(i).getCity());
                    homeAddress.setCityCode(data.get(i).getCityCode());
                    homeAddress.setAdCode(data.get(i).getAdcode());
                    homeAddress.setDistrict(data.get(i).getDistrict());
                    homeAddress.setPoint(new LatLonPoint(
                            Double.parseDouble(data.get(i).getLat()),
                            Double.parseDouble(data.get(i).getLon())));
                    // The address text doubles as the POI name, which selectAddress writes into
                    // publishBean and into the text field.
                    homeAddress.setPoiName(data.get(i).getAddress());
                } else {
                    companyAddressText.setText(data.get(i).getAddress());
                    companyAddress = new PoiInfo();
                    companyAddress.setAddress(data.get(i).getAddress());
                    companyAddress.setCity(data.get(i).getCity());
                    companyAddress.setCityCode(data.get(i).getCityCode());
                    companyAddress.setAdCode(data.get(i).getAdcode());
                    companyAddress.setDistrict(data.get(i).getDistrict());
                    companyAddress.setPoint(new LatLonPoint(
                            Double.parseDouble(data.get(i).getLat()),
                            Double.parseDouble(data.get(i).getLon())));
                    companyAddress.setPoiName(data.get(i).getAddress());
                }
            }
        }
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // With historyPending set, the first search result also shows the history list.
        historyPending = true;
        presenter.loadHomeCompanyAddress();
        reloadHistory();

        // Extras are read before initMap because restoreCachedOrigin and the delayed marker
        // creation depend on destinationPreselected and on the selected side.
        Intent intent = getIntent();
        if (intent != null) {
            isDriver = intent.getIntExtra("IS_DRIVER", 0);
            isOaOrder = intent.getBooleanExtra("IS_OA_ORDER", false);
            destinationPreselected = intent.getBooleanExtra("DST_SELECTED", false);
        }
        // Exactly one side starts selected; DST_SELECTED starts the page on the destination side.
        if (destinationPreselected) {
            destinationLayout.setSelected(true);
        } else {
            startLayout.setSelected(true);
        }
        initMap();
    }

    @Override
    protected void initView() {
        showDefaultLoading();
        super.initView();
        // Views and listeners are bound here. gson and addressAdapter must exist before
        // reloadHistory uses them, and infoWindowAdapter must exist before initMap sets it on the
        // map.
        bindViews();
        setListeners();

        gson = new Gson();

        // The sheet opens expanded so the address list shows first.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        addressAdapter = new SelectPositionAdapter(this, addressClickListener);
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_bg));
        addressRecycler.addItemDecoration(divider);
        addressRecycler.setAdapter(addressAdapter);
        infoWindowAdapter = new MarkerInfoWindowAdapter(this);
    }

    private void moveToLocation(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);//根据经纬度创建一个坐标
        // Zooms to two levels below the map's maximum zoom.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, aMap.getMaxZoomLevel() - 2));
        // The marker work runs on the main thread after a 1000 ms delay. centerMarker stays null
        // until then, and the camera callbacks ignore changes in the meantime. Only the first run
        // creates the marker; later runs just re-pin it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (centerMarker == null) {
                    // 在地图上添加marker
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(latLng);
                    // The icon follows whichever side is selected when the marker is first
                    // created.
                    if (startLayout.isSelected()) {
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                .decodeResource(getResources(), R.mipmap.icon_starthere)));
                    } else if (destinationLayout.isSelected()) {
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                .decodeResource(getResources(), R.mipmap.icon_destionation)));
                    }
                    centerMarker = aMap.addMarker(markerOption);
                }
                centerMarker.showInfoWindow();
                // Pinning by pixels fixes the marker at the camera target's screen position, so it
                // stays there while the map pans beneath it.
                Point target = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);

                centerMarker.setPositionByPixels(target.x, target.y);
            }
        }, 1000);
    }

    @Override
    protected SelectPositionPresenter createPresenter() {
        return new SelectPositionPresenter();
    }


    /**
     * 选择出发地址/目的地址的封装
     */
    private void selectAddress(final PoiInfo poi) {
        // Writes the POI into the selected half of publishBean and into its text field; if the
        // other half is already set, the publish page opens and this page finishes. poi.getPoint()
        // must be non-null.
        clearCurrentFocus();
        if (startLayout.isSelected()) {
            publishBean.setOriginLat(String.valueOf(poi.getPoint().getLatitude()));
            publishBean.setOriginLon(String.valueOf(poi.getPoint().getLongitude()));
            publishBean.setOriginCitycode(poi.getCityCode());
            publishBean.setOrigin(poi.getPoiName());
            publishBean.setOriginCity(poi.getCity());
            publishBean.setOriginAdcode(poi.getAdCode());
            publishBean.setOriginDistrict(poi.getDistrict());
            originSet = true;
            // fillStartText sets the field text, which fires the TextWatcher and a new search.
            fillStartText(poi.getCity(), poi.getDistrict(), poi.getPoiName());
            if (destinationSet) {
                Intent intent = new Intent(this, PublishStrokeActivity.class);
                intent.putExtra("PUBLISH_BEAN", publishBean);
                intent.putExtra("IS_DRIVER", isDriver);
                intent.putExtra("IS_OA_ORDER", isOaOrder);
                startActivity(intent);
            } else {
                // After an origin pick, the destination side becomes active for the next pick.
                startLayout.setSelected(false);
                destinationLayout.setSelected(true);
            }
        } else if (destinationLayout.isSelected()) {
            publishBean.setDestinationLat(String.valueOf(poi.getPoint().getLatitude()));
            publishBean.setDestinationLon(String.valueOf(poi.getPoint().getLongitude()));
            publishBean.setDestinationCitycode(poi.getCityCode());
            publishBean.setDestination(poi.getPoiName());
            publishBean.setDestinationCity(poi.getCity());
            publishBean.setDestinationAdcode(poi.getAdCode());
            publishBean.setDestinationDistrict(poi.getDistrict());
            destinationSet = true;
            fillDestinationText(poi.getCity(), poi.getDistrict(), poi.getPoiName());
            if (originSet) {
                Intent intent = new Intent(this, PublishStrokeActivity.class);
                intent.putExtra("PUBLISH_BEAN", publishBean);
                intent.putExtra("IS_DRIVER", isDriver);
                intent.putExtra("IS_OA_ORDER", isOaOrder);
                startActivity(intent);
            } else {
                startLayout.setSelected(false);
                destinationLayout.setSelected(true);
            }
        }
    }

    public void fillStartText(String city, String district, String poi) {
        // Shows the POI name, or the start city label when city is empty. For example, city ""
        // with poi "X" puts the label's text in the field. city must be non-null.
        String startPoi = poi;
        if (city.isEmpty()) {
            startPoi = tvCityStart.getText().toString();
        }
        etStart.setText(startPoi);
    }

    //选择地址adapter的点击事件
    private SelectPositionAdapter.OnPositionActionListener addressClickListener = new SelectPositionAdapter.OnPositionActionListener() {
        @Override
        public void onItemSelected(int position, PoiInfo data) {
            // historyPending is set so that the next search shows the history list again.
            historyPending = true;
            boolean update = true;//true表示历史中没有同名地址，需要加入
            //处理历史数据
            if (historyList.size() > 2) {
                historyList.remove(2);
            }
            PoiInfo currentPoi = new PoiInfo();
            // Type 0 marks a history entry, while search results use type 1.
            currentPoi.setType(0);
            currentPoi.setPoint(data.getPoint());
            currentPoi.setAddress(data.getAddress());
            currentPoi.setCity(data.getCity());
            currentPoi.setDistrict(data.getDistrict());
            currentPoi.setPoiName(data.getPoiName());
            currentPoi.setAdCode(data.getAdCode());
            currentPoi.setCityCode(data.getCityCode());

            // Duplicates are detected by POI name alone, so two places with the same name share
            // one history entry.
            for (PoiInfo item : historyList) {
                if (item.getPoiName().equals(currentPoi.getPoiName())) {
                    update = false;
                    break;
                }
            }
            if (update) {
                historyList.add(0, currentPoi);
                String sList = gson.toJson(historyList);
                PreferenceUtil.putValue(getApplicationContext(), "select_position", "history", sList);
            }
            // The list is refreshed before selectAddress, which may finish the page.
            reloadHistory();
            selectAddress(data);
        }

        // Reloads the stored history, removes the entry at position and saves the result. position
        // is used directly as a history index, which matches the adapter only while history
        // entries lead the list.
        @Override
        public void onItemDelete(int position) {
            //先重新获取历史数据
            displayedList.clear();
            String sHistory = (String) PreferenceUtil.getValue(getApplicationContext(), "select_position", "history", "");
            Type type = new TypeToken<List<PoiInfo>>() {
            }.getType();
            if (sHistory != null && !sHistory.isEmpty()) {
                historyList = gson.fromJson(sHistory, type);
            }
            //再删除数据
            historyList.remove(position);
            String sList = gson.toJson(historyList);
            PreferenceUtil.putValue(getApplicationContext(), "select_position", "history", sList);
            displayedList.addAll(historyList);
            displayedList.addAll(poiList);
            addressAdapter.items.clear();
            addressAdapter.items.addAll(displayedList);
            addressAdapter.notifyDataSetChanged();
        }
    };

    public void showPoiResults(List<PoiItem> data) {
        // data must be non-null. A non-empty result replaces poiList with converted items, and
        // history is prepended only when historyPending is set. An empty result hides the list and
        // shows the no-result text, but leaves poiList and the adapter unchanged.
        if (data.size() > 0) {
            addressRecycler.setVisibility(View.VISIBLE);
            noResultText.setVisibility(View.GONE);
            displayedList.clear();
            poiList.clear();
            for (int i = 0; i < data.size(); i++) {
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setAddress(data.get(i).getSnippet());
                poiInfo.setCity(data.get(i).getCityName());
                poiInfo.setDistrict(data.get(i).getAdName());
                poiInfo.setPoiName(data.get(i).getTitle());
                poiInfo.setType(1);
                poiInfo.setPoint(data.get(i).getLatLonPoint());
                poiInfo.setCityCode(data.get(i).getCityCode());
                poiInfo.setAdCode(data.get(i).getAdCode());
                // Only the first result carries its sub-POIs.
                if (i == 0) {
                    poiInfo.setSubPoiItem(data.get(i).getSubPois());
                }
                poiList.add(poiInfo);
            }
            if (historyPending) {
                displayedList.addAll(historyList);
                historyPending = false;
            }
            displayedList.addAll(poiList);
            addressAdapter.items.clear();
            addressAdapter.items.addAll(displayedList);
            addressAdapter.notifyDataSetChanged();
        } else {
            addressRecycler.setVisibility(View.GONE);
            noResultText.setVisibility(View.VISIBLE);
        }
    }

    public void addMarkerAt(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_location5));
        // The marker is not kept in a field, so nothing here removes it later.
        aMap.addMarker(markerOptions);
    }

    public void onLocationSelected(double latitude, double longitude, String city, String cityCode, String district, String poi, String adcode, String rawPoi) {
        // Stores the geocoded fields that confirm copies into publishBean, and fills the active
        // side's text field.
        originCityCode = cityCode;
        originName = poi;
        originAdCode = adcode;
        originCity = city;
        originDistrict = district;

        if (startLayout.isSelected()) {
            fillStartText(city, district, poi);
            // The info window uses type 0 for the start side and type 1 for the destination side.
            infoWindowAdapter.setWindowType(0);
        }
        if (destinationLayout.isSelected()) {
            // The first result after opening on the destination side only clears
            // destinationPreselected, so that geocode of the cached start does not land in the
            // destination field.
            if (destinationPreselected) {
                destinationPreselected = false;
            } else {
                fillDestinationText(city, district, poi);
                infoWindowAdapter.setWindowType(1);
            }
        }
        // The info text is updated whichever side is active.
        infoWindowAdapter.setInfoText(poi);
        // centerMarker is created by the delayed runnable in moveToLocation, which shows the info
        // window itself if it runs later.
        if (centerMarker != null) {
            centerMarker.showInfoWindow();
        }
    }

    private void updateMarker(LatLng latLng, int type) {
        // type 1 places the destination marker and any other value places the origin marker. The
        // previous marker of the same kind is removed first, so each side has at most one fixed
        // marker.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);//禁止移动
        if (1 == type) {
            if (null != destinationMarker) {
                destinationMarker.remove();
            }
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(getResources(), R.mipmap.icon_destionation)));
            destinationMarker = aMap.addMarker(markerOption);
        } else {
            if (null != originMarker) {
                originMarker.remove();
            }
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(getResources(), R.mipmap.icon_starthere)));
            originMarker = aMap.addMarker(markerOption);
        }
    }


    public void fillDestinationText(String city, String district, String poi) {
        // Same rule as fillStartText, using the destination city label; the setText call also
        // triggers a destination search.
        String startPoi = poi;
        if (city.isEmpty()) {
            startPoi = tvCityDestination.getText().toString();
        }
        etDestination.setText(startPoi);
    }

}
