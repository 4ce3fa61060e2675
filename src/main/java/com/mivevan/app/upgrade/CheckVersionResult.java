package com.mivevan.app.upgrade;

public class CheckVersionResult {
    private int mCheckResult = CheckUpdateObserver.RESULT_NO;

    /**
     * 检查成功得到的网络地址
     */
    private String[] mUrl = null;
    /**
     * 新版本的大小
     */
    private long mApkSize = 0;

    private long mPublicTime;
    /**
     * 强制更新的版本 code
     */
    private int mForceVersionCode = 0;
    /**
     * 新版本的 code
     */
    private int mVersionCode = 1;
    /**
     * 新版本的 name
     */
    private String mVersionName = null;
    /**
     * 新版本的信息
     */
    private String mVersionInfo = null;
    /**
     * app名称
     */
    private String mAppName = null;

    /**
     * 是否需要下载apk
     */
    private boolean isDownLoadApk = true;

    public CheckVersionResult() {

    }

    /**
     * 得到检测的结果
     *
     * @return the mCheckResult
     */
    public int getCheckResult() {
        return mCheckResult;
    }

    /**
     * 设置检测的结果
     *
     * @param mCheckResult the mCheckResult to set
     */
    public void setCheckResult(int mCheckResult) {
        this.mCheckResult = mCheckResult;
    }

    /**
     * 得到检查成功时的url
     *
     * @return the mUrl
     */
    public String[] getUrl() {
        return mUrl;
    }

    /**
     * 设置检查成功时的url
     *
     * @param mUrl the mUrl to set
     */
    public void setUrl(String[] mUrl) {
        this.mUrl = mUrl;
    }

    /**
     * 得到新版本的大小
     *
     * @return the mApkSize
     */
    public long getApkSize() {
        return mApkSize;
    }

    /**
     * 设置新版本的大小
     *
     * @param mApkSize the mApkSize to set
     */
    public void setApkSize(long mApkSize) {
        this.mApkSize = mApkSize;
    }

    /**
     * 是否是强制更新
     *
     * @return whether the force version code is greater than the current version
     */
    public boolean isForceUpdate(int currentVersion) {
        return this.mForceVersionCode > currentVersion;
    }

    /**
     * 设置强制更新的版本 code
     *
     * @param mForceVersionCode the mForceVersionCode to set
     */
    public void setForceVersion(int mForceVersionCode) {
        this.mForceVersionCode = mForceVersionCode;
    }

    /**
     * 得到新版本的code.
     *
     * @return the mVersionCode
     */
    public int getVersionCode() {
        return mVersionCode;
    }

    /**
     * 设置新版本的code.
     *
     * @param mVersionCode the mVersionCode to set
     */
    public void setVersionCode(int mVersionCode) {
        this.mVersionCode = mVersionCode;
    }

    /**
     * 得到新的版本的名字
     *
     * @return the mVersionName
     */
    public String getVersionName() {
        return mVersionName;
    }

    /**
     * 设置新的版本的名字
     *
     * @param mVersionName the mVersionName to set
     */
    public void setVersionName(String mVersionName) {
        this.mVersionName = mVersionName;
    }

    /**
     * 获取新版本的信息
     *
     * @return the mVersionInfo
     */
    public String getVersionInfo() {
        return mVersionInfo;
    }

    /**
     * 设置新版本的信息
     *
     * @param mVersionInfo the mVersionInfo to set
     */
    public void setVersionInfo(String mVersionInfo) {
        this.mVersionInfo = mVersionInfo;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String mAppName) {
        this.mAppName = mAppName;
    }

    public long getPublicTime() {
        return mPublicTime;
    }

    public void setPublicTime(long mPublicTime) {
        this.mPublicTime = mPublicTime;
    }

    public boolean isDownLoadApk() {
        return isDownLoadApk;
    }

    public void setDownLoadApk(boolean downLoadApk) {
        isDownLoadApk = downLoadApk;
    }
}
