package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

/**
 * A package that the user excluded from the app checks.
 */
public class AYPackExPackage extends AYBigTableBase {
    String packageName;
    /** The danger type the package had when it was excluded. */
    int type;
    int versionCode;

    public AYPackExPackage(String packageName) {
        this.packageName = packageName == null ? "" : packageName;
    }

    public AYPackExPackage(Parcel in) {
        this(in.readString());
        type = in.readInt();
        versionCode = in.readInt();
    }

    public final String getPackageName() { return packageName; }
    public final String getAppPackName() { return packageName; }
    public final String getPackName() { return packageName; }
    public final int getType() { return type; }
    public final void setType(int type) { this.type = type; }
    public final int getVersionCode() { return versionCode; }
    public final void setVersionCode(int versionCode) { this.versionCode = versionCode; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(type);
        dest.writeInt(versionCode);
    }

    public static final Parcelable.Creator<AYPackExPackage> CREATOR = new Parcelable.Creator<AYPackExPackage>() {
        @Override
        public AYPackExPackage createFromParcel(Parcel source) {
            return new AYPackExPackage(source);
        }

        @Override
        public AYPackExPackage[] newArray(int size) {
            return new AYPackExPackage[size];
        }
    };
}
