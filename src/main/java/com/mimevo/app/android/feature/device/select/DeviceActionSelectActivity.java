/*
 * Lets the user pick a device and the settings it should take, then adds that device as an action
 * to the scene or timer whose id arrives in the launching intent. Tapping a type in the grid
 * empties the device list and fetches that type's devices for the current house. Tapping a device
 * fetches its detail and opens a bottom-sheet dialog of NumberPickers. Each picker stores its
 * chosen index in a shared position field, and the confirm handler turns those indexes into values
 * through parallel value arrays, writes them onto the fetched DevProperty objects and sends them.
 * Sending is two ordered requests: create the action device, then post its property values under
 * the returned id, and the page finishes once the second succeeds.
 */
package com.mimevo.app.android.feature.device.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.device.audio.AudioDetail;
import com.mimevo.app.android.bean.device.conditioner.ConditionerDetail;
import com.mimevo.app.android.bean.device.heating.HeatingDetail;
import com.mimevo.app.android.bean.device.light.LightDetailDO;
import com.mimevo.app.android.bean.device.motor.MotorDetailDO;
import com.mimevo.app.android.bean.device.select.DeviceType;
import com.mimevo.app.android.bean.device.socket.SocketDetailDO;
import com.mimevo.app.android.bean.device.socket.SocketSlotDetail;
import com.mimevo.app.android.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.android.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrlAll;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrlDetail;
import com.mimevo.app.android.bean.scene.CreateDeviceSuccess;
import com.mimevo.app.android.bean.scene.action.CreateSceneActionDeviceDTO;
import com.mimevo.app.android.bean.scene.action.CreateSceneActionDevicePropertyDTO;
import com.mimevo.app.android.bean.timer.CreateTimerActionDeviceDTO;
import com.mimevo.app.android.bean.timer.CreateTimerActionDeviceProperty;
import com.mimevo.app.android.bean.timer.TimerActionDevice;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 场景-设备选择列表页面
 */
public class DeviceActionSelectActivity extends BaseActivity {

    /**
     * Intent extra keys that actionStart writes and initData reads. The first holds
     * FROM_SCENE_ACTION or FROM_TIMER_ACTION and decides which confirm branch runs. The second
     * holds the scene or timer id that becomes the parent id of the created action device.
     */
    public static final String EXTRA_FROM_WHERE = "extra_from_where";
    public static final String EXTRA_FROM_WHERE_ID = "extra_from_where_id";

    /**
     * 场景动作执行
     */
    public static final int FROM_SCENE_ACTION = 1;

    /**
     * 定时动作
     */
    public static final int FROM_TIMER_ACTION = 2;

    // 从哪里来(1-场景动作，2-定时动作)
    private int fromWhere;

    /**
     * 场景id——fromWhere=1
     * 定时id——fromWhere=2
     */
    private long fromWhereId;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Grid of device types, four per row. Its adapter is created in setupDeviceTypeRecycler and
     * filled from typeList, so a grid position is also an index into typeList.
     */
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.tv_type_title)
    public TextView tvTypeTitle;

    /**
     * One-column list of the devices for the selected type. Its row positions index into
     * deviceLists, which setDeviceListAdapter keeps equal to the adapter's data.
     */
    @BindView(R.id.rv_device)
    public RecyclerView rvDevice;

    /**
     * Built once from two string-array resources. The type grid position indexes straight into it,
     * and each entry's type string selects the list request and the detail request.
     */
    private List<DeviceType> typeList;
    /**
     * Holds the same list the device adapter shows, so a tapped row position picks the matching
     * DevInfo in getDeviceDetail. Starts empty, is emptied on every type tap, and is replaced when
     * a list reply for the current type arrives.
     */
    private List<DevInfo> deviceLists;
    /**
     * Type last tapped in the grid. Every list reply compares its own type with this field and
     * drops itself on a mismatch, and getDeviceDetail dispatches on it. It is null until the first
     * type tap, which is also the first moment a device row can exist.
     */
    private DeviceType curDeviceType;

    /**
     * Labels for the name picker, filled by the motor, socket and switch dialogs just before
     * setupNamePickerView runs: one motor name, or one entry per socket slot or switch button in
     * list order. namePosition indexes the same list.
     */
    private String[] nameShowNumbers;
    private int namePosition;

    /**
     * Shared by the power, power-negation and switch pickers, so whichever of those setups ran
     * last decides which pair of arrays switchPosition indexes. The Show array holds the labels on
     * the wheel and the Value array holds the string sent for the same index.
     */
    private String[] switchShowNumbers;
    private String[] switchValueNumbers;
    private int switchPosition;

    /**
     * Shared by the normal and RGB delay pickers. The values are ints and feed the delay of every
     * action-device DTO, read with delayPosition at confirm time.
     */
    private String[] delayShowNumbers;
    private int[] delayValueNumbers;
    private int delayPosition;

    /**
     * Motor progress labels and values; the chosen value becomes the POSITION property of the
     * motor.
     */
    private String[] motorProgressShowNumbers;
    private String[] motorProgressValueNumbers;
    private int motorProgressPosition;

    /**
     * Colour labels and values for lights, replaced each time the brightness picker moves to index
     * 2 or higher. The colour picker itself is kept in a field because the brightness listener
     * reconfigures it after the dialog has been built.
     */
    private String[] colorShowNumbers;
    private String[] colorValueNumbers;
    private int colorPosition;
    private NumberPicker colorPicker;

    /**
     * Brightness labels and values. The first two entries are what the power branch sends as
     * POWER; from index 2 on, the value is parsed as an int by the colour branches or sent as
     * BRIGHTNESS.
     */
    private String[] brightnessShowNumbers;
    private String[] brightnessValueNumbers;
    private int brightnessPosition;

    /**
     * Air-conditioner mode labels and values, indexed by modePosition.
     */
    private String[] modeShowNumbers;
    private String[] modeValueNumbers;
    private int modePosition;

    /**
     * Temperature labels and values, used by the conditioner and floor-heater dialogs.
     */
    private String[] tempShowNumbers;
    private String[] tempValueNumbers;
    private int tempPosition;

    /**
     * Audio source labels and values; the chosen value goes into the SOURSE property.
     */
    private String[] sourceShowNumbers;
    private String[] sourceValueNumbers;
    private int sourcePosition;

    /**
     * Most recent property dialog. Each new dialog replaces this reference, and both the cancel
     * button and onDestroy act on whatever it points to at that moment.
     */
    private BottomSheetDialog devPropertyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_action_select;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_device;
    }

    @Override
    public void initData() {

        // Missing extras give -1 and 0. With -1 neither the scene nor the timer branch of any
        // confirm handler matches, so confirm does nothing.
        fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, -1);
        fromWhereId = getIntent().getLongExtra(EXTRA_FROM_WHERE_ID, 0L);

        // Reads the adapter from rvType, so a SceneDeviceTypeAdapter must already be set on that
        // RecyclerView when this runs.
        setDeviceTypeData();

        // Starts empty so deviceLists is never null when a detail lookup or a list reply reaches
        // it.
        deviceLists = new ArrayList<>();
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);

        setupDeviceTypeRecycler();

        setupDeviceListRecycler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog and the last property dialog so neither stays attached to a
        // destroyed activity window.
        loadingDialog.dismiss();
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    private void setDeviceTypeData() {
        typeList = new ArrayList<>();

        // The two resource arrays are parallel: entry n of the name array is the label for entry n
        // of the type array.
        List<String> nameList = Arrays.asList(getResources().getStringArray(R.array.device_icon_name));
        List<String> typeStringList = Arrays.asList(getResources().getStringArray(R.array.device_icon_type));

        // The name array sets the count, so the type array must be at least as long, or
        // typeStringList.get throws for the last names.
        int nameSize = nameList.size();
        for (int index = 0; index < nameSize; index++) {
            DeviceType type = new DeviceType(nameList.get(index), typeStringList.get(index));
            typeList.add(type);
        }

        SceneDeviceTypeAdapter adapter = (SceneDeviceTypeAdapter) rvType.getAdapter();
        adapter.setData(typeList);
    }

    private void setupDeviceTypeRecycler() {
        SceneDeviceTypeAdapter adapter = new SceneDeviceTypeAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sets the current type before anything else so list replies and row taps use it.
                // The list is emptied so rows of the previous type cannot be tapped while the new
                // request runs.
                curDeviceType = typeList.get(position);
                setDeviceListAdapter(Collections.<DevInfo>emptyList());
                getDeviceListData(typeList.get(position));
            }
        });
        // Four types per grid row.
        rvType.setLayoutManager(new GridLayoutManager(this, 4));
        rvType.setAdapter(adapter);
    }

    private void setupDeviceListRecycler() {
        DeviceListAdapter adapter = new DeviceListAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position is a row in deviceLists, and curDeviceType decides which detail request
                // runs for it.
                getDeviceDetail(position, curDeviceType);
            }
        });
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.setAdapter(adapter);
    }

    /*
        设备选择器选项
     */
    private void setupNamePickerView(NumberPicker pickerView) {
        // Returns silently when the inflated layout lacks this picker; every picker setup in this
        // class has the same guard.
        if (pickerView == null) return;
        pickerView.setDisplayedValues(nameShowNumbers);
        pickerView.setMinValue(0);
        // nameShowNumbers must be filled by the caller first. A single name gives a range of 0 to
        // 0; an empty array would give a max of -1.
        pickerView.setMaxValue(nameShowNumbers.length - 1);
        // Value 0 matches the reset namePosition, so confirming without scrolling picks the first
        // name.
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        // Blocks focus on the picker's inner edit field, so the value cannot be typed and only
        // scrolling changes it; every setup below does the same.
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The listener only records the index; the matching value is looked up when
                // confirm is tapped, so the last scroll before confirm wins.
                namePosition = newVal;
            }
        });
    }

    private void setupPowerPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Loads the power pair into the shared switch slot. Used by the socket, conditioner,
        // heater, audio and base dialogs.
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        pickerView.setDisplayedValues(switchShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(switchShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    private void setupPowerNegationPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Fills the same shared switch slot as setupPowerPickerView, but from the TV arrays; only
        // the TV remote dialog uses it, and confirm then sends a value from these arrays.
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);
        pickerView.setDisplayedValues(switchShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(switchShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    private void setupSwitchPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Switch-button arrays, again in the shared switch slot; only the switch dialog uses this
        // one.
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);
        pickerView.setDisplayedValues(switchShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(switchShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    private void setupDelayPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Standard delay arrays; the light dialog uses setupRgbDelayPickerView instead.
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);
        pickerView.setDisplayedValues(delayShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(delayShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    private void setupMotorProgressPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Motor progress arrays; only the motor dialog uses them.
        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
        pickerView.setDisplayedValues(motorProgressShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(motorProgressShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                motorProgressPosition = newVal;
            }
        });
    }

    private void setupColorPickerView(NumberPicker pickerView, LightDetailDO detailDO) {
        if (pickerView == null) return;

        // A light with neither CCT nor COLOR leaves the colour arrays and the picker exactly as
        // they were.
        if (detailDO.getProperties().getCCT() == null && detailDO.getProperties().getCOLOR() == null) return;

        // Picks the list by which of CCT and COLOR the light reports: only CCT gives the CCT list,
        // only COLOR the RGB list, and both the combined list that the confirm handler splits at
        // index 2.
        if (detailDO.getProperties().getCOLOR() == null) {
            colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
            colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
        } else if (detailDO.getProperties().getCCT() == null) {
            colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
            colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
        } else {
            colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_color_show);
            colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_color_value);
        }
        // Clears the labels before changing the range, so the picker never pairs its range with a
        // label array of another length; the new labels go on only after the max is set.
        pickerView.setDisplayedValues(null);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(colorShowNumbers.length - 1);
        pickerView.setDisplayedValues(colorShowNumbers);
        // Back to the first entry, matching colorPosition being reset to 0 by the brightness
        // listener.
        pickerView.setValue(0);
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
     * Collapses the colour picker to one fixed entry while only power is chosen. colorValueNumbers
     * is left as it was, and colorPosition stays 0 because the range is 0 to 0.
     */
    private void setupColorPickerNone(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Same clear, resize, relabel order as setupColorPickerView, here shrinking the range to a
        // single slot.
        pickerView.setDisplayedValues(null);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(0);
        pickerView.setDisplayedValues(new String[]{"默认"});
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition = newVal;
            }
        });
    }

    private void setupBrightnessPickerView(final NumberPicker pickerView, final LightDetailDO detailDO) {
        if (pickerView == null) return;
        // The full brightness list. Entries 0 and 1 act as power choices and entries from 2 up as
        // brightness levels, which is why 2 is the threshold in the listener and the confirm
        // handler.
        brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show_all);
        brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value_all);
        pickerView.setDisplayedValues(brightnessShowNumbers);
        pickerView.setMinValue(0);
        // For a light with neither CCT nor COLOR the confirm handler can only send POWER, so it
        // offers just the two power entries.
        pickerView.setMaxValue(detailDO.getProperties().getCCT() == null && detailDO.getProperties().getCOLOR() == null
                ? 1 : brightnessShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker starts at index 0, below 2, so the colour picker starts collapsed; this needs
        // the colorPicker field to be set before this method runs.
        setupColorPickerNone(colorPicker);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Example: scrolling from 1 to 2 loads this light's colour arrays into the colour
                // picker; scrolling back to 0 or 1 collapses it to the single entry again.
                brightnessPosition = newVal;
                // Moving below index 2 collapses the colour picker; moving to 2 or higher reloads
                // it for this light. colorPosition goes back to 0 to match the reloaded picker.
                colorPosition = 0;
                if (brightnessPosition < 2) {
                    setupColorPickerNone(colorPicker);
                } else {
                    setupColorPickerView(colorPicker, detailDO);
                }
            }
        });
    }

    private void setupTempPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Temperature arrays; shared by the conditioner and heater dialogs.
        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);
        pickerView.setDisplayedValues(tempShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(tempShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempPosition = newVal;
            }
        });
    }

    private void setupModePickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Mode arrays; only the conditioner dialog uses them.
        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);
        pickerView.setDisplayedValues(modeShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(modeShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                modePosition = newVal;
            }
        });
    }

    private void setupRgbDelayPickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Replaces the shared delay arrays with the RGB lists. Only the light dialog calls this,
        // and its confirm handler reads delayValueNumbers from these arrays.
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_rgb_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_rgb_device_delay_value);
        pickerView.setDisplayedValues(delayShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(delayShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    private void setupSourcePickerView(NumberPicker pickerView) {
        if (pickerView == null) return;
        // Source arrays; only the audio dialog uses them.
        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);
        pickerView.setDisplayedValues(sourceShowNumbers);
        pickerView.setMinValue(0);
        pickerView.setMaxValue(sourceShowNumbers.length - 1);
        pickerView.setValue(0);
        pickerView.setWrapSelectorWheel(false);
        pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sourcePosition = newVal;
            }
        });
    }

    private void setCancelBtnAndShowPropertyDialog(View dialogView, final TextView tvCancel) {
        // A new BottomSheetDialog for each device tapped. The field then points to it, so cancel
        // and onDestroy act on this one and no longer reach an earlier sheet.
        devPropertyDialog = new BottomSheetDialog(this);
        devPropertyDialog.setContentView(dialogView);
        devPropertyDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel closes the sheet without sending anything; the fetched properties may
                // already hold values from an earlier confirm but are not posted.
                devPropertyDialog.cancel();
            }
        });
    }

    /**
     * 设备列表数据
     */
    private void setDeviceListAdapter(List<DevInfo> list) {
        // Keeps deviceLists and the adapter on the same list, so row positions and the data behind
        // them agree.
        deviceLists = list;
        // Made visible on every update, including empty lists.
        rvDevice.setVisibility(View.VISIBLE);
        DeviceListAdapter adapter = (DeviceListAdapter) rvDevice.getAdapter();
        adapter.setData(deviceLists);
    }

    /**
     * Resets picker indexes before each dialog, so a previous dialog's choice cannot index into
     * new, shorter arrays.
     */
    private void initPosition() {
        namePosition = 0;
        modePosition = 0;
        tempPosition = 0;
        switchPosition = 0;
        delayPosition = 0;
        motorProgressPosition = 0;
        colorPosition = 0;
        brightnessPosition = 0;
        sourcePosition = 0;
    }

    /**
     * 场景-设备列表
     */
    private void getDeviceListData(DeviceType deviceType) {
        // Type strings from the resource array are compared without regard to case. Each match
        // loads that type's devices for the house id held by App; an unknown type shows a toast
        // and an empty list instead of sending a request.
        if (deviceType.getType().equalsIgnoreCase("LIGHT")) {
            getLightByHouse(App.getInstance().getCurHouseId());

        } else if (deviceType.getType().equalsIgnoreCase("SWITCH")) {
            getSwitchByHouse(App.getInstance().getCurHouseId());

        } else if (deviceType.getType().equalsIgnoreCase("MOTOR")) {
            getMotorByHouse(App.getInstance().getCurHouseId());

        } else if (deviceType.getType().equalsIgnoreCase("SOCKET")) {
            getSocketByHouse(App.getInstance().getCurHouseId());

        } else if (deviceType.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            getWaterConditionerByHouse(App.getInstance().getCurHouseId());

        } else if (deviceType.getType().equalsIgnoreCase("FLOOR_HEATER")) {
            getWaterHeatingByHouse(App.getInstance().getCurHouseId());

        } else if (deviceType.getType().equalsIgnoreCase("INFRARED_REMOTE")) {
            getRemoteControlByHouse(App.getInstance().getCurHouseId());

        } else if (deviceType.getType().equalsIgnoreCase("AUDIO")) {
            getSmartAudioByHouse(App.getInstance().getCurHouseId());

        } else {
            showShortToast("暂不支持此类型设备");
            setDeviceListAdapter(Collections.<DevInfo>emptyList());
        }

    }

    /**
     * 场景-设备详情，按设备类型打开对应的属性选择弹窗
     */
    private void getDeviceDetail(int position, DeviceType deviceType) {
        // Same type keys as getDeviceListData. Each branch passes the id of the tapped row to that
        // type's detail request, which opens the matching dialog when the reply has data.
        if (deviceType.getType().equalsIgnoreCase("SWITCH")) {
            getSwitchDetail(deviceLists.get(position).getId());

        } else if (deviceType.getType().equalsIgnoreCase("MOTOR")) {
            getMotorDetail(deviceLists.get(position).getId());

        } else if (deviceType.getType().equalsIgnoreCase("SOCKET")) {
            getSocketDetail(deviceLists.get(position).getId());

        } else if (deviceType.getType().equalsIgnoreCase("LIGHT")) {
            getLightDetail(deviceLists.get(position).getId());

        } else if (deviceType.getType().equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            getWaterConditionerDetail(deviceLists.get(position).getId());

        } else if (deviceType.getType().equalsIgnoreCase("FLOOR_HEATER")) {
            getWaterHeatingDetail(deviceLists.get(position).getId());

        } else if (deviceType.getType().equalsIgnoreCase("INFRARED_REMOTE")) {
            getRemoteDetail(deviceLists.get(position).getId());

        } else if (deviceType.getType().equalsIgnoreCase("AUDIO")) {
            getSmartAudioDetail(deviceLists.get(position).getId());

        } else {
            showShortToast("此设备无法选择");
        }
    }

    @SuppressLint("CheckResult")
    private void getLightByHouse(long houseId) {
        // Runs on the io scheduler and delivers on the main thread. The returned Disposable is not
        // kept, which is what the CheckResult suppression covers; the same pattern applies to
        // every request below.
        NetworkUtil.getSmartLightApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        // Drops a reply that arrives after the user has picked another type, so a
                        // slow LIGHT request cannot overwrite the list of a newer selection.
                        if (!"LIGHT".equalsIgnoreCase(curDeviceType.getType())) return;
                        // An empty or failed reply shows a toast and an empty list, rather than
                        // leaving the previous rows in place.
                        if (NetUtils.isListNotEmpty(response)) {
                            setDeviceListAdapter(response.getData());
                        } else {
                            showShortToast("暂无此类型设备");
                            setDeviceListAdapter(Collections.<DevInfo>emptyList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On error the list keeps what it showed, which after a type tap is the
                        // empty list the click handler set.
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getLightDetail(final long deviceId) {
        // The loading dialog is dismissed on both the success and the error path, so it never
        // stays up after the reply.
        showLoading();
        NetworkUtil.getSmartLightApi().getLightDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<LightDetailDO>>() {
                            @Override
                            public void accept(BaseResponse<LightDetailDO> detailDO) {
                                dismissLoading();
                                // Only a reply with data opens the dialog; otherwise the server's
                                // status string is shown as a toast.
                                if (NetUtils.isDataNotNull(detailDO)) {
                                    showRgbLightActionDialog(detailDO.getData());
                                } else {
                                    showShortToast(detailDO.getStatus());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                dismissLoading();
                                showNetworkError();
                            }
                        });
    }

    private void showRgbLightActionDialog(final LightDetailDO detailDO) {
        // Resets the shared indexes before any picker is built; the setup methods move the pickers
        // to 0 but never touch the position fields themselves.
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerBrightness = dialogView.findViewById(R.id.picker_brightness);
        // Stored in the field before the brightness picker is set up, because that setup and its
        // listener reconfigure the colour picker through this field.
        colorPicker = dialogView.findViewById(R.id.picker_color);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // Brightness setup also configures the colour picker, so it needs no setup call of its own
        // here.
        setupBrightnessPickerView(pickerBrightness, detailDO);
        setupRgbDelayPickerView(pickerDelay);

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly one of the branches below runs and fills this list with the properties
                // to send.
                List<DevProperty> properties = new ArrayList<>();

                // Index 0 or 1 with a POWER property sends only POWER, using the first two
                // brightness values as its power values.
                if (brightnessPosition < 2 && detailDO.getProperties().getPOWER() != null) {
                    detailDO.getProperties().getPOWER().setValue(brightnessValueNumbers[brightnessPosition]);
                    properties.add(detailDO.getProperties().getPOWER());

                } else if (detailDO.getProperties().getCCT() == null) {
                    String value = colorValueNumbers[colorPosition] +
                            "64" +
                            CommonUtils.getDoubleDigit(Integer.toHexString(
                                    Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));
                    detailDO.getProperties().getCOLOR().setValue(value);
                    properties.add(detailDO.getProperties().getCOLOR());

                } else if (colorPosition < 2) {
                    detailDO.getProperties().getCCT().setValue(colorValueNumbers[colorPosition]);
                    detailDO.getProperties().getBRIGHTNESS().setValue(brightnessValueNumbers[brightnessPosition]);
                    properties.add(detailDO.getProperties().getCCT());
                    properties.add(detailDO.getProperties().getBRIGHTNESS());

                } else {
                    String value = colorValueNumbers[colorPosition] +
                            "64" +
                            CommonUtils.getDoubleDigit(Integer.toHexString(
                                    Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));
                    detailDO.getProperties().getCOLOR().setValue(value);
                    properties.add(detailDO.getProperties().getCOLOR());
                }
                LogUtils.a("添加的灯具属性：" + Arrays.toString(properties.toArray()));

                // The scene and timer branches differ only in the DTO class and its parent id
                // field. The delay is read from the RGB delay arrays at this moment.
                if (fromWhere == FROM_SCENE_ACTION) {
                    // 场景，添加灯具
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(detailDO.getSmartLightDO().getId())
                            .device_type("LIGHT")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    addSceneDevice(requestBody, properties);

                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // 定时，添加灯具
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(detailDO.getSmartLightDO().getId())
                            .device_type("LIGHT")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    addTimerDevice(requestBody, properties);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void addSceneDevice(RequestBody body, final List<DevProperty> propertyList) {
        // When CommonUtils.isNormalClick() returns false, nothing is sent for this tap and no
        // action device is created.
        if (!CommonUtils.isNormalClick()) return;
        NetworkUtil.getSceneApi().addSceneDevice(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<CreateDeviceSuccess>>() {
                            @Override
                            public void accept(BaseResponse<CreateDeviceSuccess> createDeviceSuccess) {
                                // The new action device's id is what every property row must
                                // reference, so properties can only be sent after this reply.
                                if (NetUtils.isDataNotNull(createDeviceSuccess)) {
                                    joinSceneDeviceProperties(createDeviceSuccess.getData().getId(), propertyList);
                                } else {
                                    showShortToast(createDeviceSuccess.getStatus());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    private void joinSceneDeviceProperties(final long actionDeviceId, List<DevProperty> propertyList) {
        // Builds one DTO per property in list order, each with the action-device id, the property
        // id and the value set in the dialog. An empty list yields an empty array body.
        List<CreateSceneActionDevicePropertyDTO> list = new ArrayList<>(propertyList.size());
        for (int index = 0, size = propertyList.size(); index < size; index++) {

            CreateSceneActionDevicePropertyDTO dto = new CreateSceneActionDevicePropertyDTO.Builder()
                    .scene_action_device_id(actionDeviceId)
                    .property_id(propertyList.get(index).getId())
                    .value(propertyList.get(index).getValue())
                    .build();

            list.add(dto);
        }

        // All property rows go in a single request body.
        RequestBody body = NetUtils.getRequestBodyByDTO(list);
        addSceneDeviceProperties(body);
    }

    @SuppressLint("CheckResult")
    private void addSceneDeviceProperties(RequestBody body) {
        NetworkUtil.getSceneApi().addSceneDeviceAction(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse response) {
                                if (NetUtils.isHttpSuccess(response)) {
                                    // Finishes only after the property request succeeds, returning
                                    // to the caller with the action complete; on failure the page
                                    // stays open and shows the status.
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

    @SuppressLint("CheckResult")
    private void addTimerDevice(RequestBody body, final List<DevProperty> propertyList) {
        // Same two-step flow as addSceneDevice, against the timer API, with the same isNormalClick
        // gate on the first request.
        if (!CommonUtils.isNormalClick()) return;
        NetworkUtil.getTimerApi().addActionDevice(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<TimerActionDevice>>() {
                            @Override
                            public void accept(BaseResponse<TimerActionDevice> actionDevice) {
                                if (NetUtils.isDataNotNull(actionDevice)) {
                                    // The returned TimerActionDevice id becomes the parent of
                                    // every property row.
                                    joinTimerDeviceProperties(actionDevice.getData().getId(), propertyList);
                                } else {
                                    showShortToast(actionDevice.getStatus());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    private void joinTimerDeviceProperties(final long actionDeviceId, List<DevProperty> propertyList) {
        // Same mapping as joinSceneDeviceProperties, except each row references the timer action
        // device.
        List<CreateTimerActionDeviceProperty> list = new ArrayList<>(propertyList.size());
        for (int index = 0, size = propertyList.size(); index < size; index++) {

            CreateTimerActionDeviceProperty dto = new CreateTimerActionDeviceProperty.Builder()
                    .timer_action_device_id(actionDeviceId)
                    .property_id(propertyList.get(index).getId())
                    .value(propertyList.get(index).getValue())
                    .build();

            list.add(dto);
        }

        RequestBody body = NetUtils.getRequestBodyByDTO(list);
        addTimerDeviceProperties(body);
    }

    @SuppressLint("CheckResult")
    private void addTimerDeviceProperties(RequestBody body) {
        NetworkUtil.getTimerApi().addActionProperties(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse response) {
                                if (NetUtils.isHttpSuccess(response)) {
                                    // Same success rule as the scene path: the page closes only
                                    // when the properties are saved.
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

    @SuppressLint("CheckResult")
    private void getMotorByHouse(final long houseId) {
        NetworkUtil.getSmartMotorApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<List<DevInfo>>>() {
                            @Override
                            public void accept(BaseResponse<List<DevInfo>> detailDO) {
                                // Same stale-type guard and empty handling as getLightByHouse, for
                                // motors.
                                if (!"MOTOR".equalsIgnoreCase(curDeviceType.getType())) return;
                                if (NetUtils.isListNotEmpty(detailDO)) {
                                    setDeviceListAdapter(detailDO.getData());
                                } else {
                                    showShortToast("暂无此类型设备");
                                    setDeviceListAdapter(Collections.<DevInfo>emptyList());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    @SuppressLint("CheckResult")
    private void getMotorDetail(long deviceId) {
        showLoading();
        NetworkUtil.getSmartMotorApi().getMotorDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<MotorDetailDO>>() {
                            @Override
                            public void accept(BaseResponse<MotorDetailDO> detailDO) {
                                dismissLoading();
                                // Only a reply with data opens the motor dialog; the reply is
                                // logged first.
                                if (NetUtils.isDataNotNull(detailDO)) {
                                    LogUtils.a(detailDO.toString());
                                    showMotorActionDialog(detailDO.getData());
                                } else {
                                    showShortToast(detailDO.getStatus());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                dismissLoading();
                                showNetworkError();
                            }
                        });
    }

    private void showMotorActionDialog(final MotorDetailDO detailDO) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerProgress = dialogView.findViewById(R.id.picker_progress);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // A motor has a single name, so the name picker shows one entry; the confirm handler never
        // reads namePosition here.
        List<String> nameList = new ArrayList<>(1);
        nameList.add(detailDO.getSmartMotorDO().getName());
        nameShowNumbers = nameList.toArray(new String[0]);

        setupNamePickerView(pickerName);
        setupMotorProgressPickerView(pickerProgress);
        setupDelayPickerView(pickerDelay);

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches set the chosen progress value on the fetched POSITION property and
                // send it as the only property.
                if (fromWhere == FROM_SCENE_ACTION) {
                    // 场景，添加幕帘
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(detailDO.getSmartMotorDO().getId())
                            .device_type("MOTOR")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    // Written onto the fetched property object, which is then placed in the list
                    // that addSceneDevice sends.
                    detailDO.getProperties().getPOSITION()
                            .setValue(motorProgressValueNumbers[motorProgressPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(detailDO.getProperties().getPOSITION());

                    addSceneDevice(requestBody, properties);

                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // 定时，添加幕帘
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(detailDO.getSmartMotorDO().getId())
                            .device_type("MOTOR")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    detailDO.getProperties().getPOSITION()
                            .setValue(motorProgressValueNumbers[motorProgressPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(detailDO.getProperties().getPOSITION());

                    addTimerDevice(requestBody, properties);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getSocketByHouse(final long houseId) {
        NetworkUtil.getSmartSocketApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<List<DevInfo>>>() {
                            @Override
                            public void accept(BaseResponse<List<DevInfo>> detailDO) {
                                // Same stale-type guard and empty handling as getLightByHouse, for
                                // sockets.
                                if (!"SOCKET".equalsIgnoreCase(curDeviceType.getType())) return;
                                if (NetUtils.isListNotEmpty(detailDO)) {
                                    setDeviceListAdapter(detailDO.getData());
                                } else {
                                    showShortToast("暂无此类型设备");
                                    setDeviceListAdapter(Collections.<DevInfo>emptyList());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    @SuppressLint("CheckResult")
    private void getSocketDetail(long deviceId) {
        showLoading();
        NetworkUtil.getSmartSocketApi().getSocketDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<SocketDetailDO>>() {
                            @Override
                            public void accept(BaseResponse<SocketDetailDO> socketDetailDO) {
                                dismissLoading();
                                if (NetUtils.isDataNotNull(socketDetailDO)) {
                                    // Only the slot list is passed on; each slot carries its own
                                    // id and its own properties.
                                    showSocketActionDialog(socketDetailDO.getData().getSocketSlotDetails());
                                } else {
                                    showShortToast(socketDetailDO.getStatus());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                dismissLoading();
                                showNetworkError();
                            }
                        });
    }

    private void showSocketActionDialog(final List<SocketSlotDetail> slotDetailList) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // Slot names in list order, so namePosition maps straight back into slotDetailList.
        List<String> nameList = new ArrayList<>(slotDetailList.size());
        for (SocketSlotDetail slotDetail : slotDetailList) {
            nameList.add(slotDetail.getSmartSocketSlot().getName());
        }
        nameShowNumbers = nameList.toArray(new String[0]);

        setupNamePickerView(pickerName);
        setupPowerPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_SCENE_ACTION) {
                    // 场景，添加插座
                    SocketSlotDetail slotDetail = slotDetailList.get(namePosition);
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(slotDetail.getSmartSocketSlot().getId())
                            .device_type("SOCKET")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    // The value comes from the power arrays that setupPowerPickerView loaded for
                    // this dialog.
                    slotDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(slotDetail.getProperties().getPOWER());

                    addSceneDevice(requestBody, properties);

                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // 定时，添加插座
                    SocketSlotDetail slotDetail = slotDetailList.get(namePosition);
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(slotDetail.getSmartSocketSlot().getId())
                            .device_type("SOCKET")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    slotDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(slotDetail.getProperties().getPOWER());

                    addTimerDevice(requestBody, properties);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getSwitchByHouse(final long houseId) {
        NetworkUtil.getSmartSwitchApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<List<DevInfo>>>() {
                            @Override
                            public void accept(BaseResponse<List<DevInfo>> detailDO) {
                                // Same stale-type guard and empty handling as getLightByHouse, for
                                // switches.
                                if (!"SWITCH".equalsIgnoreCase(curDeviceType.getType())) return;
                                if (NetUtils.isListNotEmpty(detailDO)) {
                                    setDeviceListAdapter(detailDO.getData());
                                } else {
                                    showShortToast("暂无此类型设备");
                                    setDeviceListAdapter(Collections.<DevInfo>emptyList());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    @SuppressLint("CheckResult")
    private void getSwitchDetail(long deviceId) {
        showLoading();
        NetworkUtil.getSmartSwitchApi().getSwitchNormalDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<SwitchDetailDO>>() {
                            @Override
                            public void accept(BaseResponse<SwitchDetailDO> switchDetailDO) {
                                dismissLoading();
                                // Checks HTTP success rather than non-null data, then reads the
                                // button list directly. An empty list shows a toast instead of a
                                // dialog.
                                if (NetUtils.isHttpSuccess(switchDetailDO)) {
                                    if (switchDetailDO.getData().getSwitchButtons().isEmpty()) {
                                        showShortToast("该开关按键已全部绑定灯具，没有可配置按键");

                                    } else {
                                        showSwitchActionDialog(switchDetailDO.getData().getSwitchButtons());
                                    }

                                } else {
                                    showShortToast(switchDetailDO.getStatus());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                dismissLoading();
                                showNetworkError();
                            }
                        });
    }

    private void showSwitchActionDialog(final List<SwitchButtonsDetail> buttonsDetailList) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_switch_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // Button names in list order, so namePosition picks the matching SwitchButtonsDetail.
        List<String> nameList = new ArrayList<>(buttonsDetailList.size());
        for (SwitchButtonsDetail buttonsDetail : buttonsDetailList) {
            nameList.add(buttonsDetail.getSmartSwitchButtonDO().getName());
        }
        nameShowNumbers = nameList.toArray(new String[0]);

        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_SCENE_ACTION) {
                    // 场景，添加开关
                    SwitchButtonsDetail buttonsDetail = buttonsDetailList.get(namePosition);
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(buttonsDetail.getSmartSwitchButtonDO().getId())
                            .device_type("SWITCH")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    buttonsDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(buttonsDetail.getProperties().getPOWER());

                    addSceneDevice(requestBody, properties);

                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // 定时，添加开关
                    SwitchButtonsDetail buttonsDetail = buttonsDetailList.get(namePosition);
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(buttonsDetail.getSmartSwitchButtonDO().getId())
                            .device_type("SWITCH")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    buttonsDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(buttonsDetail.getProperties().getPOWER());

                    addTimerDevice(requestBody, properties);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getWaterConditionerByHouse(final long houseId) {
        NetworkUtil.getWaterConditionerApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<List<DevInfo>>>() {
                            @Override
                            public void accept(BaseResponse<List<DevInfo>> detailDO) {
                                // Same stale-type guard and empty handling as getLightByHouse, for
                                // water air conditioners.
                                if (!"WATER_AIR_CONDITIONER".equalsIgnoreCase(curDeviceType.getType())) return;
                                if (NetUtils.isListNotEmpty(detailDO)) {
                                    setDeviceListAdapter(detailDO.getData());
                                } else {
                                    showShortToast("暂无此类型设备");
                                    setDeviceListAdapter(Collections.<DevInfo>emptyList());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    @SuppressLint("CheckResult")
    private void getWaterConditionerDetail(long id) {
        showLoading();
        NetworkUtil.getWaterConditionerApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<ConditionerDetail>>() {
                            @Override
                            public void accept(BaseResponse<ConditionerDetail> detailDO) {
                                dismissLoading();
                                if (NetUtils.isDataNotNull(detailDO)) {
                                    showConditionerActionDialog(detailDO.getData());
                                } else {
                                    showShortToast(detailDO.getStatus());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                dismissLoading();
                                showNetworkError();
                            }
                        });
    }

    private void showConditionerActionDialog(final ConditionerDetail detailDO) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerMode = dialogView.findViewById(R.id.picker_mode);
        NumberPicker pickerTemp = dialogView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // Power, temperature, mode and delay each have their own picker and position field; setup
        // order does not matter because no two of them share arrays.
        setupPowerPickerView(pickerSwitch);
        setupTempPickerView(pickerTemp);
        setupModePickerView(pickerMode);
        setupDelayPickerView(pickerDelay);

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_SCENE_ACTION) {
                    // 场景，添加冷暖空调
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(detailDO.getWaterAirConditionerDO().getId())
                            .device_type("WATER_AIR_CONDITIONER")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    // All three values are written onto the fetched properties and sent together
                    // as one action device's properties.
                    detailDO.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    detailDO.getProperties().getMODE().setValue(modeValueNumbers[modePosition]);
                    detailDO.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(detailDO.getProperties().getPOWER());
                    properties.add(detailDO.getProperties().getMODE());
                    properties.add(detailDO.getProperties().getTEMP());

                    addSceneDevice(requestBody, properties);

                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // 定时，添加冷暖空调
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(detailDO.getWaterAirConditionerDO().getId())
                            .device_type("WATER_AIR_CONDITIONER")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    detailDO.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    detailDO.getProperties().getMODE().setValue(modeValueNumbers[modePosition]);
                    detailDO.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(detailDO.getProperties().getPOWER());
                    properties.add(detailDO.getProperties().getMODE());
                    properties.add(detailDO.getProperties().getTEMP());

                    addTimerDevice(requestBody, properties);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getWaterHeatingByHouse(final long houseId) {
        NetworkUtil.getWaterHeatingApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<List<DevInfo>>>() {
                            @Override
                            public void accept(BaseResponse<List<DevInfo>> detailDO) {
                                // Same stale-type guard and empty handling as getLightByHouse, for
                                // floor heaters.
                                if (!"FLOOR_HEATER".equalsIgnoreCase(curDeviceType.getType())) return;
                                if (NetUtils.isListNotEmpty(detailDO)) {
                                    setDeviceListAdapter(detailDO.getData());
                                } else {
                                    showShortToast("暂无此类型设备");
                                    setDeviceListAdapter(Collections.<DevInfo>emptyList());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    @SuppressLint("CheckResult")
    private void getWaterHeatingDetail(long id) {
        showLoading();
        NetworkUtil.getWaterHeatingApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<HeatingDetail>>() {
                            @Override
                            public void accept(BaseResponse<HeatingDetail> detailDO) {
                                dismissLoading();
                                if (NetUtils.isDataNotNull(detailDO)) {
                                    showHeatingActionDialog(detailDO.getData());
                                } else {
                                    showShortToast(detailDO.getStatus());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                dismissLoading();
                                showNetworkError();
                            }
                        });
    }

    private void showHeatingActionDialog(final HeatingDetail detailDO) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerTemp = dialogView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // Power, temperature and delay only; the heater dialog has no mode picker.
        setupPowerPickerView(pickerSwitch);
        setupTempPickerView(pickerTemp);
        setupDelayPickerView(pickerDelay);

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_SCENE_ACTION) {
                    // 场景，添加地暖
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(detailDO.getFloorHeatingDO().getId())
                            .device_type("FLOOR_HEATER")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    // POWER and TEMP are sent as the two properties of the action device.
                    detailDO.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    detailDO.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(detailDO.getProperties().getPOWER());
                    properties.add(detailDO.getProperties().getTEMP());

                    addSceneDevice(requestBody, properties);

                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // 定时，添加地暖
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(detailDO.getFloorHeatingDO().getId())
                            .device_type("FLOOR_HEATER")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    detailDO.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    detailDO.getProperties().getTEMP().setValue(tempValueNumbers[tempPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(detailDO.getProperties().getPOWER());
                    properties.add(detailDO.getProperties().getTEMP());

                    addTimerDevice(requestBody, properties);
                }
            }
        });
    }


    @SuppressLint("CheckResult")
    private void getRemoteControlByHouse(final long houseId) {
        // Remote controls come from the house API as three lists, joined in the order
        // air-conditioner, TV box, TV into one raw list for the adapter.
        NetworkUtil.getHouseApi().getAllRemoteCtrlByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<YkRemoteCtrlAll>>() {
                            @Override
                            public void accept(BaseResponse<YkRemoteCtrlAll> ctrlAll) {
                                if (!"INFRARED_REMOTE".equalsIgnoreCase(curDeviceType.getType())) return;
                                // Only HTTP success is checked before the three lists are read.
                                if (NetUtils.isHttpSuccess(ctrlAll)) {
                                    List remoteList = new ArrayList<>();
                                    remoteList.addAll(ctrlAll.getData().getAirConditioningRemoteCtrlDTO());
                                    remoteList.addAll(ctrlAll.getData().getTvboxRemoteCtrlDTO());
                                    remoteList.addAll(ctrlAll.getData().getTvremoteCtrlDTO());
                                    setDeviceListAdapter(remoteList);

                                } else {
                                    showShortToast("暂无此类型设备");
                                    setDeviceListAdapter(Collections.<DevInfo>emptyList());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                                // After the error toast the list is emptied, but only while the
                                // remote type is still selected.
                                if (!"INFRARED_REMOTE".equalsIgnoreCase(curDeviceType.getType())) return;
                                setDeviceListAdapter(Collections.<DevInfo>emptyList());
                            }
                        });
    }

    @SuppressLint("CheckResult")
    private void getRemoteDetail(long id) {
        showLoading();
        NetworkUtil.getYkDeviceApi().getRemoteDetailById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<YkRemoteCtrlDetail>>() {
                            @Override
                            public void accept(BaseResponse<YkRemoteCtrlDetail> detailDO) {
                                dismissLoading();
                                if (NetUtils.isDataNotNull(detailDO)) {
                                    // The type number chooses the dialog: 7 opens the base power
                                    // dialog with the remote's POWER, 2 and 10 open the TV dialog,
                                    // and any other type opens nothing after the loading dialog
                                    // closes.
                                    int type = detailDO.getData().getRemoteCtrlDTO().getType();
                                    if (type == 7) {
                                        showBaseActionDialog(detailDO.getData().getRemoteCtrlDTO().getId(),
                                                "INFRARED_REMOTE", detailDO.getData().getProperties().getPOWER());

                                    } else if (type == 2 || type == 10) {
                                        // TV
                                        showRemoteTvActionDialog(detailDO.getData());
                                    }

                                } else {
                                    showShortToast(detailDO.getStatus());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                dismissLoading();
                                showNetworkError();
                            }
                        });
    }

    /**
     * Power plus delay for any device given as an id, a type string and one property; the chosen
     * power value is written onto that property.
     */
    private void showBaseActionDialog(final long deviceId, final String deviceType, final DevProperty devProperty) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_base, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        setupPowerPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_SCENE_ACTION) {
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(deviceId)
                            .device_type(deviceType)
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    // The passed property object is updated in place and becomes the only property
                    // sent.
                    devProperty.setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(devProperty);

                    addSceneDevice(requestBody, properties);

                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // 定时，添加
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(deviceId)
                            .device_type(deviceType)
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    devProperty.setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(devProperty);

                    addTimerDevice(requestBody, properties);
                }
            }
        });
    }

    /**
     * Uses the same layout as showBaseActionDialog, but the power picker loads the TV arrays, so
     * the value sent comes from those.
     */
    private void showRemoteTvActionDialog(final YkRemoteCtrlDetail ctrlDetail) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_base, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        setupPowerNegationPickerView(pickerSwitch);
        setupDelayPickerView(pickerDelay);

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_SCENE_ACTION) {
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(ctrlDetail.getRemoteCtrlDTO().getId())
                            .device_type("INFRARED_REMOTE")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    // The remote's POWER property carries the chosen TV value.
                    ctrlDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(ctrlDetail.getProperties().getPOWER());

                    addSceneDevice(requestBody, properties);

                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // 定时，添加
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(ctrlDetail.getRemoteCtrlDTO().getId())
                            .device_type("INFRARED_REMOTE")
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    ctrlDetail.getProperties().getPOWER().setValue(switchValueNumbers[switchPosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(ctrlDetail.getProperties().getPOWER());

                    addTimerDevice(requestBody, properties);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getSmartAudioByHouse(final long houseId) {
        NetworkUtil.getSmartAudioApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<List<DevInfo>>>() {
                            @Override
                            public void accept(BaseResponse<List<DevInfo>> detailDO) {
                                // Same stale-type guard and empty handling as getLightByHouse, for
                                // audio devices.
                                if (!"AUDIO".equalsIgnoreCase(curDeviceType.getType())) return;
                                if (NetUtils.isListNotEmpty(detailDO)) {
                                    setDeviceListAdapter(detailDO.getData());
                                } else {
                                    showShortToast("暂无此类型设备");
                                    setDeviceListAdapter(Collections.<DevInfo>emptyList());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    @SuppressLint("CheckResult")
    private void getSmartAudioDetail(long id) {
        showLoading();
        NetworkUtil.getSmartAudioApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<AudioDetail>>() {
                            @Override
                            public void accept(BaseResponse<AudioDetail> detailDO) {
                                dismissLoading();
                                if (NetUtils.isDataNotNull(detailDO)) {
                                    // Passes the device id, the type string and the POWER and
                                    // SOURSE properties on to the audio dialog.
                                    showAudioActionDialog(detailDO.getData().getDevInfo().getId(),
                                            "AUDIO", detailDO.getData().getProperties().getPOWER(),
                                            detailDO.getData().getProperties().getSOURSE());
                                } else {
                                    showShortToast(detailDO.getStatus());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                dismissLoading();
                                showNetworkError();
                            }
                        });
    }

    private void showAudioActionDialog(final long deviceId, final String deviceType,
                                       final DevProperty switchProperty,
                                       final DevProperty sourceProperty) {
        initPosition();

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerSource = dialogView.findViewById(R.id.picker_source);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // Power, source and delay pickers, each with its own position field.
        setupPowerPickerView(pickerSwitch);
        setupSourcePickerView(pickerSource);
        setupDelayPickerView(pickerDelay);

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere == FROM_SCENE_ACTION) {
                    CreateSceneActionDeviceDTO deviceDTO = new CreateSceneActionDeviceDTO.Builder()
                            .scene_id(fromWhereId)
                            .device_id(deviceId)
                            .device_type(deviceType)
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    LogUtils.a(deviceDTO.toString());
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    // Power and source go out as two properties of one action device, in that
                    // order.
                    switchProperty.setValue(switchValueNumbers[switchPosition]);
                    sourceProperty.setValue(sourceValueNumbers[sourcePosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(switchProperty);
                    properties.add(sourceProperty);

                    addSceneDevice(requestBody, properties);

                } else if (fromWhere == FROM_TIMER_ACTION) {
                    // 定时，添加
                    CreateTimerActionDeviceDTO deviceDTO = new CreateTimerActionDeviceDTO.Builder()
                            .timer_id(fromWhereId)
                            .device_id(deviceId)
                            .device_type(deviceType)
                            .delay(delayValueNumbers[delayPosition])
                            .build();
                    RequestBody requestBody = NetUtils.getRequestBodyByDTO(deviceDTO);

                    switchProperty.setValue(switchValueNumbers[switchPosition]);
                    sourceProperty.setValue(sourceValueNumbers[sourcePosition]);
                    List<DevProperty> properties = new ArrayList<>();
                    properties.add(switchProperty);
                    properties.add(sourceProperty);

                    addTimerDevice(requestBody, properties);
                }
            }
        });
    }

    /**
     * 打开添加设备页面
     * <pre>
     * fromWhere：
     * 1-场景，添加设备
     * 2-定时，添加设备
     * </pre>
     */
    public static void actionStart(Context context, int fromWhere, long fromWhereId) {
        // Starts this page with the two extras initData reads. fromWhere should be
        // FROM_SCENE_ACTION or FROM_TIMER_ACTION, since any other value makes every confirm do
        // nothing.
        Intent intent = new Intent(context, DeviceActionSelectActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        intent.putExtra(EXTRA_FROM_WHERE_ID, fromWhereId);
        context.startActivity(intent);
    }

}
