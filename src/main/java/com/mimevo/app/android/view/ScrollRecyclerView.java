/*
 * A RecyclerView that takes over gestures that are at least as horizontal as they are vertical. It
 * records where each touch went down and compares later moves against that point, so the list
 * keeps horizontal swipes that a scrolling parent would otherwise intercept.
 */
package com.mimevo.app.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {


    private float lastX, lastY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The superclass result is the default, and it is overridden only for horizontal-leaning
        // moves and for ACTION_UP.
        boolean hand = super.onInterceptTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float offX = Math.abs(e.getX()-lastX);
                float offY = Math.abs(e.getY()-lastY);
                // Zero movement never claims the gesture. A tie, for example offX 5 and offY 5,
                // counts as horizontal, so parents are told not to intercept and this view takes
                // the rest of the gesture.
                if(offX >0 || offY >0){
                    if (offX >= offY) {
                        requestDisallowInterceptTouchEvent(true);
                        hand =  true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                hand =  false;
            default:
                break;
        }
        return hand;
    }
}
