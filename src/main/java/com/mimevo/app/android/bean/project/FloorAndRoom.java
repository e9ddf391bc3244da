/*
 * Pairs one floor with its list of rooms and can report whether any of those rooms is checked.
 */
package com.mimevo.app.android.bean.project;

import java.util.List;

/**
 * 楼层和房间信息
 */
public class FloorAndRoom {

    /**
     * floor : {"id":105098,"name":"hh","num":11}
     * rooms : [{"id":711406,"name":"dx","floorId":105098},{"id":711407,"name":"sdf","floorId":105098}]
     */

    private LocalFloor floor;
    /**
     * In the sample, each room's floorId equals the floor's id.
     */
    private List<LocalRoom> rooms;

    public LocalFloor getFloor() {
        return floor;
    }

    public List<LocalRoom> getRooms() {
        return rooms;
    }

    /**
     * 是否有已选中的房间
     *
     * @return true：存在，反之false。
     */
    public boolean hasRoomChecked() {
        // Scans the rooms in order and stops at the first checked one. An empty list gives false.
        // If rooms was never set, the size call throws NullPointerException.
        boolean hasChecked = false;
        for (int i = 0, size = rooms.size(); i < size; i++) {
            if (rooms.get(i).isChecked()) {
                hasChecked = true;
                break;
            }
        }
        return hasChecked;
    }

    public void setFloor(LocalFloor floor) {
        this.floor = floor;
    }

    public void setRooms(List<LocalRoom> rooms) {
        this.rooms = rooms;
    }

    @Override
    public String toString() {
        return "FloorAndRoom{" +
                "floor=" + floor +
                ", rooms=" + rooms +
                '}';
    }
}
