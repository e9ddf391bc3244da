/*
 * Plain mutable holder for a numeric id and three string fields, read and written only through
 * getters and setters, with toString listing all four.
 */
package com.mimevo.app.android.bean.base;

public class DevConditioner {
    private long id;
    private String name, product_id, device_type;

    public String getDevice_type() {
        return device_type;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, and a null field prints as the text null
        // inside them, e.g. name='null'.
        return "DevConditioner{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", product_id='" + product_id + '\'' +
                ", device_type='" + device_type + '\'' +
                '}';
    }
}
