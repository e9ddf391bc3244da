package com.mimevo.app.android.bean.base;

/**
 * A floor as the cloud returns it inside device details and floor lists: id, name, the house it
 * belongs to and its order number. The no-argument constructor lets config screens build one and
 * fill it through the setters when the user picks another floor.
 */
public class DevFloorDO {
    private long id;
    private String name;
    private long house_id;
    private int num;

    public DevFloorDO() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getHouse_id() {
        return house_id;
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

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "DevFloorDO{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", house_id=" + house_id +
                ", num=" + num +
                '}';
    }
}
