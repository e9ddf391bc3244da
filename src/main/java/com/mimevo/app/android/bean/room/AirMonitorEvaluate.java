/*
 * Pairs an evaluation text with the color resource used to show it; the constructor sets both and
 * the setters can replace either.
 */
package com.mimevo.app.android.bean.room;

import androidx.annotation.ColorRes;

/**
 * 评价 颜色
 */
public class AirMonitorEvaluate {

    private String evaluate;
    /**
     * This is an R.color resource id, not an ARGB value, so resolve it through resources before
     * drawing.
     */
    @ColorRes
    private int colorRes;

    public AirMonitorEvaluate(String evaluate, @ColorRes int colorRes) {
        this.evaluate = evaluate;
        this.colorRes = colorRes;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setColorRes(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }
}
