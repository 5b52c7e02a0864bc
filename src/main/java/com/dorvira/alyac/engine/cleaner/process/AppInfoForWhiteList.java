/*
 * Carries one app's whitelist data across a Parcel: package, label, user choice, memory, CPU time
 * and the system and whitelist flags. writeToParcel and the private Parcel constructor must handle
 * the same seven values in the same order. Adding a field means changing both at the same
 * position.
 */
package com.dorvira.alyac.engine.cleaner.process;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppInfoForWhiteList implements Parcelable {

    public String packageName;
    public String appLabel;
    public int userSelection;

    public int useMemory;
    public float useCpuTime;

    public boolean isSystem;
    public boolean isWhiteList;

    public AppInfoForWhiteList() {
        super();
    }

    /**
     * Read order: two strings, two ints, two one-element boolean arrays, then the float;
     * useCpuTime comes last even though it is declared earlier.
     */
    private AppInfoForWhiteList(Parcel parcel) {
        packageName = parcel.readString();
        appLabel = parcel.readString();
        userSelection = parcel.readInt();

        useMemory = parcel.readInt();

        // readBooleanArray fills an array of the length that was written, so this one size-1 array
        // is reused for both flags.
        boolean[] b = new boolean[1];
        parcel.readBooleanArray(b);
        isSystem = b[0];

        parcel.readBooleanArray(b);
        isWhiteList = b[0];

        useCpuTime = parcel.readFloat();
    }

    /* synthetic */ AppInfoForWhiteList(Parcel parcel, byte b) {
        // The byte argument is ignored; this only forwards to the private Parcel constructor.
        this(parcel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "WhiteListAppInfo [packageName=" + packageName
                + ", appLabel = " + appLabel
                + ", userSelection = " + userSelection
                + ", useMemory = " + useMemory
                + ", useCpuTime = " + useCpuTime
                + ", isSystem = " + isSystem
                + ", isWhiteList = " + isWhiteList
                + "]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeString(appLabel);
        parcel.writeInt(userSelection);

        parcel.writeInt(useMemory);

        parcel.writeBooleanArray(new boolean[]{isSystem});
        parcel.writeBooleanArray(new boolean[]{isWhiteList});

        parcel.writeFloat(useCpuTime);
    }

    /**
     * Parcelable requires this static CREATOR field; instances are rebuilt from a Parcel through
     * AppInfoForWhiteListCreator.
     */
    public static final Creator<AppInfoForWhiteList> CREATOR = new AppInfoForWhiteListCreator();

}
