/*
 * Declares the floor and room selection steps a configuration screen must offer: fetch floors for
 * a house or rooms for a floor, build the lists, then show a choice dialog of item labels.
 */
package com.mimevo.app.android.feature.device.config;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;

import java.util.List;

public interface ConfigFloorAndRoom {
    /**
     * 请求楼层数据
     * @param houseId 住宅id
     */
    void getFloorData(long houseId);
    /**
     * 请求房间数据
     * @param floorId 楼层id
     */
    void getRoomData(long floorId);
    /**
     * 初始化楼层对话框
     */
    void initFloorList(List<DevFloorDO> devFloorList);
    /**
     * 初始化房间对话框
     */
    void initRoomList(List<DevRoomDO> devRoomList);
    /**
     * 展示楼层选择对话框
     * @param items CharSequence[]
     */
    void showFloorSelectedDialog(CharSequence[] items );
    /**
     * 展示房间选择对话框
     * @param items CharSequence[]
     */
    void showRoomSelectedDialog(CharSequence[] items);
}
