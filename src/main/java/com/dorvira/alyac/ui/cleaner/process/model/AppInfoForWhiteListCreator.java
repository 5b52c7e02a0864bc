package com.dorvira.alyac.ui.cleaner.process.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AppInfoForWhiteList from the parcel its writeToParcel wrote.
 */
public final class AppInfoForWhiteListCreator implements Parcelable.Creator<AppInfoForWhiteList> {
    @Override
    public AppInfoForWhiteList createFromParcel(Parcel source) {
        return new AppInfoForWhiteList(source, (byte) 0);
    }

    @Override
    public AppInfoForWhiteList[] newArray(int size) {
        return new AppInfoForWhiteList[size];
    }
}
