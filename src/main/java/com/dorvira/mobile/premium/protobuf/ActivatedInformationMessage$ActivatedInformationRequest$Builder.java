package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of ActivatedInformationRequest: keeps activatedType (field 1) and marketType (field 2) until
 * buildPartial hands them to a new message.
 */
public final class ActivatedInformationMessage$ActivatedInformationRequest$Builder extends k.a<ActivatedInformationMessage$ActivatedInformationRequest, ActivatedInformationMessage$ActivatedInformationRequest$Builder> {
    private int bitField0_;
    private EnumMessage$ActivatedType activatedType_ = EnumMessage$ActivatedType.NOT_ACTIVATED;
    private EnumMessage$MarketType marketType_ = EnumMessage$MarketType.GOOGLE_PLAY;

    private ActivatedInformationMessage$ActivatedInformationRequest$Builder() {}

    static ActivatedInformationMessage$ActivatedInformationRequest$Builder create() {
        return new ActivatedInformationMessage$ActivatedInformationRequest$Builder();
    }

    public ActivatedInformationMessage$ActivatedInformationRequest buildPartial() {
        ActivatedInformationMessage$ActivatedInformationRequest result = new ActivatedInformationMessage$ActivatedInformationRequest(this);
        result.bitField0_ = bitField0_;
        result.activatedType_ = activatedType_;
        result.marketType_ = marketType_;
        return result;
    }

    public ActivatedInformationMessage$ActivatedInformationRequest$Builder mergeFrom(ActivatedInformationMessage$ActivatedInformationRequest other) {
        if (other.hasActivatedType()) {
            activatedType_ = other.getActivatedType();
            bitField0_ |= 0x1;
        }
        if (other.hasMarketType()) {
            marketType_ = other.getMarketType();
            bitField0_ |= 0x2;
        }
        return this;
    }

    public ActivatedInformationMessage$ActivatedInformationRequest$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    EnumMessage$ActivatedType value = EnumMessage$ActivatedType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x1;
                        activatedType_ = value;
                    }
                    break;
                }
                case 16: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    EnumMessage$MarketType value = EnumMessage$MarketType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x2;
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
