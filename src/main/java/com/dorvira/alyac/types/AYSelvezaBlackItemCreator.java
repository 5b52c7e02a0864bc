package com.dorvira.alyac.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYSelvezaBlackItem from the parcel its writeToParcel wrote.
 */
public final class AYSelvezaBlackItemCreator implements Parcelable.Creator<AYSelvezaBlackItem> {
    @Override
    public AYSelvezaBlackItem createFromParcel(Parcel source) {
        return new AYSelvezaBlackItem(source);
    }

    @Override
    public AYSelvezaBlackItem[] newArray(int size) {
        return new AYSelvezaBlackItem[size];
    }
}
