package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

/**
 * A package installed since the last check, kept until the user has seen it.
 */
public class AYPackNewPackage extends AYBigTableBase {
    String packageName;

    public AYPackNewPackage(String packageName) {
        this.packageName = packageName == null ? "" : packageName;
    }

    public AYPackNewPackage(Parcel in) {
        this(in.readString());
    }

    public final String getPackName() { return packageName; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
    }

    public static final Parcelable.Creator<AYPackNewPackage> CREATOR = new Parcelable.Creator<AYPackNewPackage>() {
        @Override
        public AYPackNewPackage createFromParcel(Parcel source) {
            return new AYPackNewPackage(source);
        }

        @Override
        public AYPackNewPackage[] newArray(int size) {
            return new AYPackNewPackage[size];
        }
    };
}
