/*
 * Holds a package security score, a risk level and a list of reason strings. They go through a
 * Parcel as the score, the level, the list size and then each string. getGroupID returns the risk
 * level and getPerms returns the reasons.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

import java.util.ArrayList;

public class AYPackSecurityScoreItem extends AYBigTableBase {
    double score;
    int riskLevel;

    /**
     * The Parcel constructor appends into this list. The field constructor replaces it with the
     * caller's list by plain assignment, so the two share one list.
     */
    ArrayList<String> reasons = new ArrayList<String>();

    public AYPackSecurityScoreItem(double score, int riskLevel, ArrayList<String> reasons) {
        this.score = score;
        this.riskLevel = riskLevel;
        this.reasons = reasons;
    }

    public AYPackSecurityScoreItem(Parcel in) {
        score = in.readDouble();
        riskLevel = in.readInt();
        // The count written first says how many strings follow; a count of 0 leaves the list
        // empty.
        int size = in.readInt();
        for(int i=0;i<size;i++)
            reasons.add(in.readString());
    }

    public final int getGroupID() { return riskLevel; }
    public final double getScore() { return score; }
    public final ArrayList<String> getPerms() { return reasons; }

    public static final Parcelable.Creator<AYPackSecurityScoreItem> CREATOR =
            new AYPackSecurityScoreItemCreator();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(score);
        dest.writeInt(riskLevel);
        dest.writeInt(reasons.size());
        for(String reason:reasons)
            dest.writeString(reason);
    }
}
