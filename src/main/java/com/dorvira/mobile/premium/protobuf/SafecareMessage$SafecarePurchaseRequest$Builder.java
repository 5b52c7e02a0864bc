package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of SafecarePurchaseRequest: keeps fields 1 to 11 (field n on bit n-1) until buildPartial
 * hands them to a new message.
 */
public final class SafecareMessage$SafecarePurchaseRequest$Builder extends k.a<SafecareMessage$SafecarePurchaseRequest, SafecareMessage$SafecarePurchaseRequest$Builder> {
    private int bitField0_;
    private Object purchaseToken_ = "";
    private Object googleSignature_ = "";
    private Object googlePurchaseData_ = "";
    private Object itemID_ = "";
    private Object itemName_ = "";
    private SafecareMessage$ServiceType serviceType_ = SafecareMessage$ServiceType.SMARTPHONE;
    private SafecareMessage$ServicePeriodType servicePeriodType_ = SafecareMessage$ServicePeriodType.ONE_YEAR;
    private Object userName_ = "";
    private Object userPhone_ = "";
    private boolean purchaseMobileAlyac_ = false;
    private EnumMessage$MarketType marketType_ = EnumMessage$MarketType.GOOGLE_PLAY;

    private SafecareMessage$SafecarePurchaseRequest$Builder() {}

    static SafecareMessage$SafecarePurchaseRequest$Builder create() {
        return new SafecareMessage$SafecarePurchaseRequest$Builder();
    }

    public SafecareMessage$SafecarePurchaseRequest buildPartial() {
        SafecareMessage$SafecarePurchaseRequest result = new SafecareMessage$SafecarePurchaseRequest(this);
        result.bitField0_ = bitField0_;
        result.purchaseToken_ = purchaseToken_;
        result.googleSignature_ = googleSignature_;
        result.googlePurchaseData_ = googlePurchaseData_;
        result.itemID_ = itemID_;
        result.itemName_ = itemName_;
        result.serviceType_ = serviceType_;
        result.servicePeriodType_ = servicePeriodType_;
        result.userName_ = userName_;
        result.userPhone_ = userPhone_;
        result.purchaseMobileAlyac_ = purchaseMobileAlyac_;
        result.marketType_ = marketType_;
        return result;
    }

    public SafecareMessage$SafecarePurchaseRequest$Builder mergeFrom(SafecareMessage$SafecarePurchaseRequest other) {
        if (other.hasPurchaseToken()) {
            purchaseToken_ = other.getPurchaseToken();
            bitField0_ |= 0x1;
        }
        if (other.hasGoogleSignature()) {
            googleSignature_ = other.getGoogleSignature();
            bitField0_ |= 0x2;
        }
        if (other.hasGooglePurchaseData()) {
            googlePurchaseData_ = other.getGooglePurchaseData();
            bitField0_ |= 0x4;
        }
        if (other.hasItemID()) {
            itemID_ = other.getItemID();
            bitField0_ |= 0x8;
        }
        if (other.hasItemName()) {
            itemName_ = other.getItemName();
            bitField0_ |= 0x10;
        }
        if (other.hasServiceType()) {
            serviceType_ = other.getServiceType();
            bitField0_ |= 0x20;
        }
        if (other.hasServicePeriodType()) {
            servicePeriodType_ = other.getServicePeriodType();
            bitField0_ |= 0x40;
        }
        if (other.hasUserName()) {
            userName_ = other.getUserName();
            bitField0_ |= 0x80;
        }
        if (other.hasUserPhone()) {
            userPhone_ = other.getUserPhone();
            bitField0_ |= 0x100;
        }
        if (other.hasPurchaseMobileAlyac()) {
            purchaseMobileAlyac_ = other.getPurchaseMobileAlyac();
            bitField0_ |= 0x200;
        }
        if (other.hasMarketType()) {
            marketType_ = other.getMarketType();
            bitField0_ |= 0x400;
        }
        return this;
    }

    public SafecareMessage$SafecarePurchaseRequest$Builder mergeFrom(f input, i registry) throws IOException {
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
                case 18: {
                    bitField0_ |= 0x2;
                    googleSignature_ = input.readBytes();
                    break;
                }
                case 26: {
                    bitField0_ |= 0x4;
                    googlePurchaseData_ = input.readBytes();
                    break;
                }
                case 34: {
                    bitField0_ |= 0x8;
                    itemID_ = input.readBytes();
                    break;
                }
                case 42: {
                    bitField0_ |= 0x10;
                    itemName_ = input.readBytes();
                    break;
                }
                case 48: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    SafecareMessage$ServiceType value = SafecareMessage$ServiceType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x20;
                        serviceType_ = value;
                    }
                    break;
                }
                case 56: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    SafecareMessage$ServicePeriodType value = SafecareMessage$ServicePeriodType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x40;
                        servicePeriodType_ = value;
                    }
                    break;
                }
                case 66: {
                    bitField0_ |= 0x80;
                    userName_ = input.readBytes();
                    break;
                }
                case 74: {
                    bitField0_ |= 0x100;
                    userPhone_ = input.readBytes();
                    break;
                }
                case 80: {
                    bitField0_ |= 0x200;
                    purchaseMobileAlyac_ = input.readBool();
                    break;
                }
                case 88: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    EnumMessage$MarketType value = EnumMessage$MarketType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x400;
                        marketType_ = value;
                    }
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
