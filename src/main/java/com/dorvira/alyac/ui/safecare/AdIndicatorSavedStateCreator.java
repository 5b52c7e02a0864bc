package com.dorvira.alyac.ui.safecare;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SavedState from the parcel its writeToParcel wrote.
 */
public final class AdIndicatorSavedStateCreator implements Parcelable.Creator<AYSafeCareMainAdIndicator$SavedState> {
    @Override
    public AYSafeCareMainAdIndicator$SavedState createFromParcel(Parcel source) {
        return new AYSafeCareMainAdIndicator$SavedState(source, (byte) 0);
    }

    @Override
    public AYSafeCareMainAdIndicator$SavedState[] newArray(int size) {
        return new AYSafeCareMainAdIndicator$SavedState[size];
    }
}
