/*
 * Lets the user view and edit the device actions of one timer. The timer detail is fetched from
 * the timer API on every resume, and its schedule time and action list are then shown. Tapping an
 * action opens a bottom-sheet editor chosen by device type, built from NumberPickers whose label
 * arrays, value arrays and selected positions live in shared fields. Picker listeners write the
 * positions back, and each confirm handler reads them at click time. Confirming sends one request
 * for the delay and one for the property values; the success of each triggers a reload. Back and
 * up navigation ask for confirmation when the timer has no actions.
 */
package com.mimevo.app.android.feature.timer;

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

/**
 * Screen for a single timer identified by the id in its start intent; the timer's detail is kept
 * in timerDetail and refreshed from the server rather than edited locally.
 */
public class TimerAddDeviceActivity extends BaseActivity {
    /**
     * Intent key for the timer id; actionStart writes it as a long and initData reads it back with
     * a default of 0.
     */
    public static final String EXTRA_ID = "extra_id";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tvTimerType)
    public TextView tvTimerType;
    @BindView(R.id.rv_execution)
    public RecyclerView rvExecution;
    @BindView(R.id.btn_execution_add)
    public Button btnExecutionAdd;
    @BindView(R.id.btn_timer)
    public Button btnTimer;
    @BindView(R.id.iv_chevron)
    public ImageView ivChevron;
    @BindView(R.id.tvTimer)
    public TextView tvTimer;
    @BindView(R.id.cl_timer)
    public ConstraintLayout clTimer;

    /**
     * Id of the timer being edited; 0 means no id was supplied, and onResume then skips loading.
     */
    private long timerId;
    /**
     * Last detail received from getDetail; null until the first successful load, yet onViewClicked
     * and showEmptyActionDialog read it directly.
     */
    private TimerDetail timerDetail;
    /**
     * Most recently opened property editor; every editor replaces it, so the confirm, cancel and
     * onDestroy paths only ever act on the latest sheet.
     */
    private BottomSheetDialog devPropertyDialog;

    /**
     * Starts this screen for the given timer id; the id travels in the intent under EXTRA_ID.
     */
    public static void actionStart(Context context, long id) {
        Intent intent = new Intent(context, TimerAddDeviceActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_add_device;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_add_device;
    }

    @Override
    public void initData() {
        // Read once at creation; getDetail and the delete and update callbacks all reuse this
        // value.
        timerId = getIntent().getLongExtra(EXTRA_ID, 0);
    }

    /**
     * The arrays and positions below are shared by every editor dialog: each setup method
     * overwrites the label/value pair for its picker, and each confirm handler indexes the value
     * array with the matching position, so a pair must be filled before its position is read.
     */
    private String[] nameShowNumbers;
    private String[] motorProgressValueNumbers;
    private String[] modeShowNumbers;
    private String[] modeValueNumbers;
    private String[] tempShowNumbers;
    private String[] tempValueNumbers;
    private String[] switchShowNumbers;
    private String[] switchValueNumbers;
    /**
     * Delay values are kept as ints because the action device's delay is an int, so the confirm
     * handlers pass the chosen entry straight to setDelay.
     */
    private int[] delayValueNumbers;
    private String[] colorShowNumbers;
    private String[] colorValueNumbers;
    private String[] brightnessShowNumbers;
    private String[] brightnessValueNumbers;
    private String[] sourceShowNumbers;
    private String[] sourceValueNumbers;
    private String[] motorProgressShowNumbers;
    private int delayPosition;
    private int motorProgressPosition;
    private int modePosition;
    private int tempPosition;
    private int switchPosition;
    private int colorPosition;
    private int brightnessPosition;
    private int namePosition;
    private int sourcePosition;
    /**
     * Labels paired index for index with delayValueNumbers, filled by setupDelayPickerView or
     * setupRgbDelayPickerView.
     */
    private String[] delayShowNumbers;

    /**
     * Resets every picker position to the first entry before a new editor opens, so a picker the
     * editor does not configure does not carry a position left over from a previous dialog.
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
     * Only the list is prepared here; its contents arrive later through getDetail in onResume.
     */
    @Override
    public void initView() {
        setupDeviceRecycler();
    }

    /**
     * Creates the action list with an empty adapter; setDeviceData later casts getAdapter() back
     * to TimerActionAdapter, so the adapter set here must stay of that type.
     */
    private void setupDeviceRecycler() {
        TimerActionAdapter adapter = new TimerActionAdapter(new ArrayList<>(0), onItemListener);
        rvExecution.setLayoutManager(new LinearLayoutManager(this));
        rvExecution.addItemDecoration(new YwDividerItemDecoration());
        rvExecution.setAdapter(adapter);
    }

    /**
     * Bridges taps in the action list to this screen: a property tap opens the editor matching the
     * action's device type, and a delete tap asks for confirmation first.
     */
    private TimerActionAdapter.OnActionItemListener onItemListener = new TimerActionAdapter.OnActionItemListener() {
        @Override
        public void onChangePropertyClick(TimerActionDetail timerActionDetail) {
            // The checks below are separate ifs rather than else-ifs, but each type string equals
            // at most one literal, so at most one editor opens; a type matching none of them opens
            // nothing.
            String device_type = timerActionDetail.getTimerActionDevice().getDevice_type();

            if (device_type.equals("SOCKET")) {
                showSocketActionDialog(timerActionDetail);
            }

            // Infrared remotes are told apart by the nested device's numeric type: type 7 uses the
            // socket editor, types 10 and 2 use the TV editor, and any other type opens nothing.
            if (device_type.equals("INFRARED_REMOTE")) {
                int type = timerActionDetail.getTimerActionDevice().getDevice().getType();
                if (type == 7) {
                    showSocketActionDialog(timerActionDetail);
                }
                if (type == 10 || type == 2) {
                    showTvActionDialog(timerActionDetail);
                }
            }

            if (device_type.equals("SWITCH")) {
                showSwitchActionDialog(timerActionDetail);
            }

            if (device_type.equals("MOTOR")) {
                showMotorActionDialog(timerActionDetail);
            }
            if (device_type.equals("LIGHT")) {
                showRgbLightActionDialog(timerActionDetail);
            }
            if (device_type.equals("WATER_AIR_CONDITIONER")) {
                showAirConditionerActionDialog(timerActionDetail);
            }
            if (device_type.equals("FLOOR_HEATER")) {
                showAirHeatingActionDialog(timerActionDetail);
            }
            if (device_type.equals("AUDIO")) {
                showSourceActionDialog(timerActionDetail);
            }
        }

        @Override
        public void onDeleteAction(long actionId) {
            DialogUtils.showDeleteDialog(TimerAddDeviceActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteAction(actionId);
                }
            });
        }
    };

    /**
     * Reloads on every resume, not only on creation, so changes made in DeviceActionSelectActivity
     * or TimerTimeActivity appear when the user comes back here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (timerId != 0) {
            getDetail(timerId);
        }
    }

    @SuppressLint("CheckResult")
    private void getDetail(long timerId) {
        NetworkUtil.getTimerApi().getDetail(timerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<TimerDetail>>() {
                    @Override
                    public void accept(BaseResponse<TimerDetail> response) throws Exception {
                        // When the response has no data, timerDetail keeps its previous value, and
                        // the toast shows the status followed by a note that the data is empty.
                        if (NetUtils.isDataNotNull(response)) {
                            timerDetail = response.getData();
                            showTimeData(timerDetail.getTimerDO());
                            setDeviceData(response.getData().getTimerActionDevices());
                        } else {
                            showShortToast(response.getStatus() + ",数据为空");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }


    /**
     * Socket editor with a read-only name picker, an on/off picker and a delay picker, each
     * initialised from the action's stored POWER value and delay.
     */
    private void showSocketActionDialog(TimerActionDetail timerActionDetail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        // The name picker shows a single entry, the device's name; setupNamePickerView reads this
        // field, so it has to be set first.
        nameShowNumbers = new String[]{timerActionDetail.getTimerActionDevice().getDevice().getName()};

        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch, timerActionDetail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(pickerDelay, timerActionDetail.getTimerActionDevice().getDelay());

        // The sheet is created and shown here, before tvConfirm gets its listener;
        // devPropertyDialog therefore already holds this sheet when the confirm handler dismisses
        // it.
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delay is written into the action model first, so the next line can read it
                // back for the delay request.
                timerActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty powerProperty = timerActionDetail.getTimerActionDevicePropertys().getPOWER();
                powerProperty.setValue(switchValueNumbers[switchPosition]);

                // The delay and the property values go out as two independent requests with no
                // guaranteed order of completion; each one's success reloads the detail.
                analyseAndUpdateDevice(timerActionDetail.getTimerActionDevice().getId(), timerActionDetail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> list = new ArrayList<>(1);
                list.add(powerProperty);

                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Switch editor; it uses the socket layout and performs the same steps as the socket editor:
     * POWER value and delay are read, then sent back on confirm.
     */
    private void showSwitchActionDialog(TimerActionDetail timerActionDetail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{timerActionDetail.getTimerActionDevice().getDevice().getName()};

        setupNamePickerView(pickerName);
        setupSwitchPickerView(pickerSwitch, timerActionDetail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(pickerDelay, timerActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty powerProperty = timerActionDetail.getTimerActionDevicePropertys().getPOWER();
                powerProperty.setValue(switchValueNumbers[switchPosition]);

                analyseAndUpdateDevice(timerActionDetail.getTimerActionDevice().getId(), timerActionDetail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> list = new ArrayList<>(1);
                list.add(powerProperty);

                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Curtain motor editor: the progress picker is initialised from the POSITION property's value,
     * and on confirm the chosen progress value and delay are sent.
     */
    private void showMotorActionDialog(TimerActionDetail timerActionDetail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_motor_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerProgress = dialogView.findViewById(R.id.picker_progress);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{timerActionDetail.getTimerActionDevice().getDevice().getName()};

        setupNamePickerView(pickerName);
        setupMotorProgressPickerView(pickerProgress, timerActionDetail.getTimerActionDevicePropertys().getPOSITION().getValue());
        setupDelayPickerView(pickerDelay, timerActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty progressProperty = timerActionDetail.getTimerActionDevicePropertys().getPOSITION();
                progressProperty.setValue(motorProgressValueNumbers[motorProgressPosition]);

                analyseAndUpdateDevice(timerActionDetail.getTimerActionDevice().getId(), timerActionDetail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> list = new ArrayList<>(1);
                list.add(progressProperty);

                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Light editor serving three kinds of light, chosen by which properties the action has: POWER
     * for a single-colour light, CCT with BRIGHTNESS for a light strip, otherwise COLOR for an RGB
     * strip. No name picker is built here, and the delay uses the RGB delay list.
     */
    private void showRgbLightActionDialog(TimerActionDetail timerActionDetail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_rgb_light_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerBrightness = dialogView.findViewById(R.id.picker_brightness);
        NumberPicker pickerColor = dialogView.findViewById(R.id.picker_color);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        setupBrightnessPickerView(pickerBrightness, timerActionDetail.getTimerActionDevicePropertys());
        setupColorPickerView(pickerColor, timerActionDetail.getTimerActionDevicePropertys());
        setupRgbDelayPickerView(pickerDelay, timerActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);
                analyseAndUpdateDevice(timerActionDetail.getTimerActionDevice().getId(), timerActionDetail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> list = new ArrayList<>(1);

                // The same precedence as in the picker setup is used again here, so the arrays
                // read for each kind are the ones that setupColorPickerView and
                // setupBrightnessPickerView filled for it.
                if (timerActionDetail.getTimerActionDevicePropertys().getPOWER() != null) {
                    TimerActionDeviceProperty powerProperty = timerActionDetail.getTimerActionDevicePropertys().getPOWER();
                    // For a single-colour light the brightness picker was filled from the power
                    // arrays, so the chosen entry is written as the POWER value.
                    powerProperty.setValue(brightnessValueNumbers[brightnessPosition]);
                    list.add(powerProperty);
                } else if (timerActionDetail.getTimerActionDevicePropertys().getCCT() != null) {
                    TimerActionDeviceProperty cctProperty = timerActionDetail.getTimerActionDevicePropertys().getCCT();
                    cctProperty.setValue(colorValueNumbers[colorPosition]);

                    TimerActionDeviceProperty bnProperty = timerActionDetail.getTimerActionDevicePropertys().getBRIGHTNESS();
                    bnProperty.setValue(brightnessValueNumbers[brightnessPosition]);

                    list.add(cctProperty);
                    list.add(bnProperty);
                } else {
                    // RGB strip: the COLOR value is built as the two-character colour code, then
                    // the fixed string "64", then the brightness halved and written in hex. For
                    // example, brightness "100" gives 50, then hex "32", which
                    // setupBrightnessPickerView later reads back from characters 4 to 6 and
                    // doubles to 100.
                    String colorRGB = colorValueNumbers[colorPosition];
                    String hexStr = "64";
                    String bValue = brightnessValueNumbers[brightnessPosition];
                    // Integer division drops odd halves, so a brightness of 25 is stored as 12
                    // (hex "c") and reads back as 24; parseInt throws if the chosen brightness
                    // value is not a decimal number.
                    String wHex = Integer.toHexString(Integer.parseInt(bValue) / 2);

                    // The hex string passes through CommonUtils.getDoubleDigit before it is
                    // appended, so the brightness part lines up with the two-character
                    // substring(4, 6) that the brightness picker parses.
                    String finalValue = colorRGB + hexStr + CommonUtils.getDoubleDigit(wHex);

                    TimerActionDeviceProperty colorProperty = timerActionDetail.getTimerActionDevicePropertys().getCOLOR();
                    colorProperty.setValue(finalValue);
                    list.add(colorProperty);
                }

                analyseAndUpdateDeviceAction(list);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Air-conditioner editor for power, temperature, optional mode and delay; POWER and TEMP are
     * read without null checks, so this editor assumes both exist.
     */
    private void showAirConditionerActionDialog(TimerActionDetail timerActionDetail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_conditioner_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerMode = dialogView.findViewById(R.id.picker_mode);
        NumberPicker pickerTemp = dialogView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        setupSwitchPickerView(pickerSwitch, timerActionDetail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pickerTemp, timerActionDetail.getTimerActionDevicePropertys().getTEMP().getValue());

        // 如果模式不是null
        if (timerActionDetail.getTimerActionDevicePropertys().getMODE() != null) {
            setupModePickerView(pickerMode, timerActionDetail.getTimerActionDevicePropertys().getMODE().getValue());
        }

        setupDelayPickerView(pickerDelay, timerActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty switchProperty = timerActionDetail.getTimerActionDevicePropertys().getPOWER();
                switchProperty.setValue(switchValueNumbers[switchPosition]);

                TimerActionDeviceProperty modeProperty = timerActionDetail.getTimerActionDevicePropertys().getMODE();
                if (modeProperty != null) {
                    modeProperty.setValue(modeValueNumbers[modePosition]);
                }

                TimerActionDeviceProperty tempProperty = timerActionDetail.getTimerActionDevicePropertys().getTEMP();
                tempProperty.setValue(tempValueNumbers[tempPosition]);

                analyseAndUpdateDevice(timerActionDetail.getTimerActionDevice().getId(), timerActionDetail.getTimerActionDevice().getDelay());

                // The properties are sent in the order power, mode if present, temperature.
                List<TimerActionDeviceProperty> list = new ArrayList<>();
                list.add(switchProperty);
                if (modeProperty != null) {
                    list.add(modeProperty);
                }
                list.add(tempProperty);

                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * TV editor for infrared remotes: it reuses the socket layout but fills the switch picker from
     * the TV arrays, and it tolerates a missing POWER property.
     */
    private void showTvActionDialog(TimerActionDetail timerActionDetail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_socket_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{timerActionDetail.getTimerActionDevice().getDevice().getName()};

        setupNamePickerView(pickerName);

        // Without POWER the switch picker stays unconfigured, and the confirm handler below adds
        // nothing to the list.
        if (timerActionDetail.getTimerActionDevicePropertys().getPOWER() != null) {
            setupPowerNegationPickerView(pickerSwitch, timerActionDetail.getTimerActionDevicePropertys()
                    .getPOWER().getValue());
        }

        setupDelayPickerView(pickerDelay, timerActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty powerProperty = timerActionDetail.getTimerActionDevicePropertys().getPOWER();
                if (powerProperty != null) {
                    powerProperty.setValue(switchValueNumbers[switchPosition]);
                }

                analyseAndUpdateDevice(timerActionDetail.getTimerActionDevice().getId(), timerActionDetail.getTimerActionDevice().getDelay());

                // When POWER is missing the list stays empty, and analyseAndUpdateDeviceAction
                // still sends it as an empty update.
                List<TimerActionDeviceProperty> list = new ArrayList<>(1);
                if (powerProperty != null) {
                    list.add(powerProperty);
                }

                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Floor-heater editor for power, temperature and delay; POWER and TEMP are read without null
     * checks, and both are sent on confirm.
     */
    private void showAirHeatingActionDialog(TimerActionDetail timerActionDetail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scene_heating_add, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerTemp = dialogView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        setupSwitchPickerView(pickerSwitch, timerActionDetail.getTimerActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(pickerTemp, timerActionDetail.getTimerActionDevicePropertys().getTEMP().getValue());
        setupDelayPickerView(pickerDelay, timerActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty switchProperty = timerActionDetail.getTimerActionDevicePropertys().getPOWER();
                switchProperty.setValue(switchValueNumbers[switchPosition]);

                TimerActionDeviceProperty tempProperty = timerActionDetail.getTimerActionDevicePropertys().getTEMP();
                tempProperty.setValue(tempValueNumbers[tempPosition]);

                analyseAndUpdateDevice(timerActionDetail.getTimerActionDevice().getId(), timerActionDetail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> list = new ArrayList<>();
                list.add(switchProperty);
                list.add(tempProperty);

                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Audio editor for power, source and delay; power and source are each optional, and an absent
     * one leaves its picker unconfigured and is skipped on confirm.
     */
    private void showSourceActionDialog(TimerActionDetail timerActionDetail) {
        initPosition();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_linkage_action_add_audio, null);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerSource = dialogView.findViewById(R.id.picker_source);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);

        TimerActionDeviceProperty power = timerActionDetail.getTimerActionDevicePropertys().getPOWER();
        if (power != null) {
            // Audio power uses the power arrays (setupPowerPickerView), not the switch arrays used
            // by sockets and switches, yet it shares switchShowNumbers, switchValueNumbers and
            // switchPosition with them.
            setupPowerPickerView(pickerSwitch, power.getValue());
        }

        // The property getter is spelled getSOURSE; this is the accessor the model bean exposes.
        TimerActionDeviceProperty source = timerActionDetail.getTimerActionDevicePropertys().getSOURSE();
        if (source != null) {
            setupSourcePickerView(pickerSource, source.getValue());
        }

        setupDelayPickerView(pickerDelay, timerActionDetail.getTimerActionDevice().getDelay());

        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerActionDetail.getTimerActionDevice().setDelay(delayValueNumbers[delayPosition]);

                TimerActionDeviceProperty switchProperty = timerActionDetail.getTimerActionDevicePropertys().getPOWER();
                if (switchProperty != null) {
                    switchProperty.setValue(switchValueNumbers[switchPosition]);
                }

                TimerActionDeviceProperty sourceProperty = timerActionDetail.getTimerActionDevicePropertys().getSOURSE();
                if (sourceProperty != null) {
                    sourceProperty.setValue(sourceValueNumbers[sourcePosition]);
                }

                analyseAndUpdateDevice(timerActionDetail.getTimerActionDevice().getId(), timerActionDetail.getTimerActionDevice().getDelay());

                List<TimerActionDeviceProperty> list = new ArrayList<>(2);
                if (switchProperty != null) {
                    list.add(switchProperty);
                }
                if (sourceProperty != null) {
                    list.add(sourceProperty);
                }

                analyseAndUpdateDeviceAction(list);

                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Fills the colour picker for the light editor from the action's properties: a single entry
     * for a single-colour light, the CCT list for a light strip, or the RGB list for an RGB strip.
     * It returns without touching the picker when neither CCT nor COLOR exists.
     */
    private void setupColorPickerView(NumberPicker pickerColor, TimerActionDevicePropertys timerActionDevicePropertys) {
        if (pickerColor == null) {
            return;
        }

        // For a single-colour light, colorValueNumbers is not reassigned; the confirm handler's
        // POWER branch never reads a colour value, so the single label is only for display.
        if (timerActionDevicePropertys.getPOWER() != null) {
            // 单色灯
            colorShowNumbers = new String[]{"默认"};
            colorPosition = 0;
        } else {
            if (timerActionDevicePropertys.getCCT() == null && timerActionDevicePropertys.getCOLOR() == null) {
                return;
            }
            if (timerActionDevicePropertys.getCCT() != null) {
                // 灯带
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
                // The stored CCT value is located in the value array, and the index it returns
                // becomes the picker's starting position.
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, timerActionDevicePropertys.getCCT().getValue());
            } else {
                // rgb灯带
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
                // Only the first two characters of the COLOR value are matched, because the
                // confirm handler builds COLOR as a two-character colour code followed by the
                // other fields.
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, timerActionDevicePropertys.getCOLOR().getValue().substring(0, 2));
            }
        }

        // Each sheet inflates fresh pickers, so the displayed labels are set while the range is
        // still the initial one, and only then is the maximum widened to the last label index.
        pickerColor.setDisplayedValues(colorShowNumbers);
        pickerColor.setMinValue(0);
        pickerColor.setMaxValue(colorShowNumbers.length - 1);
        pickerColor.setValue(colorPosition);
        // Wrapping is disabled so scrolling stops at the first and last entries, and blocking
        // descendant focus keeps the picker's inner text field from taking focus and opening the
        // keyboard.
        pickerColor.setWrapSelectorWheel(false);
        pickerColor.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The listener only records the new index; the value is looked up when the user confirms.
        pickerColor.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition = newVal;
            }
        });
    }

    /**
     * Fills the brightness picker: the power arrays for a single-colour light, the brightness
     * arrays otherwise. The starting entry comes from POWER, BRIGHTNESS or the hex brightness
     * stored inside COLOR.
     */
    private void setupBrightnessPickerView(NumberPicker pickerBrightness, TimerActionDevicePropertys timerActionDevicePropertys) {
        if (pickerBrightness == null) {
            return;
        }

        if (timerActionDevicePropertys.getPOWER() != null) {
            // 单色灯
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        } else {
            // 灯带，rgb灯带
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
        }

        if (timerActionDevicePropertys.getPOWER() != null) {
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, timerActionDevicePropertys.getPOWER().getValue());
        } else {
            // When a light has neither CCT nor COLOR, the method returns after the arrays are
            // filled but before the picker is configured, so that picker shows its defaults.
            if (timerActionDevicePropertys.getCCT() == null && timerActionDevicePropertys.getCOLOR() == null) {
                return;
            }
            if (timerActionDevicePropertys.getCCT() != null) {
                // 灯带
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, timerActionDevicePropertys.getBRIGHTNESS().getValue());
            } else {
                // rgb灯带
                String colorHexStr = timerActionDevicePropertys.getCOLOR().getValue().substring(4, 6);
                // parseInt with radix 16 throws if those two characters are not hex, and substring
                // throws if COLOR is shorter than six characters.
                int hex = Integer.parseInt(colorHexStr, 16);
                hex = hex * 2;
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, hex + "");
            }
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
                brightnessPosition = newVal;
            }
        });
    }

    /**
     * Fills the standard delay picker from the shared delay arrays and starts it at the index of
     * the action's current delay; used by every editor except the light editor.
     */
    private void setupDelayPickerView(NumberPicker pickerDelay, int delay) {
        if (pickerDelay == null) {
            return;
        }

        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);
        // The int overload of getIndexInArray matches the stored delay against the int value
        // array.
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, delay);

        pickerDelay.setDisplayedValues(delayShowNumbers);
        pickerDelay.setMinValue(0);
        pickerDelay.setMaxValue(delayShowNumbers.length - 1);
        pickerDelay.setValue(delayPosition);
        pickerDelay.setWrapSelectorWheel(false);
        pickerDelay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerDelay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    /**
     * Same as setupDelayPickerView but with the RGB delay arrays, so the light editor offers its
     * own set of delay choices while writing to the same delay fields.
     */
    private void setupRgbDelayPickerView(NumberPicker pickerDelay, int delay) {
        if (pickerDelay == null) {
            return;
        }

        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_rgb_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_rgb_device_delay_value);
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, delay);

        pickerDelay.setDisplayedValues(delayShowNumbers);
        pickerDelay.setMinValue(0);
        pickerDelay.setMaxValue(delayShowNumbers.length - 1);
        pickerDelay.setValue(delayPosition);
        pickerDelay.setWrapSelectorWheel(false);
        pickerDelay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerDelay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    /**
     * Power picker for the audio editor: it uses the power arrays but stores them in the switch
     * fields, which the audio confirm handler then reads.
     */
    private void setupPowerPickerView(NumberPicker pickerPower, String firstValue) {
        if (pickerPower == null) {
            return;
        }

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, firstValue);

        pickerPower.setDisplayedValues(switchShowNumbers);
        pickerPower.setMinValue(0);
        pickerPower.setMaxValue(switchShowNumbers.length - 1);
        pickerPower.setValue(switchPosition);
        pickerPower.setWrapSelectorWheel(false);
        pickerPower.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerPower.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Source picker for the audio editor; the starting entry is the index of the stored source
     * value in the source value array.
     */
    private void setupSourcePickerView(NumberPicker pickerSource, String firstValue) {
        if (pickerSource == null) {
            return;
        }

        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);
        sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers, firstValue);

        pickerSource.setDisplayedValues(sourceShowNumbers);
        pickerSource.setMinValue(0);
        pickerSource.setMaxValue(sourceShowNumbers.length - 1);
        pickerSource.setValue(sourcePosition);
        pickerSource.setWrapSelectorWheel(false);
        pickerSource.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerSource.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sourcePosition = newVal;
            }
        });
    }

    /**
     * 电视电源选择
     */
    private void setupPowerNegationPickerView(NumberPicker pickerPower, String firstValue) {
        if (pickerPower == null) {
            return;
        }

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, firstValue);

        pickerPower.setDisplayedValues(switchShowNumbers);
        pickerPower.setMinValue(0);
        pickerPower.setMaxValue(switchShowNumbers.length - 1);
        pickerPower.setValue(switchPosition);
        pickerPower.setWrapSelectorWheel(false);
        pickerPower.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerPower.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * On/off picker shared by the socket, switch, air-conditioner and floor-heater editors; it
     * fills the switch arrays the confirm handlers index with switchPosition.
     */
    private void setupSwitchPickerView(NumberPicker pickerSwitch, String firstValue) {
        if (pickerSwitch == null) {
            return;
        }

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, firstValue);

        pickerSwitch.setDisplayedValues(switchShowNumbers);
        pickerSwitch.setMinValue(0);
        pickerSwitch.setMaxValue(switchShowNumbers.length - 1);
        pickerSwitch.setValue(switchPosition);
        pickerSwitch.setWrapSelectorWheel(false);
        pickerSwitch.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerSwitch.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Temperature picker shared by the air-conditioner and floor-heater editors; the stored TEMP
     * value is matched against the temperature value array to pick the starting entry.
     */
    private void setupTempPickerView(NumberPicker pickerTemp, String firstValue) {
        if (pickerTemp == null) {
            return;
        }

        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);
        tempPosition = CommonUtils.getIndexInArray(tempValueNumbers, firstValue);

        pickerTemp.setDisplayedValues(tempShowNumbers);
        pickerTemp.setMinValue(0);
        pickerTemp.setMaxValue(tempShowNumbers.length - 1);
        pickerTemp.setValue(tempPosition);
        pickerTemp.setWrapSelectorWheel(false);
        pickerTemp.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerTemp.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempPosition = newVal;
            }
        });
    }

    /**
     * Mode picker for the air-conditioner editor, called only when the action has a MODE property.
     */
    private void setupModePickerView(NumberPicker pickerMode, String firstValue) {
        if (pickerMode == null) {
            return;
        }

        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);
        modePosition = CommonUtils.getIndexInArray(modeValueNumbers, firstValue);

        pickerMode.setDisplayedValues(modeShowNumbers);
        pickerMode.setMinValue(0);
        pickerMode.setMaxValue(modeShowNumbers.length - 1);
        pickerMode.setValue(modePosition);
        pickerMode.setWrapSelectorWheel(false);
        pickerMode.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerMode.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                modePosition = newVal;
            }
        });
    }

    /**
     * 窗帘百分比
     */
    private void setupMotorProgressPickerView(NumberPicker pickerProgress, String value) {
        if (pickerProgress == null) {
            return;
        }

        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
        motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers, value);

        pickerProgress.setDisplayedValues(motorProgressShowNumbers);
        pickerProgress.setMinValue(0);
        pickerProgress.setMaxValue(motorProgressShowNumbers.length - 1);
        pickerProgress.setValue(motorProgressPosition);
        pickerProgress.setWrapSelectorWheel(false);
        pickerProgress.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerProgress.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                motorProgressPosition = newVal;
            }
        });
    }

    /**
     * Shows the single device name from nameShowNumbers, which the caller must set first; with one
     * entry the range is 0 to 0, so the picker cannot move and its listener has nothing to record.
     */
    private void setupNamePickerView(NumberPicker pickerName) {
        if (pickerName == null) {
            return;
        }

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
     * Creates a new bottom sheet around the inflated view, shows it and stores it in
     * devPropertyDialog, which the confirm handlers dismiss after sending their updates.
     */
    private void setCancelBtnAndShowPropertyDialog(View dialogView, TextView tvCancel) {
        this.devPropertyDialog = new BottomSheetDialog(this);
        devPropertyDialog.setContentView(dialogView);
        devPropertyDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet without sending anything; values already changed in the
                // pickers are dropped, because only the confirm handlers copy them into the model.
                devPropertyDialog.cancel();
            }
        });
    }


    /**
     * The time button and the time row both open TimerTimeActivity with the loaded schedule, so
     * they do nothing until timerDetail has loaded; the add button passes FROM_TIMER_ACTION and
     * the timer id to DeviceActionSelectActivity.
     */
    @OnClick({R.id.btn_execution_add, R.id.btn_timer, R.id.cl_timer})
    public void onViewClicked(View view) {
        if (timerDetail == null && view.getId() != R.id.btn_execution_add) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_execution_add:
                DeviceActionSelectActivity.actionStart(TimerAddDeviceActivity.this,
                        DeviceActionSelectActivity.FROM_TIMER_ACTION, timerId);
                break;
            case R.id.btn_timer:
                TimerTimeActivity.start(this, timerDetail.getTimerDO());
                break;
            case R.id.cl_timer:
                TimerTimeActivity.start(this, timerDetail.getTimerDO());
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the whole action list with the server's list on every load, rather than applying
     * changes item by item.
     */
    private void setDeviceData(List<TimerActionDetail> timerActionDetails) {
        TimerActionAdapter adapter = (TimerActionAdapter) rvExecution.getAdapter();
        adapter.replaceData(timerActionDetails);
    }

    /**
     * Up navigation goes through the same empty-check as the back key; every menu item is reported
     * as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                showEmptyActionDialog();
                break;
            default:
                break;

        }
        return true;
    }

    /**
     * The default back behaviour is not called; finishing is left to showEmptyActionDialog or to
     * the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showEmptyActionDialog();
    }

    @Override
    public void onDestroy() {
        // The current property sheet is dismissed so it is not left attached to a destroyed
        // activity.
        super.onDestroy();
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    /**
     * Leaves the screen at once when the timer has at least one action; otherwise asks the user to
     * confirm leaving a timer with no actions.
     */
    public void showEmptyActionDialog() {
        if (timerDetail == null || timerDetail.getTimerActionDevices().isEmpty()) {
            showEmptyListDialog("未设置定时动作");
        } else {
            finish();
        }
    }


    /**
     * Confirmation dialog whose positive button closes the screen and whose negative button only
     * dismisses the dialog, leaving the user on this screen.
     */
    public void showEmptyListDialog(String title) {
        new AlertDialog.Builder(this).setTitle(title)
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
                }).create().show();
    }

    /**
     * 更新动作延时
     */
    private void analyseAndUpdateDevice(long actionId, int delay) {
        UpdateTimerActionDeviceDTO dto = new UpdateTimerActionDeviceDTO.Builder()
                .delay(delay).build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        updateTimerDevice(actionId, body);
    }

    /**
     * 更新定时动作的属性值
     */
    private void analyseAndUpdateDeviceAction(List<TimerActionDeviceProperty> timerActionDeviceProperties) {

        List<UpdateTimerActionPropertyDTO> list = new ArrayList<>(timerActionDeviceProperties.size());

        int size = timerActionDeviceProperties.size();
        for (int i = 0; i < size; i++) {
            TimerActionDeviceProperty property = timerActionDeviceProperties.get(i);
            UpdateTimerActionPropertyDTO dto = new UpdateTimerActionPropertyDTO.Builder()
                    .id(property.getId())
                    .property_id(property.getProperty_id())
                    .value(property.getValue())
                    .build();
            list.add(dto);
        }

        // The DTO array is logged before sending.
        LogUtils.a(list.toArray());
        // The whole list becomes one body, so every property is updated in a single call, and an
        // empty list is still sent.
        RequestBody body = NetUtils.getRequestBodyByDTO(list);

        updateDeviceAction(body);
    }

    /**
     * 删除定时动作
     */
    @SuppressLint("CheckResult")
    private void deleteAction(long actionId) {

        NetworkUtil.getTimerApi().deleteAction(actionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                            getDetail(timerId);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void deleteTimer(long timerId) {

        NetworkUtil.getTimerApi().deleteTimer(timerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                            finish();
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    /**
     * Shows the time row only when the schedule has a time; the separate time button is then made
     * invisible, so it keeps its layout space but cannot be tapped.
     */
    private void showTimeData(TimerBean timerBean) {
        if (TextUtils.isEmpty(timerBean.getTime())) {
            // When the time is empty, only the row is hidden; the time button keeps whatever
            // visibility it already had.
            this.clTimer.setVisibility(View.GONE);
        } else {
            this.clTimer.setVisibility(View.VISIBLE);
            tvTimer.setText(timerBean.getTime());
            btnTimer.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("CheckResult")
    private void updateDeviceAction(RequestBody body) {
        NetworkUtil.getTimerApi().updateActionProperty(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            getDetail(timerId);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateTimer(long timerId, RequestBody body) {
        NetworkUtil.getTimerApi().updateTimer(timerId, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                            getDetail(timerId);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateTimerDevice(long timerId, RequestBody body) {
        NetworkUtil.getTimerApi().updateActionDelay(timerId, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    // A successful delay update reloads the detail, because the property update
                    // sent with it may finish first.
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            getDetail(TimerAddDeviceActivity.this.timerId);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }
}
