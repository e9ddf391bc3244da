/*
 * Lets the user set up a cleaning-robot timer. Two wheel pickers choose the hour and minute, the
 * repeat row opens the weekday screen, and the clean-mode row opens a single-choice dialog.
 * initData fills both pickers from string arrays and loads the clean-mode labels. Each picker's
 * listener keeps hourStr or minuteStr in step with its wheel. The save menu item shows those two
 * values in a long toast.
 */
package com.mimevo.app.android.feature.room.bottom.robot;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

public class CleanRobotTimerConfigActivity extends BaseActivity {

    public static final int CREATE_TIMER = 0;
    public static final int UPDATE_TIMER = 1;
    public static final String EXTRA_FROM = "extra_from";
    private boolean isFromCreate;

    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.picker_hour) public NumberPicker pickerHour;
    @BindView(R.id.picker_minute) public NumberPicker pickerMinute;
    @BindView(R.id.tv_repeat_mode) public TextView tvRepeatMode;
    @BindView(R.id.tv_weekday) public TextView tvWeekday;
    @BindView(R.id.cl_repeat) public ConstraintLayout clRepeat;
    @BindView(R.id.tv_clean_mode) public TextView tvCleanMode;
    @BindView(R.id.cl_clean) public ConstraintLayout clClean;

    /**
     * Hold the label text of the selected hour and minute entries, not the picker index, because
     * they are read from the same arrays the pickers display.
     */
    private String hourStr;
    private String minuteStr;
    private String repeatMode;
    private String cleanMode;

    /**
     * Labels from R.array.clean_robot_mode, loaded in initData. curCleanModeIndex is the row
     * pre-checked when the dialog opens; it starts at 0, the first label, until a confirm stores
     * the checked row.
     */
    private CharSequence[] cleanModes;
    private int curCleanModeIndex;

    /**
     * Opens this screen with no extras, so every choice starts from the defaults set in initData.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CleanRobotTimerConfigActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows R.array.timer_hour as the picker's labels and sets the value range to 0..length-1, so
     * picker value n maps to hour[n]; a 24-entry array gives 0..23. The labels are set before the
     * range, so the range never exceeds the array. The wheel wraps, starts at the first entry, and
     * blocks descendant focus so its inner text field takes no typing.
     */
    private void initHourPicker() {
        final String[] hour = CommonUtils.getStringArray(R.array.timer_hour);
        pickerHour.setDisplayedValues(hour);
        pickerHour.setMinValue(0);
        pickerHour.setMaxValue(hour.length - 1);
        pickerHour.setValue(0);
        // Seeds hourStr because the change listener fires only on a scroll. Without this, saving
        // with an untouched picker would show no hour.
        hourStr = hour[0];
        pickerHour.setWrapSelectorWheel(true);
        pickerHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal stays inside the range set above, so this lookup stays within the array.
                hourStr = hour[newVal];
            }
        });
    }

    /**
     * Same setup as the hour picker, driven by R.array.timer_minute; minuteStr tracks
     * minute[newVal] and starts at minute[0].
     */
    private void initMinutePicker() {
        final String[] minute = CommonUtils.getStringArray(R.array.timer_minute);
        pickerMinute.setDisplayedValues(minute);
        pickerMinute.setMinValue(0);
        pickerMinute.setMaxValue(minute.length - 1);
        pickerMinute.setValue(0);
        minuteStr = minute[0];
        pickerMinute.setWrapSelectorWheel(true);
        pickerMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                minuteStr = minute[newVal];
            }
        });
    }

    /**
     * Tapping a row only moves the check mark; the index is taken and the label copied to
     * tvCleanMode when the confirm button is pressed.
     */
    private void showCleanModeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("清扫模式");
        // The row listener can stay empty because the dialog's list view records the checked row
        // on its own.
        builder.setSingleChoiceItems(cleanModes, curCleanModeIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the list's single-choice state at confirm time. That state starts at
                // curCleanModeIndex, so confirming without a tap keeps the previous choice.
                curCleanModeIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                tvCleanMode.setText(cleanModes[curCleanModeIndex]);
            }
        });
        // Cancel leaves curCleanModeIndex and the label unchanged, so the next opening shows the
        // last confirmed choice.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * One handler serves both rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.cl_repeat, R.id.cl_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_repeat:
                CleanRobotTimerWeekdayActivity.actionStart(this);
                break;
            case R.id.cl_clean:
                showCleanModeDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initHourPicker();
        initMinutePicker();
        // The clean-mode dialog reads cleanModes directly, so the labels must be loaded here
        // before the clean row is tapped.
        cleanModes = CommonUtils.getStringArray(R.array.clean_robot_mode);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Joins hourStr and minuteStr with a colon: if the chosen labels are "08" and "30",
            // the toast reads time:08:30. super still runs for every item, including save.
            showLongToast("time:" + hourStr + ":" + minuteStr + "\n repeatMode:\n cleanMode:");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_clean_robot_timer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_robot_timer_config;
    }
}
