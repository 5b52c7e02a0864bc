/*
 * Recreates CheckableImageView.SavedState objects from a Parcel for Android's saved-state restore
 * and allocates typed arrays of them.
 */
package com.dorvira.alyac.ui.custom_views;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckableImageStateCreator implements Parcelable.Creator<CheckableImageView.SavedState> {
    @Override
    public CheckableImageView.SavedState createFromParcel(final Parcel in) {
        final CheckableImageView.SavedState ss = new CheckableImageView.SavedState(in);
        // This is read after the SavedState constructor has consumed its own fields, so the
        // checked value must follow them in the written order.
        ss.checked = (Boolean) in.readValue(CheckableImageView.SavedState.class.getClassLoader());
        return ss;
    }

    @Override
    public CheckableImageView.SavedState[] newArray(final int size) {
        return new CheckableImageView.SavedState[size];
    }
}
