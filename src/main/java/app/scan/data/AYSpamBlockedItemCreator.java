package app.scan.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.types.AYSpamBlockedItem;

/**
 * Rebuilds a AYSpamBlockedItem from the parcel its writeToParcel wrote.
 */
public final class AYSpamBlockedItemCreator implements Parcelable.Creator<AYSpamBlockedItem> {
    @Override
    public AYSpamBlockedItem createFromParcel(Parcel source) {
        return new AYSpamBlockedItem(source);
    }

    @Override
    public AYSpamBlockedItem[] newArray(int size) {
        return new AYSpamBlockedItem[size];
    }
}
