/* Stand-in for the Weex SDK (com.taobao.weex), a renderer and script engine that no registry here serves: only the types and members this project uses; it runs no script. */
package com.taobao.weex;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class WXEnvironment {
    static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }

    public static boolean isApkDebugable() {
        return sApplication != null && (sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
