/*
 * Carries one app's details for the process cleaner's white list through a Parcel. writeToParcel
 * and the Parcel constructor must use the same field order: packageName, appLabel, userSelection,
 * useMemory, isSystem, isWhiteList, useCpuTime. CREATOR rebuilds instances through the
 * package-private constructor.
 */
package com.dorvira.alyac.ui.cleaner.process.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppInfoForWhiteList implements Parcelable {
    public static final Creator<AppInfoForWhiteList> CREATOR;
    public String appLabel;
    public boolean isSystem;
    public boolean isWhiteList;
    public String packageName;
    public int userSelection;
    public int useMemory;
    public float useCpuTime;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later value.
     */
    private AppInfoForWhiteList(final Parcel parcel) {
        this.packageName = parcel.readString();
        this.appLabel = parcel.readString();
        this.userSelection = parcel.readInt();
        this.useMemory = parcel.readInt();
        // Each boolean travels as its own one-element array, and the same array is reused for both
        // reads.
        final boolean[] array = new boolean[1];
        parcel.readBooleanArray(array);
        this.isSystem = array[0];
        parcel.readBooleanArray(array);
        this.isWhiteList = array[0];
        this.useCpuTime = parcel.readFloat();
    }

    /**
     * Package-private entry point so other classes in the package can build from a Parcel, since
     * the Parcel constructor is private. The byte argument is ignored.
     */
    AppInfoForWhiteList(final Parcel parcel, final byte dummy) {
        this(parcel);
    }

    static {
        CREATOR = new AppInfoForWhiteListCreator();
    }

    public final int describeContents() {
        return 0;
    }

    public AppInfoForWhiteList() {
    }

    /**
     * No write flags are used. The two booleans are written as separate one-element arrays to
     * match the reads.
     */
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.packageName);
        parcel.writeString(this.appLabel);
        parcel.writeInt(this.userSelection);
        parcel.writeInt(this.useMemory);
        final boolean[] array = {this.isSystem};
        parcel.writeBooleanArray(array);
        array[0] = this.isWhiteList;
        parcel.writeBooleanArray(array);
        parcel.writeFloat(this.useCpuTime);
    }

    public final String toString() {
        return "WhiteListAppInfo [packageName=" + this.packageName + ", appLabel = " + this.appLabel + ", userSelection = " + this.userSelection + ", useMemory = " + this.useMemory + ", useCpuTime = " + this.useCpuTime + ", isSystem = " + this.isSystem + ", isWhiteList = " + this.isWhiteList + "]";
    }
}
