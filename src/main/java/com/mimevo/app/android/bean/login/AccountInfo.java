/*
 * Holds an account record that can travel inside an Android Parcel: id, mobile, name, sex,
 * birthday, an enable int, register_time and head. The Parcel constructor and writeToParcel must
 * read and write the same fields in the same order and types: long, string, string, int, string,
 * int, long, string. CREATOR rebuilds instances from a Parcel by calling that constructor. Getters
 * and setters give plain mutable access, and toString prints every field.
 */
package com.mimevo.app.android.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfo implements Parcelable {

    private String birthday;//生日
    private int enable;
    /**
     * Stored and passed on as an opaque string; nothing here gives it a format.
     */
    private String head;
    private long id;
    private String mobile;//手机号
    private String name;
    /**
     * A long with no unit given here. It is written and read with writeLong and readLong, so it
     * travels at full 64-bit range.
     */
    private long register_time;
    private int sex;//性别

    /**
     * The read order must mirror writeToParcel exactly. Reading out of order shifts every later
     * value: for example, reading birthday before sex would try to read a string where an int was
     * written. No other constructor is declared, so in this class an instance can only be created
     * from a Parcel.
     */
    public AccountInfo(Parcel in) {
        id = in.readLong();
        mobile = in.readString();
        name = in.readString();
        sex = in.readInt();
        birthday = in.readString();
        enable = in.readInt();
        register_time = in.readLong();
        head = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static field named CREATOR to rebuild objects.
     * newArray only allocates an array of the given size, with every element null.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    /**
     * Returns 0 because no special contents such as file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getEnable() {
        return enable;
    }

    public String getHead() {
        return head;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public long getRegister_time() {
        return register_time;
    }

    public int getSex() {
        return sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegister_time(long register_time) {
        this.register_time = register_time;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        return "AccountInfo{" +
                "id=" + id +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                ", enable=" + enable +
                ", register_time=" + register_time +
                ", head='" + head + '\'' +
                '}';
    }

    /**
     * The flags argument is ignored. The fields go out in the same order the Parcel constructor
     * reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeString(birthday);
        dest.writeInt(enable);
        dest.writeLong(register_time);
        dest.writeString(head);
    }

    /**
     * Returns the same static CREATOR instance, not a new one.
     */
    public static Parcelable.Creator<AccountInfo> getCREATOR() {
        return CREATOR;
    }
}
