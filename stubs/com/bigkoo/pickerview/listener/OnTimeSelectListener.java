package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView 4.x's {@code OnTimeSelectListener}: told the date confirmed in
 * a {@link com.bigkoo.pickerview.view.TimePickerView}.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
