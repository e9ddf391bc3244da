/*
 * Netty inbound handler that passes decoded String messages and connection events to a
 * NettyClientListener, tagging them with the index, host and mac given at construction. Messages
 * go to onMessageResponseClient, and activation, deactivation and exceptions become status
 * callbacks. When the channel goes writer-idle it sends a "Y" heartbeat line.
 */
package com.dorlavex.yaokansdk.sk;

import com.dorlavex.yaokansdk.utils.Logger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class NettyClientHandler extends SimpleChannelInboundHandler<String> {
    private static final String TAG = "QAZQAZ NettyClientHandl";
    private NettyClientListener listener;
    private int index;
    private String host;
    private String mac;

    public NettyClientHandler(NettyClientListener listener, int index, String host, String mac) {
        this.listener = listener;
        this.index = index;
        this.host = host;
        this.mac = mac;
    }

    /**
     * Called on the channel's event loop thread for each decoded String, so the listener callback
     * runs on that thread too.
     */
    @Override
    public void channelRead0(ChannelHandlerContext ctx, String msg) {
        Logger.e(TAG, "channelRead0 " + msg);
        listener.onMessageResponseClient(msg, index, mac);                              //通过该方法返回，回调到调用处
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        Logger.e(TAG, "channelActive");
        listener.onClientStatusConnectChanged(NettyClientListener.STATUS_CONNECT_SUCCESS, index, host);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        Logger.e(TAG, "channelInactive");
        listener.onClientStatusConnectChanged(NettyClientListener.STATUS_CONNECT_CLOSED, 0, host);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        Logger.e(TAG, "exceptionCaught");
        // The error status is reported before ctx.close(), and closing an active channel then
        // fires channelInactive, so a closed status normally follows.
        listener.onClientStatusConnectChanged(NettyClientListener.STATUS_CONNECT_ERROR, index, host);
        cause.printStackTrace();
        ctx.close();
    }

    /**
     * 写空闲时向服务端发送心跳 "Y"
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
        // Only fires if an IdleStateHandler earlier in the pipeline emits idle events. Other
        // events, including reader idle, are dropped without being passed on.
        if (evt instanceof IdleStateEvent && ((IdleStateEvent) evt).state() == IdleState.WRITER_IDLE) {
            ctx.channel().writeAndFlush("Y" + System.getProperty("line.separator"));
        }
    }
}
