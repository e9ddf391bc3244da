/*
 * Describes one switchable slot of a smart socket: a numeric id, a name, an int type, an endpoint
 * string, the id of the socket that owns it, and an enabled flag. Setters assign values directly,
 * and toString lists every field.
 */
package com.mimevo.app.android.bean.device.socket;

/**
 * 智能插座的开关的信息
 */

public class SocketSlotDO {
    private long id;
    private String name;
    private int type;
    private String endpoint;
    /**
     * Links the slot back to its socket by id. The snake_case name carries into getSocket_id and
     * setSocket_id.
     */
    private long socket_id;
    /**
     * This is false on a new object until setEnable is called.
     */
    private boolean enable;

    public String getEndpoint() {
        return endpoint;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getSocket_id() {
        return socket_id;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSocket_id(long socket_id) {
        this.socket_id = socket_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The name and endpoint are wrapped in single quotes; a null one prints as name='null'.
        return "SocketSlotDO{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", endpoint='" + endpoint + '\'' +
                ", socket_id=" + socket_id +
                ", enable=" + enable +
                '}';
    }
}
