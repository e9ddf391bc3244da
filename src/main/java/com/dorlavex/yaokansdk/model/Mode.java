/*
 * Holds swing strings and temperature and speed int arrays. The getters return the stored arrays
 * themselves, so a caller that edits one also changes this object.
 */
package com.dorlavex.yaokansdk.model;

public class Mode {
    private String[] swing;
    private int[] temperature;
    private int[] speed;

    public int[] getSpeed() {
        return speed;
    }

    public String[] getSwing() {
        return swing;
    }

    public int[] getTemperature() {
        return temperature;
    }

    public void setSpeed(int[] speed) {
        this.speed = speed;
    }

    public void setSwing(String[] swing) {
        this.swing = swing;
    }

    public void setTemperature(int[] temperature) {
        this.temperature = temperature;
    }
}
