/*
 * Groups five readings of an air monitor, humidity, temperature and three particle values, each
 * held as a DevProperty. A reading that is never set stays null. toString prints them in a
 * different order from the fields: humidity, temperature, then the three particle values.
 */
package com.mimevo.app.android.bean.device;

import com.mimevo.app.android.bean.base.DevProperty;

public class AirMonitorProperties
{
    /**
     * Field names are upper case as they stand, and the getters and setters keep the same
     * spelling, as in getHUMIDITY and setHUMIDITY.
     */
    private DevProperty HUMIDITY;
    private DevProperty PM10;
    private DevProperty PM100;
    private DevProperty PM25;
    private DevProperty TEMPERATURE;

    public DevProperty getHUMIDITY()
    {
        return HUMIDITY;
    }

    public DevProperty getPM10()
    {
        return PM10;
    }

    public DevProperty getPM100()
    {
        return PM100;
    }

    public DevProperty getPM25()
    {
        return PM25;
    }

    public DevProperty getTEMPERATURE()
    {
        return TEMPERATURE;
    }

    public void setHUMIDITY(DevProperty property)
    {
        HUMIDITY = property;
    }

    public void setPM10(DevProperty property)
    {
        PM10 = property;
    }

    public void setPM100(DevProperty property)
    {
        PM100 = property;
    }

    public void setPM25(DevProperty property)
    {
        PM25 = property;
    }

    public void setTEMPERATURE(DevProperty property)
    {
        TEMPERATURE = property;
    }

    public String toString()
    {
        return "AirMonitorProperties{HUMIDITY=" + this.HUMIDITY + ", TEMPERATURE=" + this.TEMPERATURE + ", PM25=" + this.PM25 + ", PM10=" + this.PM10 + ", PM100=" + this.PM100 + '}';
    }
}
