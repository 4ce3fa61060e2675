/*
 * Screen helpers: fen and yuan conversion with BigDecimal and half-up rounding, masking of phones
 * and names, labels for coupons, ratings and order or payment status, URL and margin parsing, and
 * keyboard control. Coupon text reuses the conversion and zero trimming.
 */
package com.mivevan.caiduoduo.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mivevan.jiannong.enums.PaymentOrderStatus;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money, text and keyboard helpers of the screens. Money travels in fen (1/100 yuan).
 */
public class ToolsUtils {
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * Rounded to two decimals before becoming a float: 1999 gives 19.99f.
     */
    public static float fromFenToYuan(int fen) {
        return new BigDecimal(fen).divide(HUNDRED, 2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Fen as yuan with two decimals, "0.00" for no value.
     */
    public static String fromFenToYuan(String fen) {
        // Null or unparsable input falls into the catch; "1999" gives "19.99", "5" gives "0.05".
        try {
            return new BigDecimal(fen.trim()).divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    public static String fromFenToYuanStr(int fen) {
        return fromFenToYuan(String.valueOf(fen));
    }

    public static int fromYuanToFen(float yuan) {
        // Float.toString gives the short decimal form, so 19.99f becomes "19.99" and then exactly
        // 1999 rather than a binary approximation.
        return new BigDecimal(Float.toString(yuan)).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * Drops trailing zeros of the decimals and a dot left alone: "12.50" gives "12.5", "3.00" "3".
     */
    public static String subZeroAndDot(String number) {
        // Only text with a dot after its first character is trimmed, so "100" keeps its zeros.
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }

    /**
     * 13800000000 shown as 138****0000.
     */
    public static String formatPhoneHide(String phone) {
        // Shorter text is returned as is; otherwise characters 3 to 6 are masked and all the rest
        // kept.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String getCouponUsedDesc(Integer priceLimit) {
        if (priceLimit == null || priceLimit <= 0) {
            return "无门槛使用";
        }
        // 10000 fen gives "100.00", trimmed to "100", for 满100元可用.
        return "满" + subZeroAndDot(fromFenToYuanStr(priceLimit)) + "元可用";
    }

    /**
     * Scores outside 1 to 5 give "".
     */
    public static String getEvaluateLevelTxt(int score) {
        switch (score) {
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "好";
            case 5:
                return "非常好";
            default:
                return "";
        }
    }

    /**
     * An anonymous reviewer's name: its first and last characters around "***".
     */
    public static String getNonymous(String name) {
        if (Strings.isNullOrEmpty(name)) {
            return "匿名";
        }
        // A single character gets "***" with nothing after it; "ABC" gives "A***C".
        return name.charAt(0) + "***" + (name.length() > 1 ? name.substring(name.length() - 1) : "");
    }

    /**
     * The file name at the end of a URL, without its query; "" when there is none.
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        int end = url.indexOf('?');
        String path = end < 0 ? url : url.substring(0, end);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A margin "top,right,bottom,left" in dp as px; missing or bad parts are 0.
     */
    public static int[] getMarign(String margin) {
        // Each part is parsed as dp and converted by DensityUtil.dip2px; parts past the fourth are
        // ignored and missing ones stay 0, so "8,4" fills only top and right.
        int[] result = new int[4];
        if (margin != null) {
            String[] parts = margin.split(",");
            for (int i = 0; i < parts.length && i < 4; i++) {
                try {
                    result[i] = DensityUtil.dip2px(Float.parseFloat(parts[i].trim()));
                } catch (NumberFormatException e) {
                    result[i] = 0;
                }
            }
        }
        return result;
    }

    public static String getOrderStatus(OrderInfo orderInfo) {
        // A null order or status gives "", otherwise the status's own description.
        return orderInfo == null || orderInfo.getStatus() == null ? "" : orderInfo.getStatus().getDesc();
    }

    public static String getOrderStatusRemark(Context context, OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.getStatus() == null) {
            return "";
        }
        // UNPACKED and PAID share one message; statuses not listed give "".
        switch (orderInfo.getStatus()) {
            case UNPAID:
                return "请尽快完成支付，超时订单将自动取消";
            case UNPACKED:
            case PAID:
                return "商家正在为您配货";
            case SHIPPED:
                return "商品已发出，请耐心等待收货";
            case COMPLETED:
                return "订单已完成，感谢您的惠顾";
            case REFUND:
                return "订单已退款";
            case CANCEL:
                return "订单已取消";
            default:
                return "";
        }
    }

    public static String getPaymentOrderStatus(PaymentOrderStatus status) {
        return status == null ? "" : status.getDesc();
    }

    public static void showSoftKeyboard(Context context, View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || view == null) {
            return;
        }
        // Focus is requested first so the view can take the input; hiding needs only its window
        // token.
        if (show) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
