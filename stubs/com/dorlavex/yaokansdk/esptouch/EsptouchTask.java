package com.dorlavex.yaokansdk.esptouch;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for EspTouch's {@code EsptouchTask} (Wi-Fi smart config, repackaged in the IR SDK): hands the
 * phone's Wi-Fi SSID and password to devices waiting on the local network and collects their answers.
 * <p>
 * Protocol of this stand-in (the device side is the stand-in IR hub): about once a second the task sends
 * the UDP datagram {@code {"cmd":"smartconfig","ssid":…,"bssid":…,"password":…}} (UTF-8 JSON) to port
 * {@code mimevo.esptouch.port} (system property, default 18266), both as a broadcast
 * (255.255.255.255) and to the host {@code mimevo.host} (system property, default localhost). A device
 * answers to the datagram's source address and port with {@code {"bssid":"<its MAC>","ip":"<its IP>"}}
 * (bssid with or without colons; ip optional, the sender's address is used without it). Each new bssid
 * becomes a result and is passed to the listener.
 */
public class EsptouchTask {

    /** Longest run of one task, a little under the SDK's own 60 s smart-config limit. */
    private static final long TIMEOUT_MS = 58_000;
    private static final long RESEND_MS = 1_000;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String ssid;
    private final String bssid;
    private final String password;
    private volatile IEsptouchListener listener;
    private volatile boolean interrupted;
    private volatile DatagramSocket socket;

    /**
     * @param context unused by this stand-in (the real task reads the Wi-Fi state from it)
     */
    public EsptouchTask(String apSsid, String apBssid, String apPassword, Context context) {
        this.ssid = apSsid;
        this.bssid = apBssid;
        this.password = apPassword;
    }

    public void setEsptouchListener(IEsptouchListener esptouchListener) {
        this.listener = esptouchListener;
    }

    /** Stops a running (or the next) {@link #executeForResults}; it then returns what it has. */
    public void interrupt() {
        interrupted = true;
        DatagramSocket s = socket;
        if (s != null) {
            s.close();
        }
    }

    /**
     * Sends the Wi-Fi settings and blocks until {@code expectTaskResultCount} devices have answered
     * (0 or less: no limit), the task is interrupted, or about 58 s have passed. Returns the answers in
     * arrival order, or a single failed result (cancelled if interrupted) when none came; null when
     * the UDP socket can't be opened.
     */
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        if (interrupted) {
            results.add(new Result(false, null, null, true));
            return results;
        }
        DatagramSocket s;
        try {
            s = new DatagramSocket();
            s.setBroadcast(true);
            s.setSoTimeout(200);
        } catch (SocketException e) {
            return null;
        }
        socket = s;
        if (interrupted) {
            s.close();
        }
        byte[] request = request();
        int port = Integer.getInteger("mimevo.esptouch.port", 18266);
        Set<String> seen = new LinkedHashSet<>();
        long start = System.currentTimeMillis();
        long lastSend = 0;
        byte[] buf = new byte[1024];
        try {
            while (!interrupted && System.currentTimeMillis() - start < TIMEOUT_MS
                    && (expectTaskResultCount <= 0 || results.size() < expectTaskResultCount)) {
                long now = System.currentTimeMillis();
                if (now - lastSend >= RESEND_MS) {
                    lastSend = now;
                    send(s, request, "255.255.255.255", port);
                    send(s, request, System.getProperty("mimevo.host", "localhost"), port);
                }
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    s.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                } catch (IOException e) {
                    break; // closed by interrupt()
                }
                Result r = parse(packet);
                if (r != null && seen.add(r.bssid)) {
                    results.add(r);
                    IEsptouchListener l = listener;
                    if (l != null) {
                        l.onEsptouchResultAdded(r);
                    }
                }
            }
        } finally {
            s.close();
            socket = null;
        }
        if (results.isEmpty()) {
            results.add(new Result(false, null, null, interrupted));
        }
        return results;
    }

    private byte[] request() {
        try {
            JSONObject json = new JSONObject();
            json.put("cmd", "smartconfig");
            json.put("ssid", ssid == null ? "" : ssid);
            json.put("bssid", bssid == null ? "" : bssid);
            json.put("password", password == null ? "" : password);
            return json.toString().getBytes(UTF8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(DatagramSocket s, byte[] data, String host, int port) {
        try {
            s.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
        } catch (IOException e) {
            // an unreachable broadcast or host is skipped; the other target may still answer
        }
    }

    /** A device's answer as a result, or null when the datagram is not one. */
    private static Result parse(DatagramPacket packet) {
        try {
            JSONObject json = new JSONObject(new String(packet.getData(), packet.getOffset(),
                    packet.getLength(), UTF8));
            String mac = json.optString("bssid", "").replace(":", "").replace("-", "")
                    .toLowerCase(Locale.ROOT);
            if (mac.isEmpty() || json.has("password")) {
                return null;
            }
            String ip = json.optString("ip", "");
            InetAddress address = ip.isEmpty() ? packet.getAddress() : InetAddress.getByName(ip);
            return new Result(true, mac, address, false);
        } catch (JSONException | UnknownHostException e) {
            return null;
        }
    }

    /** One outcome of the task. */
    private static final class Result implements IEsptouchResult {
        final boolean suc;
        final String bssid;
        final InetAddress address;
        final boolean cancelled;

        Result(boolean suc, String bssid, InetAddress address, boolean cancelled) {
            this.suc = suc;
            this.bssid = bssid;
            this.address = address;
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
