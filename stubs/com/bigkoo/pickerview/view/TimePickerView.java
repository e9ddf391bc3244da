package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView 4.x's {@code TimePickerView}: a bottom dialog with year, month
 * and day wheels kept within the range given to the builder; confirm reports the chosen day
 * (at 00:00) to the {@link OnTimeSelectListener}. Built by
 * {@link com.bigkoo.pickerview.builder.TimePickerBuilder}.
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker npYear;
    private final NumberPicker npMonth;
    private final NumberPicker npDay;

    /**
     * @param start first selectable day, or null for 1900-01-01
     * @param end   last selectable day, or null for 2100-12-31
     * @param date  day selected at first, or null for today; kept within the range
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end,
                          Calendar date, String title) {
        super(context);
        this.listener = listener;
        this.start = Calendar.getInstance();
        if (start != null) {
            this.start.setTimeInMillis(start.getTimeInMillis());
        } else {
            this.start.set(1900, Calendar.JANUARY, 1);
        }
        this.end = Calendar.getInstance();
        if (end != null) {
            this.end.setTimeInMillis(end.getTimeInMillis());
        } else {
            this.end.set(2100, Calendar.DECEMBER, 31);
        }
        if (this.end.before(this.start)) {
            this.end.setTimeInMillis(this.start.getTimeInMillis());
        }
        npYear = newWheel(context, "年");
        npMonth = newWheel(context, "月");
        npDay = newWheel(context, "日");
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        npYear.setOnValueChangedListener(refresh);
        npMonth.setOnValueChangedListener(refresh);
        setDate(date);
        if (title != null) {
            setTitleText(title);
        }
    }

    private NumberPicker newWheel(Context context, final String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + unit;
            }
        });
        content.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /**
     * Selects this day (today when null), clamped to the range.
     */
    public void setDate(Calendar date) {
        Calendar selected = Calendar.getInstance();
        if (date != null) {
            selected.setTimeInMillis(date.getTimeInMillis());
        }
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        npYear.setMinValue(start.get(Calendar.YEAR));
        npYear.setMaxValue(end.get(Calendar.YEAR));
        npYear.setValue(selected.get(Calendar.YEAR));
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npMonth.setValue(selected.get(Calendar.MONTH) + 1);
        npDay.setMinValue(1);
        npDay.setMaxValue(31);
        npDay.setValue(selected.get(Calendar.DAY_OF_MONTH));
        updateRanges();
    }

    /** Narrows the month and day wheels to what the selected year and month allow. */
    private void updateRanges() {
        int year = npYear.getValue();
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        int month = Math.max(minMonth, Math.min(maxMonth, npMonth.getValue()));
        npMonth.setMinValue(minMonth);
        npMonth.setMaxValue(maxMonth);
        npMonth.setValue(month);

        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(year, month - 1, 1);
        int minDay = (year == start.get(Calendar.YEAR) && month - 1 == start.get(Calendar.MONTH))
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = (year == end.get(Calendar.YEAR) && month - 1 == end.get(Calendar.MONTH))
                ? end.get(Calendar.DAY_OF_MONTH) : probe.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.max(minDay, Math.min(maxDay, npDay.getValue()));
        npDay.setMinValue(minDay);
        npDay.setMaxValue(maxDay);
        npDay.setValue(day);
    }

    /** The day the wheels show, at 00:00. */
    public Calendar getSelectedCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, npDay.getValue());
        return calendar;
    }

    @Override
    protected void onConfirm(View v) {
        if (listener != null) {
            listener.onTimeSelect(getSelectedCalendar().getTime(), v);
        }
    }
}
