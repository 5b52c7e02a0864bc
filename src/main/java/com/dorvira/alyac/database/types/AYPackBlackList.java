/*
 * Holds a package blacklist entry with a byte status, a time and a note. It can be built from
 * fields, from a split text record or from a Parcel. The type and body accessors are second names
 * for status and packageName, and pack size shares the time field.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

public class AYPackBlackList extends AYBigTableBase {
    byte status;
    String packageName;
    long addedTime;

    String note;


    /**
     * Read in the order writeToParcel writes: packageName, status, addedTime, note.
     */
    public AYPackBlackList(Parcel in) {
        packageName = in.readString();
        status = in.readByte();
        addedTime = in.readLong();
        note = in.readString();
    }

    public AYPackBlackList(String pkgName, byte status, long time) {
        this.packageName = pkgName;
        this.status = status;
        this.addedTime = time;
    }

    /**
     * Leaves every field at its default, so packageName and note stay null until set.
     */
    public AYPackBlackList() {

    }


    /**
     * Example: {"a.b", "1500", "x", "y", "n"} gives package "a.b", time 1500, status 0 and note
     * "n", while four values give the note "". values[2] and values[3] are not read, and fewer
     * than two values throws.
     */
    public AYPackBlackList(String[] values) {
        packageName = values[0];
        addedTime = Integer.parseInt(values[1]);
        status = 0;
        note = values.length == 5 ? values[4] : "";
    }

    public final void setAddedTime(long time) { addedTime = time; }
    public final void setPackageName(String pkgName) { packageName = pkgName; }
    public final String getPackageName() { return packageName; }
    public final byte getStatus() { return status; }
    public final void resetStatus() { status = 0; }
    public final long getAddedTime() { return addedTime; }
    public final void setType(byte type) { status = type; }
    public final byte getType() { return status; }
    public final void setBody(String body) { packageName = body; }
    public final String getBody() { return packageName; }
    // The older lists keep the package size where the added time stands.
    public final void setPackSize(long size) { addedTime = size; }
    public final long getPackSize() { return addedTime; }

    public static final Parcelable.Creator<AYPackBlackList> CREATOR =
            new AYPackBlackListCreator();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeByte(status);
        dest.writeLong(addedTime);
        dest.writeString(note);
    }
}
