package com.dorvira.alyac.database;

/**
 * One row of the phone's call log: the number, the cached contact name, the time and the call type.
 */
public class AYDBTypeCallLog extends AYDBTypeBase {
	String mAddress = "";
	String mName;
	long mDate;
	int mType;

	public void setAddress(String mAddress) {
		this.mAddress = mAddress == null ? "" : mAddress;
	}
	public String getAddress() {
		return mAddress;
	}
	public void setName(String mName) {
		this.mName = mName;
	}
	public String getName() {
		return mName;
	}
	public void setDate(long mDate) {
		this.mDate = mDate;
	}
	public long getDate() {
		return mDate;
	}
	public void setType(int mType) {
		this.mType = mType;
	}
}
