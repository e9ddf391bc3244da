/*
 * Holds two lists of DevInfo entries, one for conditioner modules and one for water air
 * conditioners. The setters store the passed list itself, so later changes to that list show
 * through the getters, and an unset list stays null.
 */
package com.mimevo.app.android.bean.device;

import com.mimevo.app.android.bean.base.DevInfo;

import java.util.List;

public class AllConditionerDev
{
    private List<DevInfo> conditionerModules;
    private List<DevInfo> waterAirConditioners;

    public List<DevInfo> getConditionerModules()
    {
        return conditionerModules;
    }

    public List<DevInfo> getWaterAirConditioners()
    {
        return waterAirConditioners;
    }

    public void setConditionerModules(List<DevInfo> list)
    {
        conditionerModules = list;
    }

    public void setWaterAirConditioners(List<DevInfo> list)
    {
        waterAirConditioners = list;
    }
}
