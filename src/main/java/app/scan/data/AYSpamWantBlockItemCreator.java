package app.scan.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.types.AYSpamWantBlockItem;

/**
 * Rebuilds a AYSpamWantBlockItem from the parcel its writeToParcel wrote.
 */
public final class AYSpamWantBlockItemCreator implements Parcelable.Creator<AYSpamWantBlockItem> {
    @Override
    public AYSpamWantBlockItem createFromParcel(Parcel source) {
        return new AYSpamWantBlockItem(source);
    }

    @Override
    public AYSpamWantBlockItem[] newArray(int size) {
        return new AYSpamWantBlockItem[size];
    }
}
