/*
 * Shows one timer, loaded from the timer API by the id passed in its launch Intent. It lets the
 * user rename the timer, open its time editor, add, delete or edit device actions, and delete the
 * whole timer. onResume fetches the detail whenever the screen comes back, and each successful
 * update or action delete fetches it again, so the screen is redrawn from the server's copy.
 * Editing an action opens a bottom-sheet dialog chosen by the device's type string. Setup methods
 * fill show/value arrays and selected indexes held in fields; picker listeners update the indexes,
 * and the save button reads them back to build a delay request and a property request.
 */
package com.mimevo.app.android.feature.timer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.timer.TimerActionDetail;
import com.mimevo.app.android.bean.timer.TimerActionDeviceProperty;
import com.mimevo.app.android.bean.timer.TimerActionDevicePropertys;
import com.mimevo.app.android.bean.timer.TimerBean;
import com.mimevo.app.android.bean.timer.TimerDetail;
import com.mimevo.app.android.bean.timer.UpdateTimerActionDeviceDTO;
import com.mimevo.app.android.bean.timer.UpdateTimerActionPropertyDTO;
import com.mimevo.app.android.bean.timer.UpdateTimerDTO;
import com.mimevo.app.android.feature.device.select.DeviceActionSelectActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class TimerDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which start() stores the timer id and initData reads it back.
     */
    public static final String EXTRA_ID = "extra_id";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Holds only the most recently created property dialog; each dialog open replaces it, and both
     * the save handlers and onDestroy act on whatever it holds at that moment.
     */
    private BottomSheetDialog devPropertyDialog;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_name_title)
    public TextView tvNameTitle;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tvTimerType)
    public TextView tvTimerType;

    @BindView(R.id.cl_timer)
    public ConstraintLayout clTimer;

    @BindView(R.id.tvTimer)
    public TextView tvTimer;

    @BindView(R.id.btn_timer)
    public Button btnTimer;

    @BindView(R.id.iv_chevron)
    public ImageView ivChevron;

    @BindView(R.id.rv_execution)
    public RecyclerView rvExecution;

    @BindView(R.id.btn_execution_add)
    public Button btnExecutionAdd;

    /**
     * 名字下标
     */
    private int namePosition;
    /**
     * Filled with a single entry, the action's device name, by each dialog that shows a name
     * picker, just before setupNamePickerView reads it.
     */
    private String[] nameShowNumbers;

    /**
     * 开关下标
     */
    private int switchPosition;
    /**
     * Shared by setupSwitchPickerView, setupPowerPickerView and setupPowerNegationPickerView, so
     * these arrays hold whichever resource the last of those setups loaded; save handlers index
     * them with switchPosition.
     */
    private String[] switchValueNumbers;
    private String[] switchShowNumbers;

    /**
     * 电机窗帘进度
     */
    private String[] motorProgressShowNumbers;
    /**
     * Parallel to motorProgressShowNumbers: the entry at the picker's index is the value sent back
     * for the POSITION property.
     */
    private String[] motorProgressValueNumbers;
    private int motorProgressPosition;

    /**
     * 亮度下标
     */
    private int brightnessPosition;
    /**
     * Loaded from the power arrays when the action has a POWER property, otherwise from the
     * light-brightness arrays; the save handler reads whichever set was loaded.
     */
    private String[] brightnessValueNumbers;
    private String[] brightnessShowNumbers;

    /**
     * 颜色下标
     */
    private int colorPosition;
    /**
     * Not reloaded when the action has a POWER property, because that case shows a fixed one-entry
     * list and its save path never reads this array.
     */
    private String[] colorValueNumbers;
    private String[] colorShowNumbers;

    /**
     * 温度下标
     */
    private int tempPosition;
    private String[] tempValueNumbers;
    private String[] tempShowNumbers;

    /**
     * 模式下标
     */
    private int modePosition;
    private String[] modeValueNumbers;
    private String[] modeShowNumbers;

    /**
     * 延时下标
     */
    private int delayPosition;
    /**
     * Integer delays parallel to delayShowNumbers; setupDelayPickerView and
     * setupRgbDelayPickerView each load their own pair into these same fields.
     */
    private int[] delayValueNumbers;
    private String[] delayShowNumbers;

    /**
     * 音源下标
     */
    private int sourcePosition;
    private String[] sourceValueNumbers;
    private String[] sourceShowNumbers;
    /**
     * Zero when the launch Intent carried no id, in which case onResume never loads a detail.
     */
    private long timerId;

    /**
     * Null until the first successful getDetail; onViewClicked ignores name and time clicks while
     * it is null.
     */
    private TimerDetail timerDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_timer_detail;
    }

    @Override
    public void initData() {
        // Only the id is read here; the detail itself is fetched in onResume so it is refreshed on
        // every return to this screen.
        timerId = getIntent().getLongExtra(EXTRA_ID, 0L);
    }

    @Override
    public void initView() {
        // Installs an empty adapter now so setDeviceData can later cast and fill it without
        // creating a new one.
        setupDeviceRecycler();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the delete menu adds the action_delete item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here closes a still-open property sheet so it does not outlive this
        // activity's window.
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete only asks for confirmation here; the timer is removed in deleteTimer after the
        // user confirms.
        if (item.getItemId() == R.id.action_delete) {
            showDeleteSceneDialog();
        }
        // The result comes from the superclass for every item, including delete.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetching on each resume picks up changes made in TimerTimeActivity or
        // DeviceActionSelectActivity once the user comes back.
        if (timerId != 0) {
            getDetail(timerId);
        }
    }

    /**
     * Adding an action only needs timerId, so it is the one click allowed before the detail has
     * loaded.
     */
    @OnClick({R.id.tv_name, R.id.btn_timer, R.id.cl_timer, R.id.btn_execution_add})
    public void onViewClicked(View view) {
        // Editing the name or the time needs the loaded detail.
        if (timerDetail == null && view.getId() != R.id.btn_execution_add) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_name:
                // The dialog is given tvName, and the positive click hands back the new text.
                DialogUtils.showEditNameDialog(this, tvName, new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String newText) {
                        // The label changes before the request is sent; if the request fails it
                        // keeps the typed text until the next detail load replaces it.
                        tvName.setText(newText);
                        // The body repeats the loaded enable flag and time alongside the new name,
                        // so only the name changes; on success updateTimer reloads the detail.
                        RequestBody requestBody = NetUtils.getRequestBodyByDTO(new UpdateTimerDTO.Builder()
                                .enable(timerDetail.getTimerDO().isEnable())
                                .name(newText)
                                .time(timerDetail.getTimerDO().getTime())
                                .build());
                        updateTimer(timerId, requestBody);
                    }
                });
                break;
            case R.id.btn_timer:
                // The button and the timer row both open the same time editor with the loaded
                // timer; the editor's save shows up when onResume reloads.
                TimerTimeActivity.start(this, timerDetail.getTimerDO());
                break;
            case R.id.cl_timer:
                TimerTimeActivity.start(this, timerDetail.getTimerDO());
                break;
            case R.id.btn_execution_add:
                // The select screen is told it was opened for a timer action and gets the timer id
                // to attach the new action to.
                DeviceActionSelectActivity.actionStart(this,
                        DeviceActionSelectActivity.FROM_TIMER_ACTION, timerId);
                break;
            default:
                break;
        }
    }

    private void setDeviceData(List<TimerActionDetail> timerActionDevices) {
        // The cast depends on setupDeviceRecycler having installed a TimerActionAdapter;
        // replaceData swaps the whole list rather than merging.
        TimerActionAdapter adapter = (TimerActionAdapter) rvExecution.getAdapter();
        adapter.replaceData(timerActionDevices);
    }

    private void setupDeviceRecycler() {
        // Starts empty with zero capacity; the real rows arrive from getDetail through
        // setDeviceData.
        TimerActionAdapter recyclerAdapter = new TimerActionAdapter(new ArrayList<>(0), onItemListener);
        rvExecution.setLayoutManager(new LinearLayoutManager(this));
        rvExecution.addItemDecoration(new YwDividerItemDecoration());
        rvExecution.setAdapter(recyclerAdapter);
    }

    /**
     * Row callbacks from the action list: one opens the edit dialog for the row's device, the
     * other confirms and deletes the action.
     */
    private TimerActionAdapter.OnActionItemListener onItemListener = new TimerActionAdapter.OnActionItemListener() {

        @Override
        public void onChangePropertyClick(TimerActionDetail detail) {
            // The dialog is picked by exact, case-sensitive string match; a type matching none of
            // the branches opens nothing.
            String deviceHardwareType = detail.getTimerActionDevice().getDevice_type();
            // 根据设备硬件类型显示不同弹框
            if (deviceHardwareType.equals("SOCKET")) {
                showSocketActionDialog(detail);
            } else if (deviceHardwareType.equals("INFRARED_REMOTE")) {
                // Infrared remotes are split further by the device's numeric type; subtypes other
                // than those checked below open no dialog.
                int deviceSubType = detail.getTimerActionDevice().getDevice().getType();

                // These two checks are independent ifs, so each matching subtype opens exactly one
                // dialog and the second check still runs after the first.
                if (deviceSubType == 7) {
                    showSocketActionDialog(detail);
                }
                if (deviceSubType == 10 || deviceSubType == 2) {
                    showTvActionDialog(detail);
                }
            } else if (deviceHardwareType.equals("SWITCH")) {
                showSwitchActionDialog(detail);
            } else if (deviceHardwareType.equals("MOTOR")) {
                showMotorActionDialog(detail);
            } else if (deviceHardwareType.equals("LIGHT")) {
                showRgbLightActionDialog(detail);
            } else if (deviceHardwareType.equals("WATER_AIR_CONDITIONER")) {
                showAirConditionerActionDialog(detail);
            } else if (deviceHardwareType.equals("FLOOR_HEATER")) {
                showAirHeatingActionDialog(detail);
            } else if (deviceHardwareType.equals("AUDIO")) {
                showSourceActionDialog(detail);
            }
        }

        @Override
        public void onDeleteAction(long actionId) {
            // Deletion happens only from the dialog's confirm callback; the actionId captured here
            // is what deleteAction sends.
            DialogUtils.showDeleteDialog(TimerDetailActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteAction(actionId);
                }
            });
        }
    };

    /**
     * Every show*ActionDialog calls this first so no index left over from a previous dialog is
     * applied to the new device's arrays.
     */
    private void initPosition() {
        namePosition = 0;
        switchPosition = 0;
        motorProgressPosition = 0;
        brightnessPosition = 0;
        colorPosition = 0;
        tempPosition = 0;
        modePosition = 0;
        delayPosition = 0;
        sourcePosition = 0;
    }

    /**
     * The picker shows nameShowNumbers, which the callers set to just the device name, so with max
     * 0 it shows one fixed entry.
     */
    private void setupNamePickerView(NumberPicker pickerView) {
        if (pickerView == null) {
            return;
        }
        // Displayed values are set while min and max still cover a single slot, and the range is
        // widened only afterwards to match the array length.
        pickerView.setDisplayedValues(nameShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(nameShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling and the soft keyboard does not open.
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The listener is empty, so namePosition stays at 0 as set by initPosition.
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        });
    }

    /**
     * Loads the switch show/value pair, places the wheel on the entry whose value matches the
     * action's current POWER value, and keeps switchPosition in step with later scrolls.
     */
    private void setupSwitchPickerView(NumberPicker pickerView, String POWERValue) {
        if (pickerView == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);

        // The index found in the value array is used as the picker position because the show and
        // value arrays are parallel: the same index names the shown label and the value to send.
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, POWERValue);

        pickerView.setDisplayedValues(switchShowNumbers);
        pickerView.setMinValue(0);
        // The range runs from 0 to the last label, so a picked index is always valid for a value
        // array of the same length.
        pickerView.setMaxValue(switchShowNumbers.length - 1);
        pickerView.setValue(switchPosition);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Each scroll stores the new index in the field the save button reads; nothing is sent
        // until save.
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Same pattern as the switch picker, using the motor progress arrays and the action's POSITION
     * value.
     */
    private void setupMotorProgressPickerView(NumberPicker pickerView, String PositionValue) {
        if (pickerView == null) {
            return;
        }
        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);

        // The match is on the string value, so the picker opens on the stored position only if
        // that exact string is in the value array.
        motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers, PositionValue);

        pickerView.setDisplayedValues(motorProgressShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(motorProgressShowNumbers.length - 1);
        pickerView.setValue(motorProgressPosition);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                motorProgressPosition = newVal;
            }
        });
    }

    /**
     * Brightness is read from one of three properties depending on which the action carries,
     * checked in the order POWER, CCT, COLOR; the save handler follows that same order.
     */
    private void setupBrightnessPickerView(final NumberPicker pickerView, final TimerActionDevicePropertys property) {
        if (pickerView == null) {
            return;
        }

        // An action that has POWER shows power choices in the brightness slot, using the power
        // arrays instead of the brightness ones.
        if (property.getPOWER() != null) {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        } else {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
        }

        // The second condition repeats the POWER test, so this branch runs only when POWER is
        // missing and CCT or COLOR is present.
        if (property.getPOWER() != null) {
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, property.getPOWER().getValue());
        } else if (property.getPOWER() == null && (property.getCCT() != null || property.getCOLOR() != null)) {
            // A CCT light keeps brightness in its own BRIGHTNESS property, which is matched
            // directly against the brightness values.
            if (property.getCCT() != null) {
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, property.getBRIGHTNESS().getValue());
            } else {
                // 颜色值第5、6位为十六进制亮度
                String colorBrightnessHex = property.getCOLOR().getValue().substring(4, 6);

                // The two hex characters are parsed base 16 and doubled before matching; for
                // example, characters "32" give 50, and 50 * 2 gives the string "100".
                String colorBrightnessDec = Integer.parseInt(colorBrightnessHex, 16) * 2 + "";

                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, colorBrightnessDec);
            }
        } else {
            // With none of POWER, CCT or COLOR present the picker is left unconfigured and
            // brightnessPosition stays at 0.
            return;
        }

        pickerView.setDisplayedValues(brightnessShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(brightnessShowNumbers.length - 1);
        pickerView.setValue(brightnessPosition);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                brightnessPosition = newVal;
            }
        });
    }

    /**
     * Chooses the color slot's choices the same way brightness does: POWER gives a single fixed
     * entry, CCT gives color-temperature choices, and otherwise the RGB choices.
     */
    private void setupColorPickerView(final NumberPicker pickerView, final TimerActionDevicePropertys property) {
        if (pickerView == null) {
            return;
        }

        if (property.getPOWER() != null) {
            // A one-entry list with index 0 makes the picker show a single fixed label; the save
            // path for POWER writes only brightness.
            colorShowNumbers = new String[]{"默认"};
            colorPosition = 0;
        } else if (property.getPOWER() == null && (property.getCCT() != null || property.getCOLOR() != null)) {
            if (property.getCCT() != null) {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);

                // The CCT property's value is matched against the color-temperature values to
                // place the wheel.
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, property.getCCT().getValue());
            } else {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);

                // 取颜色值的前两位
                String shortColorValue = property.getCOLOR().getValue().substring(0, 2);
                // Only the first two characters of the stored COLOR value are compared with the
                // RGB values; the brightness part of the same string is read separately by
                // setupBrightnessPickerView.
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, shortColorValue);
            }
        } else {
            // As in the brightness setup, an action with none of the three properties leaves this
            // picker unconfigured.
            return;
        }

        pickerView.setDisplayedValues(colorShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(colorShowNumbers.length - 1);
        pickerView.setValue(colorPosition);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition = newVal;
            }
        });
    }

    /**
     * Same as setupSwitchPickerView but with the power arrays; it writes the same switch fields,
     * so a dialog should use only one of these switch-style setups.
     */
    private void setupPowerPickerView(NumberPicker pickerView, String POWERValue) {
        if (pickerView == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);

        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, POWERValue);

        pickerView.setDisplayedValues(switchShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(switchShowNumbers.length - 1);
        pickerView.setValue(switchPosition);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Loads the tv show/value pair into the shared switch fields; the TV dialog calls it only when
     * the action has a POWER property.
     */
    private void setupPowerNegationPickerView(NumberPicker pickerView, String POWERValue) {
        if (pickerView == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);

        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, POWERValue);

        pickerView.setDisplayedValues(switchShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(switchShowNumbers.length - 1);
        pickerView.setValue(switchPosition);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Unlike the other setups, the delay is an int and is matched against an int array, so the
     * saved value is numeric rather than a string.
     */
    private void setupDelayPickerView(NumberPicker pickerView, int delay) {
        if (pickerView == null) {
            return;
        }
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        // Integer delays are read through CommonUtils.getIntArray from the resource, paired index
        // by index with the shown labels.
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);

        // The stored delay picks the starting index; the save button writes
        // delayValueNumbers[delayPosition] back onto the action device.
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, delay);

        pickerView.setDisplayedValues(delayShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(delayShowNumbers.length - 1);
        pickerView.setValue(delayPosition);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    /**
     * Same as setupDelayPickerView but with the RGB delay arrays; only the RGB light dialog uses
     * it, and it overwrites the same delay fields.
     */
    private void setupRgbDelayPickerView(NumberPicker pickerView, int delay) {
        if (pickerView == null) {
            return;
        }
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_rgb_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_rgb_device_delay_value);

        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, delay);

        pickerView.setDisplayedValues(delayShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(delayShowNumbers.length - 1);
        pickerView.setValue(delayPosition);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    /**
     * Places the wheel on the action's current SOURSE value and tracks scrolls in sourcePosition.
     */
    private void setupSourcePickerView(NumberPicker pickerView, String SOURSEValue) {
        if (pickerView == null) {
            return;
        }
        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);

        sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers, SOURSEValue);

        pickerView.setDisplayedValues(sourceShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(sourceShowNumbers.length - 1);
        pickerView.setValue(sourcePosition);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sourcePosition = newVal;
            }
        });
    }

    /**
     * Temperature choices are string pairs; the action's TEMP value picks the starting index.
     */
    private void setupTempPickerView(NumberPicker pickerView, String TEMPValue) {
        if (pickerView == null) {
            return;
        }
        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);

        tempPosition = CommonUtils.getIndexInArray(tempValueNumbers, TEMPValue);

        pickerView.setDisplayedValues(tempShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(tempShowNumbers.length - 1);
        pickerView.setValue(tempPosition);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempPosition = newVal;
            }
        });
    }

    /**
     * The air-conditioner dialog calls this only when the action has a MODE property; otherwise
     * the mode picker keeps its defaults.
     */
    private void setupModePickerView(NumberPicker pickerView, String MODEValue) {
        if (pickerView == null) {
            return;
        }
        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);

        modePosition = CommonUtils.getIndexInArray(modeValueNumbers, MODEValue);

        pickerView.setDisplayedValues(modeShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(modeShowNumbers.length - 1);
        pickerView.setValue(modePosition);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                modePosition = newVal;
            }
        });
    }

    /**
     * Must run after the pickers are set up, since it shows the sheet straight away; each call
     * makes a new dialog and stores it in devPropertyDialog.
     */
    private void setCancelBtnAndShowPropertyDialog(View dialogView, TextView cancelBtn) {
        // The previously stored dialog, if any, is replaced rather than dismissed here.
        devPropertyDialog = new BottomSheetDialog(this);
        devPropertyDialog.setContentView(dialogView);

        devPropertyDialog.show();

        // Cancel closes the sheet without touching the detail or sending anything; the picker
        // indexes are discarded on the next initPosition.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devPropertyDialog.cancel();
            }
        });
    }

    /**
     * Socket dialog: a name picker, a power switch picker and a delay picker; save sends the delay
     * and the POWER property as two requests.
     */
    private void showSocketActionDialog(final TimerActionDetail detail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView cancelBtn = dialogView.findViewById(R.id.tv_cancel);
        TextView saveBtn = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker namePickerView = dialogView.findViewById(R.id.picker_name);
        NumberPicker switchPickerView = dialogView.findViewById(R.id.picker_switch);
        NumberPicker delayPickerView = dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{detail.getTimerActionDevice().getDevice().getName()};
        setupNamePickerView(namePickerView);
        // This path reads POWER's value without a null check, so socket actions are expected to
        // carry a POWER property.
        setupSwitchPickerView(switchPickerView, detail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(delayPickerView, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, cancelBtn);

        // The listener is attached after show(), which is fine because a click cannot arrive
        // before this method returns on the main thread.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen delay is written onto the detail's device object first, because the
                // next request reads it back from there.
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                propertyPower.setValue(switchValueNumbers[switchPosition]);

                // The delay update and the property update are sent as two separate requests. Each
                // request refreshes the detail when it succeeds.
                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> list = new ArrayList<>(1);
                list.add(propertyPower);
                analyseAndUpdateDeviceAction(list);

                // The sheet closes as soon as both requests are dispatched, before their responses
                // arrive.
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Uses the socket layout but loads the tv arrays into the switch picker, and it tolerates a
     * missing POWER property by skipping both the picker setup and the property request.
     */
    private void showTvActionDialog(final TimerActionDetail detail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView cancelBtn = dialogView.findViewById(R.id.tv_cancel);
        TextView saveBtn = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker namePickerView = dialogView.findViewById(R.id.picker_name);
        NumberPicker switchPickerView = dialogView.findViewById(R.id.picker_switch);
        NumberPicker delayPickerView = dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{detail.getTimerActionDevice().getDevice().getName()};
        setupNamePickerView(namePickerView);

        // When POWER is absent the switch picker is left unconfigured, and save sends only the
        // delay.
        TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
        if (propertyPower != null) {
            setupPowerNegationPickerView(switchPickerView, propertyPower.getValue());
        }
        setupDelayPickerView(delayPickerView, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, cancelBtn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                // This null check mirrors the one at setup, so switchValueNumbers is read only
                // when the tv arrays were loaded.
                if (propertyPower != null) {
                    propertyPower.setValue(switchValueNumbers[switchPosition]);
                }

                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                if (propertyPower != null) {
                    List<TimerActionDeviceProperty> list = new ArrayList<>(1);
                    list.add(propertyPower);
                    analyseAndUpdateDeviceAction(list);
                }

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Switch dialog: identical flow to the socket dialog, using the switch arrays for POWER and
     * the standard delay arrays.
     */
    private void showSwitchActionDialog(final TimerActionDetail detail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView cancelBtn = dialogView.findViewById(R.id.tv_cancel);
        TextView saveBtn = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker namePickerView = dialogView.findViewById(R.id.picker_name);
        NumberPicker switchPickerView = dialogView.findViewById(R.id.picker_switch);
        NumberPicker delayPickerView = dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{detail.getTimerActionDevice().getDevice().getName()};
        setupNamePickerView(namePickerView);
        setupSwitchPickerView(switchPickerView, detail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(delayPickerView, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, cancelBtn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                propertyPower.setValue(switchValueNumbers[switchPosition]);

                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> list = new ArrayList<>(1);
                list.add(propertyPower);
                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Motor dialog: the middle picker edits the POSITION property through the motor progress
     * arrays; save sends the delay and POSITION.
     */
    private void showMotorActionDialog(final TimerActionDetail detail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add, null);
        TextView cancelBtn = dialogView.findViewById(R.id.tv_cancel);
        TextView saveBtn = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker namePickerView = dialogView.findViewById(R.id.picker_name);
        NumberPicker motorProgressPickerView = dialogView.findViewById(R.id.picker_progress);
        NumberPicker delayPickerView = dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{detail.getTimerActionDevice().getDevice().getName()};
        setupNamePickerView(namePickerView);
        // POSITION is read without a null check, so motor actions are expected to carry it.
        setupMotorProgressPickerView(motorProgressPickerView, detail.getTimerActionDevicePropertys().getPOSITION().getValue());
        setupDelayPickerView(delayPickerView, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, cancelBtn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty propertyPosition = detail.getTimerActionDevicePropertys().getPOSITION();
                propertyPosition.setValue(motorProgressValueNumbers[motorProgressPosition]);

                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> list = new ArrayList<>(1);
                list.add(propertyPosition);
                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Light dialog with brightness, color and the RGB-specific delay picker; which property gets
     * written on save depends on whether the action has POWER, CCT or COLOR.
     */
    private void showRgbLightActionDialog(final TimerActionDetail detail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add, null);
        TextView cancelBtn = dialogView.findViewById(R.id.tv_cancel);
        TextView saveBtn = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker brightnessPickerView = dialogView.findViewById(R.id.picker_brightness);
        NumberPicker colorPickerView = dialogView.findViewById(R.id.picker_color);
        NumberPicker delayPickerView = dialogView.findViewById(R.id.picker_delay);

        // Both setups get the full property set because each one decides by itself which property
        // to read.
        setupBrightnessPickerView(brightnessPickerView, detail.getTimerActionDevicePropertys());
        setupColorPickerView(colorPickerView, detail.getTimerActionDevicePropertys());
        setupRgbDelayPickerView(delayPickerView, detail.getTimerActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, cancelBtn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delay index is applied to the RGB delay arrays loaded by
                // setupRgbDelayPickerView.
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                // Sized for one entry, but the CCT branch adds two; the list grows as needed.
                List<TimerActionDeviceProperty> list = new ArrayList<>(1);

                // POWER takes priority, as in the setup: the brightness picker held power values
                // in this case, so they go into the POWER property.
                if (detail.getTimerActionDevicePropertys().getPOWER() != null) {
                    TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                    propertyPower.setValue(brightnessValueNumbers[brightnessPosition]);
                    list.add(propertyPower);
                } else if (detail.getTimerActionDevicePropertys().getCCT() != null) {
                    TimerActionDeviceProperty propertyCCT = detail.getTimerActionDevicePropertys().getCCT();
                    propertyCCT.setValue(colorValueNumbers[colorPosition]);

                    TimerActionDeviceProperty propertyBrightness = detail.getTimerActionDevicePropertys().getBRIGHTNESS();
                    propertyBrightness.setValue(brightnessValueNumbers[brightnessPosition]);
                    list.add(propertyCCT);
                    list.add(propertyBrightness);
                } else {
                    // The new COLOR string is the picked color value, then the literal "64", then
                    // the brightness halved in hex; for brightness "100", 100 / 2 = 50 and
                    // toHexString gives "32", passed through CommonUtils.getDoubleDigit before
                    // appending.
                    String propertyColor = colorValueNumbers[colorPosition] + "64" + CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));

                    TimerActionDeviceProperty propertyColorCollect = detail.getTimerActionDevicePropertys().getCOLOR();
                    propertyColorCollect.setValue(propertyColor);
                    list.add(propertyColorCollect);
                }

                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Audio dialog with power, source and delay pickers; power and source are each optional and
     * are only set up, written and sent when present.
     */
    private void showSourceActionDialog(final TimerActionDetail detail) {
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio, null);
        TextView cancelBtn = dialogView.findViewById(R.id.tv_cancel);
        TextView saveBtn = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker switchPickerView = dialogView.findViewById(R.id.picker_switch);
        NumberPicker sourcePickerView = dialogView.findViewById(R.id.picker_source);
        NumberPicker delayPickerView = dialogView.findViewById(R.id.picker_delay);

        // The power picker here loads the power arrays into the shared switch fields.
        TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
        if (propertyPower != null) {
            setupPowerPickerView(switchPickerView, propertyPower.getValue());
        }

        TimerActionDeviceProperty propertySoures = detail.getTimerActionDevicePropertys().getSOURSE();
        if (propertySoures != null) {
            setupSourcePickerView(sourcePickerView, propertySoures.getValue());
        }

        setupDelayPickerView(delayPickerView, detail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, cancelBtn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                if (propertyPower != null) {
                    propertyPower.setValue(switchValueNumbers[switchPosition]);
                }
                TimerActionDeviceProperty propertySoures = detail.getTimerActionDevicePropertys().getSOURSE();
                if (propertySoures != null) {
                    propertySoures.setValue(sourceValueNumbers[sourcePosition]);
                }

                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                // If neither POWER nor SOURSE exists the list stays empty, and an empty property
                // update is still sent.
                List<TimerActionDeviceProperty> list = new ArrayList<>(2);
                if (propertyPower != null) {
                    list.add(propertyPower);
                }
                if (propertySoures != null) {
                    list.add(propertySoures);
                }
                // The delay request was already sent above, so this is the second of the two
                // requests for this save.
                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Air-conditioner dialog: POWER and TEMP are required, MODE is optional; all present
     * properties go in one request after the delay request.
     */
    private void showAirConditionerActionDialog(final TimerActionDetail detail) {
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add, null);
        TextView cancelBtn = dialogView.findViewById(R.id.tv_cancel);
        TextView saveBtn = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker switchPickerView = dialogView.findViewById(R.id.picker_switch);
        NumberPicker modePickerView = dialogView.findViewById(R.id.picker_mode);
        NumberPicker tempPickerView = dialogView.findViewById(R.id.picker_temp);
        NumberPicker delayPickerView = dialogView.findViewById(R.id.picker_delay);

        // POWER and TEMP are read without null checks here and again on save.
        setupSwitchPickerView(switchPickerView, detail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(tempPickerView, detail.getTimerActionDevicePropertys().getTEMP().getValue());

        // Without MODE the mode picker is never configured and modePosition stays at 0, which save
        // does not read.
        if (detail.getTimerActionDevicePropertys().getMODE() != null) {
            setupModePickerView(modePickerView, detail.getTimerActionDevicePropertys().getMODE().getValue());
        }

        setupDelayPickerView(delayPickerView, detail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, cancelBtn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                propertyPower.setValue(switchValueNumbers[switchPosition]);
                TimerActionDeviceProperty propertyMode = detail.getTimerActionDevicePropertys().getMODE();
                if (propertyMode != null) {
                    propertyMode.setValue(modeValueNumbers[modePosition]);
                }
                TimerActionDeviceProperty propertyTemp = detail.getTimerActionDevicePropertys().getTEMP();
                propertyTemp.setValue(tempValueNumbers[tempPosition]);

                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                // The order is POWER, then MODE if present, then TEMP;
                // analyseAndUpdateDeviceAction keeps this order in the body.
                List<TimerActionDeviceProperty> list = new ArrayList<>();
                list.add(propertyPower);
                if (propertyMode != null) {
                    list.add(propertyMode);
                }
                list.add(propertyTemp);
                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Floor-heater dialog: same as the air-conditioner one without the mode picker; save sends the
     * delay, then POWER and TEMP together.
     */
    private void showAirHeatingActionDialog(final TimerActionDetail detail) {
        initPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add, null);
        TextView cancelBtn = dialogView.findViewById(R.id.tv_cancel);
        TextView saveBtn = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker switchPickerView = dialogView.findViewById(R.id.picker_switch);
        NumberPicker tempPickerView = dialogView.findViewById(R.id.picker_temp);
        NumberPicker delayPickerView = dialogView.findViewById(R.id.picker_delay);

        setupSwitchPickerView(switchPickerView, detail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(tempPickerView, detail.getTimerActionDevicePropertys().getTEMP().getValue());
        setupDelayPickerView(delayPickerView, detail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, cancelBtn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty propertyPower = detail.getTimerActionDevicePropertys().getPOWER();
                propertyPower.setValue(switchValueNumbers[switchPosition]);
                TimerActionDeviceProperty propertyTemp = detail.getTimerActionDevicePropertys().getTEMP();
                propertyTemp.setValue(tempValueNumbers[tempPosition]);

                analyseAndUpdateDevice(detail.getTimerActionDevice().getId(), detail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> list = new ArrayList<>();
                list.add(propertyPower);
                list.add(propertyTemp);
                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Deletes the whole timer only after confirmation; on success deleteTimer closes this screen.
     */
    private void showDeleteSceneDialog() {
        DialogUtils.showDeleteDialog(this, new DialogUtils.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                deleteTimer(timerId);
            }
        });
    }

    /**
     * Sends only the new delay for one action device; the id passed in is the action device's id,
     * used in the request path.
     */
    private void analyseAndUpdateDevice(long actionId, int delay) {
        UpdateTimerActionDeviceDTO dto = new UpdateTimerActionDeviceDTO.Builder().delay(delay).build();
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(dto);
        updateTimerDevice(actionId, requestBody);
    }

    /**
     * Turns each edited property into a DTO carrying its id, property_id and current value,
     * keeping list order, and sends them all in one request body.
     */
    private void analyseAndUpdateDeviceAction(List<TimerActionDeviceProperty> list) {
        List<UpdateTimerActionPropertyDTO> listDTO = new ArrayList<>(list.size());
        // The size is read once, before the loop; the list is not changed while the loop runs.
        for (int i = 0, size = list.size(); i < size; i++) {
            TimerActionDeviceProperty propertyPower = list.get(i);
            UpdateTimerActionPropertyDTO dto = new UpdateTimerActionPropertyDTO.Builder()
                    .id(propertyPower.getId())
                    .property_id(propertyPower.getProperty_id())
                    .value(propertyPower.getValue())
                    .build();
            listDTO.add(dto);
        }
        // Logs the outgoing DTOs before the body is built.
        LogUtils.a(listDTO.toArray());
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(listDTO);
        updateDeviceAction(requestBody);
    }

    /**
     * The Disposable from subscribe is not kept, which is what the CheckResult suppression covers,
     * so the request is not cancelled when the activity goes away.
     */
    @SuppressLint("CheckResult")
    private void getDetail(long id) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks below may touch views directly.
        NetworkUtil.getTimerApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<TimerDetail>>() {
                    @Override
                    public void accept(BaseResponse<TimerDetail> response) {
                        // Only a response with data replaces timerDetail; otherwise the previous
                        // detail, possibly null, stays in place.
                        if (NetUtils.isDataNotNull(response)) {
                            timerDetail = response.getData();
                            LogUtils.a(timerDetail.toString());

                            showName(timerDetail.getTimerDO());
                            showTimeData(timerDetail.getTimerDO());

                            // The action list is replaced wholesale, so any edits made in place on
                            // the old detail objects are dropped in favour of the server's copy.
                            setDeviceData(response.getData().getTimerActionDevices());
                        } else {
                            // The toast shows the response status followed by a fixed message.
                            showShortToast(response.getStatus() + ",数据为空");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Called from getDetail with the freshly loaded timer, overwriting any name typed locally.
     */
    private void showName(TimerBean timer) {
        tvName.setText(timer.getName());
    }

    /**
     * With no time the timer row is hidden; with a time the row shows it and the add-time button
     * is made invisible but keeps its space.
     */
    private void showTimeData(TimerBean timer) {
        // TextUtils.isEmpty treats both null and "" as no time.
        if (TextUtils.isEmpty(timer.getTime())) {
            clTimer.setVisibility(View.GONE);
        } else {
            clTimer.setVisibility(View.VISIBLE);
            tvTimer.setText(timer.getTime());
            // This branch never shows btnTimer again, so it keeps whatever visibility it had when
            // the time is later cleared.
            btnTimer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * On success the screen closes with finish(); on failure it stays open and shows the status.
     */
    @SuppressLint("CheckResult")
    private void deleteTimer(long id) {
        NetworkUtil.getTimerApi().deleteTimer(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // Failure is judged by NetUtils.isHttpSuccess; network errors go to the
                        // throwable consumer instead.
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                            // No reload is needed before closing, since the timer no longer
                            // exists.
                            finish();
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Deletes one action of this timer, then reloads the detail so the removed row disappears.
     */
    @SuppressLint("CheckResult")
    private void deleteAction(long actionId) {
        NetworkUtil.getTimerApi().deleteAction(actionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                            // The reload uses the activity's timerId, not the deleted action's id.
                            getDetail(timerId);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Sends a timer update built by the caller, then reloads that timer on success; the name edit
     * is its caller in this class.
     */
    @SuppressLint("CheckResult")
    private void updateTimer(long id, RequestBody requestBody) {
        NetworkUtil.getTimerApi().updateTimer(id, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                            // The reload uses the id passed in, which the only caller sets to
                            // timerId.
                            getDetail(id);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Sends the property list built by analyseAndUpdateDeviceAction; unlike the other updates it
     * shows no success toast and only reloads.
     */
    @SuppressLint("CheckResult")
    private void updateDeviceAction(RequestBody requestBody) {
        NetworkUtil.getTimerApi().updateActionProperty(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // This reload and the one in updateTimerDevice can both run for a
                            // single save, each redrawing from whatever the server has at that
                            // moment.
                            getDetail(timerId);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Sends the delay for one action device; its success callback reloads the detail, as the
     * property update does.
     */
    @SuppressLint("CheckResult")
    private void updateTimerDevice(long actionId, RequestBody requestBody) {
        NetworkUtil.getTimerApi().updateActionDelay(actionId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    // A successful delay update reloads the detail, because the property update
                    // sent with it may finish first.
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            getDetail(timerId);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Launches this screen for the given timer id; initData reads it back under EXTRA_ID, and 0
     * leaves the screen without a loaded timer.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, TimerDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }
}
