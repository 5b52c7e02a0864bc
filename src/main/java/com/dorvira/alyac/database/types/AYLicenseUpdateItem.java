/*
 * Records a purchase license update: SKU, token, purchase type, a nested purchase item and the
 * time it was made, all carried through a Parcel. The Parcel constructor reads sku, time, token
 * and the type's number, then the nested AYPurchaseItem fields straight from the same Parcel, so
 * writeToParcel must keep this order.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;
import com.dorvira.mobile.premium.protobuf.PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType;

public class AYLicenseUpdateItem extends AYBigTableBase {

    private String sku;
    private String token;
    private long time;
    private AYPurchaseItem purchase;
    private PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType purchaseType;

    public final String getSku() { return sku; }
    public final String getToken() { return token; }
    public final PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType getPurchaseType() { return purchaseType; }

    public static final Parcelable.Creator<AYLicenseUpdateItem> CREATOR
            = new AYLicenseUpdateItemCreator();

    public AYLicenseUpdateItem(String sku, String token, AYPurchaseItem purchase, PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType purchaseType) {
        this.sku = sku;
        // Creation time in wall-clock milliseconds; the Parcel constructor restores the sent time
        // instead.
        this.time = System.currentTimeMillis();
        this.purchase = purchase;
        this.token = token;
        this.purchaseType = purchaseType;
    }

    public AYLicenseUpdateItem(Parcel in) {
        sku = in.readString();
        time = in.readLong();
        token = in.readString();
        // The type travels as its protobuf number, which valueOf(int) turns back into a constant.
        purchaseType = PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType.valueOf(in.readInt());
        purchase = new AYPurchaseItem(in);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sku);
        dest.writeLong(time);
        dest.writeString(token);
        // A null type is written as 0, so it comes back as whatever constant valueOf gives for 0.
        dest.writeInt(purchaseType == null ? 0 : purchaseType.getNumber());
        if (purchase != null)
            purchase.writeToParcel(dest, flags);
    }
}
