/*
 * Holds one floor parsed from the project detail reply; the setters let a caller fill or edit it,
 * and toString() prints all three fields for logging.
 */
package com.mimevo.app.android.bean.project;

/**
 * A floor inside FloorAndRoom: id, name and order number, e.g. {"id":105098,"name":"hh","num":11}.
 */
public class LocalFloor {
    private long id;
    private String name;
    /**
     * Order number of the floor, 11 in the example above.
     */
    private int num;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "LocalFloor{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", num=" + num +
                '}';
    }
}
