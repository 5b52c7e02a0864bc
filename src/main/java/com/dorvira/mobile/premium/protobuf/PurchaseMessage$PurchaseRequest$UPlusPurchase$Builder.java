package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of UPlusPurchase: keeps billingID (field 1) and its presence bit until buildPartial hands them to a
 * new message.
 */
public final class PurchaseMessage$PurchaseRequest$UPlusPurchase$Builder extends k.a<PurchaseMessage$PurchaseRequest$UPlusPurchase, PurchaseMessage$PurchaseRequest$UPlusPurchase$Builder> {
    private int bitField0_;
    private Object billingID_ = "";

    private PurchaseMessage$PurchaseRequest$UPlusPurchase$Builder() {}

    static PurchaseMessage$PurchaseRequest$UPlusPurchase$Builder create() {
        return new PurchaseMessage$PurchaseRequest$UPlusPurchase$Builder();
    }

    public PurchaseMessage$PurchaseRequest$UPlusPurchase buildPartial() {
        PurchaseMessage$PurchaseRequest$UPlusPurchase result = new PurchaseMessage$PurchaseRequest$UPlusPurchase(this);
        result.bitField0_ = bitField0_;
        result.billingID_ = billingID_;
        return result;
    }

    public PurchaseMessage$PurchaseRequest$UPlusPurchase$Builder mergeFrom(PurchaseMessage$PurchaseRequest$UPlusPurchase other) {
        if (other.hasBillingID()) {
            billingID_ = other.getBillingID();
            bitField0_ |= 0x1;
        }
        return this;
    }

    public PurchaseMessage$PurchaseRequest$UPlusPurchase$Builder mergeFrom(f input, i registry) throws IOException {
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
