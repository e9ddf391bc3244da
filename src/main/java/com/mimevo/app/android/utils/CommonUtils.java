/*
 * Static helpers that read colors, dimensions, strings, arrays, drawables and the theme from the
 * application's resources through App.getInstance(). They also provide small string, array and
 * time conversions, regex checks for digits, mobile numbers and profile names, and tap throttles.
 * The three throttle methods share the single static lastClickTime, so a call to any of them moves
 * the reference time that the others compare against.
 */
package com.mimevo.app.android.utils;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mimevo.app.android.App;

import java.util.Arrays;
import java.util.List;

/*
 * 通用工具类
 */
public class CommonUtils {
    /**
     * Minimum gap in milliseconds between accepted calls of isColorRgbControl;
     * MIN_CLICK_DELAY_TIME is the 1000 ms gap used by the two click checks.
     */
    private static final int COLOR_RGB_INTERVAL = 100;
    /**
     * Time of the last recorded call, shared by isColorRgbControl, isNormalClick and
     * isRepeatClick; starting at 0 lets the first call pass, because current epoch millis far
     * exceed either gap.
     */
    private static long lastClickTime = 0L;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    public CommonUtils() {
    }

    /**
     * The item animator must be a DefaultItemAnimator, or the cast throws; the setting stays on
     * this RecyclerView for all later updates.
     */
    public static void cancelListRefreshAnimation(RecyclerView recyclerView) {
        // 关闭 item 变化动画，避免局部刷新时闪烁
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * Prefixes the server's hex string with '#' for Color.parseColor, e.g. "FF8800" becomes
     * "#FF8800"; text that parseColor cannot read makes it throw IllegalArgumentException.
     */
    public static int convertServerColorToInt(String colorStr) {
        return Color.parseColor("#" + colorStr);
    }

    /**
     * 获取颜色
     *
     * @param color
     * @return
     */
    public static int getColor(@ColorRes int color) {
        return ContextCompat.getColor(App.getInstance(), color);
    }

    /**
     * 获取dimens值
     *
     * @param dimens
     * @return
     */
    public static float getDimens(@DimenRes int dimens) {
        return App.getInstance().getResources().getDimension(dimens);
    }

    /**
     * Pads only one-character strings, e.g. "7" becomes "07"; "12" and the empty string come back
     * unchanged.
     */
    public static String getDoubleDigit(String oldStr) {
        return oldStr.length() == 1 ? "0" + oldStr : oldStr;
    }

    /**
     * 获取图片形式的Drawable
     *
     * @param drawable
     * @return
     */
    public static Drawable getDrawable(@DrawableRes int drawable) {
        return ContextCompat.getDrawable(App.getInstance(), drawable);
    }

    /**
     * @param intIconArray
     * @return TypedArray, 需要调用getResourceId(index)获取Drawble资源Id, 调用完需要调用recycle().
     */
    public static TypedArray getIconArray(@ArrayRes int intIconArray) {
        return App.getInstance().getResources().obtainTypedArray(intIconArray);
    }

    /**
     * Linear search that returns the first matching index; a value missing from the array also
     * yields 0, the same result as a match at index 0.
     */
    public static int getIndexInArray(int strList[], int data) {
        int len = strList.length;
        for (int i = 0; i < len; i++) {
            if (strList[i] == data) {
                return i;
            }
        }
        return 0;
    }

    public static int[] getIntArray(@ArrayRes int intArray) {
        return App.getInstance().getResources().getIntArray(intArray);
    }

    /**
     * Strings of up to 10 characters pass through unchanged; a 12-letter string keeps its first 10
     * letters and gains "...".
     */
    public static String getLengthTenString(String oldStr) {
        return oldStr.length() <= 10 ? oldStr : oldStr.substring(0, 10) + "...";
    }

    /**
     * 获取字符串
     *
     * @param string
     * @return
     */
    public static String getString(@StringRes int string) {
        return App.getInstance().getString(string);
    }

    public static String[] getStringArray(@ArrayRes int strArray) {
        return App.getInstance().getResources().getStringArray(strArray);
    }

    /**
     * Arrays.asList returns a fixed-size list, so add or remove on the result throw
     * UnsupportedOperationException.
     */
    public static List<String> getStringList(@ArrayRes int strArray) {
        return Arrays.asList(App.getInstance().getResources().getStringArray(strArray));
    }

    /**
     * 获取主题Theme
     *
     * @return
     */
    public static Resources.Theme getTheme() {
        return App.getInstance().getTheme();
    }


    /**
     * 判断是否全数字
     *
     * @param input
     * @return
     */
    public static boolean isAllNumber(CharSequence input) {
        String REGEX_NUMBER = "^[0-9]*$";

        return RegexUtils.isMatch(REGEX_NUMBER, input);
    }

    /**
     * Accepts at most one call per 100 ms, and lastClickTime moves only on acceptance: with it at
     * 1000, a call at 1050 returns false and leaves it at 1000, and a call at 1100 returns true
     * and sets it to 1100.
     */
    public static boolean isColorRgbControl() {
        long curClickTime = System.currentTimeMillis();
        boolean isComButtonClick = false;

        if ((curClickTime - lastClickTime) >= COLOR_RGB_INTERVAL) {
            lastClickTime = curClickTime;
            isComButtonClick = true;
        }
        LogUtils.a("curClickTime - lastClickTime:" + (curClickTime - lastClickTime) + "，curClickTime：" + curClickTime + "，lastClickTime：" + lastClickTime);
        return isComButtonClick;
    }

    /**
     * 判断手机格式是否合法
     *
     * @param mobile
     * @return
     */
    public static boolean isMobileExact(CharSequence mobile) {
        // Requires one of the listed three-digit prefixes starting with 1, followed by exactly
        // eight digits, so eleven digits in total.
        String REGEX_MOBILE_EXACT =
                "^((13[0-9])|(14[1,5,7])|(15[0-3,5-9])|(16[6])|(17[0,1,3,4-8])|(18[0-9])|(19[8,9]))\\d{8}$";
        return RegexUtils.isMatch(REGEX_MOBILE_EXACT, mobile);
    }

    /**
     * Unlike isColorRgbControl, this updates the reference time on every call, so taps less than a
     * second apart keep being refused: with lastClickTime 1000, a tap at 1500 returns false, and a
     * tap at 2400 also returns false because 2400 − 1500 = 900.
     */
    public static boolean isNormalClick() {
        boolean isAllowClick;
        long curClickTime = System.currentTimeMillis();

        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME)
            isAllowClick = true;
        else isAllowClick = false;

        lastClickTime = curClickTime;
        return isAllowClick;
    }

    /**
     * 只支持字符，数字，中文，下划线，空格以及特殊字符
     *
     * @param str
     * @return
     */
    public static boolean isProfileName(CharSequence str) {
        // The character class allows word characters, the common CJK ideograph range, space, and
        // the listed ASCII and full-width punctuation, repeated 1 to 20 times.
        String REGEX_PROFILE_NAME = "^[\\w\\u4e00-\\u9fa5 `~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]{1,20}";

        return RegexUtils.isMatch(REGEX_PROFILE_NAME, str);
    }

    /**
     * Uses the same 1000 ms test as isNormalClick but returns its negation, so true means the call
     * came too soon; the gap is logged before lastClickTime is overwritten.
     */
    public static boolean isRepeatClick() {
        long curClickTime = System.currentTimeMillis();
        boolean isRepeatClick = false;

        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            isRepeatClick = true;
        }
        LogUtils.a("curClickTime - lastClickTime:" + (curClickTime - lastClickTime) + "，curClickTime：" + curClickTime + "，lastClickTime：" + lastClickTime);
        lastClickTime = curClickTime;
        return !isRepeatClick;
    }

    public static int minuteToSecond(int minute) {
        return minute * 60;
    }

    /**
     * Integer division truncates, e.g. 119 seconds gives 1 minute.
     */
    public static int secondToMinute(int second) {
        return second / 60;
    }

    /**
     * Calls equals on each element, so a null element throws NullPointerException; a missing value
     * also returns 0.
     */
    public static int getIndexInArray(String[] strings, String data) {
        int len = strings.length;
        for (int i = 0; i < len; i++) {
            if (strings[i].equals(data)) {
                return i;
            }
        }
        return 0;
    }
}
