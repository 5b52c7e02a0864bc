package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a InstalledBlackAppInfo from the parcel its writeToParcel wrote.
 */
public final class InstalledBlackAppInfoCreator implements Parcelable.Creator<InstalledBlackAppInfo> {
    @Override
    public InstalledBlackAppInfo createFromParcel(Parcel source) {
        return new InstalledBlackAppInfo(source);
    }

    @Override
    public InstalledBlackAppInfo[] newArray(int size) {
        return new InstalledBlackAppInfo[size];
    }
}
