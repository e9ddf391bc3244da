/*
 * Two values, JSON and LIST, with ordinals 0 and 1.
 */
package com.dorlavex.yaokansdk.model;

public enum ModelType {
    JSON,
    LIST
}
