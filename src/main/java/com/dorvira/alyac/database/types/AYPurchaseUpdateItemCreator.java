package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYPurchaseUpdateItem from the parcel its writeToParcel wrote.
 */
public final class AYPurchaseUpdateItemCreator implements Parcelable.Creator<AYPurchaseUpdateItem> {
    @Override
    public AYPurchaseUpdateItem createFromParcel(Parcel source) {
        return new AYPurchaseUpdateItem(source);
    }

    @Override
    public AYPurchaseUpdateItem[] newArray(int size) {
        return new AYPurchaseUpdateItem[size];
    }
}
