/*
 * Shared floor, room and delete flow for device settings screens. getFloorData loads the floors of
 * a house off the main thread, stores them with a matching array of names, and shows a picker;
 * choosing an item hands the matching floor to the subclass's onFloorSelected. Rooms follow the
 * same path, keyed by floor id, ending in onRoomSelected. showDeleteDialog asks for confirmation
 * and leaves the actual request to onDeleteConfirmed. A pick is looked up by index in the stored
 * lists, so each list must be filled before its picker opens.
 */
package com.mimevo.app.android.feature.device.config;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * description 设备设置的基类
 */

public abstract class AbstractConfigActivity extends BaseActivity implements ConfigFloorAndRoom {
    /**
     * floors and floorNames are always replaced together in initFloorList, so index i of the name
     * array names floors.get(i). rooms and roomNames keep the same pairing.
     */
    private List<DevFloorDO> floors;
    private List<DevRoomDO> rooms;
    private CharSequence[] floorNames;
    private CharSequence[] roomNames;

    /**
     * 获取楼层数据
     *
     * @param houseId
     */
    @SuppressLint("CheckResult")
    @Override
    public void getFloorData(long houseId) {
        // Results are observed on the main thread, so the success handler can build a dialog
        // directly. A request error shows the generic network message.
        NetworkUtil.getFloorApi().getFloorByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevFloorDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevFloorDO>> listBaseResponse) throws Exception {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            initFloorList(listBaseResponse.getData());
                            showFloorSelectedDialog(floorNames);
                        } else {
                            showShortToast("暂无楼层");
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
     * 请求房间数据
     *
     * @param floorId
     */
    @SuppressLint("CheckResult")
    @Override
    public void getRoomData(long floorId) {
        // An id of 0 means no floor has been chosen yet, so no request is sent.
        if (floorId == 0) {
            showShortToast("请先选择楼层");
            return;
        }

        NetworkUtil.getRoomApi().getRoomByFloor(floorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevRoomDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevRoomDO>> listBaseResponse) throws Exception {
                        // Unlike the floor request, an empty result here gives the user no
                        // feedback at all.
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            initRoomList(listBaseResponse.getData());
                            showRoomSelectedDialog(roomNames);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    @Override
    public void initFloorList(List<DevFloorDO> list) {
        this.floors = list;
        // The array is sized to the list, so an empty list gives a zero-length array.
        this.floorNames = new CharSequence[floors.size()];
        int size = floors.size();
        for (int i = 0; i < size; i++) {
            floorNames[i] = floors.get(i).getName();
        }
    }

    @Override
    public void initRoomList(List<DevRoomDO> list) {
        this.rooms = list;
        this.roomNames = new CharSequence[rooms.size()];
        int size = rooms.size();
        for (int i = 0; i < size; i++) {
            roomNames[i] = rooms.get(i).getName();
        }
    }

    public void showDeleteDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("是否确定删除此设备?")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button starts the subclass's delete; the negative
                        // button just dismisses the dialog.
                        onDeleteConfirmed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();

        dialog.show();
    }

    @Override
    public void showFloorSelectedDialog(CharSequence[] items) {
        // A zero-length array gets a toast instead of an empty picker.
        if (items.length == 0) {
            showShortToast("暂无楼层，请先添加");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择楼层")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        onFloorSelected(floors.get(which));

                    }
                });
        builder.create().show();
    }

    @Override
    public void showRoomSelectedDialog(CharSequence[] items) {
        if (items.length == 0) {
            showShortToast("暂无房间，请先添加");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择房间")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Same index pairing as the floor picker, using rooms and roomNames from
                        // initRoomList.
                        onRoomSelected(rooms.get(which));
                    }
                });
        builder.create().show();
    }

    /**
     * Called once the server has confirmed a delete, just before the screen closes.
     */
    public void onDeleteSuccess() {
        showShortToast("删除成功");
    }

    public void notifyDeleted() {
        // Routes to the overridable success hook, so subclasses that change onDeleteSuccess also
        // change this.
        onDeleteSuccess();
    }

    /**
     * Called on the main thread with the floor the user tapped.
     */
    public abstract void onFloorSelected(DevFloorDO dfdo);

    public abstract void onRoomSelected(DevRoomDO drdo);

    public abstract void onDeleteConfirmed();
}
