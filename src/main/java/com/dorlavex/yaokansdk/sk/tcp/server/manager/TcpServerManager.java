/*
 * Keeps one static set of XTcpServer instances so a server can be found by the port it reports.
 * Lookup scans the set and returns the first match, or null.
 */
package com.dorlavex.yaokansdk.sk.tcp.server.manager;

import com.dorlavex.yaokansdk.sk.tcp.server.XTcpServer;

import java.util.HashSet;
import java.util.Set;

public class TcpServerManager {

    /**
     * Duplicates collapse according to XTcpServer's equals and hashCode.
     */
    private static Set<XTcpServer> sMXTcpServers = new HashSet<>();

    public static XTcpServer getTcpServer(int port) {
        for (XTcpServer xTcpServer : sMXTcpServers) {
            if (xTcpServer.getPort() == port) {
                return xTcpServer;
            }
        }
        return null;
    }

    public static void putTcpServer(XTcpServer tcpServer) {
        sMXTcpServers.add(tcpServer);
    }
}
