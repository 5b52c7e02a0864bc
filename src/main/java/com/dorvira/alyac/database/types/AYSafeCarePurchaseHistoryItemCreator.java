package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYSafeCarePurchaseHistoryItem from the parcel its writeToParcel wrote.
 */
public final class AYSafeCarePurchaseHistoryItemCreator implements Parcelable.Creator<AYSafeCarePurchaseHistoryItem> {
    @Override
    public AYSafeCarePurchaseHistoryItem createFromParcel(Parcel source) {
        return new AYSafeCarePurchaseHistoryItem(source);
    }

    @Override
    public AYSafeCarePurchaseHistoryItem[] newArray(int size) {
        return new AYSafeCarePurchaseHistoryItem[size];
    }
}
