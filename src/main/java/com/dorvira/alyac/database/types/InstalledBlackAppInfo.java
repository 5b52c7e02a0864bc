/*
 * Records a blacklisted installed package with the time it was last seen, carried through a Parcel
 * as package name then time.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

public class InstalledBlackAppInfo extends AYBigTableBase {

    String packageName;
    long lastSeen;

    public final void setLastSeen(long lastSeen) { this.lastSeen = lastSeen; }
    public final String getPackageName() { return packageName; }
    public final long getLastSeen() { return lastSeen; }

    public InstalledBlackAppInfo(String pkgName) {
        this.packageName = pkgName;
        // A null name becomes "", and lastSeen starts at 0 until setLastSeen is called. The Parcel
        // constructor keeps whatever was sent, null included.
        if (this.packageName == null)
            this.packageName = "";
        this.lastSeen = 0;
    }

    public InstalledBlackAppInfo(Parcel src) {
        packageName = src.readString();
        lastSeen = src.readLong();
    }

    public static final Parcelable.Creator<InstalledBlackAppInfo> CREATOR =
            new InstalledBlackAppInfoCreator();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeLong(lastSeen);
    }
}
