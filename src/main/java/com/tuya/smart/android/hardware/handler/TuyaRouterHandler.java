/*
 * Final inbound handler that passes channel activation and each decoded TuyaFrame to an
 * ITCPConnect, bound together with one gateway bean. Any pipeline exception that reaches it closes
 * the channel. Errors thrown by the connection's frame processing are only printed.
 */
package com.tuya.smart.android.hardware.handler;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.service.ITCPConnect;

import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

/**
 * 将收到的数据帧转交给 TCP 连接处理
 *
 */

public class TuyaRouterHandler extends ChannelHandlerAdapter {
    public ITCPConnect connect;
    public final HgwBean bean;

    public TuyaRouterHandler(ITCPConnect connect, HgwBean bean) {
        this.connect = connect;
        this.bean = bean;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        // Activation is not fired onward, so handlers placed after this one never see
        // channelActive.
        connect.onChannelActive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        // Expects msg to be a decoded TuyaFrame; any other message type fails at this cast.
        TuyaFrame tuyaFrame = (TuyaFrame) msg;
        try {
            connect.onFrameReceived(tuyaFrame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close(ChannelHandlerContext ctx, ChannelPromise promise) {
        ctx.close(promise);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        L.d("TCPConnect", "TCPConnect handler Exception  " + cause.getMessage());
        // Any exception that reaches this handler ends the connection after logging and is not
        // propagated further.
        ctx.close();
    }
}
