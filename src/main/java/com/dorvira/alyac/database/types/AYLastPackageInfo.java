/*
 * Describes an installed or scored package: its identity, install details, check flags, server
 * score details and black and white list marks, moved through a Parcel. The main constructor fills
 * the install details and replaces missing names with defaults. The score constructor reuses it
 * and adds creator, email and download count. Several getters are second names for one field, so
 * level doubles as score and label as display label.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

/**
 * writeToParcel and the Parcel constructor must keep the same order: uid, level, packageName,
 * appName, installer, label, verified, checked, installTime, hidden, creator, email, downloadCount,
 * black, white.
 */
public class AYLastPackageInfo extends AYBigTableBase {
    int uid;
    int level;
    String packageName;
    String installer;
    String appName;
    String label;
    boolean verified;
    boolean checked;
    long installTime;
    boolean hidden;
    String creator;
    String email;
    String downloadCount;
    boolean black;
    boolean white;

    /**
     * Booleans arrive as single bytes, and only the value 1 reads as true.
     */
    public AYLastPackageInfo(Parcel in) {
        uid = in.readInt();
        level = in.readInt();
        packageName = in.readString();
        appName = in.readString();
        installer = in.readString();
        label = in.readString();
        verified = in.readByte() == 1;
        checked = in.readByte() == 1;
        installTime = in.readLong();
        hidden = in.readByte() == 1;
        creator = in.readString();
        email = in.readString();
        downloadCount = in.readString();
        black = in.readByte() == 1;
        white = in.readByte() == 1;
    }

    public AYLastPackageInfo(
            int uid,
            int level,
            String pkgName,
            String appName,
            String installer,
            String label,
            long installTime) {
        this.uid = uid;
        this.level = level;
        this.packageName = pkgName;
        // After this constructor packageName and appName are never null, since null becomes "". A
        // null installer becomes "unknown" instead. label is kept as given, null included.
        if (this.packageName == null)
            this.packageName = "";

        this.appName = appName;
        if (this.appName == null)
            this.appName = "";

        this.installer = installer;
        if (installer == null)
            this.installer = "unknown";

        // creator, email, downloadCount, black and white keep their defaults, null or false, here.
        verified = false;
        checked = false;
        this.label = label;
        this.installTime = installTime;
        this.hidden = false;
    }

    /** A server score entry: the score is kept as the level. */
    public AYLastPackageInfo(int score, String pkgName, String creator, String email, String downloadCount) {
        // Example: score 7 for "a.b" gives uid 0, level 7, packageName "a.b", appName "",
        // installer "unknown", label null and installTime 0.
        this(0, score, pkgName, null, null, null, 0);
        this.creator = creator;
        this.email = email;
        this.downloadCount = downloadCount;
    }

    public final void setUid(int uid) { this.uid = uid; }
    public final String getPackageName() { return packageName; }
    public final String getAppName() { return appName; }
    public final int getUid() { return uid; }
    public final int getLevel() { return level; }
    public final String getInstaller() { return installer; }
    public final String getDisplayLabel() { return label; }
    public final void setVerified(boolean verified) { this.verified = verified; }
    public final boolean isVerified() { return verified; }
    /**
     * Outside the Parcel path, checked can only be set, never cleared.
     */
    public final void markChecked() { checked = true; }
    public final boolean isChecked() { return checked; }
    public final long getInstallTime() { return installTime; }
    public final boolean isHidden() { return hidden; }
    public final String getLabel() { return label; }
    /**
     * Reads the same field as getLevel.
     */
    public final int getScore() { return level; }
    public final String getCreator() { return creator; }
    public final String getEmail() { return email; }
    public final String getDownLoadCount() { return downloadCount; }
    public final boolean isBlack() { return black; }
    public final void setBlack(boolean black) { this.black = black; }
    public final boolean isWhite() { return white; }
    public final void setWhite(boolean white) { this.white = white; }

    public static final Parcelable.Creator<AYLastPackageInfo> CREATOR =
            new AYLastPackageInfoCreator();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeInt(level);
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeString(installer);
        dest.writeString(label);
        // Each boolean is written as a byte of 1 or 0 to match the == 1 test on read.
        dest.writeByte((byte) (verified ? 1: 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeLong(installTime);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeString(creator);
        dest.writeString(email);
        dest.writeString(downloadCount);
        dest.writeByte((byte) (black ? 1 : 0));
        dest.writeByte((byte) (white ? 1 : 0));
    }
}
