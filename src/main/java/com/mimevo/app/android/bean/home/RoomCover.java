/*
 * Pairs one room with summary readings for it, each held as a String: temperature, humidity, and
 * the states for air conditioning, floor heating and lighting. Setters and getters store and
 * return the values unchanged, and toString prints every field on one line.
 */
package com.mimevo.app.android.bean.home;

import com.mimevo.app.android.bean.base.DevRoomDO;

public class RoomCover {

    private DevRoomDO room;
    /**
     * Readings are Strings, so no unit, number format or range is imposed here; null means the
     * value was never set.
     */
    private String temperature;
    private String humidity;
    private String conditioning;
    private String floorHeating;
    private String lighting;

    public String getConditioning() {
        return conditioning;
    }

    public String getFloorHeating() {
        return floorHeating;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getLighting() {
        return lighting;
    }

    public DevRoomDO getRoom() {
        return room;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setConditioning(String conditioning) {
        this.conditioning = conditioning;
    }

    public void setFloorHeating(String floorHeating) {
        this.floorHeating = floorHeating;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setLighting(String lighting) {
        this.lighting = lighting;
    }

    public void setRoom(DevRoomDO room) {
        this.room = room;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    @Override
    public String toString() {
        // The room part is printed through DevRoomDO's own toString, and null fields appear as the
        // text null rather than failing.
        return "RoomCover{" +
                "room=" + room +
                ", temperature='" + temperature + '\'' +
                ", humidity='" + humidity + '\'' +
                ", conditioning='" + conditioning + '\'' +
                ", floorHeating='" + floorHeating + '\'' +
                ", lighting='" + lighting + '\'' +
                '}';
    }
}
