/*
 * Declares the calls the room detail presenter makes on its screen. The init and set methods fill
 * each section from loaded room data, and the refresh methods redraw a single row by index after a
 * live update. The loading, toast and error methods report progress. The setup methods are not
 * called by RoomDetailPresenterImpl.
 */
package com.mimevo.app.android.feature.room;

import com.mimevo.app.android.base.BaseMvpView;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.room.RoomDetail;
import com.mimevo.app.android.bean.room.SensorMsg;
import com.mimevo.app.android.bean.scene.SceneBean;

import java.util.List;

public interface RoomDetailView extends BaseMvpView {

    void initRoomTitle(DevRoomDO detail);
    void initAirMonitorData(RoomDetail.AirMonitorDetailBean bean);
    void setupRecyclerView();
    void setupButtonRecycler();
    void showNetError();
    void setupLightRecycler();
    void setupMotorRecycler();
    void setupSensorRecycler();
    void showLoadingView();
    void hideLoadingView();
    void setButtonData(List<RoomDetail.SmartSwitchButtonDetailsBean> detail);
    void setupRoomSceneRecycler();
    void setRoomSceneData(List<SceneBean> dataList);
    void setLightData(List<RoomDetail.LightDetailsBean> data);
    void setMotorData(List<RoomDetail.SmartMotorDetailsBean> data);
    void setSensorData(List<SensorMsg> data);
    void refreshMotorData(int index);
    void refreshLightData(int index);
    void refreshSwitchData(int index);
    void refreshAlarmMsg();
    void showToast(String msg);
}
