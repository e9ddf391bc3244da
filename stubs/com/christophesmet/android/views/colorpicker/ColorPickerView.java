package com.christophesmet.android.views.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the app's modified {@code com.christophesmet.android.views.colorpicker.ColorPickerView}:
 * a hue wheel (a ring running through all hues clockwise from red at three o'clock) with a round
 * thumb on it. Touching or dragging anywhere moves the thumb to the touched angle and reports the
 * fully saturated colour of that hue to {@link ColorListener#onColorSelected}; lifting the finger
 * reports it once more to {@link ColorListener#onColorLastSelected}. {@link #setHue} plus
 * {@link #init} place the thumb for a hue from outside (no listener call). The thumb view is
 * exposed so the caller can tint it.
 */
public class ColorPickerView extends FrameLayout {

    /** Told the colour under the thumb while it moves, and once more when it is let go. */
    public interface ColorListener {
        void onColorSelected(int color);

        void onColorLastSelected(int lastColor);
    }

    private final WheelView wheel;
    private final ImageView imgThumb;
    private final int thumbSize;
    private ColorListener colorListener;
    /** Hue of the thumb, 0..360 degrees. */
    private float hue = 0f;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbSize = dp(28);
        wheel = new WheelView(context);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        imgThumb = new ImageView(context);
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.OVAL);
        border.setColor(Color.WHITE);
        border.setStroke(dp(2), Color.DKGRAY);
        imgThumb.setBackground(border);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        dot.setSize(thumbSize, thumbSize);
        imgThumb.setImageDrawable(dot);
        imgThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int pad = dp(4);
        imgThumb.setPadding(pad, pad, pad, pad);
        addView(imgThumb, new LayoutParams(thumbSize, thumbSize));
        setClickable(true);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setColorListener(ColorListener colorListener) {
        this.colorListener = colorListener;
    }

    /** The round thumb that marks the picked hue. */
    public ImageView getImgThumb() {
        return imgThumb;
    }

    /** The picked colour: its hue at full saturation and value. */
    public int getColor() {
        return Color.HSVToColor(new float[]{hue, 1f, 1f});
    }

    /** Sets the hue in degrees (0..360); {@link #init()} then moves the thumb to it. */
    public void setHue(int hue) {
        float h = hue % 360;
        this.hue = h < 0 ? h + 360 : h;
    }

    /** Places the thumb on the wheel at the current hue. */
    public void init() {
        placeThumb();
    }

    private float ringRadius() {
        return Math.min(getWidth(), getHeight()) / 2f - thumbSize / 2f;
    }

    private void placeThumb() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        double angle = Math.toRadians(hue);
        float r = ringRadius();
        float x = getWidth() / 2f + (float) (r * Math.cos(angle));
        float y = getHeight() / 2f + (float) (r * Math.sin(angle));
        imgThumb.setTranslationX(x - thumbSize / 2f);
        imgThumb.setTranslationY(y - thumbSize / 2f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeThumb();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                updateHue(event.getX(), event.getY());
                if (colorListener != null) {
                    colorListener.onColorSelected(getColor());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateHue(event.getX(), event.getY());
                if (colorListener != null) {
                    colorListener.onColorSelected(getColor());
                    colorListener.onColorLastSelected(getColor());
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void updateHue(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        if (dx == 0 && dy == 0) {
            return;
        }
        double degrees = Math.toDegrees(Math.atan2(dy, dx));
        hue = (float) (degrees < 0 ? degrees + 360 : degrees);
        placeThumb();
    }

    /** Draws the hue ring. */
    private class WheelView extends View {
        private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WheelView(Context context) {
            super(context);
            ringPaint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            int[] colors = new int[13];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = Color.HSVToColor(new float[]{(i * 30) % 360, 1f, 1f});
            }
            ringPaint.setShader(new SweepGradient(w / 2f, h / 2f, colors, null));
            ringPaint.setStrokeWidth(thumbSize * 0.8f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float r = ringRadius();
            if (r > 0) {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, ringPaint);
            }
        }
    }
}
