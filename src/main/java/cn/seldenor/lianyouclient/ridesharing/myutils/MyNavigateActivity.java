/*
 * Navigation screen for picking up or dropping off a passenger. startNavigate packs the
 * coordinates, the pass-by points and a status into an intent and launches it for result. Once the
 * engine reports init success, a driving route is requested, and on route success GPS navigation
 * starts.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.seldenor.lianyouclient.R;

import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;

import java.io.Serializable;
import java.util.List;

import vellanix.ezcx.net.apublic.widget.HeadLayout;

/**
 * 导航页面
 */
public class MyNavigateActivity extends MyBaseNavigateActivity{

    private HeadLayout headLayout;

    /**
     * 开始导航
     * @param aContext 上下文
     * @param aOriginLat 起点纬度
     * @param aOriginLng 起点经度
     * @param aDestinationLat 目的地纬度
     * @param aDestinationLng 目的地经度
     * @param aStatus 状态，1 为接乘客
     * @param aRequestCode 请求码
     * @param aPassByList 途经点
     */
    public static void startNavigate(Context aContext,double aOriginLat,double aOriginLng,double aDestinationLat,double aDestinationLng,int aStatus,
                                     int aRequestCode,List<NaviLatLng> aPassByList){
        // aContext must be an Activity, since it is cast to one. aPassByList must be a non-null
        // Serializable list, such as an ArrayList, so the base class can read it.
        Intent intent = new Intent(aContext,MyNavigateActivity.class);
        intent.putExtra("originLat",aOriginLat);
        intent.putExtra("originLng",aOriginLng);
        intent.putExtra("destinationLat",aDestinationLat);
        intent.putExtra("destinationLng",aDestinationLng);
        intent.putExtra("PASSBY_LIST", (Serializable) aPassByList);
        intent.putExtra("status",aStatus);
        ((Activity) aContext).startActivityForResult(intent,aRequestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is set to OK up front, so the caller gets RESULT_OK whenever this screen
        // finishes, including after a cancel.
        setResult(RESULT_OK);
        setContentView(R.layout.activity_eb_navigate);
        headLayout= findViewById(R.id.hl_head);
        // Status defaults to 1, so a missing extra gives the pick-up title; any other value gives
        // the drop-off title.
        int status=getIntent().getIntExtra("status",1);
        naviView = findViewById(R.id.navi_view);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        headLayout.setTitle(getString(status == 1 ?R.string.to_take_passenger:R.string.to_send_passenger));
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        //路径规划
        int strategy=0;
        try {
            // Only the first flag is set; if the conversion throws, strategy stays 0 and the route
            // is still requested.
            strategy = aMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        aMapNavi.calculateDriveRoute(startPoints,endPoints,wayPoints,strategy);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        super.onCalculateRouteSuccess(ints);
        aMapNavi.startNavi(NaviType.GPS);
    }
}
