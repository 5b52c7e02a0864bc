package com.dorvira.mobile.premium.protobuf;

import com.google.b.d_2;
import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of PremiumPacket: keeps fields 1 to 6 and their presence bits until buildPartial hands them
 * to a new message.
 */
public final class PremiumPacketMessage$PremiumPacket$Builder extends k.a<PremiumPacketMessage$PremiumPacket, PremiumPacketMessage$PremiumPacket$Builder> {
    private int bitField0_;
    private PremiumPacketMessage$HeadType header_ = PremiumPacketMessage$HeadType.ACTIVATED_TYPE;
    private Object usim_ = "";
    private Object licenseKey_ = "";
    private Object googleID_ = "";
    private d_2 body_ = d_2.a;
    private EnumMessage$ProductType productType_ = EnumMessage$ProductType.ALYAC_ANDROID_PUBLIC;

    private PremiumPacketMessage$PremiumPacket$Builder() {}

    static PremiumPacketMessage$PremiumPacket$Builder create() {
        return new PremiumPacketMessage$PremiumPacket$Builder();
    }

    public PremiumPacketMessage$PremiumPacket buildPartial() {
        PremiumPacketMessage$PremiumPacket result = new PremiumPacketMessage$PremiumPacket(this);
        result.bitField0_ = bitField0_;
        result.header_ = header_;
        result.usim_ = usim_;
        result.licenseKey_ = licenseKey_;
        result.googleID_ = googleID_;
        result.body_ = body_;
        result.productType_ = productType_;
        return result;
    }

    public PremiumPacketMessage$PremiumPacket$Builder mergeFrom(PremiumPacketMessage$PremiumPacket other) {
        if (other.hasHeader()) {
            header_ = other.getHeader();
            bitField0_ |= 0x1;
        }
        if (other.hasUsim()) {
            usim_ = other.getUsim();
            bitField0_ |= 0x2;
        }
        if (other.hasLicenseKey()) {
            licenseKey_ = other.getLicenseKey();
            bitField0_ |= 0x4;
        }
        if (other.hasGoogleID()) {
            googleID_ = other.getGoogleID();
            bitField0_ |= 0x8;
        }
        if (other.hasBody()) {
            body_ = other.getBody();
            bitField0_ |= 0x10;
        }
        if (other.hasProductType()) {
            productType_ = other.getProductType();
            bitField0_ |= 0x20;
        }
        return this;
    }

    public PremiumPacketMessage$PremiumPacket$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    PremiumPacketMessage$HeadType value = PremiumPacketMessage$HeadType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x1;
                        header_ = value;
                    }
                    break;
                }
                case 18: {
                    bitField0_ |= 0x2;
                    usim_ = input.readBytes();
                    break;
                }
                case 26: {
                    bitField0_ |= 0x4;
                    licenseKey_ = input.readBytes();
                    break;
                }
                case 34: {
                    bitField0_ |= 0x8;
                    googleID_ = input.readBytes();
                    break;
                }
                case 42: {
                    bitField0_ |= 0x10;
                    body_ = input.readBytes();
                    break;
                }
                case 48: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    EnumMessage$ProductType value = EnumMessage$ProductType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x20;
                        productType_ = value;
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
