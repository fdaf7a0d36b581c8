/*
 * Base navigation screen on the AMap navigation SDK. onCreate reads the origin and destination
 * coordinates from the launching intent, stores them as one-element start and end lists, and
 * registers both this activity and a TTS controller as navigation listeners. Lifecycle calls are
 * forwarded to naviView, which is not assigned here; a subclass must set it before onResume,
 * because onPause, onResume and onDestroy call it without a null check. Most listener callbacks
 * are empty hooks; only route failure, parallel-road changes, view loading and the close button do
 * anything.
 */
package vellanix.ezcx.net.apublic.base;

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

public class BaseNavigateActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    /**
     * Navigation engine from the SDK; it is null after onDestroy, and onDestroy uses that to skip
     * its teardown.
     */
    protected AMapNavi naviManager;
    protected TtsController speaker;
    protected AMapNaviView naviView;

    /**
     * Each list holds one point, origin and destination respectively, and both are cleared in
     * onDestroy.
     */
    protected final List<NaviLatLng> startPoints = new ArrayList<>();
    protected final List<NaviLatLng> endPoints = new ArrayList<>();

    protected NaviLatLng origin;
    protected NaviLatLng destination;
    protected List<NaviLatLng> wayPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The speaker comes from the application context. It is also added below as a navigation
        // listener, so it receives the same guidance callbacks as this activity.
        speaker = TtsController.getInstance(getApplicationContext());

        Intent startIntent = getIntent();
        // Missing extras default to 0, so an absent coordinate becomes latitude 0, longitude 0
        // rather than an error.
        origin = new NaviLatLng(startIntent.getDoubleExtra("originLat", 0),
                startIntent.getDoubleExtra("originLng", 0));
        destination = new NaviLatLng(startIntent.getDoubleExtra("destinationLat", 0),
                startIntent.getDoubleExtra("destinationLng", 0));

        startPoints.add(origin);
        endPoints.add(destination);

        naviManager = AMapNavi.getInstance(getApplicationContext());
        naviManager.addAMapNaviListener(this);
        //添加语音播报监听
        naviManager.addAMapNaviListener(speaker);
    }

    @Override
    protected void onDestroy() {
        // Teardown order is: stop receiving callbacks, stop GPS and guidance, destroy the engine,
        // then release speech and the map view. Nulling naviManager afterwards keeps this block
        // from running twice.
        if (naviManager != null) {
            naviManager.removeAMapNaviListener(this);
            naviManager.stopGPS();
            naviManager.stopNavi();
            naviManager.destroy();

            speaker.release();

            naviView.onDestroy();
            naviManager = null;
            naviView = null;

            startPoints.clear();
            endPoints.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
        // Any speech in progress is stopped so prompts do not continue while the screen is paused.
        speaker.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    public void onInitNaviSuccess() {
        LogHelper.trace(); //导航初始化成功之后的回调
    }

    @Override
    public void onInitNaviFailure() {
        LogHelper.trace();
    }

    /**
     * This and the other empty overrides below exist only to satisfy the two listener interfaces;
     * subclasses override the ones they need.
     */
    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onGetNavigationText(int type, String s) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // The SDK error code is logged and a long toast is shown; no retry is made here.
        LogHelper.error("" + errorInfo); //路径规划失败
        Toast.makeText(this, "路线计算失败", Toast.LENGTH_LONG).show();
    }


    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] trafficFacilityInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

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
        // Codes 0, 1 and 2 each show a short toast and log under the nav tag. Any other value is
        // silently ignored.
        if (parallelRoadType == 0) {
            //当前在主辅路过渡
            Toast.makeText(this, "当前在主辅路过渡", Toast.LENGTH_SHORT).show();
            LogHelper.debug("nav", "当前在主辅路过渡");
            return;
        }
        if (parallelRoadType == 1) {
            //当前在主路
            Toast.makeText(this, "当前在主路", Toast.LENGTH_SHORT).show();
            LogHelper.debug("nav", "当前在主路");
            return;
        }
        if (parallelRoadType == 2) {
            //当前在辅路
            Toast.makeText(this, "当前在辅路", Toast.LENGTH_SHORT).show();
            LogHelper.debug("nav", "当前在辅路");
        }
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
    public void onNaviMapMode(int i) {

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
    public void onNaviCancel() {
        // 关闭按钮的回调
        finish();
    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public boolean onNaviBackClick() {
        // Returning false means this class does not mark the back click as handled.
        return false;
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
    }

    @Override
    public void onNaviViewLoaded() {
        // The second log warns that setting an on-map-loaded listener on the navigation view's map
        // overwrites the SDK's own route drawing.
        LogHelper.debug("nav", "导航页面加载成功");
        LogHelper.debug("nav", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onLockMap(boolean b) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onTrafficStatusUpdate() {

    }
}
