/*
 * Holds a scanned package's name, hash bytes and integer score, built from fields, from a split
 * text record or from a Parcel. The Parcel carries the name, the score, the hash length and then
 * the hash bytes.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;
import com.dorvira.alyac.util.codec.ByteDecoder;

public class AYScanMalScanItem  extends AYBigTableBase {
    String packageName;

    int score;
    byte[] hash;

    public final String getPackageName() { return packageName; }
    public final int getScore() { return score; }
    public final byte[] getHash() { return hash; }

    public AYScanMalScanItem(Parcel in) {
        packageName = in.readString();
        score = in.readInt();
        // The length written before the bytes lets the array be sized first, since readByteArray
        // needs an array of exactly the stored length.
        hash = new byte[in.readInt()];
        in.readByteArray(hash);
    }

    public AYScanMalScanItem(String[] values) {
        packageName = values[0];
        // Record order is package, encoded hash, score.
        hash = ByteDecoder.decode(values[1]);

        // Parses the leading decimal digits, with an optional minus sign.
        int parsed = 0;
        String scoreString = values[2];
        if (scoreString != null && !scoreString.isEmpty()) {
            boolean isNegative = scoreString.charAt(0) == '-';
            for (int index = isNegative ? 1 : 0; index < scoreString.length(); ++index) {
                char digit = scoreString.charAt(index);
                if (digit < '0' || digit > '9') break;
                // digit - 48 turns an ASCII digit into its value, since '0' is 48.
                parsed = digit - 48 + (parsed * 10);
            }

            if (isNegative) parsed *= -1;
        }
        score = parsed;
    }

    public AYScanMalScanItem(String pkgName, byte[] hash, int score) {
        this.packageName = pkgName;
        this.hash = hash;
        this.score = score;
    }

    public static final Parcelable.Creator<AYScanMalScanItem> CREATOR =
            new AYScanMalScanItemCreator();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(score);
        dest.writeInt(hash.length);
        dest.writeByteArray(hash);
    }
}
