package com.mimevo.app.android.bean.room.irgateway;

/**
 * A remote category that an infrared gateway offers, e.g. "2" TV or "5" air conditioner. The id is
 * a String and is passed on unchanged to the brand and index lookups.
 */
public class RemoteCatelog {
    private String category_id;
    private String category_name;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    @Override
    public String toString() {
        return "RemoteCatelog{" +
                "category_id='" + category_id + '\'' +
                ", category_name='" + category_name + '\'' +
                '}';
    }
}
