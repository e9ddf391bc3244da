/*
 * Netty handler that keeps a connection alive and hides heartbeat traffic. When the channel
 * becomes active it schedules a heartbeat frame write on the channel's event loop. The schedule is
 * cancelled when the channel goes inactive or an exception passes through. Inbound messages must
 * already be decoded TuyaFrame objects, so this handler has to sit after the frame decoder in the
 * pipeline.
 */
package com.tuya.smart.android.hardware.handler;

import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.bean.TuyaFrameBuilder;
import com.tuya.smart.android.hardware.enums.FrameTypeEnum;

import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HeartbeatHandler extends ChannelHandlerAdapter {
    public volatile ScheduledFuture<?> heartbeatFuture;

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        // An initial delay of 0 sends the first heartbeat at once, then one every 10000 ms (10 s)
        // until the future is cancelled.
        heartbeatFuture = ctx.executor().scheduleAtFixedRate(new HeartBeat(ctx), 0, 10000, TimeUnit.MILLISECONDS);
        ctx.fireChannelActive();
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        TuyaFrame frame = (TuyaFrame) msg;
        // Heartbeat frames stop here and every other frame type goes on to the next handler; a
        // message that is not a TuyaFrame throws ClassCastException at the cast above.
        if (FrameTypeEnum.fromType(frame.getType()) != FrameTypeEnum.HEART_BEAT) {
            ctx.fireChannelRead(frame);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        // Stop the periodic task once the channel is closed.
        if (heartbeatFuture != null) {
            heartbeatFuture.cancel(true);
            heartbeatFuture = null;
        }
        ctx.fireChannelInactive();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        if (heartbeatFuture != null) {
            // Setting the field to null makes a later channelInactive skip a second cancel.
            heartbeatFuture.cancel(true);
            heartbeatFuture = null;
        }
        ctx.fireExceptionCaught(cause);
    }

    /**
     * 心跳包发送
     */
    class HeartBeat implements Runnable {
        public ChannelHandlerContext ctx;

        public HeartBeat(ChannelHandlerContext ctx) {
            this.ctx = ctx;
        }

        @Override
        public void run() {
            TuyaFrame tuyaFrame = TuyaFrameBuilder.createHeartbeatFrame();
            ctx.writeAndFlush(tuyaFrame);
        }
    }
}
