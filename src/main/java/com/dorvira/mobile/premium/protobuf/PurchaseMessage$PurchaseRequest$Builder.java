package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of PurchaseRequest: keeps the market type and the market's purchase message until
 * buildPartial hands them to a new message. A sub-message read twice is merged, as protobuf does.
 */
public final class PurchaseMessage$PurchaseRequest$Builder extends k.a<PurchaseMessage$PurchaseRequest, PurchaseMessage$PurchaseRequest$Builder> {
    private int bitField0_;
    private EnumMessage$MarketType marketType_ = EnumMessage$MarketType.GOOGLE_PLAY;
    private PurchaseMessage$PurchaseRequest$GooglePlayPurchase googlePlayPurchase_ = PurchaseMessage$PurchaseRequest$GooglePlayPurchase.getDefaultInstance();
    private PurchaseMessage$PurchaseRequest$TStorePurchase tStorePurchase_ = PurchaseMessage$PurchaseRequest$TStorePurchase.getDefaultInstance();
    private PurchaseMessage$PurchaseRequest$OllehPurchase ollehPurchase_ = PurchaseMessage$PurchaseRequest$OllehPurchase.getDefaultInstance();
    private PurchaseMessage$PurchaseRequest$UPlusPurchase uPlusPurchase_ = PurchaseMessage$PurchaseRequest$UPlusPurchase.getDefaultInstance();
    private PurchaseMessage$PurchaseRequest$SamsungAppsPurchase samsungAppsPurchase_ = PurchaseMessage$PurchaseRequest$SamsungAppsPurchase.getDefaultInstance();

    private PurchaseMessage$PurchaseRequest$Builder() {}

    static PurchaseMessage$PurchaseRequest$Builder create() {
        return new PurchaseMessage$PurchaseRequest$Builder();
    }

    public PurchaseMessage$PurchaseRequest buildPartial() {
        PurchaseMessage$PurchaseRequest result = new PurchaseMessage$PurchaseRequest(this);
        result.bitField0_ = bitField0_;
        result.marketType_ = marketType_;
        result.googlePlayPurchase_ = googlePlayPurchase_;
        result.tStorePurchase_ = tStorePurchase_;
        result.ollehPurchase_ = ollehPurchase_;
        result.uPlusPurchase_ = uPlusPurchase_;
        result.samsungAppsPurchase_ = samsungAppsPurchase_;
        return result;
    }

    public PurchaseMessage$PurchaseRequest$Builder mergeFrom(PurchaseMessage$PurchaseRequest other) {
        if (other.hasMarketType()) {
            marketType_ = other.getMarketType();
            bitField0_ |= 0x1;
        }
        if (other.hasGooglePlayPurchase()) {
            googlePlayPurchase_ = (bitField0_ & 0x2) == 0x2 ? PurchaseMessage$PurchaseRequest$GooglePlayPurchase.newBuilder(googlePlayPurchase_).mergeFrom(other.getGooglePlayPurchase()).buildPartial() : other.getGooglePlayPurchase();
            bitField0_ |= 0x2;
        }
        if (other.hasTStorePurchase()) {
            tStorePurchase_ = (bitField0_ & 0x4) == 0x4 ? PurchaseMessage$PurchaseRequest$TStorePurchase.newBuilder(tStorePurchase_).mergeFrom(other.getTStorePurchase()).buildPartial() : other.getTStorePurchase();
            bitField0_ |= 0x4;
        }
        if (other.hasOllehPurchase()) {
            ollehPurchase_ = (bitField0_ & 0x8) == 0x8 ? PurchaseMessage$PurchaseRequest$OllehPurchase.newBuilder(ollehPurchase_).mergeFrom(other.getOllehPurchase()).buildPartial() : other.getOllehPurchase();
            bitField0_ |= 0x8;
        }
        if (other.hasUPlusPurchase()) {
            uPlusPurchase_ = (bitField0_ & 0x10) == 0x10 ? PurchaseMessage$PurchaseRequest$UPlusPurchase.newBuilder(uPlusPurchase_).mergeFrom(other.getUPlusPurchase()).buildPartial() : other.getUPlusPurchase();
            bitField0_ |= 0x10;
        }
        if (other.hasSamsungAppsPurchase()) {
            samsungAppsPurchase_ = (bitField0_ & 0x20) == 0x20 ? PurchaseMessage$PurchaseRequest$SamsungAppsPurchase.newBuilder(samsungAppsPurchase_).mergeFrom(other.getSamsungAppsPurchase()).buildPartial() : other.getSamsungAppsPurchase();
            bitField0_ |= 0x20;
        }
        return this;
    }

    public PurchaseMessage$PurchaseRequest$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    EnumMessage$MarketType value = EnumMessage$MarketType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x1;
                        marketType_ = value;
                    }
                    break;
                }
                case 18: {
                    PurchaseMessage$PurchaseRequest$GooglePlayPurchase$Builder sub = PurchaseMessage$PurchaseRequest$GooglePlayPurchase.newBuilder();
                    if ((bitField0_ & 0x2) == 0x2) {
                        sub.mergeFrom(googlePlayPurchase_);
                    }
                    input.readMessage(sub, registry);
                    googlePlayPurchase_ = sub.buildPartial();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    PurchaseMessage$PurchaseRequest$TStorePurchase$Builder sub = PurchaseMessage$PurchaseRequest$TStorePurchase.newBuilder();
                    if ((bitField0_ & 0x4) == 0x4) {
                        sub.mergeFrom(tStorePurchase_);
                    }
                    input.readMessage(sub, registry);
                    tStorePurchase_ = sub.buildPartial();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    PurchaseMessage$PurchaseRequest$OllehPurchase$Builder sub = PurchaseMessage$PurchaseRequest$OllehPurchase.newBuilder();
                    if ((bitField0_ & 0x8) == 0x8) {
                        sub.mergeFrom(ollehPurchase_);
                    }
                    input.readMessage(sub, registry);
                    ollehPurchase_ = sub.buildPartial();
                    bitField0_ |= 0x8;
                    break;
                }
                case 42: {
                    PurchaseMessage$PurchaseRequest$UPlusPurchase$Builder sub = PurchaseMessage$PurchaseRequest$UPlusPurchase.newBuilder();
                    if ((bitField0_ & 0x10) == 0x10) {
                        sub.mergeFrom(uPlusPurchase_);
                    }
                    input.readMessage(sub, registry);
                    uPlusPurchase_ = sub.buildPartial();
                    bitField0_ |= 0x10;
                    break;
                }
                case 50: {
                    PurchaseMessage$PurchaseRequest$SamsungAppsPurchase$Builder sub = PurchaseMessage$PurchaseRequest$SamsungAppsPurchase.newBuilder();
                    if ((bitField0_ & 0x20) == 0x20) {
                        sub.mergeFrom(samsungAppsPurchase_);
                    }
                    input.readMessage(sub, registry);
                    samsungAppsPurchase_ = sub.buildPartial();
                    bitField0_ |= 0x20;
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
