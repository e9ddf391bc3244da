/*
 * Edits one linkage: it loads the linkage detail from the server on every resume, shows its
 * conditions and actions in two lists plus an optional time window, and lets the user change a
 * condition or action property in a bottom sheet of number pickers. Each sheet is built by a show
 * method that resets the shared picker positions, fills paired show and value arrays, and records
 * the starting position for each picker. Picker listeners write the new position back into those
 * fields, and the confirm button looks up the value arrays at those positions, writes the results
 * into the model objects and sends update DTOs. A successful property update or deletion triggers
 * a fresh detail load, which rebinds both lists. Public static helpers forward to the private
 * instance methods and fields, and all network results are handled on the main thread.
 */
package com.mimevo.app.android.feature.linkage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Overrides the BaseActivity hooks getLayoutId, getTitleResId, initData and initView, and uses
 * butterknife to bind the annotated views and click handler. Every picker sheet shares one set of
 * position and value-array fields, so only one sheet's state is meaningful at a time: the sheet
 * most recently built by a show method.
 */
public class LinkageAddDeviceActivity extends BaseActivity {

    /**
     * Intent key written by actionStart and read back in initData; both sides must use this same
     * constant.
     */
    private static final String EXTRA_LINKAGE_ID = "extra_linkage_id";

    /**
     * Bound views are public because butterknife assigns them from generated code, which cannot
     * reach private fields.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * List of condition rows, fed by setConditionData and hidden entirely when the linkage has no
     * conditions.
     */
    @BindView(R.id.rv_condition)
    public RecyclerView rvCondition;
    @BindView(R.id.iv_chevron)
    public ImageView ivChevron;
    /**
     * Shown only while the linkage has neither a start nor an end time; it opens the timer screen,
     * as the timer row does.
     */
    @BindView(R.id.btn_timer)
    public Button btnTimer;

    /**
     * Receives the text "start - end" built in setTimerData when a time window exists.
     */
    @BindView(R.id.tvTimer)
    public TextView tvTimer;
    @BindView(R.id.tvTimerType)
    public TextView tvTimerType;


    /**
     * Row that displays an existing time window; setTimerData makes it and btnTimer mutually
     * exclusive.
     */
    @BindView(R.id.cl_timer)
    public ConstraintLayout clTimer;
    @BindView(R.id.btn_condition_add)
    public Button btnConditionAdd;

    /**
     * List of action rows, fed by setActionData and hidden when the linkage has no actions.
     */
    @BindView(R.id.rv_execution)
    public RecyclerView rvExecution;
    @BindView(R.id.btn_execution_add)
    public Button btnExecutionAdd;

    /**
     * Linkage being edited, taken from the intent; it is 0 when the extra is absent, and that 0 is
     * then used for every detail load.
     */
    private long linkageId;
    /**
     * Last detail returned by the server. It stays null until the first successful load, yet back
     * navigation and the timer buttons dereference it, so they rely on that load having completed.
     */
    private LinkageDetail linkageDetail;
    /**
     * Sheet currently on screen. Each show method replaces it with a new instance, so confirm,
     * cancel and onDestroy always act on the latest sheet only.
     */
    private BottomSheetDialog devPropertyDialog;

    private int namePosition;
    /**
     * One-element array holding the device name, used as the displayed values of the read-only
     * name picker.
     */
    private String[] nameShowNumbers;

    /**
     * Labels of the on/off-style picker. They are filled from one of three resource pairs (power,
     * TV, switch), depending on which setup method ran last.
     */
    private String[] switchShowNumbers;
    /**
     * Values submitted for the switch picker, index-aligned with switchShowNumbers; confirm
     * handlers read it at switchPosition.
     */
    private String[] switchValueNumbers;
    /**
     * Index into the switch arrays. It is seeded from the current property value, then updated by
     * the picker listener.
     */
    private int switchPosition;


    /**
     * Motor position labels and values, index-aligned; confirm looks up motorProgressValueNumbers
     * at motorProgressPosition.
     */
    private String[] motorProgressShowNumbers;
    private String[] motorProgressValueNumbers;
    private int motorProgressPosition;

    /**
     * Alarm arrays are shared by the base-sensor and infrared pickers, which load them from
     * different resources; the confirm handler reads whichever set was loaded last.
     */
    private String[] alarmShowNumbers;
    private String[] alarmValueNumbers;
    private int alarmPosition;
    private int humiturePropertyPosition;
    /**
     * One-element array holding the Chinese property name of the humiture property being edited;
     * its picker is display-only.
     */
    private String[] humiturePropertyShowNumbers;

    /**
     * Comparison operator labels and values used by the humiture threshold sheets; the selected
     * value is sent as the compare field.
     */
    private String[] compareShowNumbers;
    private String[] compareValueNumbers;
    private int comparePosition;

    /**
     * Humidity threshold labels and values for the humiture humidity sheet, index-aligned.
     */
    private String[] humidityShowNumbers;
    private String[] humidityValueNumbers;
    private int humidityPosition;

    private String[] pm25ShowNumbers;
    private String[] pm25ValueNumbers;
    private int pm25Position;

    /**
     * Colour labels and values for the light sheet. For lights with a POWER property only the
     * labels are replaced, with a single fixed entry, and the value array keeps whatever was
     * loaded earlier.
     */
    private String[] colorShowNumbers;
    private String[] colorValueNumbers;
    private int colorPosition;

    /**
     * Brightness arrays for the light sheet. For lights with a POWER property they hold the power
     * show/value resources instead of brightness levels.
     */
    private String[] brightnessShowNumbers;
    private String[] brightnessValueNumbers;
    private int brightnessPosition;

    /**
     * Air-conditioner mode labels and values. They are loaded only when the action has a MODE
     * property.
     */
    private String[] modeShowNumbers;
    private String[] modeValueNumbers;
    private int modePosition;

    /**
     * Temperature threshold arrays for the condition sheet, distinct from the temp arrays below,
     * which hold action setpoints.
     */
    private String[] tempatureShowNumbers;
    private String[] tempatureValueNumbers;
    private int tempaturePosition;

    /**
     * Temperature setpoint arrays shared by the air-conditioner and floor-heater action sheets.
     */
    private String[] tempShowNumbers;
    private String[] tempValueNumbers;
    private int tempPosition;

    /**
     * Audio source labels and values; they are loaded only when the action has a SOURSE property.
     */
    private String[] sourceShowNumbers;
    private String[] sourceValueNumbers;
    private int sourcePosition;

    /**
     * Delay labels paired with integer delay values. The value array is int[] because the selected
     * entry is written straight into the action's int delay.
     */
    private String[] delayShowNumbers;
    private int[] delayValueNumbers;
    private int delayPosition;


    /**
     * Starts this screen for one linkage; the id travels in the intent under EXTRA_LINKAGE_ID.
     */
    public static void actionStart(Context context, long linkageId) {
        Intent intent = new Intent(context, LinkageAddDeviceActivity.class);
        intent.putExtra(EXTRA_LINKAGE_ID, linkageId);

        context.startActivity(intent);
    }

    /**
     * Receives row events from the condition list. It chooses a sheet by the device type string
     * and passes the matching property object, which the sheet later mutates in place before
     * submitting it.
     */
    private LinkageConditionAdapter.OnConditionItemListener onConditionItemListener = new LinkageConditionAdapter.OnConditionItemListener() {
        @Override
        public void onChangePropertyClick(LinkageConditionDetail detail) {
            LinkageConditionDevice linkageConditionDevice = detail.getLinkageConditionDevice();
            LinkageConditionDevicePropertys propertys = detail.getLinkageConditionDevicePropertys();

            // The type string must not be null, because the exact-match branches call equals on
            // it.
            String deviceType = linkageConditionDevice.getDevice_type();
            DevInfo devInfo = linkageConditionDevice.getDevice();

            // Socket, switch, light, water air conditioner and floor heater conditions are matched
            // case-sensitively with equals, and all edit the POWER property in the base dialog.
            // The sensor types below are matched with equalsIgnoreCase.
            if (deviceType.equals("SOCKET")) {
                openBaseConditionUpdateDialog(LinkageAddDeviceActivity.this, devInfo, propertys.getPOWER());
            } else if (deviceType.equals("SWITCH")) {
                openBaseConditionUpdateDialog(LinkageAddDeviceActivity.this, devInfo, propertys.getPOWER());
            } else if (deviceType.equals("LIGHT")) {
                openBaseConditionUpdateDialog(LinkageAddDeviceActivity.this, devInfo, propertys.getPOWER());
            } else if (deviceType.equals("MOTOR")) {
                // Motor conditions reuse the base on/off dialog but pass the ACTION property
                // instead of POWER.
                openBaseConditionUpdateDialog(LinkageAddDeviceActivity.this, devInfo, propertys.getACTION());
            } else if ("INFRARED_SENSOR".equalsIgnoreCase(deviceType)) {
                // Infrared sensors get their own sheet, because the compare field they submit is
                // derived from the chosen alarm value.
                openInfraredSensorUpdateDialog(LinkageAddDeviceActivity.this, devInfo, propertys.getALARM());
            } else if ("SMOKE_SENSOR".equalsIgnoreCase(deviceType)) {
                openBaseSensorUpdateDialog(LinkageAddDeviceActivity.this, devInfo, propertys.getALARM());
            } else if ("DOOR_SENSOR".equalsIgnoreCase(deviceType)) {
                openBaseSensorUpdateDialog(LinkageAddDeviceActivity.this, devInfo, propertys.getALARM());
            } else if ("GAS_SENSOR".equalsIgnoreCase(deviceType)) {
                openBaseSensorUpdateDialog(LinkageAddDeviceActivity.this, devInfo, propertys.getALARM());
            } else if ("HUMIDITY_SENSOR".equalsIgnoreCase(deviceType)) {
                // A humiture condition carries either a humidity or a temperature property.
                // Humidity wins when both are present, and nothing opens when neither is.
                LinkageConditionDeviceProperty humidity = propertys.getHUMIDITY();
                LinkageConditionDeviceProperty temperature = propertys.getTEMPERATURE();
                if (humidity != null) {
                    openHumitureHumidityUpdateDialog(LinkageAddDeviceActivity.this, devInfo, humidity);
                } else if (temperature != null) {
                    openHumitureTemperatureUpdateDialog(LinkageAddDeviceActivity.this, devInfo, temperature);
                }
            } else if ("AIR_MONITOR".equalsIgnoreCase(deviceType)){
                // air monitors have no property dialog here
            } else {
                // Types not matched above are compared case-sensitively again; any other type
                // opens no sheet.
                if (deviceType.equals("WATER_AIR_CONDITIONER")) {
                    openBaseConditionUpdateDialog(LinkageAddDeviceActivity.this, devInfo, propertys.getPOWER());
                }else if (deviceType.equals("FLOOR_HEATER")){
                    openBaseConditionUpdateDialog(LinkageAddDeviceActivity.this, devInfo, propertys.getPOWER());
                }

            }
        }

        // Deletion only runs after the user confirms the shared delete dialog; the request result
        // then reloads the detail.
        @Override
        public void onDeleteCondition(long conditionId) {
            DialogUtils.showDeleteDialog(LinkageAddDeviceActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    removeCondition(LinkageAddDeviceActivity.this, conditionId);
                }
            });
        }
    };

    /**
     * Receives row events from the action list and picks the sheet for the device type. Every
     * sheet edits the passed LinkageActionDetail in place before submitting.
     */
    private LinkageActionAdapter.OnActionItemListener onActionItemListener = new LinkageActionAdapter.OnActionItemListener() {
        @Override
        public void onChangePropertyClick(LinkageActionDetail detail) {
            String deviceType = detail.getLinkageActionDevice().getDevice_type();
            if (deviceType.equals("SOCKET")) {
                openSocketActionDialog(LinkageAddDeviceActivity.this, detail);
            } else if (deviceType.equals("INFRARED_REMOTE")) {
                // Infrared remotes are further split by the numeric type of the inner device.
                int deviceTypeInner = detail.getLinkageActionDevice().getDevice().getType();
                // Inner type 7 opens the socket sheet. The separate if below routes 10 or 2 to the
                // TV sheet, whose on/off picker uses the TV resource arrays.
                if (deviceTypeInner == 7) {
                    openSocketActionDialog(LinkageAddDeviceActivity.this, detail);
                } if (deviceTypeInner == 10 || deviceTypeInner == 2) {
                    openTvActionDialog(LinkageAddDeviceActivity.this, detail);
                }
            } else if (deviceType.equals("SWITCH")) {
                openSwitchActionDialog(LinkageAddDeviceActivity.this, detail);
            } else if (deviceType.equals("MOTOR")) {
                openMotorActionDialog(LinkageAddDeviceActivity.this, detail);
            } else if (deviceType.equals("LIGHT")) {
                // Lights go to one sheet that adapts to whether the action holds POWER, CCT or
                // COLOR properties.
                openRgbLightActionDialog(LinkageAddDeviceActivity.this, detail);
            } else if (deviceType.equals("WATER_AIR_CONDITIONER")) {
                openAirConditionerActionDialog(LinkageAddDeviceActivity.this, detail);
            } else if (deviceType.equals("FLOOR_HEATER")) {
                openAirHeatingActionDialog(LinkageAddDeviceActivity.this, detail);
            } else if (deviceType.equals("AUDIO")) {
                // Audio actions edit power and input source.
                openSourceActionDialog(LinkageAddDeviceActivity.this, detail);
            }
        }

        @Override
        public void onDeleteAction(long actionId) {
            DialogUtils.showDeleteDialog(LinkageAddDeviceActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    removeAction(LinkageAddDeviceActivity.this, actionId);
                }
            });
        }
    };


    /**
     * The system back action never calls super; leaving always goes through the empty-list check,
     * which either finishes or asks first.
     */
    @Override
    public void onBackPressed() {
        showEmptyConditionOrActionDialog();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_linkage_add_device;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_linkage_add;
    }

    @Override
    public void initData() {
        // Reads the linkage id before any load; onResume later uses it for the first request.
        linkageId = getIntent().getLongExtra(EXTRA_LINKAGE_ID, 0L);
    }

    @Override
    public void initView() {
        // Both adapters are created with empty lists up front, so the setters below can cast
        // getAdapter() without a null check once data arrives.
        setupConditionRecycler();
        setupActionRecycler();
    }

    /**
     * Dismisses a sheet still open when the activity is destroyed, so its window does not outlive
     * the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            showEmptyConditionOrActionDialog();
        }

        return true;
    }

    /**
     * Reloads the detail on every resume, including returns from the condition, action and timer
     * screens, so the lists always show what the server now holds.
     */
    @Override
    public void onResume() {
        super.onResume();
        getLinkageDetail(linkageId);
    }

    /**
     * Add buttons open the selection screens for this linkage; the timer button and the timer row
     * both open the timer screen with the loaded linkage, which requires linkageDetail to be set.
     */
    @OnClick({R.id.btn_condition_add, R.id.btn_execution_add, R.id.btn_timer, R.id.cl_timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_condition_add:
                DeviceLinkageConditionSelectActivity.actionStart(this, linkageId);
                break;
            case R.id.btn_execution_add:
                DeviceLinkageActionSelectActivity.actionStart(this,
                        DeviceLinkageActionSelectActivity.FROM_LINKAGE_ACTION, linkageId);
                break;
            case R.id.btn_timer:
                if (linkageDetail == null) {
                    break;
                }
                LinkageTimerActivity.start(this, linkageDetail.getLinkage());
                break;
            case R.id.cl_timer:
                if (linkageDetail == null) {
                    break;
                }
                LinkageTimerActivity.start(this, linkageDetail.getLinkage());
                break;
            default:
                break;
        }
    }

    private void setupConditionRecycler() {
        // Adapter starts with an empty list and the item listener that opens condition sheets and
        // delete prompts.
        LinkageConditionAdapter conditionAdapter = new LinkageConditionAdapter(new ArrayList<>(0), onConditionItemListener);
        rvCondition.setLayoutManager(new LinearLayoutManager(this));
        rvCondition.addItemDecoration(new YwDividerItemDecoration());
        // Nested scrolling is turned off for this list.
        rvCondition.setNestedScrollingEnabled(false);
        rvCondition.setAdapter(conditionAdapter);
    }

    private void setupActionRecycler() {
        // Adapter starts with an empty list and the item listener that opens action sheets and
        // delete prompts.
        LinkageActionAdapter actionAdapter = new LinkageActionAdapter(new ArrayList<>(0), onActionItemListener);
        rvExecution.setLayoutManager(new LinearLayoutManager(this));
        rvExecution.addItemDecoration(new YwDividerItemDecoration());
        // Removing the item animator disables the default add, remove and change animations for
        // this list.
        rvExecution.setItemAnimator(null);
        rvExecution.setNestedScrollingEnabled(false);
        rvExecution.setAdapter(actionAdapter);
    }

    /**
     * An empty list only hides the RecyclerView; the adapter keeps its previous rows, which are
     * hidden rather than replaced.
     */
    private void setConditionData(List<LinkageConditionDetail> linkageConditionDetailList) {
        if (linkageConditionDetailList.isEmpty()) {
            rvCondition.setVisibility(View.GONE);
        } else {
            rvCondition.setVisibility(View.VISIBLE);
            LinkageConditionAdapter linkageConditionAdapter = (LinkageConditionAdapter) rvCondition.getAdapter();
            linkageConditionAdapter.replaceData(linkageConditionDetailList);
        }
    }

    /**
     * Same rule as the condition list: empty hides the list, non-empty shows it and replaces the
     * adapter data.
     */
    private void setActionData(List<LinkageActionDetail> linkageActionDetailList) {
        if (linkageActionDetailList.isEmpty()) {
            rvExecution.setVisibility(View.GONE);
        } else {
            rvExecution.setVisibility(View.VISIBLE);
            LinkageActionAdapter linkageActionAdapter = (LinkageActionAdapter) rvExecution.getAdapter();
            linkageActionAdapter.replaceData(linkageActionDetailList);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the add button appears only when both ends
     * are null or empty. Otherwise the row shows, for example "08:00" and "18:00" as "08:00 -
     * 18:00".
     */
    private void setTimerData(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            clTimer.setVisibility(View.GONE);
            btnTimer.setVisibility(View.VISIBLE);
        } else {
            btnTimer.setVisibility(View.GONE);
            clTimer.setVisibility(View.VISIBLE);
            // The type label is a fixed time-range string; no other timer type is shown here.
            tvTimerType.setText("时间段");
            tvTimer.setText(startTime + " - " + endTime);
        }
    }

    /**
     * Resets every position to 0 before a sheet is built. The setup methods then overwrite only
     * the positions of pickers they actually configure, so any picker left unconfigured reads
     * index 0 on confirm.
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
     * Sheet for on/off conditions: a name picker plus a power picker seeded from the property's
     * current value. On confirm the chosen value is written into the same property object and sent
     * as a one-element list.
     */
    private void showBaseConditionUpdateDialog(DevInfo devInfo, final LinkageConditionDeviceProperty propertyPOWER) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerName = view.findViewById(R.id.picker_name);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);

        nameShowNumbers = new String[]{devInfo.getName()};
        setupNamePickerView(pickerName);
        // Loads the power show/value arrays and sets switchPosition to the index matching the
        // current value, so confirming without scrolling resubmits the same value.
        setupPowerPickerView(pickerSwitch, propertyPOWER.getValue());

        // Shows the sheet and wires cancel before confirm is wired; both handlers find the sheet
        // through devPropertyDialog.
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up switchValueNumbers at switchPosition. Both fields were last set by the
                // power picker of this sheet, because initPosition and the setup call run in this
                // method.
                propertyPOWER.setValue(getSwitchValueNumbers(LinkageAddDeviceActivity.this)[getSwitchPosition(LinkageAddDeviceActivity.this)]);
                ArrayList<LinkageConditionDeviceProperty> propertyList = new ArrayList<>(1);
                propertyList.add(propertyPOWER);
                submitConditionProperties(LinkageAddDeviceActivity.this, propertyList);

                // The sheet closes right away; the server answer arrives later and either reloads
                // the detail or shows a toast.
                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }

    /**
     * Temperature threshold sheet for a humiture condition, with three pickers: a display-only
     * property name, a comparison operator and a temperature value. Both operator and value are
     * written back and sent with their compare field.
     */
    private void showHumitureTemperatureUpdateDialog(DevInfo devInfo, final LinkageConditionDeviceProperty propertyTEMPERATURE) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_airmonitor, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerProperty = view.findViewById(R.id.picker_property);
        final NumberPicker pickerCompare = view.findViewById(R.id.picker_compare);
        final NumberPicker pickerValue = view.findViewById(R.id.picker_value);

        // The property picker shows only the name of this one property, so it cannot switch
        // between temperature and humidity.
        humiturePropertyShowNumbers = new String[]{propertyTEMPERATURE.getDeviceProperty().getChs_name()};
        setupHumiturePropertyPickerView(pickerProperty);
        setupComparePickerView(pickerCompare, propertyTEMPERATURE.getCompare());
        setupTemperaturePickerView(pickerValue, propertyTEMPERATURE.getValue());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Value and compare are both taken from their pickers, so the request carries the
                // full threshold, for example a chosen operator plus a chosen temperature.
                propertyTEMPERATURE.setValue(getTempatureValueNumbers(LinkageAddDeviceActivity.this)[getTempaturePosition(LinkageAddDeviceActivity.this)]);
                propertyTEMPERATURE.setCompare(getCompareValueNumbers(LinkageAddDeviceActivity.this)[getComparePosition(LinkageAddDeviceActivity.this)]);
                ArrayList<LinkageConditionDeviceProperty> propertyList = new ArrayList<>(1);
                propertyList.add(propertyTEMPERATURE);
                // Goes through the humiture path, which is the only condition path that copies
                // compare into the DTO.
                submitConditionHumitureProperties(LinkageAddDeviceActivity.this, propertyList);
                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }

    /**
     * Humidity version of the humiture sheet, built on the same layout; it differs only in the
     * value arrays used.
     */
    private void showHumitureHumidityUpdateDialog(DevInfo devInfo, final LinkageConditionDeviceProperty propertyHUMIDITY) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_airmonitor, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerProperty = view.findViewById(R.id.picker_property);
        final NumberPicker pickerCompare = view.findViewById(R.id.picker_compare);
        final NumberPicker pickerValue = view.findViewById(R.id.picker_value);

        humiturePropertyShowNumbers = new String[]{propertyHUMIDITY.getDeviceProperty().getChs_name()};
        setupHumiturePropertyPickerView(pickerProperty);
        setupComparePickerView(pickerCompare, propertyHUMIDITY.getCompare());
        setupHumidityPickerView(pickerValue, propertyHUMIDITY.getValue());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the humidity arrays at humidityPosition, plus the operator at
                // comparePosition, and writes both into the property.
                propertyHUMIDITY.setValue(getHumidityValueNumbers(LinkageAddDeviceActivity.this)[getHumidityPosition(LinkageAddDeviceActivity.this)]);
                propertyHUMIDITY.setCompare(getCompareValueNumbers(LinkageAddDeviceActivity.this)[getComparePosition(LinkageAddDeviceActivity.this)]);
                ArrayList<LinkageConditionDeviceProperty> propertyList = new ArrayList<>(1);
                propertyList.add(propertyHUMIDITY);
                submitConditionHumitureProperties(LinkageAddDeviceActivity.this, propertyList);
                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }


    /**
     * Alarm sheet for smoke, door and gas sensors: a name picker plus an alarm picker loaded from
     * the generic alarm resources. It submits through the plain condition path, with no compare
     * field.
     */
    private void showBaseSensorUpdateDialog(DevInfo devInfo, LinkageConditionDeviceProperty propertyALARM) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base_sensor, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerName = view.findViewById(R.id.picker_name);
        final NumberPicker pickerAlarm = view.findViewById(R.id.picker_alarm);

        nameShowNumbers = new String[]{devInfo.getName()};
        setupNamePickerView(pickerName);
        setupAlarmPickerView(pickerAlarm, propertyALARM.getValue());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alarm value chosen on the picker replaces the property value before the list
                // is sent.
                propertyALARM.setValue(getAlarmValueNumbers(LinkageAddDeviceActivity.this)[getAlarmPosition(LinkageAddDeviceActivity.this)]);
                ArrayList<LinkageConditionDeviceProperty> propertyList = new ArrayList<>(1);
                propertyList.add(propertyALARM);
                submitConditionProperties(LinkageAddDeviceActivity.this, propertyList);

                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }

    /**
     * Infrared sensor sheet. It uses the same layout as the base sensor sheet but loads the
     * infrared alarm arrays and submits through the path that derives compare from the value.
     */
    private void showInfraredSensorUpdateDialog(DevInfo devInfo, final LinkageConditionDeviceProperty propertyALARM) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_condition_base_sensor, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerName = view.findViewById(R.id.picker_name);
        final NumberPicker pickerAlarm = view.findViewById(R.id.picker_alarm);

        nameShowNumbers = new String[]{devInfo.getName()};
        setupNamePickerView(pickerName);
        setupInfraredAlarmPickerView(pickerAlarm, propertyALARM.getValue());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propertyALARM.setValue(getAlarmValueNumbers(LinkageAddDeviceActivity.this)[getAlarmPosition(LinkageAddDeviceActivity.this)]);
                ArrayList<LinkageConditionDeviceProperty> propertyList = new ArrayList<>(1);
                propertyList.add(propertyALARM);
                // analyseAndUpdateInfraredConditionProperties reads only the first list element
                // and parses its value as an integer.
                submitInfraredConditionProperties(LinkageAddDeviceActivity.this, propertyList);

                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }

    /**
     * Action sheet for sockets, and for remotes of inner type 7: name, power and delay pickers.
     * Confirm writes the delay into the action device, sends it in its own request, then sends the
     * POWER property.
     */
    private void showSocketActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerName = view.findViewById(R.id.picker_name);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(pickerName);
        LinkageActionDeviceProperty propertyPOWER = actionDetail.getLinkageActionDevicePropertys().getPOWER();
        // The power picker is configured only when a POWER property exists; otherwise it keeps its
        // layout defaults and switchPosition stays 0.
        if (propertyPOWER != null)
            setupPowerPickerView(pickerSwitch, propertyPOWER.getValue());

        // Delay is a property of the action device, not of a device property, so it has its own
        // picker and its own request.
        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delay is stored on the model first, so the following updateActionDelay call
                // reads back the value just chosen.
                actionDetail.getLinkageActionDevice().setDelay(getDelayValueNumbers(LinkageAddDeviceActivity.this)[getDelayPosition(LinkageAddDeviceActivity.this)]);
                LinkageActionDeviceProperty propertyPOWER = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                if (propertyPOWER != null)
                    propertyPOWER.setValue(getSwitchValueNumbers(LinkageAddDeviceActivity.this)[getSwitchPosition(LinkageAddDeviceActivity.this)]);

                // The delay request and the property request run independently. Each reloads the
                // detail when it succeeds; a failed delay request shows a network error.
                updateActionDelay(LinkageAddDeviceActivity.this, actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());
                if (propertyPOWER != null) {
                    ArrayList<LinkageActionDeviceProperty> propertyList = new ArrayList<>(1);
                    propertyList.add(propertyPOWER);
                    submitActionProperties(LinkageAddDeviceActivity.this, propertyList);
                }

                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }

    /**
     * Same layout and confirm flow as the socket sheet. The power picker is filled from the TV
     * show/value arrays, so the submitted POWER value comes from that resource pair.
     */
    private void showTvActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerName = view.findViewById(R.id.picker_name);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(pickerName);
        LinkageActionDeviceProperty propertyPOWER = actionDetail.getLinkageActionDevicePropertys().getPOWER();
        if (propertyPOWER != null)
            setupPowerNegationPickerView(pickerSwitch, propertyPOWER.getValue());

        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDetail.getLinkageActionDevice().setDelay(getDelayValueNumbers(LinkageAddDeviceActivity.this)[getDelayPosition(LinkageAddDeviceActivity.this)]);
                LinkageActionDeviceProperty propertyPOWER = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                // switchValueNumbers holds the TV values here, because
                // setupPowerNegationPickerView was the last call to load them.
                if (propertyPOWER != null)
                    propertyPOWER.setValue(getSwitchValueNumbers(LinkageAddDeviceActivity.this)[getSwitchPosition(LinkageAddDeviceActivity.this)]);

                updateActionDelay(LinkageAddDeviceActivity.this, actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());
                if (propertyPOWER != null) {
                    ArrayList<LinkageActionDeviceProperty> propertyList = new ArrayList<>(1);
                    propertyList.add(propertyPOWER);
                    submitActionProperties(LinkageAddDeviceActivity.this, propertyList);
                }

                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }

    /**
     * Switch action sheet: the switch arrays replace the power arrays. POWER is dereferenced
     * without a null check, so switch actions are expected to carry it.
     */
    private void showSwitchActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerName = view.findViewById(R.id.picker_name);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(pickerName);
        // Seeds the switch picker from the current POWER value so that an untouched picker
        // resubmits it.
        setupSwitchPickerView(pickerSwitch, actionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDetail.getLinkageActionDevice().setDelay(getDelayValueNumbers(LinkageAddDeviceActivity.this)[getDelayPosition(LinkageAddDeviceActivity.this)]);
                LinkageActionDeviceProperty propertyPOWER = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                propertyPOWER.setValue(getSwitchValueNumbers(LinkageAddDeviceActivity.this)[getSwitchPosition(LinkageAddDeviceActivity.this)]);

                updateActionDelay(LinkageAddDeviceActivity.this, actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());
                ArrayList<LinkageActionDeviceProperty> propertyList = new ArrayList<>(1);
                propertyList.add(propertyPOWER);
                submitActionProperties(LinkageAddDeviceActivity.this, propertyList);

                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }


    /**
     * Motor action sheet: name, position and delay pickers. The POSITION property is the one
     * edited and submitted.
     */
    private void showMotorActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerName = view.findViewById(R.id.picker_name);
        final NumberPicker pickerProgress = view.findViewById(R.id.picker_progress);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};
        setupNamePickerView(pickerName);
        // POSITION must be present, because its value is read directly to find the starting index.
        setupMotorProgressPickerView(pickerProgress, actionDetail.getLinkageActionDevicePropertys().getPOSITION().getValue());
        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDetail.getLinkageActionDevice().setDelay(getDelayValueNumbers(LinkageAddDeviceActivity.this)[getDelayPosition(LinkageAddDeviceActivity.this)]);
                // The POSITION property object is updated in place with the value at
                // motorProgressPosition and then sent alone.
                LinkageActionDeviceProperty propertyPROGRESS = actionDetail.getLinkageActionDevicePropertys().getPOSITION();
                propertyPROGRESS.setValue(getMotorProgressValueNumbers(LinkageAddDeviceActivity.this)[getMotorProgressPosition(LinkageAddDeviceActivity.this)]);

                updateActionDelay(LinkageAddDeviceActivity.this, actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());
                ArrayList<LinkageActionDeviceProperty> propertyList = new ArrayList<>(1);
                propertyList.add(propertyPROGRESS);
                submitActionProperties(LinkageAddDeviceActivity.this, propertyList);

                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }


    /**
     * Light action sheet. It handles three property shapes: POWER only, CCT with BRIGHTNESS, or a
     * single COLOR string that packs colour and brightness. The brightness and colour setup
     * methods pick arrays to suit the shape.
     */
    private void showRgbLightActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerBrightness = view.findViewById(R.id.picker_brightness);
        final NumberPicker pickerColor = view.findViewById(R.id.picker_color);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        // Brightness is configured first; both setup methods branch on the same POWER/CCT/COLOR
        // checks as the confirm handler, so the pickers and the submitted properties match.
        setupBrightnessPickerView(pickerBrightness, actionDetail.getLinkageActionDevicePropertys());
        setupColorPickerView(pickerColor, actionDetail.getLinkageActionDevicePropertys());
        // Lights use their own delay resource pair, distinct from the one used by other actions.
        setupRgbDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For lights the delay request goes out before the property list is built, unlike
                // the other sheets, where properties are set first.
                actionDetail.getLinkageActionDevice().setDelay(getDelayValueNumbers(LinkageAddDeviceActivity.this)[getDelayPosition(LinkageAddDeviceActivity.this)]);
                updateActionDelay(LinkageAddDeviceActivity.this, actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());

                ArrayList<LinkageActionDeviceProperty> propertyList = new ArrayList<>(1);
                // POWER lights send the brightness picker's value as POWER, because for these
                // lights the brightness arrays were loaded from the power resources.
                if (actionDetail.getLinkageActionDevicePropertys().getPOWER() != null) {
                    LinkageActionDeviceProperty propertyPOWER = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                    propertyPOWER.setValue(getBrightnessValueNumbers(LinkageAddDeviceActivity.this)[getBrightnessPosition(LinkageAddDeviceActivity.this)]);
                    propertyList.add(propertyPOWER);
                } else if (actionDetail.getLinkageActionDevicePropertys().getCCT() != null) {
                    LinkageActionDeviceProperty propertyCCT = actionDetail.getLinkageActionDevicePropertys().getCCT();
                    propertyCCT.setValue(getColorValueNumbers(LinkageAddDeviceActivity.this)[getColorPosition(LinkageAddDeviceActivity.this)]);
                    LinkageActionDeviceProperty propertyBRIGHTNESS = actionDetail.getLinkageActionDevicePropertys().getBRIGHTNESS();
                    propertyBRIGHTNESS.setValue(getBrightnessValueNumbers(LinkageAddDeviceActivity.this)[getBrightnessPosition(LinkageAddDeviceActivity.this)]);
                    propertyList.add(propertyCCT);
                    propertyList.add(propertyBRIGHTNESS);
                } else {
                    // COLOR lights rebuild one string: two colour characters, the fixed text "64",
                    // then two brightness characters.
                    String pickerColor = getColorValueNumbers(LinkageAddDeviceActivity.this)[getColorPosition(LinkageAddDeviceActivity.this)];
                    String pickerBrightness = getBrightnessValueNumbers(LinkageAddDeviceActivity.this)[getBrightnessPosition(LinkageAddDeviceActivity.this)];
                    // Brightness is halved and turned into hex before packing. For example "100"
                    // gives 100 / 2 = 50, which is "32", and "51" gives 25, which is "19". The
                    // result passes through CommonUtils.getDoubleDigit before joining.
                    String hexBrightness = Integer.toHexString(Integer.parseInt(pickerBrightness) / 2);
                    pickerBrightness = CommonUtils.getDoubleDigit(hexBrightness);

                    // The colour code from the picker occupies the first two characters, which is
                    // what setupColorPickerView reads back with substring(0, 2).
                    String value = pickerColor + "64" + pickerBrightness;
                    LinkageActionDeviceProperty propertyCOLOR = actionDetail.getLinkageActionDevicePropertys().getCOLOR();
                    propertyCOLOR.setValue(value);
                    propertyList.add(propertyCOLOR);
                }

                submitActionProperties(LinkageAddDeviceActivity.this, propertyList);
                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }


    /**
     * Water air-conditioner sheet: power, optional mode, setpoint temperature and delay. POWER and
     * TEMP are read without null checks, while MODE is handled only when present.
     */
    private void showAirConditionerActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerMode = view.findViewById(R.id.picker_mode);
        final NumberPicker pickerTemp = view.findViewById(R.id.picker_temp);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        setupPowerPickerView(pickerSwitch, actionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pickerTemp, actionDetail.getLinkageActionDevicePropertys().getTEMP().getValue());

        // Without a MODE property the mode picker is never configured, and the confirm handler
        // skips MODE as well.
        if (actionDetail.getLinkageActionDevicePropertys().getMODE() != null) {
            setupModePickerView(pickerMode, actionDetail.getLinkageActionDevicePropertys().getMODE().getValue());
        }

        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDetail.getLinkageActionDevice().setDelay(getDelayValueNumbers(LinkageAddDeviceActivity.this)[getDelayPosition(LinkageAddDeviceActivity.this)]);

                LinkageActionDeviceProperty propertyPOWER = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                propertyPOWER.setValue(getSwitchValueNumbers(LinkageAddDeviceActivity.this)[getSwitchPosition(LinkageAddDeviceActivity.this)]);
                LinkageActionDeviceProperty propertyMODE = actionDetail.getLinkageActionDevicePropertys().getMODE();
                if (propertyMODE != null) {
                    propertyMODE.setValue(getModeValueNumbers(LinkageAddDeviceActivity.this)[getModePosition(LinkageAddDeviceActivity.this)]);
                }
                LinkageActionDeviceProperty propertyTEMP = actionDetail.getLinkageActionDevicePropertys().getTEMP();
                propertyTEMP.setValue(getTempValueNumbers(LinkageAddDeviceActivity.this)[getTempPosition(LinkageAddDeviceActivity.this)]);

                updateActionDelay(LinkageAddDeviceActivity.this, actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());
                // Properties are sent in the order POWER, MODE (when present), TEMP.
                ArrayList<LinkageActionDeviceProperty> propertyList = new ArrayList<>();
                propertyList.add(propertyPOWER);
                if (propertyMODE != null) {
                    propertyList.add(propertyMODE);
                }
                propertyList.add(propertyTEMP);
                submitActionProperties(LinkageAddDeviceActivity.this, propertyList);

                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }


    /**
     * Floor-heater sheet: like the air-conditioner sheet without a mode picker. It always submits
     * POWER then TEMP.
     */
    private void showAirHeatingActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerTemp = view.findViewById(R.id.picker_temp);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        setupPowerPickerView(pickerSwitch, actionDetail.getLinkageActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pickerTemp, actionDetail.getLinkageActionDevicePropertys().getTEMP().getValue());

        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDetail.getLinkageActionDevice().setDelay(getDelayValueNumbers(LinkageAddDeviceActivity.this)[getDelayPosition(LinkageAddDeviceActivity.this)]);

                LinkageActionDeviceProperty propertyPOWER = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                propertyPOWER.setValue(getSwitchValueNumbers(LinkageAddDeviceActivity.this)[getSwitchPosition(LinkageAddDeviceActivity.this)]);
                LinkageActionDeviceProperty propertyTEMP = actionDetail.getLinkageActionDevicePropertys().getTEMP();
                propertyTEMP.setValue(getTempValueNumbers(LinkageAddDeviceActivity.this)[getTempPosition(LinkageAddDeviceActivity.this)]);

                updateActionDelay(LinkageAddDeviceActivity.this, actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());
                ArrayList<LinkageActionDeviceProperty> propertyList = new ArrayList<>();
                propertyList.add(propertyPOWER);
                propertyList.add(propertyTEMP);
                submitActionProperties(LinkageAddDeviceActivity.this, propertyList);

                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }

    /**
     * Audio action sheet: power, input source and delay pickers. The name array is filled, but
     * this layout's name picker is never configured.
     */
    private void showSourceActionDialog(final LinkageActionDetail actionDetail) {
        initPosition();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio, null);
        final TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        final NumberPicker pickerSwitch = view.findViewById(R.id.picker_switch);
        final NumberPicker pickerSource = view.findViewById(R.id.picker_source);
        final NumberPicker pickerDelay = view.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{actionDetail.getLinkageActionDevice().getDevice().getName()};
        LinkageActionDeviceProperty propertyPOWER = actionDetail.getLinkageActionDevicePropertys().getPOWER();
        if (propertyPOWER != null)
            setupPowerPickerView(pickerSwitch, propertyPOWER.getValue());

        // Source property is exposed through the getter named getSOURSE; the picker is configured
        // only when that property exists.
        LinkageActionDeviceProperty propertySOURSE= actionDetail.getLinkageActionDevicePropertys().getSOURSE();
        if (propertySOURSE != null)
            setupSourcePickerView(pickerSource, propertySOURSE.getValue());

        setupDelayPickerView(pickerDelay, actionDetail.getLinkageActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(view, btnCancel);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDetail.getLinkageActionDevice().setDelay(getDelayValueNumbers(LinkageAddDeviceActivity.this)[getDelayPosition(LinkageAddDeviceActivity.this)]);
                LinkageActionDeviceProperty propertyPOWER = actionDetail.getLinkageActionDevicePropertys().getPOWER();
                // Power and source are each updated only when the action carries that property.
                if (propertyPOWER != null)
                    propertyPOWER.setValue(getSwitchValueNumbers(LinkageAddDeviceActivity.this)[getSwitchPosition(LinkageAddDeviceActivity.this)]);
                LinkageActionDeviceProperty propertySOURSE = actionDetail.getLinkageActionDevicePropertys().getSOURSE();
                if (propertySOURSE != null)
                    propertySOURSE.setValue(getSourceValueNumbers(LinkageAddDeviceActivity.this)[getSourcePosition(LinkageAddDeviceActivity.this)]);

                updateActionDelay(LinkageAddDeviceActivity.this, actionDetail.getLinkageActionDevice().getId(), actionDetail.getLinkageActionDevice().getDelay());
                // Sends POWER and then SOURSE, whichever are present, in one request, after the
                // separate delay request.
                ArrayList<LinkageActionDeviceProperty> propertyList = new ArrayList<>(2);
                if (propertyPOWER != null)
                    propertyList.add(propertyPOWER);
                if (propertySOURSE != null)
                    propertyList.add(propertySOURSE);
                if (!propertyList.isEmpty())
                    submitActionProperties(LinkageAddDeviceActivity.this, propertyList);

                getDevPropertyDialog(LinkageAddDeviceActivity.this).dismiss();
            }
        });
    }

    /**
     * Creates a fresh bottom sheet around the inflated view and stores it in devPropertyDialog
     * before showing it. Cancel calls cancel() on whatever sheet that field holds when it is
     * tapped.
     */
    private void setCancelBtnAndShowPropertyDialog(View view, TextView btnCancel) {
        devPropertyDialog = new BottomSheetDialog(this);
        devPropertyDialog.setContentView(view);
        devPropertyDialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDevPropertyDialog(LinkageAddDeviceActivity.this).cancel();
            }
        });
    }

    /**
     * Display-only picker over nameShowNumbers. Its listener does nothing, so scrolling it changes
     * no state. A null picker (missing from the layout) is skipped.
     */
    private void setupNamePickerView(NumberPicker pickerName) {
        if (pickerName == null) {
            return;
        }

        // Displayed values are set before the range; with a one-element array the range is 0 to 0.
        pickerName.setDisplayedValues(nameShowNumbers);
        pickerName.setMinValue(0);
        pickerName.setMaxValue(nameShowNumbers.length - 1);
        pickerName.setValue(0);
        pickerName.setWrapSelectorWheel(false);
        pickerName.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerName.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
    }

    /**
     * Loads the generic power arrays and seeds switchPosition from powerValue via
     * CommonUtils.getIndexInArray. Every setup method below follows the same steps: load arrays,
     * find the start index, set the range to the array length, disable wrap, block focus, listen
     * for changes.
     */
    private void setupPowerPickerView(NumberPicker pickerSwitch, String powerValue) {
        if (pickerSwitch == null) {
            return;
        }

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        // Start index comes from matching the current value against the value array, not the
        // labels. This matters because the sheet submits values.
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, powerValue);

        pickerSwitch.setDisplayedValues(switchShowNumbers);
        pickerSwitch.setMinValue(0);
        pickerSwitch.setMaxValue(switchShowNumbers.length - 1);
        pickerSwitch.setValue(switchPosition);
        pickerSwitch.setWrapSelectorWheel(false);
        // FOCUS_BLOCK_DESCENDANTS keeps the picker's inner text field from taking focus, so values
        // can only be scrolled, not typed.
        pickerSwitch.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Scroll changes are the only way switchPosition changes after setup; confirm relies on
        // this field rather than reading the picker.
        pickerSwitch.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSwitchPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }


    /**
     * Same as the power picker, but loads the TV show/value arrays into the shared switch fields.
     */
    private void setupPowerNegationPickerView(NumberPicker pickerSwitch, String powerValue) {
        if (pickerSwitch == null) {
            return;
        }

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, powerValue);

        pickerSwitch.setDisplayedValues(switchShowNumbers);
        pickerSwitch.setMinValue(0);
        pickerSwitch.setMaxValue(switchShowNumbers.length - 1);
        pickerSwitch.setValue(switchPosition);
        pickerSwitch.setWrapSelectorWheel(false);
        pickerSwitch.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerSwitch.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSwitchPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Same as the power picker, but loads the switch show/value arrays into the shared switch
     * fields.
     */
    private void setupSwitchPickerView(NumberPicker pickerSwitch, String powerValue) {
        if (pickerSwitch == null) {
            return;
        }

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, powerValue);

        pickerSwitch.setDisplayedValues(switchShowNumbers);
        pickerSwitch.setMinValue(0);
        pickerSwitch.setMaxValue(switchShowNumbers.length - 1);
        pickerSwitch.setValue(switchPosition);
        pickerSwitch.setWrapSelectorWheel(false);
        pickerSwitch.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerSwitch.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSwitchPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Motor position picker. The incoming position value is matched against the motor progress
     * value array to choose the start row.
     */
    private void setupMotorProgressPickerView(NumberPicker pickerProgress, String articulationValue) {
        if (pickerProgress == null) {
            return;
        }

        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
        motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers, articulationValue);

        pickerProgress.setDisplayedValues(motorProgressShowNumbers);
        pickerProgress.setMinValue(0);
        pickerProgress.setMaxValue(motorProgressShowNumbers.length - 1);
        pickerProgress.setValue(motorProgressPosition);
        pickerProgress.setWrapSelectorWheel(false);
        pickerProgress.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerProgress.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setMotorProgressPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Alarm picker for smoke, door and gas conditions, using the generic alarm resources.
     */
    private void setupAlarmPickerView(NumberPicker pickerAlarm, String alarmValue) {
        if (pickerAlarm == null) {
            return;
        }

        alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_show);
        alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_alarm_value);
        alarmPosition = CommonUtils.getIndexInArray(alarmValueNumbers, alarmValue);

        pickerAlarm.setDisplayedValues(alarmShowNumbers);
        pickerAlarm.setMinValue(0);
        pickerAlarm.setMaxValue(alarmShowNumbers.length - 1);
        pickerAlarm.setValue(alarmPosition);
        pickerAlarm.setWrapSelectorWheel(false);
        pickerAlarm.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerAlarm.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setAlarmPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Alarm picker for infrared conditions. It writes the same alarm fields as the generic alarm
     * picker, loaded from the infrared resources.
     */
    private void setupInfraredAlarmPickerView(NumberPicker pickerAlarm, String alarmValue) {
        if (pickerAlarm == null) {
            return;
        }

        alarmShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_show);
        alarmValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_infrared_value);
        alarmPosition = CommonUtils.getIndexInArray(alarmValueNumbers, alarmValue);

        pickerAlarm.setDisplayedValues(alarmShowNumbers);
        pickerAlarm.setMinValue(0);
        pickerAlarm.setMaxValue(alarmShowNumbers.length - 1);
        pickerAlarm.setValue(alarmPosition);
        pickerAlarm.setWrapSelectorWheel(false);
        pickerAlarm.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerAlarm.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setAlarmPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Shows the single humiture property name. There is no listener, because the one entry cannot
     * change.
     */
    private void setupHumiturePropertyPickerView(NumberPicker pickerProperty) {
        if (pickerProperty == null) {
            return;
        }

        pickerProperty.setDisplayedValues(humiturePropertyShowNumbers);
        pickerProperty.setMinValue(0);
        pickerProperty.setMaxValue(humiturePropertyShowNumbers.length - 1);
        pickerProperty.setValue(0);
        pickerProperty.setWrapSelectorWheel(false);
        pickerProperty.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Operator picker for humiture thresholds. The start row is the index of the current compare
     * value in the compare value array.
     */
    private void setupComparePickerView(NumberPicker pickerCompare, String compareValue) {
        if (pickerCompare == null) {
            return;
        }

        compareShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_show);
        compareValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_compare_value);
        comparePosition = CommonUtils.getIndexInArray(compareValueNumbers, compareValue);

        pickerCompare.setDisplayedValues(compareShowNumbers);
        pickerCompare.setMinValue(0);
        pickerCompare.setMaxValue(compareShowNumbers.length - 1);
        pickerCompare.setValue(comparePosition);
        pickerCompare.setWrapSelectorWheel(false);
        pickerCompare.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerCompare.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setComparePosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Temperature threshold picker. Displayed values are cleared before the max is changed and set
     * again afterwards, so the range and the label array are never mismatched in between. Unlike
     * the other pickers it wraps from the last entry to the first.
     */
    private void setupTemperaturePickerView(NumberPicker pickerValue, String tempValue) {
        if (pickerValue == null) {
            return;
        }

        tempatureShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_show);
        tempatureValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_temperature_value);
        tempaturePosition = CommonUtils.getIndexInArray(tempatureValueNumbers, tempValue);

        pickerValue.setDisplayedValues(null);
        pickerValue.setMinValue(0);
        pickerValue.setMaxValue(tempatureShowNumbers.length - 1);
        pickerValue.setDisplayedValues(tempatureShowNumbers);
        pickerValue.setValue(tempaturePosition);
        pickerValue.setWrapSelectorWheel(true);
        pickerValue.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerValue.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setTempaturePosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Humidity threshold picker, using the same clear, set range, set labels order as the
     * temperature picker, but without wrapping.
     */
    private void setupHumidityPickerView(NumberPicker pickerValue, String humidityValue) {
        if (pickerValue == null) {
            return;
        }

        humidityShowNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_show);
        humidityValueNumbers = CommonUtils.getStringArray(R.array.linkage_condition_humidity_value);
        humidityPosition = CommonUtils.getIndexInArray(humidityValueNumbers, humidityValue);

        pickerValue.setDisplayedValues(null);
        pickerValue.setMinValue(0);
        pickerValue.setMaxValue(humidityShowNumbers.length - 1);
        pickerValue.setDisplayedValues(humidityShowNumbers);
        pickerValue.setValue(humidityPosition);
        pickerValue.setWrapSelectorWheel(false);
        pickerValue.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerValue.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setHumidityPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Fills the colour picker according to the light's properties. With POWER it shows one fixed
     * entry at index 0; with CCT it uses the CCT arrays; with only COLOR it uses the RGB
     * arrays. With none of these it returns without configuring the picker.
     */
    private void setupColorPickerView(NumberPicker pickerColor, LinkageActionDevicePropertys propertys) {
        if (pickerColor == null) {
            return;
        }

        if (propertys.getPOWER() != null) {
            colorShowNumbers = new String[]{"默认"};
            colorPosition = 0;
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null) {
            // CCT lights select the current colour temperature by matching the CCT value.
            if (propertys.getCCT() != null) {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, propertys.getCCT().getValue());
            } else {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
                // For COLOR lights only the first two characters of the packed value name the
                // colour; the rest is handled by the brightness picker.
                String color = propertys.getCOLOR().getValue().substring(0, 2);
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, color);
            }
        } else {
            return;
        }

        pickerColor.setDisplayedValues(colorShowNumbers);
        pickerColor.setMinValue(0);
        pickerColor.setMaxValue(colorShowNumbers.length - 1);
        pickerColor.setValue(colorPosition);
        pickerColor.setWrapSelectorWheel(false);
        pickerColor.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerColor.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setColorPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Fills the brightness picker. For POWER lights it uses the power arrays and the POWER value;
     * for CCT lights it uses the BRIGHTNESS value; for COLOR lights it decodes brightness from the
     * packed COLOR string.
     */
    private void setupBrightnessPickerView(NumberPicker pickerBrightness, LinkageActionDevicePropertys propertys) {
        if (pickerBrightness == null) {
            return;
        }

        // The array choice depends only on whether POWER is present, so CCT and COLOR lights share
        // the brightness arrays.
        if (propertys.getPOWER() != null) {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        } else {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
        }

        // 根据设备当前亮度值设置初始显示
        if (propertys.getPOWER() != null) {
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, propertys.getPOWER().getValue());
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null) {
            if (propertys.getCCT() != null) {
                // CCT lights carry BRIGHTNESS as its own property, read directly here.
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, propertys.getBRIGHTNESS().getValue());
            } else {
                String curColor = propertys.getCOLOR().getValue();
                // Characters four and five hold brightness in hex at half scale. For example "32"
                // parses to 50 and doubles to 100, which is then matched as the string "100" in
                // the brightness value array. Any value that is odd before halving comes back one
                // lower.
                String brightness = curColor.substring(4, 6);
                int curBrightness = Integer.parseInt(brightness, 16) * 2;
                LogUtils.a("rgb灯 curBrightness:" + curBrightness);

                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, curBrightness + "");
            }
        } else {
            return;
        }

        pickerBrightness.setDisplayedValues(brightnessShowNumbers);
        pickerBrightness.setMinValue(0);
        pickerBrightness.setMaxValue(brightnessShowNumbers.length - 1);
        pickerBrightness.setValue(brightnessPosition);
        pickerBrightness.setWrapSelectorWheel(false);
        pickerBrightness.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerBrightness.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setBrightnessPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Mode picker for air conditioners; it is called only when a MODE property exists.
     */
    private void setupModePickerView(NumberPicker pickerMode, String modeValue) {
        if (pickerMode == null) {
            return;
        }

        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);
        modePosition = CommonUtils.getIndexInArray(modeValueNumbers, modeValue);

        pickerMode.setDisplayedValues(modeShowNumbers);
        pickerMode.setMinValue(0);
        pickerMode.setMaxValue(modeShowNumbers.length - 1);
        pickerMode.setValue(modePosition);
        pickerMode.setWrapSelectorWheel(false);
        pickerMode.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerMode.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setModePosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Setpoint picker shared by the air-conditioner and floor-heater sheets.
     */
    private void setupTempPickerView(NumberPicker pickerTemp, String tempValue) {
        if (pickerTemp == null) {
            return;
        }

        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);
        tempPosition = CommonUtils.getIndexInArray(tempValueNumbers, tempValue);

        pickerTemp.setDisplayedValues(tempShowNumbers);
        pickerTemp.setMinValue(0);
        pickerTemp.setMaxValue(tempShowNumbers.length - 1);
        pickerTemp.setValue(tempPosition);
        pickerTemp.setWrapSelectorWheel(false);
        pickerTemp.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerTemp.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setTempPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Audio source picker; the start row is the index of the current source value.
     */
    private void setupSourcePickerView(NumberPicker pickerSource, String sourceValue) {
        if (pickerSource == null) {
            return;
        }

        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);
        sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers, sourceValue);

        pickerSource.setDisplayedValues(sourceShowNumbers);
        pickerSource.setMinValue(0);
        pickerSource.setMaxValue(sourceShowNumbers.length - 1);
        pickerSource.setValue(sourcePosition);
        pickerSource.setWrapSelectorWheel(false);
        pickerSource.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerSource.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSourcePosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }


    /**
     * Delay picker for non-light actions. The start index is found in an int array, using the
     * getIndexInArray overload that takes an int.
     */
    private void setupDelayPickerView(NumberPicker pickerDelay, int delayValue) {
        if (pickerDelay == null) {
            return;
        }

        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, delayValue);

        pickerDelay.setDisplayedValues(delayShowNumbers);
        pickerDelay.setMinValue(0);
        pickerDelay.setMaxValue(delayShowNumbers.length - 1);
        pickerDelay.setValue(delayPosition);
        pickerDelay.setWrapSelectorWheel(false);
        pickerDelay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerDelay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setDelayPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }

    /**
     * Delay picker for lights, filling the same delay fields from the light-specific resource
     * pair.
     */
    private void setupRgbDelayPickerView(NumberPicker pickerDelay, int delayValue) {
        if (pickerDelay == null) {
            return;
        }

        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_rgb_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_rgb_device_delay_value);
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, delayValue);

        pickerDelay.setDisplayedValues(delayShowNumbers);
        pickerDelay.setMinValue(0);
        pickerDelay.setMaxValue(delayShowNumbers.length - 1);
        pickerDelay.setValue(delayPosition);
        pickerDelay.setWrapSelectorWheel(false);
        pickerDelay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerDelay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setDelayPosition(LinkageAddDeviceActivity.this, newVal);
            }
        });
    }


    /**
     * Turns each action property into an update DTO carrying its id, property id and the value the
     * sheet just wrote. It then logs the list, serialises it through NetUtils and sends it as one
     * request.
     */
    private void analyseAndUpdateActionProperties(List<LinkageActionDeviceProperty> linkageActionDevicePropertys) {
        List<UpdateLinkageActionDevicePropertyDTO> updateLinkageActionDevicePropertyDTOs = new ArrayList<>(linkageActionDevicePropertys.size());
        for (int i = 0, len = linkageActionDevicePropertys.size(); i < len; i++) {
            LinkageActionDeviceProperty propertys = linkageActionDevicePropertys.get(i);
            UpdateLinkageActionDevicePropertyDTO updateLinkageActionDevicePropertyDTO = new UpdateLinkageActionDevicePropertyDTO.Builder()
                    .id(propertys.getId())
                    .property_id(propertys.getProperty_id())
                    .value(propertys.getValue())
                    .build();

            updateLinkageActionDevicePropertyDTOs.add(updateLinkageActionDevicePropertyDTO);
        }

        LogUtils.a(updateLinkageActionDevicePropertyDTOs.toArray());
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateLinkageActionDevicePropertyDTOs);
        updateLinkageActionProperties(requestBody);
    }

    /**
     * The action-device update carries only the delay; it is sent to the endpoint for the given
     * action device id.
     */
    private void analyseAndUpdateAction(long linkageActionDeviceId, int delay) {
        UpdateLinkageActionDeviceDTO updateLinkageActionDeviceDTO = new UpdateLinkageActionDeviceDTO.Builder()
                .delay(delay)
                .build();
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateLinkageActionDeviceDTO);
        updateLinkageAction(linkageActionDeviceId, requestBody);
    }

    /**
     * Plain condition update: each DTO carries id, property id and value, with no compare field.
     * It serves the on/off and generic alarm sheets.
     */
    private void analyseAndUpdateConditionProperties(List<LinkageConditionDeviceProperty> linkageConditionDevicePropertys) {
        List<UpdateLinkageConditionDevicePropertyDTO> updateLinkageConditionDevicePropertyDTOs = new ArrayList<>(linkageConditionDevicePropertys.size());
        for (int i = 0, len = linkageConditionDevicePropertys.size(); i < len; i++) {
            LinkageConditionDeviceProperty propertys = linkageConditionDevicePropertys.get(i);
            UpdateLinkageConditionDevicePropertyDTO updateLinkageActionDevicePropertyDTO = new UpdateLinkageConditionDevicePropertyDTO.Builder()
                    .id(propertys.getId())
                    .property_id(propertys.getProperty_id())
                    .value(propertys.getValue())
                    .build();

            updateLinkageConditionDevicePropertyDTOs.add(updateLinkageActionDevicePropertyDTO);
        }

        LogUtils.a(updateLinkageConditionDevicePropertyDTOs.toArray());
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateLinkageConditionDevicePropertyDTOs);
        updateLinkageConditionProperties(requestBody);
    }

    /**
     * Infrared update reads only element 0 of the list and parses its value as a decimal integer;
     * a non-numeric value makes parseInt throw.
     */
    private void analyseAndUpdateInfraredConditionProperties(List<LinkageConditionDeviceProperty> linkageConditionDevicePropertys) {
        List<UpdateLinkageConditionDevicePropertyDTO> updateLinkageConditionDevicePropertyDTOs = new ArrayList<>(linkageConditionDevicePropertys.size());
        LinkageConditionDeviceProperty propertys = linkageConditionDevicePropertys.get(0);
        int alaram = Integer.parseInt(propertys.getValue());
        String compare;
        // compare is derived from the alarm value. For example value "2" gives compare "1", while
        // "0" or "1" give compare "0".
        if (alaram > 1) {
            compare = "1";
        } else {
            compare = "0";
        }

        UpdateLinkageConditionDevicePropertyDTO updateLinkageActionDevicePropertyDTO = new UpdateLinkageConditionDevicePropertyDTO.Builder()
                .id(propertys.getId())
                .property_id(propertys.getProperty_id())
                .value(propertys.getValue())
                .compare(compare)
                .build();

        updateLinkageConditionDevicePropertyDTOs.add(updateLinkageActionDevicePropertyDTO);

        LogUtils.a(updateLinkageConditionDevicePropertyDTOs.toArray());
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateLinkageConditionDevicePropertyDTOs);
        updateLinkageConditionProperties(requestBody);
    }

    /**
     * Humiture update: like the plain condition update, but each DTO also carries the compare
     * operator chosen on the sheet.
     */
    private void analyseAndUpdateConditionHumitureProperties(List<LinkageConditionDeviceProperty> linkageConditionDevicePropertys) {
        List<UpdateLinkageConditionDevicePropertyDTO> updateLinkageConditionDevicePropertyDTOs = new ArrayList<>(linkageConditionDevicePropertys.size());
        for (int i = 0, len = linkageConditionDevicePropertys.size(); i < len; i++) {
            LinkageConditionDeviceProperty propertys = linkageConditionDevicePropertys.get(i);
            UpdateLinkageConditionDevicePropertyDTO updateLinkageActionDevicePropertyDTO = new UpdateLinkageConditionDevicePropertyDTO.Builder()
                    .id(propertys.getId())
                    .property_id(propertys.getProperty_id())
                    .value(propertys.getValue())
                    .compare(propertys.getCompare())
                    .build();

            updateLinkageConditionDevicePropertyDTOs.add(updateLinkageActionDevicePropertyDTO);
        }

        // Logs the DTO list as JSON before sending.
        LogUtils.a(new Gson().toJson(updateLinkageConditionDevicePropertyDTOs));
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateLinkageConditionDevicePropertyDTOs);
        updateLinkageConditionProperties(requestBody);
    }


    /**
     * Loads the linkage and rebinds everything that depends on it. The Disposable returned by
     * subscribe is kept and cleared in onDestroy.
     */
    @SuppressLint("CheckResult")
    private void getLinkageDetail(long linkageId) {
        disposables.add(NetworkUtil.getLinkageApi()
                .getDetail(linkageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LinkageDetail>>() {
                    @Override
                    public void accept(BaseResponse<LinkageDetail> baseResponse) {
                        // Only a response that NetUtils reports as carrying data updates the
                        // screen; otherwise nothing changes and no message is shown.
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            // The detail is stored before the lists are bound, so the timer call
                            // below, and any later back press or timer click, read the new detail.
                            setLinkageDetail(LinkageAddDeviceActivity.this, baseResponse.getData());

                            applyConditionData(LinkageAddDeviceActivity.this,baseResponse.getData().getLinkageConditionDetailList());

                            applyActionData(LinkageAddDeviceActivity.this,baseResponse.getData().getLinkageActionDetailList());
                            applyTimerData(LinkageAddDeviceActivity.this,getCurrentLinkageDetail(LinkageAddDeviceActivity.this).getLinkage().getStart_time(),getCurrentLinkageDetail(LinkageAddDeviceActivity.this).getLinkage().getEnd_time());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error, such as a network failure, shows the generic network
                        // error and keeps the previous data on screen.
                        notifyLinkageDetailError(LinkageAddDeviceActivity.this);
                    }
                }));
    }

    /**
     * Sends the action property list. Success reloads the detail from the server, so the list
     * reflects the saved values; a non-success response shows its status text as a toast.
     */
    @SuppressLint("CheckResult")
    private void updateLinkageActionProperties(RequestBody linkageActionDevicePropertyUpdateBodyList) {
        NetworkUtil.getLinkageApi()
                .updateActionProperties(linkageActionDevicePropertyUpdateBodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            reloadLinkageDetail(LinkageAddDeviceActivity.this, getLinkageId(LinkageAddDeviceActivity.this));
                        } else {
                            showActionPropertiesFailure(LinkageAddDeviceActivity.this, baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        notifyActionPropertiesError(LinkageAddDeviceActivity.this);
                    }
                });
    }

    /**
     * Sends the condition property list. It uses the same success, status and error handling as
     * the action property update.
     */
    @SuppressLint("CheckResult")
    private void updateLinkageConditionProperties(RequestBody linkageConditionDevicePropertyUpdateBodyList) {
        NetworkUtil.getLinkageApi()
                .updateConditionProperty(linkageConditionDevicePropertyUpdateBodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            reloadLinkageDetail(LinkageAddDeviceActivity.this, getLinkageId(LinkageAddDeviceActivity.this));
                        } else {
                            showConditionPropertiesFailure(LinkageAddDeviceActivity.this, baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        notifyConditionPropertiesError(LinkageAddDeviceActivity.this);
                    }
                });
    }

    /**
     * Sends the delay update. Success reloads the detail, because the property update sent with it
     * may finish first. A non-success response shows its status text as a toast; a thrown error
     * surfaces as a network error.
     */
    @SuppressLint("CheckResult")
    private void updateLinkageAction(long linkageActionDeviceId, RequestBody linkageActionDeviceUpdateRequestBody) {
        NetworkUtil.getLinkageApi()
                .updateAction(linkageActionDeviceId, linkageActionDeviceUpdateRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            reloadLinkageDetail(LinkageAddDeviceActivity.this, getLinkageId(LinkageAddDeviceActivity.this));
                        } else {
                            showActionPropertiesFailure(LinkageAddDeviceActivity.this, baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        notifyActionUpdateError(LinkageAddDeviceActivity.this);
                    }
                });
    }

    /**
     * Deletes one condition. On success it shows the success toast and reloads the detail, which
     * drops the row; otherwise it shows the status or a network error.
     */
    @SuppressLint("CheckResult")
    private void deleteLinkageCondition(long conditionId) {
        NetworkUtil.getLinkageApi()
                .deleteCondition(conditionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            onConditionDeleted(LinkageAddDeviceActivity.this);
                            reloadLinkageDetail(LinkageAddDeviceActivity.this,getLinkageId(LinkageAddDeviceActivity.this));
                        } else {
                            showDeleteConditionFailure(LinkageAddDeviceActivity.this, baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        notifyConditionDeleteError(LinkageAddDeviceActivity.this);
                    }
                });
    }

    /**
     * Deletes one action, with the same success toast, reload and failure handling as condition
     * deletion.
     */
    @SuppressLint("CheckResult")
    private void deleteLinkageAction(long actionId) {
        NetworkUtil.getLinkageApi()
                .deleteAction(actionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            onActionDeleted(LinkageAddDeviceActivity.this);
                            reloadLinkageDetail(LinkageAddDeviceActivity.this,getLinkageId(LinkageAddDeviceActivity.this));
                        } else {
                            showDeleteActionFailure(LinkageAddDeviceActivity.this, baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        notifyActionDeleteError(LinkageAddDeviceActivity.this);
                    }
                });
    }

    /**
     * Lets the user leave directly only when the linkage has both conditions and actions.
     * Conditions are checked first, so when both lists are empty only the missing-condition prompt
     * appears.
     */
    public void showEmptyConditionOrActionDialog() {
        if (linkageDetail == null || linkageDetail.getLinkageConditionDetailList().isEmpty()) {
            showEmptyListDialog("未设置联动条件");
        } else if (linkageDetail.getLinkageActionDetailList().isEmpty()) {
            showEmptyListDialog("未设置联动执行");
        } else {
            finish();
        }
    }

    /**
     * Confirmation before leaving with an incomplete linkage: the positive button dismisses and
     * finishes the activity, and the negative button only dismisses.
     */
    public void showEmptyListDialog(String title) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage("确认返回？")
                .setPositiveButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })

                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * The static helpers from here on each forward to one private method or field of the given
     * activity, for use from the anonymous listeners and callbacks above.
     */
    public static void removeCondition(LinkageAddDeviceActivity activity, long conditionId) {
        activity.deleteLinkageCondition(conditionId);
    }

    public static void removeAction(LinkageAddDeviceActivity activity, long actionId) {
        activity.deleteLinkageAction(actionId);
    }

    /**
     * Forwards to the on/off condition sheet; the property passed in is the object the sheet
     * mutates and submits.
     */
    public static void openBaseConditionUpdateDialog(LinkageAddDeviceActivity activity, DevInfo devInfo, LinkageConditionDeviceProperty propertyPOWER) {
        activity.showBaseConditionUpdateDialog(devInfo, propertyPOWER);
    }

    public static void openHumitureTemperatureUpdateDialog(LinkageAddDeviceActivity activity, DevInfo devInfo, LinkageConditionDeviceProperty propertyTEMPERATURE) {
        activity.showHumitureTemperatureUpdateDialog(devInfo, propertyTEMPERATURE);
    }

    public static void openHumitureHumidityUpdateDialog(LinkageAddDeviceActivity activity, DevInfo devInfo, LinkageConditionDeviceProperty propertyHUMIDITY) {
        activity.showHumitureHumidityUpdateDialog(devInfo, propertyHUMIDITY);
    }

    public static void openBaseSensorUpdateDialog(LinkageAddDeviceActivity activity, DevInfo devInfo, LinkageConditionDeviceProperty propertyALARM) {
        activity.showBaseSensorUpdateDialog(devInfo, propertyALARM);
    }

    /**
     * Forwards to the infrared sheet, whose confirm goes through the derived-compare path.
     */
    public static void openInfraredSensorUpdateDialog(LinkageAddDeviceActivity activity, DevInfo devInfo, LinkageConditionDeviceProperty propertyALARM) {
        activity.showInfraredSensorUpdateDialog(devInfo, propertyALARM);
    }

    public static void openSocketActionDialog(LinkageAddDeviceActivity activity, LinkageActionDetail actionDetail) {
        activity.showSocketActionDialog(actionDetail);
    }

    public static void openTvActionDialog(LinkageAddDeviceActivity activity, LinkageActionDetail actionDetail) {
        activity.showTvActionDialog(actionDetail);
    }

    public static void openSwitchActionDialog(LinkageAddDeviceActivity activity, LinkageActionDetail actionDetail) {
        activity.showSwitchActionDialog(actionDetail);
    }

    public static void openMotorActionDialog(LinkageAddDeviceActivity activity, LinkageActionDetail detail) {
        activity.showMotorActionDialog(detail);
    }

    public static void openRgbLightActionDialog(LinkageAddDeviceActivity activity, LinkageActionDetail detail) {
        activity.showRgbLightActionDialog(detail);
    }

    public static void openAirConditionerActionDialog(LinkageAddDeviceActivity activity, LinkageActionDetail detail) {
        activity.showAirConditionerActionDialog(detail);
    }

    public static void openAirHeatingActionDialog(LinkageAddDeviceActivity activity, LinkageActionDetail detail) {
        activity.showAirHeatingActionDialog(detail);
    }

    public static void openSourceActionDialog(LinkageAddDeviceActivity activity, LinkageActionDetail detail) {
        activity.showSourceActionDialog(detail);
    }


    /**
     * Forwards the delay update for one action device; the delay is the int chosen on the delay
     * picker.
     */
    public static void updateActionDelay(LinkageAddDeviceActivity activity, long linkageActionDeviceId, int delay) {
        activity.analyseAndUpdateAction(linkageActionDeviceId, delay);
    }

    /**
     * Raw List parameter; callers pass ArrayList<LinkageActionDeviceProperty>, which the target
     * method expects.
     */
    public static void submitActionProperties(LinkageAddDeviceActivity activity, List list) {
        activity.analyseAndUpdateActionProperties(list);
    }

    /**
     * Raw List parameter; callers pass condition property lists for the path that sends no compare
     * field.
     */
    public static void submitConditionProperties(LinkageAddDeviceActivity activity, List list) {
        activity.analyseAndUpdateConditionProperties(list);
    }


    /**
     * Callers pass a one-element condition list; only its first element is used.
     */
    public static void submitInfraredConditionProperties(LinkageAddDeviceActivity activity, List list) {
        activity.analyseAndUpdateInfraredConditionProperties(list);
    }


    /**
     * Callers pass a one-element humiture list whose compare field has already been set from the
     * operator picker.
     */
    public static void submitConditionHumitureProperties(LinkageAddDeviceActivity activity, List list) {
        activity.analyseAndUpdateConditionHumitureProperties(list);
    }

    /**
     * Reload entry used after successful updates and deletions, always with the activity's own
     * linkage id.
     */
    public static void reloadLinkageDetail(LinkageAddDeviceActivity activity, long linkageId) {
        activity.getLinkageDetail(linkageId);
    }

    /**
     * Shows the status string from a non-success condition update response.
     */
    public static void showConditionPropertiesFailure(LinkageAddDeviceActivity activity, String msg) {
        activity.showShortToast(msg);
    }

    public static void notifyConditionPropertiesError(LinkageAddDeviceActivity activity) {
        activity.showNetworkError();
    }

    public static void showActionPropertiesFailure(LinkageAddDeviceActivity activity, String msg) {
        activity.showShortToast(msg);
    }

    public static void notifyActionPropertiesError(LinkageAddDeviceActivity activity) {
        activity.showNetworkError();
    }

    public static void notifyActionUpdateError(LinkageAddDeviceActivity activity) {
        activity.showNetworkError();
    }

    /**
     * Raw List parameter; getLinkageDetail passes the condition detail list from the response.
     */
    public static void applyConditionData(LinkageAddDeviceActivity activity, List list) {
        activity.setConditionData(list);
    }

    public static void applyActionData(LinkageAddDeviceActivity activity, List list) {
        activity.setActionData(list);
    }

    /**
     * Passes both ends of the time window; either may be null or empty.
     */
    public static void applyTimerData(LinkageAddDeviceActivity activity, String startTime, String endTime) {
        activity.setTimerData(startTime, endTime);
    }


    public static void notifyLinkageDetailError(LinkageAddDeviceActivity activity) {
        activity.showNetworkError();
    }

    /**
     * Called only after a successful condition deletion, before the reload starts.
     */
    public static void onConditionDeleted(LinkageAddDeviceActivity activity) {
        activity.showSuccessToast();
    }

    public static void showDeleteConditionFailure(LinkageAddDeviceActivity activity, String msg) {
        activity.showShortToast(msg);
    }

    public static void notifyConditionDeleteError(LinkageAddDeviceActivity activity) {
        activity.showNetworkError();
    }

    public static void onActionDeleted(LinkageAddDeviceActivity activity) {
        activity.showSuccessToast();
    }

    public static void showDeleteActionFailure(LinkageAddDeviceActivity activity, String msg) {
        activity.showShortToast(msg);
    }

    public static void notifyActionDeleteError(LinkageAddDeviceActivity activity) {
        activity.showNetworkError();
    }

    /**
     * Returns the most recently created sheet, or null before any sheet has been shown.
     */
    public static BottomSheetDialog getDevPropertyDialog(LinkageAddDeviceActivity activity) {
        return activity.devPropertyDialog;
    }

    public static long getLinkageId(LinkageAddDeviceActivity activity) {
        return activity.linkageId;
    }

    public static int getAlarmPosition(LinkageAddDeviceActivity activity) {
        return activity.alarmPosition;
    }

    /**
     * Each position setter stores the index and returns the same value; the picker listeners
     * ignore the return value.
     */
    public static int setAlarmPosition(LinkageAddDeviceActivity activity, int alarmPosition) {
        activity.alarmPosition = alarmPosition;
        return alarmPosition;
    }

    public static int getSwitchPosition(LinkageAddDeviceActivity activity) {
        return activity.switchPosition;
    }

    /**
     * Called from all three on/off picker listeners, which share this one position field.
     */
    public static int setSwitchPosition(LinkageAddDeviceActivity activity, int switchPosition) {
        activity.switchPosition = switchPosition;
        return switchPosition;
    }

    public static int getMotorProgressPosition(LinkageAddDeviceActivity activity) {
        return activity.motorProgressPosition;
    }

    public static int setMotorProgressPosition(LinkageAddDeviceActivity activity, int motorProgressPosition) {
        activity.motorProgressPosition = motorProgressPosition;
        return motorProgressPosition;
    }

    public static int getComparePosition(LinkageAddDeviceActivity activity) {
        return activity.comparePosition;
    }

    public static int setComparePosition(LinkageAddDeviceActivity activity, int comparePosition) {
        activity.comparePosition = comparePosition;
        return comparePosition;
    }

    public static int getTempaturePosition(LinkageAddDeviceActivity activity) {
        return activity.tempaturePosition;
    }

    public static int setTempaturePosition(LinkageAddDeviceActivity activity, int tempaturePosition) {
        activity.tempaturePosition = tempaturePosition;
        return tempaturePosition;
    }

    public static int getHumidityPosition(LinkageAddDeviceActivity activity) {
        return activity.humidityPosition;
    }

    public static int setHumidityPosition(LinkageAddDeviceActivity activity, int humidityPosition) {
        activity.humidityPosition = humidityPosition;
        return humidityPosition;
    }


    public static int getColorPosition(LinkageAddDeviceActivity activity) {
        return activity.colorPosition;
    }

    public static int setColorPosition(LinkageAddDeviceActivity activity, int colorPosition) {
        activity.colorPosition = colorPosition;
        return colorPosition;
    }

    public static int getBrightnessPosition(LinkageAddDeviceActivity activity) {
        return activity.brightnessPosition;
    }

    public static int setBrightnessPosition(LinkageAddDeviceActivity activity, int brightnessPosition) {
        activity.brightnessPosition = brightnessPosition;
        return brightnessPosition;
    }

    public static int getTempPosition(LinkageAddDeviceActivity activity) {
        return activity.tempPosition;
    }

    public static int setTempPosition(LinkageAddDeviceActivity activity, int tempPosition) {
        activity.tempPosition = tempPosition;
        return tempPosition;
    }

    public static int getModePosition(LinkageAddDeviceActivity activity) {
        return activity.modePosition;
    }

    public static int setModePosition(LinkageAddDeviceActivity activity, int modePosition) {
        activity.modePosition = modePosition;
        return modePosition;
    }

    public static int getDelayPosition(LinkageAddDeviceActivity activity) {
        return activity.delayPosition;
    }

    public static int setDelayPosition(LinkageAddDeviceActivity activity, int delayPosition) {
        activity.delayPosition = delayPosition;
        return delayPosition;
    }

    /**
     * Returns the stored detail, which is null before the first successful load.
     */
    public static LinkageDetail getCurrentLinkageDetail(LinkageAddDeviceActivity activity) {
        return activity.linkageDetail;
    }

    /**
     * Stores the detail from the latest successful load and returns it unchanged.
     */
    public static LinkageDetail setLinkageDetail(LinkageAddDeviceActivity activity, LinkageDetail linkageDetail) {
        activity.linkageDetail = linkageDetail;
        return linkageDetail;
    }

    /**
     * Returns whichever switch value array was loaded last (power, TV or switch).
     */
    public static String[] getSwitchValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.switchValueNumbers;
    }


    public static String[] getMotorProgressValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.motorProgressValueNumbers;
    }


    public static String[] getCompareValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.compareValueNumbers;
    }


    public static String[] getTempatureValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.tempatureValueNumbers;

    }


    public static String[] getHumidityValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.humidityValueNumbers;
    }


    public static String[] getAlarmValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.alarmValueNumbers;

    }


    /**
     * For POWER lights this still returns the colour values loaded by an earlier sheet, because
     * that branch replaces only the labels.
     */
    public static String[] getColorValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.colorValueNumbers;

    }


    /**
     * For POWER lights this returns the power values, so the brightness picker's choice is
     * submitted as POWER.
     */
    public static String[] getBrightnessValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.brightnessValueNumbers;

    }


    public static String[] getModeValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.modeValueNumbers;

    }


    public static String[] getTempValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.tempValueNumbers;

    }


    public static int getSourcePosition(LinkageAddDeviceActivity activity) {
        return activity.sourcePosition;
    }

    public static int setSourcePosition(LinkageAddDeviceActivity activity, int sourcePosition) {
        activity.sourcePosition = sourcePosition;
        return sourcePosition;
    }

    public static String[] getSourceValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.sourceValueNumbers;
    }

    /**
     * Returns the delay values loaded last, either the general or the light resource pair,
     * depending on which delay picker was configured.
     */
    public static int[] getDelayValueNumbers(LinkageAddDeviceActivity activity) {
        return activity.delayValueNumbers;
    }
}
