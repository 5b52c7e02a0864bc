package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYPackWhiteList from the parcel its writeToParcel wrote.
 */
public final class AYPackWhiteListCreator implements Parcelable.Creator<AYPackWhiteList> {
    @Override
    public AYPackWhiteList createFromParcel(Parcel source) {
        return new AYPackWhiteList(source);
    }

    @Override
    public AYPackWhiteList[] newArray(int size) {
        return new AYPackWhiteList[size];
    }
}
