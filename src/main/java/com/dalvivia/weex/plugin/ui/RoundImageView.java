/*
 * Clips the image to rounded bounds on every draw: mode 1 rounds by half the shorter side, any
 * other mode by the set radius in pixels, and each setter triggers a redraw.
 */
package com.dalvivia.weex.plugin.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Image clipped to a circle (mode 1) or to corners of the given radius in pixels (mode 2).
 */
public class RoundImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int currMode = 1;
    private int currRound;

    public RoundImageView(Context context) {
        super(context);
    }

    public void setCurrMode(int currMode) {
        this.currMode = currMode;
        invalidate();
    }

    public void setCurrRound(int currRound) {
        this.currRound = currRound;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // For a 200×100 view, mode 1 gives radius 50, a pill with round ends; a radius of 0, the
        // default, leaves square corners.
        float radius = currMode == 1 ? Math.min(getWidth(), getHeight()) / 2f : currRound;
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore keep the clip confined to the image's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
