/*
 * Fetches the home screen's data and sends its commands over the network. Each request builds an
 * RxJava chain from a NetworkUtil API, runs it on the io scheduler and delivers on the main
 * thread; most pass the response data to callback.onSuccess when NetUtils.isHttpSuccess accepts
 * it, or its status to onFailure otherwise, while a thrown error becomes onFailure with
 * NetUtils.getNetError(). Every subscription goes into one CompositeDisposable that clear()
 * cancels. getRoomCoverByFloor keeps the room covers it loads, and findAndUpdateRoomCover later
 * patches that list from MQTT status updates and asks the presenter to redraw.
 */
package com.mimevo.app.android.feature.home;

import android.annotation.SuppressLint;

import com.mimevo.app.android.base.BaseMvpCallback;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.home.House;
import com.mimevo.app.android.bean.home.HouseDetail;
import com.mimevo.app.android.bean.home.RoomCover;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.bean.mqtt.MqttRoomStatusUpdate;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.AccountUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeModelImpl implements HomeModel {

    /**
     * Used here only to request a redraw after an MQTT update changes a cached room cover.
     */
    private HomePresenter presenter;
    /**
     * Tracks every in-flight request so clear() can cancel them together; a cancelled request
     * never reaches its callback.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Room covers of the last floor loaded successfully; null until getRoomCoverByFloor first
     * succeeds, and replaced whole by each later success.
     */
    private List<RoomCover> roomCovers;

    public HomeModelImpl(HomePresenter presenter) {
        this.compositeDisposable = new CompositeDisposable();
        this.presenter = presenter;
    }

    @SuppressLint("CheckResult")
    @Override
    public void accountLogout(final BaseMvpCallback callback) {
        // Any response, whatever its status, counts as a logout: local account info is cleared and
        // onSuccess(null) is called without an isHttpSuccess check. Only a transport error leaves
        // the stored account in place.
        Disposable disposable = NetworkUtil
                .getAccountApi()
                .accountLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Clearing comes before the callback, so code run from onSuccess already
                        // sees no stored account.
                        clearAccountInfo();
                        callback.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        // Registering the subscription lets clear() cancel it; a logout cancelled this way never
        // clears account info.
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void activeRoomScene(DevRoomDO roomDO, int sceneType, final BaseMvpCallback callback) {
        // A null room returns at once without calling the callback, so the caller gets neither
        // success nor failure.
        if (roomDO == null) {
            return;
        }
        // Only the room's id and the scene type go to the server; nothing else from roomDO is
        // sent.
        Disposable disposable = NetworkUtil
                .getRoomApi()
                .activeRoomScene(roomDO.getId(), sceneType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // A reply that arrives but fails this check is still a failure, reported
                        // with its own status rather than the network error below.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            callback.onSuccess(null);
                        } else {
                            // Passing the server's status lets the caller tell a refused command
                            // apart from a transport error.
                            callback.onFailure(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void activeScene(SceneBean sceneBean, final BaseMvpCallback callback) {
        // As with a null room, a null scene ends the call silently with no callback.
        if (sceneBean == null) {
            return;
        }
        // Only the scene's id is sent; success carries no data, so onSuccess receives null.
        Disposable disposable = NetworkUtil
                .getSceneApi()
                .activeScene(sceneBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void clear() {
        // CompositeDisposable.clear disposes every tracked request but, unlike dispose, leaves the
        // container usable, so this model can issue new requests afterwards.
        compositeDisposable.clear();
    }

    @Override
    public void clearAccountInfo() {
        // Delegates to AccountUtils; the logout path calls this before reporting success.
        AccountUtils.clearAccountInfo();
    }

    @Override
    public void findAndUpdateRoomCover(MqttRoomStatusUpdate roomStatusUpdate) {
        // Requires roomCovers to have been loaded by a successful getRoomCoverByFloor first, since
        // the list is null before that.
        int roomNum = roomCovers.size();
        for (int i = 0; i < roomNum; i++) {
            // Linear scan matching the update's device room id against each cached room id; with
            // covers for rooms 3, 7 and 9 and an update for room 7, the second entry is changed
            // and the loop stops.
            if (roomCovers.get(i).getRoom().getId() == roomStatusUpdate.getDevice().getRoomId()) {
                // The device status is stored as text through String.valueOf.
                roomCovers.get(i).setLighting(String.valueOf(roomStatusUpdate.getDevice().getStatus()));
                // The presenter is told only when a room matches; an update for a room not on the
                // loaded floor changes nothing and triggers no redraw.
                presenter.updateRoomCoverView();
                // Stopping at the first match means that if two covers shared a room id, only the
                // first would change.
                break;
            }
        }
    }

    @Override
    public void getFloor(long floorId, final BaseMvpCallback<DevFloorDO> callback) {
        // Ids of zero or below are treated as unset and return without a request or a callback.
        if (floorId <= 0) {
            return;
        }
        Disposable disposable = NetworkUtil
                .getFloorApi()
                .getFloor(floorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<DevFloorDO>>() {
                    @Override
                    public void accept(BaseResponse<DevFloorDO> response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors are reported to the callback through onFailure.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getFloorByHouse(long houseId, final BaseMvpCallback<List<DevFloorDO>> callback) {
        // Same guard as getFloor: a non-positive house id makes no request and calls nothing back.
        if (houseId <= 0) {
            return;
        }
        Disposable disposable = NetworkUtil
                .getFloorApi()
                .getFloorByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevFloorDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevFloorDO>> listBaseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(listBaseResponse)) {
                            callback.onSuccess(listBaseResponse.getData());
                        } else {
                            callback.onFailure(listBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // As in getFloor, a thrown error is reported through onFailure.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void getHouse(long houseId, final BaseMvpCallback<House> callback) {
        // houseId must be positive; otherwise nothing is sent and the callback never fires, so a
        // caller waiting on it should check the id first.
        if (houseId <= 0) {
            return;
        }
        Disposable disposable = NetworkUtil
                .getHouseApi()
                .getHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<House>>() {
                    @Override
                    public void accept(BaseResponse<House> houseBaseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(houseBaseResponse)) {
                            callback.onSuccess(houseBaseResponse.getData());
                        } else {
                            callback.onFailure(houseBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failure here is reported through onFailure.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMyAccountInfo(final BaseMvpCallback<AccountInfo> callback) {
        // Unlike the id-based lookups there is no guard here: the request takes no id, so it
        // always goes out.
        Disposable disposable = NetworkUtil
                .getAccountApi()
                .getMyAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AccountInfo>>() {
                    @Override
                    public void accept(BaseResponse<AccountInfo> accountInfoBaseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(accountInfoBaseResponse)) {
                            callback.onSuccess(accountInfoBaseResponse.getData());
                        } else {
                            callback.onFailure(accountInfoBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in the floor and house lookups, a transport error here is reported
                        // through onFailure.
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMyScenesByHouse(long houseId, final BaseMvpCallback<List<SceneBean>> callback) {
        // A non-positive house id skips the scene list request entirely.
        if (houseId <= 0) {
            return;
        }
        Disposable disposable = NetworkUtil
                .getSceneApi()
                .getSceneListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SceneBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<SceneBean>> listBaseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(listBaseResponse)) {
                            callback.onSuccess(listBaseResponse.getData());
                        } else {
                            callback.onFailure(listBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void getRoomCoverByFloor(long floorId, final BaseMvpCallback callback) {
        // The callback is raw here, so onSuccess receives the room cover list without a typed
        // check; a non-positive floor id returns with no request.
        if (floorId <= 0) {
            return;
        }
        Disposable disposable = NetworkUtil
                .getRoomApi()
                .getRoomCoverByFloor(floorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RoomCover>>>() {
                    @Override
                    public void accept(BaseResponse<List<RoomCover>> listBaseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(listBaseResponse)) {
                            // The cache is replaced before the callback runs, so
                            // findAndUpdateRoomCover calls made from onSuccess already patch the
                            // new floor's rooms; a failed status keeps the old list.
                            roomCovers = listBaseResponse.getData();
                            callback.onSuccess(roomCovers);
                        } else {
                            callback.onFailure(listBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are reported through onFailure, and the previous cache stays as it
                    // was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getSelectedHouseDetail(long houseId, final BaseMvpCallback<HouseDetail> callback) {
        // A non-positive house id returns before any request, like the other house lookups.
        if (houseId <= 0) {
            return;
        }
        Disposable disposable = NetworkUtil
                .getHouseApi()
                .getHouseDetail(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HouseDetail>>() {
                    @Override
                    public void accept(BaseResponse<HouseDetail> houseDetailBaseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(houseDetailBaseResponse)) {
                            callback.onSuccess(houseDetailBaseResponse.getData());
                        } else {
                            callback.onFailure(houseDetailBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });
        compositeDisposable.add(disposable);
    }

}
