/*
 * Shows one smart switch panel, loaded by the id passed to actionStart, and lets the user rename
 * the panel and its buttons, give power buttons a floor and room, bind action buttons to scenes
 * and toggle buttons. initView builds the two lists and initData loads the panel. getSwitchDetail
 * then sorts the buttons into power rows and scene rows. A row click first stores its index in a
 * position field, then fetches floors, rooms or scenes and opens a pick dialog whose callback
 * reads that field and the cached lists. MQTT runs from onResume to onPause and updates power
 * states in the visible rows.
 */
package com.mimevo.app.android.feature.device.config;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.base.DevUpdateDTO;
import com.mimevo.app.android.bean.device.switches.SmartSwitch;
import com.mimevo.app.android.bean.device.switches.SwitchButtonsDetail;
import com.mimevo.app.android.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.android.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.android.bean.mqtt.MqttSwitchUpdate;
import com.mimevo.app.android.bean.mqtt.MqttSwitchUpdateMsg;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.mqtt.MqttManager;
import com.mimevo.app.android.mqtt.MqttUtils;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;
import com.mimevo.app.android.utils.YwDividerItemDecoration;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Serves as the floor/room picker through ConfigFloorAndRoom and starts and stops its MQTT link
 * through MqttLifeControl. All list caches and position fields are shared state between click
 * handlers, network callbacks and dialog callbacks.
 */
public class SwitchConfigActivity extends BaseActivity implements ConfigFloorAndRoom, MqttLifeControl {

    /**
     * Intent key for the panel id; actionStart writes it as a long and initData reads it back with
     * a default of 0.
     */
    private static final String EXTRA_ID = "smart_id";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_serial)
    public TextView tvSerial;
    @BindView(R.id.rv_button)
    public RecyclerView rvButton;
    @BindView(R.id.rv_scene)
    public RecyclerView rvScene;
    @BindView(R.id.btn_finish)
    public Button btnFinish;

    /**
     * Stays null until the first detail response arrives, so the delete dialog and the
     * panel-rename path have nothing to act on before that.
     */
    private SwitchDetailDO switchDetailDO;
    /**
     * Parallel to floorNames: a dialog item index picks the floor at the same index here, because
     * initFloorList builds the names in list order.
     */
    private List<DevFloorDO> floors = new ArrayList<>();
    private CharSequence[] floorNames;
    /**
     * Parallel to roomNames in the same way as floors and floorNames, filled by initRoomList.
     */
    private List<DevRoomDO> rooms = new ArrayList<>();
    private CharSequence[] roomNames;

    /**
     * Index into buttonsDetails of the power row last clicked. Floor and room dialogs open only
     * after a network round trip, so their callbacks read this field instead of the click
     * position.
     */
    private int curButtonPosition;
    /**
     * Index into sceneButtonList of the scene row last clicked, read when the user picks a scene
     * in showSceneDialog.
     */
    private int curSceneButtonPosition;

    /**
     * Scenes from the last scene-list response, in the same order as the dialog items, so the
     * dialog's index maps straight to a scene id.
     */
    private List<SceneBean> scenesList;

    /**
     * Power buttons only, as split out by getSwitchDetail; it is also the list the MQTT handler
     * searches by endpoint id.
     */
    private List<SwitchButtonsDetail> buttonsDetails;

    /**
     * The same adapter instance that setupButtonRecycler puts on rvButton, so refreshButtonData
     * and the casts of rvButton.getAdapter() reach one object.
     */
    private SwitchConfigAdapter adapter;

    private List<SwitchButtonsDetail> sceneButtonList;//可能绑定的场景按键

    /**
     * Puts the panel id in the intent; a caller that omits it gets a screen that loads nothing,
     * since initData checks hasExtra first.
     */
    public static void actionStart(Context context, long id) {
        Intent starter = new Intent(context, SwitchConfigActivity.class);
        starter.putExtra(EXTRA_ID, id);
        context.startActivity(starter);
    }

    @SuppressLint("CheckResult")
    private void bindSceneButton(long buttonId, long sceneId) {
        NetworkUtil.getSmartSwitchApi().bindButtonWithScene(buttonId, sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            //刷新场景按钮数据
                            getSwitchDetail(switchDetailDO.getSmartSwitchDO().getId());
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
    private void deleteSwitch(long id) {
        NetworkUtil.getSmartSwitchApi().deleteSwitch(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccessToast();
                            finish();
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
    private void getSceneList(long houseId) {
        NetworkUtil.getSceneApi().getSceneListByHouseAndRoom(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SceneBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<SceneBean>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            scenesList = response.getData();
                            // The names are built in list order so that dialog item i is
                            // scenesList.get(i).
                            CharSequence[] sceneItems = new CharSequence[scenesList.size()];
                            for (int i = 0, len = scenesList.size(); i < len; i++) {
                                sceneItems[i] = scenesList.get(i).getName();
                            }
                            if (sceneItems.length == 0) {
                                showShortToast("暂无可选择场景，请先配置场景");
                                return;
                            }
                            showSceneDialog(sceneItems);
                        } else {
                            showShortToast("暂无可选择场景，请先配置场景");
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
    private void getSwitchDetail(long id) {
        loadingDialog.show();
        NetworkUtil.getSmartSwitchApi().getSwitchDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<SwitchDetailDO> response) {
                        loadingDialog.dismiss();
                        if (NetUtils.isDataNotNull(response)) {
                            // Sets switchDetailDO first, so later callbacks can read the panel id
                            // even while the button lists are being rebuilt.
                            setSwitchBaseData(response.getData());

                            List<SwitchButtonsDetail> buttonList = new ArrayList<>();
                            List<SwitchButtonsDetail> sceneButtonList = new ArrayList<>();
                            // Routes each button by its properties: one with POWER becomes a power
                            // row, one with only ACTION becomes a scene row, and one with neither
                            // is dropped. For example, buttons A(POWER), B(ACTION) and C(no
                            // property) give power rows [A] and scene rows [B]. A button with both
                            // goes to the power rows, because POWER is tested first.
                            for (SwitchButtonsDetail item : response.getData().getSwitchButtons()) {
                                DevProperty powerProperty = item.getProperties().getPOWER();
                                DevProperty actionProperty = item.getProperties().getACTION();
                                if (powerProperty != null) {
                                    buttonList.add(item);
                                } else if (actionProperty != null) {
                                    sceneButtonList.add(item);
                                }
                            }
                            setButtonData(buttonList);
                            setSceneButtonData(sceneButtonList);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void operateSwitchButton(long buttonId, String product_id, String sn, String index) {
        NetworkUtil.getSmartSwitchApi().operateButton(buttonId, product_id, sn, index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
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
     * Wraps the notify in runOnUiThread because it is called from the MQTT listener, and adapter
     * changes must happen on the main thread whichever thread delivers the message.
     */
    private void refreshButtonByMqtt(int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SwitchConfigAdapter adapter = (SwitchConfigAdapter) rvButton.getAdapter();
                adapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Notifies directly, with no thread hop, because its callers are dialog callbacks that already
     * run on the main thread.
     */
    private void refreshButtonData(int position) {
        adapter.notifyItemChanged(position);
    }

    private void setButtonData(List<SwitchButtonsDetail> buttonList) {
        // Keeps the same list the adapter shows, so edits made through buttonsDetails change the
        // displayed rows once a row is notified.
        buttonsDetails = buttonList;
        SwitchConfigAdapter adapter = (SwitchConfigAdapter) rvButton.getAdapter();
        adapter.setData(buttonsDetails);
    }

    private void setSceneButtonData(List<SwitchButtonsDetail> scenes) {
        // Fills the field that the local list in getSwitchDetail shadows there; showSceneDialog
        // reads this field with curSceneButtonPosition.
        sceneButtonList = scenes;
        SwitchSceneConfigAdapter adapter = (SwitchSceneConfigAdapter) rvScene.getAdapter();
        adapter.setData(sceneButtonList);
    }

    private void setSwitchBaseData(SwitchDetailDO detailDo) {
        switchDetailDO = detailDo;
        SmartSwitch smartSwitch = detailDo.getSmartSwitchDO();

        tvSerial.setText(smartSwitch.getSerial());
        tvName.setText(smartSwitch.getName());

        // The header image URL comes from formatting UrlConfig.PIC_URL with the panel's
        // product_id.
        String url = String.format(UrlConfig.PIC_URL, switchDetailDO.getSmartSwitchDO().getProduct_id());
        LogUtils.a("imgUrl: " + url);
        ImageLoaderUtils.loadImage(url, ivTop);
    }

    /**
     * Both click paths record the row in curButtonPosition before any async work starts, so the
     * dialogs that open later know which button to edit.
     */
    private void setupButtonRecycler() {
        adapter = new SwitchConfigAdapter();
        adapter.setOnPowerSwitchListener(new SwitchConfigAdapter.OnPowerSwitchListener() {
            @Override
            public void onPowerSwitch(int position, long encrypt_button_id, String product_id, String ip_address, String index) {
                curButtonPosition = position;
                operateSwitchButton(encrypt_button_id, product_id, ip_address, index);
            }
        });
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                curButtonPosition = position;
                switch (view.getId()) {
                    case R.id.cl_name: {//修改名称
                        showEditButtonNameDialog(position);
                    }
                    break;
                    case R.id.cl_floor: {//选择楼层
                        getFloorData(App.getInstance().getCurHouseId());
                    }
                    break;
                    case R.id.cl_room: {//选择房间
                        // This catches a button with no floor object; getRoomData also rejects a
                        // floor id of 0, so a floor object that still has id 0 gets the same
                        // toast.
                        if (buttonsDetails.get(curButtonPosition).getFloorDO() == null) {
                            showShortToast("请先选择楼层");
                        } else {
                            getRoomData(buttonsDetails.get(curButtonPosition).getFloorDO().getId());
                        }
                    }
                    break;
                }
            }

        });
        rvButton.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is switched off on both lists, which sit on one screen with the header.
        rvButton.setNestedScrollingEnabled(false);
        rvButton.setAdapter(adapter);
    }

    private void setupSceneRecycler() {
        // The scene adapter is kept only on rvScene, with no field; setSceneButtonData reaches it
        // by casting rvScene.getAdapter().
        SwitchSceneConfigAdapter adapter = new SwitchSceneConfigAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the clicked row before the scene request, because the choice dialog opens
                // only after the response and reads this field then.
                curSceneButtonPosition = position;
                getSceneList(App.getInstance().getCurHouseId());
            }
        });
        rvScene.setLayoutManager(new LinearLayoutManager(this));
        rvScene.addItemDecoration(new YwDividerItemDecoration());
        rvScene.setNestedScrollingEnabled(false);
        rvScene.setAdapter(adapter);
    }

    private void showDeleteDialog() {
        // Returns quietly until a detail response has set switchDetailDO, since the delete call
        // needs its id.
        if (switchDetailDO == null) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("是否确定删除此设备?").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The id is read when the user confirms, not when the dialog opens, so it uses
                // whatever panel detail is loaded at that moment.
                deleteSwitch(switchDetailDO.getSmartSwitchDO().getId());
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create();
        alertDialog.show();
    }

    /**
     * The new name goes into the model and the row is redrawn before the request is sent. A failed
     * update only shows a toast, so the row keeps the typed name.
     */
    private void showEditButtonNameDialog(final int position) {
        DialogUtils.showEditNameDialog(this, buttonsDetails.get(position).getSmartSwitchButtonDO().getName(), new DialogUtils.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(String input) {
                SwitchButtonsDetail buttonsDetail = buttonsDetails.get(position);
                buttonsDetail.getSmartSwitchButtonDO().setName(input);
                refreshButtonData(position);
                // Renaming a button also sends its current room id, or 0 when it has no room
                // object yet.
                updateButtonInfo(buttonsDetail.getSmartSwitchButtonDO().getId(), buttonsDetail.getSmartSwitchButtonDO().getName(), buttonsDetail.getRoomDO() == null ? 0 : buttonsDetail.getRoomDO().getId(), true);
            }
        });

    }

    private void showEditSwitchNameDialog() {
        // The label and the cached SmartSwitch get the new name first. The request body then
        // carries only the name and the enable flag set through DevUpdateDTO.Builder.
        DialogUtils.showEditNameDialog(this, tvName.getText().toString(), "请输入面板名称", new DialogUtils.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(String input) {
                tvName.setText(input);
                SmartSwitch smartSwitch = switchDetailDO.getSmartSwitchDO();
                smartSwitch.setName(input);
                RequestBody requestBody = NetUtils.getRequestBodyByDTO(new DevUpdateDTO.Builder()
                        .enable(false)
                        .name(smartSwitch.getName())
                        .build());
                updateSwitchInfo(smartSwitch.getId(), requestBody);
            }
        });
    }

    private void showSceneDialog(CharSequence[] sceneItems) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("请选择要配置的场景")
                .setItems(sceneItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button comes from the scene row clicked earlier and the scene comes
                        // from the index of the dialog item just tapped, so both positions must
                        // still match their lists when the user picks.
                        SwitchButtonsDetail sceneBean = sceneButtonList.get(curSceneButtonPosition);
                        long buttonId = sceneBean.getSmartSwitchButtonDO().getId();
                        long sceneId = scenesList.get(which).getId();
                        bindSceneButton(buttonId, sceneId);
                    }
                })
                .create();
        alertDialog.show();
    }

    @SuppressLint("CheckResult")
    private void updateButtonInfo(long smartSwitchButtonId, String name, long roomId, boolean enable) {
        NetworkUtil.getSmartSwitchApi().updateButton(smartSwitchButtonId, name, roomId, enable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (!NetUtils.isHttpSuccess(response)) {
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
    private void updateSwitchInfo(long id, RequestBody requestBody) {
        NetworkUtil.getSmartSwitchApi().updateSwitch(id, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_switch_config;
    }

    @Override
    public void initData() {
        // With no id extra nothing is requested and both lists stay empty.
        if (getIntent().hasExtra(EXTRA_ID)) {
            long id = getIntent().getLongExtra(EXTRA_ID, 0);
            getSwitchDetail(id);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void getFloorData(long houseId) {
        NetworkUtil.getFloorApi().getFloorByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevFloorDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevFloorDO>> response) {
                        if (NetUtils.isListNotEmpty(response)) {
                            initFloorList(response.getData());
                            showFloorSelectedDialog(floorNames);
                        } else {
                            showShortToast("暂无楼层");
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
    @Override
    public void getRoomData(long floorId) {
        // A floor id of 0 is the placeholder for no floor chosen, so no request is sent.
        if (floorId == 0) {
            showShortToast("请先选择楼层");
            return;
        }
        NetworkUtil.getRoomApi().getRoomByFloor(floorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevRoomDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevRoomDO>> response) {
                        // An empty or failed response opens nothing and shows no message, unlike
                        // the floor and scene requests.
                        if (NetUtils.isListNotEmpty(response)) {
                            initRoomList(response.getData());
                            showRoomSelectedDialog(roomNames);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @Override
    public void initFloorList(List<DevFloorDO> floors) {
        // Replaces the cached list and rebuilds the names array at the same length, so the two
        // stay index-aligned for the dialog.
        this.floors = floors;
        floorNames = new CharSequence[this.floors.size()];
        for (int i = 0, len = this.floors.size(); i < len; i++) {
            floorNames[i] = this.floors.get(i).getName();
        }
    }

    @Override
    public void initRoomList(List<DevRoomDO> rooms) {
        // Rebuilds roomNames from the new list so that a dialog index matches rooms.get(index).
        this.rooms = rooms;
        roomNames = new CharSequence[rooms.size()];
        for (int i = 0, len = this.rooms.size(); i < len; i++) {
            roomNames[i] = this.rooms.get(i).getName();
        }
    }

    @Override
    public void initView() {
        // The loading dialog is created here, so getSwitchDetail can show it only after initView
        // has run.
        loadingDialog = new LoadingDialog(this);
        setupButtonRecycler();
        setupSceneRecycler();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops MQTT whenever the screen leaves the foreground; onResume starts it again, so
        // updates are handled only while the screen is visible.
        stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        startMqtt();
    }

    /**
     * tv_name opens the panel rename dialog and btn_finish just closes the screen; neither path
     * sends any pending change.
     */
    @OnClick({R.id.tv_name, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name://编辑设备名称
                showEditSwitchNameDialog();
                break;
            case R.id.btn_finish://完成按钮
                finish();
                break;
        }
    }

    @Override
    public void showFloorSelectedDialog(CharSequence[] items) {
        // An empty names array shows a toast instead of an empty dialog.
        if (items.length == 0) {
            showShortToast("暂无楼层，请先添加");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择楼层").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SwitchButtonsDetail detail = buttonsDetails.get(curButtonPosition);
                // A button with no floor gets new floor and room objects here, so the room reset
                // below and a later room choice have objects to write into.
                if (detail.getFloorDO() == null) {
                    detail.setFloorDO(new DevFloorDO());
                    detail.setRoomDO(new DevRoomDO());
                }
                // The chosen floor's name and id are copied into the button's own floor object
                // rather than putting the cached DevFloorDO there.
                detail.getFloorDO().setName(floors.get(which).getName());
                detail.getFloorDO().setId(floors.get(which).getId());

                //选择好楼层之后，重置房间
                detail.getRoomDO().setName("请选择");
                // The room is reset to a placeholder with id 0 so a room from the previous floor
                // is not kept. The floor choice itself is not sent to the server; only a room
                // choice triggers updateButtonInfo.
                detail.getRoomDO().setId(0);
                refreshButtonData(curButtonPosition);
            }
        });
        builder.create().show();
    }

    @Override
    public void showRoomSelectedDialog(CharSequence[] items) {
        // Same empty-list guard as the floor dialog.
        if (items.length == 0) {
            showShortToast("暂无房间，请先添加");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择房间").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SwitchButtonsDetail detail = buttonsDetails.get(curButtonPosition);
                detail.getRoomDO().setName(rooms.get(which).getName());
                detail.getRoomDO().setId(rooms.get(which).getId());
                refreshButtonData(curButtonPosition);
                // Sends the button's current name together with the chosen room id, so one request
                // carries both.
                updateButtonInfo(detail.getSmartSwitchButtonDO().getId(), detail.getSmartSwitchButtonDO().getName(), detail.getRoomDO().getId(), true);
            }
        });
        builder.create().show();
    }

    @Override
    public void startMqtt() {
        // Sets the current house on the shared manager before starting it; the listener registered
        // just after replaces any listener set before on that instance.
        MqttManager.getInstance().setHouseId(App.getInstance().getCurHouseId()).startMqtt();
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String message) {
                // Messages that fail the base parse, or whose function is not update_switch_status
                // (compared without case), are ignored.
                BaseMqttMsg baseMqttMsg = MqttUtils.parseBase(message);
                if (baseMqttMsg == null)
                    return;
                if ("update_switch_status".equalsIgnoreCase(baseMqttMsg.getFunction())) {
                    try {
                        // The full message is parsed again as MqttSwitchUpdateMsg. Any exception
                        // from parsing or from the field chain below is caught and logged, so a
                        // malformed message never reaches the UI.
                        MqttSwitchUpdate update = new Gson().fromJson(message, MqttSwitchUpdateMsg.class).getData();
                        LogUtils.i(update.toString());
                        if (update.getEndpoint() == null) {
                            return;
                        }

                        // Finds the power row whose button matches the endpoint id. A negative
                        // result means the button is not on this panel's power list and nothing
                        // changes.
                        int buttonUpdatePosition = MqttUtils.getFullButtonPositionInSwitch(buttonsDetails, update.getEndpoint().getId());
                        LogUtils.a("buttonUpdatePosition:" + buttonUpdatePosition);
                        if (buttonUpdatePosition >= 0) {
                            SwitchButtonsDetail buttonsDetail = buttonsDetails.get(buttonUpdatePosition);
                            // Copies the reported POWER value into the cached row and redraws only
                            // that row; the value is passed through unchanged.
                            String onOff = update.getDeviceProperty().getPOWER().getValue();
                            buttonsDetail.getProperties().getPOWER().setValue(onOff);
                            refreshButtonByMqtt(buttonUpdatePosition);
                        }

                    } catch (Exception e) {
                        LogUtils.e(e.getLocalizedMessage());
                    }
                }
            }
        });
    }

    @Override
    public void stopMqtt() {
        // Stops the shared manager; the listener registered in startMqtt is not removed here.
        MqttManager.getInstance().stopMqtt();
    }
}
