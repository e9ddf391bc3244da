package com.dorlavex.yaokansdk.manager;

import android.app.Application;
import android.text.TextUtils;

import com.dorlavex.yaokansdk.callback.DeviceCallBack;
import com.dorlavex.yaokansdk.model.LanDevice;
import com.dorlavex.yaokansdk.sk.NettyClientHandler;
import com.dorlavex.yaokansdk.sk.NettyClientListener;
import com.dorlavex.yaokansdk.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * 局域网管理: the hubs found on the LAN. UdpServerHandler hands in each hub that announces itself
 * (addDevices); the manager keeps one TCP connection (Netty, line frames, heartbeat "Y" when
 * idle) to the ip and port the hub announced. Lines the hub sends go to
 * BaseManager.handleMessage; a hub whose connection opens is reported online, one whose
 * connection closes offline. A hub just provisioned by smart config (putSc) is first sent the
 * register command; it is reported online once it answers "zhuce data ok".
 */
public class LANManager extends BaseManager implements NettyClientListener<String> {
    private static final String TAG = "LANManager";
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static LANManager instance;

    /** Hubs by mac (upper case, no colons). */
    private final Map<String, LanDevice> devices = new ConcurrentHashMap<>();
    /** Open connections by mac. */
    private final Map<String, Channel> channels = new ConcurrentHashMap<>();
    /** Macs of hubs provisioned by smart config and not yet registered. */
    private final Set<String> scMacs = ConcurrentHashMap.newKeySet();
    private EventLoopGroup group;

    private LANManager(Application application) {
        this.application = application;
    }

    /** The manager of this process, made on first use once the SDK has its Application. */
    public static synchronized LANManager instanceLANManager() {
        if (instance == null && Yaokan.getStaticApp() != null) {
            instance = new LANManager(Yaokan.getStaticApp());
        }
        return instance;
    }

    public static synchronized LANManager instanceLANManager(Application application) {
        if (instance == null) {
            instance = new LANManager(application);
        } else if (instance.application == null) {
            instance.application = application;
        }
        return instance;
    }

    public void setCallBack(DeviceCallBack callBack) {
        if (callBack != null && !deviceCallBacks.contains(callBack)) {
            deviceCallBacks.add(callBack);
        }
    }

    private static String normalize(String mac) {
        return mac == null ? "" : mac.replaceAll(":", "").toUpperCase();
    }

    /** The hub with this did if it is reachable on the LAN now, otherwise null. */
    public LanDevice LanDevice(String did) {
        if (TextUtils.isEmpty(did)) {
            return null;
        }
        for (LanDevice device : devices.values()) {
            if (did.equals(device.getDid())) {
                Channel channel = channels.get(device.getMac());
                return channel != null && channel.isActive() ? device : null;
            }
        }
        return null;
    }

    /** Takes in a hub's announcement and connects to it when not connected yet. */
    public void addDevices(LanDevice lan) {
        if (lan == null || TextUtils.isEmpty(lan.getMac())) {
            return;
        }
        String mac = lan.getMac();
        LanDevice known = devices.get(mac);
        devices.put(mac, lan);
        Channel channel = channels.get(mac);
        boolean moved = known != null && !known.getIpAndPort().equals(lan.getIpAndPort());
        if (channel != null && channel.isActive() && !moved) {
            return;
        }
        if (channel != null) {
            channel.close();
        }
        connect(lan);
    }

    /**
     * Marks mac as just provisioned: it is registered with this app when it shows up. Only while the
     * smart config runs, under the lock of BaseManager.notify: once the result is out, the task's late
     * report of the same hub marks nothing.
     */
    public void putSc(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        String m = normalize(mac);
        synchronized (BaseManager.class) {
            if (!Yaokan.instance().smartConfigRunning) {
                return;
            }
            scMacs.add(m);
            Yaokan.instance().setConfigMac(m, "");
        }
        Channel channel = channels.get(m);
        LanDevice device = devices.get(m);
        if (channel != null && channel.isActive() && device != null) {
            new Driver(m, device.getDid()).register();
        }
    }

    /** Forgets the hub with this mac and closes its connection. */
    public void remoteDevice(String mac) {
        String m = normalize(mac);
        devices.remove(m);
        scMacs.remove(m);
        Channel channel = channels.remove(m);
        if (channel != null) {
            channel.close();
        }
    }

    /** Sends one command line to the hub with this mac, connecting first when needed. */
    public void send(String mac, String msg) {
        String m = normalize(mac);
        Channel channel = channels.get(m);
        if (channel == null || !channel.isActive()) {
            LanDevice device = devices.get(m);
            if (device == null) {
                LogU.i(TAG, "send to unknown hub " + m + " dropped");
                return;
            }
            channel = connectSync(device);
            if (channel == null) {
                LogU.i(TAG, "send to " + m + " failed: no connection");
                return;
            }
        }
        channel.writeAndFlush(msg + "\n");
    }

    /** Closes every connection and the event loop. */
    public synchronized void release() {
        for (Channel channel : new ArrayList<>(channels.values())) {
            channel.close();
        }
        channels.clear();
        if (group != null) {
            group.shutdownGracefully();
            group = null;
        }
    }

    private synchronized EventLoopGroup group() {
        if (group == null || group.isShuttingDown()) {
            group = new NioEventLoopGroup(1, new DefaultThreadFactory("yk-lan", true));
        }
        return group;
    }

    private ChannelFuture startConnect(final LanDevice device) {
        final String mac = device.getMac();
        Bootstrap bootstrap = new Bootstrap();
        bootstrap.group(group())
                .channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT_MS)
                .option(ChannelOption.TCP_NODELAY, true)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline()
                                .addLast(new IdleStateHandler(0, 30, 0))
                                .addLast(new LineBasedFrameDecoder(64 * 1024))
                                .addLast(new StringDecoder(StandardCharsets.UTF_8))
                                .addLast(new StringEncoder(StandardCharsets.UTF_8))
                                .addLast(new NettyClientHandler(LANManager.this, device.getI(), device.getIpAndPort(), mac));
                    }
                });
        int port;
        try {
            port = Integer.parseInt(device.getPort());
        } catch (NumberFormatException e) {
            return null;
        }
        ChannelFuture future = bootstrap.connect(device.getIp(), port);
        channels.put(mac, future.channel());
        return future;
    }

    private void connect(LanDevice device) {
        if (startConnect(device) == null) {
            LogU.i(TAG, "bad port of " + device);
        }
    }

    private Channel connectSync(LanDevice device) {
        ChannelFuture future = startConnect(device);
        if (future == null) {
            return null;
        }
        future.awaitUninterruptibly(CONNECT_TIMEOUT_MS + 1000);
        return future.isSuccess() ? future.channel() : null;
    }

    private LanDevice deviceByHost(String host) {
        for (LanDevice device : devices.values()) {
            if (device.getIpAndPort().equals(host)) {
                return device;
            }
        }
        return null;
    }

    @Override
    public void onMessageResponseClient(String msg, int index, String mac) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        handleMessage(mac, "lan", msg);
        if (scMacs.contains(mac) && msg.contains("zhuce data")) {
            scMacs.remove(mac);
            LanDevice device = devices.get(mac);
            if (msg.contains("zhuce data ok") && device != null) {
                notify(device.transToDevice(), true);
            }
        }
    }

    @Override
    public void onClientStatusConnectChanged(int statusCode, int index, String host) {
        final LanDevice device = deviceByHost(host);
        if (device == null) {
            return;
        }
        if (statusCode == STATUS_CONNECT_SUCCESS) {
            Logger.e(TAG, "connected " + host);
            if (scMacs.contains(device.getMac())) {
                // A new hub must be registered before it counts as online; its answer decides.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        new Driver(device.getMac(), device.getDid()).register();
                    }
                }).start();
            } else {
                notify(device.transToDevice(), true);
            }
        } else {
            // An error is followed by a close; the hub is reported offline once, when its
            // connection is gone.
            Channel channel = channels.get(device.getMac());
            if (channel != null && !channel.isActive()) {
                channels.remove(device.getMac());
                notify(device, false);
            }
        }
    }
}
