/*
 * ProgressBar that does its own drawing. onDraw does not call the inherited drawing; it paints a
 * dark translucent disc, a white arc for the progress and centred text, all sized from the view's
 * smaller side. Callers set progress through the usual ProgressBar setters. setMax(100) fixes the
 * scale and setClickable lets the view take taps.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A round skip button that draws its progress (0 to 100) as a ring around the word "跳过".
 */
public class RoundProgressbarWithProgress extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public RoundProgressbarWithProgress(Context context) {
        this(context, null);
    }

    public RoundProgressbarWithProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        setClickable(true);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // A 3 dp stroke in pixels.
        float stroke = 3 * density;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        // The ring is inset by the stroke width from the disc's edge, so the whole stroke lies
        // inside the circle.
        ring.set(cx - radius + stroke, cy - radius + stroke, cx + radius - stroke, cy + radius - stroke);
        // The sweep starts at 12 o'clock (-90 degrees) and grows clockwise; progress 25 of 100
        // sweeps 90 degrees.
        canvas.drawArc(ring, -90, 360f * getProgress() / getMax(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius * 0.6f);
        // Moving the baseline by half of (descent + ascent) centres the text on cy, since ascent
        // is negative.
        canvas.drawText("跳过", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
