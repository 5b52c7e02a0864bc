/*
 * Holds a detailed blacklist entry for a package: level, category, time and description. It can be
 * filled from fields, from a split text record or from a Parcel. The pack accessors are second
 * names for the same fields: pack name for packageName, pack point for level, mal name for
 * category and pack size for timestamp.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

public class AYPackBlackListDetail  extends AYBigTableBase {

    String packageName;
    int level;
    long timestamp;

    String category = null;
    String description;

    public final String getPackageName() { return packageName; }
    public final int getLevel() { return level; }
    public final String getCategory() { return category; }
    public final void setCategory(String category) { this.category = category; }
    public final long getTimestamp() { return timestamp; }
    public final String getDescription() { return description; }
    public final void setLevel(int level) { this.level = level; }
    public final String getPackName() { return packageName; }
    public final void setPackName(String packName) { packageName = packName; }
    // The older lists keep the package size where the timestamp stands.
    public final long getPackSize() { return timestamp; }
    public final void setPackSize(long size) { timestamp = size; }
    public final String getPackMalName() { return category; }
    public final void setPackMalName(String malName) { category = malName; }
    public final int getPackPoint() { return level; }
    public final void setPackPoint(int point) { level = point; }

    /**
     * The order must match writeToParcel: packageName, level, category, timestamp, description.
     */
    public AYPackBlackListDetail(Parcel in) {
        packageName = in.readString();
        level = in.readInt();
        category = in.readString();
        timestamp = in.readLong();
        description = in.readString();
    }

    /**
     * Example: {"a.b", "1700", "c", "3"} gives timestamp 1700, category "c", level 3 and
     * description "". Only an array of exactly five values supplies a description. A non-numeric
     * time or level throws NumberFormatException, and fewer than four values throws
     * ArrayIndexOutOfBoundsException.
     */
    public AYPackBlackListDetail(String[] values) {
        packageName = values[0];
        timestamp = Long.parseLong(values[1]);
        category = values[2];
        level = Integer.parseInt(values[3]);
        description = values.length == 5 ? values[4] : "";
    }

    /**
     * description is left null here, unlike the array constructor, which uses "".
     */
    public AYPackBlackListDetail(String pkgName, int level, String category, long time) {
        this.packageName = pkgName;
        this.level = level;
        this.category = category;
        this.timestamp = time;
    }

    public AYPackBlackListDetail() {

    }

    public static final Parcelable.Creator<AYPackBlackListDetail> CREATOR =
            new AYPackBlackListDetailCreator();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(level);
        dest.writeString(category);
        dest.writeLong(timestamp);
        dest.writeString(description);
    }
}
