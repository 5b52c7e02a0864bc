package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of ItemInformation: keeps fields 1 to 7 (field n on bit n-1) until buildPartial hands them
 * to a new message.
 */
public final class SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder extends k.a<SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation, SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder> {
    private int bitField0_;
    private int itemChargedPrice_ = 0;
    private Object itemName_ = "";
    private Object itemType_ = "";
    private Object licenseKey_ = "";
    private Object userName_ = "";
    private Object userPhone_ = "";
    private SafecareMessage$ServicePeriodType servicePeriodType_ = SafecareMessage$ServicePeriodType.ONE_YEAR;

    private SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder() {}

    static SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder create() {
        return new SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder();
    }

    public SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation buildPartial() {
        SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation result = new SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation(this);
        result.bitField0_ = bitField0_;
        result.itemChargedPrice_ = itemChargedPrice_;
        result.itemName_ = itemName_;
        result.itemType_ = itemType_;
        result.licenseKey_ = licenseKey_;
        result.userName_ = userName_;
        result.userPhone_ = userPhone_;
        result.servicePeriodType_ = servicePeriodType_;
        return result;
    }

    public SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder mergeFrom(SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation other) {
        if (other.hasItemChargedPrice()) {
            itemChargedPrice_ = other.getItemChargedPrice();
            bitField0_ |= 0x1;
        }
        if (other.hasItemName()) {
            itemName_ = other.getItemName();
            bitField0_ |= 0x2;
        }
        if (other.hasItemType()) {
            itemType_ = other.getItemType();
            bitField0_ |= 0x4;
        }
        if (other.hasLicenseKey()) {
            licenseKey_ = other.getLicenseKey();
            bitField0_ |= 0x8;
        }
        if (other.hasUserName()) {
            userName_ = other.getUserName();
            bitField0_ |= 0x10;
        }
        if (other.hasUserPhone()) {
            userPhone_ = other.getUserPhone();
            bitField0_ |= 0x20;
        }
        if (other.hasServicePeriodType()) {
            servicePeriodType_ = other.getServicePeriodType();
            bitField0_ |= 0x40;
        }
        return this;
    }

    public SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    bitField0_ |= 0x1;
                    itemChargedPrice_ = input.readInt32();
                    break;
                }
                case 18: {
                    bitField0_ |= 0x2;
                    itemName_ = input.readBytes();
                    break;
                }
                case 26: {
                    bitField0_ |= 0x4;
                    itemType_ = input.readBytes();
                    break;
                }
                case 34: {
                    bitField0_ |= 0x8;
                    licenseKey_ = input.readBytes();
                    break;
                }
                case 42: {
                    bitField0_ |= 0x10;
                    userName_ = input.readBytes();
                    break;
                }
                case 50: {
                    bitField0_ |= 0x20;
                    userPhone_ = input.readBytes();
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
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }
}
