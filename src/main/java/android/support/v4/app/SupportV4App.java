package android.support.v4.app;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Package-level access into support library 28.0.0 (support-fragment) for AbstractFragmentActivity,
 * which routes an activity result down a chain of nested fragments. Active fragments are listed by
 * their index (mIndex), with null where an index is free.
 */
public class SupportV4App {

    public static int fragmentIndex(Fragment fragment) {
        return fragment.mIndex;
    }

    public static void activityFragmentsNoteStateNotSaved(FragmentActivity activity) {
        activity.mFragments.noteStateNotSaved();
    }

    public static ArrayList<Fragment> activityFragmentsActive(FragmentActivity activity) {
        return byIndex(((FragmentManagerImpl) activity.getSupportFragmentManager()).mActive);
    }

    public static ArrayList<Fragment> fragmentChildFragmentManagerActive(Fragment fragment) {
        return fragment.mChildFragmentManager == null ? null : byIndex(fragment.mChildFragmentManager.mActive);
    }

    private static ArrayList<Fragment> byIndex(SparseArray<Fragment> active) {
        if (active == null) {
            return null;
        }
        ArrayList<Fragment> list = new ArrayList<>();
        for (int i = 0; i < active.size(); i++) {
            while (list.size() <= active.keyAt(i)) {
                list.add(null);
            }
            list.set(active.keyAt(i), active.valueAt(i));
        }
        return list;
    }
}
