/*
 * Imitates one FloatWindow float window, but the library places its view in a separate window
 * through WindowManager, while this class adds the view into the resumed activity's content frame.
 * It therefore appears only over the app's own allowed screens, comes off on every pause, and is
 * never drawn on the desktop.
 */
package com.yhao.floatwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Stand-in for FloatWindow's {@code IFloatWindow}: one float window. It starts hidden; after
 * {@link #show()} its view is laid over each resumed activity that the builder's filter allows
 * (added to that activity's content frame at the builder's size and position), and it is taken
 * off again on pause, on {@link #hide()} and on screens the filter excludes. The view can be
 * dragged; the new position is kept for the following screens.
 */
public class IFloatWindow {

    private final FloatWindow.B b;
    private final View view;
    private WeakReference<Activity> resumed = new WeakReference<>(null);
    private boolean shown = false;
    private int startedCount = 0;
    private int x = -1;
    private int y = -1;
    private final Application.ActivityLifecycleCallbacks callbacks;

    IFloatWindow(FloatWindow.B b) {
        this.b = b;
        this.view = b.view;
        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
                refresh();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed.get() == activity) {
                    resumed = new WeakReference<>(null);
                }
                detach();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount <= 0) {
                    startedCount = 0;
                    if (b.viewStateListener != null) {
                        b.viewStateListener.onBackToDesktop();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (resumed.get() == activity) {
                    resumed = new WeakReference<>(null);
                }
            }
        };
        if (b.context instanceof Application) {
            ((Application) b.context).registerActivityLifecycleCallbacks(callbacks);
        }
        setupDrag();
    }

    public View getView() {
        return view;
    }

    /** Whether the window is meant to be on screen (on the screens its filter allows). */
    public boolean isShowing() {
        return shown;
    }

    public void show() {
        shown = true;
        refresh();
        if (b.viewStateListener != null) {
            b.viewStateListener.onShow();
        }
    }

    public void hide() {
        shown = false;
        detach();
        if (b.viewStateListener != null) {
            b.viewStateListener.onHide();
        }
    }

    /** Position of the view's left edge, in pixels. */
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    void dismiss() {
        shown = false;
        detach();
        if (b.context instanceof Application) {
            ((Application) b.context).unregisterActivityLifecycleCallbacks(callbacks);
        }
        if (b.viewStateListener != null) {
            b.viewStateListener.onDismiss();
        }
    }

    private boolean allowed(Activity activity) {
        if (b.filterActivities == null || b.filterActivities.length == 0) {
            return !b.filterShow || b.filterActivities == null;
        }
        boolean listed = false;
        for (Class<?> cls : b.filterActivities) {
            if (cls != null && cls.isInstance(activity)) {
                listed = true;
                break;
            }
        }
        return b.filterShow == listed;
    }

    private void refresh() {
        Activity activity = resumed.get();
        if (shown && activity != null && !activity.isFinishing() && allowed(activity)) {
            attach(activity);
        } else {
            detach();
        }
    }

    private static int side(DisplayMetrics dm, int type) {
        return type == 0 ? dm.widthPixels : dm.heightPixels;
    }

    private void attach(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        ViewGroup host = content instanceof FrameLayout ? (ViewGroup) content
                : (ViewGroup) activity.getWindow().getDecorView();
        if (view.getParent() == host) {
            return;
        }
        detach();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = b.widthType < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (side(dm, b.widthType) * b.widthRatio);
        int height = b.heightType < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (side(dm, b.heightType) * b.heightRatio);
        if (x < 0 || y < 0) {
            x = (int) (side(dm, b.xType) * b.xRatio);
            y = (int) (side(dm, b.yType) * b.yRatio);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.START);
        view.setTranslationX(x);
        view.setTranslationY(y);
        host.addView(view, lp);
        view.bringToFront();
    }

    private void detach() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupDrag() {
        // Dragging simply follows the finger and stays where it is let go. The library's move
        // types that slide or spring the window to a side with an animation are not imitated, so
        // onMoveAnimStart and onMoveAnimEnd are never called here.
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downRawX;
            private float downRawY;
            private int startX;
            private int startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startX = x;
                        startY = y;
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        if (!moved && Math.abs(dx) < 8 && Math.abs(dy) < 8) {
                            return true;
                        }
                        moved = true;
                        x = startX + (int) dx;
                        y = startY + (int) dy;
                        v.setTranslationX(x);
                        v.setTranslationY(y);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (moved && b.viewStateListener != null) {
                            b.viewStateListener.onPositionUpdate(x, y);
                        } else if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                            v.performClick();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
