/*
 * Base navigation screen. onCreate reads the origin, the destination and a pass-by list from the
 * launching intent into single-point start and end lists plus a waypoint list. It then registers
 * itself and the speech controller as listeners on the shared AMapNavi instance. Subclasses must
 * assign naviView, because onPause, onResume and onDestroy forward to it. A failed route
 * calculation shows a toast, cancelling navigation closes the screen, and onDestroy stops GPS and
 * navigation and releases the speech and view resources; most other callbacks are empty for
 * subclasses to override.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.TtsController;

/**
 * 导航基类
 */
public class MyBaseNavigateActivity extends Activity implements AMapNaviListener, AMapNaviViewListener{
    //终点坐标集
    protected  final List<NaviLatLng> endPoints = new ArrayList<>();
    //起点坐标集
    protected  final List<NaviLatLng> startPoints = new ArrayList<>();
    /**
     * Shared speech controller: it is also added as a navigation listener in onCreate, is stopped
     * on pause and is released on destroy.
     */
    protected TtsController naviManager;
    protected AMapNavi aMapNavi;
    /**
     * Never assigned here; a subclass must set it during onCreate, before the lifecycle methods
     * below use it.
     */
    protected AMapNaviView naviView;
    /**
     * Built from intent doubles; a missing extra defaults to 0, so absent coordinates become
     * latitude 0, longitude 0.
     */
    protected NaviLatLng origin,destination;
    //途径点
    protected List<NaviLatLng> wayPoints = new ArrayList<>();
    //途经点
    protected List<NaviLatLng> passByList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        naviManager = TtsController.getInstance(getApplicationContext());
        Intent intent = getIntent();
        origin = new NaviLatLng(
                intent.getDoubleExtra("originLat",0),
                intent.getDoubleExtra("originLng",0));
        destination = new NaviLatLng(
                intent.getDoubleExtra("destinationLat",0),
                intent.getDoubleExtra("destinationLng",0));
        // Unchecked cast: the caller must put a serialized list of NaviLatLng under PASSBY_LIST.
        // The list may be empty but must be present, because addAll below reads it.
        passByList = (List<NaviLatLng>) intent.getSerializableExtra("PASSBY_LIST");
        startPoints.add(origin);
        endPoints.add(destination);
        wayPoints.addAll(passByList);
        aMapNavi = AMapNavi.getInstance(getApplicationContext());
        // Both this activity and the speech controller receive the singleton's navigation events.
        aMapNavi.addAMapNaviListener(this);
        aMapNavi.addAMapNaviListener(naviManager);

    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        // The numeric error code is only logged; the user sees a generic long toast saying route
        // calculation failed.
        LogHelper.error(errorCode+"");
        Toast.makeText(this,"路线计算失败",Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // The null check makes a repeated call a no-op, since aMapNavi is set to null at the end
        // of this block.
        if (aMapNavi != null) {
            aMapNavi.removeAMapNaviListener(this);
            aMapNavi.stopGPS();
            aMapNavi.stopNavi();
            aMapNavi.destroy();
            naviManager.release();
            naviView.onDestroy();
            aMapNavi = null;
            naviView = null;
            // Only the start and end lists are cleared here; each onCreate adds its points again.
            startPoints.clear();
            endPoints.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onInitNaviFailure() {
        LogHelper.trace();
    }

    @Override
    public void onInitNaviSuccess() {
        LogHelper.trace();
    }

    @Override
    public void onNaviCancel() {
        // Cancelling navigation simply closes the screen and returns whatever result a subclass
        // has set.
        finish();
    }

    @Override
    public void onNaviViewLoaded() {
        LogHelper.debug("wlx", "导航页面加载成功");
        // Logged reminder: setting a map-loaded listener on the view's map would override the
        // SDK's own route drawing.
        LogHelper.debug("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
        // Halts any speech in progress while the screen is paused; onResume resumes only the view,
        // not the voice.
        naviManager.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();

    }


    /**
     * The callbacks from here on are empty defaults, so subclasses override only the events they
     * use; MyNavigateActivity overrides onCalculateRouteSuccess to start GPS navigation.
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] infoList) {

    }

    @Override
    public void onArrivedWayPoint(int wayPointIndex) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String text) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross cross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross modelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo facilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] facilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo facilityInfo) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int mapMode) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onLockMap(boolean locked) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public boolean onNaviBackClick() {

        return false;
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }
}
