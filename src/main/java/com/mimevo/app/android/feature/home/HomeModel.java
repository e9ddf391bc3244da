package com.mimevo.app.android.feature.home;

import com.mimevo.app.android.base.BaseMvpCallback;
import com.mimevo.app.android.base.BaseMvpModel;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.home.House;
import com.mimevo.app.android.bean.home.HouseDetail;
import com.mimevo.app.android.bean.home.RoomCover;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.bean.mqtt.MqttRoomStatusUpdate;
import com.mimevo.app.android.bean.scene.SceneBean;

import java.util.List;

/**
 * Data operations for the home screen; results come back through BaseMvpCallback rather than
 * return values.
 */
public interface HomeModel extends BaseMvpModel {

    /**
     * 清空账户信息
     */
    void clearAccountInfo();

    /**
     * 激活房间场景
     * @param room
     * @param sceneType
     * @param callback
     */
    void activeRoomScene(DevRoomDO room, int sceneType, BaseMvpCallback callback);

    /**
     * 激活场景
     * @param sceneBean
     * @param callback
     */
    void activeScene(SceneBean sceneBean, BaseMvpCallback callback);

    /**
     * 账号退出登录
     * @param callback
     */
    void accountLogout(BaseMvpCallback callback);

    /**
     * 通过ID加载住宅下所有楼层
     * @param houseId
     * @param callback
     */
    void getFloorByHouse(long houseId, BaseMvpCallback<List<DevFloorDO>> callback);

    /**
     * 通过ID获取住宅信息
     *
     * @param houseId
     * @param callback
     */
    void getHouse(long houseId, BaseMvpCallback<House> callback);

    /**
     * 通过ID获取楼层信息
     * @param floorId
     * @param callback
     */
    void getFloor(long floorId, BaseMvpCallback<DevFloorDO> callback);

    /**
     * Fetches the signed-in account's info; takes no id because the server knows the account.
     */
    void getMyAccountInfo(BaseMvpCallback<AccountInfo> callback);

    void getMyScenesByHouse(long houseId, BaseMvpCallback<List<SceneBean>> callback);

    /**
     * 页面开始时，获取房间当前信息
     *
     * @param floorId floor id
     */
    void getRoomCoverByFloor(long floorId, BaseMvpCallback<List<RoomCover>> callback);

    /**
     * 更新一个房间的状态信息
     *
     * @param roomStatusUpdate the new room update
     */
    void findAndUpdateRoomCover(MqttRoomStatusUpdate roomStatusUpdate);

    void getSelectedHouseDetail(long houseId, BaseMvpCallback<HouseDetail> callback);
}
