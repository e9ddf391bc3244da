/*
 * Pairs an icon name with the Android drawable resource id used to show it. The constructor sets
 * both values, and the fields are public as well as having getters and setters.
 */
package com.mimevo.app.android.bean.scene;

import androidx.annotation.DrawableRes;

public class ScenesIcon {
    public String iconName;//icon的名字
    @DrawableRes
    public int drawableRes;//icon的drawable的引用

    public ScenesIcon(String iconName, @DrawableRes int drawableRes) {
        this.iconName = iconName;
        this.drawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getIconName() {
        return iconName;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    @Override
    public String toString() {
        return "ScenesIcon{" +
                "iconName='" + iconName + '\'' +
                ", drawableRes=" + drawableRes +
                '}';
    }
}
