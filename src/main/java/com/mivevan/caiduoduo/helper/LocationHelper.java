/*
 * Wraps the Baidu LocationClient to get one fix per request and caches the latest successful fix
 * in a singleton. startLocation either answers at once from the cache or starts a new client. That
 * client's listener stops it at the first callback, turns the BDLocation into the app's Location
 * and stores it. currLocation and located change only on success, so a failed request keeps the
 * previous fix.
 */
package com.mivevan.caiduoduo.helper;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mivevan.caiduoduo.bean.Location;

/**
 * Locates the phone through the Baidu location SDK and keeps the last fix.
 */
public class LocationHelper {
    private static LocationHelper instance;
    /**
     * Starts as an empty Location, so getCurrLocation never returns null.
     */
    private Location currLocation = new Location();
    /**
     * Becomes true after the first successful fix and is never reset.
     */
    private boolean located;

    public interface OnBackListener {
        void onSuccess(Location location);

        void onFailed(int errorCode);
    }

    private LocationHelper() {
    }

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * The last fix; an empty location before the first one.
     */
    public Location getCurrLocation() {
        return currLocation;
    }

    /**
     * Answers with the last fix, or locates anew when there is none or force is set; a failure
     * hands on the SDK's location type.
     */
    public void startLocation(Context context, boolean force, final OnBackListener listener) {
        // A cached answer is delivered synchronously on the caller's thread, unlike a fresh fix,
        // which arrives later through the SDK listener.
        if (located && !force) {
            listener.onSuccess(currLocation);
            return;
        }
        // A new client is made for each request, on the application context, so it does not hold
        // the caller's activity.
        final LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll asks for latitude and longitude in Baidu's own coordinate system, so lat and lng
        // are not raw WGS84 values.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bd) {
                // Stopped at the first callback, so each request delivers at most one fix.
                client.stop();
                int type = bd.getLocType();
                // Only GPS, network and offline fixes count as success; any other type code goes
                // to onFailed unchanged.
                if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                        && type != BDLocation.TypeOffLineLocation) {
                    listener.onFailed(type);
                    return;
                }
                Location location = new Location();
                location.lat = bd.getLatitude();
                location.lng = bd.getLongitude();
                // The address fields stay unset when the fix carries no address.
                if (bd.hasAddr()) {
                    location.address = bd.getAddrStr();
                    location.province = bd.getProvince();
                    location.city = bd.getCity();
                    // areaCode takes the SDK's city code.
                    location.areaCode = bd.getCityCode();
                    location.district = bd.getAddress().district;
                    location.street = bd.getAddress().street;
                    location.streetNumber = bd.getAddress().streetNumber;
                }
                currLocation = location;
                located = true;
                listener.onSuccess(location);
            }
        });
        client.start();
    }
}
