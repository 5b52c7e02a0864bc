/*
 * Parcelable settings for a message dialog: timing, type, state, texts, flags, level, layout,
 * buttons and selectable entries. createMessageDialog picks the dialog class from the message
 * type. The Parcel constructor mirrors writeToParcel field by field, so both orders must change
 * together. setButtonCount and setStringCount size the arrays and must run before setButton or
 * setEntry.
 */
package com.dorvira.vvave.service.message;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class Params implements Parcelable {
	private int timeout;
	private int messageType;
	private int state;
	private String title;
	private String body;
	private int flags;
	private String footer;
	private int level;
	private String subtitle;
	private String link;
	private String caption;
	private int layoutType;
	private int buttonCount;
	private Button [] buttons;
	private int stringCount;
	private String [] entryTexts;
	private int [] entryValues;


	/**
	 * Message type 3 yields the alternate dialog; any other type, including the default 0, yields
	 * the default one. p must not be null.
	 */
	public static MessageDialog createMessageDialog(int id, String message, String fromId, Params p, Context context, MessageCallback listener) {
		if (p.isMessageType(3)) {
			return new AlternateMessageDialog(id, message, fromId, p, context, listener);
		} else {
			return new DefaultMessageDialog(id, message, fromId, p, context, listener);
		}
	}

	private Params(Parcel in) {
		this.timeout = in.readInt();
		this.messageType = in.readInt();
		this.state = in.readInt();
		this.title = in.readString();
		this.body = in.readString();
		this.flags = in.readInt();
		this.footer = in.readString();
		this.level = in.readInt();
		this.subtitle = in.readString();
		this.link = in.readString();
		this.caption = in.readString();
		this.layoutType = in.readInt();

		// The stored count is only a hint and the array actually read wins: a count of 3 with 2
		// parcelled buttons ends with buttonCount 2, and a null array gives 0 buttons.
		this.buttonCount = in.readInt();
		Parcelable [] array = in.readParcelableArray(Button.class.getClassLoader());
		if (array == null) {
			array = new Parcelable[0];
		}
		if (array.length != buttonCount) {
			buttonCount = array.length;
		}
		buttons = new Button[buttonCount];
		for (int i = 0; i < buttonCount; ++i) {
			buttons[i] = (Button) array[i];
		}

		// Entry arrays are read only for a positive count, matching writeToParcel; with a count of
		// 0 they stay null.
		this.stringCount = in.readInt();
		if (this.stringCount > 0) {
			entryTexts = new String[stringCount];
			entryValues = new int[stringCount];
			in.readStringArray(entryTexts);
			in.readIntArray(entryValues);
		}
	}

	// Package-level entry to the private Parcel constructor
	Params(Parcel in, byte unused) {
		this(in);
	}

	/**
	 * Layout type defaults to 1; other fields start at zero or null, and the arrays stay null
	 * until their counts are set.
	 */
	public Params() {
		layoutType = 1;
	}

	public final void setButton(int i, Button button) {
		buttons[i] = button;
	}

	public final void setEntry(int i, String text, int value) {
		entryTexts[i] = text;
		entryValues[i] = value;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final boolean isCompleted() {
		return 2 == this.state;
	}

	public final boolean isMessageType(int type) {
		return (type == messageType);
	}

	public final int getTimeout() {
		return timeout;
	}

	public final void setBody(String body) {
		this.body = body;
	}

	/**
	 * True only when every bit of flag is set: with flags 6, hasFlag(2) is true and hasFlag(3) is
	 * false; hasFlag(0) is always true.
	 */
	public final boolean hasFlag(int flag) {
		if ((flags & flag) == flag) {
			return true;
		} else {
			return false;
		}
	}

	public final int getMessageType() {
		return messageType;
	}

	public final void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public final void setFooter(String footer) {
		this.footer = footer;
	}

	public final String getTitle() {
		return title;
	}

	public final void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final String getBody() {
		return body;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final String getFooter() {
		return footer;
	}

	public final void setFlags(int flags) {
		this.flags = flags;
	}

	public final void setCaption(String caption) {
		this.caption = caption;
	}

	public final int getLevel() {
		return level;
	}

	/**
	 * Caps the level at 3: 5 becomes 3, while values below 4, negatives included, are kept
	 * unchanged.
	 */
	public final void setLevel(int level) {
		if (level < 4) {
			this.level = level;
		} else {
			this.level = 3;
		}
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}

	public final String getLink() {
		return link;
	}

	/**
	 * Reallocates the array, discarding any buttons set before.
	 */
	public final void setButtonCount(int buttonCount) {
		this.buttonCount = buttonCount;
		buttons = new Button[buttonCount];
	}

	public final Button getButton(int i) {
		return buttons[i];
	}

	public final String getCaption() {
		return caption;
	}

	public final int getLayoutType() {
		return layoutType;
	}

	/**
	 * Recreates both parallel entry arrays at the new size, losing any entries set earlier.
	 */
	public final void setStringCount(int stringCount) {
		this.stringCount = stringCount;
		entryTexts = new String[this.stringCount];
		entryValues = new int[this.stringCount];
	}

	public final int getButtonCount() {
		return buttonCount;
	}

	public final int getEntryValue(int i) {
		return entryValues[i];
	}

	public final int getStringCount() {
		return stringCount;
	}

	public final String getEntryText(int i) {
		return entryTexts[i];
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(timeout);	
		dest.writeInt(messageType);
		dest.writeInt(state);
		dest.writeString(title);
		dest.writeString(body);
		dest.writeInt(this.flags);
		dest.writeString(footer);
		dest.writeInt(level);
		dest.writeString(subtitle);
		dest.writeString(link);
		dest.writeString(caption);
		dest.writeInt(layoutType);

		dest.writeInt(buttonCount);
		// Each button is written through its own writeToParcel; a null array is written as null
		// and read back as zero buttons.
		dest.writeParcelableArray(buttons, 0);

		dest.writeInt(stringCount);
		if (stringCount > 0) {
			dest.writeStringArray(entryTexts);
			dest.writeIntArray(entryValues);
		}
	}

	public static final Parcelable.Creator<Params> CREATOR =
		new ParamsCreator();
}
