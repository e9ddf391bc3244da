/*
 * Mutable holder for three strings: key, desc and key_name. Each stays null until set.
 */
package com.mimevo.app.android.bean.room.irgateway;

public class RemoteKey {
    private String key;
    private String desc;
    private String key_name;

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    public String getKey_name() {
        return key_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    /**
     * Wraps each value in single quotes, so a field that was never set prints as 'null'.
     */
    @Override
    public String toString() {
        return "RemoteKey{" +
                "key='" + key + '\'' +
                ", desc='" + desc + '\'' +
                ", key_name='" + key_name + '\'' +
                '}';
    }
}
