/*
 * Looks up another app by package name: hasInstallApp asks the package manager, and openApp starts
 * that app's launcher activity.
 */
package com.dalvivia.weex.plugin.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Checks for and starts another installed app by its package name.
 */
public class OpenAppUtils {

    public static boolean hasInstallApp(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra detail; only the not-found exception means the app is
            // absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
