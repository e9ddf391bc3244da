/*
 * Device list reply holding an error code and a list of YkDevice entries.
 */
package com.dorlavex.yaokansdk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表接口返回数据
 */

public class DeviceListResq {

    /**
     * Starts at 0 until a value is set.
     */
    private int errcode = 0X0;

    /**
     * Starts as an empty list, so it is never null unless setList is passed null.
     */
    private List<YkDevice> list = new ArrayList<>();

    public int getErrcode() {
        return errcode;
    }

    public List<YkDevice> getList() {
        return list;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setList(List<YkDevice> list) {
        this.list = list;
    }


}
