/*
 * Base screen for AMap navigation pages. It wires up a presenter, a loading dialog and ButterKnife
 * bindings, then registers itself as a listener of the shared AMapNavi instance. onCreate runs
 * setContentView, attaches the presenter and calls the three init hooks. Only after that does it
 * obtain AMapNavi and fill the origin and destination lists, so aMapNavi is still null while the
 * hooks run. Subclasses supply the layout, the presenter and naviView, whose lifecycle is
 * forwarded from onPause, onResume and onDestroy.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;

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

import ezcx.seldenor.thirdlibrary.permissionlib.PermissionActivity;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.LocaleUtil;
import vellanix.ezcx.net.apublic.widget.LoadingDialog;

/**
 * V is the view type the presenter expects. onCreate passes this to attachView as V through an
 * unchecked cast, so a subclass is expected to implement V.
 */
public abstract class BaseNaviTestActivity<V,T extends BasePresenter<V>> extends PermissionActivity implements
        AMapNaviListener, AMapNaviViewListener {

    public Context context;
    protected T presenter;
    protected LoadingDialog dialog;
    /**
     * 获取布局ID
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 创建presenter
     *
     * @return
     */
    protected abstract T createPresenter();

    @Override
    protected void attachBaseContext(Context newBase) {
        // 设置新的语言
        LocaleUtil.applyLocale(newBase);
            // applyLocale is called on the incoming context before super attaches it, so the
            // activity's base context is the one applyLocale was given.
            super.attachBaseContext(newBase);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView triggers this callback, so views are bound here, after super and before
        // initData, initListener and initView run.
        ButterKnife.bind(this);
    }

    //地图相关
    protected AMapNaviView naviView;

    /**
     * 初始化布局
     *
     */
    protected void initView(){
        //子类覆写该方法，优化写法
    }

    /**
     * 初始化监听器
     */
    protected void initListener(){
        //子类覆写该方法，优化写法
    }
    /**
     * 初始化数据
     */
    protected void initData(Bundle savedInstanceState){
        //子类覆写该方法，优化写法
    }

    /**
     * Shared navigator from AMapNavi.getInstance with the application context. It is assigned only
     * after the init hooks, then stopped and destroyed in onDestroy.
     */
    protected AMapNavi aMapNavi;

    /**
     * Default route endpoints as latitude and longitude. A subclass can reassign them in any init
     * hook, because onCreate copies them into the lists only after those hooks.
     */
    protected NaviLatLng originPoint = new NaviLatLng(40.084894, 116.603039);
    protected NaviLatLng destPoint = new NaviLatLng(39.825934, 116.342972);
    /**
     * Empty until onCreate, which adds exactly one point to each list for a new instance.
     */
    protected final List<NaviLatLng> destPoints = new ArrayList<>();
    protected final List<NaviLatLng> originPoints = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        // A layout id of 0 skips setContentView, and with it the ButterKnife binding done in
        // onContentChanged.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }

        // createPresenter may return null; in that case the presenter is neither attached here nor
        // detached in onDestroy.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        dialog = new LoadingDialog(this);

        // The hooks run in this order, after views are bound and the presenter is attached, but
        // before aMapNavi exists.
        initData(savedInstanceState);
        initListener();
        initView();

        aMapNavi = AMapNavi.getInstance(this.getApplicationContext());
        aMapNavi.addAMapNaviListener(this);


        // The lists take the endpoints as they stand at this moment, including any values set by
        // the hooks.
        destPoints.add(destPoint);
        originPoints.add(originPoint);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (dialog != null) {
            dialog.dismissLoading();
            dialog = null;
        }
        ButterKnife.unbind(this);
        super.onDestroy();

        // naviView is used without a null check here and in onPause and onResume, so a subclass
        // must assign it, for example in initView, before the activity resumes. Navigation is
        // stopped and the shared navigator destroyed only after super.onDestroy.
        naviView.onDestroy();
        aMapNavi.stopNavi();
        aMapNavi.destroy();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }


    /**
     * From here on the listener callbacks have empty bodies, except onNaviCancel, onNaviBackClick
     * and onNaviViewLoaded; subclasses override the ones they react to.
     */
    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviCancel() {
        // Cancelling from the navigation view closes the screen.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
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
    public void onLockMap(boolean b) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void onNaviViewLoaded() {
        // Logs that the view loaded and warns that setting an OnMapLoadedListener on the view's
        // map would override the SDK's internal route drawing.
        Log.d("navi", "导航页面加载成功");
        Log.d("navi", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    @Override
    public void onPlayRing(int playRing) {
    }
}
