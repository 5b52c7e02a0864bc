package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYCrawlingItem from the parcel its writeToParcel wrote.
 */
public final class AYCrawlingItemCreator implements Parcelable.Creator<AYCrawlingItem> {
    @Override
    public AYCrawlingItem createFromParcel(Parcel source) {
        return new AYCrawlingItem(source);
    }

    @Override
    public AYCrawlingItem[] newArray(int size) {
        return new AYCrawlingItem[size];
    }
}
