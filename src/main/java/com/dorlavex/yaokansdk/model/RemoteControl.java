/*
 * Represents a queried or bound remote: it extends RcDevice with a key-to-KeyCode command map that
 * Gson reads from "rc_command", and it can be passed between Android components as a Parcelable.
 * writeToParcel writes four ints, then eight strings, then the map. The private Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. Every field except
 * rcCommand is inherited from RcDevice.
 */
package com.dorlavex.yaokansdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * 查询（或绑定）遥控器后，得到的原始json
 *
 */
public class RemoteControl extends RcDevice implements Parcelable {

	@Expose
	@SerializedName("rc_command")
	private HashMap<String, KeyCode> rcCommand;

	@Override
	public String toString() {
		return "RemoteControl [rid=" + rid + ", name=" + name + ", tId=" + tId + ", beRmodel=" + beRmodel + ", rmodel="
				+ rmodel + ", rdesc=" + rdesc + ", orderNo=" + orderNo + ", zip=" + zip + ", version=" + version
				+ ", codeset=" + codeset + ", rcCommand=" + rcCommand + "]";
	}

	public HashMap<String, KeyCode> getRcCommand() {
		return rcCommand;
	}

	public void setRcCommand(HashMap<String, KeyCode> rcCommand) {
		this.rcCommand = rcCommand;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(tId);
		dest.writeInt(zip);
		dest.writeInt(version);
		dest.writeInt(codeset);
		dest.writeString(rid);
		dest.writeString(name);
		dest.writeString(beRmodel);
		dest.writeString(this.rmodel);
		dest.writeString(rdesc);
		dest.writeString(orderNo);
		dest.writeString(mac);
		dest.writeString(uuid);
		// rcCommand is written last and the constructor reads it back last.
		dest.writeMap(rcCommand);
	}

	/**
	 * Reads ints first, then strings, then the map, in the same order writeToParcel writes them.
	 */
	private RemoteControl(Parcel in) {
		tId = in.readInt();
		zip = in.readInt();
		version = in.readInt();
		codeset = in.readInt();

		rid = in.readString();
		name = in.readString();
		beRmodel = in.readString();
		rmodel = in.readString();
		rdesc = in.readString();
		orderNo = in.readString();
		mac = in.readString();
		uuid = in.readString();
		// readHashMap needs KeyCode's class loader so that the KeyCode values written by writeMap
		// can be rebuilt; a null map written by writeMap comes back as null.
		rcCommand = in.readHashMap(KeyCode.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	/**
	 * CREATOR is typed on RcDevice, so createFromParcel returns a RemoteControl seen as its parent
	 * type, and newArray allocates a RemoteControl array.
	 */
	public static final Parcelable.Creator<RcDevice> CREATOR = new Parcelable.Creator<RcDevice>() {
		@Override
		public RcDevice createFromParcel(Parcel in) {
			return new RemoteControl(in);
		}

		@Override
		public RcDevice[] newArray(int size) {
			return new RemoteControl[size];
		}
	};

}
