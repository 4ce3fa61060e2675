/*
 * Robolectric test of FavoritesDBUtils going through the content provider. Entries are looked up
 * by object id together with FavoritesType. exists returns the stored first id, or -1 when there
 * is no match. query lists object ids per type. delete reports whether a row was removed.
 */
package com.mivevan.caiduoduo.util.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mivevan.jiannong.enums.FavoritesType;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDBUtilsTest {

    @Test
    public void favouritesAreKeptPerTypeThroughTheProvider() {
        Context context = RuntimeEnvironment.getApplication();
        FavoritesType goods = FavoritesType.GOODS;
        FavoritesType other = FavoritesType.STORE;

        // The first long, 501, is what exists returns. The second, 42, is the id that exists,
        // query and delete look up.
        assertTrue(FavoritesDBUtils.insert(context, 501L, 42L, goods));
        assertEquals(501L, FavoritesDBUtils.exists(context, 42L, goods));
        assertEquals(-1L, FavoritesDBUtils.exists(context, 42L, other));
        assertEquals(Collections.singletonList(42L), FavoritesDBUtils.query(context, goods));

        assertTrue(FavoritesDBUtils.delete(context, 42L, goods));
        // The second delete finds nothing and returns false.
        assertFalse(FavoritesDBUtils.delete(context, 42L, goods));
        assertEquals(-1L, FavoritesDBUtils.exists(context, 42L, goods));

        // After clear, the STORE entry added here is gone as well.
        FavoritesDBUtils.insert(context, 7L, 8L, other);
        assertTrue(FavoritesDBUtils.clear(context));
        assertTrue(FavoritesDBUtils.query(context, other).isEmpty());
    }
}
