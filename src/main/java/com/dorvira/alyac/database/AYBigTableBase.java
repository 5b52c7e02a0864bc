/*
 * Abstract Parcelable base whose only state is an integer index with accessors.
 */
package com.dorvira.alyac.database;

import android.os.Parcelable;

public abstract class AYBigTableBase implements Parcelable {
	//id
	int TableIdx;
	
	public int getTableIdx() {
		return TableIdx;
	}
	public void setTableIdx(int TableIdx) {
		this.TableIdx = TableIdx;
	}

}
