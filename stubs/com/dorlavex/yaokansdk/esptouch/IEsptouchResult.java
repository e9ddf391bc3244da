package com.dorlavex.yaokansdk.esptouch;

import java.net.InetAddress;

/**
 * Stand-in for EspTouch's {@code IEsptouchResult} (repackaged in the IR SDK): one outcome of an
 * {@link EsptouchTask}, either a device that took the Wi-Fi settings (its BSSID and IP) or, when none
 * answered, a failure that may be marked as cancelled.
 */
public interface IEsptouchResult {

    /** True when a device answered. */
    boolean isSuc();

    /** The answering device's BSSID as 12 lower-case hex digits without colons; null on failure. */
    String getBssid();

    /** The answering device's IP address; null on failure. */
    InetAddress getInetAddress();

    /** True when the task was interrupted before any device answered. */
    boolean isCancelled();
}
