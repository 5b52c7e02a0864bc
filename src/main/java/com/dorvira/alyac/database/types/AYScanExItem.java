/*
 * Parcelable record of a file excluded from the system scan, stored in the AYScanExItem table. The
 * path constructor derives the name from the path, but the name is parcelled as a field of its
 * own. This means a value from setFileName survives a parcel round trip. Both directions use the
 * order name, then path.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

import app.scan.data.AYScanExItemCreator;

import app.util4.BaseFileUtils;

// 시스템 검사 : 파일 목록 항목(예외)
public class AYScanExItem extends AYBigTableBase {
	
	public static final String TableName = "AYScanExItem";
	
	public String fileName;
	public String filePath;

	public AYScanExItem(String filePath) {
		this.filePath = filePath;
		this.fileName = getFileNameFromFilePath(filePath);
	}

	/**
	 * Reads in writeToParcel's order (name, then path). Any change there must be matched here.
	 */
	public AYScanExItem(android.os.Parcel p) {
		fileName = p.readString();
		filePath = p.readString();
	}

	/**
	 * Walks back from the end, prepending characters until the first '/'. For example,
	 * "/sdcard/a/b.apk" gives "b.apk". Null gives "", a path without '/' is returned whole, and a
	 * path ending in '/' gives "".
	 */
	public String getFileNameFromFilePath(String filePath) {
		if (filePath == null)
			return "";

		if (filePath.contains("/") == false)
			return filePath;

		String fileNameTmp = "";
		for (int i = filePath.length() - 1; i >= 0; i--) {
			char a = filePath.charAt(i);
			if (a == '/')
				break;
			fileNameTmp = a + fileNameTmp;
		}
		return fileNameTmp;
	}
	
	public String getExtention()
	{
		// Uses the stored name, not the path, so it follows any name set through setFileName.
		return BaseFileUtils.getExtention(fileName);
	}

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeString(fileName);
		p.writeString(filePath);
	}
	
	public static final Parcelable.Creator<AYScanExItem> CREATOR = new AYScanExItemCreator();
}
