/*
 * Registers geofences through GeoFenceRegistrar, then listens for fence-trigger broadcasts and
 * posts one chosen GeoFence on EventBus. Each triggered fence is merged into the shared fences
 * list, and a counter tracks broadcasts. When the counter reaches the number of fences registered,
 * the nearest fence that does not have status 2 is picked and posted, and the counter resets.
 * Distance is measured from the position stored under "lat" and "lon" in preferences. The receiver
 * registered in onCreate is unregistered, and the GeoFenceManager is stopped, in onDestroy.
 */
package vellanix.ezcx.net.apublic.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.fence.GeoFence;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.umeng.pro.GeoFenceRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

import vellanix.ezcx.net.apublic.model.entity.GeoFenceBean;
import vellanix.ezcx.net.apublic.utils.GeoFenceManager;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class GeoFenceService extends Service {
    private GeoFenceRegistrar geoFenceClient;
    private GeoFenceManager geoFenceManager;
    /**
     * Fences returned at registration; only its size is used, as the number of trigger broadcasts
     * to collect before choosing.
     */
    private List<GeoFenceBean.DataBean> dataBeans;
    /**
     * Counts trigger broadcasts since the last dispatch; it is read and written only inside the
     * receiver.
     */
    int receivedFenceCount = 0;
    private BroadcastReceiver geoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收广播
            if (intent.getAction().equals("com.location.apis.geofencedemo.broadcast")) {
                Bundle bundle = intent.getExtras();
                //获取当前有触发的围栏对象：
                GeoFence fence = bundle.getParcelable("fence");
                if (fence != null) {
                    double lat = fence.getCenter().getLatitude();
                    double lon = fence.getCenter().getLongitude();
                    int status = fence.getStatus();
                    LogHelper.print("mGeoFenceReceiver", fence.getCustomId());
                    LogHelper.print("mGeoFenceReceiver", lat + "---" + lon);
                    LogHelper.print("mGeoFenceReceiver", status + "---");
                    saveFence(fence);
                    receivedFenceCount++;
                    // Example: with three registered fences, the third broadcast triggers dispatch
                    // and resets the count to 0 for the next round, while the fences list itself
                    // is kept across rounds.
                    if (receivedFenceCount == dataBeans.size()) {
                        dispatchNearestFence();
                        receivedFenceCount = 0;
                    }
                }
            }
        }
    };
    /**
     * Holds the latest copy of each triggered fence, matched by GeoFence.equals; nothing clears
     * it, so fences from earlier rounds still take part in later choices.
     */
    private List<GeoFence> fences = new Vector<>();


    @Override
    public void onCreate() {
        super.onCreate();
        //注册广播
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("com.location.apis.geofencedemo.broadcast");
        // Registered before the fences are set up, so triggers raised during registration are
        // already received; it pairs with the unregisterReceiver in onDestroy.
        registerReceiver(geoFenceReceiver, filter);

        geoFenceManager = GeoFenceManager.getInstance();

        geoFenceClient = new GeoFenceRegistrar();
        dataBeans = geoFenceClient.registerFences(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.print("GeoFenceService", "onDestroy");
        geoFenceManager.stop();
        //注销广播
        unregisterReceiver(geoFenceReceiver);
    }


    //保存触发的围栏
    private void saveFence(GeoFence fence) {
        // contains and indexOf both rely on GeoFence.equals; a match is overwritten in place so
        // its newer status replaces the old one, otherwise the fence is appended.
        if (fences.contains(fence)) {
            int index = fences.indexOf(fence);
            fences.set(index, fence);
        } else {
            fences.add(fence);
        }
    }

    //如果来了多个围栏通知  处理去取最近的围栏处理
    private void dispatchNearestFence() {
        List<GeoFence> geoFences = new ArrayList<>();
        if (fences.size() > 0) {
            //先剔除状态为2的围栏，留下其余的围栏
            for (GeoFence fence : fences) {
                if (fence.getStatus() != 2) {
                    geoFences.add(fence);
                }
            }

            //没有剩下的围栏
            if (geoFences.size() == 0) {
                // An empty GeoFence is posted as the signal that no fence applies, so subscribers
                // receive a GeoFence in every case.
                EventBus.getDefault().post(new GeoFence());
                LogHelper.print("GeoFenceService", "执行了隐藏");
            } else if (geoFences.size() == 1) {
                //只有一条围栏
                EventBus.getDefault().post(geoFences.get(0));
                LogHelper.print("GeoFenceService", "执行了只有一条数据");
            } else {
                // A minDistance of 0 means no distance has been seen yet, so the first fence's
                // distance seeds it with index 0. Example: distances 500, 300 and 800 give index
                // 0, then index 1 at 300, and 800 changes nothing, so the fence at index 1 is
                // posted.
                float minDistance = 0;
                int minIndex = 0;
                //筛选出距离最近的
                for (int i = 0; i < geoFences.size(); i++) {
                    double lat = geoFences.get(i).getCenter().getLatitude();
                    double lon = geoFences.get(i).getCenter().getLongitude();
                    // Straight-line distance in metres from the fence centre to the position saved
                    // as strings under "lat" and "lon"; both keys must hold parseable numbers.
                    float distance = AMapUtils.calculateLineDistance(new LatLng(lat, lon), new LatLng(Double.parseDouble((String) PreferenceUtil.getObjectWithDefault(this, "lat", "")), Double.parseDouble((String) PreferenceUtil.getObjectWithDefault(this, "lon", ""))));
                    if (minDistance == 0) {
                        minDistance = distance;
                    } else if (distance < minDistance) {
                        minIndex = i;
                        minDistance = distance;
                    }
                }
                LogHelper.print("GeoFenceService", "执行了有多条数据");
                LogHelper.print("GeoFenceService", "" + geoFences.get(minIndex).getCustomId());
                EventBus.getDefault().post(geoFences.get(minIndex));
            }


        }


    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only while started.
        return null;
    }
}
