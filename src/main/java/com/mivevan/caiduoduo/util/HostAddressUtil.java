/*
 * Finds this device's own IP address by walking each network interface and its addresses in order,
 * returning the first that is not loopback and matches the IPv4 or IPv6 choice; a SocketException
 * or NullPointerException is logged and gives "".
 */
package com.mivevan.caiduoduo.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * This device's own address.
 */
public class HostAddressUtil {

    /**
     * The first address of an interface that isn't loopback, IPv4 or IPv6 as asked, or "".
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
                        String host = address.getHostAddress();
                        // IPv6 text can end in a zone after '%', which is cut off: "fe80::1%wlan0"
                        // gives "fe80::1".
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            LogUtil.e("HostAddressUtil", e.toString());
        }
        return "";
    }
}
