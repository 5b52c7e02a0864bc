/*
 * Holds one purchase-history record and carries it between components as a Parcel. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them: order id, product name,
 * period number, device id, amount, purchase date. The period travels as its protobuf number and
 * is rebuilt with valueOf(int). Apart from the device id, every field is fixed at construction.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.mobile.premium.protobuf.SafecareMessage$ServicePeriodType;

public class AYSafeCarePurchaseHistoryItem implements Parcelable {
    private String          orderId;
    private String          productName;
    private SafecareMessage$ServicePeriodType  periodType;
    private String          deviceId;
    private int             amount;
    private String          purchaseDate;

    /**
     * Must stay in step with writeToParcel; reordering either side shifts every later field.
     */
    public AYSafeCarePurchaseHistoryItem(Parcel in) {
        orderId = in.readString();
        productName = in.readString();
        periodType = SafecareMessage$ServicePeriodType.valueOf(in.readInt());
        deviceId = in.readString();
        amount = in.readInt();
        purchaseDate = in.readString();
    }

    public AYSafeCarePurchaseHistoryItem(String orderId, String productName, SafecareMessage$ServicePeriodType periodType, String deviceId, int amount, String purchaseDate) {
        this.orderId = orderId;
        this.productName = productName;
        this.periodType = periodType;
        this.deviceId = deviceId;
        this.amount = amount;
        this.purchaseDate = purchaseDate;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final void setDeviceId(String value) {
        this.deviceId = value;
    }

    public final String getProductName() {
        return productName;
    }

    public final SafecareMessage$ServicePeriodType getPeriodType() {
        return periodType;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public int describeContents() {
        return 0;
    }

    public final String getPurchaseDate() {
        return purchaseDate;
    }

    public final int getAmount() {
        return amount;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(orderId);
        out.writeString(productName);
        // periodType must be non-null here, since getNumber is called on it.
        out.writeInt(periodType.getNumber());
        out.writeString(deviceId);
        out.writeInt(amount);
        out.writeString(purchaseDate);
    }

    /**
     * Parcelable requires this static field so the framework can rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AYSafeCarePurchaseHistoryItem> CREATOR = new AYSafeCarePurchaseHistoryItemCreator();
}
