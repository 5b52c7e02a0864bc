/*
 * Parcelable creator for BulkProgress. It rebuilds an instance by handing the Parcel to the
 * BulkProgress constructor and allocates BulkProgress arrays of the requested size.
 */
package app.text;

import android.os.Parcel;
import android.os.Parcelable;

import com.meverage.sdk.data.BulkProgress;

public final class SdkParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new BulkProgress(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BulkProgress[i];
    }
}
