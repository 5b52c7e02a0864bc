package com.dorvira.alyac.engine.prog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a AppInfoDetail from the parcel its writeToParcel wrote.
 */
public final class AppInfoDetailCreator implements Parcelable.Creator<AppInfoDetail> {
    @Override
    public AppInfoDetail createFromParcel(Parcel source) {
        return new AppInfoDetail(source);
    }

    @Override
    public AppInfoDetail[] newArray(int size) {
        return new AppInfoDetail[size];
    }
}
