package com.lzy.imagepicker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for lzy ImagePicker's {@code CropImageView}: an image view with a crop frame (a
 * rectangle or a circle, see {@link Style}) in its middle; the image can be dragged under the
 * frame, and {@link #getCropBitmap} returns the framed part scaled to the output size.
 */
public class CropImageView extends ImageView {

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private Style style = Style.RECTANGLE;
    private int focusWidth = 250;
    private int focusHeight = 250;
    private final Matrix imageMatrix = new Matrix();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private boolean fitted;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xAF000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setFocusStyle(Style style) {
        this.style = style == null ? Style.RECTANGLE : style;
        invalidate();
    }

    public Style getFocusStyle() {
        return style;
    }

    public void setFocusWidth(int width) {
        this.focusWidth = width;
        invalidate();
    }

    public void setFocusHeight(int height) {
        this.focusHeight = height;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitted = false;
        requestLayout();
    }

    /** The crop frame in view coordinates, centred and no larger than the view. */
    private RectF getFocusRect() {
        float w = Math.min(focusWidth, getWidth());
        float h = Math.min(focusHeight, getHeight());
        if (style == Style.CIRCLE) {
            w = h = Math.min(w, h);
        }
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable d = getDrawable();
        if (!fitted && d != null && getWidth() > 0 && d.getIntrinsicWidth() > 0) {
            // Scale so the image covers the frame, centred on it.
            RectF focus = getFocusRect();
            float scale = Math.max(focus.width() / d.getIntrinsicWidth(), focus.height() / d.getIntrinsicHeight());
            scale = Math.max(scale, Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight()));
            imageMatrix.reset();
            imageMatrix.postScale(scale, scale);
            imageMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f,
                    (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
            setImageMatrix(imageMatrix);
            fitted = true;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                setImageMatrix(imageMatrix);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF focus = getFocusRect();
        Path outside = new Path();
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Path frame = new Path();
        if (style == Style.CIRCLE) {
            frame.addCircle(focus.centerX(), focus.centerY(), focus.width() / 2f, Path.Direction.CCW);
        } else {
            frame.addRect(focus, Path.Direction.CCW);
        }
        outside.addPath(frame);
        canvas.drawPath(outside, maskPaint);
        canvas.drawPath(frame, borderPaint);
    }

    /**
     * The part of the image inside the frame, scaled to outX x outY. A circle frame leaves the
     * corners transparent unless saveRectangle. Null without a bitmap image.
     */
    public Bitmap getCropBitmap(int outX, int outY, boolean saveRectangle) {
        Drawable d = getDrawable();
        if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        RectF focus = getFocusRect();
        Bitmap out = Bitmap.createBitmap(Math.max(1, outX), Math.max(1, outY), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix matrix = new Matrix(imageMatrix);
        matrix.postTranslate(-focus.left, -focus.top);
        matrix.postScale(outX / focus.width(), outY / focus.height());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, matrix, paint);
        if (style == Style.CIRCLE && !saveRectangle) {
            Bitmap circle = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas circleCanvas = new Canvas(circle);
            Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circleCanvas.drawOval(new RectF(0, 0, out.getWidth(), out.getHeight()), circlePaint);
            circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            circleCanvas.drawBitmap(out, 0, 0, circlePaint);
            out.recycle();
            out = circle;
        }
        return out;
    }
}
