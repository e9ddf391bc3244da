package com.mimevo.app.android.bean.project;

/**
 * A room template offered when rooms are added: an id, the room name and its cover background.
 */
public class RoomTemplate {
    private long id;
    private String name;
    private String background;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBackground() {
        return background;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    @Override
    public String toString() {
        return "RoomTemplate{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", background='" + background + '\'' +
                '}';
    }
}
