package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYLastPackageInfo from the parcel its writeToParcel wrote.
 */
public final class AYLastPackageInfoCreator implements Parcelable.Creator<AYLastPackageInfo> {
    @Override
    public AYLastPackageInfo createFromParcel(Parcel source) {
        return new AYLastPackageInfo(source);
    }

    @Override
    public AYLastPackageInfo[] newArray(int size) {
        return new AYLastPackageInfo[size];
    }
}
