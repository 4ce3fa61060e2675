/*
 * Tests for two numeric input filters and for the money and text helpers in ToolsUtils.
 */
package com.mivevan.caiduoduo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /**
     * Simulates typing at the end of the existing text. InputFilter.filter returns null to accept
     * the text unchanged, or "" to reject it.
     */
    private static CharSequence type(android.text.InputFilter filter, String before, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannableStringBuilder(before), before.length(), before.length());
    }

    @Test
    public void inputFiltersKeepNumbersInBounds() {
        MaxNumberInputFilter max = new MaxNumberInputFilter(20);
        // Typing "9" after "1" gives 19, which is at most 20, so it is accepted. Typing "1" after
        // "2" gives 21, so it is rejected. A letter is rejected even in an empty field.
        assertNull(type(max, "1", "9"));
        assertEquals("", type(max, "2", "1"));
        assertEquals("", type(max, "", "a"));

        CashierInputFilter cashier = new CashierInputFilter(50.5);
        // "50.5" equals the limit and is allowed, while "50.6" is over it. "1.234" is rejected for
        // having a third decimal place.
        assertNull(type(cashier, "50.", "5"));
        assertEquals("", type(cashier, "50.", "6"));
        assertEquals("", type(cashier, "1.23", "4"));
    }

    @Test
    public void moneyIsConvertedBetweenFenAndYuan() {
        // 1230 fen becomes "12.30" yuan, and a null string gives "0.00".
        assertEquals("12.30", ToolsUtils.fromFenToYuan("1230"));
        assertEquals("0.00", ToolsUtils.fromFenToYuan((String) null));
        assertEquals(1.99f, ToolsUtils.fromFenToYuan(199), 0f);
        assertEquals(1999, ToolsUtils.fromYuanToFen(19.99f));
        // Trailing zeros are stripped, then a trailing dot: "12.30" becomes "12.3" and "3.00"
        // becomes "3".
        assertEquals("12.3", ToolsUtils.subZeroAndDot("12.30"));
        assertEquals("3", ToolsUtils.subZeroAndDot("3.00"));
        // The coupon threshold is given in fen: 1000 fen gives a threshold of 10 yuan.
        assertEquals("满10元可用", ToolsUtils.getCouponUsedDesc(1000));
        assertEquals("138****0000", ToolsUtils.formatPhoneHide("13800000000"));
    }
}
