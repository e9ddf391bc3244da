package com.yhao.floatwindow;

/**
 * Stand-in for FloatWindow's {@code ViewStateListener}: told what happens to a float window.
 */
public interface ViewStateListener {
    /** The window was dragged to x, y (pixels from the screen's top left). */
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    /** The app went to the background. */
    void onBackToDesktop();
}
