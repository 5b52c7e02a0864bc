/*
 * Block rule for either a phone number or a text pattern, with separate switches for calls and
 * messages and a capture count. The switches are held as bytes 1 or 0, so each parcels as a single
 * byte. Phone-type bodies are stripped to digits in the constructor, but setBody rejects
 * non-digits instead of stripping them.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

import app.scan.data.AYSpamWantBlockItemCreator;

// 차단관리 - 차단하고 싶은 전화번호 & 메시지  
public class AYSpamWantBlockItem extends AYBigTableBase {
	
	public static final byte BODY_TYPE_PHONE = 0;
	public static final byte BODY_TYPE_PATTERN = 1;
	
	public static final String TableName = "AYSpamWantBlockItem";
	
	public long date;
	public String body;
	public byte bodyType;
	public byte phoneBlock;
	public byte smsBlock;
	public int captureCnt;
	
	public int getCaptureCnt() {
		return captureCnt;
	}

	public void setCaptureCnt(int captureCnt) {
		this.captureCnt = captureCnt;
	}

	public AYSpamWantBlockItem(long date, String body, byte bodyType, boolean phoneBlock, boolean smsBlock) {
		this.date = date;
		this.body = body;
		this.bodyType = bodyType;
		
		// For example, "02-123 45" becomes "0212345". Pattern bodies are kept as given.
		if (bodyType == BODY_TYPE_PHONE)
			this.body = getNumberOnly(body);

		this.phoneBlock = phoneBlock ? (byte)1 : (byte)0;
		this.smsBlock = smsBlock ? (byte)1 : (byte)0;
	}
	
	/**
	 * Keeps only '0'–'9' and drops every other character, building a new string for each digit
	 * kept. A null argument throws NullPointerException on length().
	 */
	public static String getNumberOnly(String phoneNumber) {
			
		String numberOnly = "";
		
		for (int i = 0; i < phoneNumber.length();i++) {
			
			char ch = phoneNumber.charAt(i);
			if (ch == '-')	continue;
			if (ch < '0' || ch > '9') continue;
			
			numberOnly += ch;
		}
		
		return numberOnly;
	}
	
	public long getDate() {
		return date;
	}

	public String getBody() {
		return body;
	}
	
	public byte getBodyType() {
		return bodyType;
	}
	
	public boolean isPhoneBlock() {
		// Only byte 1 counts as on, so any other value read from a parcel means off.
		return (phoneBlock == 1);
	}
	
	public boolean isSmsBlock() {
		return (smsBlock == 1);
	}

	public void setDate(long date) {
		this.date = date;
	}

	/**
	 * Returns false and leaves body unchanged when a phone-type body holds any non-digit; for
	 * example, "02-123" fails on '-'. The check uses the current bodyType, so change the type with
	 * setBodyType before setting a body of the new kind.
	 */
	public boolean setBody(String body) {
		
		// 전화번호는 반드시 숫자만 들어가야한다 
		if (bodyType == BODY_TYPE_PHONE) {
			for (int i = 0; i < body.length(); i++) {
				char ch = body.charAt(i);
				if (ch < '0' || ch > '9')
					return false;
			}
		}
		
		this.body = body;
		return true;
	}

	public void setBodyType(byte bodyType) {
		this.bodyType = bodyType;
	}

	public void setPhoneBlock(boolean phoneBlock) {
		this.phoneBlock = phoneBlock ? (byte)1 : (byte)0;
	}

	public void setSmsBlock(boolean smsBlock) {
		this.smsBlock = smsBlock ? (byte)1 : (byte)0;
	}
	
	/**
	 * Reads in writeToParcel's order: date, body, body type, the two switch bytes, then capture
	 * count.
	 */
	public AYSpamWantBlockItem(Parcel p) {
		date = p.readLong();
		body = p.readString();
		bodyType = p.readByte();
		phoneBlock = p.readByte();
		smsBlock = p.readByte();
		captureCnt = p.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		// The order must match the Parcel constructor field for field.
		p.writeLong(date); 
		p.writeString(body);
		p.writeByte(bodyType);
		p.writeByte(phoneBlock);
		p.writeByte(smsBlock);
		p.writeInt(captureCnt);
	}
	
	public static final Parcelable.Creator<AYSpamWantBlockItem> CREATOR = new AYSpamWantBlockItemCreator();
}
