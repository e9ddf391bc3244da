/*
 * Groups a list of room sensors under a date string and a weekday string, built through the
 * three-argument constructor and changeable afterwards through setters.
 */
package com.mimevo.app.android.bean.message;

import com.mimevo.app.android.bean.room.RoomSensor;

import java.util.List;

public class SensorLog {
    private String date;
    private String weekday;
    private List<RoomSensor> roomSensors;

    /**
     * With no no-argument constructor declared, every instance is given all three values up front;
     * the list reference is stored as passed, so later changes to that list show through
     * getRoomSensors.
     */
    public SensorLog(String date, String weekday, List<RoomSensor> roomSensors) {
        this.date = date;
        this.weekday = weekday;
        this.roomSensors = roomSensors;
    }

    public String getDate() {
        return date;
    }

    public List<RoomSensor> getRoomSensors() {
        return roomSensors;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRoomSensors(List<RoomSensor> roomSensors) {
        this.roomSensors = roomSensors;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and the list prints through its own toString, so an
        // unset date shows as date='null' and a null list as roomSensors=null.
        return "SensorLog{" +
                "date='" + date + '\'' +
                ", weekday='" + weekday + '\'' +
                ", roomSensors=" + roomSensors +
                '}';
    }
}
