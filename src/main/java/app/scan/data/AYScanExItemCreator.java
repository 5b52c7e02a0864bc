package app.scan.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.types.AYScanExItem;

/**
 * Rebuilds a AYScanExItem from the parcel its writeToParcel wrote.
 */
public final class AYScanExItemCreator implements Parcelable.Creator<AYScanExItem> {
    @Override
    public AYScanExItem createFromParcel(Parcel source) {
        return new AYScanExItem(source);
    }

    @Override
    public AYScanExItem[] newArray(int size) {
        return new AYScanExItem[size];
    }
}
