/*
 * Records a purchase update with a SKU, a token, the creation time and a nested purchase item,
 * carried through a Parcel. The nested item's SKU and token follow this item's own fields in the
 * same Parcel and are read back with AYPurchaseItem's Parcel constructor.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

public class AYPurchaseUpdateItem extends AYBigTableBase {
    private String sku;
    private String token;
    private long time;
    private AYPurchaseItem purchase;


    public final String getSku() { return sku; }
    public final String getToken() { return token; }
    public final AYPurchaseItem getPurchase() { return purchase; }

    public AYPurchaseUpdateItem(String sku, String token, AYPurchaseItem item) {
        this.sku = sku;
        // Wall-clock milliseconds at creation; the Parcel constructor restores the sent value
        // instead.
        this.time = System.currentTimeMillis();
        this.token = token;
        this.purchase = item;
    }

    public AYPurchaseUpdateItem(Parcel in) {
        sku = in.readString();
        time = in.readLong();
        token = in.readString();
        purchase = new AYPurchaseItem(in);
    }

    public static final Parcelable.Creator<AYPurchaseUpdateItem> CREATOR
        = new AYPurchaseUpdateItemCreator();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sku);
        dest.writeLong(time);
        dest.writeString(token);
        // purchase must be set, because the Parcel constructor always reads the nested fields
        // back.
        purchase.writeToParcel(dest, flags);
    }
}
