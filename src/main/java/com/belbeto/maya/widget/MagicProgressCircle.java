/*
 * Draws a full grey circle, then a coloured arc from the top going clockwise over the fraction
 * held in percent, then the rounded percentage centred inside. setPercent clamps the value and
 * asks for a redraw; onDraw recomputes the ring's box from the current size each time.
 */
package com.belbeto.maya.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: a grey track with the done part drawn over it, and the percentage inside.
 */
public class MagicProgressCircle extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float percent;

    public MagicProgressCircle(Context context) {
        this(context, null);
    }

    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke is 6dp and text 16sp, converted to pixels with the screen density and the font
        // scale.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.parseColor("#E6E6E6"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.parseColor("#00ADB5"));
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        text.setColor(Color.parseColor("#1E1E1E"));
    }

    /** 0 to 1. */
    public void setPercent(float percent) {
        // Out-of-range values are clamped, e.g. 1.4 becomes 1 and -0.2 becomes 0.
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = track.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the thick line inside the view; a non-square view
        // gives an oval ring.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(bounds, 0, 360, false, track);
        // Starts at -90°, the top, and sweeps 360 times percent, e.g. 0.25 gives a 90° quarter.
        canvas.drawArc(bounds, -90, 360 * percent, false, arc);
        // Subtracting the mean of descent and ascent moves the baseline so the glyphs' middle sits
        // on the view's centre; 0.256 shows as 26%.
        canvas.drawText(Math.round(percent * 100) + "%", getWidth() / 2f,
                getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
