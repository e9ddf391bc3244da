/*
 * Shows one linkage fetched from the linkage API and lets the user rename it, delete it, and edit
 * or delete its trigger conditions and device actions. Every onResume and every successful write
 * calls getLinkageDetail, which caches the response in linkageDetail and pushes it into the two
 * RecyclerViews and the timer row. Adapter item clicks branch on the device type string to open a
 * bottom-sheet dialog of NumberPickers. Picker listeners store indexes in shared position fields.
 * The confirm button maps those indexes through parallel value arrays, writes the values into the
 * cached property objects, and sends them as DTO request bodies.
 */
package com.mimevo.app.android.feature.linkage;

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
import com.google.gson.Gson;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.linkage.LinkageDetail;
import com.mimevo.app.android.bean.linkage.UpdateLinkageDTO;
import com.mimevo.app.android.bean.linkage.action.LinkageActionDetail;
import com.mimevo.app.android.bean.linkage.action.LinkageActionDeviceProperty;
import com.mimevo.app.android.bean.linkage.action.LinkageActionDevicePropertys;
import com.mimevo.app.android.bean.linkage.action.UpdateLinkageActionDeviceDTO;
import com.mimevo.app.android.bean.linkage.action.UpdateLinkageActionDevicePropertyDTO;
import com.mimevo.app.android.bean.linkage.condition.LinkageConditionDetail;
import com.mimevo.app.android.bean.linkage.condition.LinkageConditionDevice;
import com.mimevo.app.android.bean.linkage.condition.LinkageConditionDeviceProperty;
import com.mimevo.app.android.bean.linkage.condition.LinkageConditionDevicePropertys;
import com.mimevo.app.android.bean.linkage.condition.UpdateLinkageConditionDevicePropertyDTO;
import com.mimevo.app.android.feature.device.select.DeviceLinkageActionSelectActivity;
import com.mimevo.app.android.feature.device.select.DeviceLinkageConditionSelectActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The fields fall into three groups: view bindings, the linkage being edited, and picker state for
 * the property dialogs. All dialogs reuse the same picker state, and initPosition resets it each
 * time one opens, so only the most recently opened dialog has consistent indexes and arrays.
 */
public class LinkageDetailActivity extends BaseActivity {

    /**
     * actionStart writes this key and initData reads it. Both must use this constant, or the
     * screen falls back to id 0.
     */
    private static final String EXTRA_LINKAGE_ID = "extra_linkage_id";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.rv_condition)
    public RecyclerView rvCondition;

    @BindView(R.id.rv_execution)
    public RecyclerView rvExecution;

    @BindView(R.id.iv_chevron)
    public ImageView ivChevron;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_name_title)
    public TextView tvNameTitle;

    /**
     * The timer button and the timer row both go through onViewClicked to the same timer screen.
     * The row itself is shown or hidden by setTimerData, depending on whether the linkage has
     * start and end times.
     */
    @BindView(R.id.btn_timer)
    public Button btnTimer;

    @BindView(R.id.cl_timer)
    public ConstraintLayout clTimer;

    @BindView(R.id.tvTimerType)
    public TextView tvTimerType;

    @BindView(R.id.tvTimer)
    public TextView tvTimer;

    /**
     * The two add buttons open the device selection screens for conditions and for actions. New
     * items appear here because onResume reloads the detail when the user comes back.
     */
    @BindView(R.id.btn_condition_add)
    public Button btnConditionAdd;

    @BindView(R.id.btn_execution_add)
    public Button btnExecutionAdd;

    /**
     * Read once in initData and used for every reload, for deleting the linkage, and for the add
     * screens. If the intent has no extra, it is 0 and every request uses id 0.
     */
    private long linkageId;
    /**
     * Stays null until the first getLinkageDetail response passes NetUtils.isDataNotNull, and each
     * later successful reload replaces it. onViewClicked reads it for the timer screen and for the
     * rename DTO. The edit dialogs change property objects inside it before sending them.
     */
    private LinkageDetail linkageDetail;
    private Disposable detailDisposable;

    // Select Property
    private String[] nameShowNumbers;
    /**
     * Each position field holds the index currently selected on one picker. The picker's change
     * listener writes it, and a confirm button reads it as an index into the matching value array.
     * For example, switchPosition 1 sends switchValueNumbers[1].
     */
    private int namePosition;
    /**
     * Holds only the sheet opened most recently, because setCancelBtnAndShowPropertyDialog
     * replaces it on every call. The cancel and confirm handlers close the dialog through this
     * field, and onDestroy dismisses whatever it still holds.
     */
    private BottomSheetDialog devPropertyDialog;
    private int brightnessPosition;
    private int colorPosition;
    private int switchPosition;
    private int alarmPosition;
    private int humiturePropertyPosition;
    /**
     * Always a one-element array with the property's display name. setupHumiturePropertyPickerView
     * shows it as a fixed label, so the humiture dialogs never change which property is edited.
     */
    private String[] humiturePropertyShowNumbers;
    private int comparePosition;
    private int tempaturePosition;
    private int humidityPosition;
    private int pm25Position;
    private int sourcePosition;
    private int tempPosition;
    private int modePosition;
    private int delayPosition;
    private int motorProgressPosition;
    /**
     * Each Show and Value pair is loaded from two parallel array resources. Index i of the Show
     * array is the label the picker displays, and index i of the Value array is the string sent to
     * the server. The pair must keep the same order and length, or a confirm sends the value next
     * to the one the user picked.
     */
    private String[] brightnessShowNumbers;
    private String[] brightnessValueNumbers;
    private String[] colorShowNumbers;
    private String[] colorValueNumbers;

    /**
     * Three setups fill these arrays: power, TV power and switch. switchPosition therefore means
     * an index into whichever list the open dialog loaded last.
     */
    private String[] switchShowNumbers;
    private String[] switchValueNumbers;

    /**
     * Filled either by the generic alarm lists or by the infrared lists.
     * showInfraredSensorUpdateDialog and showBaseSensorUpdateDialog each load their own list
     * before reading alarmValueNumbers[alarmPosition].
     */
    private String[] alarmShowNumbers;
    private String[] alarmValueNumbers;

    private String[] compareShowNumbers;
    private String[] compareValueNumbers;

    private String[] tempatureShowNumbers;
    private String[] tempatureValueNumbers;

    private String[] humidityShowNumbers;
    private String[] humidityValueNumbers;

    private String[] sourceShowNumbers;
    private String[] sourceValueNumbers;

    private String[] tempShowNumbers;
    private String[] tempValueNumbers;

    private String[] modeShowNumbers;
    private String[] modeValueNumbers;

    /**
     * These are ints, not strings, because the chosen entry goes straight into setDelay on the
     * action device and then into UpdateLinkageActionDeviceDTO. setupDelayPickerView and
     * setupRgbDelayPickerView both fill these fields, each from its own resources.
     */
    private String[] delayShowNumbers;
    private int[] delayValueNumbers;

    private String[] motorProgressShowNumbers;
    private String[] motorProgressValueNumbers;
    private String[] pm25ShowNumbers;
    private String[] pm25ValueNumbers;
    private LinkageConditionAdapter.OnConditionItemListener onConditionItemListener =
            new LinkageConditionAdapter.OnConditionItemListener() {
                // Opens the edit dialog chosen by the condition's device type. SOCKET, SWITCH,
                // LIGHT, the air conditioner and the floor heater edit POWER with the on/off list.
                // The alarm sensors edit ALARM, and the infrared sensor gets its own list and
                // compare rule. The first group is matched with case-sensitive equals and the
                // sensors with equalsIgnoreCase. Types not listed open nothing.
                @Override
                public void onChangePropertyClick(LinkageConditionDetail linkageConditionDetail) {
                    LinkageConditionDevice linkageDevice = linkageConditionDetail.getLinkageConditionDevice();
                    LinkageConditionDevicePropertys devicePropertys
                            = linkageConditionDetail.getLinkageConditionDevicePropertys();

                    String deviceType = linkageDevice.getDevice_type();
                    DevInfo deviceInfo = linkageDevice.getDevice();
                    if (deviceType.equals("SOCKET")) {
                        showBaseConditionUpdateDialog(deviceInfo, devicePropertys.getPOWER());
                    } else if (deviceType.equals("SWITCH")) {
                        showBaseConditionUpdateDialog(deviceInfo, devicePropertys.getPOWER());
                    } else if (deviceType.equals("LIGHT")) {
                        showBaseConditionUpdateDialog(deviceInfo, devicePropertys.getPOWER());
                    } else if (deviceType.equals("MOTOR")) {
                        // MOTOR edits its ACTION property with the same power picker, so on
                        // confirm the stored value is always an entry of the power value list.
                        showBaseConditionUpdateDialog(deviceInfo, devicePropertys.getACTION());
                    } else if ("INFRARED_SENSOR".equalsIgnoreCase(deviceType)) {
                        showInfraredSensorUpdateDialog(deviceInfo, devicePropertys.getALARM());
                    } else if ("SMOKE_SENSOR".equalsIgnoreCase(deviceType)) {
                        showBaseSensorUpdateDialog(deviceInfo, devicePropertys.getALARM());
                    } else if ("DOOR_SENSOR".equalsIgnoreCase(deviceType)) {
                        showBaseSensorUpdateDialog(deviceInfo, devicePropertys.getALARM());
                    } else if ("GAS_SENSOR".equalsIgnoreCase(deviceType)) {
                        showBaseSensorUpdateDialog(deviceInfo, devicePropertys.getALARM());
                    } else if ("HUMIDITY_SENSOR".equalsIgnoreCase(deviceType)) {
                        // A humiture sensor condition carries either a HUMIDITY or a TEMPERATURE
                        // property. HUMIDITY is checked first, so if both are present only
                        // humidity can be edited here. If neither is present, no dialog opens.
                        LinkageConditionDeviceProperty mHumidityDevProperty = devicePropertys.getHUMIDITY();
                        LinkageConditionDeviceProperty mTemperatureDevProperty = devicePropertys.getTEMPERATURE();
                        if (mHumidityDevProperty != null) {
                            showHumitureHumidityUpdateDialog(deviceInfo, mHumidityDevProperty);
                        } else if (mTemperatureDevProperty != null) {
                            showHumitureTemperatureUpdateDialog(deviceInfo, mTemperatureDevProperty);
                        }
                    } else if ("AIR_MONITOR".equalsIgnoreCase(deviceType)) {
                        // nothing to edit for an air monitor
                    } else if (deviceType.equals("WATER_AIR_CONDITIONER")) {
                        showBaseConditionUpdateDialog(deviceInfo, devicePropertys.getPOWER());
                    } else if (deviceType.equals("FLOOR_HEATER")) {
                        showBaseConditionUpdateDialog(deviceInfo, devicePropertys.getPOWER());
                    }
                }

                // Deleting a condition needs a confirmation first. Only the confirm click sends
                // deleteLinkageCondition, and that method reloads the whole detail on success, so
                // the list refreshes from the server instead of removing the row locally.
                @Override
                public void onDeleteCondition(long conditionId) {
                    DialogUtils.showDeleteDialog(LinkageDetailActivity.this, new DialogUtils.OnDeleteClickListener() {
                        @Override
                        public void onDeleteClick() {
                            deleteLinkageCondition(conditionId);
                        }
                    });
                }
            };
    private LinkageActionAdapter.OnActionItemListener onActionItemListener =
            new LinkageActionAdapter.OnActionItemListener() {
                // Opens the action edit dialog chosen by the action's device type. Each dialog
                // writes back the delay and that device's properties. AUDIO gets the power and
                // source dialog, LIGHT the brightness and color dialog, and both heating types get
                // power and temperature. Types not listed open nothing.
                @Override
                public void onChangePropertyClick(LinkageActionDetail linkageActionDetail) {
                    String deviceType = linkageActionDetail.getLinkageActionDevice().getDevice_type();
                    if (deviceType.equals("SOCKET")) {
                        showSocketActionDialog(linkageActionDetail);
                    } else if (deviceType.equals("INFRARED_REMOTE")) {
                        // For an infrared remote, the numeric type of the underlying device picks
                        // the dialog. Type 7 uses the socket on/off dialog, types 10 and 2 use the
                        // TV dialog, and any other type opens nothing. The two ifs are
                        // independent, but no type can satisfy both.
                        int remoteType = linkageActionDetail.getLinkageActionDevice().getDevice().getType();
                        if (remoteType == 7) {
                            showSocketActionDialog(linkageActionDetail);
                        }
                        if (remoteType == 10 || remoteType == 2) {
                            showTvActionDialog(linkageActionDetail);
                        }
                    } else if (deviceType.equals("SWITCH")) {
                        showSwitchActionDialog(linkageActionDetail);
                    } else if (deviceType.equals("MOTOR")) {
                        showMotorActionDialog(linkageActionDetail);
                    } else if (deviceType.equals("LIGHT")) {
                        showRgbLightActionDialog(linkageActionDetail);
                    } else if (deviceType.equals("WATER_AIR_CONDITIONER")) {
                        showAirConditionerActionDialog(linkageActionDetail);
                    } else if (deviceType.equals("FLOOR_HEATER")) {
                        showAirHeatingActionDialog(linkageActionDetail);
                    } else if (deviceType.equals("AUDIO")) {
                        showSourceActionDialog(linkageActionDetail);
                    }
                }

                // Works like condition deletion: a confirmation dialog first, then
                // deleteLinkageAction, which reloads the detail on success.
                @Override
                public void onDeleteAction(long actionId) {
                    DialogUtils.showDeleteDialog(LinkageDetailActivity.this, new DialogUtils.OnDeleteClickListener() {
                        @Override
                        public void onDeleteClick() {
                            deleteLinkageAction(actionId);
                        }
                    });
                }
            };

    /**
     * The only place in this class that builds the launch intent. Callers must pass the linkage id
     * here so initData can read it back under EXTRA_LINKAGE_ID.
     */
    public static void actionStart(Context context, long linkageId) {
        Intent starter = new Intent(context, LinkageDetailActivity.class);
        starter.putExtra(EXTRA_LINKAGE_ID, linkageId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_linkage_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_linkage;
    }

    /**
     * Reads the linkage id from the launch intent. A missing extra gives 0 rather than an error.
     */
    @Override
    public void initData() {
        linkageId = getIntent().getLongExtra(EXTRA_LINKAGE_ID, 0);
    }

    /**
     * Creates both adapters with empty lists. setConditionData and setActionData later cast
     * getAdapter() to these adapter types, so these must stay installed before any response
     * arrives.
     */
    @Override
    public void initView() {
        setupConditionRecycler();
        setupActionRecycler();
    }

    /**
     * Inflates the menu whose delete item onOptionsItemSelected handles. Returning true makes the
     * menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    /**
     * A property dialog may still be showing when the activity is destroyed. Dismissing it here
     * keeps the sheet from outliving its activity window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    /**
     * Only the delete item is handled. It shows a confirmation, and deleteLinkage closes the
     * screen once the server accepts. Every item still goes on to the superclass, so base handling
     * such as the toolbar home button still works.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            DialogUtils.showDeleteDialog(LinkageDetailActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteLinkage(linkageId);
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloading on every resume covers the first load and every return from the add, timer and
     * other screens, so changes made elsewhere show up without any callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        getLinkageDetail(linkageId);
    }

    /**
     * Called at the start of every dialog. A dialog that skips one of its pickers (for example
     * when POWER is null) then starts from index 0 instead of an index left by an earlier dialog
     * that used different arrays.
     */
    private void initPosition() {
        namePosition = 0;
        switchPosition = 0;
        motorProgressPosition = 0;
        alarmPosition = 0;
        humiturePropertyPosition = 0;
        comparePosition = 0;
        tempaturePosition = 0;
        humidityPosition = 0;
        pm25Position = 0;
        colorPosition = 0;
        brightnessPosition = 0;
        tempPosition = 0;
        modePosition = 0;
        delayPosition = 0;
        sourcePosition = 0;
    }

    /**
     * Callers must assign nameShowNumbers first. They always pass a one-element array holding the
     * device name, so the range is 0..0 and the picker is a read-only label. The empty listener
     * never updates namePosition.
     */
    private void setupNamePickerView(NumberPicker numberPicker) {
        if (numberPicker == null) {
            return;
        }
        numberPicker.setDisplayedValues(nameShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(nameShowNumbers.length - 1);
        numberPicker.setValue(0);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values can only be scrolled, never typed. The same setting appears in every picker setup
        // below.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        });
    }

    /**
     * The light's properties decide both the list and the starting index. With POWER, the picker
     * shows the on/off lists and preselects POWER's value. Otherwise it shows the brightness
     * lists: with CCT the index comes from BRIGHTNESS, and with only COLOR it is read from the
     * color string. If POWER, CCT and COLOR are all null, the method returns before configuring
     * the picker.
     */
    private void setupBrightnessPickerView(NumberPicker numberPicker, LinkageActionDevicePropertys propertys) {
        if (numberPicker == null) {
            return;
        }

        if (propertys.getPOWER() != null) {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        } else {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
        }

        // judge
        if (propertys.getPOWER() != null) {
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers,
                    propertys.getPOWER().getValue());
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null) {
            if (propertys.getCCT() != null) {
                // cct
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers,
                        propertys.getBRIGHTNESS().getValue());
            } else {
                // color
                String rgb = propertys.getCOLOR().getValue();
                // Brightness sits in characters 4 and 5 of the color string as hex and is doubled.
                // For example "32" parses to 50 and gives 100, which is then looked up as the
                // string "100". This is the reverse of the confirm code in
                // showRgbLightActionDialog, which halves the brightness and writes it after the
                // color and "64".
                String s_brightness = rgb.substring(4, 6);
                int curBrightness = 2 * Integer.parseInt(s_brightness, 16);
                LogUtils.a("rgb灯 curBrightness:" + curBrightness);
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers,
                        curBrightness + "");
            }
        } else {
            return;
        }
        // The displayed values are set before the range, and the range is exactly 0..length-1, so
        // every index has exactly one label. setValue then preselects the index found above.
        numberPicker.setDisplayedValues(brightnessShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(brightnessShowNumbers.length - 1);
        numberPicker.setValue(brightnessPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                brightnessPosition = newVal;
            }
        });
    }

    /**
     * Mirrors the branch order of setupBrightnessPickerView. With POWER there is one fixed label,
     * the index is 0, and colorValueNumbers is not loaded, which works because the POWER branch of
     * the confirm never reads the color lists. With CCT, the CCT value is looked up in the
     * CCT list. With only COLOR, the first two characters of the color string are looked up in the
     * RGB list. That matches the write side, where the chosen color value starts the string.
     */
    private void setupColorPickerView(NumberPicker numberPicker, LinkageActionDevicePropertys propertys) {
        if (numberPicker == null) {
            return;
        }

        if (propertys.getPOWER() != null) {
            colorShowNumbers = new String[]{"默认"};
            colorPosition = 0;
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null) {

            if (propertys.getCCT() != null) {
                // 暖光 - 白光
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers,
                        propertys.getCCT().getValue());
            } else {
                // color
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
                String rgb = propertys.getCOLOR().getValue();
                String s_rgb = rgb.substring(0, 2);
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers,
                        s_rgb);
            }
        } else {
            return;
        }
        numberPicker.setDisplayedValues(colorShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(colorShowNumbers.length - 1);
        numberPicker.setValue(colorPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition = newVal;
            }
        });
    }

    /**
     * Loads the generic on/off lists into the shared switch fields and preselects the current
     * value. Condition dialogs, the socket, audio, air conditioner and heater dialogs all read
     * switchValueNumbers from this list on confirm.
     */
    private void setupPowerPickerView(NumberPicker numberPicker, String currentValue) {
        if (numberPicker == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers,
                currentValue);
        numberPicker.setDisplayedValues(switchShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(switchShowNumbers.length - 1);
        numberPicker.setValue(switchPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Same shape as setupPowerPickerView but with the TV show and value resources. The TV dialog's
     * confirm reads switchValueNumbers, so it sends entries from this list, not the generic power
     * list.
     */
    private void setupPowerNegationPickerView(NumberPicker numberPicker, String currentValue) {
        if (numberPicker == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers,
                currentValue);
        numberPicker.setDisplayedValues(switchShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(switchShowNumbers.length - 1);
        numberPicker.setValue(switchPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Loads the switch-specific lists into the same shared switch fields. showSwitchActionDialog
     * is the only caller, and its confirm sends from these lists.
     */
    private void setupSwitchPickerView(NumberPicker numberPicker, String currentValue) {
        if (numberPicker == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers,
                currentValue);
        numberPicker.setDisplayedValues(switchShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(switchShowNumbers.length - 1);
        numberPicker.setValue(switchPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Loads the motor progress lists and preselects the POSITION value. The motor action confirm
     * writes the chosen entry back into POSITION.
     */
    private void setupMotorProgressPickerView(NumberPicker numberPicker, String currentValue) {
        if (numberPicker == null) {
            return;
        }
        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
        motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers,
                currentValue);
        numberPicker.setDisplayedValues(motorProgressShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(motorProgressShowNumbers.length - 1);
        numberPicker.setValue(motorProgressPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                motorProgressPosition = newVal;
            }
        });
    }

    /**
     * Loads the temperature lists for the air conditioner and heater actions. tempPosition indexes
     * tempValueNumbers when TEMP is written back on confirm.
     */
    private void setupTempPickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }
        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);
        tempPosition = CommonUtils.getIndexInArray(tempValueNumbers,
                value);
        numberPicker.setDisplayedValues(tempShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(tempShowNumbers.length - 1);
        numberPicker.setValue(tempPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempPosition = newVal;
            }
        });
    }

    /**
     * Used only when the air conditioner action has a MODE property. If it is skipped,
     * modeValueNumbers keeps whatever an earlier dialog loaded, but the confirm reads it only when
     * MODE is non-null.
     */
    private void setupModePickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }
        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);
        modePosition = CommonUtils.getIndexInArray(modeValueNumbers,
                value);
        numberPicker.setDisplayedValues(modeShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(modeShowNumbers.length - 1);
        numberPicker.setValue(modePosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                modePosition = newVal;
            }
        });
    }

    /**
     * The delay list is an int array, so the current delay is matched as an int. The chosen entry
     * goes to setDelay on confirm and is then sent by analyseAndUpdateAction.
     */
    private void setupDelayPickerView(NumberPicker numberPicker, int value) {
        if (numberPicker == null) {
            return;
        }
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers,
                value);
        numberPicker.setDisplayedValues(delayShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(delayShowNumbers.length - 1);
        numberPicker.setValue(delayPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    /**
     * Same as setupDelayPickerView but with separate delay resources for the light dialog. Both
     * write delayShowNumbers and delayValueNumbers, so the light confirm reads from this list.
     */
    private void setupRgbDelayPickerView(NumberPicker numberPicker, int value) {
        if (numberPicker == null) {
            return;
        }
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_rgb_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_rgb_device_delay_value);
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers,
                value);
        numberPicker.setDisplayedValues(delayShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(delayShowNumbers.length - 1);
        numberPicker.setValue(delayPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    /**
     * Loads the generic alarm lists used by the smoke, door and gas sensor conditions.
     * analyseAndUpdateConditionProperties sends the chosen value without a compare field.
     */
    private void setupAlarmPickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }
        alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_show);
        alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_value);
        alarmPosition = CommonUtils.getIndexInArray(alarmValueNumbers,
                value);
        numberPicker.setDisplayedValues(alarmShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(alarmShowNumbers.length - 1);
        numberPicker.setValue(alarmPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                alarmPosition = newVal;
            }
        });
    }

    /**
     * Loads the infrared value list into the shared alarm fields. The value chosen here also
     * decides the compare flag in analyseAndUpdateInfraredConditionProperties, so changing this
     * resource changes both fields sent to the server.
     */
    private void setupInfraredAlarmPickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }
        alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_show);
        alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_value);
        alarmPosition = CommonUtils.getIndexInArray(alarmValueNumbers,
                value);
        numberPicker.setDisplayedValues(alarmShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(alarmShowNumbers.length - 1);
        numberPicker.setValue(alarmPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                alarmPosition = newVal;
            }
        });
    }

    /**
     * Shows only the one-element name array prepared by the caller. No change listener is set,
     * because there is only one entry and the humiture confirm never reads
     * humiturePropertyPosition.
     */
    private void setupHumiturePropertyPickerView(NumberPicker numberPicker) {
        if (numberPicker == null) {
            return;
        }
        numberPicker.setDisplayedValues(humiturePropertyShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(humiturePropertyShowNumbers.length - 1);
        numberPicker.setValue(0);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Loads the comparison lists for the humiture conditions. The chosen entry is written with
     * setCompare and sent by analyseAndUpdateConditionHumitureProperties, the only condition path
     * that forwards the property's own compare value.
     */
    private void setupComparePickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }
        compareShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_show);
        compareValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_value);
        comparePosition = CommonUtils.getIndexInArray(compareValueNumbers,
                value);
        numberPicker.setDisplayedValues(compareShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(compareShowNumbers.length - 1);
        numberPicker.setValue(comparePosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                comparePosition = newVal;
            }
        });
    }

    /**
     * Clearing the displayed values before changing the range means setMaxValue is never checked
     * against an older, shorter label array. The labels are set again only after the new range
     * exists. Unlike the other pickers, this one wraps, so scrolling past the last temperature
     * returns to the first.
     */
    private void setupTemperaturePickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }
        tempatureShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_show);
        tempatureValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_value);
        tempaturePosition = CommonUtils.getIndexInArray(tempatureValueNumbers,
                value);

        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(tempatureShowNumbers.length - 1);
        numberPicker.setDisplayedValues(tempatureShowNumbers);

        numberPicker.setValue(tempaturePosition);
        numberPicker.setWrapSelectorWheel(true);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempaturePosition = newVal;
            }
        });
    }

    /**
     * Uses the same clear, set range, then set labels order as the temperature picker, but without
     * wrapping. The chosen entry goes back into the HUMIDITY property on confirm.
     */
    private void setupHumidityPickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }
        humidityShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_show);
        humidityValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_value);
        humidityPosition = CommonUtils.getIndexInArray(humidityValueNumbers,
                value);
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(humidityShowNumbers.length - 1);
        numberPicker.setDisplayedValues(humidityShowNumbers);
        numberPicker.setValue(humidityPosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                humidityPosition = newVal;
            }
        });
    }

    /**
     * Loads the audio source lists for AUDIO actions. showSourceActionDialog calls it only when a
     * SOURSE property exists, so sourceValueNumbers can hold an older list when that property is
     * missing.
     */
    private void setupSourcePickerView(NumberPicker numberPicker, String value) {
        if (numberPicker == null) {
            return;
        }
        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);
        sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers,
                value);
        numberPicker.setDisplayedValues(sourceShowNumbers);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(sourceShowNumbers.length - 1);
        numberPicker.setValue(sourcePosition);
        //turn off wheel
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sourcePosition = newVal;
            }
        });
    }

    /**
     * Spreads one response across the screen: the name text, both lists, and the timer row from
     * the linkage's start and end times. Called only after NetUtils.isDataNotNull accepts a
     * response, so the nested linkage is read directly.
     */
    private void showLinkageData(LinkageDetail linkageDetail) {
        tvName.setText(linkageDetail.getLinkage().getName());
        setConditionData(linkageDetail.getLinkageConditionDetailList());
        setActionData(linkageDetail.getLinkageActionDetailList());
        setTimerData(linkageDetail.getLinkage().getStart_time(), linkageDetail.getLinkage().getEnd_time());
    }

    /**
     * Every edit dialog calls this after its pickers are set up. It replaces devPropertyDialog, so
     * the confirm handlers registered afterwards dismiss this sheet. Cancel only closes the sheet.
     * Picker changes already stored in position fields are never applied.
     */
    private void setCancelBtnAndShowPropertyDialog(View contentView, TextView tvCancel) {
        devPropertyDialog = new BottomSheetDialog(this);
        devPropertyDialog.setContentView(contentView);
        devPropertyDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devPropertyDialog.cancel();
            }
        });
    }

    /**
     * An empty list hides the RecyclerView but does not clear the adapter, so old rows stay in
     * memory and only become visible again after a later non-empty replaceData.
     */
    private void setConditionData(List<LinkageConditionDetail> linkageConditionDetailList) {
        if (linkageConditionDetailList.isEmpty()) {
            rvCondition.setVisibility(View.GONE);
        } else {
            rvCondition.setVisibility(View.VISIBLE);
            ((LinkageConditionAdapter) rvCondition.getAdapter()).replaceData(linkageConditionDetailList);
        }
    }

    /**
     * Same rule as setConditionData for the action list: hide when empty, otherwise make the list
     * visible and replace the adapter's data.
     */
    private void setActionData(List<LinkageActionDetail> linkageActionDetailList) {
        if (linkageActionDetailList.isEmpty()) {
            rvExecution.setVisibility(View.GONE);
        } else {
            rvExecution.setVisibility(View.VISIBLE);
            ((LinkageActionAdapter) rvExecution.getAdapter()).replaceData(linkageActionDetailList);
        }
    }

    /**
     * The timer row is hidden only when both times are empty. If either one is present, the row
     * shows the fixed type label and the two values joined by " - ".
     */
    private void setTimerData(String start, String end) {
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            clTimer.setVisibility(View.GONE);
        } else {
            clTimer.setVisibility(View.VISIBLE);
            tvTimerType.setText("时间段");
            tvTimer.setText(start + " - " + end);
        }
    }

    /**
     * Builds the condition list once with an empty ArrayList and the condition click listener.
     * Nested scrolling is off, so the list does not handle scroll gestures itself and moves with
     * its parent.
     */
    private void setupConditionRecycler() {
        LinkageConditionAdapter linkageConditionAdapter = new LinkageConditionAdapter(new ArrayList<LinkageConditionDetail>(0),
                onConditionItemListener);
        rvCondition.setLayoutManager(new LinearLayoutManager(this));
        rvCondition.addItemDecoration(new YwDividerItemDecoration());
        rvCondition.setNestedScrollingEnabled(false);
        rvCondition.setAdapter(linkageConditionAdapter);
    }

    /**
     * Like setupConditionRecycler, but the item animator is removed, so replaceData after each
     * reload redraws action rows without change animations.
     */
    private void setupActionRecycler() {
        LinkageActionAdapter linkageActionAdapter = new LinkageActionAdapter(new ArrayList<LinkageActionDetail>(0),
                onActionItemListener);
        rvExecution.setLayoutManager(new LinearLayoutManager(this));
        rvExecution.addItemDecoration(new YwDividerItemDecoration());
        rvExecution.setItemAnimator(null);
        rvExecution.setNestedScrollingEnabled(false);
        rvExecution.setAdapter(linkageActionAdapter);
    }

    /**
     * Shared by every on/off style condition, including MOTOR's ACTION. The single picker starts
     * at the property's current value. On confirm, the chosen power value is written into the
     * cached property and sent by analyseAndUpdateConditionProperties. The list shows the new
     * value only after the reload that follows a successful update.
     */
    private void showBaseConditionUpdateDialog(DevInfo deviceInfo, LinkageConditionDeviceProperty property) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker namePickerView = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPickerView = contentView.findViewById(R.id.picker_switch);

        nameShowNumbers = new String[]{deviceInfo.getName()};
        setupNamePickerView(namePickerView);
        setupPowerPickerView(switchPickerView, property.getValue());

        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                property.setValue(switchValueNumbers[switchPosition]);

                List<LinkageConditionDeviceProperty> conditionProperties = new ArrayList<>(1);
                conditionProperties.add(property);
                analyseAndUpdateConditionProperties(conditionProperties);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Same layout as the base sensor dialog, but with the infrared value list. On confirm it goes
     * through analyseAndUpdateInfraredConditionProperties, which adds a compare flag derived from
     * the chosen value.
     */
    private void showInfraredSensorUpdateDialog(DevInfo deviceInfo, LinkageConditionDeviceProperty property) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base_sensor, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker namePickerView = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPickerView = contentView.findViewById(R.id.picker_alarm);

        nameShowNumbers = new String[]{deviceInfo.getName()};
        setupNamePickerView(namePickerView);
        setupInfraredAlarmPickerView(switchPickerView, property.getValue());

        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                property.setValue(alarmValueNumbers[alarmPosition]);

                List<LinkageConditionDeviceProperty> conditionProperties = new ArrayList<>(1);
                conditionProperties.add(property);
                analyseAndUpdateInfraredConditionProperties(conditionProperties);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Used for smoke, door and gas sensor conditions. The alarm picker starts at the current ALARM
     * value, and the choice is sent without a compare field, like the on/off conditions.
     */
    private void showBaseSensorUpdateDialog(DevInfo deviceInfo, LinkageConditionDeviceProperty property) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base_sensor, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker namePickerView = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPickerView = contentView.findViewById(R.id.picker_alarm);

        nameShowNumbers = new String[]{deviceInfo.getName()};
        setupNamePickerView(namePickerView);
        setupAlarmPickerView(switchPickerView, property.getValue());

        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                property.setValue(alarmValueNumbers[alarmPosition]);

                List<LinkageConditionDeviceProperty> conditionProperties = new ArrayList<>(1);
                conditionProperties.add(property);
                analyseAndUpdateConditionProperties(conditionProperties);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Reuses the monitor layout with three pickers: a fixed label for the property, a comparison,
     * and a temperature. Both value and compare are written back before sending, because the
     * humiture path forwards the property's own compare value.
     */
    private void showHumitureTemperatureUpdateDialog(DevInfo deviceInfo, LinkageConditionDeviceProperty property) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_airmonitor, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker humiturePropertyPickerView = contentView.findViewById(R.id.picker_property);
        NumberPicker comparePickerView = contentView.findViewById(R.id.picker_compare);
        NumberPicker valuePickerView = contentView.findViewById(R.id.picker_value);

        humiturePropertyShowNumbers = new String[]{property.getDeviceProperty().getChs_name()};
        setupHumiturePropertyPickerView(humiturePropertyPickerView);
        setupComparePickerView(comparePickerView, property.getCompare());
        setupTemperaturePickerView(valuePickerView, property.getValue());

        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                property.setValue(tempatureValueNumbers[tempaturePosition]);
                property.setCompare(compareValueNumbers[comparePosition]);

                List<LinkageConditionDeviceProperty> conditionProperties = new ArrayList<>(1);
                conditionProperties.add(property);
                analyseAndUpdateConditionHumitureProperties(conditionProperties);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Same as the temperature variant except the third picker uses the humidity lists. Value and
     * compare both go through analyseAndUpdateConditionHumitureProperties.
     */
    private void showHumitureHumidityUpdateDialog(DevInfo deviceInfo, LinkageConditionDeviceProperty property) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_airmonitor, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker humiturePropertyPickerView = contentView.findViewById(R.id.picker_property);
        NumberPicker comparePickerView = contentView.findViewById(R.id.picker_compare);
        NumberPicker valuePickerView = contentView.findViewById(R.id.picker_value);

        humiturePropertyShowNumbers = new String[]{property.getDeviceProperty().getChs_name()};
        setupHumiturePropertyPickerView(humiturePropertyPickerView);
        setupComparePickerView(comparePickerView, property.getCompare());
        setupHumidityPickerView(valuePickerView, property.getValue());

        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                property.setValue(humidityValueNumbers[humidityPosition]);
                property.setCompare(compareValueNumbers[comparePosition]);

                List<LinkageConditionDeviceProperty> conditionProperties = new ArrayList<>(1);
                conditionProperties.add(property);
                analyseAndUpdateConditionHumitureProperties(conditionProperties);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * ###########################################
     * ##################  设备执行   ##############
     * ###########################################
     *
     * @param actionDetail
     */

    private void showSocketActionDialog(LinkageActionDetail actionDetail) {
        // The name picker is a label. POWER is set up only when present, and the delay always is.
        // On confirm, the delay is written to the action device and the POWER value to its
        // property when present, and then two separate requests go out: one for the delay and one
        // for the properties.
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker namePickerView = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPickerView = contentView.findViewById(R.id.picker_switch);
        NumberPicker delayPickerView = contentView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(namePickerView);
        // POWER 可能为 null
        LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
        if (power != null) {
            setupPowerPickerView(switchPickerView, power.getValue());
        }
        setupDelayPickerView(delayPickerView, actionDetail.getLinkageActionDevice().getDelay());
        // 显示弹窗
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新值
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);

                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                if (power != null) {
                    power.setValue(switchValueNumbers[switchPosition]);
                }

                // The delay request and the property request run independently, and each reloads the
                // detail on success.
                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(),
                        actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> actionPropertys = new ArrayList<>(1);
                if (power != null) {
                    actionPropertys.add(power);
                }
                analyseAndUpdateActionProperties(actionPropertys);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as the socket dialog, but the power picker is loaded with the TV lists. The
     * confirm therefore sends one of the TV values into POWER.
     */
    private void showTvActionDialog(LinkageActionDetail actionDetail) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker namePickerView = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPickerView = contentView.findViewById(R.id.picker_switch);
        NumberPicker delayPickerView = contentView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(namePickerView);
        // POWER 可能为 null
        LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
        if (power != null) {
            setupPowerNegationPickerView(switchPickerView, power.getValue());
        }
        setupDelayPickerView(delayPickerView, actionDetail.getLinkageActionDevice().getDelay());
        // 显示弹窗
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新值
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);

                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                if (power != null) {
                    power.setValue(switchValueNumbers[switchPosition]);
                }

                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(),
                        actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> actionPropertys = new ArrayList<>(1);
                if (power != null) {
                    actionPropertys.add(power);
                }
                analyseAndUpdateActionProperties(actionPropertys);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * The audio dialog has no name picker. Power and source pickers are set up only when their
     * properties exist. The confirm sends the delay, then those of POWER and SOURSE that exist in
     * one property list, in that order.
     */
    private void showSourceActionDialog(LinkageActionDetail actionDetail) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker switchPickerView = contentView.findViewById(R.id.picker_switch);
        NumberPicker sourcePickerView = contentView.findViewById(R.id.picker_source);
        NumberPicker delayPickerView = contentView.findViewById(R.id.picker_delay);

        // POWER 可能为 null
        LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
        if (power != null) {
            setupPowerPickerView(switchPickerView, power.getValue());
        }
        LinkageActionDeviceProperty sourse = actionDetail.getLinkageActionDevicePropertys().getSOURSE();
        // 控件-音源 null 处理
        if (sourse != null) {
            setupSourcePickerView(sourcePickerView, sourse.getValue());
        }
        setupDelayPickerView(delayPickerView, actionDetail.getLinkageActionDevice().getDelay());
        // 显示弹窗
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新值
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);

                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                if (power != null) {
                    power.setValue(switchValueNumbers[switchPosition]);
                }
                LinkageActionDeviceProperty audioSource = actionDetail.getLinkageActionDevicePropertys().getSOURSE();
                if (audioSource != null) {
                    audioSource.setValue(sourceValueNumbers[sourcePosition]);
                }

                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(),
                        actionDetail.getLinkageActionDevice().getDelay());

                // Capacity 2 matches the two properties, power and source, that can be added
                // here.
                List<LinkageActionDeviceProperty> actionPropertys = new ArrayList<>(2);
                if (power != null) {
                    actionPropertys.add(power);
                }
                if (audioSource != null) {
                    actionPropertys.add(audioSource);
                }

                analyseAndUpdateActionProperties(actionPropertys);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Unlike the socket dialog, this one requires POWER for setup as well as for confirm. Its
     * values come from the switch-specific lists rather than the generic power lists.
     */
    private void showSwitchActionDialog(LinkageActionDetail actionDetail) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker namePickerView = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPickerView = contentView.findViewById(R.id.picker_switch);
        NumberPicker delayPickerView = contentView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(namePickerView);
        setupSwitchPickerView(switchPickerView, actionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(delayPickerView, actionDetail.getLinkageActionDevice().getDelay());
        // 显示弹窗
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新值
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);

                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);

                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(),
                        actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> actionPropertys = new ArrayList<>(1);
                actionPropertys.add(power);
                analyseAndUpdateActionProperties(actionPropertys);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * The motor action edits POSITION through the progress picker. The confirm sends the delay,
     * then the single POSITION property.
     */
    private void showMotorActionDialog(LinkageActionDetail actionDetail) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker namePickerView = contentView.findViewById(R.id.picker_name);
        NumberPicker progressPickerView = contentView.findViewById(R.id.picker_progress);
        NumberPicker delayPickerView = contentView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(namePickerView);
        setupMotorProgressPickerView(progressPickerView,
                actionDetail.getLinkageActionDevicePropertys().getPOSITION().getValue());
        setupDelayPickerView(delayPickerView, actionDetail.getLinkageActionDevice().getDelay());
        // 显示弹窗
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新值
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);

                LinkageActionDeviceProperty position = actionDetail.getLinkageActionDevicePropertys().getPOSITION();
                position.setValue(motorProgressValueNumbers[motorProgressPosition]);

                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(),
                        actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> actionPropertys = new ArrayList<>(1);
                actionPropertys.add(position);
                analyseAndUpdateActionProperties(actionPropertys);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * The light dialog has no name picker. Brightness and color pickers derive their lists from
     * the same properties the confirm branches on. Both checks go POWER, then CCT, then color, so
     * what the pickers offer always matches what gets written.
     */
    private void showRgbLightActionDialog(LinkageActionDetail actionDetail) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker brightnessPickerView = contentView.findViewById(R.id.picker_brightness);
        NumberPicker colorPickerView = contentView.findViewById(R.id.picker_color);
        NumberPicker delayPickerView = contentView.findViewById(R.id.picker_delay);

        setupBrightnessPickerView(brightnessPickerView, actionDetail.getLinkageActionDevicePropertys());
        setupColorPickerView(colorPickerView, actionDetail.getLinkageActionDevicePropertys());
        setupRgbDelayPickerView(delayPickerView,
                actionDetail.getLinkageActionDevice().getDelay());
        // 显示弹窗
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新值
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);

                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(),
                        actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> actionPropertys = new ArrayList<>(1);
                // With POWER, the brightness picker holds the on/off lists, so its value goes into
                // POWER and nothing else is sent.
                if (actionDetail.getLinkageActionDevicePropertys().getPOWER() != null) {
                    // on/off
                    LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                    power.setValue(brightnessValueNumbers[brightnessPosition]);
                    actionPropertys.add(power);
                } else if (actionDetail.getLinkageActionDevicePropertys().getCCT() != null) {
                    // cct
                    LinkageActionDeviceProperty cct = actionDetail.getLinkageActionDevicePropertys().getCCT();
                    // A temperature-tunable light sends two properties: the CCT entry from the
                    // color picker and the brightness entry from the brightness picker.
                    cct.setValue(colorValueNumbers[colorPosition]);

                    LinkageActionDeviceProperty brightness = actionDetail.getLinkageActionDevicePropertys().getBRIGHTNESS();
                    brightness.setValue(brightnessValueNumbers[brightnessPosition]);

                    actionPropertys.add(cct);
                    actionPropertys.add(brightness);

                } else {
                    // color: color value + "64" + half the brightness as two hex digits
                    String color = colorValueNumbers[colorPosition];
                    String brightness = brightnessValueNumbers[brightnessPosition];
                    // For example, a brightness of "100" becomes 50, hex "32", so the string ends
                    // in "6432" after the color. setupBrightnessPickerView reads "32" back and
                    // doubles it to 100. The halving truncates, so 75 goes out as 37 ("25") and
                    // reads back as 74.
                    int bri = Integer.parseInt(brightness);
                    String hex_bri = CommonUtils.getDoubleDigit(Integer.toHexString(bri / 2));
                    String hexColor = color + "64" + hex_bri;
                    LinkageActionDeviceProperty colorDeviceProperty = actionDetail.getLinkageActionDevicePropertys().getCOLOR();
                    colorDeviceProperty.setValue(hexColor);
                    actionPropertys.add(colorDeviceProperty);
                }
                analyseAndUpdateActionProperties(actionPropertys);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * POWER and TEMP are required by both setup and confirm, and MODE is optional throughout. The
     * property list keeps the order power, mode if present, then temp, and goes out after the
     * separate delay request.
     */
    private void showAirConditionerActionDialog(LinkageActionDetail actionDetail) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker switchPickerView = contentView.findViewById(R.id.picker_switch);
        NumberPicker modePickerView = contentView.findViewById(R.id.picker_mode);
        NumberPicker tempPickerView = contentView.findViewById(R.id.picker_temp);
        NumberPicker delayPickerView = contentView.findViewById(R.id.picker_delay);

        setupPowerPickerView(switchPickerView,
                actionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(tempPickerView,
                actionDetail.getLinkageActionDevicePropertys().getTEMP().getValue());
        if (actionDetail.getLinkageActionDevicePropertys().getMODE() != null) {
            setupModePickerView(modePickerView,
                    actionDetail.getLinkageActionDevicePropertys().getMODE().getValue());
        }
        setupDelayPickerView(delayPickerView,
                actionDetail.getLinkageActionDevice().getDelay());
        // 显示弹窗
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新值
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);
                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);

                // MODE is optional
                LinkageActionDeviceProperty mode = actionDetail.getLinkageActionDevicePropertys().getMODE();
                if (mode != null) {
                    mode.setValue(modeValueNumbers[modePosition]);
                }

                LinkageActionDeviceProperty temp = actionDetail.getLinkageActionDevicePropertys().getTEMP();
                temp.setValue(tempValueNumbers[tempPosition]);

                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(),
                        actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> actionPropertys = new ArrayList<>();
                actionPropertys.add(power);
                if (mode != null) {
                    actionPropertys.add(mode);
                }
                actionPropertys.add(temp);

                analyseAndUpdateActionProperties(actionPropertys);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Same as the air conditioner dialog without a mode. Power and temperature are sent together
     * after the delay.
     */
    private void showAirHeatingActionDialog(LinkageActionDetail actionDetail) {
        initPosition();

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add, null);

        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        NumberPicker switchPickerView = contentView.findViewById(R.id.picker_switch);
        NumberPicker tempPickerView = contentView.findViewById(R.id.picker_temp);
        NumberPicker delayPickerView = contentView.findViewById(R.id.picker_delay);

        setupPowerPickerView(switchPickerView,
                actionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(tempPickerView,
                actionDetail.getLinkageActionDevicePropertys().getTEMP().getValue());
        setupDelayPickerView(delayPickerView,
                actionDetail.getLinkageActionDevice().getDelay());
        // 显示弹窗
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新值
                actionDetail.getLinkageActionDevice().setDelay(delayValueNumbers[delayPosition]);

                LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);

                LinkageActionDeviceProperty temp = actionDetail.getLinkageActionDevicePropertys().getTEMP();
                temp.setValue(tempValueNumbers[tempPosition]);

                analyseAndUpdateAction(actionDetail.getLinkageActionDevice().getId(),
                        actionDetail.getLinkageActionDevice().getDelay());

                List<LinkageActionDeviceProperty> actionPropertys = new ArrayList<>();
                actionPropertys.add(power);
                actionPropertys.add(temp);

                analyseAndUpdateActionProperties(actionPropertys);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * ###########################################
     * ##################  网络部分  #################
     * ###########################################
     */
    @SuppressLint("CheckResult")
    private void getLinkageDetail(long id) {
        // Every refresh of the screen goes through this method. The request runs on the IO
        // scheduler and the callbacks on the main thread, so showLinkageData can touch views
        // directly. The returned Disposable is kept, so a superseded or pending request is
        // disposed. A non-null response replaces linkageDetail. Otherwise its status is toasted,
        // and a transport error shows the network error and logs it.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        detailDisposable = NetworkUtil.getLinkageApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LinkageDetail>>() {
                    @Override
                    public void accept(BaseResponse<LinkageDetail> response) throws Exception {
                        if (NetUtils.isDataNotNull(response)) {
                            linkageDetail = response.getData();
                            showLinkageData(linkageDetail);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        LogUtils.a(throwable.toString());
                    }
                });
    }

    /**
     * Deletes the whole linkage. When NetUtils.isHttpSuccess accepts the response, the activity
     * finishes. There is no reload, because the screen is leaving.
     */
    @SuppressLint("CheckResult")
    private void deleteLinkage(long id) {
        NetworkUtil.getLinkageApi().deleteLinkage(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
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
     * Deletes one condition by its id, then reloads the full detail with linkageId so the adapter
     * reflects the server's remaining conditions.
     */
    @SuppressLint("CheckResult")
    private void deleteLinkageCondition(long id) {
        NetworkUtil.getLinkageApi().deleteCondition(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                            getLinkageDetail(linkageId);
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
     * Same pattern as condition deletion, for one action: a success toast, then a full reload.
     */
    @SuppressLint("CheckResult")
    private void deleteLinkageAction(long id) {
        NetworkUtil.getLinkageApi().deleteAction(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                            getLinkageDetail(linkageId);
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
     * The caller passes linkageId as the id. On success the reload uses that id, so the name typed
     * into the dialog is replaced by the server's stored name.
     */
    @SuppressLint("CheckResult")
    private void updateLinkage(final long id, RequestBody body) {
        NetworkUtil.getLinkageApi().updateLinkage(id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                            getLinkageDetail(id);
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
     * Every condition edit path ends here. On success the reload replaces linkageDetail,
     * discarding the local changes to property objects in favour of the server's state.
     */
    @SuppressLint("CheckResult")
    private void updateLinkageConditionProperties(RequestBody body) {
        NetworkUtil.getLinkageApi().updateConditionProperty(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            // reload
                            getLinkageDetail(linkageId);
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
     * Sends only the delay. Success reloads the detail, because the property update sent with it
     * may finish first; a rejected status is shown.
     */
    @SuppressLint("CheckResult")
    private void updateLinkageAction(long id, RequestBody body) {
        NetworkUtil.getLinkageApi().updateAction(id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            getLinkageDetail(linkageId);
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
     * Receives the property list from every action dialog. Its successful reload refreshes the
     * action list after an edit.
     */
    @SuppressLint("CheckResult")
    private void updateLinkageActionProperties(RequestBody body) {
        NetworkUtil.getLinkageApi().updateActionProperties(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            // reload
                            getLinkageDetail(linkageId);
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
     * Timer and rename read linkageDetail, which is set only after the first successful load. The
     * add buttons need only linkageId and pass it to the select screens. The action select screen
     * also gets FROM_LINKAGE_ACTION.
     */
    @OnClick({R.id.btn_timer, R.id.cl_timer, R.id.tv_name, R.id.btn_condition_add, R.id.btn_execution_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_timer:
            case R.id.cl_timer:
                if (linkageDetail != null) {
                    LinkageTimerActivity.start(LinkageDetailActivity.this, linkageDetail.getLinkage());
                }
                break;
            case R.id.btn_condition_add:
                DeviceLinkageConditionSelectActivity.actionStart(LinkageDetailActivity.this, linkageId);
                break;
            case R.id.btn_execution_add:
                DeviceLinkageActionSelectActivity.actionStart(LinkageDetailActivity.this,
                        DeviceLinkageActionSelectActivity.FROM_LINKAGE_ACTION, linkageId);
                break;
            case R.id.tv_name:
                if (linkageDetail == null) {
                    break;
                }
                // The name text is updated before the request is sent. The DTO copies enable,
                // house id and both times from the cached linkage, so only the name changes on the
                // server.
                DialogUtils.showEditNameDialog(LinkageDetailActivity.this, tvName,
                        new DialogUtils.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(String name) {
                                tvName.setText(name);
                                RequestBody body = NetUtils.getRequestBodyByDTO(
                                        new UpdateLinkageDTO.Builder()
                                                .enable(linkageDetail.getLinkage().isEnable())
                                                .house_id(linkageDetail.getLinkage().getHouse_id())
                                                .start_time(linkageDetail.getLinkage().getStart_time())
                                                .end_time(linkageDetail.getLinkage().getEnd_time())
                                                .name(name)
                                                .build());
                                updateLinkage(linkageId, body);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Builds one DTO per property with id, property_id and value, and no compare. This covers
     * on/off conditions and the smoke, door and gas sensors. All DTOs go in a single request body.
     */
    private void analyseAndUpdateConditionProperties(List<LinkageConditionDeviceProperty> properties) {
        List<UpdateLinkageConditionDevicePropertyDTO> dtoList = new ArrayList<>(properties.size());
        for (LinkageConditionDeviceProperty property : properties) {
            dtoList.add(new UpdateLinkageConditionDevicePropertyDTO.Builder()
                    .id(Long.valueOf(property.getId()))
                    .property_id(Long.valueOf(property.getProperty_id()))
                    .value(property.getValue())
                    .build());
        }
        // An Object[] is the varargs logger's argument array itself, so each DTO is logged as a
        // separate argument.
        LogUtils.a(dtoList.toArray());
        updateLinkageConditionProperties(NetUtils.getRequestBodyByDTO(dtoList));
    }

    // 人体红外
    private void analyseAndUpdateInfraredConditionProperties(List<LinkageConditionDeviceProperty> properties) {
        // Reads only the first list element; callers always pass a list of one. The compare flag
        // is derived from the chosen value instead of stored on the property.
        List<UpdateLinkageConditionDevicePropertyDTO> dtoList = new ArrayList<>(properties.size());
        LinkageConditionDeviceProperty property = properties.get(0);//获取第一项
        String comp = "0";
        // Any value above 1 gives compare "1", and any other number gives "0". For example, "2"
        // sends compare "1", while "0" or "1" sends "0". A non-numeric value throws
        // NumberFormatException from parseInt.
        if (Integer.parseInt(property.getValue()) > 1) {
            comp = "1";
        }
        dtoList.add(new UpdateLinkageConditionDevicePropertyDTO.Builder()
                .id(Long.valueOf(property.getId()))
                .property_id(Long.valueOf(property.getProperty_id()))
                .value(property.getValue())
                .compare(comp)//set compare
                .build());
        LogUtils.a("update属性：" + Arrays.toString(dtoList.toArray()));
        updateLinkageConditionProperties(NetUtils.getRequestBodyByDTO(dtoList));
    }

    // 湿温度计
    private void analyseAndUpdateConditionHumitureProperties(List<LinkageConditionDeviceProperty> properties) {
        // Unlike the base builder, this one forwards each property's own compare value, which the
        // humiture dialogs set from the comparison picker just before calling. The DTO list is
        // logged as JSON via Gson.
        List<UpdateLinkageConditionDevicePropertyDTO> dtoList = new ArrayList<>(properties.size());
        for (LinkageConditionDeviceProperty property : properties) {
            dtoList.add(new UpdateLinkageConditionDevicePropertyDTO.Builder()
                    .id(Long.valueOf(property.getId()))
                    .property_id(Long.valueOf(property.getProperty_id()))
                    .value(property.getValue())
                    .compare(property.getCompare())
                    .build());
        }
        LogUtils.a(new Gson().toJson(dtoList));
        updateLinkageConditionProperties(NetUtils.getRequestBodyByDTO(dtoList));
    }

    /**
     * Turns each edited action property into an id, property_id and value DTO. The whole list goes
     * in one request, so a multi-property edit such as the air conditioner's power, mode and
     * temperature is sent together.
     */
    private void analyseAndUpdateActionProperties(List<LinkageActionDeviceProperty> properties) {
        List<UpdateLinkageActionDevicePropertyDTO> dtoList = new ArrayList<>(properties.size());
        for (LinkageActionDeviceProperty property : properties) {
            dtoList.add(new UpdateLinkageActionDevicePropertyDTO.Builder()
                    .id(Long.valueOf(property.getId()))
                    .property_id(Long.valueOf(property.getProperty_id()))
                    .value(property.getValue())
                    .build());
        }
        LogUtils.a(dtoList.toArray());
        updateLinkageActionProperties(NetUtils.getRequestBodyByDTO(dtoList));
    }

    /**
     * The DTO carries only the delay, which the dialogs have already copied into the action device
     * before calling this.
     */
    private void analyseAndUpdateAction(long id, int delay) {
        updateLinkageAction(id, NetUtils.getRequestBodyByDTO(
                new UpdateLinkageActionDeviceDTO.Builder()
                        .delay(delay)
                        .build()));
    }
}
