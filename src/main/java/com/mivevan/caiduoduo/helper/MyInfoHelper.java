/*
 * Keeps one shipping address in a static field backed by Reservoir under a single key. Saving
 * updates the field and writes to storage asynchronously. Reading returns the field if it is set,
 * otherwise loads the address from storage and caches it. getSelectedCity takes the city name from
 * that address.
 */
package com.mivevan.caiduoduo.helper;

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.mivevan.caiduoduo.bean.MyInfoShippingAddress;

public class MyInfoHelper {

    private final static String K_MyInfoShippingAddress = "MyInfoShippingAddress";

    private static MyInfoShippingAddress myInfoShippingAddress;

    public static void saveMyInfoShippingAddress(MyInfoShippingAddress address) {

        // The field is set before the asynchronous write, so reads in the same process see the new
        // address immediately.
        myInfoShippingAddress = address;

        Reservoir.putAsync(K_MyInfoShippingAddress, address, new ReservoirPutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception e) {

                e.printStackTrace();
            }
        });

    }

    public static MyInfoShippingAddress readMyInfoShippingAddress() {

        // Once the field is non-null, storage is not read again. Saving null clears the field, so
        // the next read falls back to storage.
        if (myInfoShippingAddress != null) {

            return myInfoShippingAddress;

        } else {

            try {
                if (Reservoir.contains(K_MyInfoShippingAddress)) {

                    myInfoShippingAddress = Reservoir.get(K_MyInfoShippingAddress, MyInfoShippingAddress.class);

                }

            } catch (Exception e) {

                e.printStackTrace();
            }

            return myInfoShippingAddress;

        }

    }

    public static String getSelectedCity() {

        MyInfoShippingAddress address = readMyInfoShippingAddress();
        // Returns null when no address is cached or stored.
        return  address == null ? null : address.getCityName();

    }

}
