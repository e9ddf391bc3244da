package com.dorlavex.yaokansdk.esptouch;

/**
 * Stand-in for EspTouch's {@code IEsptouchListener} (repackaged in the IR SDK): told of each device
 * that answers a running {@link EsptouchTask}, on the task's thread, as soon as its answer arrives.
 */
public interface IEsptouchListener {

    void onEsptouchResultAdded(IEsptouchResult result);
}
