/*
 * Lets the user review and edit the device actions of one scene. The scene detail is fetched on
 * every resume and listed in a RecyclerView, and a row click opens a bottom-sheet editor chosen by
 * the action's device type. Each editor fills NumberPickers from a label array and a value array
 * that share indices, and keeps the picked index in a position field that its confirm handler
 * reads. Confirming writes the picks into the listed objects and sends a delay request and a
 * property request. Each successful request refetches the scene, which redraws the list.
 */
package com.mimevo.app.android.feature.scenes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.scene.SceneDetail;
import com.mimevo.app.android.bean.scene.action.SceneActionDeviceDetail;
import com.mimevo.app.android.bean.scene.action.SceneActionDeviceProperty;
import com.mimevo.app.android.bean.scene.action.SceneActionDevicePropertys;
import com.mimevo.app.android.bean.scene.action.UpdateSceneActionDeviceDTO;
import com.mimevo.app.android.bean.scene.action.UpdateSceneActionDevicePropertyDTO;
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
 * 场景新增设备动作界面
 */

public class SceneAddDeviceActivity extends BaseActivity {

    /**
     * Intent key for the scene id. actionStart writes it and initData reads it back as a long.
     */
    public static final String EXTRA_SCENE_ID = "extra_scene_id";

    /**
     * Id of the scene being edited, read once in initData and used by every fetch and every
     * refetch after a delete or update. It is 0 when the intent has no such extra.
     */
    private long sceneId;
    /**
     * Filled by the latest successful detail fetch. Until that arrives it is null, and
     * showEmptyActionDialog then asks before leaving.
     */
    private SceneDetail sceneDetail;
    /**
     * The bottom sheet that is open at the moment. Each editor replaces it with a new instance,
     * its confirm and cancel buttons close it, and onDestroy dismisses it so it does not outlive
     * the activity.
     */
    private BottomSheetDialog devPropertyDialog;
    /**
     * Reset to 0 by initPosition. The name picker holds a single entry, the device name, and its
     * listener does not write here.
     */
    private int namePosition;
    /**
     * One-entry label array holding the current device's name, assigned by each editor just before
     * setupNamePickerView reads it.
     */
    private String[] nameShowNumbers;
    /**
     * Index into switchShowNumbers and switchValueNumbers. The switch, power and TV on/off setups
     * all write these three fields, each from its own resource arrays, so whichever setup ran in
     * the current dialog decides what the confirm handler indexes.
     */
    private int switchPosition;
    private String[] switchShowNumbers;
    private String[] switchValueNumbers;
    /**
     * Brightness index and arrays. With a POWER property these arrays hold the power labels and
     * values instead of brightness steps, and the LIGHT confirm handler then writes the pick into
     * POWER.
     */
    private int brightnessPosition;
    private String[] brightnessShowNumbers;
    private String[] brightnessValueNumbers;
    /**
     * Color index and arrays, filled from either the CCT arrays or the RGB arrays. In the POWER
     * case only the label array is replaced, with one fixed entry, and the POWER branch of the
     * confirm handler does not read colorValueNumbers.
     */
    private int colorPosition;
    private String[] colorShowNumbers;
    private String[] colorValueNumbers;
    /**
     * Temperature index and arrays, shared by the floor heater and air conditioner editors.
     */
    private int tempPosition;
    private String[] tempShowNumbers;
    private String[] tempValueNumbers;
    /**
     * Mode index and arrays. They are loaded only when an air conditioner action has a MODE
     * property.
     */
    private int modePosition;
    private String[] modeShowNumbers;
    private String[] modeValueNumbers;
    /**
     * Delay index and values. The values are ints because they go straight into setDelay. Both the
     * standard and the RGB delay setups write these fields, each from its own resource arrays.
     */
    private int delayPosition;
    private String[] delayShowNumbers;
    private int[] delayValueNumbers;
    /**
     * Motor position index and arrays. The picked value is written into the POSITION property.
     */
    private int motorProgressPosition;
    private String[] motorProgressShowNumbers;
    private String[] motorProgressValueNumbers;
    /**
     * Source index and arrays for the AUDIO editor's SOURSE property.
     */
    private int sourcePosition;
    private String[] sourceShowNumbers;
    private String[] sourceValueNumbers;


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * The scene's action list. Its adapter is created once in setupDeviceRecycler and refilled by
     * setDeviceData after each fetch.
     */
    @BindView(R.id.rv_device)
    public RecyclerView rvDevice;
    @BindView(R.id.tv_device_add)
    public TextView tvDeviceAdd;


    /**
     * Starts this screen for the given scene, with the id stored under EXTRA_SCENE_ID.
     */
    public static void actionStart(Context context, long sceneId) {
        Intent intent = new Intent(context, SceneAddDeviceActivity.class);
        intent.putExtra(EXTRA_SCENE_ID, sceneId);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        // A missing extra yields 0, and that value is then passed unchanged to every scene
        // request.
        sceneId = getIntent().getLongExtra(EXTRA_SCENE_ID, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_add_device;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_add_action;
    }

    @Override
    public void initView() {
        // Only the recycler is built here. Its rows come from the fetch started in onResume.
        setupDeviceRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume rather than only on creation, so changes made in
        // DeviceActionSelectActivity show up when the user comes back.
        getSceneDetail(sceneId);
    }

    /**
     * Add button bound by ButterKnife. Whatever the selector screen changes is picked up by the
     * refetch in onResume.
     */
    @OnClick(R.id.tv_device_add)
    public void onViewClicked() {
        // FROM_SCENE_ACTION is passed through to the selector unchanged, together with the scene id.
        DeviceActionSelectActivity.actionStart(this,
                DeviceActionSelectActivity.FROM_SCENE_ACTION, sceneId);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the empty-scene check instead of finishing directly.
        showEmptyActionDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button takes the same path as Back. Every other item is also reported
        // as handled by returning true, and nothing is done for it.
        switch (item.getItemId()) {
            case android.R.id.home:
                showEmptyActionDialog();
                return true;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last bottom sheet may still be showing when the activity is destroyed. Dismissing it
        // here keeps its window from staying attached to a finished activity.
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    private void setupDeviceRecycler() {

        // Starts with an empty list of capacity 0. setDeviceData later casts rvDevice's adapter
        // back to SceneActionAdapter, so it must be this instance. onActionItemListener sends row
        // clicks to the editors and to the delete flow.
        SceneActionAdapter adapter = new SceneActionAdapter(new ArrayList<SceneActionDeviceDetail>(0), onActionItemListener);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.addItemDecoration(new YwDividerItemDecoration());
        rvDevice.setAdapter(adapter);

    }


    /**
     * Shows the one-entry nameShowNumbers array, which the caller must assign first. With one
     * entry the range is 0..0, and the listener does nothing, so no choice is read from this
     * picker.
     */
    private void setupNamePickerView(NumberPicker namePicker) {

        if (namePicker == null) {
            return;
        }

        namePicker.setDisplayedValues(nameShowNumbers);// 用String数组表示
        namePicker.setMinValue(0);
        namePicker.setMaxValue(nameShowNumbers.length - 1);
        namePicker.setValue(0);
        namePicker.setWrapSelectorWheel(false);// 设置是否循环显示
        namePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//设置无法进入编辑状态
        namePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        });
    }


    /**
     * Follows the pattern of every setupXPickerView method. It loads a label array and a value
     * array that share indices, opens the picker on the index of the current value within the
     * value array, and copies each scroll into a position field that the confirm handler uses to
     * index the value array. Example: with values [a, b, c] and current value b, the picker opens
     * on index 1, and scrolling to the third label stores 2, which selects c.
     */
    private void setupMotorProgressPickerView(NumberPicker picker, String propertyValue) {
        if (picker == null) {
            return;
        }

        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
        // The current POSITION value is matched against the value array, not the labels, because
        // the labels are only for display.
        motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers, propertyValue);

        picker.setDisplayedValues(motorProgressShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(motorProgressShowNumbers.length - 1);
        picker.setValue(motorProgressPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                motorProgressPosition = newVal;
            }
        });
    }

    /**
     * Fills the shared switch fields from the power arrays. The socket and audio editors call it,
     * and only when POWER exists.
     */
    private void setupPowerPickerView(NumberPicker picker, String propertyValue) {
        if (picker == null) {
            return;
        }

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, propertyValue);

        picker.setDisplayedValues(switchShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(switchShowNumbers.length - 1);
        picker.setValue(switchPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Fills the same shared switch fields, from the switch arrays. It is called by the switch,
     * floor heater and air conditioner editors.
     */
    private void setupSwitchPickerView(NumberPicker picker, String propertyValue) {
        if (picker == null) {
            return;
        }

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, propertyValue);

        picker.setDisplayedValues(switchShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(switchShowNumbers.length - 1);
        picker.setValue(switchPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Fills the same shared switch fields, from the TV arrays. Only the TV editor uses it, so a TV
     * action's POWER is offered and written with those values.
     */
    private void setupPowerNegationPickerView(NumberPicker picker, String propertyValue) {
        if (picker == null) {
            return;
        }

        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, propertyValue);

        picker.setDisplayedValues(switchShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(switchShowNumbers.length - 1);
        picker.setValue(switchPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switchPosition = newVal;
            }
        });
    }

    /**
     * Source picker for the AUDIO editor. The index picked here selects the value written into
     * SOURSE on confirm.
     */
    private void setupSourcePickerView(NumberPicker picker, String propertyValue) {
        if (picker == null) {
            return;
        }

        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);
        sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers, propertyValue);

        picker.setDisplayedValues(sourceShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(sourceShowNumbers.length - 1);
        picker.setValue(sourcePosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                sourcePosition = newVal;
            }
        });
    }

    /**
     * Chooses the arrays by property shape: power values when POWER exists, brightness steps
     * otherwise. If POWER, CCT and COLOR are all absent, it returns before touching the picker,
     * and brightnessPosition stays at the 0 set by initPosition.
     */
    private void setupBrightnessPickerView(NumberPicker picker, SceneActionDevicePropertys propertys) {

        if (picker == null) {
            return;
        }

        if (propertys.getPOWER() != null) {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        } else {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
        }

        // Picks the start position by property shape: POWER, then CCT (brightness from
        // BRIGHTNESS), then COLOR (brightness embedded in the hex). When both CCT and COLOR are
        // present, CCT is used, as in the confirm handler.
        if (propertys.getPOWER() != null) {
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, propertys.getPOWER().getValue());
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null) {
            if (propertys.getCCT() != null) {
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, propertys.getBRIGHTNESS().getValue());
            } else {
                // Characters 4 and 5 of COLOR are parsed as hex and doubled before lookup, which
                // reverses the halving done in the LIGHT confirm handler. Example: a COLOR ending
                // in 32 gives 0x32 = 50, doubled to 100, so the picker opens on the index of
                // "100".
                String brightnessStr = propertys.getCOLOR().getValue().substring(4, 6);
                int brightnessValue = Integer.parseInt(brightnessStr, 16) * 2;
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, brightnessValue + "");
            }
        } else {
            return;
        }

        picker.setDisplayedValues(brightnessShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(brightnessShowNumbers.length - 1);
        picker.setValue(brightnessPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                brightnessPosition = newVal;
            }
        });
    }

    /**
     * In the POWER case the picker shows one fixed entry at index 0. With CCT it offers the CCT
     * values, and otherwise the RGB values. Like the brightness picker, it returns without
     * configuring the picker when none of the three properties exist.
     */
    private void setupColorPickerView(NumberPicker picker, SceneActionDevicePropertys propertys) {

        if (picker == null) {
            return;
        }

        if (propertys.getPOWER() != null) {
            colorShowNumbers = new String[]{"默认"};
            colorPosition = 0;
        } else if (propertys.getCCT() != null || propertys.getCOLOR() != null) {
            if (propertys.getCCT() != null) {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, propertys.getCCT().getValue());
            } else {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
                // Only the first two characters of COLOR are matched, because the confirm handler
                // builds COLOR by appending four more characters to the chosen color value.
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, propertys.getCOLOR().getValue().substring(0, 2));
            }
        } else {
            return;
        }

        picker.setDisplayedValues(colorShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(colorShowNumbers.length - 1);
        picker.setValue(colorPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                colorPosition = newVal;
            }
        });
    }

    private void setupModePickerView(NumberPicker picker, String propertyValue) {
        if (picker == null) {
            return;
        }

        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);
        modePosition = CommonUtils.getIndexInArray(modeValueNumbers, propertyValue);

        picker.setDisplayedValues(modeShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(modeShowNumbers.length - 1);
        picker.setValue(modePosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                modePosition = newVal;
            }
        });
    }

    private void setupTempPickerView(NumberPicker picker, String propertyValue) {
        if (picker == null) {
            return;
        }

        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);
        tempPosition = CommonUtils.getIndexInArray(tempValueNumbers, propertyValue);

        picker.setDisplayedValues(tempShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(tempShowNumbers.length - 1);
        picker.setValue(tempPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempPosition = newVal;
            }
        });
    }

    /**
     * The current delay is an int, so it is looked up in the int value array to choose the
     * starting index.
     */
    private void setupDelayPickerView(NumberPicker picker, int propertyValue) {
        if (picker == null) {
            return;
        }

        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, propertyValue);

        picker.setDisplayedValues(delayShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(delayShowNumbers.length - 1);
        picker.setValue(delayPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }

    /**
     * Same as setupDelayPickerView but with the RGB delay arrays, and used only by the LIGHT
     * editor. Both methods write the shared delay fields.
     */
    private void setupRgbDelayPickerView(NumberPicker picker, int propertyValue) {
        if (picker == null) {
            return;
        }

        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_rgb_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_rgb_device_delay_value);
        delayPosition = CommonUtils.getIndexInArray(delayValueNumbers, propertyValue);

        picker.setDisplayedValues(delayShowNumbers);
        picker.setMinValue(0);
        picker.setMaxValue(delayShowNumbers.length - 1);
        picker.setValue(delayPosition);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                delayPosition = newVal;
            }
        });
    }


    /**
     * Confirmation dialog with the given message as its title. The positive button finishes the
     * activity, and the negative one only closes the dialog, so the user stays on this screen.
     */
    public void showEmptyListDialog(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this).setTitle(message).setMessage("确认返回？");
        dialogBuilder.setPositiveButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SceneAddDeviceActivity.this.finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    public void showEmptyActionDialog() {
        // Exit gate for Back and the toolbar home button. A scene that has not loaded yet, or that
        // loaded with an empty action list, leads to the confirmation dialog. Otherwise the
        // activity finishes at once. getSceneActionDevices must not return null at this point.
        if (sceneDetail == null || sceneDetail.getSceneActionDevices().isEmpty()) {
            showEmptyListDialog("未设置场景动作");
        } else {
            finish();
        }
    }


    @SuppressLint("CheckResult")
    private void getSceneDetail(long sceneId) {

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because the result updates views. The subscription is added to the inherited disposables
        // container. Only a response that NetUtils.isDataNotNull accepts replaces sceneDetail and
        // the list; any other response leaves both as they were, and an error shows the network
        // error message.
        disposables.add(NetworkUtil.getSceneApi().getSceneDetail(sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SceneDetail>>() {
                    @Override
                    public void accept(BaseResponse<SceneDetail> sceneDetailBaseResponse) {

                        if (NetUtils.isDataNotNull(sceneDetailBaseResponse)) {
                            sceneDetail = sceneDetailBaseResponse.getData();
                            setDeviceData(sceneDetail.getSceneActionDevices());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                }));

    }

    @SuppressLint("CheckResult")
    private void deleteSceneAction(long actionDeviceId) {

        // Deletes one action by its id. On success it shows a toast and refetches the scene so the
        // list and sceneDetail catch up. A rejected response shows its status as a short toast,
        // and an error shows the network error.
        NetworkUtil.getSceneApi().deleteDevice(actionDeviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccessToast();
                            getSceneDetail(sceneId);
                        } else {
                            showShortToast(baseResponse.getStatus());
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
     * A successful delay update reloads the list, because the property update sent with it may
     * finish first; a rejected one shows its status.
     */
    @SuppressLint("CheckResult")
    private void updateSceneDevice(long actionDeviceId, RequestBody updateDeviceBody) {
        // Uses the same threading as getSceneDetail: the call runs on io, and the toast or refetch
        // runs on the main thread. Failures show the network error.
        NetworkUtil.getSceneApi()
                .updateDevice(actionDeviceId, updateDeviceBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            getSceneDetail(sceneId);
                        } else {
                            showShortToast(baseResponse.getStatus());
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
    private void updateSceneDeviceAction(RequestBody updateDeviceActionBody) {

        // Sends in one request the property list built by analyseAndUpdateSceneDeviceAction.
        // Success refetches the scene so the rows show the stored values, and a rejected response
        // shows its status.
        NetworkUtil.getSceneApi()
                .updateAction(updateDeviceActionBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            getSceneDetail(sceneId);
                        } else {
                            showShortToast(baseResponse.getStatus());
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
     * Builds a new bottom sheet for each editor, stores it in devPropertyDialog and shows it.
     * Cancel only closes the sheet: the picks remain in the position fields, but nothing is
     * written to the action or sent.
     */
    private void setCancelBtnAndShowPropertyDialog(View contentView, TextView cancelBtn) {

        devPropertyDialog = new BottomSheetDialog(SceneAddDeviceActivity.this);
        devPropertyDialog.setContentView(contentView);
        devPropertyDialog.show();

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devPropertyDialog.cancel();
            }
        });
    }

    /**
     * Editor for SWITCH devices: name, on/off and delay. Unlike the socket editor, this one calls
     * getPOWER in both setup and confirm without a null check, so POWER must be present.
     */
    private void showSwitchActionDialog(final SceneActionDeviceDetail deviceDetail) {

        // Resets every position before the setups below overwrite the ones this dialog uses, so no
        // index from an earlier dialog carries over.
        initPosition();

        View contentView = LayoutInflater.from(SceneAddDeviceActivity.this).inflate(R.layout.dialog_scene_socket_add, null);

        final TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        final TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPicker = contentView.findViewById(R.id.picker_switch);
        NumberPicker delayPicker = contentView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{deviceDetail.getSceneActionDevice().getDevice().getName()};
        setupNamePickerView(namePicker);
        setupSwitchPickerView(switchPicker, deviceDetail.getSceneActionDevicePropertys().getPOWER().getValue());
        setupDelayPickerView(delayPicker, deviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen delay is written into the listed object first, and then read back
                // from it to build the request.
                deviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty devicePowerProperty = deviceDetail.getSceneActionDevicePropertys().getPOWER();
                devicePowerProperty.setValue(switchValueNumbers[switchPosition]);

                // Two independent requests follow, one for the delay and one for the properties.
                // Neither waits for the other, and each refetches the scene when it succeeds.
                analyseAndUpdateSceneDevice(deviceDetail.getSceneActionDevice().getId(), deviceDetail.getSceneActionDevice().getDelay());

                List<SceneActionDeviceProperty> propertys = new ArrayList<>(1);
                propertys.add(devicePowerProperty);

                analyseAndUpdateSceneDeviceAction(propertys);

                // The sheet closes at once, before either request finishes. Any failure comes back
                // later as a toast.
                devPropertyDialog.dismiss();
            }
        });

    }


    /**
     * POWER is optional; it is set and sent on confirm only when present.
     */
    private void showSocketActionDialog(final SceneActionDeviceDetail deviceDetail) {

        initPosition();

        View contentView = LayoutInflater.from(SceneAddDeviceActivity.this).inflate(R.layout.dialog_scene_socket_add, null);

        final TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        final TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPicker = contentView.findViewById(R.id.picker_switch);
        NumberPicker delayPicker = contentView.findViewById(R.id.picker_delay);

        // The name row only shows the device's name. It is never sent.
        nameShowNumbers = new String[]{deviceDetail.getSceneActionDevice().getDevice().getName()};
        setupNamePickerView(namePicker);
        SceneActionDeviceProperty devicePowerProperty = deviceDetail.getSceneActionDevicePropertys().getPOWER();
        // Without POWER the switch picker is left unconfigured, and only the delay can be changed.
        if (devicePowerProperty != null) {
            setupPowerPickerView(switchPicker, devicePowerProperty.getValue());
        }
        setupDelayPickerView(delayPicker, deviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The delay is always written, whether or not POWER exists.
                deviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty devicePowerProperty = deviceDetail.getSceneActionDevicePropertys().getPOWER();
                if (devicePowerProperty != null) {
                    devicePowerProperty.setValue(switchValueNumbers[switchPosition]);
                }

                analyseAndUpdateSceneDevice(deviceDetail.getSceneActionDevice().getId(), deviceDetail.getSceneActionDevice().getDelay());

                if (devicePowerProperty != null) {
                    List<SceneActionDeviceProperty> propertys = new ArrayList<>(1);
                    propertys.add(devicePowerProperty);
                    analyseAndUpdateSceneDeviceAction(propertys);
                }

                devPropertyDialog.dismiss();
            }
        });

    }

    /**
     * Editor for MOTOR devices: name, position and delay. POSITION is read without a null check in
     * both setup and confirm.
     */
    private void showMotorActionDialog(final SceneActionDeviceDetail deviceDetail) {

        initPosition();

        View contentView = LayoutInflater.from(SceneAddDeviceActivity.this).inflate(R.layout.dialog_scene_motor_add, null);

        final TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        final TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = contentView.findViewById(R.id.picker_name);
        NumberPicker progressPicker = contentView.findViewById(R.id.picker_progress);
        NumberPicker delayPicker = contentView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{deviceDetail.getSceneActionDevice().getDevice().getName()};
        setupNamePickerView(namePicker);
        setupMotorProgressPickerView(progressPicker, deviceDetail.getSceneActionDevicePropertys().getPOSITION().getValue());
        setupDelayPickerView(delayPicker, deviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty motorProgressProperty = deviceDetail.getSceneActionDevicePropertys().getPOSITION();
                // The picked index selects from motorProgressValueNumbers, which
                // setupMotorProgressPickerView loaded for this dialog.
                motorProgressProperty.setValue(motorProgressValueNumbers[motorProgressPosition]);

                analyseAndUpdateSceneDevice(deviceDetail.getSceneActionDevice().getId(), deviceDetail.getSceneActionDevice().getDelay());

                List<SceneActionDeviceProperty> propertys = new ArrayList<>(1);
                propertys.add(motorProgressProperty);
                analyseAndUpdateSceneDeviceAction(propertys);

                devPropertyDialog.dismiss();
            }
        });

    }


    /**
     * Editor for LIGHT devices: brightness, color and delay, with no name row. Which properties
     * are sent depends on what the action holds: POWER alone, CCT together with BRIGHTNESS, or
     * COLOR alone.
     */
    private void showRgbLightActionDialog(final SceneActionDeviceDetail deviceDetail) {

        initPosition();

        View contentView = LayoutInflater.from(SceneAddDeviceActivity.this).inflate(R.layout.dialog_scene_rgb_light_add, null);

        final TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        final TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);
        NumberPicker brightnessPicker = contentView.findViewById(R.id.picker_brightness);
        NumberPicker colorPicker = contentView.findViewById(R.id.picker_color);
        NumberPicker delayPicker = contentView.findViewById(R.id.picker_delay);

        setupBrightnessPickerView(brightnessPicker, deviceDetail.getSceneActionDevicePropertys());
        setupColorPickerView(colorPicker, deviceDetail.getSceneActionDevicePropertys());
        setupRgbDelayPickerView(delayPicker, deviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);


                // The delay request goes out before the property list is built. The two are
                // separate calls.
                analyseAndUpdateSceneDevice(deviceDetail.getSceneActionDevice().getId(), deviceDetail.getSceneActionDevice().getDelay());

                List<SceneActionDeviceProperty> propertys = new ArrayList<>(1);

                // With POWER, the brightness picker held power values, so its pick is written into
                // POWER and nothing else is sent.
                if (deviceDetail.getSceneActionDevicePropertys().getPOWER() != null) {
                    SceneActionDeviceProperty brightnessProperty = deviceDetail.getSceneActionDevicePropertys().getPOWER();
                    brightnessProperty.setValue(brightnessValueNumbers[brightnessPosition]);
                    propertys.add(brightnessProperty);
                } else if (deviceDetail.getSceneActionDevicePropertys().getCCT() != null) {
                    SceneActionDeviceProperty colorProperty = deviceDetail.getSceneActionDevicePropertys().getCCT();
                    colorProperty.setValue(colorValueNumbers[colorPosition]);

                    SceneActionDeviceProperty brightnessProperty = deviceDetail.getSceneActionDevicePropertys().getBRIGHTNESS();
                    brightnessProperty.setValue(brightnessValueNumbers[brightnessPosition]);
                    propertys.add(colorProperty);
                    propertys.add(brightnessProperty);
                } else {
                    // COLOR is rebuilt from the color value, the fixed text "64", and the
                    // brightness halved and written in hex through CommonUtils.getDoubleDigit.
                    // Example: color value "XY" and brightness "100" give 100 / 2 = 50 = 0x32, so
                    // COLOR becomes "XY6432". An odd brightness loses its low bit: 99 becomes 49,
                    // which reads back as 98.
                    String hexRgb = colorValueNumbers[colorPosition] + "64" + CommonUtils.getDoubleDigit(
                            Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2)
                    );
                    SceneActionDeviceProperty colorProperty = deviceDetail.getSceneActionDevicePropertys().getCOLOR();
                    colorProperty.setValue(hexRgb);
                    propertys.add(colorProperty);
                }


                analyseAndUpdateSceneDeviceAction(propertys);

                devPropertyDialog.dismiss();
            }
        });

    }

    /**
     * Editor for infrared remotes of type 10 or 2. It uses the socket layout, but the on/off
     * picker takes the TV arrays. POWER is optional, as in the socket editor.
     */
    private void showTvActionDialog(final SceneActionDeviceDetail deviceDetail) {

        initPosition();

        View contentView = LayoutInflater.from(SceneAddDeviceActivity.this).inflate(R.layout.dialog_scene_socket_add, null);

        final TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        final TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);
        NumberPicker namePicker = contentView.findViewById(R.id.picker_name);
        NumberPicker switchPicker = contentView.findViewById(R.id.picker_switch);
        NumberPicker delayPicker = contentView.findViewById(R.id.picker_delay);

        nameShowNumbers = new String[]{deviceDetail.getSceneActionDevice().getDevice().getName()};
        setupNamePickerView(namePicker);

        SceneActionDeviceProperty devicePowerProperty = deviceDetail.getSceneActionDevicePropertys().getPOWER();
        if (devicePowerProperty != null) {
            // Only this editor fills the shared switch fields from the TV arrays, so the confirm
            // handler writes a TV value into POWER.
            setupPowerNegationPickerView(switchPicker, devicePowerProperty.getValue());
        }

        setupDelayPickerView(delayPicker, deviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The delay is written and sent even when POWER is absent.
                deviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty devicePowerProperty = deviceDetail.getSceneActionDevicePropertys().getPOWER();
                if (devicePowerProperty != null) {
                    devicePowerProperty.setValue(switchValueNumbers[switchPosition]);
                }

                analyseAndUpdateSceneDevice(deviceDetail.getSceneActionDevice().getId(), deviceDetail.getSceneActionDevice().getDelay());

                if (devicePowerProperty != null) {
                    List<SceneActionDeviceProperty> propertys = new ArrayList<>(1);
                    propertys.add(devicePowerProperty);
                    analyseAndUpdateSceneDeviceAction(propertys);
                }

                devPropertyDialog.dismiss();
            }
        });

    }

    /**
     * Editor for FLOOR_HEATER devices: on/off, temperature and delay, with no name row. POWER and
     * TEMP are both read without null checks.
     */
    private void showAirHeatingActionDialog(final SceneActionDeviceDetail deviceDetail) {

        initPosition();

        View contentView = LayoutInflater.from(SceneAddDeviceActivity.this).inflate(R.layout.dialog_scene_heating_add, null);

        final TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        final TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);
        NumberPicker switchPicker = contentView.findViewById(R.id.picker_switch);
        NumberPicker tempPicker = contentView.findViewById(R.id.picker_temp);
        NumberPicker delayPicker = contentView.findViewById(R.id.picker_delay);

        // The switch setup runs before the temperature setup. The two use different fields, so
        // this order has no effect on the result.
        setupSwitchPickerView(switchPicker, deviceDetail.getSceneActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(tempPicker, deviceDetail.getSceneActionDevicePropertys().getTEMP().getValue());
        setupDelayPickerView(delayPicker, deviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty deviceSwitchProperty = deviceDetail.getSceneActionDevicePropertys().getPOWER();
                deviceSwitchProperty.setValue(switchValueNumbers[switchPosition]);

                SceneActionDeviceProperty deviceTempProperty = deviceDetail.getSceneActionDevicePropertys().getTEMP();
                deviceTempProperty.setValue(tempValueNumbers[tempPosition]);

                // The delay request goes first, and POWER and TEMP then follow together in one
                // list.
                analyseAndUpdateSceneDevice(deviceDetail.getSceneActionDevice().getId(), deviceDetail.getSceneActionDevice().getDelay());

                List<SceneActionDeviceProperty> propertys = new ArrayList<>();
                propertys.add(deviceSwitchProperty);
                propertys.add(deviceTempProperty);
                analyseAndUpdateSceneDeviceAction(propertys);

                devPropertyDialog.dismiss();
            }
        });

    }


    /**
     * MODE is optional; the confirm handler sets and sends it only when present.
     */
    private void showAirConditionerActionDialog(final SceneActionDeviceDetail deviceDetail) {

        initPosition();

        View contentView = LayoutInflater.from(SceneAddDeviceActivity.this).inflate(R.layout.dialog_scene_conditioner_add, null);

        final TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        final TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);
        NumberPicker switchPicker = contentView.findViewById(R.id.picker_switch);
        NumberPicker modePicker = contentView.findViewById(R.id.picker_mode);
        NumberPicker tempPicker = contentView.findViewById(R.id.picker_temp);
        NumberPicker delayPicker = contentView.findViewById(R.id.picker_delay);

        setupSwitchPickerView(switchPicker, deviceDetail.getSceneActionDevicePropertys().getPOWER().getValue());
        setupTempPickerView(tempPicker, deviceDetail.getSceneActionDevicePropertys().getTEMP().getValue());
        // Without MODE the mode picker is left unconfigured, and modePosition stays 0 without
        // being read.
        if (deviceDetail.getSceneActionDevicePropertys().getMODE() != null) {
            setupModePickerView(modePicker, deviceDetail.getSceneActionDevicePropertys().getMODE().getValue());
        }
        setupDelayPickerView(delayPicker, deviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty deviceSwitchProperty = deviceDetail.getSceneActionDevicePropertys().getPOWER();
                deviceSwitchProperty.setValue(switchValueNumbers[switchPosition]);

                SceneActionDeviceProperty deviceModeProperty = deviceDetail.getSceneActionDevicePropertys().getMODE();
                if (deviceModeProperty != null) {
                    deviceModeProperty.setValue(modeValueNumbers[modePosition]);
                }

                SceneActionDeviceProperty deviceTempProperty = deviceDetail.getSceneActionDevicePropertys().getTEMP();
                deviceTempProperty.setValue(tempValueNumbers[tempPosition]);

                analyseAndUpdateSceneDevice(deviceDetail.getSceneActionDevice().getId(), deviceDetail.getSceneActionDevice().getDelay());
                // The list holds POWER, then MODE when present, then TEMP, in that order.
                List<SceneActionDeviceProperty> propertys = new ArrayList<>();
                propertys.add(deviceSwitchProperty);
                if (deviceModeProperty != null) {
                    propertys.add(deviceModeProperty);
                }
                propertys.add(deviceTempProperty);

                analyseAndUpdateSceneDeviceAction(propertys);

                devPropertyDialog.dismiss();
            }
        });

    }

    /**
     * POWER and SOURSE are each optional; on confirm each is written only when present.
     */
    private void showSourceActionDialog(final SceneActionDeviceDetail deviceDetail) {

        initPosition();

        View contentView = LayoutInflater.from(SceneAddDeviceActivity.this).inflate(R.layout.dialog_linkage_action_add_audio, null);

        final TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        final TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);
        NumberPicker switchPicker = contentView.findViewById(R.id.picker_switch);
        NumberPicker sourcePicker = contentView.findViewById(R.id.picker_source);
        NumberPicker delayPicker = contentView.findViewById(R.id.picker_delay);


        // Each optional property configures its picker only when present. A picker that is skipped
        // keeps its position at 0 from initPosition.
        SceneActionDeviceProperty devicePowerProperty = deviceDetail.getSceneActionDevicePropertys().getPOWER();
        if (devicePowerProperty != null) {
            setupPowerPickerView(switchPicker, devicePowerProperty.getValue());
        }

        SceneActionDeviceProperty deviceSourceProperty = deviceDetail.getSceneActionDevicePropertys().getSOURSE();
        if (deviceSourceProperty != null) {
            setupSourcePickerView(sourcePicker, deviceSourceProperty.getValue());
        }

        setupDelayPickerView(delayPicker, deviceDetail.getSceneActionDevice().getDelay());
        setCancelBtnAndShowPropertyDialog(contentView, cancelBtn);


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deviceDetail.getSceneActionDevice().setDelay(delayValueNumbers[delayPosition]);

                SceneActionDeviceProperty devicePowerProperty = deviceDetail.getSceneActionDevicePropertys().getPOWER();
                if (devicePowerProperty != null) {
                    devicePowerProperty.setValue(switchValueNumbers[switchPosition]);
                }

                SceneActionDeviceProperty deviceSourceProperty = deviceDetail.getSceneActionDevicePropertys().getSOURSE();
                if (deviceSourceProperty != null) {
                    deviceSourceProperty.setValue(sourceValueNumbers[sourcePosition]);
                }

                // The delay update is sent even when neither POWER nor SOURSE exists.
                analyseAndUpdateSceneDevice(deviceDetail.getSceneActionDevice().getId(), deviceDetail.getSceneActionDevice().getDelay());
                //更新场景动作
                List<SceneActionDeviceProperty> propertys = new ArrayList<>(2);
                if (devicePowerProperty != null) {
                    propertys.add(devicePowerProperty);
                }
                if (deviceSourceProperty != null) {
                    propertys.add(deviceSourceProperty);
                }
                // With neither property present no property request goes out. This is the only
                // editor that checks for an empty list before sending.
                if (!propertys.isEmpty()) {
                    analyseAndUpdateSceneDeviceAction(propertys);
                }

                devPropertyDialog.dismiss();
            }
        });

    }


    /**
     * Called at the start of each editor so that no index from a previous dialog carries over. Any
     * setup that runs afterwards replaces its own position with the index of the current value.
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
     * Wraps the delay in an UpdateSceneActionDeviceDTO with no other fields set, serializes it
     * with NetUtils.getRequestBodyByDTO, and sends it for the given action id.
     */
    private void analyseAndUpdateSceneDevice(long actionDeviceId, int productDelayValue) {

        UpdateSceneActionDeviceDTO actionDeviceDTO = new UpdateSceneActionDeviceDTO.Builder()
                .delay(productDelayValue)
                .build();

        RequestBody updateDeviceBody = NetUtils.getRequestBodyByDTO(actionDeviceDTO);

        updateSceneDevice(actionDeviceId, updateDeviceBody);

    }

    private void analyseAndUpdateSceneDeviceAction(List<SceneActionDeviceProperty> sceneActionDeviceProperties) {

        // Maps each property to a DTO that carries its id, property_id and current value, keeping
        // the list order. The whole list is sent as one body, so all properties from one confirm
        // are stored by a single request. An empty input still sends a request.
        List<UpdateSceneActionDevicePropertyDTO> updateDeviceActionList = new ArrayList<>(sceneActionDeviceProperties.size());

        for (int i = 0, l = sceneActionDeviceProperties.size(); i < l; i++) {

            SceneActionDeviceProperty actionDeviceProperty = sceneActionDeviceProperties.get(i);

            UpdateSceneActionDevicePropertyDTO updatePropertyDTO = new UpdateSceneActionDevicePropertyDTO.Builder()
                    .id(actionDeviceProperty.getId())
                    .property_id(actionDeviceProperty.getProperty_id())
                    .value(actionDeviceProperty.getValue())
                    .build();

            updateDeviceActionList.add(updatePropertyDTO);
        }

        // The body is the serialized list itself, not a wrapper object.
        RequestBody updateDeviceActionBody = NetUtils.getRequestBodyByDTO(updateDeviceActionList);

        updateSceneDeviceAction(updateDeviceActionBody);

    }

    private void setDeviceData(List<SceneActionDeviceDetail> sceneActionDeviceDetails) {

        // Casts without a check, so this relies on the adapter installed by setupDeviceRecycler.
        // Every row is replaced by the fetched list.
        SceneActionAdapter adapter = (SceneActionAdapter) rvDevice.getAdapter();
        adapter.replaceData(sceneActionDeviceDetails);

    }

    /**
     * Row callbacks from SceneActionAdapter. A property click opens the editor for the device
     * type, and a delete asks for confirmation first.
     */
    private SceneActionAdapter.OnActionItemListener onActionItemListener = new SceneActionAdapter.OnActionItemListener() {
        @Override
        public void onChangePropertyClick(SceneActionDeviceDetail deviceDetail) {

            // Device types are compared as exact strings, and a type that is not listed opens
            // nothing. device_type must not be null, because equals is called on it.
            String deviceType = deviceDetail.getSceneActionDevice().getDevice_type();

            if (deviceType.equals("SOCKET")) {
                showSocketActionDialog(deviceDetail);
            } else if (deviceType.equals("INFRARED_REMOTE")) {

                // Infrared remotes are split by the device's numeric type: 7 opens the socket
                // editor, 10 or 2 opens the TV editor, and any other value opens nothing. The two
                // checks are separate ifs but cannot both match.
                int categoryId = deviceDetail.getSceneActionDevice().getDevice().getType();

                if (categoryId == 7) {
                    showSocketActionDialog(deviceDetail);
                }

                if (categoryId == 10 || categoryId == 2) {
                    showTvActionDialog(deviceDetail);
                }

            } else if (deviceType.equals("SWITCH")) {
                showSwitchActionDialog(deviceDetail);
            } else if (deviceType.equals("MOTOR")) {
                showMotorActionDialog(deviceDetail);
            } else if (deviceType.equals("LIGHT")) {
                showRgbLightActionDialog(deviceDetail);
            } else if (deviceType.equals("WATER_AIR_CONDITIONER")) {
                showAirConditionerActionDialog(deviceDetail);
            } else if (deviceType.equals("FLOOR_HEATER")) {
                showAirHeatingActionDialog(deviceDetail);
            } else if (deviceType.equals("AUDIO")) {
                showSourceActionDialog(deviceDetail);
            }

        }

        @Override
        public void onDeleteAction(final long actionId) {

            // The delete runs only after the user confirms in the dialog from DialogUtils.
            // actionId is final so that the inner listener can capture it.
            DialogUtils.showDeleteDialog(SceneAddDeviceActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteSceneAction(actionId);
                }
            });

        }
    };


}
