/*
 * Recreates CheckableTextView.SavedState objects from a Parcel for Android's saved-state restore
 * and allocates typed arrays of them.
 */
package com.dorvira.alyac.ui.custom_views;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckableTextStateCreator implements Parcelable.Creator<CheckableTextView.SavedState> {
    @Override
    public CheckableTextView.SavedState createFromParcel(final Parcel in) {
        final CheckableTextView.SavedState ss = new CheckableTextView.SavedState(in);
        // This is read after the constructor's fields, so the checked value must come after them
        // in the written order.
        ss.checked = (Boolean) in.readValue(CheckableTextView.SavedState.class.getClassLoader());
        return ss;
    }

    @Override
    public CheckableTextView.SavedState[] newArray(final int size) {
        return new CheckableTextView.SavedState[size];
    }
}
