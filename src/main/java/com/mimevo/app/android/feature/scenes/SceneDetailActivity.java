/*
 * Shows one scene for editing: its name, its icon and the device actions it runs. From here the
 * user can rename the scene, change its icon, add or delete actions, delete the scene, and set
 * each action's properties and delay in a bottom-sheet picker dialog. Each load and change goes to
 * the scene API through RxJava, working on the io scheduler and reporting on the main thread.
 * After every successful change the detail is fetched again, which rebuilds the header and the
 * list. The dialogs share index fields and label/value arrays. initPosition resets the indexes,
 * setup methods fill the pickers, and confirm reads value[index].
 */
package com.mimevo.app.android.feature.scenes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.bean.scene.SceneDetail;
import com.mimevo.app.android.bean.scene.UpdateSceneDTO;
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
 * 场景设置
 */
public class SceneDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the scene id. actionStart writes it and initData reads it back.
     */
    private static final String EXTRA_SCENE_ID = "extra_scene_id";

    /**
     * Entry point for other screens. It packs the scene id into the intent so that initData can
     * read it when the activity starts.
     */
    public static void actionStart(Context context, long sceneId) {
        Intent intent = new Intent(context, SceneDetailActivity.class);
        intent.putExtra(EXTRA_SCENE_ID, sceneId);
        context.startActivity(intent);
    }

    /**
     * Id of the scene being edited. It is set once in initData and used by every load, update and
     * delete call. It is 0 when the intent carried no extra.
     */
    private long sceneId;

    /**
     * ButterKnife injects these view fields by layout id, which is why they are not private.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_name_title)
    public TextView tvNameTitle;

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.rv_device)
    public RecyclerView rvDevice;

    @BindView(R.id.tv_device_add)
    public TextView tvDeviceAdd;

    /**
     * The property dialog shown most recently. Each show method replaces it with a new
     * BottomSheetDialog. The cancel and confirm listeners act on this field, so they reach
     * whichever dialog was built last.
     */
    private BottomSheetDialog devPropertyDialog;
    /**
     * The last detail that getSceneDetail returned. It stays null until the first load that has
     * data, and the icon click depends on it.
     */
    private SceneDetail sceneDetail;

    /**
     * A one-entry label array that holds the device name. A dialog sets it just before
     * setupNamePickerView reads it.
     */
    private String[] nameShowNumbers;

    /**
     * initPosition resets this, but the name picker's listener is empty, so nothing else ever
     * changes it.
     */
    private int namePosition;

    /**
     * Labels for the switch picker. Three setup methods fill the switch arrays from different
     * resources: power, TV and switch. The one that ran for the current dialog decides what
     * switchPosition means.
     */
    private String[] switchShowNumbers;

    /**
     * Values paired by index with switchShowNumbers. Confirm writes
     * switchValueNumbers[switchPosition] into the POWER property.
     */
    private String[] switchValueNumbers;

    private int switchPosition;

    /**
     * Parallel arrays for the motor picker. The picker shows the label at an index, and confirm
     * sends the value at that same index. The show and value resources must therefore hold the
     * same number of entries.
     */
    private String[] motorProgressShowNumbers;

    private String[] motorProgressValueNumbers;

    private int motorProgressPosition;

    /**
     * Brightness labels. They come from the power resources when the light has a POWER property,
     * and from the brightness resources otherwise.
     */
    private String[] brightnessShowNumbers;

    private String[] brightnessValueNumbers;

    private int brightnessPosition;

    /**
     * Colour labels. For a POWER light only these are replaced, with one default entry.
     * colorValueNumbers is left as it was, because confirm does not read it in that case.
     */
    private String[] colorShowNumbers;

    private String[] colorValueNumbers;

    private int colorPosition;

    /**
     * Temperature labels and values, shared by the air-conditioner and floor-heater dialogs.
     * Confirm writes the value string into TEMP.
     */
    private String[] tempShowNumbers;

    private String[] tempValueNumbers;

    private int tempPosition;

    /**
     * Mode labels and values. They are filled only when the air-conditioner action has a MODE
     * property.
     */
    private String[] modeShowNumbers;

    private String[] modeValueNumbers;

    private int modePosition;

    /**
     * Audio source labels and values. They are filled only when a SOURSE property exists.
     */
    private String[] sourceShowNumbers;

    private String[] sourceValueNumbers;

    private int sourcePosition;

    /**
     * Delay labels. setupDelayPickerView and setupRgbDelayPickerView fill them from different
     * resources.
     */
    private String[] delayShowNumbers;

    /**
     * Delay values, held as ints rather than strings, because the action device stores its delay
     * as an int.
     */
    private int[] delayValueNumbers;

    /**
     * Index into delayValueNumbers. Like the other positions, the setup method sets it from the
     * current value, and the picker's listener updates it.
     */
    private int delayPosition;

    /**
     * Callbacks from the rows of the action list. A property edit opens the dialog that matches
     * the device, and a delete asks for confirmation first.
     */
    private SceneActionAdapter.OnActionItemListener onActionItemListener = new SceneActionAdapter.OnActionItemListener() {

        // Chooses a dialog from device_type, which must be non-null because equals is called on
        // it. INFRARED_REMOTE devices are routed by their numeric type: 7 opens the socket dialog,
        // and 10 or 2 open the TV dialog. Any other type, and any device_type not listed, opens
        // nothing.
        @Override
        public void onChangePropertyClick(SceneActionDeviceDetail sceneActionDeviceDetail) {
            //根据设备类型和功能选择选择不同的弹窗界面
            final String deviceType = sceneActionDeviceDetail.getSceneActionDevice().getDevice_type();
            //判断插座
            if (deviceType.equals("SOCKET")) {
                showSocketActionDialog(sceneActionDeviceDetail);
            }
            else if (deviceType.equals("INFRARED_REMOTE")) {
                int type = sceneActionDeviceDetail.getSceneActionDevice().getDevice().getType();
                //如果是智能插座
                if (type == 7) {
                    showSocketActionDialog(sceneActionDeviceDetail);
                }
                // This is a separate if, not an else-if, so it is also tested after the type-7
                // check. The values cannot overlap, so at most one dialog opens.
                if (type == 10 || type == 2) {
                    showTvActionDialog(sceneActionDeviceDetail);
                }
            }
            else if (deviceType.equals("SWITCH")) {
                showSwitchActionDialog(sceneActionDeviceDetail);
            }
            else if (deviceType.equals("MOTOR")) {
                showMotorActionDialog(sceneActionDeviceDetail);
            }
            else if (deviceType.equals("LIGHT")) {
                // LIGHT covers lights with POWER, CCT or COLOR properties. The RGB dialog chooses
                // its pickers and its confirm payload from whichever of these exists.
                showRgbLightActionDialog(sceneActionDeviceDetail);
            }
            else if (deviceType.equals("WATER_AIR_CONDITIONER")) {
                showAirConditionerActionDialog(sceneActionDeviceDetail);
            }
            else if (deviceType.equals("FLOOR_HEATER")) {
                showAirHeatingActionDialog(sceneActionDeviceDetail);
            }
            else if (deviceType.equals("AUDIO")) {
                showSourceActionDialog(sceneActionDeviceDetail);
            }
        }

        // The action id reaches deleteSceneAction only after the user confirms in the delete
        // dialog. Dismissing the dialog sends nothing.
        @Override
        public void onDeleteAction(final long actionId) {
            DialogUtils.showDeleteDialog(SceneDetailActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteSceneAction(actionId);
                }
            });
        }
    };

    /**
     * Title resource returned to BaseActivity. getLayoutId below does the same for the content
     * layout.
     */
    @Override
    public int getTitleResId() {
        return R.string.title_scene_detail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_detail;
    }

    @Override
    public void initData() {
        // Falls back to 0 when the extra is missing. In that case later loads and updates use
        // scene id 0.
        sceneId = getIntent().getLongExtra(EXTRA_SCENE_ID, 0);
    }

    @Override
    public void initView() {
        // Installs an empty adapter before any data arrives. setDeviceData later casts to this
        // adapter and replaces its list.
        setupDeviceRecycler();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the single delete-scene item. Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_delete_scenes, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still on screen is dismissed when the activity is destroyed, so its window does
        // not outlive the activity.
        if (devPropertyDialog != null) {
            devPropertyDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the delete item is handled here. The call still goes on to super so that the base
        // class sees every item.
        if (item.getItemId() == R.id.action_delete_scenes) {
            showDeleteSceneDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, not just once. This fetches the name, icon and action list again
        // after returning from the icon or device-selection screens started below.
        getSceneDetail(sceneId);
    }

    @OnClick({R.id.tv_name, R.id.iv_icon, R.id.tv_device_add})
    public void onViewClicked(View view) {
        // The three bound clicks are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_name:
                // The name currently shown is the starting text. The update carries only the new
                // name, built with the DTO builder.
                DialogUtils.showEditNameDialog(this, tvName.getText()
                        .toString(), "\u7f16\u8f91\u573a\u666f\u540d", new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        UpdateSceneDTO updateSceneDTO = new UpdateSceneDTO.Builder().name(name).build();
                        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateSceneDTO);
                        updateScene(sceneId, requestBody);
                    }
                });
                break;
            case R.id.iv_icon:
                // sceneDetail is only set after the first successful load. Tapping the icon before
                // that does nothing.
                if (sceneDetail != null) {
                    SceneIconSelectActivity.actionStart(this, sceneId, sceneDetail.getSceneDO().getIcon());
                }
                break;
            case R.id.tv_device_add:
                // FROM_SCENE_ACTION is passed through unchanged to the device selection screen.
                DeviceActionSelectActivity.actionStart(this,
                        DeviceActionSelectActivity.FROM_SCENE_ACTION, sceneId);
                break;
            default:
                break;
        }
    }

    /**
     * 修改场景
     *
     * @param sceneId     场景id
     * @param requestBody 修改场景dto
     */
    @SuppressLint("CheckResult")
    private void updateScene(final long sceneId, RequestBody requestBody) {
        // On success, shows a toast and reloads the detail so the header shows the new name. A
        // failed status shows the response's getStatus() text. A thrown error shows the generic
        // network message.
        NetworkUtil.getSceneApi()
                .updateScene(sceneId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccessToast();
                            //刷新场景详情
                            getSceneDetail(sceneId);
                        }
                        else {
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
     * 修改场景设备
     *
     * @param sceneDeviceId 场景设备id
     * @param requestBody   设备dto
     */
    @SuppressLint("CheckResult")
    private void updateSceneDevice(long sceneDeviceId, RequestBody requestBody) {
        // Sends the delay alone for one action device, identified by that entry's id in the path.
        NetworkUtil.getSceneApi()
                .updateDevice(sceneDeviceId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    // A successful delay update reloads the detail, because the property update
                    // sent with it may finish first; a failure status is shown.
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
     * 修改场景行为 - 设备行为
     *
     * @param requestBody 场景行为dto
     */
    @SuppressLint("CheckResult")
    private void updateSceneDeviceAction(RequestBody requestBody) {
        // Posts the whole property list in one body; the ids inside the body identify each
        // property. On success the detail reloads, which replaces the list objects that confirm
        // had edited.
        NetworkUtil.getSceneApi()
                .updateAction(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            getSceneDetail(sceneId);
                        }
                        else {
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
     * 删除场景
     */
    @SuppressLint("CheckResult")
    private void deleteScene(long id) {
        // On success the activity finishes, because the scene it shows has been deleted. On
        // failure it stays open and shows the status or the network message.
        NetworkUtil.getSceneApi()
                .deleteScene(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccessToast();
                            finish();
                        }
                        else {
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
     * 获取场景详情
     *
     * @param sceneId 场景id
     */
    @SuppressLint("CheckResult")
    private void getSceneDetail(long sceneId) {
        // Runs on each resume and after each successful change. The parameter shadows the field of
        // the same name, and callers pass the field. Only a response with non-null data changes
        // the screen. A response without data shows nothing.
        NetworkUtil.getSceneApi()
                .getSceneDetail(sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SceneDetail>>() {
                    @Override
                    public void accept(BaseResponse<SceneDetail> sceneDetailBaseResponse) {
                        if (NetUtils.isDataNotNull(sceneDetailBaseResponse)) {
                            // The detail is stored before the views are updated, so the icon click
                            // can use it from this point on.
                            sceneDetail = sceneDetailBaseResponse.getData();
                            // Replaces the whole list rather than patching rows, so deleted
                            // actions disappear and edited values come back from the server.
                            setDeviceData(sceneDetailBaseResponse.getData().getSceneActionDevices());
                            showSceneNameAndIcon(sceneDetailBaseResponse.getData().getSceneDO());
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
     * 删除场景行为 - 设备行为
     *
     * @param actionId 场景行为id
     */
    @SuppressLint("CheckResult")
    private void deleteSceneAction(long actionId) {
        // Deletes one action by its id through deleteDevice. It then shows a toast and reloads, so
        // the removed row leaves the list.
        NetworkUtil.getSceneApi()
                .deleteDevice(actionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccessToast();
                            getSceneDetail(sceneId);
                        }
                        else {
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
     * 显示删除场景对话框
     */
    private void showDeleteSceneDialog() {
        // The scene is deleted only from the dialog's confirm callback.
        DialogUtils.showDeleteDialog(this, new DialogUtils.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                deleteScene(sceneId);
            }
        });
    }

    /**
     * 显示场景名和场景图标
     *
     * @param sceneBean 场景实体
     */
    private void showSceneNameAndIcon(SceneBean sceneBean) {
        // 设置场景名及图标
        tvName.setText(sceneBean.getName());
        // The scene's icon field is an index into a typed array of drawable ids. For example, icon
        // 3 reads the fourth entry. An index with no resource returns 0, the fallback given. The
        // TypedArray is recycled right after the single read, since it must be released once used.
        TypedArray iconArray = CommonUtils.getIconArray(R.array.scene_icon_drawable_selected);
        int iconId = sceneBean.getIcon();
        int resId = iconArray.getResourceId(iconId, 0);
        iconArray.recycle();
        ivIcon.setImageResource(resId);
    }

    /**
     * 显示插座行为设置dialog
     */
    private void showSocketActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        // Clears every shared position before the dialog is built. A picker this dialog never sets
        // up then holds 0 instead of a value left over from an earlier dialog.
        initPosition();
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);
        // The name picker shows just the device name, as one fixed entry.
        nameShowNumbers = new String[]{sceneActionDeviceDetail.getSceneActionDevice()
                .getDevice()
                .getName()};
        setupNamePickerView(pickerName);
        SceneActionDeviceProperty powerSceneAction = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                .getPOWER();
        // Without a POWER property the switch picker is left unset, and confirm sends only the
        // delay.
        if (powerSceneAction != null) {
            setupPowerPickerView(pickerSwitch, powerSceneAction.getValue());
        }
        setupDelayPickerView(pickerDelay, sceneActionDeviceDetail.getSceneActionDevice()
                .getDelay());
        // The dialog is shown before the confirm listener is attached. That listener only runs on
        // a later tap, so the order does not matter.
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen delay is written onto the action-device object that the row callback
                // passed in, then read back to build the request. Property values are edited on
                // those same objects.
                sceneActionDeviceDetail.getSceneActionDevice()
                        .setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty powerSceneAction = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getPOWER();
                if (powerSceneAction != null) {
                    powerSceneAction.setValue(switchValueNumbers[switchPosition]);
                }
                // Two independent requests go out: one for the action-device delay and one for the
                // property values. They are not ordered, and each one's success triggers a detail
                // refresh.
                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice()
                        .getId(), sceneActionDeviceDetail.getSceneActionDevice()
                        .getDelay());
                if (powerSceneAction != null) {
                    List<SceneActionDeviceProperty> list = new ArrayList<>(1);
                    list.add(powerSceneAction);
                    analyseAndUpdateSceneDeviceAction(list);
                }
                // Closes the dialog at once, without waiting for either request. Any failure
                // appears later as a toast.
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Motor actions edit the delay and the POSITION property. POSITION must exist, because both
     * setup and confirm use it without a null check.
     */
    private void showMotorActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        initPosition();
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_scene_motor_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerProgress = dialogView.findViewById(R.id.picker_progress);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);
        nameShowNumbers = new String[]{sceneActionDeviceDetail.getSceneActionDevice()
                .getDevice()
                .getName()};
        setupNamePickerView(pickerName);
        setupMotorProgressPickerView(pickerProgress, sceneActionDeviceDetail.getSceneActionDevicePropertys()
                .getPOSITION()
                .getValue());
        setupDelayPickerView(pickerDelay, sceneActionDeviceDetail.getSceneActionDevice()
                .getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice()
                        .setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty sceneActionDeviceProperty = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getPOSITION();
                // Turns the chosen row into the POSITION value by indexing the motor value array
                // that setupMotorProgressPickerView loaded.
                sceneActionDeviceProperty.setValue(motorProgressValueNumbers[motorProgressPosition]);
                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice()
                        .getId(), sceneActionDeviceDetail.getSceneActionDevice()
                        .getDelay());
                List<SceneActionDeviceProperty> list = new ArrayList<>(1);
                list.add(sceneActionDeviceProperty);
                analyseAndUpdateSceneDeviceAction(list);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * This dialog has no name picker and uses the RGB delay resources. The meaning of the
     * brightness and colour pickers depends on the light's properties. POWER, then CCT, then COLOR
     * are checked in that order, both in setup and on confirm.
     */
    private void showRgbLightActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        initPosition();
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_scene_rgb_light_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerBrightness = dialogView.findViewById(R.id.picker_brightness);
        NumberPicker pickerColor = dialogView.findViewById(R.id.picker_color);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);
        setupBrightnessPickerView(pickerBrightness, sceneActionDeviceDetail.getSceneActionDevicePropertys());
        setupColorPickerView(pickerColor, sceneActionDeviceDetail.getSceneActionDevicePropertys());
        setupRgbDelayPickerView(pickerDelay, sceneActionDeviceDetail.getSceneActionDevice()
                .getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice()
                        .setDelay(delayValueNumbers[delayPosition]);
                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice()
                        .getId(), sceneActionDeviceDetail.getSceneActionDevice()
                        .getDelay());
                // Exactly one branch runs, with the same priority the setup methods used, so each
                // index read here matches the array its setup loaded. A POWER light sends POWER
                // carrying the brightness picker's value. A CCT light sends CCT and BRIGHTNESS,
                // and BRIGHTNESS must exist. Any other light sends COLOR, which must then exist.
                List<SceneActionDeviceProperty> list = new ArrayList<>(1);
                if (sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getPOWER() != null) {
                    SceneActionDeviceProperty powerSceneAction = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                            .getPOWER();
                    powerSceneAction.setValue(brightnessValueNumbers[brightnessPosition]);
                    list.add(powerSceneAction);
                }
                else if (sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getCCT() != null) {
                    SceneActionDeviceProperty sceneActionDevicePropertysCct = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                            .getCCT();
                    sceneActionDevicePropertysCct.setValue(colorValueNumbers[colorPosition]);
                    SceneActionDeviceProperty sceneActionDevicePropertysBrightness = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                            .getBRIGHTNESS();
                    sceneActionDevicePropertysBrightness.setValue(brightnessValueNumbers[brightnessPosition]);
                    list.add(sceneActionDevicePropertysCct);
                    list.add(sceneActionDevicePropertysBrightness);
                }
                else {
                    // Builds the COLOR string: the colour key from the chosen row, a fixed "64",
                    // then the brightness halved and written in hex through getDoubleDigit. For
                    // example, brightness "100" becomes 100 / 2 = 50, which is hex "32". The
                    // brightness value must parse as a decimal integer.
                    String colorValue = colorValueNumbers[colorPosition] + "64" + CommonUtils.getDoubleDigit(Integer.toHexString(Integer.parseInt(brightnessValueNumbers[brightnessPosition]) / 2));
                    SceneActionDeviceProperty sceneActionDevicePropertysColor = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                            .getCOLOR();
                    sceneActionDevicePropertysColor.setValue(colorValue);
                    list.add(sceneActionDevicePropertysColor);
                }
                analyseAndUpdateSceneDeviceAction(list);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Air-conditioner actions need POWER and TEMP. MODE is optional: it is set up, updated and
     * sent only when present. The list is sent in the order power, mode, temp.
     */
    private void showAirConditionerActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        initPosition();
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_scene_conditioner_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerMode = dialogView.findViewById(R.id.picker_mode);
        NumberPicker pickerTemp = dialogView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);
        setupSwitchPickerView(pickerSwitch, sceneActionDeviceDetail.getSceneActionDevicePropertys()
                .getPOWER()
                .getValue());
        setupTempPickerView(pickerTemp, sceneActionDeviceDetail.getSceneActionDevicePropertys()
                .getTEMP()
                .getValue());
        // Without MODE the mode picker is left as inflated, and modePosition stays 0.
        if (sceneActionDeviceDetail.getSceneActionDevicePropertys()
                .getMODE() != null) {
            setupModePickerView(pickerMode, sceneActionDeviceDetail.getSceneActionDevicePropertys()
                    .getMODE()
                    .getValue());
        }
        setupDelayPickerView(pickerDelay, sceneActionDeviceDetail.getSceneActionDevice()
                .getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice()
                        .setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty power = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);
                SceneActionDeviceProperty sceneActionDevicePropertysMode = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getMODE();
                if (sceneActionDevicePropertysMode != null) {
                    sceneActionDevicePropertysMode.setValue(modeValueNumbers[modePosition]);
                }
                SceneActionDeviceProperty sceneActionDevicePropertysTemp = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getTEMP();
                sceneActionDevicePropertysTemp.setValue(tempValueNumbers[tempPosition]);
                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice()
                        .getId(), sceneActionDeviceDetail.getSceneActionDevice()
                        .getDelay());
                List<SceneActionDeviceProperty> list = new ArrayList<>();
                list.add(power);
                if (sceneActionDevicePropertysMode != null) {
                    list.add(sceneActionDevicePropertysMode);
                }
                list.add(sceneActionDevicePropertysTemp);
                analyseAndUpdateSceneDeviceAction(list);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Works like the air-conditioner dialog, but without a mode picker. POWER and TEMP must exist,
     * and both go out in one request.
     */
    private void showAirHeatingActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        initPosition();
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_scene_heating_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerTemp = dialogView.findViewById(R.id.picker_temp);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);
        setupSwitchPickerView(pickerSwitch, sceneActionDeviceDetail.getSceneActionDevicePropertys()
                .getPOWER()
                .getValue());
        setupTempPickerView(pickerTemp, sceneActionDeviceDetail.getSceneActionDevicePropertys()
                .getTEMP()
                .getValue());
        setupDelayPickerView(pickerDelay, sceneActionDeviceDetail.getSceneActionDevice()
                .getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice()
                        .setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty power = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);
                SceneActionDeviceProperty sceneActionDevicePropertysTemp = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getTEMP();
                sceneActionDevicePropertysTemp.setValue(tempValueNumbers[tempPosition]);
                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice()
                        .getId(), sceneActionDeviceDetail.getSceneActionDevice()
                        .getDelay());
                List<SceneActionDeviceProperty> list = new ArrayList<>();
                list.add(power);
                list.add(sceneActionDevicePropertysTemp);
                analyseAndUpdateSceneDeviceAction(list);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Uses the socket layout, but fills the switch picker from the switch resources instead of the
     * power resources. It also expects POWER to exist.
     */
    private void showSwitchActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        initPosition();
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);
        nameShowNumbers = new String[]{sceneActionDeviceDetail.getSceneActionDevice()
                .getDevice()
                .getName()};
        setupNamePickerView(pickerName);
        // The switch resources loaded here are the ones that switchValueNumbers indexes on
        // confirm.
        setupSwitchPickerView(pickerSwitch, sceneActionDeviceDetail.getSceneActionDevicePropertys()
                .getPOWER()
                .getValue());
        setupDelayPickerView(pickerDelay, sceneActionDeviceDetail.getSceneActionDevice()
                .getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice()
                        .setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty power = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getPOWER();
                power.setValue(switchValueNumbers[switchPosition]);
                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice()
                        .getId(), sceneActionDeviceDetail.getSceneActionDevice()
                        .getDelay());
                List<SceneActionDeviceProperty> list = new ArrayList<>(1);
                list.add(power);
                analyseAndUpdateSceneDeviceAction(list);
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Audio actions: power and source are each optional. When neither exists the property request
     * is skipped, and only the delay update goes out.
     */
    private void showSourceActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        initPosition();
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_linkage_action_add_audio, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerSource = dialogView.findViewById(R.id.picker_source);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);
        SceneActionDeviceProperty power = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                .getPOWER();
        if (power != null) {
            // Power and source pickers are only configured when their properties exist, and
            // confirm writes only to those that exist.
            setupPowerPickerView(pickerSwitch, power.getValue());
        }
        SceneActionDeviceProperty source = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                .getSOURSE();
        if (source != null) {
            setupSourcePickerView(pickerSource, source.getValue());
        }
        setupDelayPickerView(pickerDelay, sceneActionDeviceDetail.getSceneActionDevice()
                .getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice()
                        .setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty power = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getPOWER();
                if (power != null) {
                    power.setValue(switchValueNumbers[switchPosition]);
                }
                SceneActionDeviceProperty source = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getSOURSE();
                if (source != null) {
                    source.setValue(sourceValueNumbers[sourcePosition]);
                }
                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice()
                        .getId(), sceneActionDeviceDetail.getSceneActionDevice()
                        .getDelay());
                List<SceneActionDeviceProperty> list = new ArrayList<>(2);
                if (power != null) {
                    list.add(power);
                }
                if (source != null) {
                    list.add(source);
                }
                // analyseAndUpdateSceneDeviceAction would still send a request for an empty list,
                // so the empty case is stopped here.
                if (!list.isEmpty()) {
                    analyseAndUpdateSceneDeviceAction(list);
                }
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * TV dialog. It follows the socket dialog's layout and flow, but the switch picker is filled
     * from the TV resources by setupPowerNegationPickerView.
     */
    private void showTvActionDialog(final SceneActionDeviceDetail sceneActionDeviceDetail) {
        initPosition();
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_scene_socket_add, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        NumberPicker pickerName = dialogView.findViewById(R.id.picker_name);
        NumberPicker pickerSwitch = dialogView.findViewById(R.id.picker_switch);
        NumberPicker pickerDelay = dialogView.findViewById(R.id.picker_delay);
        nameShowNumbers = new String[]{sceneActionDeviceDetail.getSceneActionDevice()
                .getDevice()
                .getName()};
        setupNamePickerView(pickerName);
        SceneActionDeviceProperty powerSceneAction = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                .getPOWER();
        if (powerSceneAction != null) {
            setupPowerNegationPickerView(pickerSwitch, powerSceneAction.getValue());
        }
        setupDelayPickerView(pickerDelay, sceneActionDeviceDetail.getSceneActionDevice()
                .getDelay());
        setCancelBtnAndShowPropertyDialog(dialogView, tvCancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sceneActionDeviceDetail.getSceneActionDevice()
                        .setDelay(delayValueNumbers[delayPosition]);
                SceneActionDeviceProperty powerSceneAction = sceneActionDeviceDetail.getSceneActionDevicePropertys()
                        .getPOWER();
                if (powerSceneAction != null) {
                    powerSceneAction.setValue(switchValueNumbers[switchPosition]);
                }
                analyseAndUpdateSceneDevice(sceneActionDeviceDetail.getSceneActionDevice()
                        .getId(), sceneActionDeviceDetail.getSceneActionDevice()
                        .getDelay());
                if (powerSceneAction != null) {
                    List<SceneActionDeviceProperty> list = new ArrayList<>(1);
                    list.add(powerSceneAction);
                    analyseAndUpdateSceneDeviceAction(list);
                }
                devPropertyDialog.dismiss();
            }
        });
    }

    /**
     * Builds a fresh BottomSheetDialog around the inflated view, stores it in devPropertyDialog,
     * shows it and wires up cancel. Cancel sends nothing. Setup only changed the index fields, so
     * the action objects stay untouched until confirm.
     */
    private void setCancelBtnAndShowPropertyDialog(View dialogView, TextView tvCancel) {
        devPropertyDialog = new BottomSheetDialog(this);
        devPropertyDialog.setContentView(dialogView);
        devPropertyDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devPropertyDialog.cancel();
            }
        });
    }

    /**
     * Wraps a delay-only DTO in a request body and sends it for the given id. Callers pass the
     * action device's id, not the scene id.
     */
    private void analyseAndUpdateSceneDevice(long actionId, int delay) {
        UpdateSceneActionDeviceDTO updateSceneActionDeviceDTO = new UpdateSceneActionDeviceDTO.Builder().delay(delay)
                .build();
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateSceneActionDeviceDTO);
        updateSceneDevice(actionId, requestBody);
    }

    /**
     * Maps each edited property, in list order, to a DTO holding its id, its property_id and the
     * new value. The DTOs are sent together as a single request body. Example: POWER and TEMP
     * become a two-element list.
     */
    private void analyseAndUpdateSceneDeviceAction(List<SceneActionDeviceProperty> sceneActionDevicePropertyList) {
        List<UpdateSceneActionDevicePropertyDTO> list = new ArrayList<>(sceneActionDevicePropertyList.size());
        for (int i = 0, length = sceneActionDevicePropertyList.size(); i < length; i++) {
            SceneActionDeviceProperty sceneActionDeviceProperty = sceneActionDevicePropertyList.get(i);
            UpdateSceneActionDevicePropertyDTO updateSceneActionDevicePropertyDTO = new UpdateSceneActionDevicePropertyDTO.Builder().id(sceneActionDeviceProperty.getId())
                    .property_id(sceneActionDeviceProperty.getProperty_id())
                    .value(sceneActionDeviceProperty.getValue())
                    .build();
            list.add(updateSceneActionDevicePropertyDTO);
        }
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(list);
        updateSceneDeviceAction(requestBody);
    }

    /**
     * Starts with an empty list so that the RecyclerView has an adapter before the first load. A
     * divider decoration separates the rows.
     */
    private void setupDeviceRecycler() {
        SceneActionAdapter adapter = new SceneActionAdapter(new ArrayList<SceneActionDeviceDetail>(0), onActionItemListener);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.addItemDecoration(new YwDividerItemDecoration());
        rvDevice.setAdapter(adapter);
    }

    private void setDeviceData(List<SceneActionDeviceDetail> sceneActionDeviceDetailList) {
        // The cast relies on setupDeviceRecycler having installed a SceneActionAdapter.
        SceneActionAdapter adapter = (SceneActionAdapter) rvDevice.getAdapter();
        adapter.replaceData(sceneActionDeviceDetailList);
    }

    /**
     * Resets every shared picker index, namePosition included. Each dialog calls this first.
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
     * Chooses the label and value resources by whether POWER exists, then finds the starting index
     * from the matching property. A light with none of POWER, CCT or COLOR returns before touching
     * the picker, which leaves it unconfigured.
     */
    private void setupBrightnessPickerView(NumberPicker pickerBrightness, SceneActionDevicePropertys sceneActionDeviceProperty) {
        if (pickerBrightness == null) {
            return;
        }
        if (sceneActionDeviceProperty.getPOWER() != null) {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        }
        else {
            brightnessShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show);
            brightnessValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_brightness_value);
        }
        if (sceneActionDeviceProperty.getPOWER() != null) {
            brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, sceneActionDeviceProperty.getPOWER()
                    .getValue());
        }
        else if (sceneActionDeviceProperty.getCCT() != null || sceneActionDeviceProperty.getCOLOR() != null) {
            // A light with a CCT property reads brightness from its own BRIGHTNESS property, even
            // when COLOR also exists, matching the order used on confirm.
            if (sceneActionDeviceProperty.getCCT() != null) {
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, sceneActionDeviceProperty.getBRIGHTNESS()
                        .getValue());
            }
            else {
                // 颜色值第5、6位为十六进制的亮度值的一半
                int temp = Integer.parseInt(sceneActionDeviceProperty.getCOLOR()
                        .getValue()
                        .substring(4, 6), 16) * 2;
                // Worked example: characters 4-5 of "32" parse as hex 50, which doubles to 100.
                // The string "100" is then looked up among the brightness values.
                brightnessPosition = CommonUtils.getIndexInArray(brightnessValueNumbers, temp + "");
            }
        }
        else {
            return;
        }
        // A range from 0 to length-1 makes every picker index valid for both the label array and
        // the value array.
        pickerBrightness.setDisplayedValues(brightnessShowNumbers);
        pickerBrightness.setMinValue(0);
        pickerBrightness.setMaxValue(brightnessShowNumbers.length - 1);
        pickerBrightness.setValue(brightnessPosition);
        // Wrapping is turned off, so scrolling stops at the first and last entries instead of
        // cycling round.
        pickerBrightness.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values can only be scrolled, not typed.
        pickerBrightness.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The listener keeps the shared index current, because confirm reads the index rather than
        // the picker.
        pickerBrightness.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                brightnessPosition = newVal;
            }
        });
    }

    /**
     * With POWER there is no real colour choice: a single default label sits at index 0. With CCT,
     * the index comes from the CCT value. Otherwise it comes from the first two characters of
     * COLOR, the same position where confirm puts the colour key.
     */
    private void setupColorPickerView(NumberPicker pickerColor, SceneActionDevicePropertys sceneActionDeviceProperty) {
        if (pickerColor == null) {
            return;
        }
        if (sceneActionDeviceProperty.getPOWER() != null) {
            colorShowNumbers = new String[]{"默认"};
            colorPosition = 0;
        }
        else if (sceneActionDeviceProperty.getCCT() != null || sceneActionDeviceProperty.getCOLOR() != null) {
            if (sceneActionDeviceProperty.getCCT() != null) {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_cct_value);
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, sceneActionDeviceProperty.getCCT()
                        .getValue());
            }
            else {
                colorShowNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show);
                colorValueNumbers = CommonUtils.getStringArray(R.array.scene_device_light_rgb_value);
                colorPosition = CommonUtils.getIndexInArray(colorValueNumbers, sceneActionDeviceProperty.getCOLOR()
                        .getValue()
                        .substring(0, 2));
            }
        }
        else {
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
                colorPosition = newVal;
            }
        });
    }

    /**
     * Delay values are ints, so the int overload of getIndexInArray is used. The action's stored
     * delay picks the starting row.
     */
    private void setupDelayPickerView(NumberPicker pickerDelay, int delay) {
        if (pickerDelay == null) {
            return;
        }
        delayShowNumbers = CommonUtils.getStringArray(R.array.scene_device_delay_show);
        delayValueNumbers = CommonUtils.getIntArray(R.array.scene_device_delay_value);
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
     * Loads the motor arrays and finds the starting row from the POSITION value, which is matched
     * as a string.
     */
    private void setupMotorProgressPickerView(NumberPicker pickerProgress, String progress) {
        if (pickerProgress == null) {
            return;
        }
        motorProgressShowNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_show);
        motorProgressValueNumbers = CommonUtils.getStringArray(R.array.scene_device_motor_progress_value);
        motorProgressPosition = CommonUtils.getIndexInArray(motorProgressValueNumbers, progress);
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
     * Shows only what nameShowNumbers holds, which the caller set just before. The empty listener
     * means the choice is never stored.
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
     * Same as setupPowerPickerView, except that it loads the TV label and value resources into the
     * shared switch arrays.
     */
    private void setupPowerNegationPickerView(NumberPicker pickerSwitch, String power) {
        if (pickerSwitch == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_tv_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, power);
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
     * Power picker for sockets, audio and infrared sockets. It fills the switch arrays from the
     * power resources, so confirm reads a power value from switchValueNumbers.
     */
    private void setupPowerPickerView(NumberPicker pickerSwitch, String power) {
        if (pickerSwitch == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_power_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_power_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, power);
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
     * RGB lights use their own delay resources. The int values still go into delayValueNumbers,
     * which the RGB confirm reads.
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
     * Called only when SOURSE exists. Otherwise the source picker stays unconfigured, and confirm
     * skips the source property.
     */
    private void setupSourcePickerView(NumberPicker pickerSource, String source) {
        if (pickerSource == null) {
            return;
        }
        sourceShowNumbers = CommonUtils.getStringArray(R.array.scene_device_source_show);
        sourceValueNumbers = CommonUtils.getStringArray(R.array.scene_device_source_value);
        sourcePosition = CommonUtils.getIndexInArray(sourceValueNumbers, source);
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
     * Switch resources for switches, air conditioners and floor heaters. The current on/off value
     * picks the starting row.
     */
    private void setupSwitchPickerView(NumberPicker pickerSwitch, String onOff) {
        if (pickerSwitch == null) {
            return;
        }
        switchShowNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_show);
        switchValueNumbers = CommonUtils.getStringArray(R.array.scene_device_switch_value);
        switchPosition = CommonUtils.getIndexInArray(switchValueNumbers, onOff);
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
     * Finds the starting row by matching the stored TEMP string against the temperature values.
     */
    private void setupTempPickerView(NumberPicker pickerTemp, String temp) {
        if (pickerTemp == null) {
            return;
        }
        tempShowNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_show);
        tempValueNumbers = CommonUtils.getStringArray(R.array.scene_device_temp_value);
        tempPosition = CommonUtils.getIndexInArray(tempValueNumbers, temp);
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
     * Called only when MODE exists. Otherwise modePosition stays 0 from initPosition, and confirm
     * leaves the mode out.
     */
    private void setupModePickerView(NumberPicker pickerMode, String mode) {
        if (pickerMode == null) {
            return;
        }
        modeShowNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_show);
        modeValueNumbers = CommonUtils.getStringArray(R.array.scene_device_mode_value);
        modePosition = CommonUtils.getIndexInArray(modeValueNumbers, mode);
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
}
