/*
 * A mutable scene record. It has the same account, area, area_type, icon and name fields as
 * CreateSceneDTO, plus its own id. A no-arg constructor and setters let it be filled one field at
 * a time.
 */
package com.mimevo.app.android.bean.scene;

public class SceneBean {
    private long account_id;
    private long area_id;
    private int area_type;
    private int icon;
    private long id;
    private String name;

    /**
     * Leaves every numeric field at 0 and name at null until the setters are called.
     */
    public SceneBean() {

    }

    public long getAccount_id() {
        return account_id;
    }

    public long getArea_id() {
        return area_id;
    }

    public int getArea_type() {
        return area_type;
    }

    public int getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public void setArea_type(int area_type) {
        this.area_type = area_type;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints every field; a name that was never set shows as 'null'.
     */
    @Override
    public String toString() {
        return "SceneBean{" +
                "account_id=" + account_id +
                ", area_id=" + area_id +
                ", area_type=" + area_type +
                ", icon=" + icon +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
