/*
 * Draws a one-dp dashed line across whichever dimension of the view is larger. The color and the
 * dash and gap lengths come from the DashedStyle attributes, defaulting to white and 2 px each.
 * When height is at most width the line runs along the top edge, otherwise down the left edge. The
 * paint and dash effect are built once in init and reused on every draw.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.DensityUtil;

public class DashedLineView extends View {
    private Paint paint;
    private Path path;
    private PathEffect effects;
    private int dashedColor = Color.WHITE;
    private int dashedSpace = 2, dashedWidth = 2;
    private float density;

    public DashedLineView(Context context) {
        this(context, null);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedLineView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read by index: 0 is the color, 1 the gap and 2 the dash length, each
        // falling back to the field's default.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DashedStyle, defStyle, 0);
        dashedColor = a.getColor(0, dashedColor);
        // getDimension returns pixels, and the cast to int truncates, so 2.7 px becomes 2.
        dashedWidth = (int) a.getDimension(2, dashedWidth);
        dashedSpace = (int) a.getDimension(1, dashedSpace);
        a.recycle();
        density = DensityUtil.getDensity(context);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dip2px(1.0f));
        paint.setColor(dashedColor);
        path = new Path();
        // The pattern repeats dash and gap twice with a phase of 1, starting one pixel into the
        // pattern.
        effects = new DashPathEffect(new float[]{dashedWidth, dashedSpace, dashedWidth, dashedSpace}, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(effects);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // A square view counts as horizontal, so the line is drawn along y = 0 across the full
        // width.
        if (height <= width) {
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            canvas.drawPath(path, paint);
        } else {
            // draw vertical line.
            path.moveTo(0, 0);
            // The vertical line sits at x = 0, so half of the 1 dp stroke falls outside the view's
            // left edge.
            path.lineTo(0, height);
            canvas.drawPath(path, paint);
        }
    }
}
