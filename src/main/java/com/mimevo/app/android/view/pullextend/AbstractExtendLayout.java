package com.mimevo.app.android.view.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the header (or footer) that a pull-extend container reveals. The subclass supplies its
 * content view in createView; it is added to this layout, filling it, before bindViews runs, so
 * bindViews may look views up with findViewById. The container reports the pull distance through
 * onPull and the stage through setState, which calls the matching hook: RESET calls reset(),
 * startShowList onStartShowList(), arrivedListHeight onArrivedListHeight() and beyondListHeight
 * onBeyondListHeight(). A state is handled only when it changes.
 */
public abstract class AbstractExtendLayout extends FrameLayout implements IExtendLayout {

    private State mState = State.NONE;
    private State mPreState = State.NONE;
    private View mContentView;

    public AbstractExtendLayout(Context context) {
        this(context, null);
    }

    public AbstractExtendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContentView = createView(context, attrs);
        if (mContentView == null) {
            throw new NullPointerException("Loading view can not be null.");
        }
        addView(mContentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bindViews(mContentView);
    }

    @Override
    public State getState() {
        return mState;
    }

    @Override
    public void setState(State state) {
        if (mState != state) {
            mPreState = mState;
            mState = state;
            onStateChanged(state, mPreState);
        }
    }

    /**
     * Dispatches a state change to the hook of the new state.
     */
    protected void onStateChanged(State curState, State oldState) {
        switch (curState) {
            case RESET:
                reset();
                break;
            case startShowList:
                onStartShowList();
                break;
            case arrivedListHeight:
                onArrivedListHeight();
                break;
            case beyondListHeight:
                onBeyondListHeight();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the content view of this header.
     */
    public abstract View createView(Context context, AttributeSet attrs);

    /**
     * Looks up the child views once the content view has been added.
     */
    public abstract void bindViews(View contentView);

    /**
     * The pull has passed getContentSize() and the list starts to come in.
     */
    public abstract void onStartShowList();

    /**
     * The pull has gone past getListSize().
     */
    public abstract void onBeyondListHeight();

    /**
     * The header has settled fully open, showing its list.
     */
    public abstract void onArrivedListHeight();

    /**
     * The header has closed; views go back to their start.
     */
    public abstract void reset();

    /**
     * Pull distance in pixels at which the list starts to come in.
     */
    @Override
    public abstract int getContentSize();

    /**
     * Full height in pixels of the open header.
     */
    public abstract int getListSize();

    @Override
    public abstract void onPull(int currentPos);
}
