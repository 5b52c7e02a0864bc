package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYLicenseUpdateItem from the parcel its writeToParcel wrote.
 */
public final class AYLicenseUpdateItemCreator implements Parcelable.Creator<AYLicenseUpdateItem> {
    @Override
    public AYLicenseUpdateItem createFromParcel(Parcel source) {
        return new AYLicenseUpdateItem(source);
    }

    @Override
    public AYLicenseUpdateItem[] newArray(int size) {
        return new AYLicenseUpdateItem[size];
    }
}
