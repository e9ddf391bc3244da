/*
 * Groups a house with its floors and each floor's rooms into one nested value. HouseDetail holds
 * the House and a list of FloorDetailsBean, and each FloorDetailsBean pairs a FloorBean with its
 * list of RoomDetail. The accessors only store and return references, so a list handed to a setter
 * is the same object its getter returns later.
 */
package com.mimevo.app.android.bean.home;

import com.mimevo.app.android.bean.room.RoomDetail;

import java.util.List;

public class HouseDetail {

    private House house;

    /**
     * Null until set, so callers walking the floors must check for null; nothing here keeps the
     * list in any order.
     */
    private List<FloorDetailsBean> floorDetails;

    public List<FloorDetailsBean> getFloorDetails() {
        return floorDetails;
    }

    public House getHouse() {
        return house;
    }

    public void setFloorDetails(List<FloorDetailsBean> floorDetails) {
        this.floorDetails = floorDetails;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    public static class FloorDetailsBean {

        private FloorBean floor;

        private List<RoomDetail> roomDetails;

        public FloorBean getFloor() {
            return floor;
        }

        public List<RoomDetail> getRoomDetails() {
            return roomDetails;
        }

        public void setFloor(FloorBean floor) {
            this.floor = floor;
        }

        public void setRoomDetails(List<RoomDetail> roomDetails) {
            this.roomDetails = roomDetails;
        }

        public static class FloorBean {
            /**
             * Both ids are int here, so they can hold only values within int range.
             */
            private int house_id;
            private int id;
            private String name;

            public int getHouse_id() {
                return house_id;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setHouse_id(int house_id) {
                this.house_id = house_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }
}
