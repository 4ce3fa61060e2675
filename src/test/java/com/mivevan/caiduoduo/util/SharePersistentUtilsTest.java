/*
 * Robolectric test that strings, booleans and ints saved through SharePersistentUtils come back
 * through its getters. The provider is first initialised with the "caiduoduo" file name and its
 * authority, and the saved values land in that shared-preferences file.
 */
package com.mivevan.caiduoduo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePersistentUtilsTest {

    @Test
    public void valuesGoThroughTheProviderIntoTheSharedFile() {
        Context context = RuntimeEnvironment.getApplication();
        // As AppContext starts it.
        SharedPreferencesProvider.init("caiduoduo", "com.mivevan.caiduoduo.provider.SharedPreferencesProvider");

        // The key is unset at first, so the getter returns the given default, "".
        assertEquals("", SharePersistentUtils.getString(context, "", "k_location_store_id", ""));
        SharePersistentUtils.saveString(context, "k_location_store_id", "330100");
        assertEquals("330100", SharePersistentUtils.getStringWithValue(context, "k_location_store_id", ""));
        // Reading the file directly through the platform API shows the value went into the file
        // named in init.
        assertEquals("330100", context.getSharedPreferences("caiduoduo", Context.MODE_PRIVATE).getString("k_location_store_id", null));

        assertTrue(SharePersistentUtils.getBoolean(context, "k_default_push_msg", true));
        SharePersistentUtils.saveBoolean(context, "k_default_push_msg", false);
        assertFalse(SharePersistentUtils.getBoolean(context, "k_default_push_msg", true));

        SharePersistentUtils.saveInt(context, "home_view_3", 2);
        assertEquals(2, SharePersistentUtils.getInt(context, "home_view_3", 0));
        // Once the key is removed, the getter falls back to its default, 0.
        SharePersistentUtils.removePerference(context, "home_view_3");
        assertEquals(0, SharePersistentUtils.getInt(context, "home_view_3", 0));
    }
}
