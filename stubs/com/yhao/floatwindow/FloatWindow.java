package com.yhao.floatwindow;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FloatWindow's {@code com.yhao.floatwindow.FloatWindow}: builds views that float
 * over the app's screens, kept by tag. A window is drawn over the resumed activity when the
 * activity filter allows that screen and the window has been shown; it follows the user from
 * screen to screen and can be dragged. See {@link IFloatWindow}.
 */
public class FloatWindow {

    /** Default tag of a window built without {@link B#setTag}. */
    public static final String DEFAULT_TAG = "default_float_window_tag";

    private static final Map<String, IFloatWindow> WINDOWS = new HashMap<>();

    private FloatWindow() {
    }

    public static B with(Context context) {
        return new B(context);
    }

    /** The window built under the default tag, or null. */
    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    /** The window built under this tag, or null. */
    public static IFloatWindow get(String tag) {
        synchronized (WINDOWS) {
            return WINDOWS.get(tag);
        }
    }

    /** Takes the window off every screen and forgets it. */
    public static void destroy(String tag) {
        IFloatWindow window;
        synchronized (WINDOWS) {
            window = WINDOWS.remove(tag);
        }
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * Collects a float window's settings. Sizes and positions are fractions of the screen: the
     * first argument picks the side they are taken of, 0 for the screen width and 1 for its height.
     */
    public static class B {
        final Context context;
        View view;
        int widthType = -1;
        float widthRatio;
        int heightType = -1;
        float heightRatio;
        int xType = 0;
        float xRatio;
        int yType = 1;
        float yRatio;
        boolean filterShow = true;
        Class<?>[] filterActivities;
        ViewStateListener viewStateListener;
        String tag = DEFAULT_TAG;
        boolean desktopShow = false;

        B(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int screenType, float ratio) {
            this.widthType = screenType;
            this.widthRatio = ratio;
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            this.heightType = screenType;
            this.heightRatio = ratio;
            return this;
        }

        public B setX(int screenType, float ratio) {
            this.xType = screenType;
            this.xRatio = ratio;
            return this;
        }

        public B setY(int screenType, float ratio) {
            this.yType = screenType;
            this.yRatio = ratio;
            return this;
        }

        /**
         * With show true the window appears only on these activities; with false on every
         * activity but these.
         */
        public B setFilter(boolean show, Class<?>... activities) {
            this.filterShow = show;
            this.filterActivities = activities;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Whether the window stays when the app goes to the background (not supported: it never does). */
        public B setDesktopShow(boolean show) {
            this.desktopShow = show;
            return this;
        }

        /** Registers the window under its tag, in place of an earlier one of that tag. */
        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            destroy(tag);
            synchronized (WINDOWS) {
                WINDOWS.put(tag, new IFloatWindow(this));
            }
        }
    }
}
