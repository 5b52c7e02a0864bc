/*
 * Parcelable record of an app package exempted from task killing, together with the user's
 * decision as an int, stored in the AYTaskKillExceptList table. The parcel holds the package name
 * and then the decision.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

import app.scan.data.AYTaskKillExceptListCreator;

public class AYTaskKillExceptList extends AYBigTableBase {
	
	public static final String TableName = "AYTaskKillExceptList";
	
	public String packName;
	public int userDecision;

	/**
	 * Leaves packName null and userDecision 0.
	 */
	public AYTaskKillExceptList() {

	}

	public AYTaskKillExceptList(String packName, int userDecision) {
		this.packName = packName;
		this.userDecision = userDecision;
	}

	public String getPackName() {
		return packName;
	}

	public int getUserDecition() {
		return userDecision;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

	public void setUserDecision(int userDecision) {
		this.userDecision = userDecision;
	}

	public AYTaskKillExceptList(android.os.Parcel p) {
		packName = p.readString();
		// If readInt throws any exception, the decision falls back to 0 instead of failing the
		// whole read.
		try {
			userDecision = p.readInt();
		} catch (Exception e) {
			e.toString();
			userDecision = 0;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		// Same order as the Parcel constructor: package name, then decision.
		p.writeString(packName);
		p.writeInt(userDecision);
	}
	
	public static final Parcelable.Creator<AYTaskKillExceptList> CREATOR = new AYTaskKillExceptListCreator();
}
