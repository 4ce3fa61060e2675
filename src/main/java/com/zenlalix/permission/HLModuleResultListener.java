/*
 * Single-method callback that receives a module result as an untyped Object.
 */
package com.zenlalix.permission;

public interface HLModuleResultListener {
    public void onResult(Object hlModuleResult);
}
