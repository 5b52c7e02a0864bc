/*
 * Rebuilds a BottomSheetModel from a Parcel through its Parcel constructor, and allocates arrays
 * for Parcelable unmarshalling.
 */
package bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.user_interface.popups.bottomsheet.BottomSheetModel;

public final class BottomSheetModelCreator implements Parcelable.Creator<BottomSheetModel> {
    @Override
    public BottomSheetModel createFromParcel(Parcel source) {
        return new BottomSheetModel(source);
    }

    @Override
    public BottomSheetModel[] newArray(int size) {
        // The array's elements all start as null.
        return new BottomSheetModel[size];
    }
}
