/*
 * Describes a project by name, engineer, house, status, and start and finish times, following the
 * sample shape above the fields. It has plain getters and setters and no logic.
 */
package com.mimevo.app.android.bean.project;

public class ProjectBean {

    /**
     * project_name : 1 的工程
     * start_time : 1596527894
     * engineer_id : 1
     * description : null
     * project_id : 1
     * house_id : 32739
     * status : 0
     * finish_time : 1596527894
     */

    private String project_name;  // 项目名称
    /**
     * Stored as a long. The sample value 1596527894 has ten digits, the scale of seconds rather
     * than milliseconds, so check the unit before passing it to APIs that expect milliseconds.
     */
    private long start_time; // 开工时间
    private long engineer_id; // 工程师 ID
    /**
     * Typed Object because the sample shows null. Callers must cast whatever is stored here.
     */
    private Object description;  // 备注
    private long project_id;  // 项目 ID
    private long house_id;  // 楼盘 ID
    /**
     * A bare int. The sample shows 0, and no meanings for the values are defined in this class.
     */
    private int status;  // 工程状态
    private long finish_time; // 完工时间

    public Object getDescription() {
        return description;
    }

    public long getEngineer_id() {
        return engineer_id;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public long getHouse_id() {
        return house_id;
    }

    public long getProject_id() {
        return project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setEngineer_id(long engineer_id) {
        this.engineer_id = engineer_id;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setProject_id(long project_id) {
        this.project_id = project_id;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
