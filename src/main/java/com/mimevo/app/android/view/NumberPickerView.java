/*
 * A custom wheel view that draws every frame from one scroll offset, so layout, drawing, touch and
 * animation all work through mOffset and the row height. onMeasure sizes the view from the larger
 * text size. onSizeChanged and refreshByNewDisplayedValues rebuild the offset from the selected
 * index. onTouchEvent moves the offset while dragging, and snapTo animates it to a whole row.
 * selectIndex is where the listener is told about a change; refreshByNewDisplayedValues resets the
 * index directly and does not notify it.
 */
package com.mimevo.app.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Vertical wheel that shows a list of texts, three rows at a time, with the selected one in the
 * middle drawn larger and darker between two divider lines. Dragging scrolls the texts; on release
 * the wheel snaps to the nearest text, and a tap above or below the middle moves one step. When
 * the selected position changes, the OnValueChangeListener gets the old and new positions (the
 * index in the displayed values, starting at 0).
 */
public class NumberPickerView extends View {

    /**
     * Called after the selected position has changed through a drag, a tap or setValue.
     */
    public interface OnValueChangeListener {
        /**
         * oldVal and newVal always differ when this is called.
         */
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    /**
     * Number of rows that fit in the height; it divides the inner height in getRowHeight.
     */
    private static final int SHOWN_COUNT = 3;
    /**
     * Length of each snap animation in milliseconds.
     */
    private static final long SNAP_DURATION = 200;

    private String[] mDisplayedValues = new String[0];
    /**
     * Index of the selected text. It stays within the array bounds, and is 0 when the array is
     * empty.
     */
    private int mValue;
    private OnValueChangeListener mListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSizeNormal;
    private final float mTextSizeSelected;
    private final int mColorNormal = Color.parseColor("#999999");
    private final int mColorSelected = Color.parseColor("#333333");

    /**
     * Scroll offset in pixels: the selected index times the row height, plus any drag in progress.
     */
    private float mOffset;
    /**
     * The y of the previous move event, so each move shifts the offset by that event's own step.
     */
    private float mLastY;
    /**
     * The y of the down event, used only for the touch slop test.
     */
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text sizes are converted from sp to pixels here, once, for the whole life of the view.
        mTextSizeNormal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mTextSizeSelected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(Color.parseColor("#E0E0E0"));
        mDividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * Shows a new set of texts and selects the first one when the old position no longer exists.
     */
    public void refreshByNewDisplayedValues(String[] displayedValues) {
        stopAnimation();
        // A clone is kept, so later changes to the caller's array do not show. A null array
        // becomes empty.
        mDisplayedValues = displayedValues == null ? new String[0] : displayedValues.clone();
        if (mValue >= mDisplayedValues.length) {
            mValue = 0;
        }
        // Before layout the row height comes from the fallback; onSizeChanged computes this again
        // from the real height.
        mOffset = mValue * getRowHeight();
        requestLayout();
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    /**
     * Keeps an index within the array bounds. For example, -1 becomes 0 and 7 becomes 4 with five
     * texts.
     */
    private int clampIndex(int index) {
        if (mDisplayedValues.length == 0) return 0;
        return Math.max(0, Math.min(mDisplayedValues.length - 1, index));
    }

    private void selectIndex(int index) {
        int old = mValue;
        mValue = index;
        if (old != index && mListener != null) {
            mListener.onValueChange(this, old, index);
        }
    }

    /**
     * Before layout gives the view a height, a row is taken as 2.5 times the selected text size.
     * For example, 36 px text gives a 90 px row.
     */
    private float getRowHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (h <= 0) return mTextSizeSelected * 2.5f;
        return h / (float) SHOWN_COUNT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for three rows of the fallback height. With 36 px selected text that is 270 px plus
        // padding.
        int wantedHeight = (int) (mTextSizeSelected * 2.5f * SHOWN_COUNT) + getPaddingTop() + getPaddingBottom();
        float widest = 0;
        mTextPaint.setTextSize(mTextSizeSelected);
        for (String s : mDisplayedValues) {
            if (s != null) widest = Math.max(widest, mTextPaint.measureText(s));
        }
        // The widest text at the selected size, plus one text size of margin on each side.
        int wantedWidth = (int) (widest + mTextSizeSelected * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mOffset = mValue * getRowHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = getRowHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        canvas.drawLine(getPaddingLeft(), centerY - rowHeight / 2, getWidth() - getPaddingRight(), centerY - rowHeight / 2, mDividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + rowHeight / 2, getWidth() - getPaddingRight(), centerY + rowHeight / 2, mDividerPaint);

        for (int i = 0; i < mDisplayedValues.length; i++) {
            // Text i sits i rows below the middle, moved up by the offset. With a 100 px row and
            // an offset of 250, text 2 is 50 px above the middle.
            float y = centerY + i * rowHeight - mOffset;
            float distance = Math.abs(y - centerY);
            // Texts more than 2.5 rows from the middle are not drawn.
            if (distance > rowHeight * (SHOWN_COUNT / 2f + 1)) continue;
            // Texts grow and darken as they near the middle row.
            float ratio = Math.max(0f, 1f - distance / rowHeight);
            mTextPaint.setTextSize(mTextSizeNormal + (mTextSizeSelected - mTextSizeNormal) * ratio);
            // At exactly half a row away, ratio is 0.5 and the text is drawn in the normal colour.
            mTextPaint.setColor(ratio > 0.5f ? mColorSelected : mColorNormal);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs on
            // y.
            float baseline = y - (fm.ascent + fm.descent) / 2;
            String text = mDisplayedValues[i] == null ? "" : mDisplayedValues[i];
            canvas.drawText(text, centerX, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mDisplayedValues.length == 0) {
            return super.onTouchEvent(event);
        }
        float rowHeight = getRowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                // Stops a scrolling parent from taking over the gesture once this view has the
                // down event.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    float max = (mDisplayedValues.length - 1) * rowHeight;
                    // The offset may run half a row past either end. With five texts and a 100 px
                    // row, it stays within -50 to 450.
                    mOffset = Math.max(-rowHeight / 2, Math.min(max + rowHeight / 2, mOffset - (y - mLastY)));
                    invalidate();
                }
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Snaps to the nearest row. An offset of 260 with a 100 px row rounds to index
                    // 3.
                    snapTo(clampIndex(Math.round(mOffset / rowHeight)));
                } else {
                    // A tap above the middle row steps back, below it steps forward.
                    float centerY = getHeight() / 2f;
                    if (event.getY() < centerY - rowHeight / 2) {
                        snapTo(clampIndex(mValue - 1));
                    } else if (event.getY() > centerY + rowHeight / 2) {
                        snapTo(clampIndex(mValue + 1));
                    } else {
                        snapTo(clampIndex(mValue));
                    }
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps to the nearest row even if no drag had started.
                snapTo(clampIndex(Math.round(mOffset / rowHeight)));
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        // Runs the standard click handling, so listeners and accessibility see a tap.
        return super.performClick();
    }

    /**
     * Scrolls to the given position and reports the change once it is reached.
     */
    private void snapTo(final int index) {
        // Cancelling first makes the new animation start from wherever the offset stopped.
        stopAnimation();
        float target = index * getRowHeight();
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(SNAP_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
        // The listener is told as the animation starts, not when it ends.
        selectIndex(index);
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            // Cancelling leaves mOffset at its last animated value.
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer updates a view that has been detached.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
