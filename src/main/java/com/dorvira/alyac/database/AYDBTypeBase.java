/*
 * Base class holding an integer database id with its accessors.
 */
package com.dorvira.alyac.database;

public class AYDBTypeBase {
	
	public void setDBID(int iD) {
		mDBID = iD;
	}
	public int getDBID() {
		return mDBID;
	}
	int mDBID;
}
