/*
 * Names three server states: Created, Closed and Listening.
 */
package com.dorlavex.yaokansdk.sk.tcp.server.state;

public enum ServerState {
    Created, Closed, Listening
}
