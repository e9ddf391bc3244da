/*
 * Turns incoming UDP datagrams from a Netty pipeline into device events. Each packet is read as
 * UTF-8 text, and plaintext payloads are dropped. The rest are decoded with YKTools, and JSON
 * carrying mac and ip goes one of two ways: with signal it is published as DeviceInfo, otherwise
 * it is added to the LAN manager as a LAN device.
 */
package com.dorlavex.yaokansdk.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorlavex.yaokansdk.model.HardInfo;
import com.dorlavex.yaokansdk.model.LanDevice;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.CtrlContants;
import com.dorlavex.yaokansdk.utils.Logger;
import com.dorlavex.yk.YKTools;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;

import java.io.UnsupportedEncodingException;

public class UdpServerHandler extends SimpleChannelInboundHandler<DatagramPacket> {

    @Override
    public void channelRead0(ChannelHandlerContext channelHandlerContext, DatagramPacket msg) throws UnsupportedEncodingException {

        // The duplicate leaves the original packet's reader index untouched.
        ByteBuf buf =   msg.content().duplicate();// 使用ByteBuf类读取数据包的副本
        // The array is sized to every readable byte, so the whole datagram is copied in one read.
        byte[] req = new byte[buf.readableBytes()];
        buf.readBytes(req);
        String data = new String(req, "UTF-8");//设定编码类型
        // 未加密的数据包直接忽略
        if (!TextUtils.isEmpty(data) && (data.contains("devicePin") || data.contains("mac"))){
          return;
        }

        String decodeData = (new YKTools()).decode(5,data).trim();
        if (!TextUtils.isEmpty(decodeData) && decodeData.contains("mac") && decodeData.contains("ip")){
            // The presence of signal is what separates a hardware-info report from a device
            // announcement.
            if (decodeData.contains("signal")){
                HardInfo info = new Gson().fromJson(decodeData, HardInfo.class);
                // The parsed object is serialized again, so the message carries Gson's canonical
                // JSON rather than the raw decoded text.
                Yaokan.instance().dispatchMessage(MsgType.DeviceInfo,new YkMessage(0,new Gson().toJson(info)),null);
            }else {

                LanDevice lan = new Gson().fromJson(decodeData, LanDevice.class);
                if (lan != null ) {
                    lan.setLan(true);
                    // A device is kept only when it has no devicePin and has non-empty mac, ip,
                    // port and type; any other combination is logged and dropped.
                    if (TextUtils.isEmpty(lan.getDevicePin()) &&
                            !TextUtils.isEmpty(lan.getMac()) &&
                            !TextUtils.isEmpty(lan.getIp()) &&
                            !TextUtils.isEmpty(lan.getPort()) &&
                            !TextUtils.isEmpty(lan.getType())
                            ) {
                    }else{
                        Logger.e(LanService.TAG + "Return:",lan.toString());
                        return;
                    }
                }

                lan.setI(CtrlContants.INDEX);
                // The device is added and logged only while a LAN manager instance exists.
                if (LANManager.instanceLANManager()!= null){
                    LANManager.instanceLANManager().addDevices(lan);
                    Logger.e(LanService.TAG + " R:",lan.toString() +"  B:"+decodeData);
                }

            }
        }

    }

}
