package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView 4.x's {@code OptionsPickerView}: a bottom dialog with one wheel
 * of the items given to {@link #setPicker(List)} (shown by their toString); confirm reports the
 * chosen position to the {@link OnOptionsSelectListener}. Built by
 * {@link com.bigkoo.pickerview.builder.OptionsPickerBuilder}.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker npOptions;
    private List<T> items;
    private int selectOption;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int selectOption, int contentTextSizeSp) {
        super(context);
        this.listener = listener;
        this.selectOption = selectOption;
        npOptions = new NumberPicker(context);
        npOptions.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npOptions.setWrapSelectorWheel(false);
        if (contentTextSizeSp > 0 && Build.VERSION.SDK_INT >= 29) {
            npOptions.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
        content.addView(npOptions, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (title != null) {
            setTitleText(title);
        }
    }

    /**
     * Fills the wheel with these items and selects the builder's default position (the first when
     * that is out of range).
     */
    public void setPicker(List<T> optionsItems) {
        this.items = optionsItems;
        String[] labels = new String[optionsItems == null ? 0 : optionsItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(optionsItems.get(i));
        }
        npOptions.setDisplayedValues(null);
        npOptions.setMinValue(0);
        npOptions.setMaxValue(Math.max(0, labels.length - 1));
        npOptions.setDisplayedValues(labels.length == 0 ? null : labels);
        setSelectOptions(selectOption);
    }

    public void setSelectOptions(int option1) {
        this.selectOption = option1;
        int max = items == null ? 0 : items.size() - 1;
        npOptions.setValue(option1 >= 0 && option1 <= max ? option1 : 0);
    }

    @Override
    protected void onConfirm(View v) {
        if (listener != null && items != null && !items.isEmpty()) {
            listener.onOptionsSelect(npOptions.getValue(), 0, 0, v);
        }
    }
}
