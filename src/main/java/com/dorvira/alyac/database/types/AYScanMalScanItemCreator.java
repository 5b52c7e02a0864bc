package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYScanMalScanItem from the parcel its writeToParcel wrote.
 */
public final class AYScanMalScanItemCreator implements Parcelable.Creator<AYScanMalScanItem> {
    @Override
    public AYScanMalScanItem createFromParcel(Parcel source) {
        return new AYScanMalScanItem(source);
    }

    @Override
    public AYScanMalScanItem[] newArray(int size) {
        return new AYScanMalScanItem[size];
    }
}
