/*
 * Inbound Netty handler that decodes raw ByteBuf messages into TuyaFrame objects, choosing the new
 * or old decoder from the gateway bean's version. Decoded frames continue down the pipeline and
 * null results are dropped. Decode errors are logged and swallowed, so one bad packet neither
 * closes the channel nor reaches exceptionCaught.
 */
package com.tuya.smart.android.hardware.handler;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.config.HardwareConfig;
import com.tuya.smart.android.hardware.utils.HardwareUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.ReferenceCountUtil;

public class TuyaResponseHandler extends ChannelHandlerAdapter {

    public final HgwBean bean;

    public TuyaResponseHandler(HgwBean bean) {
        this.bean = bean;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        TuyaFrame frame;
        try {
            ByteBuf body = (ByteBuf) msg;
            if(HardwareConfig.isNewVersion(bean.getVersion())){
                frame = HardwareUtil.decodeNewVersion(body);
            } else {
                frame = HardwareUtil.decode(body);
            }
            // Nothing is forwarded when the decoder returns null.
            if (frame != null) {
                ctx.fireChannelRead(frame);
            }
        } catch (Exception e) {
            L.d("TuyaResponseHandler",e.getMessage());
            e.printStackTrace();
        } finally {
            // The incoming buffer is released in every case, so later handlers get only the
            // decoded frame and must not use msg.
            ReferenceCountUtil.release(msg);
        }
    }
}
