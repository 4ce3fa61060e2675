/*
 * Callback that receives one result as an untyped Object.
 */
package com.zenlalix.camera;

public interface HLModuleResultListener {
    void onResult(Object result);
}
