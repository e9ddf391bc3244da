package com.mimevo.app.android.view.pullextend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical container whose children, declared in the layout, are a header (an
 * AbstractExtendLayout before the content), the content view and optionally a footer (an
 * AbstractExtendLayout after it). The header is kept above the top edge and the footer below the
 * bottom edge; the content fills the container. When the content is scrolled to its top, pulling
 * down drags the header in: the header follows the finger at half speed and is told the distance
 * through onPull. Let go past the header's getContentSize() and the header opens fully (to its
 * getListSize(), state arrivedListHeight); otherwise it closes again (state RESET). An open header
 * is closed by dragging it back up. The footer works the same way from the bottom.
 * Subclasses choose which view inside the content decides whether it has reached its top.
 */
public abstract class PullExtendLayoutBase extends LinearLayout implements IPullToExtend {

    /**
     * The header moves by the finger distance divided by this.
     */
    private static final float OFFSET_RADIO = 2.0f;
    /**
     * How far past the full header height it may be pulled, as a fraction of that height.
     */
    private static final float OVER_PULL = 0.2f;
    private static final long SCROLL_DURATION = 250;

    private AbstractExtendLayout mHeaderLayout;
    private AbstractExtendLayout mFooterLayout;
    private View mContentView;

    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = true;

    private int mHeaderHeight;
    private int mFooterHeight;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastMotionY;
    private boolean mIsHandledTouchEvent;
    private ValueAnimator mAnimator;

    public PullExtendLayoutBase(Context context) {
        this(context, null);
    }

    public PullExtendLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The view inside the content that scrolls, or the content itself.
     */
    protected abstract View findScrollTarget(View content);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbstractExtendLayout) {
                if (mContentView == null && mHeaderLayout == null) {
                    mHeaderLayout = (AbstractExtendLayout) child;
                } else if (mContentView != null && mFooterLayout == null) {
                    mFooterLayout = (AbstractExtendLayout) child;
                }
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        if (mHeaderLayout != null) {
            mHeaderHeight = mHeaderLayout.getListSize();
            setChildHeight(mHeaderLayout, mHeaderHeight);
            mHeaderLayout.setState(IExtendLayout.State.RESET);
        }
        if (mFooterLayout != null) {
            mFooterHeight = mFooterLayout.getListSize();
            setChildHeight(mFooterLayout, mFooterHeight);
            mFooterLayout.setState(IExtendLayout.State.RESET);
        }
        mPullRefreshEnabled = mHeaderLayout != null;
        mPullLoadEnabled = mFooterLayout != null;
        // Negative padding puts the header above the top edge and the footer below the bottom.
        setPadding(getPaddingLeft(), -mHeaderHeight, getPaddingRight(), -mFooterHeight);
    }

    private static void setChildHeight(View child, int height) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        child.setLayoutParams(lp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The content always takes the container's own height, whatever the layout asked for.
        if (mContentView != null && mContentView.getLayoutParams() != null
                && mContentView.getLayoutParams().height != h) {
            final ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            lp.height = h;
            post(new Runnable() {
                @Override
                public void run() {
                    mContentView.setLayoutParams(lp);
                }
            });
        }
    }

    @Override
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    @Override
    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    @Override
    public boolean isPullLoadEnabled() {
        return mPullLoadEnabled && mFooterLayout != null;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled && mHeaderLayout != null;
    }

    @Override
    public AbstractExtendLayout getHeaderExtendLayout() {
        return mHeaderLayout;
    }

    @Override
    public AbstractExtendLayout getFooterExtendLayout() {
        return mFooterLayout;
    }

    private boolean isReadyForPullDown() {
        if (mContentView == null) return false;
        View target = findScrollTarget(mContentView);
        return !target.canScrollVertically(-1);
    }

    private boolean isReadyForPullUp() {
        if (mContentView == null) return false;
        View target = findScrollTarget(mContentView);
        return !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || (!isPullRefreshEnabled() && !isPullLoadEnabled())) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsHandledTouchEvent = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsHandledTouchEvent) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastMotionY = mDownY;
                mIsHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - mDownY;
                float absDiff = Math.abs(deltaY);
                if (absDiff > mTouchSlop && absDiff >= Math.abs(ev.getX() - mDownX)) {
                    int scrollY = getScrollY();
                    if (scrollY != 0) {
                        // A header or footer is showing: any vertical drag moves it.
                        mIsHandledTouchEvent = true;
                    } else if (isPullRefreshEnabled() && deltaY > 0 && isReadyForPullDown()) {
                        mIsHandledTouchEvent = true;
                    } else if (isPullLoadEnabled() && deltaY < 0 && isReadyForPullUp()) {
                        mIsHandledTouchEvent = true;
                    }
                    if (mIsHandledTouchEvent) {
                        mLastMotionY = ev.getY();
                        stopAnimation();
                    }
                }
                break;
            default:
                break;
        }
        return mIsHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                mIsHandledTouchEvent = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - mLastMotionY;
                mLastMotionY = ev.getY();
                int scrollY = getScrollY();
                if (isPullRefreshEnabled() && (scrollY < 0 || (scrollY == 0 && deltaY > 0 && isReadyForPullDown()))) {
                    pullTo(scrollY - deltaY / OFFSET_RADIO, true);
                    mIsHandledTouchEvent = true;
                } else if (isPullLoadEnabled() && (scrollY > 0 || (scrollY == 0 && deltaY < 0 && isReadyForPullUp()))) {
                    pullTo(scrollY - deltaY / OFFSET_RADIO, false);
                    mIsHandledTouchEvent = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsHandledTouchEvent || getScrollY() != 0) {
                    mIsHandledTouchEvent = false;
                    settle();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Moves to the given scroll position (negative shows the header, positive the footer) and
     * tells the layout being pulled.
     */
    private void pullTo(float target, boolean header) {
        int pos;
        if (header) {
            int max = (int) (mHeaderHeight * (1 + OVER_PULL));
            pos = (int) Math.max(-max, Math.min(0, target));
        } else {
            int max = (int) (mFooterHeight * (1 + OVER_PULL));
            pos = (int) Math.min(max, Math.max(0, target));
        }
        applyScroll(pos);
    }

    private void applyScroll(int pos) {
        scrollTo(0, pos);
        if (pos <= 0 && mHeaderLayout != null) {
            updateState(mHeaderLayout, -pos);
            if (pos != 0 || mHeaderLayout.getState() != IExtendLayout.State.RESET) {
                mHeaderLayout.onPull(pos);
            }
        }
        if (pos >= 0 && mFooterLayout != null) {
            updateState(mFooterLayout, pos);
            if (pos != 0 || mFooterLayout.getState() != IExtendLayout.State.RESET) {
                mFooterLayout.onPull(pos);
            }
        }
    }

    /**
     * States while pulling: startShowList past the content size, beyondListHeight past the full
     * height. An open layout keeps arrivedListHeight until it has closed.
     */
    private void updateState(AbstractExtendLayout layout, int distance) {
        if (layout.getState() == IExtendLayout.State.arrivedListHeight) {
            return;
        }
        if (distance > layout.getListSize()) {
            layout.setState(IExtendLayout.State.beyondListHeight);
        } else if (distance > layout.getContentSize()) {
            layout.setState(IExtendLayout.State.startShowList);
        } else if (distance > 0) {
            layout.setState(IExtendLayout.State.NONE);
        }
    }

    /**
     * After the finger lifts: opens the header or footer fully or closes it.
     */
    private void settle() {
        int scrollY = getScrollY();
        if (scrollY < 0 && mHeaderLayout != null) {
            settleLayout(mHeaderLayout, -scrollY, -1);
        } else if (scrollY > 0 && mFooterLayout != null) {
            settleLayout(mFooterLayout, scrollY, 1);
        } else if (scrollY == 0) {
            resetLayouts();
        }
    }

    private void settleLayout(final AbstractExtendLayout layout, int distance, int sign) {
        boolean wasOpen = layout.getState() == IExtendLayout.State.arrivedListHeight;
        boolean open;
        if (wasOpen) {
            open = distance >= layout.getListSize() - layout.getContentSize() / 2;
        } else {
            open = distance >= layout.getContentSize();
        }
        if (open) {
            animateTo(sign * layout.getListSize(), new Runnable() {
                @Override
                public void run() {
                    layout.setState(IExtendLayout.State.arrivedListHeight);
                }
            });
        } else {
            animateTo(0, new Runnable() {
                @Override
                public void run() {
                    resetLayouts();
                }
            });
        }
    }

    private void resetLayouts() {
        if (mHeaderLayout != null) mHeaderLayout.setState(IExtendLayout.State.RESET);
        if (mFooterLayout != null) mFooterLayout.setState(IExtendLayout.State.RESET);
    }

    private void animateTo(int target, final Runnable end) {
        stopAnimation();
        int start = getScrollY();
        if (start == target) {
            applyScroll(target);
            end.run();
            return;
        }
        mAnimator = ValueAnimator.ofInt(start, target);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyScroll((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) end.run();
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
