/*
 * Extends BaseResult with a single string, next_cmp_key, reached through its getter and setter.
 */
package com.dorlavex.yaokansdk.model;

public class OneKeyMatchKey extends BaseResult {

    private String next_cmp_key;

    public String getNext_cmp_key() {
        return next_cmp_key;
    }

    public void setNext_cmp_key(String next_cmp_key) {
        this.next_cmp_key = next_cmp_key;
    }
}
