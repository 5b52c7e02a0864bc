/*
 * A lighter Parcelable record of an app for whitelist handling: package, label, user selection,
 * memory and CPU use, and system and whitelist flags. Both constructors leave every field at its
 * default.
 */
package com.dorvira.alyac.engine.cleaner.process.whitelist;

import android.os.Parcel;
import android.os.Parcelable;

import app.cleaner.parcel.AppInfoCreator;

public final class AppInfo implements Parcelable {
    public String packageName;
    public String appLabel;
    public int userSelection;
    public int useMemory;
    public float useCpuTime;
    public boolean isSystem;
    public boolean isWhiteList;

    public AppInfo() {
    }

    public AppInfo(int i) {
    }

    @Override
    public String toString() {
        return "WhiteListAppInfo [packageName=" + packageName +
                ", appLabel = " + appLabel +
                ", userSelection = " + userSelection +
                ", useMemory = " + useMemory +
                ", useCpuTime = " + useCpuTime +
                ", isSystem = " + isSystem +
                ", isWhiteList = " + isWhiteList + "]";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fixed write order that the CREATOR must mirror. The booleans go out as one-element
        // arrays, and useCpuTime is written last.
        out.writeString(packageName);
        out.writeString(appLabel);
        out.writeInt(userSelection);
        out.writeInt(useMemory);
        out.writeBooleanArray(new boolean[]{isSystem});
        out.writeBooleanArray(new boolean[]{isWhiteList});
        out.writeFloat(useCpuTime);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppInfo> CREATOR = new AppInfoCreator();
}
