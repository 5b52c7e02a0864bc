/*
 * Parcelable value object for one message button: id, label, position, action code, value and URL,
 * passed between components in a fixed field order.
 */
package com.dorvira.vvave.service.message;

import android.os.Parcel;
import android.os.Parcelable;

public class Button implements Parcelable {
	private int id;
	private String text;
	private int position;
	private int action;	
	private int value;
	private String url;
	public Button() {}
	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing one order without the
	 * other shifts every later field.
	 */
	private Button(Parcel in) {
		this.id = in.readInt();
		this.text = in.readString();
		this.position = in.readInt();
		this.action = in.readInt();
		this.value = in.readInt();
		this.url = in.readString();
	}

	// Package-level entry to the private Parcel constructor
	Button(Parcel in, byte unused) {
		this(in);
	}

	public final int getId() {
		return id;
	}
	public final void setId(int id) {
		this.id = id;
	}
	public final void setText(String text) {
		this.text = text;
	}

	public final int getPosition() {
		return position;
	}
	public final void setPosition(int position) {
		this.position = position;
	}

	public final void setUrl(String url) {
		this.url = url;
	}
	public final String getText() {
		return text;
	}
	/**
	 * MessageActivity opens the URL for action 2 and forwards the value to the service for action
	 * 1.
	 */
	public final void setAction(int action) {
		this.action = action;
	}

	public final int getAction() {
		return action;
	}
	public final void setValue(int value) {
		this.value = value;
	}


	public final int getValue() {
		return value;
	}
	public final String getUrl() {
		return url;
	}

	/**
	 * Parcel finds this creator when Params rebuilds its button array with readParcelableArray.
	 */
	public static final Parcelable.Creator<Button> CREATOR = 
		new ButtonCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(text);
		dest.writeInt(position);
		dest.writeInt(action);
		dest.writeInt(value);
		dest.writeString(url);
	}
}
