/*
 * Shows a popup anchored to a given view that lets the user pick one of three map apps and starts
 * route navigation in it between the given coordinates. A lazily created singleton keeps one
 * popup; openMapNavigation inflates its layout and wires the click handlers when none exists, then
 * shows it at the anchor. A handler that launches navigation, or cancel, dismisses the popup and
 * clears the field, so the next call builds a new one. When the chosen app is missing, only a
 * toast is shown and the popup stays open.
 */
package vellanix.ezcx.net.apublic.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.idst.nls.internal.utils.L;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.widget.CustomPopupWindow;

/**
 * 新版 dialog 调起高德 百度 腾讯地图进行导航的 util 类
 */
public class NewMapNavigationHelper {

    private NewMapNavigationHelper(){ }

    private static NewMapNavigationHelper instance;
    /**
     * Non-null from the moment openMapNavigation builds a popup until one of its buttons dismisses
     * it; the log line below prints it to show whether an old popup is being reused.
     */
    private CustomPopupWindow mapPopup;
    public static NewMapNavigationHelper getInstance(){
        if(instance == null){
            instance = new NewMapNavigationHelper();
        }
        return instance;
    }

    //String address 终点名
    public void openMapNavigation(final Activity activity, final double startLat, final double startLon, final double endLat, final double endLon, final String address, View parentView){
        Log.e("GotoNewMapUtils", "==========导航坐标: endLon: " + endLon + " , endLat: " + endLat);
        L.i("GotoNewMapUtils", "openMapWindow:::::" + mapPopup);
        // The listeners below capture the arguments of the call that builds the popup; while the
        // field stays non-null, later calls reuse that popup and only its anchor changes.
        if (mapPopup == null) {
            mapPopup = new CustomPopupWindow(activity);
            // The layout is inflated here and handed to the popup, so the button lookups below
            // search this view.
            View view = View.inflate(activity, R.layout.bg_dialog_map_navi, null);
            mapPopup.setPopupContent(view);
            TextView gaoDeMap = (TextView) view.findViewById(R.id.tv_gaoDeMap);
            TextView baiDuMap = (TextView)view.findViewById(R.id.tv_baiDuMap);
            TextView qqMap = (TextView) view.findViewById(R.id.tv_qqMap);
            TextView tvCancel = (TextView)view.findViewById(R.id.tv_cancel);

            gaoDeMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MapNavigator.isAmapInstalled()) {
                        // The start coordinates, a null in the slot before the end point, the end
                        // coordinates and the address are passed on as given.
                        MapNavigator.openAmapRoute(activity, startLat, startLon, null, endLat, endLon, address);
                        // Dismissing and clearing the field together makes the next
                        // openMapNavigation build a fresh popup that captures the new coordinates.
                        mapPopup.dismiss();
                        mapPopup = null;
                    } else {
                        // The popup stays open here so the user can pick another app.
                        showMapNotInstalledToast(activity,"高德地图", "http://www.autonavi.com/");
                    }
                }
            });
            baiDuMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MapNavigator.isBaiduMapInstalled()) {
                        MapNavigator.openBaiduRoute(activity, startLat, startLon, null, endLat, endLon, address);
                        mapPopup.dismiss();
                        mapPopup = null;
                    } else {
                        showMapNotInstalledToast(activity,"百度地图", "http://map.baidu.com/zt/client/index/");
                    }
                }
            });
            qqMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MapNavigator.isTencentMapInstalled()) {
                        MapNavigator.openTencentRoute(activity, startLat, startLon, null, endLat, endLon, address);
                        mapPopup.dismiss();
                        mapPopup = null;
                    } else {
                        showMapNotInstalledToast(activity,"腾讯地图", "https://map.qq.com/mobile/");
                    }
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mapPopup.dismiss();
                    mapPopup = null;
                }
            });
        }
        // parentView is the view the popup is placed against; each call may pass a different one,
        // even when the popup itself is reused.
        mapPopup.showAtAnchor(parentView);
    }
    /**
     * 显示尚未安装该地图的提示
     */
    private void showMapNotInstalledToast(Context context, String app, String url) {
        // Only the app name appears in the message.
        Toast.makeText(context, "您还未安装" + app + "！", Toast.LENGTH_SHORT).show();
    }
}
