/*
 * Envelope of a switch update message: a function string that names the kind of message, and the
 * MqttSwitchUpdate payload under data.
 */
package com.mimevo.app.android.bean.mqtt;

public class MqttSwitchUpdateMsg {
    /**
     * function : switch_update
     * data : {"device":{"id":631084151,"chipset_id":0,"type":"switch","status":"offline","create_time":1603441660,"extra":null},"deviceProperty":{"POWER":{"power":["","",""]}},"endpoint":{"id":631084152,"device_id":631084151,"button_id":10,"key_id":"MCU_6D11s_POWER72_01","status":"offline","create_time":1603441660,"extra":[{"module":"","manufacturer":""}]}}
     */

    private String function;
    /**
     * Null until set. toString then prints data=null instead of failing, because string
     * concatenation turns null into the text null.
     */
    private MqttSwitchUpdate data;

    public MqttSwitchUpdate getData() {
        return data;
    }

    public String getFunction() {
        return function;
    }

    public void setData(MqttSwitchUpdate data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    @Override
    public String toString() {
        return "MqttSwitchUpdateMsg{" +
                "function='" + function + '\'' +
                ", data=" + data +
                '}';
    }
}
