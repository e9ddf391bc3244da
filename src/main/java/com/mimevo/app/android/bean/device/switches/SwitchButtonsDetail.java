/*
 * Gathers the data shown for one switch button: its floor, its room, a scene, its ACTION and POWER
 * properties, and the SmartSwitchButton record itself. All five fields are plain references that
 * stay null until set, and nothing checks that they belong together.
 */
package com.mimevo.app.android.bean.device.switches;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.scene.SceneBean;

/**
 * Describe: 按键详情
 */
public class SwitchButtonsDetail {
    private DevFloorDO floorDO;
    private SwitchButtonProperties properties;
    private DevRoomDO roomDO;
    private SceneBean sceneDO;
    private SmartSwitchButton smartSwitchButtonDO;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public SwitchButtonProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public SceneBean getSceneDO() {
        return sceneDO;
    }

    public SmartSwitchButton getSmartSwitchButtonDO() {
        return smartSwitchButtonDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(SwitchButtonProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public void setSceneDO(SceneBean sceneDO) {
        this.sceneDO = sceneDO;
    }

    public void setSmartSwitchButtonDO(SmartSwitchButton smartSwitchButtonDO) {
        this.smartSwitchButtonDO = smartSwitchButtonDO;
    }

    /**
     * Builds the text from each field's own toString, so SmartSwitchButton prints its fields.
     * SwitchButtonProperties has no override and prints its class name and hash code, and null
     * fields print as null. The text begins with the label SwitchButtonsBean.
     */
    @Override
    public String toString() {
        return "SwitchButtonsBean{" +
                "floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                ", sceneDO=" + sceneDO +
                ", smartSwitchButtonDO=" + smartSwitchButtonDO +
                '}';
    }
}
