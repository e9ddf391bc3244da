/*
 * Combines one TimerBean with the list of action details that belong to it. Both stay null until
 * their setters are called.
 */
package com.mimevo.app.android.bean.timer;

import java.util.List;

public class TimerDetail {

    private List<TimerActionDetail> timerActionDevices;
    private TimerBean timerDO;

    public List<TimerActionDetail> getTimerActionDevices() {
        return this.timerActionDevices;
    }

    public TimerBean getTimerDO() {
        return this.timerDO;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through this object.
     */
    public void setTimerActionDevices(List<TimerActionDetail> list) {
        this.timerActionDevices = list;
    }

    public void setTimerDO(TimerBean timerBean) {
        this.timerDO = timerBean;
    }

    public String toString() {
        return "TimerDetail{timerDO=" + this.timerDO + ", timerActionDevices=" + this.timerActionDevices + "}";
    }
}
