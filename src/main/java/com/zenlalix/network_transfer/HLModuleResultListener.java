/*
 * Single-method callback that receives a module result as an untyped Object.
 */
package com.zenlalix.network_transfer;

public interface HLModuleResultListener {
    public void onResult(Object hlModuleResult);
}
