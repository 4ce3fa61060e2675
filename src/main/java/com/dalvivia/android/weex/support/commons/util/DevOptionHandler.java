/*
 * Single-method callback that an implementer supplies to act on a debug menu option.
 */
package com.dalvivia.android.weex.support.commons.util;

public interface DevOptionHandler {
    /**
     * 调试菜单项被选择回调
     */
    public void onOptionSelected();
}
