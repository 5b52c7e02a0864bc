/*
 * Saved view state for the ad indicator that keeps the current page index on top of the View's own
 * saved state. The parcel holds the super state first and the page int after it, and the Parcel
 * constructor reads them in that order.
 */
package com.dorvira.alyac.ui.safecare;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class AYSafeCareMainAdIndicator$SavedState extends View.BaseSavedState
{
    public static final Parcelable.Creator<AYSafeCareMainAdIndicator$SavedState> CREATOR;
    int currentPage;
    
    public AYSafeCareMainAdIndicator$SavedState(final Parcelable parcelable) {
        super(parcelable);
    }
    
    /**
     * super(parcel) must run first so the super state is consumed before the page int.
     */
    private AYSafeCareMainAdIndicator$SavedState(final Parcel parcel) {
        super(parcel);
        this.currentPage = parcel.readInt();
    }

    /**
     * Package-private entry for building from a Parcel; the byte argument is ignored.
     */
    AYSafeCareMainAdIndicator$SavedState(final Parcel parcel, final byte dummy) {
        this(parcel);
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.currentPage);
    }
    
    static {
        CREATOR = new AdIndicatorSavedStateCreator();
    }
}
