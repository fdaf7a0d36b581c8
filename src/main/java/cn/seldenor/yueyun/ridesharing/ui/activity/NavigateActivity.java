/*
 * Driving-navigation screen opened for a result: start puts origin, destination and a status into
 * the Intent, and onCreate sets up the navigation view and title. Once navigation initialises it
 * calculates a drive route, and it starts navigating when that route succeeds.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.seldenor.yueyun.ridesharing.R;

import com.amap.api.navi.AMapNaviView;

import vellanix.ezcx.net.apublic.base.BaseNavigateActivity;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class NavigateActivity extends BaseNavigateActivity {

    private HeadLayout headLayout;

    /**
     * context must be an Activity, because it is cast to call startActivityForResult.
     */
    public static void start(Context context, double originLat, double originLng, double destinationLat, double destinationLng, int status, int requestCode) {
        Intent intent = new Intent(context, NavigateActivity.class);
        intent.putExtra("originLat", originLat);
        intent.putExtra("originLng", originLng);
        intent.putExtra("destinationLat", destinationLat);
        intent.putExtra("destinationLng", destinationLng);
        intent.putExtra("status", status);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is set to OK before anything else, so the caller gets RESULT_OK when this
        // screen finishes unless it is changed later.
        setResult(Activity.RESULT_OK);
        setContentView(R.layout.activity_eb_navigate);
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        // Status 1, or a missing extra, picks the to_take_passenger title; any other value picks
        // to_send_passenger.
        headLayout.setTitle(getString(getIntent().getIntExtra("status", 1) == 1 ? R.string.to_take_passenger : R.string.to_send_passenger));
    }

    @Override
    public void onInitNaviSuccess() {
        LogHelper.log();
        int strategy = 0;
        try {
            // If the strategy conversion throws, strategy stays 0 and the route is still
            // calculated.
            strategy = naviManager.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        naviManager.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        naviManager.startNavi(1);
    }
}
