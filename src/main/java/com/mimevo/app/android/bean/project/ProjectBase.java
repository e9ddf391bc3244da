/*
 * Basic project record: the project id, its name and the id of the house it belongs to, held as
 * plain fields with getters and setters.
 */
package com.mimevo.app.android.bean.project;

/**
 * 项目基础信息
 */
public class ProjectBase {
    private long house_id;
    private long id;

    /**
     * Prints name in quotes, so an empty name shows as '' and a null name as 'null'.
     */
    @Override
    public String toString() {
        return "ProjectBase{" +
                "house_id=" + house_id +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    private String name;// 项目名称

    public long getHouse_id() {
        return house_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
