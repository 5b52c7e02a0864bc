package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYWifiConnectionDate from the parcel its writeToParcel wrote.
 */
public final class AYWifiConnectionDateCreator implements Parcelable.Creator<AYWifiConnectionDate> {
    @Override
    public AYWifiConnectionDate createFromParcel(Parcel source) {
        return new AYWifiConnectionDate(source);
    }

    @Override
    public AYWifiConnectionDate[] newArray(int size) {
        return new AYWifiConnectionDate[size];
    }
}
