/*
 * Parcelable.Creator for DefaultFloatingItem: it restores instances through that class's Parcel
 * constructor and creates typed arrays for the framework.
 */
package ui.floating;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.user_interface.popups.notification.floating.items.DefaultFloatingItem;

public final class DefaultFloatingItemCreator implements Parcelable.Creator<DefaultFloatingItem> {

    /**
     * Constructs a new {@code DefaultFloatingItemCreator} instance.
     */
    public DefaultFloatingItemCreator() {
    }

    // Method of Parcelable.Creator<DefaultFloatingItem>
    @Override
    public DefaultFloatingItem createFromParcel(final Parcel source) {
        // The Parcel must carry data written in DefaultFloatingItem's own layout, since its
        // constructor reads it back.
        return new DefaultFloatingItem(source);
    }

    // Method of Parcelable.Creator<DefaultFloatingItem>
    @Override
    public DefaultFloatingItem[] newArray(final int size) {
        // All entries of the returned array start as null.
        return new DefaultFloatingItem[size];
    }
}
