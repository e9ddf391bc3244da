/*
 * Shows and edits one air-conditioner module device: actionStart passes the device id, and
 * initData loads its detail, which fills the header (serial, name, product image) and gives the
 * button list to ConditionerModuleConfigAdapter. Row clicks in that list set curButtonPosition,
 * and every later dialog callback edits the button at that index inside conditionerModuleDetail. A
 * floor is picked from a list fetched for the current house, then a room from a list fetched for
 * that floor. Button renames, room choices and panel renames are sent to the server after the
 * local data and views change. The refresh button asks the server to refresh the device and
 * reloads the detail five seconds later.
 */
package com.mimevo.app.android.feature.device.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.base.DevUpdateDTO;
import com.mimevo.app.android.bean.device.conditionerModule.ConditionerModuleButtonDetail;
import com.mimevo.app.android.bean.device.conditionerModule.ConditionerModuleDO;
import com.mimevo.app.android.bean.device.conditionerModule.ConditionerModuleDetail;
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
 * 空调模块配置页面
 */
public class ConditionerModuleConfigActivity extends BaseActivity implements ConfigFloorAndRoom , MqttLifeControl {

    /**
     * Intent key for the device id; actionStart writes it and initData reads it, with 0 as the
     * default.
     */
    private static final String EXTRA_ID = "device_id";

    /**
     * Entry point for this screen; the id becomes the only extra, and without it initData loads
     * nothing and the header and list stay empty.
     */
    public static void actionStart(
            Context context,
            long id
    ) {
        Intent intent = new Intent(context, ConditionerModuleConfigActivity.class);
        intent.putExtra(EXTRA_ID,id);
        context.startActivity(intent);
    }

    /**
     * 刷新设备按钮
     */
    @BindView(R.id.fab_refresh)
    public TextView fabRefresh;
    /**
     * toolbar 标题
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * toolbar右侧标题
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * 面板图片
     */
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    /**
     * 面板序列
     */
    @BindView(R.id.tv_serial)
    public TextView tvSerial;
    /**
     * 面板名称
     */
    @BindView(R.id.tv_name)
    public TextView tvName;
    /**
     * 按钮列表
     */
    @BindView(R.id.rv_button)
    public RecyclerView rvButton;
    /**
     * 完成配置按钮
     */
    @BindView(R.id.btn_finish)
    public Button btnFinish;

    /**
     * 层级选择数据
     */
    private CharSequence[] floorNames;
    /**
     * 层级数据
     */
    private List<DevFloorDO> floors = new ArrayList<>();
    /**
     * 房间选择数据
     */
    private CharSequence[] roomNames;
    /**
     * 房间数据
     */
    private List<DevRoomDO> rooms = new ArrayList<>();
    /**
     * 设备对象
     */
    private ConditionerModuleDetail conditionerModuleDetail;
    /**
     * 按钮对象
     */
    private List<ConditionerModuleButtonDetail> buttonsDetails;
    /**
     * 按钮列表适配器
     */
    private ConditionerModuleConfigAdapter adapter;
    /**
     * 当前点击的按钮位置
     */
    private int curButtonPosition;
    /**
     * 延时刷新
     */
    private final Handler handler = new Handler();


    /**
     * Deletes the device on the server; on success it shows a toast and closes the screen,
     * otherwise it shows the server status text, and transport errors show the generic network
     * message.
     */
    @SuppressLint("CheckResult")
    private void deleteSwitch(long id) {
        NetworkUtil.getConditionerModuleApi().delete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // Only a successful HTTP result closes the page, so after a failed delete
                        // the user stays on the configuration screen.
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

    /**
     * Loads the device detail and fills both the header and the button list from the same
     * response; the loading dialog is shown here and dismissed on both result and error.
     */
    @SuppressLint("CheckResult")
    private void getDeviceDetail(long id) {
        loadingDialog.show();
        NetworkUtil.getConditionerModuleApi().getDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerModuleDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerModuleDetail> baseResponse) {
                        loadingDialog.dismiss();
                        LogUtils.a(baseResponse.toString());
                        // A response without data is logged above and otherwise ignored, so the
                        // previous detail (or null on first load) stays in place.
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            setSwitchBaseData(baseResponse.getData());
                            // The list passed to the adapter is the one inside the stored detail,
                            // so edits made through
                            // conditionerModuleDetail.getConditionerModuleAddresses() affect the
                            // same button objects the adapter was given.
                            setButtonData(baseResponse.getData().getConditionerModuleAddresses());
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

    /**
     * Sends one control command (key/value plus nameKey) for a button; only a toast reports the
     * result, and the list is not refreshed from the server afterwards.
     */
    @SuppressLint("CheckResult")
    private void operateSwitchButton(long id, String key, String value, String nameKey) {
        NetworkUtil.getConditionerModuleApi().control(id, key, value, nameKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccessToast();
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
     * 刷新按钮
     */
    private void refreshButtonByMqtt(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SwitchConfigAdapter adapter = (SwitchConfigAdapter) rvButton.getAdapter();
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 刷新按钮
     */
    private void refreshButtonData(int position) {
        // Redraws one row from the button objects already held, with no network call; callers
        // change the object first and then call this.
        adapter.notifyItemChanged(position);
    }

    /**
     * Asks the server to refresh the device and, on success, waits 5 * 1000 ms (5 seconds) before
     * reloading the detail; the loading dialog stays up through that wait.
     */
    @SuppressLint("CheckResult")
    private void refreshDevice(final long id) {
        // The message set here is not reset afterwards, so later getDeviceDetail calls show the
        // same loading dialog object with this text.
        loadingDialog.setMessage("请确保空调已配置好\n正在获取，请稍候...");
        loadingDialog.show();
        disposables.add(NetworkUtil.getConditionerModuleApi().refresh(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            // Posted on the activity's handler so onDestroy can drop the delayed
                            // reload if the screen closes within the 5 seconds.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getDeviceDetail(id);
                                }
                            }, 5 * 1000);
                        } else {
                            // On failure nothing is scheduled, so the dialog must be dismissed
                            // here; on success getDeviceDetail dismisses it later.
                            loadingDialog.dismiss();
                            showShortToast(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                }));
    }

    /**
     * 设置按钮数据
     *
     * @param buttonsDetails 按钮对象数据
     */
    private void setButtonData(List<ConditionerModuleButtonDetail> buttonsDetails) {
        // Keeps the list for the activity as well as handing it to the adapter.
        this.buttonsDetails = buttonsDetails;
        // Reads the adapter from the RecyclerView, which setupButtonRecycler must already have set
        // or this cast would fail on null.
        ConditionerModuleConfigAdapter adapter = (ConditionerModuleConfigAdapter) rvButton.getAdapter();
        adapter.setData(this.buttonsDetails);
    }

    /**
     * 设置设备基本数据
     *
     * @param conditionerModuleDetail 设备数据
     */
    private void setSwitchBaseData(ConditionerModuleDetail conditionerModuleDetail) {
        this.conditionerModuleDetail = conditionerModuleDetail;

        // Header fields come only from the ConditionerModuleDO part of the detail; the button list
        // is handled separately by setButtonData.
        ConditionerModuleDO conditionerModuleDO = conditionerModuleDetail.getConditionerModuleDO();
        tvSerial.setText(conditionerModuleDO.getSerial());
        tvName.setText(conditionerModuleDO.getName());
        // The product id is formatted into UrlConfig.PIC_URL to build the panel image URL.
        ImageLoaderUtils.loadImage(String.format(UrlConfig.PIC_URL,
                conditionerModuleDetail.getConditionerModuleDO().getProduct_id()), ivTop);

    }

    /**
     * Builds the adapter and wires its two callbacks; both record the row index in
     * curButtonPosition before acting, because the dialogs opened later read that field, not a
     * parameter.
     */
    private void setupButtonRecycler() {
        adapter = new ConditionerModuleConfigAdapter();
        adapter.setOnPowerSwitchListener(new ConditionerModuleConfigAdapter.OnPowerSwitchListener() {
            @Override
            public void onPowerSwitch(int position, long id, String key, String value, String nameKey) {
                // Stored even though the control request does not use it, so the shared position
                // always reflects the last touched row.
                curButtonPosition = position;
                operateSwitchButton(id, key, value, nameKey);
            }
        });
        // One listener serves three clickable areas of a row, told apart by the view id.
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Set before any network call, because the floor and room dialogs apply their
                // choice to whatever row this field names when the user picks an item.
                curButtonPosition = position;
                switch (view.getId()) {
                    case R.id.cl_floor:
                        getFloorData(App.getInstance().getCurHouseId());
                        break;
                    case R.id.cl_room:
                        // A room can only be chosen once the button has a floor object; the
                        // floor's id then selects which rooms are fetched.
                        if (conditionerModuleDetail.getConditionerModuleAddresses().get(curButtonPosition).getFloorDO() == null) {
                            showShortToast("请先选择楼层");
                        } else {
                            getRoomData(conditionerModuleDetail.getConditionerModuleAddresses().get(curButtonPosition).getFloorDO().getId());
                        }
                        break;
                    case R.id.cl_name:
                        // Renaming uses the position passed in directly rather than
                        // curButtonPosition.
                        showEditButtonNameDialog(position);
                        break;
                }
            }
        });
        rvButton.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list scrolls together with its scrolling parent instead
        // of on its own.
        rvButton.setNestedScrollingEnabled(false);
        rvButton.setAdapter(adapter);
    }

    /**
     * Does nothing until the detail has loaded, since the delete needs the device id from it.
     */
    private void showDeleteDialog() {
        if (conditionerModuleDetail == null) {
            return;
        }
        new AlertDialog.Builder(this).setMessage("是否确定删除此设备?")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is read when the user confirms, from the detail held at that
                        // moment.
                        deleteSwitch(conditionerModuleDetail.getConditionerModuleDO().getId());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    /**
     * 展示修改按钮名称弹框
     *
     * @param position 按钮位置
     */
    private void showEditButtonNameDialog(final int position) {
        // The dialog is prefilled with the button's current name.
        String name = conditionerModuleDetail.getConditionerModuleAddresses().get(position).getConditionerModuleAddress().getName();
        DialogUtils.showEditNameDialog(this, name, new DialogUtils.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(String name) {
                // The button is looked up again inside the callback, by the position captured when
                // the dialog opened.
                ConditionerModuleButtonDetail moduleButtonDetail = conditionerModuleDetail.getConditionerModuleAddresses().get(position);
                moduleButtonDetail.getConditionerModuleAddress().setName(name);
                refreshButtonData(position);
                // The new name is shown locally first, then sent with the button's current room
                // id; a button without a room object sends the placeholder room id 0.
                updateButtonInfo(moduleButtonDetail.getConditionerModuleAddress().getId(), moduleButtonDetail.getConditionerModuleAddress().getName(),
                        moduleButtonDetail.getRoomDO() == null ? 0L : moduleButtonDetail.getRoomDO().getId(), true);
            }
        });
    }

    /**
     * 展示修改面板名称弹框
     */
    private void showEditSwitchNameDialog() {
        // Prefills with the name currently shown in the header, so an edit that has not been saved
        // yet still appears as the starting text.
        DialogUtils.showEditNameDialog(this, tvName.getText().toString(), "请输入面板名称", new DialogUtils.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(String name) {
                // A rename before the detail has loaded is dropped, because there is no device id
                // to send it to.
                if (conditionerModuleDetail == null) {
                    return;
                }
                tvName.setText(name);
                ConditionerModuleDO conditionerModuleDO = conditionerModuleDetail.getConditionerModuleDO();
                conditionerModuleDO.setName(name);
                // The update body carries only the new name with enable set to false; the header
                // and local object already show the new name, and a failed request shows the
                // status without restoring the old one.
                RequestBody requestBody = NetUtils.getRequestBodyByDTO
                        (new DevUpdateDTO.Builder()
                                .enable(false)
                                .name(conditionerModuleDO.getName())
                                .build());
                updateSwitchInfo(conditionerModuleDO.getId(), requestBody);
            }
        });
    }

    /**
     * Saves one button's name, room id and enable flag; success is silent and only failures show a
     * message.
     */
    @SuppressLint("CheckResult")
    private void updateButtonInfo(long id, String name, long roomId, boolean enable) {
        NetworkUtil.getConditionerModuleApi().updateButton(id, name, roomId, enable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // The local changes made before this call stay even when the server
                        // rejects them.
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

    /**
     * Sends the panel update body built by showEditSwitchNameDialog; as with buttons, only
     * failures are reported.
     */
    @SuppressLint("CheckResult")
    private void updateSwitchInfo(long id, RequestBody requestBody) {
        NetworkUtil.getConditionerModuleApi().update(id, requestBody)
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

    /**
     * Loads the device only when the launching intent carries the id extra.
     */
    @Override
    public void initData() {
        // Uses hasExtra rather than the 0 default to tell a missing id apart from a supplied one.
        if (getIntent().hasExtra(EXTRA_ID)) {
            getDeviceDetail(getIntent().getLongExtra(EXTRA_ID, 0));
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void getFloorData(long houseId) {
        // Fetches the floors of the house held in App; a non-empty list fills floors and
        // floorNames in index order and then opens the picker.
        NetworkUtil.getFloorApi().getFloorByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevFloorDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevFloorDO>> baseResponse) {
                        // An empty or missing list shows a toast and leaves the previous floors
                        // and floorNames unchanged.
                        if (NetUtils.isListNotEmpty(baseResponse)) {
                            initFloorList(baseResponse.getData());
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

    @Override
    @SuppressLint("CheckResult")
    public void getRoomData(long floorId) {
        // A floor id of 0 is treated as no floor chosen, so the request is skipped and the user is
        // asked to pick a floor first.
        if (floorId == 0) {
            showShortToast("请先选择楼层");
            return;
        }
        NetworkUtil.getRoomApi().getRoomByFloor(floorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevRoomDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevRoomDO>> baseResponse) {
                        // Same flow as floors: the room list and roomNames are rebuilt together
                        // before the dialog reads them by index.
                        if (NetUtils.isListNotEmpty(baseResponse)) {
                            initRoomList(baseResponse.getData());
                            showRoomSelectedDialog(roomNames);
                        } else {
                            showShortToast("暂无房间，请先添加");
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
    public void initFloorList(List<DevFloorDO> devFloorList) {
        // The list is kept so a dialog index can be mapped back to a floor; for floors [A, B],
        // floorNames becomes ["A", "B"] and choosing index 1 reads floors.get(1), which is B.
        this.floors = devFloorList;
        // Sized from the new list, so names and objects always have the same length and order.
        floorNames = new CharSequence[floors.size()];
        for (int i = 0, j = floors.size(); i < j; i++) {
            floorNames[i] = floors.get(i).getName();
        }
    }

    @Override
    public void initRoomList(List<DevRoomDO> devRoomList) {
        this.rooms = devRoomList;
        roomNames = new CharSequence[rooms.size()];
        for (int i = 0, j = rooms.size(); i < j; i++) {
            roomNames[i] = rooms.get(i).getName();
        }
    }

    @Override
    public void initView() {
        // Creates the loading dialog that getDeviceDetail and refreshDevice show; it is created
        // here, before the list is set up.
        loadingDialog = new LoadingDialog(this);
        setupButtonRecycler();
    }

    @Override
    public void onPause() {
        super.onPause();
        // startMqtt and stopMqtt have empty bodies in this class, so these lifecycle calls add
        // nothing beyond the superclass behaviour.
        stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        startMqtt();
    }

    @Override
    public void onDestroy() {
        // Drops a pending delayed detail reload from refreshDevice before the activity is torn
        // down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.fab_refresh, R.id.tv_name, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_refresh:
                // Refresh is ignored until the detail has loaded, because the device id comes from
                // it.
                if (conditionerModuleDetail != null) {
                    refreshDevice(conditionerModuleDetail.getConditionerModuleDO().getId());
                }
                break;
            case R.id.tv_name:
                showEditSwitchNameDialog();
                break;
            case R.id.btn_finish:
                // Finishing only closes the screen; the button changes were already sent as each
                // one was made.
                finish();
                break;
        }
    }

    @Override
    public void showFloorSelectedDialog(CharSequence[] floorNames) {
        // Guards direct calls with an empty array; getFloorData itself only calls this after a
        // non-empty list.
        if (floorNames.length == 0) {
            showShortToast("暂无楼层，请先添加");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ConditionerModuleConfigActivity.this);
        builder.setTitle("请选择楼层")
                .setItems(floorNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConditionerModuleButtonDetail moduleButtonDetail = conditionerModuleDetail.getConditionerModuleAddresses().get(curButtonPosition);
                        // A button with no floor gets new floor and room objects together, so the
                        // room setters below have an object to write to.
                        if (moduleButtonDetail.getFloorDO() == null) {
                            moduleButtonDetail.setFloorDO(new DevFloorDO());
                            moduleButtonDetail.setRoomDO(new DevRoomDO());
                        }
                        moduleButtonDetail.getFloorDO().setName(floors.get(which).getName());
                        moduleButtonDetail.getFloorDO().setId(floors.get(which).getId());
                        // Any floor choice resets the room to the "please select" label with id 0,
                        // because a room from the old floor would not belong to the new one.
                        moduleButtonDetail.getRoomDO().setName("请选择");
                        moduleButtonDetail.getRoomDO().setId(0L);
                        // The floor change is only shown locally; nothing is sent until a room is
                        // picked in showRoomSelectedDialog.
                        refreshButtonData(curButtonPosition);
                    }
                });
        builder.create().show();
    }

    @Override
    public void showRoomSelectedDialog(CharSequence[] roomNames) {
        // Same empty-array guard as for floors.
        if (roomNames.length == 0) {
            showShortToast("暂无房间，请先添加");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ConditionerModuleConfigActivity.this);
        builder.setTitle("请选择房间")
                .setItems(roomNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConditionerModuleButtonDetail moduleButtonDetail = conditionerModuleDetail.getConditionerModuleAddresses().get(curButtonPosition);
                        // The index maps into rooms, which initRoomList filled in the same order
                        // as roomNames.
                        moduleButtonDetail.getRoomDO().setName(rooms.get(which).getName());
                        moduleButtonDetail.getRoomDO().setId(rooms.get(which).getId());
                        refreshButtonData(curButtonPosition);

                        // This is the only place a floor and room choice reaches the server, and
                        // only the room id is sent, together with the button's current name and
                        // enable set to true.
                        updateButtonInfo(moduleButtonDetail.getConditionerModuleAddress().getId(), moduleButtonDetail.getConditionerModuleAddress().getName(),
                                moduleButtonDetail.getRoomDO().getId(), true);
                    }
                });
        builder.create().show();
    }

    @Override
    public int getLayoutId() {
        // Layout that contains the views bound above by id.
        return R.layout.activity_conditioner_module_config;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_conditioner_module;
    }

    /**
     * Empty MqttLifeControl hook, called from onResume.
     */
    @Override
    public void startMqtt() {

    }

    /**
     * Empty MqttLifeControl hook, called from onPause.
     */
    @Override
    public void stopMqtt() {

    }

}
