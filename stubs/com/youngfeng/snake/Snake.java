/*
 * Imitates Snake's drag-to-close for annotated activities, but it only slides the activity's own
 * content to the right. Unlike Snake, it does not make the window translucent, so the previous
 * screen is not seen beneath the drag, and the uncovered strip shows this window's own background.
 */
package com.youngfeng.snake;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.youngfeng.snake.annotations.EnableDragToClose;

/**
 * Stand-in for Snake's {@code com.youngfeng.snake.Snake}: after {@link #init(Application)}, every
 * activity annotated with {@link EnableDragToClose} can be closed by a drag that starts at its left
 * edge: the screen follows the finger to the right and, let go past a third of its width, slides
 * out and the activity finishes; otherwise it slides back.
 */
public final class Snake {

    private static boolean initialized;

    private Snake() {
    }

    public static void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Installed once the activity's own onCreate has set up its window.
                if (activity.getClass().isAnnotationPresent(EnableDragToClose.class)) {
                    Window window = activity.getWindow();
                    if (window != null && window.getCallback() != null && !(window.getCallback() instanceof DragToClose)) {
                        window.setCallback(new DragToClose(activity, window.getCallback()));
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Sits in front of the activity's window callback: watches touches for an edge drag and passes
     * everything else through.
     */
    private static final class DragToClose implements Window.Callback {
        private final Activity activity;
        private final Window.Callback wrapped;
        private final int edge;
        private final int touchSlop;
        private boolean tracking;
        private boolean dragging;
        private float downX;
        private float downY;

        DragToClose(Activity activity, Window.Callback wrapped) {
            this.activity = activity;
            this.wrapped = wrapped;
            this.edge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    activity.getResources().getDisplayMetrics());
            this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        }

        private View target() {
            View decor = activity.getWindow().getDecorView();
            if (decor instanceof ViewGroup && ((ViewGroup) decor).getChildCount() > 0) {
                return ((ViewGroup) decor).getChildAt(0);
            }
            return decor;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    tracking = event.getX() <= edge;
                    dragging = false;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (tracking && !dragging) {
                        float dx = event.getX() - downX;
                        float dy = Math.abs(event.getY() - downY);
                        if (dx > touchSlop && dx > dy) {
                            dragging = true;
                            MotionEvent cancel = MotionEvent.obtain(event);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            wrapped.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        } else if (dy > touchSlop) {
                            tracking = false;
                        }
                    }
                    if (dragging) {
                        target().setTranslationX(Math.max(0, event.getX() - downX));
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        tracking = false;
                        release(event.getActionMasked() == MotionEvent.ACTION_UP);
                        return true;
                    }
                    tracking = false;
                    break;
                default:
                    if (dragging) {
                        return true;
                    }
                    break;
            }
            return wrapped.dispatchTouchEvent(event);
        }

        private void release(boolean up) {
            final View view = target();
            int width = view.getWidth();
            if (up && width > 0 && view.getTranslationX() > width / 3f) {
                view.animate().translationX(width).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }).start();
            } else {
                view.animate().translationX(0).setDuration(150).setListener(null).start();
            }
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return wrapped.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return wrapped.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return wrapped.dispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return wrapped.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return wrapped.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return wrapped.onCreatePanelView(featureId);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return wrapped.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return wrapped.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return wrapped.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return wrapped.onMenuItemSelected(featureId, item);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            wrapped.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onContentChanged() {
            wrapped.onContentChanged();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            wrapped.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow() {
            wrapped.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            wrapped.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            wrapped.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onSearchRequested() {
            return wrapped.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return wrapped.onSearchRequested(searchEvent);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return wrapped.onWindowStartingActionMode(callback);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return wrapped.onWindowStartingActionMode(callback, type);
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
            wrapped.onActionModeStarted(mode);
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
            wrapped.onActionModeFinished(mode);
        }

        @Override
        public void onPointerCaptureChanged(boolean hasCapture) {
            wrapped.onPointerCaptureChanged(hasCapture);
        }
    }
}
