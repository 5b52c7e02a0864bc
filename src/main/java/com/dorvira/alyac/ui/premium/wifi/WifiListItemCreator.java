package com.dorvira.alyac.ui.premium.wifi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a WifiListItem from the parcel its writeToParcel wrote.
 */
public final class WifiListItemCreator implements Parcelable.Creator<WifiListItem> {
    @Override
    public WifiListItem createFromParcel(Parcel source) {
        return new WifiListItem(source);
    }

    @Override
    public WifiListItem[] newArray(int size) {
        return new WifiListItem[size];
    }
}
