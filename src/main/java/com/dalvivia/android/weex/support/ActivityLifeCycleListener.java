/*
 * Generic listener told of an activity's lifecycle callbacks and back presses, each receiving the
 * activity itself typed as A.
 */
package com.dalvivia.android.weex.support;

import android.app.Activity;

public interface ActivityLifeCycleListener <A extends Activity> {
    void onStart(A context);

    void onStop(A context);

    void onPause(A context);

    void onResume(A context);

    void onCreate(A context);

    void onDestroy(A context);

    void onBackPressed(A context);
}
