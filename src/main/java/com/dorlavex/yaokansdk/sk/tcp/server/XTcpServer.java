package com.dorlavex.yaokansdk.sk.tcp.server;

import com.dorlavex.yaokansdk.sk.BaseXSocket;
import com.dorlavex.yaokansdk.sk.tcp.server.manager.TcpServerManager;
import com.dorlavex.yaokansdk.sk.tcp.server.state.ServerState;
import com.dorlavex.yaokansdk.sk.utils.XSocketLog;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

/**
 * A line-based TCP server on one port (one instance per port, kept by TcpServerManager): accepts
 * clients, hands each received line to its listener on the UI thread and sends lines to one
 * client or to all of them. Its state goes Created → Listening → Closed.
 */
public class XTcpServer extends BaseXSocket {

    /**
     * What the server reports, on the UI thread.
     */
    public interface TcpServerListener {
        void onListened(XTcpServer server);

        void onAccept(XTcpServer server, String client);

        void onReceive(XTcpServer server, String client, String line);

        void onClientClosed(XTcpServer server, String client);

        void onServerClosed(XTcpServer server);
    }

    private final int port;
    private volatile ServerState state = ServerState.Created;
    private TcpServerListener listener;
    private EventLoopGroup bossGroup;
    private EventLoopGroup workerGroup;
    private Channel serverChannel;
    private final Set<Channel> clients = new CopyOnWriteArraySet<>();

    private XTcpServer(int port) {
        this.port = port;
    }

    /** The server of this port, made and registered the first time. */
    public static XTcpServer getTcpServer(int port) {
        synchronized (XTcpServer.class) {
            XTcpServer server = TcpServerManager.getTcpServer(port);
            if (server == null) {
                server = new XTcpServer(port);
                TcpServerManager.putTcpServer(server);
            }
            return server;
        }
    }

    public int getPort() {
        return port;
    }

    public ServerState getState() {
        return state;
    }

    public void setListener(TcpServerListener listener) {
        this.listener = listener;
    }

    /** Binds the port (waiting for the bind); true when the server listens. */
    public boolean startServer() {
        synchronized (lock) {
            if (state == ServerState.Listening) {
                return true;
            }
            bossGroup = new NioEventLoopGroup(1);
            workerGroup = new NioEventLoopGroup();
            ServerBootstrap bootstrap = new ServerBootstrap()
                    .group(bossGroup, workerGroup)
                    .channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline()
                                    .addLast(new LineBasedFrameDecoder(64 * 1024))
                                    .addLast(new StringDecoder(StandardCharsets.UTF_8))
                                    .addLast(new StringEncoder(StandardCharsets.UTF_8))
                                    .addLast(new ClientHandler());
                        }
                    });
            ChannelFuture future = bootstrap.bind(port).awaitUninterruptibly();
            if (!future.isSuccess()) {
                XSocketLog.e("bind " + port, future.cause());
                shutdownGroups();
                state = ServerState.Closed;
                return false;
            }
            serverChannel = future.channel();
            state = ServerState.Listening;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onListened(XTcpServer.this);
                }
            }
        });
        return true;
    }

    /** Sends a line to the client with this address ("ip:port"); false when it is not connected. */
    public boolean sendMsg(String client, String line) {
        for (Channel channel : clients) {
            if (addressOf(channel).equals(client)) {
                channel.writeAndFlush(line + "\n");
                return true;
            }
        }
        return false;
    }

    /** Sends a line to every connected client. */
    public void sendMsgToAll(String line) {
        for (Channel channel : clients) {
            channel.writeAndFlush(line + "\n");
        }
    }

    /** Closes all clients and the port. */
    public void stopServer() {
        synchronized (lock) {
            if (state != ServerState.Listening) {
                return;
            }
            for (Channel channel : clients) {
                channel.close();
            }
            if (serverChannel != null) {
                serverChannel.close().awaitUninterruptibly();
            }
            shutdownGroups();
            state = ServerState.Closed;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onServerClosed(XTcpServer.this);
                }
            }
        });
    }

    private void shutdownGroups() {
        if (bossGroup != null) {
            bossGroup.shutdownGracefully();
        }
        if (workerGroup != null) {
            workerGroup.shutdownGracefully();
        }
    }

    private static String addressOf(Channel channel) {
        String address = String.valueOf(channel.remoteAddress());
        return address.startsWith("/") ? address.substring(1) : address;
    }

    private class ClientHandler extends SimpleChannelInboundHandler<String> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            clients.add(ctx.channel());
            final String client = addressOf(ctx.channel());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAccept(XTcpServer.this, client);
                    }
                }
            });
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, final String msg) {
            final String client = addressOf(ctx.channel());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onReceive(XTcpServer.this, client, msg);
                    }
                }
            });
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            clients.remove(ctx.channel());
            final String client = addressOf(ctx.channel());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onClientClosed(XTcpServer.this, client);
                    }
                }
            });
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            XSocketLog.e("client " + addressOf(ctx.channel()), cause);
            ctx.close();
        }
    }
}
