/*
 * Holds one account's membership in a house as a plain mutable value: account details, the house
 * it belongs to with its address and coordinates, and the role the account has there. Every field
 * is private and has a matching getter and setter that store and return the value unchanged. There
 * is no validation, no derived state and no default beyond Java's own.
 */
package com.mimevo.app.android.bean.family;

public class HouseMember {

    /**
     * Fields keep Java defaults until set: null for the strings, and 0 for the numeric ids, flags
     * and coordinates. A zero id therefore cannot be told apart from one that was never assigned.
     */
    private String account_head;
    private long account_id;
    private String account_mobile;
    private String account_name;
    /**
     * Kept as an int rather than a boolean; the class gives no meaning to particular values and
     * accepts any int.
     */
    private int enable;
    private String house_address;
    private long house_id;
    /**
     * Latitude and longitude are whole ints, stored exactly as passed, with no range check or
     * scaling here.
     */
    private int house_latitude;
    private int house_longitude;
    private String house_name;
    private String role_chs_name;
    private int role_id;
    private String role_name;

    public String getAccount_head() {
        return account_head;
    }

    public long getAccount_id() {
        return account_id;
    }

    public String getAccount_mobile() {
        return account_mobile;
    }

    public String getAccount_name() {
        return account_name;
    }

    public int getEnable() {
        return enable;
    }

    public String getHouse_address() {
        return house_address;
    }

    public long getHouse_id() {
        return house_id;
    }

    public int getHouse_latitude() {
        return house_latitude;
    }

    public int getHouse_longitude() {
        return house_longitude;
    }

    public String getHouse_name() {
        return house_name;
    }

    public String getRole_chs_name() {
        return role_chs_name;
    }

    public int getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setAccount_head(String account_head) {
        this.account_head = account_head;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setAccount_mobile(String account_mobile) {
        this.account_mobile = account_mobile;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setHouse_latitude(int house_latitude) {
        this.house_latitude = house_latitude;
    }

    public void setHouse_longitude(int house_longitude) {
        this.house_longitude = house_longitude;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public void setRole_chs_name(String role_chs_name) {
        this.role_chs_name = role_chs_name;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
