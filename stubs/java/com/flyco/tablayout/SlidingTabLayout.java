/*
 * Stand-in for SlidingTabLayout of the FlycoTabLayout library (com.flyco.tablayout), which no
 * registry here serves: written from this project's callers, only what they use. The tab row is
 * the app's own tab layout; this adds the message badges.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A tab row for a ViewPager whose tabs can carry a red badge with a number, drawn at the top
 * right of the tab title, moved right by the left margin and up by the bottom margin (in dp).
 */
public class SlidingTabLayout extends com.mivevan.caiduoduo.ui.view.SlidingTabLayout {

    private final SparseIntArray messages = new SparseIntArray();
    private final SparseArray<float[]> margins = new SparseArray<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showMsg(int position, int num) {
        messages.put(position, num);
        invalidate();
    }

    public void hideMsg(int position) {
        messages.delete(position);
        invalidate();
    }

    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        margins.put(position, new float[]{leftPadding, bottomPadding});
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float radius = 8 * density;
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < messages.size(); i++) {
            int position = messages.keyAt(i);
            TextView tab = (TextView) strip.getChildAt(position);
            if (tab == null) continue;
            float[] margin = margins.get(position, new float[]{0, 0});
            float textWidth = tab.getPaint().measureText(String.valueOf(tab.getText()));
            float cx = tab.getLeft() + (tab.getWidth() + textWidth) / 2 + margin[0] * density + radius;
            float cy = tab.getTop() + tab.getHeight() / 2f - margin[1] * density;
            paint.setColor(Color.RED);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(radius * 1.2f);
            canvas.drawText(String.valueOf(messages.valueAt(i)), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
