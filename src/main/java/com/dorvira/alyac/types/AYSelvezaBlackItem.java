/*
 * Parcelable record pairing a protobuf black-list type with its content string. The item can be
 * built directly or rebuilt from a Parcel. writeToParcel and the Parcel constructor share one
 * field order, and getType and getValue return the same fields as getBlackType and getContent.
 */
package com.dorvira.alyac.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;
import com.dorvira.mobile.selveza.protobuf.SelvezaProto$BlackType;

public class AYSelvezaBlackItem extends AYBigTableBase {


    SelvezaProto$BlackType blackType;
    String content;

    public static final Parcelable.Creator<AYSelvezaBlackItem> CREATOR
            = new AYSelvezaBlackItemCreator();

    /**
     * Reads must follow writeToParcel's order: the content string first, then the type number.
     */
    public AYSelvezaBlackItem(Parcel in) {
        this.content = in.readString();
        // The type travels as its protobuf number and is mapped back with valueOf.
        this.blackType = SelvezaProto$BlackType.valueOf(in.readInt());
    }

    public AYSelvezaBlackItem(SelvezaProto$BlackType blackType, String content) {
        this.blackType = blackType;
        this.content = content;
    }

    public final String getContent() {
        return content;
    }

    public final SelvezaProto$BlackType getBlackType() {
        return blackType;
    }

    public final SelvezaProto$BlackType getType() {
        return blackType;
    }

    public final String getValue() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // Writes the enum's protobuf number rather than its ordinal, matching valueOf on the
        // reading side.
        dest.writeInt(this.blackType.getNumber());
    }

}
