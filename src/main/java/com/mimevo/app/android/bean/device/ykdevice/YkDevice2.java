package com.mimevo.app.android.bean.device.ykdevice;

/**
 * An IR hub (YK device) registered in a house. The list screen shows its name, and the did and
 * mac address the hub to the IR SDK when it is tested or its remotes are opened.
 */
public class YkDevice2 {
    private long id;
    private String did;
    private String mac;
    private String name;
    private String product_id;
    private long house_id;
    private boolean enable;

    public long getId() {
        return id;
    }

    public String getDid() {
        return did;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public long getHouse_id() {
        return house_id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "YkDevice2{" +
                "id=" + id +
                ", did='" + did + '\'' +
                ", mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", product_id='" + product_id + '\'' +
                ", house_id=" + house_id +
                ", enable=" + enable +
                '}';
    }
}
