package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView 4.x's {@code OnOptionsSelectListener}: told the positions
 * confirmed in an {@link com.bigkoo.pickerview.view.OptionsPickerView} (one column here, so the
 * second and third are always 0).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
