/*
 * Groups device records into three lists by remote type: air conditioner, TV box and TV. Each list
 * is null until its setter runs. The setters store the passed list itself, so later changes the
 * caller makes to that list show through the getters.
 */
package com.mimevo.app.android.bean.device.ykdevice;

import com.mimevo.app.android.bean.base.DevInfo;

import java.util.List;

/**
 * Describe: 该实体可表示电视、空调等不同开头的遥控器实体
 */
public class YkRemoteCtrlAll {
    private List<DevInfo> airConditioningRemoteCtrlDTO;//空调遥控器
    private List<DevInfo> tvboxRemoteCtrlDTO;
    private List<DevInfo> tvremoteCtrlDTO;

    public List<DevInfo> getAirConditioningRemoteCtrlDTO() {
        return airConditioningRemoteCtrlDTO;
    }

    public List<DevInfo> getTvboxRemoteCtrlDTO() {
        return tvboxRemoteCtrlDTO;
    }

    public List<DevInfo> getTvremoteCtrlDTO() {
        return tvremoteCtrlDTO;
    }

    public void setAirConditioningRemoteCtrlDTO(List<DevInfo> airConditioningRemoteCtrlDTO) {
        this.airConditioningRemoteCtrlDTO = airConditioningRemoteCtrlDTO;
    }

    public void setTvboxRemoteCtrlDTO(List<DevInfo> tvboxRemoteCtrlDTO) {
        this.tvboxRemoteCtrlDTO = tvboxRemoteCtrlDTO;
    }

    public void setTvremoteCtrlDTO(List<DevInfo> tvremoteCtrlDTO) {
        this.tvremoteCtrlDTO = tvremoteCtrlDTO;
    }
}
