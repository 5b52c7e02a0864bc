/*
 * Rebuilds an AppInfo from a Parcel by reading two strings, two ints, two boolean flags and a
 * float in that order, so whatever writes the parcel must write the same values in the same
 * sequence.
 */
package app.cleaner.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.engine.cleaner.process.whitelist.AppInfo;

public final class AppInfoCreator implements Parcelable.Creator<AppInfo> {

    @Override
    public AppInfo createFromParcel(Parcel source) {
        AppInfo dest = new AppInfo(0);

        dest.packageName = source.readString();
        dest.appLabel = source.readString();
        dest.userSelection = source.readInt();
        dest.useMemory = source.readInt();

        // Each flag was written as its own one-element array, so the single temp array is reused
        // and the length passed to readBooleanArray must stay 1.
        boolean[] temp = new boolean[1];
        source.readBooleanArray(temp);
        dest.isSystem = temp[0];
        source.readBooleanArray(temp);
        dest.isWhiteList = temp[0];

        dest.useCpuTime = source.readFloat();

        return dest;
    }

    @Override
    public AppInfo[] newArray(int size) {
        return new AppInfo[size];
    }
}
