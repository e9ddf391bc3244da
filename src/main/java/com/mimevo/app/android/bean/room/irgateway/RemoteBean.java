/*
 * Holds six string fields that describe a remote, and carries them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order. The Parcel constructor reads them
 * back in that same order, and CREATOR calls that constructor. The no-arg constructor and the
 * setters let a caller fill the fields one at a time instead.
 */
package com.mimevo.app.android.bean.room.irgateway;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteBean implements Parcelable {
    private String category_id;
    private String brand_id;
    private String remote_id;
    private String remote_name;
    private String remote_index;
    private String operator_id;

    public RemoteBean() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is added or
     * reordered, both methods must change together, or values land in the wrong fields.
     */
    public RemoteBean(Parcel in) {
        category_id = in.readString();
        brand_id = in.readString();
        remote_id = in.readString();
        remote_name = in.readString();
        remote_index = in.readString();
        operator_id = in.readString();
    }

    /**
     * The Parcelable framework uses CREATOR to rebuild instances. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<RemoteBean> CREATOR = new Creator<RemoteBean>() {
        @Override
        public RemoteBean createFromParcel(Parcel in) {
            return new RemoteBean(in);
        }

        @Override
        public RemoteBean[] newArray(int size) {
            return new RemoteBean[size];
        }
    };

    public String getBrand_id() {
        return brand_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public String getRemote_id() {
        return remote_id;
    }

    public String getRemote_index() {
        return remote_index;
    }

    public String getRemote_name() {
        return remote_name;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setRemote_id(String remote_id) {
        this.remote_id = remote_id;
    }

    public void setRemote_index(String remote_index) {
        this.remote_index = remote_index;
    }

    public void setRemote_name(String remote_name) {
        this.remote_name = remote_name;
    }

    @Override
    public String toString() {
        return "RemoteBean{" +
                "category_id='" + category_id + '\'' +
                ", brand_id='" + brand_id + '\'' +
                ", remote_id='" + remote_id + '\'' +
                ", remote_name='" + remote_name + '\'' +
                ", remote_index='" + remote_index + '\'' +
                ", operator_id='" + operator_id + '\'' +
                '}';
    }

    /**
     * Returns 0 because writeToParcel writes only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. Parcel.writeString accepts null and readString gives it
     * back as null, so unset fields survive a round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(category_id);
        parcel.writeString(brand_id);
        parcel.writeString(remote_id);
        parcel.writeString(remote_name);
        parcel.writeString(remote_index);
        parcel.writeString(operator_id);
    }
}
