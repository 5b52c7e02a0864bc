package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of ActivatedInformationResponse: keeps fields 1 to 5 and their presence bits until
 * buildPartial hands them to a new message.
 */
public final class ActivatedInformationMessage$ActivatedInformationResponse$Builder extends k.a<ActivatedInformationMessage$ActivatedInformationResponse, ActivatedInformationMessage$ActivatedInformationResponse$Builder> {
    private int bitField0_;
    private boolean isActivated_ = false;
    private long startDate_ = 0L;
    private long endDate_ = 0L;
    private int remainDays_ = 0;
    private boolean isOnRegular_ = false;

    private ActivatedInformationMessage$ActivatedInformationResponse$Builder() {}

    static ActivatedInformationMessage$ActivatedInformationResponse$Builder create() {
        return new ActivatedInformationMessage$ActivatedInformationResponse$Builder();
    }

    public ActivatedInformationMessage$ActivatedInformationResponse buildPartial() {
        ActivatedInformationMessage$ActivatedInformationResponse result = new ActivatedInformationMessage$ActivatedInformationResponse(this);
        result.bitField0_ = bitField0_;
        result.isActivated_ = isActivated_;
        result.startDate_ = startDate_;
        result.endDate_ = endDate_;
        result.remainDays_ = remainDays_;
        result.isOnRegular_ = isOnRegular_;
        return result;
    }

    public ActivatedInformationMessage$ActivatedInformationResponse$Builder mergeFrom(ActivatedInformationMessage$ActivatedInformationResponse other) {
        if (other.hasIsActivated()) {
            isActivated_ = other.getIsActivated();
            bitField0_ |= 0x1;
        }
        if (other.hasStartDate()) {
            startDate_ = other.getStartDate();
            bitField0_ |= 0x2;
        }
        if (other.hasEndDate()) {
            endDate_ = other.getEndDate();
            bitField0_ |= 0x4;
        }
        if (other.hasRemainDays()) {
            remainDays_ = other.getRemainDays();
            bitField0_ |= 0x8;
        }
        if (other.hasIsOnRegular()) {
            isOnRegular_ = other.getIsOnRegular();
            bitField0_ |= 0x10;
        }
        return this;
    }

    public ActivatedInformationMessage$ActivatedInformationResponse$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    bitField0_ |= 0x1;
                    isActivated_ = input.readBool();
                    break;
                }
                case 16: {
                    bitField0_ |= 0x2;
                    startDate_ = input.readInt64();
                    break;
                }
                case 24: {
                    bitField0_ |= 0x4;
                    endDate_ = input.readInt64();
                    break;
                }
                case 32: {
                    bitField0_ |= 0x8;
                    remainDays_ = input.readInt32();
                    break;
                }
                case 40: {
                    bitField0_ |= 0x10;
                    isOnRegular_ = input.readBool();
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
