/*
 * Runs the home screen: it asks the model for house, floor, room-cover, scene and account data and
 * pushes each result or error message to the attached view. Floor choice is two-step.
 * getFloorByHouse caches the floor list and shows a picker, then chooseFloor reads the picked
 * entry, saves it and loads that floor's room covers. While a view is attached, the presenter also
 * listens to MQTT messages, sends room-status updates to the model and gateway-status updates to
 * the view. attachView must come before any other call, and detachView ends the presenter's use,
 * since the model is dropped and never recreated.
 */
package com.mimevo.app.android.feature.home;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.base.BaseMvpCallback;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.home.House;
import com.mimevo.app.android.bean.home.RoomCover;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.android.bean.mqtt.MqttRoomStatusUpdateMsg;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.feature.device.config.MqttLifeControl;
import com.mimevo.app.android.mqtt.MqttManager;
import com.mimevo.app.android.mqtt.MqttUtils;
import com.mimevo.app.android.utils.AccountUtils;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterImpl implements HomePresenter, MqttLifeControl {

    /**
     * Set only by attachView and cleared by detachView; every callback below dereferences it, so
     * results must arrive while a view is attached.
     */
    private HomeView view;
    /**
     * The model receives this presenter, so it can call back into presenter methods such as
     * updateRoomCoverView.
     */
    private HomeModel model = new HomeModelImpl(this);

    /**
     * Floors from the most recent getFloorByHouse result, in the same order as the names shown in
     * the floor picker.
     */
    private List<DevFloorDO> devFloorDOList;

    @Override
    public void activeRoomScene(final DevRoomDO room, int state) {
        // Success needs no action here; the result is only handled when the call fails.
        model.activeRoomScene(room, state, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String msg) {
                // After reporting the error, the floor's room covers are fetched again, so the
                // covers shown come from fresh data rather than from any state changed locally
                // before the call.
                view.showFailed(msg);
                getRoomCoverByFloor(room.getFloor_id());
            }
        });
    }

    @Override
    public void activeScene(SceneBean scene) {
        model.activeScene(scene, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object data) {
                // Only a toast is shown; the scene list is not reloaded after activation.
                view.showToast("成功激活场景");
            }

            @Override
            public void onFailure(String msg) {
                view.showFailed(msg);
            }
        });
    }

    @Override
    public void chooseFloor(int position) {
        //当前所选楼层
        DevFloorDO dfdo = devFloorDOList.get(position);
        // The choice is stored both in app-wide state and under the "selected_floor_id"
        // preference, so it is kept for later use.
        App.getInstance().setCurFloorId(dfdo.getId());
        //保存设置
        SharedPreferencesUtils.putLong(view.getContext(), "selected_floor_id", dfdo.getId());
        //显示楼层名字
        view.setFloorName(dfdo.getName());
        getRoomCoverByFloor(dfdo.getId());
    }

    @Override
    public void getFloor(long floorId) {
        model.getFloor(floorId, new BaseMvpCallback<DevFloorDO>() {
            @Override
            public void onSuccess(DevFloorDO data) {
                // A missing floor, or one with an empty name, counts as "no floor selected": a
                // prompt is shown and no room covers are requested.
                if (data == null || TextUtils.isEmpty(data.getName())) {
                    view.setFloorName("请选择楼层");
                }
                else {
                    view.setFloorName(data.getName());
                    // Covers are loaded with the requested floorId, not the id inside the returned
                    // object.
                    getRoomCoverByFloor(floorId);
                }
            }

            @Override
            public void onFailure(String error) {
                view.showFailed(error);
            }
        });
    }

    @Override
    public void getFloorByHouse(long houseId) {
        model.getFloorByHouse(houseId, new BaseMvpCallback<List<DevFloorDO>>() {
            @Override
            public void onSuccess(List<DevFloorDO> data) {
                devFloorDOList = data;
                // The names array is filled by index, so dialog position i matches
                // devFloorDOList.get(i) in chooseFloor.
                String[] floorItems = new String[data.size()];
                for (int i = 0; i < data.size(); i++)
                    floorItems[i] = data.get(i).getName();
                view.showFloorSelectDialog(floorItems);
            }

            @Override
            public void onFailure(String msg) {
                view.showFailed(msg);
            }
        });
    }

    @Override
    public void getHouse(long houseId) {
        model.getHouse(houseId, new BaseMvpCallback<House>() {
            @Override
            public void onSuccess(House data) {
                // Without a named house, the floor selector is hidden and the notification setting
                // is not fetched.
                if (data == null || TextUtils.isEmpty(data.getName())) {
                    view.setHouseName("请先选择房子");
                    view.hideFloorView();
                }
                else {
                    view.setHouseName(data.getName());
                    // Reached only when a valid house was returned.
                    AccountUtils.getNotificationEnableAndSave();
                }
            }

            @Override
            public void onFailure(String error) {
                view.showFailed(error);
            }
        });
    }

    @Override
    public void getMyAccountInfo() {
        model.getMyAccountInfo(new BaseMvpCallback<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo data) {
                view.showAccountInfo(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showFailed(msg);
            }
        });
    }

    @Override
    public void accountLogout() {
        model.accountLogout(new BaseMvpCallback() {
            @Override
            public void onSuccess(Object data) {
                view.navigateLoginActivity();
            }

            @Override
            public void onFailure(String msg) {
                view.showFailed(msg);
            }
        });
    }

    @Override
    public void getMyScenesByHouse(final long houseId) {
        // A house id of 0 means no house is chosen, so no request is made and the scene list is
        // left unchanged.
        if (houseId == 0)
            return;
        model.getMyScenesByHouse(houseId, new BaseMvpCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> data) {
                // An empty result is replaced with a fresh empty list before it reaches the view.
                if (data.isEmpty())
                    view.setupPullSceneData(new ArrayList<SceneBean>());
                else
                    view.setupPullSceneData(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showFailed(msg);
            }
        });
    }

    @Override
    public void getRoomCoverByFloor(final long floorId) {
        model.getRoomCoverByFloor(floorId, new BaseMvpCallback<List<RoomCover>>() {
            @Override
            public void onSuccess(List<RoomCover> data) {
                // The whole cover list goes to the view, which replaces what it showed before.
                view.setupRoomCoverData(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showFailed(msg);
            }
        });
    }

    /**
     * MQTT
     */

    private MqttManager.OnDataArrivedListener onDataArrivedListener = new MqttManager.OnDataArrivedListener() {
        @Override
        public void onDataArrived(String msg) {
            // Only the base envelope is parsed first, to read the function name that picks the
            // branch below; unparsable messages are dropped.
            BaseMqttMsg baseMsg = MqttUtils.parseBase(msg);
            if (baseMsg == null)
                return;

            if ("update_room_status".equalsIgnoreCase(baseMsg.getFunction())) {

                try {
                    // The raw message is parsed a second time into the room-status type, and any
                    // exception during parsing or the update is logged and ignored.
                    MqttRoomStatusUpdateMsg updateMsg = new Gson().fromJson(msg, MqttRoomStatusUpdateMsg.class);
                    LogUtils.a(updateMsg.toString());
                    model.findAndUpdateRoomCover(updateMsg.getData());
                }
                catch (Exception e) {
                    LogUtils.e(e.getLocalizedMessage());
                }
            }
            else if ("update_gateway_status".equalsIgnoreCase(baseMsg.getFunction())) {
                // Gateway status messages carry no data here; the view refreshes on its own.
                view.refreshOfflineGateway();
            }
            else {
                // Other functions are only logged at verbose level.
                LogUtils.v(baseMsg.toString());
            }
        }
    };

    @Override
    public void startMqtt() {
        // The current house id is read at the moment this is called and passed to the manager
        // before the connection starts.
        MqttManager.getInstance().setHouseId(App.getInstance().getCurHouseId()).startMqtt();
    }

    @Override
    public void stopMqtt() {
        MqttManager.getInstance().stopMqtt();
    }

    @Override
    public void updateRoomCoverView() {
        // A pass-through that lets the model, which holds this presenter, trigger a cover redraw
        // on the view.
        view.updateRoomCoverView();
    }

    @Override
    public void attachView(HomeView view) {
        // The listener is registered here, so MQTT callbacks can reach the view only while one is
        // attached.
        this.view = view;

        // register listener for data arrival
        MqttManager.getInstance().addOnDataArrivedListener(onDataArrivedListener);
    }

    @Override
    public void detachView() {
        // The model is cleared and set to null, so any later presenter call that uses the model
        // fails until a new presenter is made.
        this.view = null;
        this.model.clear();
        this.model = null;

        // remove listener for data arrival
        MqttManager.getInstance().removeOnDataArrivedListener(onDataArrivedListener);
    }
}
