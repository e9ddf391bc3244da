/*
 * Four list kinds, Non, Province, City and Provider, with ordinals 0 to 3.
 */
package com.dorlavex.yaokansdk.model;

public enum ListType {
    Non,
    Province,
    City,
    Provider
}
