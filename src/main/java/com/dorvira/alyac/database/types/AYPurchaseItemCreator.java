package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYPurchaseItem from the parcel its writeToParcel wrote.
 */
public final class AYPurchaseItemCreator implements Parcelable.Creator<AYPurchaseItem> {
    @Override
    public AYPurchaseItem createFromParcel(Parcel source) {
        return new AYPurchaseItem(source);
    }

    @Override
    public AYPurchaseItem[] newArray(int size) {
        return new AYPurchaseItem[size];
    }
}
