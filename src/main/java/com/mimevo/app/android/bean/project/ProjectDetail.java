/*
 * Wraps the project detail reply in two parts that callers read separately: the project record and
 * the list of its floors with their rooms. Neither field has a default, so both stay null until
 * parsed or set.
 */
package com.mimevo.app.android.bean.project;

import java.util.List;

/**
 * A project with its floors and their rooms, as the project detail call returns it.
 */
public class ProjectDetail {
    private ProjectBean project;
    /**
     * toString() prints this whole list, so logging a large project prints every floor and room in
     * it.
     */
    private List<FloorAndRoom> floorAndRooms;

    public ProjectBean getProject() {
        return project;
    }

    public List<FloorAndRoom> getFloorAndRooms() {
        return floorAndRooms;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public void setFloorAndRooms(List<FloorAndRoom> floorAndRooms) {
        this.floorAndRooms = floorAndRooms;
    }

    @Override
    public String toString() {
        return "ProjectDetail{" +
                "project=" + project +
                ", floorAndRooms=" + floorAndRooms +
                '}';
    }
}
