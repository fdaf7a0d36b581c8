/*
 * Activity that places three car markers on a map at fixed coordinates, or instead slides three
 * cars from each start point to its paired end point. initPoints fills two lists paired by index.
 * The put button places static markers that fade in with a random heading. The run button turns
 * each pair into a flat coordinate array in pathCoords, which addSmoothMarker reads through
 * buildPathPoints. The map view is created in onCreate and follows the activity's lifecycle
 * callbacks.
 */
package cn.seldenor.lianyouclient.ui.tmp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.widget.Button;

import cn.seldenor.lianyouclient.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Temp02 extends AppCompatActivity {
    AMap aMap;
    MapView mapView = null;
    private List<LatLng> startPoints;
    private List<LatLng> endPoints;
    private List<Marker> carMarkers;
    private List<SmoothMoveMarker> smoothMarkers;
    //小车的位置坐标
    private double lastLng = 0;
    private double lastLat = 0;
    /**
     * Flat longitude, latitude pairs for the path being animated; must be set before each
     * addSmoothMarker call.
     */
    private double[] pathCoords;

    private void initPoints(){
        LatLng pt11 = new LatLng(39.902138,116.391415);
        LatLng pt12 = new LatLng(39.935184,116.328587);

        LatLng pt13 = new LatLng(39.987814,116.488232);
        startPoints = new ArrayList<>();
        startPoints.add(pt11);
        startPoints.add(pt12);
        startPoints.add(pt13);

        LatLng pt16 = new LatLng(39.967820,116.403775);
        LatLng pt17 = new LatLng(39.891225,116.322235);
        LatLng pt18 = new LatLng(39.883322,116.415619);
        // The run button reads endPoints with the same index i as startPoints, so it needs at
        // least as many entries.
        endPoints = new ArrayList<>();
        endPoints.add(pt16);
        endPoints.add(pt17);
        endPoints.add(pt18);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_main);
         /*获取地图控件引用*/
        mapView = (MapView) findViewById(R.id.map);
        /*在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理*/
        mapView.onCreate(savedInstanceState);
        if(aMap == null){
            aMap = mapView.getMap();
        }

        bindButtons();
        // The buttons are bound before the lists exist; their listeners only read startPoints
        // after a click, by which time onCreate has finished.
        initPoints();

    }
    private void bindButtons(){
        Button put = (Button)findViewById(R.id.put);
        Button run = (Button)findViewById(R.id.run);
        put.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Old movers are destroyed and old static markers removed first, so repeated
                // presses do not stack cars on the map.
                if(smoothMarkers != null){
                    for (int i=0; i < smoothMarkers.size(); i++){
                        SmoothMoveMarker smoothMoveMarker = smoothMarkers.get(i);
                        smoothMoveMarker.destroy();
                    }
                }

                if (carMarkers == null) {
                    carMarkers = new ArrayList<Marker>();
                }

                for(int i=0; i < carMarkers.size(); i++){
                    carMarkers.get(i).remove();
                }
                carMarkers.clear();

                for (int i=0; i < startPoints.size(); i++){
                    BitmapDescriptor carIcon = BitmapDescriptorFactory.fromResource(R.drawable.car_up);
                    lastLng = startPoints.get(i).longitude;
                    lastLat = startPoints.get(i).latitude;
                    MarkerOptions md = new MarkerOptions();
                    md.position(new LatLng(lastLat,lastLng)).icon(carIcon);
                    carMarkers.add(aMap.addMarker(md));

                    // Each marker fades from transparent to opaque over 600 ms and gets a random
                    // heading from 0 to 358 degrees, since nextInt(359) excludes 359.
                    AlphaAnimation alpha = new AlphaAnimation(0, 1);
                    alpha.setDuration(600);
                    carMarkers.get(i).setAnimation(alpha);
                    carMarkers.get(i).setRotateAngle(new Random().nextInt(359));
                    carMarkers.get(i).startAnimation();
                }

            }
        });

        run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(smoothMarkers != null){
                    for (int i=0; i < smoothMarkers.size(); i++){
                        SmoothMoveMarker smoothMoveMarker = smoothMarkers.get(i);
                        smoothMoveMarker.destroy();
                    }
                }

                if (carMarkers == null) {
                    carMarkers = new ArrayList<Marker>();
                }

                for(int i=0; i < carMarkers.size(); i++){
                    carMarkers.get(i).remove();
                }

                // A new list is needed before the loop because addSmoothMarker appends each new
                // mover to smoothMarkers.
                smoothMarkers = null;
                smoothMarkers = new ArrayList<SmoothMoveMarker>();
                BitmapDescriptor carIcon = BitmapDescriptorFactory.fromResource(R.drawable.car_up);
                for (int i=0; i < startPoints.size(); i++){
                    // Longitude comes before latitude for each point; the first pair gives
                    // {116.391415, 39.902138, 116.403775, 39.967820}.
                    pathCoords = new double[]{startPoints.get(i).longitude,startPoints.get(i).latitude,endPoints.get(i).longitude,endPoints.get(i).latitude};
                    addSmoothMarker(carIcon);
                }

            }
        });
    }

    /**
     * Reads pathCoords two values at a time and swaps them into LatLng(latitude, longitude); the
     * four-value array from the run button becomes a two-point path from start to end.
     */
    private List<LatLng> buildPathPoints() {
        List<LatLng> result = new ArrayList<LatLng>();
        for (int i = 0; i < pathCoords.length; i+=2) {
            result.add(new LatLng(pathCoords[i+1], pathCoords[i]));
        }
        return result;
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        /*在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理*/
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle callback is passed to the MapView so the map pauses, resumes, saves and
        // releases its state together with the activity.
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

    public void addSmoothMarker(BitmapDescriptor bitmap) {
        List<LatLng> points = buildPathPoints();
        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(aMap);
        smoothMarkers.add(smoothMoveMarker);
        int smooindex = smoothMarkers.size() - 1;
        // 设置滑动的图标
        smoothMarkers.get(smooindex).setDescriptor(bitmap);

        LatLng drivePoint = points.get(0);
        // Finds the path point nearest the first point, puts the first point at that index and
        // drops everything before it, so the slide starts exactly at the first point; the rest is
        // animated over a total duration of 10.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        List<LatLng> subList = points.subList(pair.first, points.size());

        // 设置滑动的轨迹坐标点
        smoothMarkers.get(smooindex).setPoints(subList);
        // 设置滑动的总时间
        smoothMarkers.get(smooindex).setTotalDuration(10);
        // 开始滑动
        smoothMarkers.get(smooindex).startSmoothMove();
    }
}
