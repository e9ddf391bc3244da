/*
 * Pairs an icon name with a drawable resource id. Both values can be reached as public fields and
 * through getters and setters.
 */
package com.mimevo.app.android.bean.device;

import androidx.annotation.DrawableRes;

public class HandlerType {
    @DrawableRes
    public int drawableRes;
    public String iconName;

    public HandlerType(String iconName, int drawableRes) {
        this.iconName = iconName;
        this.drawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return this.drawableRes;
    }

    public String getIconName() {
        return this.iconName;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String toString() {
        return "HandlerType{iconName='" + this.iconName + "', drawableRes=" + this.drawableRes + '}';
    }
}
