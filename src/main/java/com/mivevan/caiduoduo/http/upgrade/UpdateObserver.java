package com.mivevan.caiduoduo.http.upgrade;

import android.content.Context;

import com.mivevan.app.upgrade.CheckVersionResult;

import java.io.IOException;

/**
 * An update check: fetch the version answer, read it, then act on the result or the error.
 */
public interface UpdateObserver {
    String getVersionInfo() throws IOException;

    CheckVersionResult doCheck(String pJsonData);

    void onResult(Context context, CheckVersionResult result);

    void onError(Context context, int code);
}
