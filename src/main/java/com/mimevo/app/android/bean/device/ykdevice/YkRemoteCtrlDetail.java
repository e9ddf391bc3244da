package com.mimevo.app.android.bean.device.ykdevice;

/**
 * Pairs a remote control record with its properties. Both references start null and are set only
 * through the setters, and nothing checks that they match.
 */
public class YkRemoteCtrlDetail {
    private YkRemoteCtrlProperties properties;

    private YkRemoteCtrl remoteCtrlDTO;

    public YkRemoteCtrlProperties getProperties() {
        return properties;
    }

    public YkRemoteCtrl getRemoteCtrlDTO() {
        return remoteCtrlDTO;
    }

    public void setProperties(YkRemoteCtrlProperties properties) {
        this.properties = properties;
    }

    public void setRemoteCtrlDTO(YkRemoteCtrl remoteCtrlDTO) {
        this.remoteCtrlDTO = remoteCtrlDTO;
    }
}
