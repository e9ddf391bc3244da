/*
 * Finds gateways from UDP broadcasts. Each datagram is decoded into a frame, and the frame's data
 * is parsed as JSON into an HgwBean. The bean is stamped with the receive time in milliseconds and
 * handed to an IBroadcastMonitor. Decode and parse failures are only logged, so bad packets are
 * skipped.
 */
package com.tuya.smart.android.hardware.handler;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.service.IBroadcastMonitor;
import com.tuya.smart.android.hardware.utils.HardwareUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;

/**
 * UDP广播处理
 *
 */

public class UDPBroadcastHandler extends SimpleChannelInboundHandler<DatagramPacket> {


    public IBroadcastMonitor monitor;


    public UDPBroadcastHandler(IBroadcastMonitor monitor) {
        // Passing true gives the superclass ownership of each packet's lifetime, so this class
        // never releases packets itself.
        super(true);
        this.monitor = monitor;
    }

    @Override
    public void messageReceived(ChannelHandlerContext ctx, DatagramPacket msg) {
        // Decodes the packet content; the packet itself is released after this method returns.
        TuyaFrame frame = HardwareUtil.decodeBroadcast(msg.content());
        if (frame != null) {
            try {
                // The bytes become a String in the platform default charset before JSON parsing;
                // any exception in parsing, stamping or the monitor call is caught and logged
                // below.
                HgwBean gwBean = JSON.parseObject(new String(frame.getData()), HgwBean.class);
                gwBean.setUpdateTime(System.currentTimeMillis());
                // Monitor calls made from this handler instance never overlap.
                synchronized (this) {
                    monitor.onGatewayFound(gwBean);
                }
            } catch (Exception e) {
                L.e("UDPBroadcastHandler", "UDP decode error: " + e.getMessage());
            }
        } else {
            L.e("UDPBroadcastHandler", "UDP decode error");
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // The exception is logged and not passed on, and the channel is left open.
        L.e("UDPBroadcastHandler", "udp exceptionCaught" + cause.getMessage());
    }
}
