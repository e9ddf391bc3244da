/*
 * Outbound Netty encoder that turns each TuyaFrame into bytes. The gateway bean passed at
 * construction decides the wire format: its version, checked through HardwareConfig.isNewVersion,
 * picks the new or the old encoding routine.
 */
package com.tuya.smart.android.hardware.handler;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.config.HardwareConfig;
import com.tuya.smart.android.hardware.utils.HardwareUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.EncoderException;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * 按设备版本对发送的数据帧进行编码
 */

public class TuyaRequestHandler extends MessageToByteEncoder<TuyaFrame> {
    public final HgwBean bean;

    /**
     * The bean is kept for the handler's lifetime, and only its version is read.
     */
    public TuyaRequestHandler(HgwBean bean) {
        this.bean = bean;
    }

    @Override
    public void encode(ChannelHandlerContext ctx, TuyaFrame msg, ByteBuf out) {
        // On failure nothing is written and the write fails with the cause.
        try {
            out.writeBytes(HardwareConfig.isNewVersion(bean.getVersion()) ? HardwareUtil.encodeNewVersion(msg) :  HardwareUtil.encode(msg));
        } catch (Exception e) {
            throw new EncoderException(e);
        }
    }
}
