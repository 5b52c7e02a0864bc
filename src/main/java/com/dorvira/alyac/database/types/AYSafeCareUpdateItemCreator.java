package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYSafeCareUpdateItem from the parcel its writeToParcel wrote.
 */
public final class AYSafeCareUpdateItemCreator implements Parcelable.Creator<AYSafeCareUpdateItem> {
    @Override
    public AYSafeCareUpdateItem createFromParcel(Parcel source) {
        return new AYSafeCareUpdateItem(source);
    }

    @Override
    public AYSafeCareUpdateItem[] newArray(int size) {
        return new AYSafeCareUpdateItem[size];
    }
}
