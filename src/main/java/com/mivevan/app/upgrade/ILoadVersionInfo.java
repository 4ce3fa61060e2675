/*
 * Supplies version text on demand to CheckUpdateObserver.getVersionInfo.
 */
package com.mivevan.app.upgrade;

/**
 * 用于加载版本信息的接口
 */
public interface ILoadVersionInfo {
    String loadVersion();
}
