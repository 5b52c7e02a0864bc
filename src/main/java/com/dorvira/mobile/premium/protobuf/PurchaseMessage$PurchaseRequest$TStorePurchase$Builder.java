package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of TStorePurchase: keeps billingID (field 1) and its presence bit until buildPartial hands them to a
 * new message.
 */
public final class PurchaseMessage$PurchaseRequest$TStorePurchase$Builder extends k.a<PurchaseMessage$PurchaseRequest$TStorePurchase, PurchaseMessage$PurchaseRequest$TStorePurchase$Builder> {
    private int bitField0_;
    private Object billingID_ = "";

    private PurchaseMessage$PurchaseRequest$TStorePurchase$Builder() {}

    static PurchaseMessage$PurchaseRequest$TStorePurchase$Builder create() {
        return new PurchaseMessage$PurchaseRequest$TStorePurchase$Builder();
    }

    public PurchaseMessage$PurchaseRequest$TStorePurchase buildPartial() {
        PurchaseMessage$PurchaseRequest$TStorePurchase result = new PurchaseMessage$PurchaseRequest$TStorePurchase(this);
        result.bitField0_ = bitField0_;
        result.billingID_ = billingID_;
        return result;
    }

    public PurchaseMessage$PurchaseRequest$TStorePurchase$Builder mergeFrom(PurchaseMessage$PurchaseRequest$TStorePurchase other) {
        if (other.hasBillingID()) {
            billingID_ = other.getBillingID();
            bitField0_ |= 0x1;
        }
        return this;
    }

    public PurchaseMessage$PurchaseRequest$TStorePurchase$Builder mergeFrom(f input, i registry) throws IOException {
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
