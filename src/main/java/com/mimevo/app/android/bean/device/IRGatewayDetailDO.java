/*
 * Holds one infrared gateway's record: its device info, floor, room, and a DevPropertyIP as its
 * properties. All four are plain fields with getters and setters, they stay null until set, and
 * the class has no toString override.
 */
package com.mimevo.app.android.bean.device;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevPropertyIP;
import com.mimevo.app.android.bean.base.DevRoomDO;

public class IRGatewayDetailDO {
    private DevFloorDO floorDO;
    private DevInfo infraredGatewayDO;
    /**
     * Typed as DevPropertyIP rather than a per-sensor properties class like the air monitor's.
     */
    private DevPropertyIP properties;
    private DevRoomDO roomDO;

    public DevFloorDO getFloorDO() {
        return this.floorDO;
    }

    public DevInfo getInfraredGatewayDO() {
        return this.infraredGatewayDO;
    }

    public DevPropertyIP getProperties() {
        return this.properties;
    }

    public DevRoomDO getRoomDO() {
        return this.roomDO;
    }

    public void setFloorDO(DevFloorDO devFloorDO) {
        this.floorDO = devFloorDO;
    }

    public void setInfraredGatewayDO(DevInfo devInfo) {
        this.infraredGatewayDO = devInfo;
    }

    public void setProperties(DevPropertyIP devPropertyIP) {
        this.properties = devPropertyIP;
    }

    public void setRoomDO(DevRoomDO devRoomDO) {
        this.roomDO = devRoomDO;
    }
}
