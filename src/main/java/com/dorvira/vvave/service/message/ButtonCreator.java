package com.dorvira.vvave.service.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Button from the parcel its writeToParcel wrote.
 */
public final class ButtonCreator implements Parcelable.Creator<Button> {
    @Override
    public Button createFromParcel(Parcel source) {
        return new Button(source, (byte) 0);
    }

    @Override
    public Button[] newArray(int size) {
        return new Button[size];
    }
}
