package cn.seldenor.yueyun.ridesharing.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.umeng.pro.AppGlobals;
import redis.clients.jedis.Jedis;

import java.util.Map;

import vellanix.ezcx.net.apublic.utils.LocationHelper;

public class LocationService extends Service {

    private LocationHelper locationClient;
    Map<String, Object> locationParams = new ArrayMap<>();
    private Jedis redisClient;
    private UploadThread uploadThread;
    private String strokeId;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            Log.e("jedis", "LocationService关闭了");
            locationClient.stop();
        }
        stopRedisClient();
        uploadThread = null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        strokeId = intent.getStringExtra("stroke_id");
        // A second start keeps the running client (onDestroy stops only this one); the fixes go to the new trip
        if (locationClient == null) {
            locationClient = new LocationHelper(getApplicationContext());
            locationClient.setListener(new LocationCallback());
            locationClient.setOption(3000, true, false);
        }
        locationClient.start();
        Log.e("LocationService", "LocationService启动了");
    }

    // Restarted after being killed, the service gets its intent again: the trip id comes only from it
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class LocationCallback implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A failed fix carries no position (0, 0): it is not uploaded as one
            if (location.getErrorCode() != 0) {
                return;
            }
            synchronized (LocationService.class) {
                if (locationParams.size() > 0) {
                    locationParams.clear();
                }
                locationParams.put("address", location.getAddress());
                locationParams.put("cityCode", location.getCityCode());
                locationParams.put("lat", location.getLatitude());
                locationParams.put("lon", location.getLongitude());
                locationParams.put("timestamp", (System.currentTimeMillis()) / 1000);
                String payload = new Gson().toJson(locationParams);
                Log.e("jedis", "位置信息---" + payload);
                // A thread can only be started once, so each upload gets its own
                uploadThread = new UploadThread();
                uploadThread.setPayload(payload);
                uploadThread.start();
            }
        }
    }

    class UploadThread extends Thread {

        private String payload;

        @Override
        public void run() {
            // The uploads share one connection, which takes one command at a time
            synchronized (LocationService.this) {
                try {
                    if (redisClient == null) {
                        Log.e("jedis", "创建了");
                        redisClient = new Jedis(AppGlobals.redisHost, Integer.parseInt(AppGlobals.redisPort));
                        redisClient.auth(AppGlobals.redisPassword);
                        redisClient.select(3);
                    }
                    if (redisClient != null) {
                        redisClient.rpush(AppGlobals.redisKeyPrefix + "stroke_location_" + strokeId, new String[]{payload});
                        // After the push: an expiry on a list not yet made is not kept
                        redisClient.pexpire(AppGlobals.redisKeyPrefix + "stroke_location_" + strokeId, 86400000L);
                        Log.e("jedis", "上传位置信息---" + payload);
                    }
                } catch (Exception e) {
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        Log.e("jedisException", e.getMessage());
                    }
                    stopRedisClient();
                }
            }

        }

        private void setPayload(String payload) {
            this.payload = payload;
        }

    }

    // Closes the redis connection off the calling thread
    private void stopRedisClient() {
        new Thread() {
            @Override
            public void run() {
                synchronized (LocationService.this) {
                    if (redisClient != null) {
                        redisClient.close();
                        redisClient = null;
                    }
                }
            }
        }.start();
    }
}
