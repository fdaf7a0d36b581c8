/*
 * Checks whether a given map app is installed by listing every installed package and looking for
 * one fixed package name. The three methods repeat the same scan and differ only in the name they
 * look for.
 */
package cn.seldenor.lianyouclient.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.seldenor.lianyouclient.base.App;

import java.util.ArrayList;
import java.util.List;

public class MapAppChecker {

    /**
     * 已经安装了高德地图
     *
     * @return boolean
     */
    public static boolean hasAmapInstalled() {
        PackageManager packageManager = App.getAppContext().getPackageManager();

        // Flag 0 asks for basic package info only, which is enough because only packageName is
        // read.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        // A null list is treated like an empty one, so the method then returns false instead of
        // throwing.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // An exact, case-sensitive match on the package name; a package whose name merely starts
        // with it does not count.
        return pName.contains("com.autonavi.minimap");
    }

    /**
     * 已经安转了百度地图
     *
     * @return boolean
     */
    public static boolean hasBaiduMap() {
        PackageManager packageManager = App.getAppContext().getPackageManager();

        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains("com.baidu.BaiduMap");
    }

    /**
     * 已经安装了腾讯地图
     *
     * @return boolean
     */
    public static boolean hasTencentMap() {
        PackageManager packageManager = App.getAppContext().getPackageManager();

        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains("com.tencent.map");
    }
}
