/*
 * Parcelable record of one blocked call or message, stored in the AYSpamBlockedItem table. The
 * parcel carries date, number, body, body type and status in that order. read and type are not
 * parcelled, so an item rebuilt from a parcel has both back at their initial 1.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

import app.scan.data.AYSpamBlockedItemCreator;

public class AYSpamBlockedItem extends AYBigTableBase {
	
	public static final byte BLOCK_TYPE_PHONE = 0;
	public static final byte BLOCK_TYPE_SMS = 1;
	
	public static final String TableName = "AYSpamBlockedItem";
	
	public long date;
	public String phoneNumber;
	public String body;
	public byte bodyType;
	/**
	 * Both start at 1, because neither constructor sets them; only setRead and setTYPE change
	 * them.
	 */
	public int read = 1;
	public int type = 1;
	public int status;

	public void setRead(int read) {
		this.read = read;
	}

	public int getRead() {
		return read;
	}

	public void setTYPE(int type) {
		this.type = type;
	}

	public int getTYPE() {
		return type;
	}
	
	/**
	 * read and type keep their initial value of 1 here.
	 */
	public AYSpamBlockedItem(long date, String phoneNumber, String body, byte bodyType, int status) {
		this.date = date;
		this.phoneNumber = phoneNumber;
		this.body = body;
		this.bodyType = bodyType;
		this.status = status;
	}
	
	public long getDate() {
		return date;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
	
	public String getBody() {
		return body;
	}
	
	public byte getBodyType() {
		return bodyType;
	}
	
	public int getStatus() {
		return status;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setBodyType(byte bodyType) {
		this.bodyType = bodyType;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Reads in writeToParcel's order: date, number, body, body type, status.
	 */
	public AYSpamBlockedItem(Parcel p) {
		date = p.readLong();
		phoneNumber = p.readString();
		body = p.readString();
		bodyType = p.readByte();
		status = p.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		// The order here must match the Parcel constructor field for field.
		p.writeLong(date);
		p.writeString(phoneNumber);
		p.writeString(body);
		p.writeByte(bodyType);
		p.writeInt(status);
	}
	
	public static final Parcelable.Creator<AYSpamBlockedItem> CREATOR = new AYSpamBlockedItemCreator();
}
