package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AYPackBlackList from the parcel its writeToParcel wrote.
 */
public final class AYPackBlackListCreator implements Parcelable.Creator<AYPackBlackList> {
    @Override
    public AYPackBlackList createFromParcel(Parcel source) {
        return new AYPackBlackList(source);
    }

    @Override
    public AYPackBlackList[] newArray(int size) {
        return new AYPackBlackList[size];
    }
}
