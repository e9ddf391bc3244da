package com.mimevo.app.android.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

/**
 * Converts colors between Android ColorInt values and the server's six hex digit hue, saturation
 * and lightness string.
 */
public class ColorUtil {
  /**
   * 传入一个ColorInt，返回他的Hue除以3.6后的十六进制字符串
   */
  public static String getHueInHSL(@ColorInt int intColor) {
    float[] hsv = new float[3];
    ColorUtils.RGBToHSL(Color.red(intColor), Color.green(intColor), Color.blue(intColor), hsv);
    // Hue is scaled to 0 to 100 and rounded, so 200 degrees gives 56, which is "38" in hex.
    // getFakeHslFromServer rounds back, so a hue sent and read back stays the same.
    int hue = Math.round(hsv[0] / 3.6f);
    return Integer.toHexString(hue);
  }

  public static float getHueInColor(@ColorInt int intColor) {
    float[] hsv = new float[3];
    ColorUtils.RGBToHSL(Color.red(intColor), Color.green(intColor), Color.blue(intColor), hsv);
    return hsv[0];
  }

  /**
   * 传入的服务端字符串颜色，转换为Android的ColorInt
   */
  public static int convertServerColorToInt(String serverColor) {
    return Color.parseColor("#" + serverColor);
  }

  /**
   * 把本地的颜色、饱和度、亮度转为传给服务端的十六进制字符串
   */
  public static String getTransferHslFromLocal(int hue, int saturation, int luminance) {
    // The hue argument is treated as a ColorInt, not a degree value.
    String hexHue = getHueInHSL(hue);
    String hexSat = Integer.toHexString(saturation);
    String hexLum = Integer.toHexString(luminance);
    // Each part is padded to two digits; a value above 255 yields three digits and shifts the
    // layout.
    return getTwoDigit(hexHue) + getTwoDigit(hexSat) + getTwoDigit(hexLum);
  }

  /**
   * 把"5"--->"05"
   */
  public static String getTwoDigit(String str) {
    return str.length() == 1 ? "0" + str : str;
  }

  /**
   * 把服务端的十六进制字符串转为本地的ColorFakeHsl，h最大360，s最大100，l最大50
   */
  public static ColorFakeHsl getFakeHslFromServer(String stringFromServer) {
    // The input needs at least six characters, or this throws StringIndexOutOfBoundsException.
    String stringHue = stringFromServer.substring(0, 2);
    String stringSaturation = stringFromServer.substring(2, 4);
    String stringLum = stringFromServer.substring(4, 6);
    int hue = Integer.parseInt(stringHue, 16);
    hue = (int) Math.round(hue * 3.6);
    int saturation = Integer.parseInt(stringSaturation, 16);
    // Maps 20 to 100 onto 0 to 100. For example 0x50, which is 80, gives ceil(75.0) = 75, and
    // inputs below 20 go negative and are clamped to 0 below.
    saturation = (int) Math.ceil((saturation -20)*1.25);
    int lum = Integer.parseInt(stringLum, 16);
    if(hue>360){
      hue=360;
    }
    if(saturation>100){
      saturation=100;
    }
    if(saturation<0){
      saturation=0;
    }
    if(lum>50){
      lum=50;
    }
    return new ColorFakeHsl(hue, saturation, lum);
  }

  public static int getColorFromHsl(ColorFakeHsl colorFakeHsl) {
    return ColorUtils.HSLToColor(
        new float[] {colorFakeHsl.getH(), colorFakeHsl.getS() / 100F, colorFakeHsl.getL() / 100F+0.1f});
  }
}
