package com.dorlavex.yaokansdk.sk.tcp.server;

/**
 * A TCP server of one port, as TcpServerManager keeps them (one instance per port).
 */
public class XTcpServer {

    private final int port;

    public XTcpServer(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}
