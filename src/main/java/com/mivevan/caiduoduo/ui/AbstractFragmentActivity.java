/*
 * Base class for the app's fragment activities. On create it hides the title bar, loads the
 * default shared preferences, records screen metrics, and registers a receiver that finishes the
 * activity when an app-specific exit broadcast arrives; that receiver is unregistered on destroy.
 * It forwards async work to AsyncTaskWrap, reports resume and pause to MobclickAgent, and wraps
 * startActivity, startActivityForResult and finish with fixed transition animations. Request codes
 * from fragments are packed together with a chain of fragment indexes, so that onActivityResult
 * can walk the same chain through nested child fragments and deliver the result to the fragment
 * that asked.
 */
package com.mivevan.caiduoduo.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.SupportV4App;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.http.AsyncTaskWrap;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.http.ProgressCallable;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

@SuppressWarnings("NullableProblems")
public abstract class AbstractFragmentActivity extends FragmentActivity {
    private final String TAG = AbstractFragmentActivity.class.getSimpleName();
    /**
     * Kept so that unRegListener unregisters the same instance that RegListener registered.
     */
    private ExitListenerReceiver exitre = null;
    /**
     * Application context, set at the end of onCreate and used for the analytics calls in onResume
     * and onPause.
     */
    public Context context;
    public SharedPreferences prefs = null;
    /**
     * These defaults only hold until onCreate overwrites them with the real display metrics.
     */
    public int screenWidth = 0;
    public int screenHeight = 320;
    public int screenDensity = 160;
    public float screenDenty = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        //注册关闭广播
        RegListener();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //屏幕宽度
        screenWidth = dm.widthPixels;
        //屏幕高度
        screenHeight = dm.heightPixels;
        //DPI
        screenDensity = dm.densityDpi;
        //缩放比
        screenDenty = dm.density;
        context = getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegListener();
    }

    public void RegListener() {
        exitre = new ExitListenerReceiver();
        IntentFilter intentfilter = new IntentFilter();
        // The action is the package name plus ".ExitListenerReceiver". Each live activity of this
        // type registers its own receiver, so one such broadcast finishes all of them.
        intentfilter.addAction(getPackageName() + ".ExitListenerReceiver");
        registerReceiver(exitre, intentfilter);
    }

    public void unRegListener() {
        if (null != exitre) {
            // Called from onDestroy. The null check only matters if RegListener never ran.
            unregisterReceiver(exitre);
        }
    }


    /**
     * 收到退出广播时关闭当前Activity
     */
    class ExitListenerReceiver extends BroadcastReceiver {

        /**
         * The cast to Activity relies on the delivered context being the activity that registered
         * this receiver.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            ((Activity) context).finish();
        }
    }

    /**
     * 按下键盘上任何一个键就会走到这个方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling the superclass, which reports every key as unhandled.
        return false;
    }

    /**
     * Pass-through to AsyncTaskWrap.doAsync. The Callable's result type O is the type the Callback
     * receives.
     */
    public <T, O> void doAsync(T[] param, Context pContext, CallEarliest<T> pCallEarliest, Callable<O, T> mCallable, Callback<O> mCallback) {
        AsyncTaskWrap.doAsync(param, pContext, pCallEarliest, mCallable, mCallback);
    }

    /**
     * The two progress overloads differ only in taking the title and message as strings or as
     * resource ids, and both pass everything on to AsyncTaskWrap unchanged.
     */
    public <T, O> void doProgressAsync(T[] param, Context pContext, int styleID, String pTitleResID, String pMessageResID, CallEarliest<T> pCallEarliest,
                                       ProgressCallable<O, T> pCallable, Callback<O> pCallback) {
        AsyncTaskWrap.doProgressAsync(param, pContext, styleID, pTitleResID, pMessageResID, pCallEarliest, pCallable, pCallback);
    }

    public <T, O> void doProgressAsync(T[] param, Context pContext, int styleID, int pTitleResID, int pMessageResID, CallEarliest<T> pCallEarliest,
                                       ProgressCallable<O, T> pCallable, Callback<O> pCallback) {
        AsyncTaskWrap.doProgressAsync(param, pContext, styleID, pTitleResID, pMessageResID, pCallEarliest, pCallable, pCallback);
    }

    // request code layout (16 bits in total):
    // lower 7 bits for the client request code,
    // above them up to 3 levels of 3-bit fragment indexes (each stored as index+1, 0 means no more levels)

    private static final int CHAIN_MAX_DEPTH = 3;
    private static final int CHAIN_BITS_FOR_INDEX = 3;
    private static final int CHAIN_BITS_COUNT = CHAIN_MAX_DEPTH * CHAIN_BITS_FOR_INDEX;
    private static final int REQUEST_CODE_BITS_COUNT = 16;
    /**
     * 16 minus 3*3 chain bits leaves 7 bits, so REQUEST_CODE_MASK is 127 and a fragment's own
     * request code must fit in 0 to 127.
     */
    private static final int REQUEST_CODE_EXT_BITS = REQUEST_CODE_BITS_COUNT - CHAIN_BITS_COUNT;
    private static final int REQUEST_CODE_MASK = (1 << REQUEST_CODE_EXT_BITS) - 1;

    /**
     * Powers of two indexed by exponent. Only entries 3 and 7 are read in this class.
     */
    private static final int[] POW_2 = new int[] {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};
    private static final int CHAIN_INDEX_MASK = POW_2[CHAIN_BITS_FOR_INDEX] - 1;
    /**
     * Each level stores index+1 in 3 bits, giving values 1 to 7. So FRAGMENT_MAX_COUNT is 7 and
     * the usable fragment indexes are 0 to 6.
     */
    private static final int FRAGMENT_MAX_COUNT = POW_2[CHAIN_BITS_FOR_INDEX] - 1;

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Any bit set above the low 7, which includes every negative code, skips chain encoding
        // and passes the code to the superclass unchanged. Example: 200 falls back, while 100 is
        // encoded.
        if ((requestCode & ~REQUEST_CODE_MASK) != 0) {
            Log.w(TAG, "Can only use lower " + REQUEST_CODE_EXT_BITS + " bits for requestCode, int value in range 1.." + (POW_2[REQUEST_CODE_EXT_BITS] - 1));
            super.startActivityFromFragment(fragment, intent, requestCode);
            return;
        }

        int chainToSet = 0;
        int currentDepth = 0;
        Fragment currentFragment = fragment;
        do {
            // Checked at the top of each level, so a fourth level of nesting throws.
            if (currentDepth >= CHAIN_MAX_DEPTH)
                throw new IllegalStateException("Too deep structure of fragments, max " + CHAIN_MAX_DEPTH);
            final int indexOfFragment = SupportV4App.fragmentIndex(currentFragment);
            if (indexOfFragment < 0)
                throw new IllegalStateException("Fragment is out of FragmentManager: " + currentFragment);
            // due to add-1 the maximum supported fragment index is == FRAGMENT_MAX_COUNT-1
            if (indexOfFragment >= FRAGMENT_MAX_COUNT)
                throw new IllegalStateException("Too many fragments inside (max " + FRAGMENT_MAX_COUNT + "): " + currentFragment.getParentFragment());
            // Shifting before adding places the innermost fragment in the highest used bits, and
            // the outermost one, added last, in the lowest 3 bits.
            chainToSet <<= CHAIN_BITS_FOR_INDEX;
            // increase index by one, so zero is reserved for no more nesting fragment layers (and return to activity code)
            chainToSet += (indexOfFragment + 1);
            currentFragment = currentFragment.getParentFragment();
            ++currentDepth;
        } while (currentFragment != null);

        // place the chain of fragment indexes above the lower 7 bits of the request code
        // using the chain value is the "index+1" to assign also existing fragments at index 0
        int newRequestCode = (chainToSet << REQUEST_CODE_EXT_BITS) + (requestCode & REQUEST_CODE_MASK);

        // Worked example: requestCode 5 from a child at index 2 of a parent at index 0 gives chain
        // (3<<3)+1 = 25 and code (25<<7)+5 = 3205. The superclass method is called directly, so
        // this class's transition wrapper is not used here.
        super.startActivityForResult(intent, newRequestCode);
    }

    @SuppressWarnings("NullPointerExceptionBeingCaught")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A code using more than 16 bits was not built by startActivityFromFragment, so it goes to
        // the superclass untouched.
        if ((requestCode & (~0xFFFF)) != 0) {
            Log.w(TAG, "Activity result requestCode does not correspond restrictions: 0x" + Integer.toHexString(requestCode));
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // mark the fragment state as not saved before delivering the result to fragments
        SupportV4App.activityFragmentsNoteStateNotSaved(this);

        // Drops the 7 client bits and leaves only the fragment chain. For 3205 this gives 25.
        int chainValue = requestCode >>> REQUEST_CODE_EXT_BITS;

        // A zero chain means the request came from the activity itself, so no fragment lookup runs
        // and the method returns here.
        if (chainValue == 0) {
            // request for this activity itself (without any nesting fragment layers)
            return;
        }

        ArrayList<Fragment> list = SupportV4App.activityFragmentsActive(this);
        Fragment fragment = null;

        // Each pass reads the low 3 bits as index+1 into the current list, moves to that
        // fragment's active child list, and shifts the chain right by 3. For 25: 25&7 = 1 picks
        // entry 0 (the parent) and the chain becomes 3. Then 3&7 = 3 picks entry 2 of the parent's
        // children, the chain reaches 0, and the loop stops.
        while (true) {
            // May return null if activity is recently launched (most probably is not re-created state)
            int chainIndex = (chainValue & CHAIN_INDEX_MASK);
            // A zero index, a null list or an index past the end of the list drops the result
            // after logging it.
            if (chainIndex == 0 || list == null || chainIndex - 1 < 0 || chainIndex - 1 >= list.size()) {
                Log.e(TAG, "Activity result fragment chain out of range: 0x" + Integer.toHexString(requestCode));
                return;
            }
            // received data about fragments inside
            fragment = list.get(chainIndex - 1);    // index-1 => subtract the "+1" done earlier during branching
            // A null list entry stops the walk, which then leads to the no-fragment log below.
            if (fragment == null) break;
            list = SupportV4App.fragmentChildFragmentManagerActive(fragment);
            chainValue >>>= CHAIN_BITS_FOR_INDEX;
            if (chainValue == 0) break;
        }

        // at the last index found, deliver the result to that fragment
        if (fragment != null) {
            // Only the low 7 bits are passed on, so the fragment receives the code it originally
            // used (5 in the example).
            fragment.onActivityResult(requestCode & REQUEST_CODE_MASK, resultCode, data);
        } else {
            Log.e(TAG, "Activity result no fragment exists for chain: 0x" + Integer.toHexString(requestCode));
        }
    }

    /**
     * 记录跟踪
     */
    protected void onResume() {
        super.onResume();
        // Uses the application context stored in onCreate.
        MobclickAgent.onResume(context);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Supplies the default enter and exit animation pair to the four-argument overload. finish
        // uses a different pair.
        startActivityForResult(intent, requestCode, R.anim.jdpay_push_right_in, R.anim.jdpay_push_left_out);
    }

    @Override
    public void startActivity(Intent intent) {
        startActivity(intent, R.anim.jdpay_push_right_in, R.anim.jdpay_push_left_out);
    }

    public void startActivityForResult(Intent intent , int requestCode, int enterAnim, int exitAnim) {
        // overridePendingTransition has to follow the start or finish call it applies to, which is
        // why it comes second here and in the other wrappers.
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(enterAnim, exitAnim);
    }

    public void startActivity(Intent intent, int enterAnim, int exitAnim) {
        super.startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void finish() {
        // Every plain finish call, including onBack in subclasses, goes through the two-argument
        // version with its own animation pair.
        finish(R.anim.jdpay_push_left_in, R.anim.jdpay_push_right_out);
    }

    public void finish(int enterAnim, int exitAnim) {
        super.finish();
        overridePendingTransition(enterAnim, exitAnim);
    }

}
