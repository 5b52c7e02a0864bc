/*
 * One detected threat within a scan result: score, names, target path and extension, a type byte,
 * a cleaned flag and an engine name. writeToParcel always puts the engine last. The Parcel
 * constructor reads the engine only when the next bytes look like a string, so a parcel that ends
 * after the cleaned byte still loads with engine left as set in the constructor.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import app.scan.data.AYScanScannedSubItemV2Creator;

import app.util4.BaseFileUtils;

public class AYScanScannedSubItemV2 implements Parcelable {		
	public int score;
	public String malName;
	public String packName;
	public String targetPath;;
	public String targetExtention;
	public byte malType;
	public boolean cleaned;
	public String engine;

	public AYScanScannedSubItemV2(int score, String malName, String packName, String targetPath) {
		this.engine = "";
		this.score = score;
		this.malName = malName;
		this.packName = packName;
		this.targetPath = targetPath;
		// Computed once, here, from the path. A later setTargetPath does not refresh it.
		this.targetExtention = this.getExtention();
		this.malType = 0;
		this.cleaned = false;
	}

	public String getEngine() {
		return engine;
	}

	public String getExtention() {
		return BaseFileUtils.getExtention(targetPath);
	}

	/** Whether the finding was dealt with (cleaned). */
	public boolean isResolved() {
		return cleaned;
	}

	public boolean getIsCleaned() {
		return cleaned;
	}

	public String getMalName() {
		return malName;
	}

	public byte getMalType() {
		return malType;
	}

	public String getPackName() {
		return packName;
	}

	public int getScore() {
		return score;
	}

	public String getTargetExtention() {
		return targetExtention;
	}

	public String getTargetPath() {
		return targetPath;
	}

	public boolean isClean() {
		return cleaned;
	}

	public void setClean(boolean cleaned) {
		this.cleaned = cleaned;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public void setMalName(String malName) {
		this.malName = malName;
	}

	public void setMalType(byte malType) {
		this.malType = malType;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTargetExtention(String targetExtention) {
		this.targetExtention = targetExtention;
	}

	public void setTargetPath(String targetPath) {
		this.targetPath = targetPath;
	}

	public AYScanScannedSubItemV2(Parcel p) {
		this.engine = "";

		score = p.readInt();
		malName = p.readString();
		packName = p.readString();
		targetPath = p.readString();
		targetExtention = p.readString();
		malType = p.readByte();
		// Written as byte 1 for true, and any other byte reads as false.
		cleaned = p.readByte() == 1;

		// 구버전에서는 engine이 없기때문에.. 구버전과 신버전 모두에서 읽을 수 있도록함..
		// 여기서 readInt를 하고, 'A' ~ 'Z' 사이에 있거나 0이면, readString으로 engine을 읽음.
		int remaindedSize = p.dataAvail();
		if (remaindedSize > 5) {
			// Skips the 4-byte length that a written string starts with and reads the next int,
			// whose low byte holds the first character on little-endian devices. It then rewinds
			// so readString sees the length again.
			int curPos = p.dataPosition();
			p.setDataPosition(curPos+4);
			int pIdx = p.readInt();
			p.setDataPosition(curPos);

			boolean isFlag = 'A' <= (pIdx & 0xff) && (pIdx & 0xff) <= 'Z';
			// For example, with engine "Kx" the length word 2 is skipped and the low byte of the
			// next word is 'K', so the engine is read. An engine name starting with a lowercase
			// letter or digit gives a nonzero word outside 'A'–'Z' and is not read.
			if ((pIdx == 0) || isFlag)
				engine = p.readString();
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeInt(score);
		p.writeString(malName);
		p.writeString(packName);
		p.writeString(targetPath);
		p.writeString(targetExtention);
		p.writeByte(malType);
		p.writeByte((byte) (cleaned ? 1 : 0));
		// Always written last, so the look-ahead in the Parcel constructor finds it right after
		// the cleaned byte.
		p.writeString(engine);
	}

	public static final Parcelable.Creator<AYScanScannedSubItemV2> CREATOR = new AYScanScannedSubItemV2Creator();

}
