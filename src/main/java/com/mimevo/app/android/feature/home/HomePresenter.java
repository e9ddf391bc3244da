/*
 * Lists what the home screen can ask of its presenter: loading floors, room covers, scenes, house
 * and account data, activating room and house scenes, running MQTT and logging out.
 */
package com.mimevo.app.android.feature.home;

import com.mimevo.app.android.base.BaseMvpPresenter;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.scene.SceneBean;

public interface HomePresenter extends BaseMvpPresenter<HomeView> {

    /**
     * 获取楼层的数据
     * @param position
     */
    void chooseFloor(int position);

    void getFloorByHouse(long houseId);

    void getRoomCoverByFloor(long floorId);

    void getMyAccountInfo();

    void getMyScenesByHouse(long houseId);

    void activeRoomScene(DevRoomDO room, int sceneType);

    /**
     * HomeModelImpl calls this after an MQTT update changes a cached room cover.
     */
    void updateRoomCoverView();

    /**
     * 场景开关
     * @param scene
     */
    void activeScene(SceneBean scene);

    /**
     * 启动MQTT
     */
    void startMqtt();

    /**
     * 关闭MQTT
     */
    void stopMqtt();

    /**
     * 账户退出登录
     */
    void accountLogout();

    /**
     * 获取楼层信息
     *
     * @param floorId the floor id
     */
    void getFloor(long floorId);

    void getHouse(long houseId);
}
