/*
 * Static helpers for device facts: a device id, the screen height, the cache size and clearing,
 * and the Wi-Fi address. They share no state.
 */
package com.mivevan.caiduoduo.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.dalvivia.weex.plugin.utils.DeviceUtils;
import com.dalvivia.weex.plugin.utils.FileUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts.
 */
public class DeviceUtil {

    /**
     * The device id (IMEI where the phone gives it, else the Android id), the guest cart's cookie.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String imei(Context context) {
        String id = null;
        try {
            // Without phone-state permission this can throw a SecurityException. Without telephony
            // it can return null. Either way the Android id is used instead.
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (RuntimeException e) {
            LogUtil.w("imei: " + e);
        }
        if (Strings.isNullOrEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Gives "" rather than null when neither id is available.
        return id == null ? "" : id;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Size of the app's caches, such as "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        // The plugin's DeviceUtils measures the caches and its FileUtils turns the size into text.
        return FileUtils.getFormatSize(DeviceUtils.getTotalCacheSize(context));
    }

    public static void clearAllCache(Context context) {
        // Empties both the internal and the external cache directory.
        FileAccessor.deleteDir(context.getCacheDir());
        FileAccessor.deleteDir(context.getExternalCacheDir());
    }

    /**
     * The WLAN interface's address of the given kind (Inet4Address or Inet6Address), or null.
     */
    public static <T extends InetAddress> T getWifiInetAddress(Context context, Class<T> inetClass) {
        try {
            // Only the interface named wlan0 is checked. If it is missing, or any exception
            // occurs, the result is null.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            if (wlan != null) {
                for (InetAddress address : Collections.list(wlan.getInetAddresses())) {
                    // The first address of the requested class wins, so Inet4Address.class picks
                    // the IPv4 address over the IPv6 ones.
                    if (inetClass.isInstance(address)) {
                        return inetClass.cast(address);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.w("getWifiInetAddress: " + e);
        }
        return null;
    }
}
