package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Device stand-in for the Baidu location client (not served; there is no positioning here). The
 * position and city come from the default shared preferences: "location_lat", "location_lng",
 * "location_province", "location_city", "location_city_code", "location_district",
 * "location_street", "location_street_number", "location_address". Without "location_lat" there
 * is no fix and the listeners get a TypeServerError location. Answers arrive on the main thread.
 */
public class LocationClient {
    private final Context mContext;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        mStarted = true;
        final BDLocation location = new BDLocation();
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (p.contains("location_lat")) {
            location.locType = BDLocation.TypeNetWorkLocation;
            location.latitude = Double.parseDouble(p.getString("location_lat", "0"));
            location.longitude = Double.parseDouble(p.getString("location_lng", "0"));
            location.province = p.getString("location_province", null);
            location.city = p.getString("location_city", null);
            location.cityCode = p.getString("location_city_code", null);
            location.address.district = p.getString("location_district", null);
            location.address.street = p.getString("location_street", null);
            location.address.streetNumber = p.getString("location_street_number", null);
            location.addrStr = p.getString("location_address", null);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener l : new ArrayList<>(mListeners)) {
                    if (mStarted) {
                        l.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }
}
