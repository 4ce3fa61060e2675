/*
 * Exposes an app update check to Weex script: checkVersion confirms there is a host Activity, then
 * checkUpgrade creates an update checker. After 100 ms on a Handler, it reads the installed
 * version name and code and passes them to the checker through an observer. That observer's loader
 * returns the JSON the script supplied. The checker is kept in a field so destroy can cancel a
 * pending check.
 */
package com.dalvivia.weex.plugin.appupdate;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.mivevan.app.upgrade.AppUpdateChecker;
import com.mivevan.app.upgrade.CheckUpdateObserver;
import com.mivevan.app.upgrade.ILoadVersionInfo;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.WXModule;

public class AppUpdateModule extends WXModule implements Destroyable {

    /**
     * Created on each checkUpgrade call, replacing any earlier checker; it stays null until the
     * first check, which is why destroy tests it.
     */
    private AppUpdateChecker updateChecker;

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
    }

    /**
     * The Weex instance context must be an Activity, otherwise the cast throws ClassCastException.
     */
    Activity getActivity() {
        return (Activity) mWXSDKInstance.getContext();
    }

    @Override
    public void destroy() {
        if (updateChecker != null) {
            updateChecker.cancel();
        }
    }

    @JSMethod
    public void checkVersion(String json, final JSCallback success, JSCallback failure) {

        if (getActivity() == null) {
            if (failure != null) {
                failure.invokeAndKeepAlive("上下文不能为空");
            }
            return;
        } else {
            checkUpgrade(json);
        }

        // Success fires as soon as the check is scheduled, before the delayed runnable runs, so it
        // does not carry the outcome of the version comparison.
        if (success != null) {
            success.invokeAndKeepAlive("成功");
        }
    }

    private void checkUpgrade(final String json) {
        updateChecker = new AppUpdateChecker(getActivity());
        // new Handler() binds to the calling thread's Looper and throws if that thread has none;
        // the runnable then runs on that thread after 100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                StringBuffer sb = new StringBuffer();

                PackageManager packageManager = activity.getPackageManager();
                //获取packageInfo
                PackageInfo packageInfo = null;
                String versionName = null;
                int versionCode = 0;
                // If the package lookup fails, versionName stays null and versionCode stays 0, and
                // the check still proceeds with those values.
                try {
                    packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                    sb.append("currVersionCode=").append(packageInfo.versionCode);
                    sb.append("&platformType=ANDROID").append("&appCode=jnOperation");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                CheckUpdateObserver observer = new CheckUpdateObserver(activity, versionName, versionCode, false, new ILoadVersionInfo() {
                    @Override
                    public String loadVersion() {
                        return json;
                    }
                });
                updateChecker.checkVersion(observer);
            }
        }, 100);

    }


}
