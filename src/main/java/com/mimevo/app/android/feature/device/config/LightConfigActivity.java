/*
 * Shows and edits the settings of one light device. initData reads the device id from the
 * launching intent, loads the light's detail into the name, serial, floor, room, picture and power
 * views, and loads the switch button bound to the light. Taps on the rows open name, floor, room
 * or binding dialogs. Floor and room choices come back through onFloorSelected and onRoomSelected,
 * and name or room changes are sent with updateLightInfo. Binding runs as a chain:
 * getSwitchByHouse, then showSwitchButtonDialog, then getButtonList on each switch choice, with
 * the chain sharing switchList, switchButtons, buttonPicker and the two position fields. While the
 * screen is resumed, MQTT messages for this device keep the power toggle in step.
 */
package com.mimevo.app.android.feature.device.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.base.DevUpdateDTO;
import com.mimevo.app.android.bean.device.light.LightDetailDO;
import com.mimevo.app.android.bean.device.switches.ButtonBindLight;
import com.mimevo.app.android.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.android.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.android.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.android.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.android.bean.mqtt.MqttLightUpdateMsg;
import com.mimevo.app.android.mqtt.MqttManager;
import com.mimevo.app.android.mqtt.MqttUtils;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 灯配置页面
 */

public class LightConfigActivity extends AbstractConfigActivity implements MqttLifeControl {
    /**
     * Intent key for the device id, stored as a long; initData only loads anything when this key
     * is present.
     */
    public static final String EXTRA_ID = "extra_id";
    /**
     * Starts this screen for one light. An id of 0 still opens the screen, but getDeviceDetail
     * then skips its request.
     */
    public static void actionStart(Context context,long id){
        Intent intent = new Intent(context,LightConfigActivity.class);
        intent.putExtra(EXTRA_ID,id);
        context.startActivity(intent);
    }

    /**
     * Light detail from the last successful getDeviceDetail; it stays null until then. The click
     * handler, the floor and room callbacks and updateLightInfo all read through it, and
     * updateLightInfo builds its request from its room and name.
     */
    private LightDetailDO devDetailDO;
    /**
     * Id of the light this screen edits. It is used for every light request and to drop MQTT
     * updates meant for other devices.
     */
    private long deviceId;
    /**
     * Switches of the current house, set by getSwitchByHouse before the dialog is built; the
     * switch picker's index points into this list.
     */
    private List<DevInfo> switchList;
    /**
     * Button picker of the bind dialog shown most recently. getButtonList fills whichever picker
     * this field holds when its response arrives.
     */
    private NumberPicker buttonPicker;
    /**
     * Buttons of the switch picked last, replaced by each getButtonList response;
     * curButtonPosition indexes into it.
     */
    private List<SwitchButtonsDetail> switchButtons;
    /**
     * Index into switchList. It is -1 until a switch picker is set up and 0 right after, because
     * the first switch is preselected.
     */
    private int curSwitchPosition = -1;
    /**
     * Index into switchButtons. A value of -1 means the chosen switch has no buttons, and the
     * confirm button then refuses to bind.
     */
    private int curButtonPosition = -1;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.iv_top)
    public ImageView ivTop;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.cl_name)
    public ConstraintLayout clName;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_serial)
    public TextView tvSerial;

    @BindView(R.id.btn_finish)
    public Button btnFinish;

    @BindView(R.id.cl_floor)
    public ConstraintLayout clFloor;

    @BindView(R.id.tv_floor)
    public TextView tvFloor;

    @BindView(R.id.cl_room)
    public ConstraintLayout clRoom;

    @BindView(R.id.tv_room)
    public TextView tvRoom;

    @BindView(R.id.cl_loop)
    public ConstraintLayout clLoop;

    @BindView(R.id.tv_loop)
    public TextView tvLoop;

    /**
     * Power toggle that mirrors the light's POWER property. It is set from loaded data and MQTT,
     * and only presses by the user send a command.
     */
    @BindView(R.id.switch_loop)
    public Switch switchLoop;

    @BindView(R.id.cl_bind_switch)
    public ConstraintLayout clBindSwitch;

    /**
     * Shows the bound pair as "switch button", or the prompt text when nothing is bound.
     */
    @BindView(R.id.tv_bind_switch)
    public TextView tvBindSwitch;



    /**
     * Asks the light API which switch button is bound to this light. The request runs on the io
     * scheduler and the result is handled on the main thread so the label can be changed. If the
     * switch is present, the two names are joined with a space; for example, "Hall" and "Left"
     * become "Hall Left". A failed status is shown as a toast, and a thrown error shows the
     * network error.
     */
    @SuppressLint("CheckResult")
    private void getButtonWhichBindLight(long lightId) {
        NetworkUtil.getSmartLightApi().getButtonWhichBindLight(lightId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ButtonBindLight>>() {
                               @Override
                               public void accept(BaseResponse<ButtonBindLight> baseResp) {
                                   if (NetUtils.isHttpSuccess(baseResp)) {
                                       // A null switch in a successful response means no button is
                                       // bound, so the label goes back to the prompt.
                                       if (baseResp.getData().getSmartSwitchDO() == null){
                                           tvBindSwitch.setText("请点击绑定");
                                           return;
                                       }
                                       String switchName = baseResp.getData().getSmartSwitchDO().getName();
                                       String buttonName = baseResp.getData().getSmartSwitchButtonDO().getName();
                                       tvBindSwitch.setText(switchName+" "+buttonName);
                                   } else {
                                       showToast(baseResp.getStatus());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    /**
     * Binds a button to the light. On success the label is rebuilt from local state, not from the
     * response: the name in switchList at curSwitchPosition plus the name in switchButtons at
     * curButtonPosition. Both indexes must therefore still match the choice made when confirm was
     * pressed.
     */
    @SuppressLint("CheckResult")
    private void bindButtonWithLight(long buttonId,long lightId){
        NetworkUtil.getSmartSwitchApi().bindButtonWithLight(buttonId,lightId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResp) {
                                   if (NetUtils.isHttpSuccess(baseResp)) {
                                       showSuccess();
                                       String switchName = switchList.get(curSwitchPosition).getName();
                                       String buttonName = switchButtons.get(curButtonPosition).getSmartSwitchButtonDO().getName();
                                       tvBindSwitch.setText(switchName+" "+buttonName);
                                   } else {
                                       showToast(baseResp.getStatus());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    /**
     * Sends an unbind request for the given id, and on success resets the label to the prompt.
     */
    @SuppressLint("CheckResult")
    private void cancelBindWithLight(long buttonId){
        NetworkUtil.getSmartSwitchApi().cancelBindWithLight(buttonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResp) {
                                   if (NetUtils.isHttpSuccess(baseResp)) {
                                       showSuccess();
                                       tvBindSwitch.setText("请点击绑定");
                                   } else {
                                       showToast(baseResp.getStatus());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    /**
     * Sends one property and value pair for the light, such as ("POWER", "1") when the toggle is
     * switched on. Only a success or status message results; the toggle keeps the state the user
     * gave it either way.
     */
    @SuppressLint("CheckResult")
    private void controlProperty(long id,String property,String value) {
        NetworkUtil.getSmartLightApi().controlLight(id, property, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResp) {
                                   if (NetUtils.isHttpSuccess(baseResp)) {
                                       showSuccess();
                                   } else {
                                       showToast(baseResp.getStatus());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    /**
     * Loads the details of one switch and fills buttonPicker with its button names in list order,
     * so a picker index is also an index into switchButtons. switchButtons is replaced before the
     * empty check, so an empty list also clears any earlier buttons.
     */
    @SuppressLint("CheckResult")
    private void getButtonList(long device_id) {
        NetworkUtil.getSmartSwitchApi().getSwitchNormalDetail(device_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                               @Override
                               public void accept(BaseResponse<SwitchDetailDO> baseResp) {
                                   if (switchList.get(curSwitchPosition).getId() != device_id) {
                                       return;
                                   }
                                   if (NetUtils.isHttpSuccess(baseResp)) {
                                       switchButtons = baseResp.getData().getSwitchButtons();
                                       // With no buttons, the picker gets one placeholder entry
                                       // rather than a max value of -1, and curButtonPosition
                                       // becomes -1 so confirm shows the prompt.
                                       if (switchButtons.size() == 0){
                                           setupEmptyButtonPickerView(buttonPicker, new String[]{"无可绑定回路"});
                                           return;
                                       }
                                       List names = new ArrayList(switchButtons.size());
                                       for (SwitchButtonsDetail button :switchButtons
                                            ) {
                                            names.add(button.getSmartSwitchButtonDO().getName());
                                       }
                                       // setupButtonPickerView resets curButtonPosition to 0, so
                                       // the first button counts as chosen until the user scrolls.
                                       setupButtonPickerView(buttonPicker, (String[]) names.toArray(new String[0]));
                                   } else {
                                       showToast(baseResp.getStatus());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    /**
     * Runs right after onViewClicked shows loadingDialog. Only a non-empty list is stored and
     * opens the dialog, and the dialog dismisses the loading dialog itself. Every other path
     * dismisses it here so it never stays on screen.
     */
    @SuppressLint("CheckResult")
    private void getSwitchByHouse(long houseId) {
        NetworkUtil.getSmartSwitchApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                               @Override
                               public void accept(BaseResponse<List<DevInfo>> baseResp) {
                                   if (NetUtils.isListNotEmpty(baseResp)) {
                                       // Stored before the dialog is built because
                                       // setupSwitchPickerView reads switchList.get(0) at once.
                                       switchList = baseResp.getData();
                                       showSwitchButtonDialog(baseResp.getData());
                                   } else {
                                       loadingDialog.dismiss();
                                       showToast("暂无可配置开关");
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                loadingDialog.dismiss();
                                showNetworkError();
                            }
                        });
    }

    /**
     * Makes the first button the default choice.
     */
    private void initButtonPosition() {
        curButtonPosition = 0;
    }


    /**
     * Points a picker at a new list of button names. The old displayed array is cleared before the
     * range changes, so a bigger max value is never checked against a shorter old array; for
     * example, moving from a switch with 3 buttons (max 2) to one with 5 (max 4). The names are
     * attached only after the new max is set.
     */
    private void setupButtonPickerView(NumberPicker picker, String[] values) {
        if (picker == null){
            return;
        }
        initButtonPosition();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);

        picker.setValue(0);
        // No wrapping, so the last entry does not lead back to the first.
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Records the index the user scrolls to, which confirm later uses to pick from
        // switchButtons.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                LogUtils.a("curButton:"+switchButtons.get(newVal).getSmartSwitchButtonDO().toString());
                curButtonPosition = newVal;
            }
        });
    }


    /**
     * Same reset as setupButtonPickerView for the placeholder list, but it sets curButtonPosition
     * to -1 so nothing can be bound.
     */
    private void setupEmptyButtonPickerView(NumberPicker picker, String[] values) {
        if (picker == null){
            return;
        }
        curButtonPosition = -1;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);

        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Lists switch names, preselects index 0 and loads that switch's buttons at once. Every later
     * scroll loads the buttons of the newly selected switch. This picker is new for each dialog,
     * so values can be attached before the range is set.
     */
    private void setupSwitchPickerView(NumberPicker picker, String[] values) {
        if (picker == null){
            return;
        }
        curSwitchPosition = 0;
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Fills the button picker for the preselected switch so the dialog shows buttons without
        // any scrolling.
        getButtonList(switchList.get(0).getId());
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                curSwitchPosition = newVal;
                // Each change sends a new request, and its response replaces switchButtons and the
                // button picker's entries.
                getButtonList(switchList.get(newVal).getId());
            }
        });
    }

    /**
     * Copies the loaded detail into the views; floor and room are optional and are left untouched
     * when absent. The picture address comes from formatting UrlConfig.PIC_URL with the product
     * id.
     */
    private void showData(LightDetailDO detail) {
        tvSerial.setText(detail.getSmartLightDO().getSerial());
        tvName.setText(detail.getSmartLightDO().getName());
        if (detail.getFloorDO() != null){
            tvFloor.setText(detail.getFloorDO().getName());
        }
        if (detail.getRoomDO() != null){
            tvRoom.setText(detail.getRoomDO().getName());
        }
        ImageLoaderUtils.loadImage(String.format(UrlConfig.PIC_URL, detail.getSmartLightDO().getProduct_id()), ivTop);
        DevProperty powerProperty = detail.getProperties().getPOWER();
        if (powerProperty != null) {
            // A POWER value of "1" means on and anything else means off. This programmatic change
            // does not send a command, because the toggle is not pressed.
            switchLoop.setChecked("1".equals(powerProperty.getValue()));
            // Skips the toggle animation so the loaded state appears at once.
            switchLoop.jumpDrawablesToCurrentState();
        }
    }

    /**
     * Builds the bind dialog as a bottom sheet with a switch picker and a button picker. Cancel
     * only closes it. Unbind sends cancelBindWithLight with deviceId and closes it. Confirm needs
     * a valid curButtonPosition and binds that button's id to this light. Once the sheet is
     * visible, the loading dialog started by onViewClicked is dismissed.
     */
    private void showSwitchButtonDialog(List<DevInfo> list)
    {
        initButtonPosition();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_config_light_bind_button, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvUnbind = dialogView.findViewById(R.id.tv_unbind);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker switchPicker = dialogView.findViewById(R.id.picker_switch);
        // Assigned before setupSwitchPickerView, because that call starts getButtonList, whose
        // response fills this picker.
        buttonPicker = dialogView.findViewById(R.id.picker_button);
        List names = new ArrayList(list.size());
        for (DevInfo device :list) {
            names.add(device.getName());
        }
        setupSwitchPickerView(switchPicker, (String[]) names.toArray(new String[0]));

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(dialogView);
        dialog.show();
        loadingDialog.dismiss();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelBindWithLight(deviceId);
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is -1 when the selected switch has no buttons, because
                // setupEmptyButtonPickerView set it.
                if (curButtonPosition == -1){
                    showToast("请先选择要绑定的回路");
                    return;
                }
                // The sheet closes at once; the label changes only if the bind request succeeds.
                bindButtonWithLight(switchButtons.get(curButtonPosition).getSmartSwitchButtonDO().getId() ,deviceId);
                dialog.dismiss();
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_light_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_light_config;
    }

    /**
     * The detail request and the binding request are independent and may finish in either order. A
     * missing extra leaves deviceId at 0 and loads nothing.
     */
    @Override
    public void initData() {
        if (getIntent().hasExtra(EXTRA_ID)){
            deviceId = getIntent().getLongExtra(EXTRA_ID,0);
            getDeviceDetail(deviceId);
            getButtonWhichBindLight(deviceId);
        }
    }

    /**
     * Loads the light detail, keeps it in devDetailDO and shows it. An id of 0 is also the default
     * from initData, so it is treated as "no device" and no request is sent. A response without
     * data leaves the views and devDetailDO unchanged.
     */
    @SuppressLint("CheckResult")
    public void getDeviceDetail(long id) {
        if (id == 0){
            return;
        }
        NetworkUtil.getSmartLightApi().getLightDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                               @Override
                               public void accept(BaseResponse<LightDetailDO> baseResp) {
                                   if (NetUtils.isDataNotNull(baseResp)) {
                                       devDetailDO = baseResp.getData();
                                       showData(devDetailDO);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    /**
     * The isPressed check tells a user's tap apart from setChecked calls made by showData and the
     * MQTT listener, so only real taps send a POWER command with "1" or "0". The loading dialog
     * created here is used by the binding flow.
     */
    @Override
    public void initView() {
        switchLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchLoop.isPressed()){
                    String value = isChecked ? "1" : "0";
                    controlProperty(deviceId,"POWER",value);
                }
            }
        });

        loadingDialog = new LoadingDialog(this);

    }

    /**
     * Sends the full device update with enable set to true plus the room id and name taken from
     * devDetailDO. Callers must write their changes into devDetailDO first, and its room object
     * must exist. The response only passes through NetUtils.isHttpSuccess, and nothing is shown to
     * the user.
     */
    @SuppressLint("CheckResult")
    public void updateLightInfo() {

        RequestBody bodyJson = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder()
                .enable(true)
                .room_id(devDetailDO.getRoomDO().getId())
                .name(devDetailDO.getSmartLightDO().getName())
                .build());
        NetworkUtil.getSmartLightApi().updateLight(deviceId, bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResp) {
                                   NetUtils.isHttpSuccess(baseResp);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }


    /**
     * MQTT runs only while this screen is in the foreground: it stops here and starts again in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        startMqtt();
    }



    /**
     * Renaming needs a room, because updateLightInfo sends the room id. Choosing a room needs a
     * floor, because rooms are loaded by floor id through the inherited getRoomData. Floors are
     * loaded for the current house through the inherited getFloorData.
     */
    @OnClick({R.id.cl_name, R.id.cl_floor, R.id.cl_room, R.id.cl_bind_switch, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                if (devDetailDO == null || devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0){
                    showToast("请先配置楼层和房间");
                    break;
                }
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        tvName.setText(name);
                        // The new name is written into devDetailDO before the update, because
                        // updateLightInfo reads the name from there.
                        devDetailDO.getSmartLightDO().setName(name);
                        updateLightInfo();
                    }
                });
                break;
            case R.id.cl_floor:
                getFloorData(App.getInstance().getCurHouseId());
                break;
            case R.id.cl_room:
                if (devDetailDO == null || devDetailDO.getFloorDO()==null){
                    showToast("请先选择楼层");
                    break;
                }
                getRoomData(devDetailDO.getFloorDO().getId());
                break;
            case R.id.cl_bind_switch:
                // Shown before the switch list request; getSwitchByHouse or the bind dialog
                // dismisses it on every outcome.
                loadingDialog.show();
                getSwitchByHouse(App.getInstance().getCurHouseId());
                break;
            case R.id.btn_finish:
                finish();
                break;
        }
    }


    /**
     * Starts MQTT for the current house, then sets this screen as the data listener. Each message
     * is parsed first as BaseMqttMsg to read its function. Only "update_light_status" (case
     * ignored) is parsed again into the full update, and any parse or null error there is caught
     * and logged. Updates for other devices are dropped. A POWER of "1" turns the toggle on, and
     * that change is posted to the UI thread; like showData, it sends no command because the
     * toggle is not pressed.
     */
    @Override
    public void startMqtt() {
        //start mqtt
        MqttManager.getInstance().setHouseId(App.getInstance().getCurHouseId()).startMqtt();
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String msg) {
                BaseMqttMsg baseMsg = MqttUtils.parseBase(msg);
                if (baseMsg == null)
                    return;
                if ("update_light_status".equalsIgnoreCase(baseMsg.getFunction())){
                    try {
                        final MqttLightUpdate targetData = new Gson().fromJson(msg, MqttLightUpdateMsg.class).getData();
                        if (targetData.getDevice().getId() != deviceId){
                            return;
                        }
                        if (targetData.getDeviceProperty().getPOWER() != null){
                            final String powerValue = targetData.getDeviceProperty().getPOWER().getValue();
                            LightConfigActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switchLoop.setChecked("1".equals(powerValue));
                                }
                            });
                        }
                    }catch (Exception e){
                        LogUtils.e(e.getLocalizedMessage());
                    }
                }else {
                    LogUtils.e(baseMsg.toString());
                }
            }
        });
    }

    /**
     * Stops the MQTT connection that startMqtt opened; onPause calls it.
     */
    @Override
    public void stopMqtt() {
        //stop mqtt
        MqttManager.getInstance().stopMqtt();
    }



    /**
     * Stores the chosen floor in devDetailDO, creating the floor object if none was loaded. A new
     * floor invalidates the room, so the room id is set to 0 and its name to the prompt. Nothing
     * is sent to the server until a room is chosen in onRoomSelected.
     */
    @Override
    public void onFloorSelected(DevFloorDO floor) {
        if (devDetailDO == null) {
            return;
        }
        //更新所在楼层
        tvFloor.setText(floor.getName());

        if (devDetailDO.getFloorDO() == null){
            devDetailDO.setFloorDO(new DevFloorDO());
        }
        devDetailDO.getFloorDO().setId(floor.getId());
        devDetailDO.getFloorDO().setName(floor.getName());
        tvRoom.setText("请选择");
        if (devDetailDO.getRoomDO() == null){
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        // A room id of 0 marks "no room yet"; the room object stays non-null, so a later rename
        // would send room id 0.
        devDetailDO.getRoomDO().setId(0);
        devDetailDO.getRoomDO().setName("请选择");
    }

    /**
     * Stores the chosen room in devDetailDO, creating the room object if needed, then sends the
     * update. The floor itself is never sent, only the room id.
     */
    @Override
    public void onRoomSelected(DevRoomDO room) {
        //更新所在房间
        tvRoom.setText(room.getName());
        if (devDetailDO.getRoomDO() == null){
            devDetailDO.setRoomDO(new DevRoomDO());
        }
        devDetailDO.getRoomDO().setId(room.getId());
        devDetailDO.getRoomDO().setName(room.getName());
        updateLightInfo();
    }

    /**
     * Deletes the light, and on success closes the screen, since there is no device left to
     * configure. On failure the status or network error is shown and the screen stays open.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onDeleteConfirmed() {
        NetworkUtil.getSmartLightApi().deleteLight(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResp) {
                                   if (NetUtils.isHttpSuccess(baseResp)) {
                                       showSuccess();
                                       finish();
                                   } else {
                                       showToast(baseResp.getStatus());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }
}
