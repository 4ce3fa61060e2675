/*
 * Holds the installed version name and code, the channel, the check URL and whether to show a
 * dialog, as protected fields set once by the constructor for subclasses to read when judging a
 * check reply.
 */
package com.mivevan.caiduoduo.http.upgrade;

/**
 * Default update Observer.
 */
public abstract class DefaultUpdateObserver implements UpdateObserver {

    //Current version info
    protected String   mVersionName = null;
    protected int      mVersionCode = 0;
    protected String   mChannel     = null;
    protected String   mCheckUrl    = null;
    protected boolean  mShowDialog  = true;

    public DefaultUpdateObserver(String pVersionName, int pVersionCode, String pChannel, String pCheckUrl, boolean pShowDialog) {
        mVersionName = pVersionName;
        mVersionCode = pVersionCode;
        mChannel     = pChannel;
        mCheckUrl    = pCheckUrl;
        mShowDialog  = pShowDialog;
    }

}
