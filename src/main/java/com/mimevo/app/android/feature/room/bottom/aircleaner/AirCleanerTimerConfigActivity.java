/*
 * Lets the user pick a timer time and a power choice, then shows the picked time on save. initData
 * fills the hour and minute wheels from string array resources and records the picked label
 * whenever a wheel moves. Tapping the power row opens a single-choice dialog over powers, and
 * confirming writes the chosen entry into tvPower. The save menu item shows the picked hour and
 * minute labels in a long toast.
 */
package com.mimevo.app.android.feature.room.bottom.aircleaner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.utils.CommonUtils;

public class AirCleanerTimerConfigActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.picker_hour)
    public NumberPicker pickerHour;
    @BindView(R.id.picker_minute)
    public NumberPicker pickerMinute;
    @BindView(R.id.tv_power)
    public TextView tvPower;
    @BindView(R.id.cl_power)
    public ConstraintLayout clPower;

    /**
     * Label of the picked hour, taken from the hour array, not the picker's numeric value.
     */
    private String hourStr;
    private String minuteStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_cleaner_timer_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_clean_robot_timer;
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AirCleanerTimerConfigActivity.class));
    }


    private void initHourPicker() {
        // The picker works on indexes: values run from 0 to the array length minus 1 and each
        // index shows the label at that position. For an array of 24 labels the range is 0 to 23,
        // and value 5 shows desc[5].
        final String[] desc = CommonUtils.getStringArray(R.array.timer_hour);
        pickerHour.setDisplayedValues(desc);
        pickerHour.setMinValue(0);
        pickerHour.setMaxValue(desc.length - 1);
        pickerHour.setValue(0);
        hourStr = desc[0];
        // Wrapping lets the wheel go from the last label straight back to the first.
        pickerHour.setWrapSelectorWheel(true);
        //不响应键盘输入
        pickerHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is an index into desc, so the field gets the label that is on screen.
                hourStr = desc[newVal];
            }
        });
    }

    private void initMinutePicker() {
        final String[] desc = CommonUtils.getStringArray(R.array.timer_minute);
        pickerMinute.setDisplayedValues(desc);
        pickerMinute.setMinValue(0);
        pickerMinute.setMaxValue(desc.length - 1);
        pickerMinute.setValue(0);
        minuteStr = desc[0];
        pickerMinute.setWrapSelectorWheel(true);
        //不响应键盘输入
        pickerMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Same mapping as the hour wheel, using the minute labels.
                minuteStr = desc[newVal];
            }
        });
    }


    /**
     * Choices for the power dialog and the index of the current one; the index starts at 0, so the
     * first choice is preselected.
     */
    private CharSequence[] powers;
    private int curPowerIndex;

    private void showPowerSelectDialog() {
        new AlertDialog.Builder(this).setTitle("开关").setSingleChoiceItems(powers, curPowerIndex,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap in the list only moves the check mark; the index is taken when
                        // confirm is pressed.
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the confirm button copies the chosen entry to the label on screen.
                curPowerIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                tvPower.setText(powers[curPowerIndex]);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();

    }

    @Override
    public void initData() {
        initHourPicker();
        initMinutePicker();
        // powers must be set before the dialog is first shown, since the dialog reads it directly.
        powers = new String[]{"开启", "关闭"};
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Returning true makes the save item appear in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Builds the text from the two stored labels, so the toast shows exactly what the
            // wheels display.
            showLongToast("time:" + hourStr + ":" + minuteStr);
        }
        // The parent class still gets every item, including save.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.cl_power)
    public void onViewClicked() {
        showPowerSelectDialog();
    }
}
