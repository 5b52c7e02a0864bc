package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYPackSecurityScoreItem from the parcel its writeToParcel wrote.
 */
public final class AYPackSecurityScoreItemCreator implements Parcelable.Creator<AYPackSecurityScoreItem> {
    @Override
    public AYPackSecurityScoreItem createFromParcel(Parcel source) {
        return new AYPackSecurityScoreItem(source);
    }

    @Override
    public AYPackSecurityScoreItem[] newArray(int size) {
        return new AYPackSecurityScoreItem[size];
    }
}
