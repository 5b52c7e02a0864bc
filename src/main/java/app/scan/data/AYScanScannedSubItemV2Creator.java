package app.scan.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.types.AYScanScannedSubItemV2;

/**
 * Rebuilds a AYScanScannedSubItemV2 from the parcel its writeToParcel wrote.
 */
public final class AYScanScannedSubItemV2Creator implements Parcelable.Creator<AYScanScannedSubItemV2> {
    @Override
    public AYScanScannedSubItemV2 createFromParcel(Parcel source) {
        return new AYScanScannedSubItemV2(source);
    }

    @Override
    public AYScanScannedSubItemV2[] newArray(int size) {
        return new AYScanScannedSubItemV2[size];
    }
}
