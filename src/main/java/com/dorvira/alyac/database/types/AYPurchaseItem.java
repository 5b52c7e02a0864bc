/*
 * Pairs a purchase SKU with its token and sends both through a Parcel, SKU first.
 * AYPurchaseUpdateItem and AYLicenseUpdateItem write it inside their own Parcel data and read it
 * back with this Parcel constructor, so these two reads must stay in this order.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

public class AYPurchaseItem extends AYBigTableBase {
    private String sku;
    private String token;


    public final String getSku() { return sku; }
    public final String getToken() { return token; }

    public AYPurchaseItem(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public AYPurchaseItem(Parcel in) {
        sku = in.readString();
        token = in.readString();
    }

    public static final Parcelable.Creator<AYPurchaseItem> CREATOR
            = new AYPurchaseItemCreator();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sku);
        dest.writeString(token);
    }
}
