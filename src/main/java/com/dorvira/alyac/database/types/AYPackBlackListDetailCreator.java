package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYPackBlackListDetail from the parcel its writeToParcel wrote.
 */
public final class AYPackBlackListDetailCreator implements Parcelable.Creator<AYPackBlackListDetail> {
    @Override
    public AYPackBlackListDetail createFromParcel(Parcel source) {
        return new AYPackBlackListDetail(source);
    }

    @Override
    public AYPackBlackListDetail[] newArray(int size) {
        return new AYPackBlackListDetail[size];
    }
}
