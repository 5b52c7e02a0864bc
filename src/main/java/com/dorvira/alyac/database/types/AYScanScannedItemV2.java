/*
 * One finished system scan: its start and end times, a count, the list of sub-items found, and a
 * flags int. writeToParcel and the Parcel constructor must keep the same order (start, count, end,
 * list size, each item, flags), because values are read back by position. The count is kept apart
 * from the list: pushItem does not change it, and increaseScannedCnt or setScannedCnt does.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

import java.util.ArrayList;

import app.scan.data.AYScanScannedItemV2Creator;

// 시스템 검사 : 검사 완료 리스트(1차 리스트)
public class AYScanScannedItemV2 extends AYBigTableBase {
	
	public static final String TableName = "AYScanScannedItemV2";

	public long scannedEndDate; // 검사 완료 일시
	public long scannedDate; // 검사 시작 일시

	public int scannedCnt; // 해당 Date의 악성코드/해킹 앱 개수
	public ArrayList<AYScanScannedSubItemV2> list; // 해당 Date의 악성코드&해킹 리스트
	/**
	 * Only set by reading a parcel, and written last in writeToParcel.
	 */
	public int flags;

	public ArrayList<AYScanScannedSubItemV2> getList() {
		return list;
	}

	/** The findings of this scan (the same list as getList). */
	public ArrayList<AYScanScannedSubItemV2> getSubItems() {
		return list;
	}

	public int getScannedCnt() {
		return scannedCnt;
	}

	public long getScannedDate() {
		return scannedDate;
	}

	public long getScannedEndDate() {
		return scannedEndDate;
	}

	public void increaseScannedCnt() {
		scannedCnt++;
	}

	public void pushItem(AYScanScannedSubItemV2 item) {
		// Every constructor starts with an empty list, but after setList(null) this throws
		// NullPointerException.
		list.add(item);
	}

	public void setList(ArrayList<AYScanScannedSubItemV2> list) {
		this.list = list;
	}


	public void setScannedCnt(int scannedCnt) {
		this.scannedCnt = scannedCnt;
	}

	public void setScannedDate(long scannedDate) {
		this.scannedDate = scannedDate;
	}

	public void setScannedEndDate(long scannedEndDate) {
		this.scannedEndDate = scannedEndDate;
	}

	/**
	 * scannedEndDate stays 0 until setScannedEndDate is called.
	 */
	public AYScanScannedItemV2(long date) {
		list = new ArrayList<AYScanScannedSubItemV2>();

		this.scannedDate = date;
		this.scannedCnt = 0;
	}

	public AYScanScannedItemV2(long date, int cnt) {
		list = new ArrayList<AYScanScannedSubItemV2>();

		this.scannedDate = date;
		this.scannedCnt = cnt;
	}

	public AYScanScannedItemV2(android.os.Parcel p) {
		list = new ArrayList<AYScanScannedSubItemV2>();

		scannedDate = p.readLong();
		scannedCnt = p.readInt();
		scannedEndDate = p.readLong();

		// The size written by writeToParcel tells how many items follow. Each item is read with
		// the sub-item's class loader so its CREATOR can be found.
		int listCnt = p.readInt();
		for (int i = 0; i < listCnt; i++) {
			AYScanScannedSubItemV2 subItem = p.readParcelable(AYScanScannedSubItemV2.class.getClassLoader());
			list.add(subItem);
		}
		flags  = p.readInt();
	}
	



	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeLong(scannedDate);
		p.writeInt(scannedCnt);
		p.writeLong(scannedEndDate);
		// The size is written first so the reader knows how many parcelables to read. Inside this
		// method, flags is the parameter passed on to each item, while this.flags is the field
		// written after the list.
		p.writeInt(list.size());
		for (AYScanScannedSubItemV2 subItem : list) {
			p.writeParcelable(subItem, flags);
		}
		p.writeInt(this.flags);
	}
	
	public static final Parcelable.Creator<AYScanScannedItemV2> CREATOR = new AYScanScannedItemV2Creator();
}
