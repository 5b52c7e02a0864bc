/*
 * Holds a package whitelist entry with a byte status, built from fields, from a split text record
 * or from a Parcel. The type and body accessors are second names for status and packageName.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

public class AYPackWhiteList extends AYBigTableBase {
    byte status;
    String packageName;

    public AYPackWhiteList(Parcel in) {
        packageName = in.readString();
        // A null package name from the Parcel or from the two-field constructor becomes "". The
        // empty constructor, the array constructor and setPackageName do not do this.
        if(packageName == null) {
            packageName = "";
        }
        status = in.readByte();
    }

    public AYPackWhiteList(String pkgName, byte status) {
        this.packageName = pkgName;
        if(this.packageName == null) {
            this.packageName = "";
        }
        this.status = status;
    }

    public AYPackWhiteList() {
    }

    /**
     * The record order is status then package, the reverse of the Parcel order. Example: {"2",
     * "a.b"} gives status 2 and package "a.b". A status outside -128 to 127 makes parseByte throw.
     */
    public AYPackWhiteList(String[] values) {
        status = Byte.parseByte(values[0]);
        packageName = values[1];
    }

    public final void setPackageName(String pkgName) { packageName = pkgName; }
    public final String getPackageName() { return packageName; }
    public final byte getStatus() { return status; }
    public final void resetStatus() { status = 0; }
    public final void setType(byte type) { status = type; }
    public final byte getType() { return status; }
    public final void setBody(String body) { packageName = body; }
    public final String getBody() { return packageName; }

    public static final Parcelable.Creator<AYPackWhiteList> CREATOR =
            new AYPackWhiteListCreator();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeByte(status);
    }
}
