/*
 * Asks the system key map whether the device has a hardware menu key.
 */
package com.dalvivia.android.weex.support.commons.util;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public class CommonUtils {

    public static boolean hasHardwareMenuKey() {
        return KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_MENU);
    }
}
