/*
 * Netty handler for UDP datagrams that closes the channel on the first received packet or on any
 * exception, without reading the packet.
 */
package com.tuya.smart.config;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;

public class UDPConnectHandlerV30 extends SimpleChannelInboundHandler<DatagramPacket> {


    public UDPConnectHandlerV30() {
        // Passing true makes the parent class release each datagram after messageReceived returns.
        super(true);
    }

    @Override
    public void messageReceived(ChannelHandlerContext ctx, DatagramPacket msg) {
        ctx.close();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        ctx.close();

    }

}
