/*
 * Describes a house template by id, name and floor count. The setters do no checks, so floor_count
 * can hold any int, including zero or a negative number.
 */
package com.mimevo.app.android.bean.project;

public class HouseTemplate {

    /**
     * id : 1
     * floor_count : 10
     */

    private long id;
    private String name;
    private int floor_count;

    public int getFloor_count() {
        return floor_count;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setFloor_count(int floor_count) {
        this.floor_count = floor_count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "HouseTemplate{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", floor_count=" + floor_count +
                '}';
    }
}
