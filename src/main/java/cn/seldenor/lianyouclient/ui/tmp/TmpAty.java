/*
 * Map screen whose buttons drive a TripDemoMapHelper over one MapView. The first button that needs
 * the helper creates it, and later buttons reuse it. The completed, going, navigation and car
 * views all draw on that same instance until tv_out clears it and finishes the activity. The
 * MapView follows the activity's create, resume, stop and destroy callbacks.
 */
package cn.seldenor.lianyouclient.ui.tmp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.seldenor.lianyouclient.R;

import com.amap.api.maps.MapView;
import com.umeng.pro.TripDemoMapHelper;

public class TmpAty extends Activity {


    private TripDemoMapHelper helper;
    private MapView mapView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_tmp);
        /*获取地图控件引用*/
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.getMap();
        /*在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理*/
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
         mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
         mapView.onResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Passes the stop on to the map as a pause.
        mapView.onPause();
    }

    /**
     * Every action except tv_out creates the helper lazily. tv_out calls clear() only if the
     * helper exists, drops it and finishes.
     */
    public void work(View view) {
        // Dispatches on the clicked view's id; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.tv_complete:
                if (helper==null){
                    helper = new TripDemoMapHelper(this, mapView);
                }
                helper.showCompleted();
                break;
            case R.id.tv_going:
                if (helper==null){
                    helper = new TripDemoMapHelper(this, mapView);
                }
                helper.showGoing();
                break;
            case R.id.tv_nav:
                if (helper==null){
                    helper = new TripDemoMapHelper(this, mapView);
                }
                helper.showNavigation();
                break;
            case R.id.tv_out:
                if (helper!=null){
                    helper.clear();
                }
                // With the reference dropped after clear(), any further click before the activity
                // finishes would build a new helper.
                helper = null;
                finish();
                break;
            case R.id.tv_showCars:
                if (helper==null){
                    helper = new TripDemoMapHelper(this, mapView);
                }
                helper.showCars();
                break;
        }
    }
}
