/*
 * Draws a pull indicator whose shape follows percent. From 0 to 0.5 a single centered circle
 * grows. Above 0.5 it shrinks to half size while two half-size circles slide out to either side.
 * The radius is recalculated from the view height on each draw.
 */
package com.mimevo.app.android.view.pullextend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ExpendPoint extends View {

    public float maxRadius = 15;
    public float maxDist = 60;
    public float percent;
    public Paint paint;

    public ExpendPoint(Context context) {
        this(context, null);
    }

    public ExpendPoint(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpendPoint(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
    }

    public void setMaxDist(float maxDist) {
        this.maxDist = maxDist;
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any value set through setMaxRadius is replaced here by half the height, so the circles
        // always fit vertically.
        maxRadius = getHeight() / 2f;

        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if (percent <= 0.5f) {
            paint.setAlpha(255);
            // Radius grows linearly, from 0 at percent 0 to maxRadius at percent 0.5.
            canvas.drawCircle(x, y, maxRadius * 2 * percent, paint);
        } else {
            // pc maps percent 0.5 to 1 onto 0 to 1. Example: height 30 gives maxRadius 15, and
            // percent 0.75 gives pc 0.5, a center radius of 11.25 and side circles at x ± 30 with
            // maxDist 60.
            float pc = (percent - 0.5f) / 0.5f;
            canvas.drawCircle(x, y, maxRadius - maxRadius / 2 * pc, paint);
            canvas.drawCircle(x - maxDist * pc, y, maxRadius / 2, paint);
            canvas.drawCircle(x + maxDist * pc, y, maxRadius / 2, paint);
        }
    }

    public void setPercent(float percent) {
        // Redraws only when the value actually changes, so repeated calls with the same value
        // during a drag cost nothing.
        if (percent != this.percent) {
            this.percent = percent;
            invalidate();
        }
    }
}
