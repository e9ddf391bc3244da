/*
 * One key command stored through LitePalSupport. name, stand_key, order_no and value come from
 * JSON, while rid and uuid are set locally. stand_key and order_no start at 1 when the JSON omits
 * them.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorlavex.litepal.crud.LitePalSupport;

import java.util.Objects;

/**
 * 遥控器按键命令实体对象
 */

public class RcCmd extends LitePalSupport {
    //命令名称
    @Expose
    @SerializedName("name")
    private String name;

    //命令的标准化键
    @Expose
    @SerializedName("stand_key")
    private int stand_key = 1;

    //命令序号
    @Expose
    @SerializedName("order_no")
    private int order_no = 1;

    //遥控器ID
    private String rid;

    //命令值
    @Expose
    @SerializedName("value")
    private String value;

    private String uuid;

    public RcCmd() {
    }

    public RcCmd(String rid, String name, String value) {
        this.rid = rid;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getOrder_no() {
        return order_no;
    }

    public String getRid() {
        return rid;
    }

    public int getStand_key() {
        return stand_key;
    }

    public String getUuid() {
        return uuid;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_no(int order_no) {
        this.order_no = order_no;
    }

    public void setRid(String rId) {
        this.rid = rId;
    }

    public void setStand_key(int standkey) {
        this.stand_key = standkey;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Compares only value, so commands with the same value but different names or rids collapse to
     * one in a HashSet, and two commands with null value are equal. hashCode uses the same field
     * to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RcCmd rcCmd = (RcCmd) o;
        return Objects.equals(value, rcCmd.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }
}
