package app.scan.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.types.AYScanScannedItemV2;

/**
 * Rebuilds a AYScanScannedItemV2 from the parcel its writeToParcel wrote.
 */
public final class AYScanScannedItemV2Creator implements Parcelable.Creator<AYScanScannedItemV2> {
    @Override
    public AYScanScannedItemV2 createFromParcel(Parcel source) {
        return new AYScanScannedItemV2(source);
    }

    @Override
    public AYScanScannedItemV2[] newArray(int size) {
        return new AYScanScannedItemV2[size];
    }
}
