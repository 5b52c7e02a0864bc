package com.dorvira.vvave.service.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Params from the parcel its writeToParcel wrote.
 */
public final class ParamsCreator implements Parcelable.Creator<Params> {
    @Override
    public Params createFromParcel(Parcel source) {
        return new Params(source, (byte) 0);
    }

    @Override
    public Params[] newArray(int size) {
        return new Params[size];
    }
}
