package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of SamsungAppsPurchase: keeps billingID (field 1) and its presence bit until buildPartial hands them to a
 * new message.
 */
public final class PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder extends k.a<PurchaseMessage$PurchaseRequest$SamsungAppsPurchase, PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder> {
    private int bitField0_;
    private Object billingID_ = "";

    private PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder() {}

    static PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder create() {
        return new PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder();
    }

    public PurchaseMessage$PurchaseRequest$SamsungAppsPurchase buildPartial() {
        PurchaseMessage$PurchaseRequest$SamsungAppsPurchase result = new PurchaseMessage$PurchaseRequest$SamsungAppsPurchase(this);
        result.bitField0_ = bitField0_;
        result.billingID_ = billingID_;
        return result;
    }

    public PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder mergeFrom(PurchaseMessage$PurchaseRequest$SamsungAppsPurchase other) {
        if (other.hasBillingID()) {
            billingID_ = other.getBillingID();
            bitField0_ |= 0x1;
        }
        return this;
    }

    public PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    bitField0_ |= 0x1;
                    billingID_ = input.readBytes();
                    break;
                }
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }
}
