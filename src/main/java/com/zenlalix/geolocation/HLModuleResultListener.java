/*
 * Same single-method callback, declared separately here, receiving an untyped Object result.
 */
package com.zenlalix.geolocation;

public interface HLModuleResultListener {
    void onResult(Object result);
}
