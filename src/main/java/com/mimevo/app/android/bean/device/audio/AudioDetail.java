/*
 * Bundles an audio device's info, floor, room and five-entry property set, and renders all four in
 * one debug string.
 */
package com.mimevo.app.android.bean.device.audio;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

public class AudioDetail {
    private DevInfo audioDO;
    private DevFloorDO floorDO;
    private AudioProperties properties;
    private DevRoomDO roomDO;

    /**
     * The accessor pair uses the name DevInfo, while the field and the toString label use audioDO.
     * Both refer to the same stored value.
     */
    public DevInfo getDevInfo() {
        return audioDO;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public AudioProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setDevInfo(DevInfo audioDO) {
        this.audioDO = audioDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(AudioProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    @Override
    public String toString() {
        // Fields are joined in declaration order, and a null field prints as "null".
        // AudioProperties declares no toString, so properties appears as its class name and hash
        // code.
        return "AudioDetail{" +
                "audioDO=" + audioDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
