/*
 * Holds the checked state of one floor, plus the states of its rooms as a list of Boolean flags.
 */
package com.mimevo.app.android.bean.project;

import java.util.List;

public class FloorAndRoomChecked {

    private boolean floorChecked;
    private List<Boolean> roomCheckeds;

    public List<Boolean> getRoomCheckeds() {
        return roomCheckeds;
    }

    public boolean hasRoomChecked() {
        // Returns true at the first true flag, and an empty list gives false. A null element
        // throws NullPointerException when it is unboxed, and so does a list that was never set.
        boolean has = false;
        for (int i = 0, size = roomCheckeds.size(); i < size; i++) {
            if (roomCheckeds.get(i)) {
                has = true;
                break;
            }
        }
        return has;
    }

    public boolean isFloorChecked() {
        return floorChecked;
    }

    public void setFloorChecked(boolean floorChecked) {
        this.floorChecked = floorChecked;
    }

    public void setRoomCheckeds(List<Boolean> roomCheckeds) {
        this.roomCheckeds = roomCheckeds;
    }

    @Override
    public String toString() {
        return "FloorAndRoomChecked{" +
                "floorChecked=" + floorChecked +
                ", roomCheckeds=" + roomCheckeds +
                '}';
    }
}
