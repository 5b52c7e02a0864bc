/*
 * Parcelable.Creator for ButtonFloatingItem that delegates each restore to the item's Parcel
 * constructor and builds empty typed arrays.
 */
package ui.floating;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.user_interface.popups.notification.floating.items.ButtonFloatingItem;

public final class ButtonFloatingItemParcelCreatorAlt implements Parcelable.Creator<ButtonFloatingItem> {

    /**
     * Constructs a new {@code ButtonFloatingItemParcelCreatorAlt} instance.
     */
    public ButtonFloatingItemParcelCreatorAlt() {
    }

    // Method of Parcelable.Creator<ButtonFloatingItem>
    @Override
    public ButtonFloatingItem createFromParcel(final Parcel source) {
        // Works only on a Parcel written in ButtonFloatingItem's own layout, because that
        // constructor reads the fields back.
        return new ButtonFloatingItem(source);
    }

    // Method of Parcelable.Creator<ButtonFloatingItem>
    @Override
    public ButtonFloatingItem[] newArray(final int size) {
        // Returns the requested size, with each slot null until it is filled.
        return new ButtonFloatingItem[size];
    }
}
