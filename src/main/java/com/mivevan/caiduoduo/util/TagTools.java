/*
 * Static view helpers: tinting any drawable, choosing a promotion tag drawable from a type code,
 * lighting one to five rating stars in a layout, and styling a TextView as a tag with a thin
 * coloured border. The methods share no state and can be called in any order. The star and tag
 * helpers change views, so they belong on the UI thread.
 */
package com.mivevan.caiduoduo.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;

public class TagTools {
    /**
     * 为任意drawable着色
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // Callers must use the returned drawable, because wrapping may produce a new object and
        // the tint is applied to that one.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    /**
     * 提供促销标签的选择
     */
    public static int getPromotionTag(String promotionType) {
        // Fallback for null or unlisted codes; comparing from the literal side means a null type
        // falls through to this value.
        int tagRes = R.drawable.commodity_tag_icon_round_rect_bg;
        if ("1".equals(promotionType)) {// 直降
            tagRes = R.drawable.promotion_tag_zhijiang;
        } else if ("3".equals(promotionType)) {// 限时秒杀
            tagRes = R.drawable.promotion_tag_miaosha;
        } else if ("7".equals(promotionType)) {// 现货寿单
            tagRes = R.drawable.promotion_tag_shoudan;
        } else if ("8".equals(promotionType)) {// 品牌白条
            tagRes = R.drawable.promotion_tag_baitiao;
        } else if ("9".equals(promotionType)) {// 秒杀
            // Codes "3" and "9" share the same drawable.
            tagRes = R.drawable.promotion_tag_miaosha;
        } else if ("11".equals(promotionType)) {// 满赠
            tagRes = R.drawable.promotion_tag_manzeng;
        } else if ("12".equals(promotionType)) {// 换购
            tagRes = R.drawable.promotion_tag_huangou;
        } else if ("13".equals(promotionType)) {// 满送
            tagRes = R.drawable.promotion_tag_mansong;
        }
        return tagRes;
    }


    /**
     * Expects the layout to contain views with ids star1 to star5. Because level is an int, each
     * branch matches one value. For example, level 3 lights stars 1–3 and greys 4–5. Zero or below
     * greys all five, and anything above 4 lights all five.
     */
    public static void setStoreEvaluateStar(LinearLayout layout, int level) {
        ImageView star1View = (ImageView) layout.findViewById(R.id.star1);
        ImageView star2View = (ImageView) layout.findViewById(R.id.star2);
        ImageView star3View = (ImageView) layout.findViewById(R.id.star3);
        ImageView star4View = (ImageView) layout.findViewById(R.id.star4);
        ImageView star5View = (ImageView) layout.findViewById(R.id.star5);

        if(level <= 0) {
            star1View.setImageResource(R.drawable.msdj_grey_star);
            star2View.setImageResource(R.drawable.msdj_grey_star);
            star3View.setImageResource(R.drawable.msdj_grey_star);
            star4View.setImageResource(R.drawable.msdj_grey_star);
            star5View.setImageResource(R.drawable.msdj_grey_star);
        } else if(level <= 1) {
            star1View.setImageResource(R.drawable.msdj_brigt_light);
            star2View.setImageResource(R.drawable.msdj_grey_star);
            star3View.setImageResource(R.drawable.msdj_grey_star);
            star4View.setImageResource(R.drawable.msdj_grey_star);
            star5View.setImageResource(R.drawable.msdj_grey_star);
        } else if(level <= 2) {
            star1View.setImageResource(R.drawable.msdj_brigt_light);
            star2View.setImageResource(R.drawable.msdj_brigt_light);
            star3View.setImageResource(R.drawable.msdj_grey_star);
            star4View.setImageResource(R.drawable.msdj_grey_star);
            star5View.setImageResource(R.drawable.msdj_grey_star);
        } else if(level <= 3) {
            star1View.setImageResource(R.drawable.msdj_brigt_light);
            star2View.setImageResource(R.drawable.msdj_brigt_light);
            star3View.setImageResource(R.drawable.msdj_brigt_light);
            star4View.setImageResource(R.drawable.msdj_grey_star);
            star5View.setImageResource(R.drawable.msdj_grey_star);
        } else if(level <= 4) {
            star1View.setImageResource(R.drawable.msdj_brigt_light);
            star2View.setImageResource(R.drawable.msdj_brigt_light);
            star3View.setImageResource(R.drawable.msdj_brigt_light);
            star4View.setImageResource(R.drawable.msdj_brigt_light);
            star5View.setImageResource(R.drawable.msdj_grey_star);
        } else {
            star1View.setImageResource(R.drawable.msdj_brigt_light);
            star2View.setImageResource(R.drawable.msdj_brigt_light);
            star3View.setImageResource(R.drawable.msdj_brigt_light);
            star4View.setImageResource(R.drawable.msdj_brigt_light);
            star5View.setImageResource(R.drawable.msdj_brigt_light);
        }
    }


    /**
     * 设置带矩形边框的标签
     */
    public static void setRectangleFrameTagView(TextView view, String tagText, int resourceId,
                                                String frameColor, String tagTextColor, float textSize, float paddingDpValue) {
        // A null view is ignored.
        if (view != null) {
            view.setText(tagText);
            view.setTextSize(textSize);
            // Color.parseColor throws IllegalArgumentException for text that is not a colour like
            // "#FF0000"; the same holds for frameColor below.
            view.setTextColor(Color.parseColor(tagTextColor));
            view.setGravity(Gravity.CENTER);
            view.setBackgroundResource(resourceId);
            // The background resource must be a GradientDrawable or the cast fails. mutate gives
            // this view its own drawable state, so changing the stroke does not recolour other
            // views that use the same resource.
            GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate();
            drawable.setStroke(DensityUtil.dip2px(0.5f), Color.parseColor(frameColor));
            // Horizontal padding goes through dip2px, while the top and bottom padding are a raw 1
            // pixel each.
            view.setPadding(DensityUtil.dip2px(paddingDpValue), 1, DensityUtil.dip2px(paddingDpValue), 1);
        }
    }

}
