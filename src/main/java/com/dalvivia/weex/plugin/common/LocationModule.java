/*
 * Gives Weex script the device location through the Baidu location SDK, and opens third-party map
 * navigation. getMyLocation stores the caller's callbacks. startLocation then either replies from
 * the cached location or starts a single-shot LocationClient. That client's listener stops it and
 * hands the fix to doLocationResult, which updates the cache and timestamp and calls back. The
 * callbacks, client, cached location and timestamp are per-instance state shared by these steps,
 * and destroy stops a running client.
 */
package com.dalvivia.weex.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mivevan.caiduoduo.bean.Location;
import com.baidu.mapapi.model.LatLng;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class LocationModule extends WXModule implements Destroyable {
    /** 位置缓存和定位超时, 秒 */
    private int OUT_TIME = 600;

    private LocationClient mLocationClient;
    private Location currLocation;
    /**
     * Each getMyLocation call replaces both callbacks, so a result still in flight is delivered to
     * the most recent caller.
     */
    private JSCallback successCallback;
    private JSCallback failureCallback;
    /**
     * Stamped on every result, successful or not, and compared against OUT_TIME in startLocation.
     */
    private long lastTime = 0;
    private int state = 0;

    //描述：通过android手机的定位服务，获取当前位置下的经纬度
    @JSMethod
    public void getMyLocation(int isOpen, JSCallback success, JSCallback failure) {
        this.successCallback = success;
        this.failureCallback = failure;
        // isOpen of 1 forces a new fix; any other value allows a cached answer.
        this.startLocation(getActivity(), isOpen == 1);
    }

    //描述：打开第三方地图导航
    @JSMethod
    public void openRoutePlan(Map params, JSCallback success, JSCallback failure) {

        try {
            Log.e("location", "===========" + params);
            // Both destination coordinates are required; the start point is optional and used only
            // when both slat and slng are present.
            if (params == null || !params.containsKey("dlat") || !params.containsKey("dlng")) {
                if (failure != null) {
                    failure.invokeAndKeepAlive("目的地坐标不能为空");
                }
                return;
            }
            int mode = 1;
            if (params.containsKey("mode")) {
                // Values are read through toString and then parsed, so numbers and numeric strings
                // both work; a malformed value throws and is reported through the catch below.
                mode = Integer.parseInt(params.get("mode").toString());
            }
            LatLng slatLng = null;
            if (params.containsKey("slat") && params.containsKey("slng")) {
                slatLng = new LatLng(Double.parseDouble(params.get("slat").toString()), Double.parseDouble(params.get("slng").toString()));
            }
            LatLng dlatLng = new LatLng(Double.parseDouble(params.get("dlat").toString()), Double.parseDouble(params.get("dlng").toString()));
            String address = "";
            if (params.containsKey("address")) {
                address = params.get("address").toString();
            }
            MapThirdHelper helper = MapThirdHelper.getInstance();
            helper.setListener(new MapThirdHelper.MapThirdHelperListener() {
                @Override
                public void onOpen(boolean bSuccess) {
                    if (bSuccess) {
                        if (success != null) {
                            success.invokeAndKeepAlive("");
                        }
                    } else {
                        if (failure != null) {
                            failure.invokeAndKeepAlive("打开地图失败");
                        }
                    }
                }
            });
            helper.openMapForNav(getActivity(), slatLng, dlatLng, address, mode);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (failure != null) {
                failure.invokeAndKeepAlive("打开地图失败");
            }
        }

    }

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping first ends the request before the result is handled.
            mLocationClient.stop();
            doLocationResult(location);
        }
    }

    Activity getActivity() {
        return (Activity) mWXSDKInstance.getContext();
    }

    /*缓存的位置未过期且不强制定位时直接返回，否则重新定位*/
    private void startLocation(Context context, boolean forceLocation) {
        long now = System.currentTimeMillis();
        // OUT_TIME of 600 gives a cache window of 600000 ms. Example: a fix with an address taken
        // five minutes ago is 300000 ms old, under that window, so it is returned without a new
        // request unless forced.
        if (currLocation != null && !TextUtils.isEmpty(currLocation.address) && now - lastTime < OUT_TIME * 1000L && !forceLocation) {
            callBackResult();
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // getting GPS status
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isGPSEnabled) {
            }

            // The previous client is stopped before being replaced, so it does not keep delivering
            // results.
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            mLocationClient = new LocationClient(context.getApplicationContext());

            mLocationClient.registerLocationListener(new MyLocationListenner());

            LocationClientOption option = new LocationClientOption();

            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
            option.setOpenGps(true);// 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            // A scan span of 0 requests a single location rather than periodic updates.
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
            option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            // The same OUT_TIME becomes a 600000 ms SDK timeout.
            option.setTimeOut(OUT_TIME * 1000);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        }

    }

    public void doLocationResult(BDLocation location) {
        // Only GPS, network and offline fix types count as success; every other type, listed below
        // or not, leaves this false.
        boolean bLocationSuccess = false;

        /**
         * 判断定位是否成功
         */
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            // GPS定位结果
            bLocationSuccess = true;

        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            // 网络定位结果
            bLocationSuccess = true;

        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
            // 离线定位结果
            bLocationSuccess = true;

        } else if (location.getLocType() == BDLocation.TypeServerError) {
            bLocationSuccess = false;
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            bLocationSuccess = false;
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            bLocationSuccess = false;
        }

        // A failure also refreshes lastTime, so the cache age counts from the latest attempt while
        // the previously cached location is kept.
        lastTime = System.currentTimeMillis();
        if (!bLocationSuccess) {
            if (this.failureCallback != null) {
                this.failureCallback.invokeAndKeepAlive("定位失败");
            }
            return;
        }

        // Without an address only the coordinates are set and address stays null, so startLocation
        // will not serve this entry from cache.
        currLocation = new Location();
        if (location.hasAddr()) {
            // 定位成功，得到位置信息
            currLocation.address = location.getAddrStr();
            currLocation.province = location.getProvince();
            currLocation.city = location.getCity();
            currLocation.areaCode = location.getCityCode();
            currLocation.district = location.getAddress().district;
            currLocation.street = location.getAddress().street;
            currLocation.streetNumber = location.getAddress().streetNumber;
        }
        currLocation.lat = location.getLatitude();
        currLocation.lng = location.getLongitude();

        callBackResult();
    }

    private void callBackResult() {
        // Fields that doLocationResult did not fill go out as null; currLocation must already be
        // set when this runs.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("district", currLocation.district);
        map.put("address", currLocation.address);
        map.put("city", currLocation.city);
        map.put("latitude", currLocation.lat);
        map.put("longitude", currLocation.lng);
        map.put("province", currLocation.province);
        map.put("areaCode", currLocation.areaCode);
        map.put("street", currLocation.street);
        map.put("streetNumber", currLocation.streetNumber);
        if (this.successCallback != null) {
            this.successCallback.invokeAndKeepAlive(map);
        }

    }

    @Override
    public void destroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
