/*
 * Describes one scan hit: a score, a MalName, the target file path and extension, and a type byte.
 * A MalName that AYBlackAppEngine reports as merged is split by parseMalName into a package name
 * and a plain MalName, and every constructor and setMalName run it. writeToParcel merges the two
 * again, so a Parcel round trip restores both parts.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.dorvira.alyac.engine.scan.AYBlackAppEngine;
import com.dorvira.alyac.util.AYFileUtilMgr;

public class AYScanScannedSubItem implements Parcelable {
    int Score ;
    String MalName  = null ;
    String TargetExtention ;
    String TargetPath ;

    String packName = null ;
    byte MalType = 0;




    /**
     * The extension is derived from TargetPath, so TargetPath must be assigned before getExtention
     * runs.
     */
    public AYScanScannedSubItem(int Score, String MalName, String TargetPath) {
        this.Score = Score;
        this.MalName = MalName;
        this.TargetPath = TargetPath ;
        this.TargetExtention = getExtention() ;
        MalType = 0 ;
        parseMalName() ;
    }



    public AYScanScannedSubItem(int Score, String MalName, String TargetExtention , String TargetPath) {
        this.Score = Score;
        this.MalName = MalName;
        this.TargetPath = TargetPath ;
        this.TargetExtention = TargetExtention ;
        MalType = 0 ;
        parseMalName() ;
    }

    public AYScanScannedSubItem (Parcel data)
    {
        Score = data.readInt() ;
        MalName = data.readString() ;
        TargetPath = data.readString() ;
        TargetExtention = data.readString()  ;
        MalType = data.readByte() ;

        parseMalName() ;
    }



    public int describeContents() {
        return 0;
    }

    /**
     * True once no file exists at TargetPath.
     */
    public boolean getIsCleaned(){

        return ! AYFileUtilMgr.IsExist(TargetPath) ;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getMalName() {


        return MalName;
    }

    /**
     * Reparses the new name; packName keeps its old value when the new name is not merged.
     */
    public void setMalName(String malName) {
        MalName = malName;

        parseMalName() ;

    }

    public String getTargetExtention() {
        return TargetExtention;
    }

    public void setTargetExtention(String targetExtention) {
        TargetExtention = targetExtention;
    }

    public String getTargetPath() {
        return TargetPath;
    }

    /**
     * Does not update TargetExtention, which keeps the value set at construction or through its
     * own setter.
     */
    public void setTargetPath(String targetPath) {
        TargetPath = targetPath;
    }

    public void parseMalName() {
        if(AYBlackAppEngine.isMergedMalName(MalName))
        {
            Pair<String,String> data =  AYBlackAppEngine.divMergedMalName(MalName) ;
            MalName = data.second ;
            packName = data.first ;
        }
    }

    public String getPackName() {
        return packName;
    }

    public String getExtention() {
        return AYFileUtilMgr.getExtention(TargetPath) ;
    }

    public byte getMalType() {
        return MalType;
    }

    public void setMalType(byte malType) {
        MalType = malType;
    }

    /**
     * Field order here must match the Parcel constructor: score, merged name, path, extension,
     * type.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Score);
        dest.writeString(AYBlackAppEngine.getMergedMalName(packName , MalName));
        dest.writeString(TargetPath);
        dest.writeString(TargetExtention);
        dest.writeByte(MalType);

    }
    public static final Parcelable.Creator<AYScanScannedSubItem> CREATOR  = new Parcelable.Creator<AYScanScannedSubItem>() {
        public AYScanScannedSubItem createFromParcel(Parcel source) {
            return new AYScanScannedSubItem(source);
        }

        public AYScanScannedSubItem[] newArray(int size) {
            throw new UnsupportedOperationException();
        }


    };
}
