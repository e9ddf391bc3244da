package com.mimevo.app.android.bean.project;

/**
 * A room inside FloorAndRoom, e.g. {"id":711406,"name":"dx","floorId":105098}, plus a local
 * checked flag for the selection screens; the flag is not part of the cloud data and starts false.
 */
public class LocalRoom {
    private long id;
    private String name;
    private long floorId;
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getFloorId() {
        return floorId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "LocalRoom{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", floorId=" + floorId +
                ", checked=" + checked +
                '}';
    }
}
