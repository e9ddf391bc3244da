package com.mimevo.app.android.bean.project;

/**
 * A floor template offered when a project's floors are laid out: an id and the floor name.
 */
public class FloorTemplate {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "FloorTemplate{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
