package com.zenlalix.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.Map;

/**
 * Runtime permissions: whether any is missing, and asking for them after a dialog that says why.
 */
public class PermissionChecker {

    public static boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the dialog's "title" and "message"; on OK the system asks for the permissions with
     * requestCode and the listener hears false, on refusal it hears true.
     */
    public static void requestPermissions(final Activity activity, Map<String, String> dialog,
                                          final HLModuleResultListener listener, final int requestCode,
                                          final String... permissions) {
        new AlertDialog.Builder(activity)
                .setTitle(dialog.get("title"))
                .setMessage(dialog.get("message"))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ActivityCompat.requestPermissions(activity, permissions, requestCode);
                        listener.onResult(Boolean.FALSE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onResult(Boolean.TRUE);
                    }
                })
                .show();
    }
}
