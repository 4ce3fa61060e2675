/*
 * Opens a chosen point or route in one of four external map apps and reports the outcome to a
 * listener. openMapForLocation and openMapForNav store context, coordinates, address, mode and the
 * host app's label in fields of the shared singleton. They then rebuild installedMapList from the
 * packages present on the device, and either use its only entry directly or let the user pick from
 * an action sheet. The picked index goes to showMarker or openRoutePlan, which pick a URI builder
 * by the entry's "key" and start an activity from it. Since every input sits in singleton fields,
 * a second open call made while a sheet is still showing overwrites the values the pending pick
 * will use.
 */
package com.dalvivia.weex.plugin.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapThirdHelper {
    /**
     * onOpen(false) follows when no listed app is installed, when the key matches no builder, or
     * when a builder throws. onOpen(true) follows when startActivity returned normally. Cancelling
     * the sheet produces no call at all.
     */
    public interface MapThirdHelperListener {
       void onOpen(boolean bSuccess);
    }
    /**
     * Created once, inside getInstance.
     */
    private static MapThirdHelper helper = null;

    /**
     * May stay null; every report checks it first.
     */
    private MapThirdHelperListener listener;

    private Context context;
    private LatLng startCoord;
    private LatLng endCoord;
    private String address;
    private String appName;
    /**
     * 1, 2 and 3 pick a transit, driving or walking variant in each route builder. Any other value
     * keeps the builder's default, which equals case 2.
     */
    private int mode;



    private MapThirdHelper() {}
    /**
     * Cleared and refilled on every open call, so indexes taken from the sheet point into the list
     * built by that same call.
     */
    private List<Map<String,String>> installedMapList = new ArrayList<Map<String,String>>();
    private List<Map<String,String>> mapList ;

    /**
     * Synchronized so that concurrent first calls build only one instance. mapList is filled only
     * then, in the order gaode, baidu, qq, google, and that order decides the sheet order.
     */
    public static synchronized MapThirdHelper getInstance() {
        if (helper == null) {
            helper = new MapThirdHelper();

            if (helper.mapList == null) {
                helper.mapList = new ArrayList<Map<String, String>>();
                Map<String,String> no1 = new HashMap<String,String>();
                no1.put("title", "高德地图");
                no1.put("package","com.autonavi.minimap");
                no1.put("key", "gaode");
                helper.mapList.add(no1);

                Map<String,String> no2 = new HashMap<String,String>();
                no2.put("title", "百度地图");
                no2.put("package","com.baidu.BaiduMap");
                no2.put("key", "baidu");
                helper.mapList.add(no2);

                Map<String,String> no3 = new HashMap<String,String>();
                no3.put("title", "腾讯地图");
                no3.put("package","com.tencent.map");
                no3.put("key", "qq");
                helper.mapList.add(no3);

                Map<String,String> no4 = new HashMap<String,String>();
                no4.put("title", "谷歌地图");
                no4.put("package", "com.google.android.apps.maps");
                no4.put("key", "google");
                helper.mapList.add(no4);
            }
        }
        return helper;
    }

    public void setListener(MapThirdHelperListener listener) {
        this.listener = listener;
    }

    /**
     * Checks each mapList entry, in order, against every installed package name without regard to
     * case; break stops the scan at the first match, so an entry is added at most once. The result
     * follows mapList order, not install order. If getInstalledPackages returns null the list
     * stays empty, and callers then report false.
     */
    private void installedMaps(Context context) {
        //清空列表
        installedMapList.clear();
        //获取已安装应用程序的PackageInfo列表
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);

        if(pinfo != null){
            for (int i = 0; i < mapList.size(); i++) {
                for (int j = 0; j < pinfo.size(); j++) {
                    String pn = mapList.get(i).get("package");
                    if(pn.equalsIgnoreCase(pinfo.get(j).packageName)){
                        installedMapList.add(mapList.get(i));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only startCoord and address are set here, so endCoord and mode keep whatever an earlier
     * navigation call left in them.
     */
    public void openMapForLocation(Context context,LatLng startCoord,final String address){
        this.context = context;
        this.startCoord = startCoord;
        this.address = address;
        //获取包的信息
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // labelRes is 0 when the label is not a resource; getString then throws, and the catch
            // falls back to "sampleApp".
            int label = info.applicationInfo.labelRes;
            this.appName = context.getResources().getString(label);

        } catch (Exception e) {
           e.printStackTrace();
            this.appName = "sampleApp";
        }
        installedMaps(context);

        // With two matches, say baidu and google, items holds their two titles, and sheet position
        // 1 maps to installedMapList.get(1), the google entry.
        if (installedMapList.size() > 0) {
            if(installedMapList.size() > 1){
                String [] items = new String[installedMapList.size()];
                for (int i = 0; i < installedMapList.size(); i++) {
                    items[i] = installedMapList.get(i).get("title");
                }
                new AlertView("显示位置", null, "取消", null, items, context, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Cancel is filtered out here, so no listener call is made for it.
                        if (position != AlertView.CANCELPOSITION) {
                            showMarker(position);
                        }
                    }

                }).setCancelable(true).show();
            } else {
                // A single match skips the sheet and opens index 0 straight away.
                showMarker(0);
            }
        } else {
            if(listener != null) {
                listener.onOpen(false);
            }
        }


    }







    /**
     * index must be within installedMapList, because get runs before the try. Exceptions thrown
     * inside a builder, such as ActivityNotFoundException from startActivity or a
     * NullPointerException from a null startCoord, are turned into a false result.
     */
    private void showMarker(int index) {
        boolean result = true;
        Map<String,String> map = installedMapList.get(index);
        if (map == null) {
            result = false;
        } else {
            try {
                String key = map.get("key");
                if (key.equalsIgnoreCase("gaode")) {
                    openGaoDeMarker();
                } else if (key.equalsIgnoreCase("baidu")) {
                    openBaiDuMarker();
                } else if (key.equalsIgnoreCase("qq")) {
                    openQQMarker();
                } else if (key.equalsIgnoreCase("google")) {
                    openGoogleMarker();
                } else {
                    result = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        }

        if(listener != null)  {
            listener.onOpen(result);
        }

    }

    /**
     * Every route builder dereferences endCoord, so it must not be null. A null startCoord instead
     * makes each builder leave the origin to the map app.
     */
    public void openMapForNav(Context context,LatLng startCoord,LatLng endCoord,final String  address,int mode) {
        this.context = context;
        this.startCoord = startCoord;
        this.endCoord = endCoord;
        this.address = address;
        this.mode = mode;
        //获取包的信息
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            int label = info.applicationInfo.labelRes;
            this.appName = context.getResources().getString(label);

        } catch (Exception e) {
            e.printStackTrace();
            this.appName = "sampleApp";
        }
        installedMaps(context);
        if (installedMapList.size() > 0) {
            if(installedMapList.size() > 1){
                String [] items = new String[installedMapList.size()];
                for (int i = 0; i < installedMapList.size(); i++) {
                    items[i] = installedMapList.get(i).get("title");
                }
                new AlertView("显示路线", null, "取消", null, items, context, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != AlertView.CANCELPOSITION) {
                            openRoutePlan(position);
                        }
                    }

                }).setCancelable(true).show();
            } else {
                openRoutePlan(0);
            }
        } else {
            if(listener != null) {
                listener.onOpen(false);
            }
        }
    }
    /**
     * Same dispatch and reporting as showMarker, but to the route builders.
     */
    private void openRoutePlan(int index) {
        boolean result = true;
        Map<String,String> map = installedMapList.get(index);
        if (map == null) {
            result = false;
        } else {
            try {
                String key = map.get("key");
                if (key.equalsIgnoreCase("gaode")) {
                    openGaoDeNav();
                } else if (key.equalsIgnoreCase("baidu")) {
                    openBaiDuNav();
                } else if (key.equalsIgnoreCase("qq")) {
                    openQQNav();
                } else if (key.equalsIgnoreCase("google")) {
                    openGoogleNav();
                } else {
                    result = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        }

        if(listener != null)  {
            listener.onOpen(result);
        }
    }


    private void openBaiDuNav() {
        // Example: mode 3 gives "walking", and mode 0 keeps "driving".
        String mode = "driving";
        switch (this.mode) {
            case 1:
                mode = "transit";
                break;
            case 2:
                mode = "driving";
                break;
            case 3:
                mode = "walking";
                break;
        }

        String url = "baidumap://map/direction?";
        StringBuffer buffer = new StringBuffer(url).append("mode=").append(mode);
        // With no start, the origin is left as a named placeholder. Otherwise the start goes
        // through GPSUtil.bd09_To_Gcj02 and its two results are appended in the returned order, as
        // latitude then longitude.
        if (startCoord == null) {
            buffer.append("&origin={{我的位置}}");
        } else {
            double[] coords = GPSUtil.bd09_To_Gcj02(this.startCoord.latitude,this.startCoord.longitude);
            buffer.append("&origin=latlng:").append(coords[0]).append(",").append(coords[1]).append("|name:我的位置");
        }
        double[] coords = GPSUtil.bd09_To_Gcj02(this.endCoord.latitude,this.endCoord.longitude);
        buffer.append("&destination=latlng:").append(coords[0]).append(",").append(coords[1]).append("|name:终点").append("&sy=0");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buffer.toString()));
        // setPackage limits the intent to that one app; if it cannot be resolved, startActivity
        // throws and the caller reports false.
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);

    }

    private void openGaoDeNav() {
        // The t parameter gets 1, 0 or 2 for modes 1, 2 and 3.
        String mode = "0";
        switch (this.mode) {
            case 1:
                mode = "1";
                break;
            case 2:
                mode = "0";
                break;
            case 3:
                mode = "2";
                break;
        }


        String url = "amapuri://route/plan/?";
        // appName is appended unencoded, so characters such as '&' in it change how the query is
        // split.
        StringBuffer buffer = new StringBuffer(url).append("sourceApplication=").append(this.appName).append("&sid=BGVIS1");

        // slat and slon are added only when a start exists, while sname below is appended either
        // way.
        if (this.startCoord != null) {
            double[] coords = GPSUtil.bd09_To_Gcj02(this.startCoord.latitude,this.startCoord.longitude);
            buffer.append("&slat=").append(coords[0]).append("&slon=").append(coords[1]);
        }

        double[] coords = GPSUtil.bd09_To_Gcj02(this.endCoord.latitude,this.endCoord.longitude);
        // The address is Uri.encode'd for dname; a null address leaves dname empty.
        buffer.append("&sname=我的位").append("&did=BGVIS2").append("&dlat=").append(coords[0])
                .append("&dlon=").append(coords[1]).append("&dname=")
                .append(this.address == null ? "" : Uri.encode(this.address))
                .append("&dev=0").append("&t=").append(mode);


        final Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(buffer.toString()));
        context.startActivity(intent);
    }

    private void openQQNav() {
        String mode = "drive";
        switch (this.mode) {
            case 1:
                mode = "bus";
                break;
            case 2:
                mode = "drive";
                break;
            case 3:
                mode = "walk";
                break;
        }

        // The destination is converted first; coords is reused later for the start.
        double[] coords = GPSUtil.bd09_To_Gcj02(this.endCoord.latitude,this.endCoord.longitude);

        String url = "qqmap://map/";
        // from= is left empty, and fromcoord is added after it only when a start exists.
        StringBuffer buffer = new StringBuffer(url).append("routeplan?").append("type=")
                .append(mode).append("&to=").append(this.address == null ? "" : Uri.encode(this.address)).append("&tocoord=").append(coords[0]).append(",").append(coords[1])
                .append("&referer=").append(this.appName).append("&policy=0")
                .append("&coord_type=1")
                .append("&from=");

        if (startCoord != null) { // 起点
            coords = GPSUtil.bd09_To_Gcj02(this.startCoord.latitude,this.startCoord.longitude);
            buffer.append("&fromcoord=").append(coords[0]).append(",").append(coords[1]);
        }

        // The intent carries only data, with no action or package, so which activity handles it is
        // left to resolution of the qqmap scheme.
        final Intent intent = new Intent();
        intent.setData(Uri.parse(buffer.toString()));
        context.startActivity(intent);


    }

    private void openGoogleNav() {
        // dirflg gets r, d or w for modes 1, 2 and 3, with d as the default.
        String mode = "d";
        switch (this.mode) {
            case 1:
                mode = "r";
                break;
            case 2:
                mode = "d";
                break;
            case 3:
                mode = "w";
                break;
        }

        double[] coords = GPSUtil.bd09_To_Gcj02(this.endCoord.latitude,this.endCoord.longitude);

        String directionsApi = "http://ditu.google.cn/maps?";
        StringBuffer buffer = new StringBuffer(directionsApi);

        buffer.append("hl=zh").append("&dirflg=").append(mode).append("&daddr=").append(coords[0])
                .append(",").append(coords[1]);

        // Without a start, saddr is empty; source=s_d is added only alongside a start.
        if (startCoord == null) {
            buffer.append("&saddr=");
        } else {
            coords = GPSUtil.bd09_To_Gcj02(this.startCoord.latitude,this.startCoord.longitude);
            buffer.append("&saddr=").append(coords[0]).append(",").append(coords[1]);
            buffer.append("&source=s_d");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buffer.toString()));
        intent.addFlags(0);
        // Names one activity class directly; if that class cannot be resolved, startActivity
        // throws and the caller reports false.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        context.startActivity(intent);
    }

    private void openQQMarker() {
        // The marker is placed at startCoord, so a null start throws here and showMarker reports
        // false. The title is left empty.
        double[] coords = GPSUtil.bd09_To_Gcj02(this.startCoord.latitude,this.startCoord.longitude);
        String url = "qqmap://map/";
        StringBuffer buffer = new StringBuffer(url).append("marker?").append("marker=coord:")
                .append(coords[0]).append(",").append(coords[1])
                .append(";title:").append(";addr:").append(this.address == null ? "" : Uri.encode(this.address))
                .append("&referer=").append(this.appName).append("&coord_type=").append("1");

        final Intent intent = new Intent();
        intent.setData(Uri.parse(buffer.toString()));
        context.startActivity(intent);
    }

    private void openBaiDuMarker() {
        String url = "baidumap://map/marker?";
        // The coordinates are appended as given, without passing through GPSUtil.
        final StringBuffer buffer = new StringBuffer(url).append("location=").append(String.valueOf(this.startCoord.latitude)).append(",")
                .append(this.startCoord.longitude).append("&title=").append("我的位置").append("&content=").append(this.address == null ? "" : Uri.encode(this.address))
                .append("&traffic=on");
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buffer.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
    }


    private void openGaoDeMarker() {
        double[] coords = GPSUtil.bd09_To_Gcj02(this.startCoord.latitude,this.startCoord.longitude);
        String url = "androidamap://viewMap?";
        final StringBuffer buffer = new StringBuffer(url);
        // poiname is always the fixed text shown; only lat and lon vary.
        buffer.append("sourceApplication=").append(this.appName).append("&poiname=").append("abc").append("&lat=")
                .append(coords[0]).append("&lon=").append(coords[1])
                .append("&dev=0");

        final Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(buffer.toString()));
        context.startActivity(intent);
    }

    private void openGoogleMarker() {
        double[] coords = GPSUtil.bd09_To_Gcj02(this.startCoord.latitude,this.startCoord.longitude);
        StringBuffer buffer = new StringBuffer("http://ditu.google.cn/maps?");

        // Example: a point with address "A B" yields q=lat,lng(A%20B); an empty or null address
        // adds no parentheses.
        buffer.append("hl=zh").append("&mrt=loc").append("&q=").append(coords[0]).append(",").append(coords[1]);
        if (!TextUtils.isEmpty(this.address)) {
            buffer.append("(").append(Uri.encode(address)).append(")");
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buffer.toString()));
        intent.addFlags(0);
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        context.startActivity(intent);
    }
}
