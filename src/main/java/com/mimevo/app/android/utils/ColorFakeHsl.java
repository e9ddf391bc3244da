/*
 * Holds one color as public int hue, saturation and lightness. ColorUtil.getFakeHslFromServer
 * builds it with hue capped at 360, saturation clamped to 0 to 100 and lightness capped at 50, and
 * getColorFromHsl reads it back. The setters apply no such limits.
 */
package com.mimevo.app.android.utils;

/**
 * 颜色在本地与服务端格式之间转换时使用的中间量，存储h、s、l
 */
public class ColorFakeHsl {
  public int hue;
  public int saturation;
  public int lightness;

  public ColorFakeHsl(int hue, int saturation, int lightness) {
    this.hue = hue;
    this.saturation = saturation;
    this.lightness = lightness;
  }

  public int getH() {
    return hue;
  }

  public int getL() {
    return lightness;
  }

  public int getS() {
    return saturation;
  }

  public void setH(int hue) {
    this.hue = hue;
  }

  public void setL(int lightness) {
    this.lightness = lightness;
  }

  public void setS(int saturation) {
    this.saturation = saturation;
  }

  @Override
  public String toString() {
    return "ColorFakeHsl{" + "h=" + hue + ", s=" + saturation + ", l=" + lightness + '}';
  }
}
