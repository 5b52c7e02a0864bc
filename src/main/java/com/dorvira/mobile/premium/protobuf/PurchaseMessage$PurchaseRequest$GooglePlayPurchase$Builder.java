package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of GooglePlayPurchase: keeps fields 1 to 4 and their presence bits until buildPartial hands
 * them to a new message.
 */
public final class PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder extends k.a<PurchaseMessage$PurchaseRequest$GooglePlayPurchase, PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder> {
    private int bitField0_;
    private Object purchaseToken_ = "";
    private PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType purchaseType_ = PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType.ONE_YEAR_PURCHASE;
    private Object googleSignature_ = "";
    private Object googlePurchaseData_ = "";

    private PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder() {}

    static PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder create() {
        return new PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder();
    }

    public PurchaseMessage$PurchaseRequest$GooglePlayPurchase buildPartial() {
        PurchaseMessage$PurchaseRequest$GooglePlayPurchase result = new PurchaseMessage$PurchaseRequest$GooglePlayPurchase(this);
        result.bitField0_ = bitField0_;
        result.purchaseToken_ = purchaseToken_;
        result.purchaseType_ = purchaseType_;
        result.googleSignature_ = googleSignature_;
        result.googlePurchaseData_ = googlePurchaseData_;
        return result;
    }

    public PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder mergeFrom(PurchaseMessage$PurchaseRequest$GooglePlayPurchase other) {
        if (other.hasPurchaseToken()) {
            purchaseToken_ = other.getPurchaseToken();
            bitField0_ |= 0x1;
        }
        if (other.hasPurchaseType()) {
            purchaseType_ = other.getPurchaseType();
            bitField0_ |= 0x2;
        }
        if (other.hasGoogleSignature()) {
            googleSignature_ = other.getGoogleSignature();
            bitField0_ |= 0x4;
        }
        if (other.hasGooglePurchaseData()) {
            googlePurchaseData_ = other.getGooglePurchaseData();
            bitField0_ |= 0x8;
        }
        return this;
    }

    public PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    bitField0_ |= 0x1;
                    purchaseToken_ = input.readBytes();
                    break;
                }
                case 16: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType value = PurchaseMessage$PurchaseRequest$GooglePlayPurchase$PurchaseType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x2;
                        purchaseType_ = value;
                    }
                    break;
                }
                case 26: {
                    bitField0_ |= 0x4;
                    googleSignature_ = input.readBytes();
                    break;
                }
                case 34: {
                    bitField0_ |= 0x8;
                    googlePurchaseData_ = input.readBytes();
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
