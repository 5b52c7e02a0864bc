package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.types.AYSelvezaItem;

/**
 * Rebuilds a AYSelvezaItem from the parcel its writeToParcel wrote.
 */
public final class SmishingItemCreator implements Parcelable.Creator<AYSelvezaItem> {
    @Override
    public AYSelvezaItem createFromParcel(Parcel source) {
        return new AYSelvezaItem(source);
    }

    @Override
    public AYSelvezaItem[] newArray(int size) {
        return new AYSelvezaItem[size];
    }
}
