/*
 * Factory for a TuyaFrame whose only property set here is the heartbeat frame type.
 */
package com.tuya.smart.android.hardware.bean;

import com.tuya.smart.android.hardware.enums.FrameTypeEnum;

public class TuyaFrameBuilder {
    public static TuyaFrame createHeartbeatFrame() {
        TuyaFrame successFrame = new TuyaFrame();
        successFrame.setType(FrameTypeEnum.HEART_BEAT.type);
        return successFrame;
    }
}
