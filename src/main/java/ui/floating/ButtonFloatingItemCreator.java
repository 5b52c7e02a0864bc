/*
 * Parcelable.Creator that rebuilds ButtonFloatingItem objects from a Parcel through that class's
 * Parcel constructor, and makes typed arrays for the framework.
 */
package ui.floating;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.user_interface.popups.notification.floating.items.ButtonFloatingItem;

public final class ButtonFloatingItemCreator implements Parcelable.Creator<ButtonFloatingItem> {

    /**
     * Constructs a new {@code ButtonFloatingItemCreator} instance.
     */
    public ButtonFloatingItemCreator() {
    }

    // Method of Parcelable.Creator<ButtonFloatingItem>
    @Override
    public ButtonFloatingItem createFromParcel(final Parcel source) {
        // The Parcel must hold data laid out the way ButtonFloatingItem writes it, because that
        // constructor reads it back.
        return new ButtonFloatingItem(source);
    }

    // Method of Parcelable.Creator<ButtonFloatingItem>
    @Override
    public ButtonFloatingItem[] newArray(final int size) {
        // Every entry of the new array starts as null.
        return new ButtonFloatingItem[size];
    }
}
