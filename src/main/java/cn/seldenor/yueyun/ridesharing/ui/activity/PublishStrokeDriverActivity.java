/*
 * Lets a driver fill in and publish a ride offer on an AMap map. Origin and destination come from
 * the address picker, from a saved route (type 3) or from the located position, and all of them
 * are gathered in strokeInfo, which publishStroke hands to the presenter. Outside type 3 the form
 * opens up step by step: choosing the first destination shows the time row and opens the time
 * picker, picking a time opens the seat picker if no seat is set yet, and picking seats shows the
 * publish button. One marker stays pinned at the screen centre and jumps after a drag or when
 * presenter.animateMarkerOnly is set.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeInfoBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;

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
import com.bigkoo.pickerview.OptionsPickerView;
import com.umeng.pro.PublishStrokeDriverPresenter;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.ui.SelectAddressActivity;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;
import vellanix.ezcx.net.apublic.utils.DateTimePicker;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class PublishStrokeDriverActivity extends OldBaseActivity<PublishStrokeDriverActivity, PublishStrokeDriverPresenter> implements View.OnClickListener {

    /**
     * Request codes for SelectAddressActivity; onActivityResult uses them to tell an origin result
     * (2) from a destination result (3).
     */
    private static int startRequestCode=2;
    private static int endRequestCode = 3;

    private TextView titleView;

    private MapView mapView;

    private TextView startAddressView;
    private TextView endAddressView;

    private RelativeLayout timeSeatLayout;
    private TextView startTimeView;
    private TextView seatNumberView;

    private TextView publishButton;
    private LinearLayout publishLayout;
    private ImageView locationButton;

    private AMap aMap;

    private Marker centerMarker;

    private PublishStrokeInfoBean strokeInfo;

    /**
     * Starts true, so the first finished camera move after the listener is set is dropped without
     * animating the marker.
     */
    private boolean ignoreNextCameraChange = true;

    /**
     * Set when a touch on the map ends and cleared when the next finished camera move animates the
     * marker, so a drag makes the marker jump but a programmatic move does not.
     */
    private boolean mapTouched = false;

    /**
     * 1 sends resolved centre addresses to the origin and 2 to the destination; any other value
     * makes onCenterAddressResolved do nothing.
     */
    private int selectingMode;

    /**
     * type selects the mode read in setFirstLoadDone (1 local, 2 non-local, 3 saved route), and
     * bean is read only for type 3, where its coordinate strings must parse as numbers.
     */
    public static void launch(Context context, int type, CommonrouteBean.DataBean.RouteBean bean) {
        Intent intent = new Intent(context, PublishStrokeDriverActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("route", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The next line reads mapView, so initView must have assigned it by the time
        // super.onCreate returns; the MapView needs its own onCreate before it can draw.
        super.onCreate(savedInstanceState);
        // 必须要写
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * The MapView has to receive each activity lifecycle call, here and in the overrides around
     * it, to pause, resume, save and release its map.
     */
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
    protected int getLayoutId() {
        return R.layout.activity_ride_publish_stroke_driver;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // aMap is fetched once here; the listeners, the marker and centerMapAt all assume it is
        // non-null from this point on.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setLogoBottomMargin(-50);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
        }
        presenter.initLocationClient();

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {

            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only the finger lift counts, so a gesture that has ended marks the next finished
                // camera move as user-driven.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mapTouched = true;
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (ignoreNextCameraChange) {
                    ignoreNextCameraChange = false;
                    return;
                }

                // A stop animates only when the marker exists and either the user lifted a finger
                // or presenter.animateMarkerOnly is set. Other moves, such as the locate button's,
                // do not animate.
                if (centerMarker != null &&
                        (mapTouched || presenter.animateMarkerOnly)) {
                    // Cleared before animating so that a later programmatic move does not make the
                    // marker jump.
                    mapTouched = false;
                    animateCenterMarker();
                }
            }
        });

        // strokeInfo is created only here, so every method that reads it relies on this code
        // having run first.
        strokeInfo = new PublishStrokeInfoBean();

        // A missing extra falls back to 1, the local mode.
        strokeType = getIntent().getIntExtra("type", 1);

        if (strokeType == 3) { //常跑路线
            CommonrouteBean.DataBean.RouteBean routeBean = (CommonrouteBean.DataBean.RouteBean) getIntent().getSerializableExtra("route");
            strokeInfo.setOrigin(routeBean.getOrigin());
            // Coordinates arrive as strings; Double.parseDouble throws if one is null or not a
            // number.
            strokeInfo.setOriginLat(Double.parseDouble(routeBean.getOrigin_lat()));
            strokeInfo.setOriginLon(Double.parseDouble(routeBean.getOrigin_lon()));
            strokeInfo.setOriginCity(routeBean.getOrigin_city());
            strokeInfo.setOriginCityCode(routeBean.getOrigin_citycode());
            strokeInfo.setOriginDistrict(routeBean.getOrigin_district());

            strokeInfo.setDestination(routeBean.getDestination());
            strokeInfo.setDestinationLat(Double.parseDouble(routeBean.getDestination_lat()));
            strokeInfo.setDestinationLon(Double.parseDouble(routeBean.getDestination_lon()));
            strokeInfo.setDestinationCity(routeBean.getDestination_city());
            strokeInfo.setDestinationCityCode(routeBean.getDestination_citycode());
            strokeInfo.setDestinationDistrict(routeBean.getDestination_district());

            strokeInfo.setDestination_adcode(routeBean.getDestination_adcode());
            strokeInfo.setOrigin_adcode(routeBean.getOrigin_adcode());

            timeSeatLayout.setVisibility(View.VISIBLE);
            publishLayout.setVisibility(View.VISIBLE);

            showStartAddress(routeBean.getOrigin_city(), routeBean.getOrigin());
            showEndAddress(routeBean.getDestination_city(), routeBean.getDestination());
            // Current time in seconds plus 300, so the saved start time is filled in only if it
            // lies more than five minutes ahead. For example, with now at 1000 s, a start of 1200
            // is skipped and 1400 is kept; a skipped time has to be picked before publishing.
            long nowTime = (System.currentTimeMillis() / 1000) + 300;
            if (nowTime < routeBean.getStart_time()) {
                strokeInfo.setStartTime(Long.toString(routeBean.getStart_time()));
                startTimeView.setText(DateParseUtil.formatMinuteString(strokeInfo.getStartTime()));
            }

            // Moves the camera to the origin; the centre marker is added there about one second
            // later.
            centerMapAt(strokeInfo.getOriginLat(), strokeInfo.getOriginLon());
        } else {
            if (strokeType == 1) {
                titleView.setText(getResources().getString(R.string.publish_stroke_local));
            } else if (strokeType == 2) {
                titleView.setText(getResources().getString(R.string.publish_stroke_unLocal));
            }
            // locateOnce starts locating; onLocated is where a found position is applied to the
            // map and to origin mode.
            presenter.locateOnce();
            // Time, seats and publish stay hidden until the form steps reveal them.
            timeSeatLayout.setVisibility(View.GONE);
            publishLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the start time is checked before publishing; an empty or null value shows a toast and
     * blocks the request.
     */
    private boolean checkStartTime() {
        if (TextUtils.isEmpty(strokeInfo.getStartTime())) {
            ToastUtil.showShort(getApplicationContext(), "请选择出发时间");
            return false;
        }
        return true;
    }

    @Override
    protected PublishStrokeDriverPresenter createPresenter() {
        return new PublishStrokeDriverPresenter();
    }

    @Override
    protected void initView() {
        titleView = (TextView) this.findViewById(R.id.tv_title);
        mapView = (MapView) this.findViewById(R.id.map);

        startAddressView = (TextView) this.findViewById(R.id.tv_start_address);
        endAddressView = (TextView) this.findViewById(R.id.tv_end_address);

        timeSeatLayout = (RelativeLayout) this.findViewById(R.id.rl_time_and_seat);
        startTimeView = (TextView) this.findViewById(R.id.tv_start_time);
        seatNumberView = (TextView) this.findViewById(R.id.tv_seat_number);

        publishButton = (TextView) this.findViewById(R.id.tv_publish_stroke);
        publishLayout = (LinearLayout) this.findViewById(R.id.ll_publish);
        locationButton = (ImageView) findViewById(R.id.iv_location);

        seatNumberView.setHint("座位数");
        startAddressView.setOnClickListener(this);
        endAddressView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        seatNumberView.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_start_address) {
            selectAddress(startRequestCode);
        } else if (id == R.id.tv_end_address) {
            selectAddress(endRequestCode);
        } else if (id == R.id.tv_start_time) {
            showTimePicker();
        } else if (id == R.id.tv_seat_number) {
            showSeatPicker();
        } else if (id == R.id.tv_publish_stroke) {
            if (checkStartTime()) {
                publishStroke();
            }
        } else if (id == R.id.iv_location) {
            // currentLatLng is set only in onLocated, so the button does nothing until a position
            // is known.
            if (currentLatLng != null) {
                centerMapAt(currentLatLng.latitude, currentLatLng.longitude);
            }
        }
    }

    private void selectAddress(int requestCode) {
        // The origin city comes from a saved route, a picked origin or a resolved centre address;
        // until one of these sets it, the picker refuses to open.
        if (TextUtils.isEmpty(strokeInfo.getOriginCity())) {
            ToastUtil.showShort(getApplicationContext(), "正在获取当前位置，请稍候...");
            return;
        }
        if (requestCode == startRequestCode) {
            // Types 1 and 4 open the picker as type 5 and pass the origin city for both ends;
            // other types pass their own type.
            if (strokeType != 1 && strokeType != 4) {
                SelectAddressActivity.start(this, strokeType,
                        strokeInfo.getOriginCity(), requestCode);
            } else {
                SelectAddressActivity.start(this, 5,
                        strokeInfo.getOriginCity(), requestCode);
            }
        } else if (requestCode == endRequestCode) {
            if (strokeType != 1 && strokeType != 4) {
                // For the destination the picker starts in the destination city if one is set,
                // otherwise in the origin city.
                SelectAddressActivity.start(this, strokeType,
                        TextUtils.isEmpty(strokeInfo.getDestinationCity()) ? strokeInfo.getOriginCity() : strokeInfo.getDestinationCity(),
                        requestCode);
            } else {
                SelectAddressActivity.start(this, 5,
                        strokeInfo.getOriginCity(), requestCode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == startRequestCode ||  requestCode==endRequestCode) {
            // Only result code 1001 carries an address, so any other result changes nothing;
            // missing lat or lng extras read as 0.
            if (resultCode == 1001) {
                double lat = data.getDoubleExtra("lat", 0);
                double lon = data.getDoubleExtra("lng", 0);
                String city = data.getStringExtra("city");
                String cityCode = data.getStringExtra("cityCode");
                String district = data.getStringExtra("district");
                String title = data.getStringExtra("address");
                String addressAdCode = data.getStringExtra("adCode");
                if (requestCode == startRequestCode) {
                    // A new origin recentres the map on it, while a new destination leaves the
                    // camera where it is.
                    centerMapAt(lat, lon);
                    showStartAddress(city, title);
                    setOriginInfo(lat, lon, city, cityCode, district, title, addressAdCode);
                } else if (requestCode == endRequestCode) {

                    // This check runs before showEndAddress writes the text, so the time row and
                    // the time picker open only when the first destination is chosen.
                    if (TextUtils.isEmpty(endAddressView.getText().toString())) {
                        timeSeatLayout.setVisibility(View.VISIBLE);
                        showTimePicker();
                    }

                    showEndAddress(city, title);
                    setDestinationInfo(lat, lon, city, cityCode, district, title, addressAdCode);
                }
            }
        }
    }

    /**
     * Copies a picked or resolved destination into strokeInfo; setOriginInfo below does the same
     * for the origin fields.
     */
    private void setDestinationInfo(double lat, double lon, String city, String cityCode, String district, String address, String adCode) {
        strokeInfo.setDestination(address);
        strokeInfo.setDestinationCity(city);
        strokeInfo.setDestinationCityCode(cityCode);
        strokeInfo.setDestinationDistrict(district);
        strokeInfo.setDestinationLon(lon);
        strokeInfo.setDestinationLat(lat);
        strokeInfo.setDestination_adcode(adCode);
    }

    private void setOriginInfo(double lat, double lon, String city, String cityCode, String district, String address, String adCode) {
        strokeInfo.setOrigin(address);
        strokeInfo.setOriginCity(city);
        strokeInfo.setOriginCityCode(cityCode);
        strokeInfo.setOriginDistrict(district);
        strokeInfo.setOriginLon(lon);
        strokeInfo.setOriginLat(lat);
        strokeInfo.setOrigin_adcode(adCode);
    }

    // Applies a resolved address to the origin (mode 1) or the destination (mode 2)
    public void onCenterAddressResolved(double lat, double lon, String city, String cityCode, String district, String address, String adCode) {
        if (selectingMode == 1) {
            setOriginInfo(lat, lon, city, cityCode, district, address, adCode);
            showStartAddress(city, address);
        } else if (selectingMode == 2) {
            setDestinationInfo(lat, lon, city, cityCode, district, address, adCode);
            showEndAddress(city, address);
        }
    }

    /**
     * Stores the position for the locate button, centres the map there and switches resolved
     * addresses to the origin.
     */
    public void onLocated(double lat, double lon, String city, String cityCode, String district, String address, String adCode) {
        currentLatLng = new LatLng(lat, lon);
        centerMapAt(lat, lon);
        selectingMode = 1;
    }

    public void showStartAddress(String city, String poi) {
        // A null city or poi shows up as the text null, because of string concatenation.
        startAddressView.setText(city + " · " + poi);
    }

    public void showEndAddress(String city, String poi) {
        endAddressView.setText(city + " · " + poi);
    }

    private void centerMapAt(double lat, double lon) {
        final LatLng target = new LatLng(lat, lon);
        // Zooms to two levels below the map's maximum, for example zoom 18 when the maximum is 20.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                target, aMap.getMaxZoomLevel() - 2
        ));
        // The marker is added one second later and only once, so later calls just move the camera.
        // setPositionByPixels pins it to the screen pixel of the camera target, so it stays at the
        // screen centre while the map moves under it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (centerMarker == null) {
                    centerMarker = aMap.addMarker(new MarkerOptions()
                            .position(target)
                            .icon(BitmapDescriptorFactory.fromBitmap
                                    (BitmapFactory.decodeResource
                                            (getResources(), R.mipmap.starting_address))));

                    Point point = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
                    centerMarker.setPositionByPixels(point.x, point.y);
                }
            }
        }, 1000);
    }

    /**
     * Projects the marker to the screen, lifts that point by 50 dp and converts it back to get the
     * jump target. The interpolator peaks at halfway and returns to 0, so the marker rises toward
     * that point and drops back to where it started.
     */
    private void animateCenterMarker(){
        LatLng cameraTargetLatLng = centerMarker.getPosition();
        Point centerPoint = aMap.getProjection().toScreenLocation(cameraTargetLatLng);
        centerPoint.y -= DensityUtils2.dp2px(getApplicationContext(),50f);
        LatLng latLng = aMap.getProjection().fromScreenLocation(centerPoint);
        TranslateAnimation markAnimation = new TranslateAnimation(latLng);
        // Created on first use and reused for every later jump.
        if (animInterpolator == null) {
            animInterpolator = new EaseInOutInterpolator();
        }
        markAnimation.setInterpolator(animInterpolator);
        markAnimation.setDuration(500);

        centerMarker.setAnimation(markAnimation);
        centerMarker.startAnimation();

        // presenter.animateMarkerOnly marks a move that animates but is not a new centre, and it is
        // consumed here once. Otherwise the marker's pre-jump position is passed on as the new
        // centre in origin mode.
        if (presenter.animateMarkerOnly) {
            presenter.animateMarkerOnly = false;
        } else {
            selectingMode = 1;
            onCenterChanged(cameraTargetLatLng);
        }
    }

    private void onCenterChanged(LatLng cameraTargetLatLng) {
    }

    private EaseInOutInterpolator animInterpolator;

    private void publishStroke() {
        // The loading indicator is shown before the request is handed to the presenter.
        showDefaultLoading();
        presenter.publishStroke(strokeInfo);
    }

    /**
     * Builds a StrokeBean from the published form and opens PassingPassengerAty with it. finish
     * removes this form from the back stack, and the start time string must parse as an int.
     */
    public void onPublishSuccess(int strokeId) {
        ToastUtil.showShort(getApplicationContext(), "发布成功");
        StrokeBean bean = new StrokeBean();
        bean.setStroke_id(strokeId);
        bean.setStart_time(Integer.parseInt(strokeInfo.getStartTime()));
        bean.setSeat_num(strokeInfo.getSeatNum());
        bean.setOrigin_city(strokeInfo.getOriginCity());
        bean.setOrigin(strokeInfo.getOrigin());
        bean.setDestination_city(strokeInfo.getDestinationCity());
        bean.setDestination(strokeInfo.getDestination());
        Intent intent = new Intent(getBaseContext(),PassingPassengerAty.class);
        intent.putExtra("StrokeBean", bean);
        intent.putExtra("from", "driverfragment");
        startActivity(intent);
        finish();
    }

    private OptionsPickerView seatPicker ;

    private void showSeatPicker() {
        // Built once and reused, so later opens keep the same list and listener.
        if (seatPicker == null) {
            seatPicker = new OptionsPickerView(this);

            final ArrayList seatOptions = presenter.getSeatOptions();
            seatPicker.setPicker(seatOptions);
            seatPicker.setCyclic(false);

            seatPicker.setTitle("座位数");
            seatPicker.setSelectOptions(0);

            seatPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    seatNumberView.setText((CharSequence) seatOptions.get(options1));
                    // options1 is zero-based, so the first entry stores 1 seat and the third
                    // stores 3.
                    strokeInfo.setSeatNum(options1 + 1);
                    // Picking seats is the last step of the form and reveals the publish button.
                    publishLayout.setVisibility(View.VISIBLE);
                }
            });
            setupPickerLayout(seatPicker);
        }

        // 弹出选择器
        seatPicker.show();
    }

    private void showTimePicker() {
        // A new picker is built each time, set to a three-day range, a 10-minute delay, 5-minute
        // steps and relative day labels.
        DateTimePicker picker = new DateTimePicker(this);
        picker.setTitle("选择时间");
        picker.setDayCount(3);
        picker.setDelayMinutes(10);
        picker.setMinuteInterval(5);
        picker.setRelativeDays(true);
        picker.setOnTimeSelectListener(new DateTimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String timeString, long timeSeconds) {
                startTimeView.setText(timeString);
                // Keeps the first 10 digits of timeSeconds, so a 13-digit value loses its last
                // three digits; a value with fewer than 10 digits makes substring throw.
                strokeInfo.setStartTime(Long.toString(timeSeconds).substring(0, 10));

                // The seat picker opens on its own only while no seat is shown.
                if (TextUtils.isEmpty(seatNumberView.getText().toString())) {
                    showSeatPicker();
                }
            }
        });
        picker.setDecorated(true);
        picker.show();
    }

    /**
     * Gives the picker content the rounded background, and 35 px side margins only when the
     * container is a FrameLayout.
     */
    private void setupPickerLayout(OptionsPickerView picker) {
        ViewGroup group = picker.getContentContainer();
        group.setBackgroundResource(R.drawable.bg_circle_general);

        if (group instanceof FrameLayout) {
            FrameLayout layout = (FrameLayout) group;
            FrameLayout.LayoutParams pickerParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
            pickerParams.setMargins(35, 0, 35, 0);
            layout.setLayoutParams(pickerParams);
        }
    }

    // Rises from 0 to 0.5 at the midpoint and falls back to 0, making the marker jump
    private static class EaseInOutInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float x) {
            // Worked values: x=0.25 gives 0.5−2·0.0625=0.375, x=0.75 gives 0.5−√0.1875≈0.067, and
            // x=1 gives 0.
            double xd = x;
            double result;
            if (xd <= 0.5) {
                double distance = 0.5 - xd;
                result = 0.5 - 2.0 * distance * distance;
            } else {
                result = 0.5 - Math.sqrt((x - 0.5F) * (1.5F - x));
            }
            return (float) result;
        }
    }

    /**
     * 1 local, 2 non-local, 3 saved route; the address picker handles 4 like 1.
     */
    private int strokeType;
    /**
     * The last located position, null until onLocated runs.
     */
    private LatLng currentLatLng;
}
