package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of ActivatedTypeResponse: keeps activatedType (field 1) until buildPartial hands it to a new
 * message.
 */
public final class ActivatedTypeMessage$ActivatedTypeResponse$Builder extends k.a<ActivatedTypeMessage$ActivatedTypeResponse, ActivatedTypeMessage$ActivatedTypeResponse$Builder> {
    private int bitField0_;
    private EnumMessage$ActivatedType activatedType_ = EnumMessage$ActivatedType.NOT_ACTIVATED;

    private ActivatedTypeMessage$ActivatedTypeResponse$Builder() {}

    static ActivatedTypeMessage$ActivatedTypeResponse$Builder create() {
        return new ActivatedTypeMessage$ActivatedTypeResponse$Builder();
    }

    public ActivatedTypeMessage$ActivatedTypeResponse buildPartial() {
        ActivatedTypeMessage$ActivatedTypeResponse result = new ActivatedTypeMessage$ActivatedTypeResponse(this);
        result.bitField0_ = bitField0_;
        result.activatedType_ = activatedType_;
        return result;
    }

    public ActivatedTypeMessage$ActivatedTypeResponse$Builder mergeFrom(ActivatedTypeMessage$ActivatedTypeResponse other) {
        if (other.hasActivatedType()) {
            activatedType_ = other.getActivatedType();
            bitField0_ |= 0x1;
        }
        return this;
    }

    public ActivatedTypeMessage$ActivatedTypeResponse$Builder mergeFrom(f input, i registry) throws IOException {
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
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }
}
