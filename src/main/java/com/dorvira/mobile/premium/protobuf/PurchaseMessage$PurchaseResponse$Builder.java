package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of PurchaseResponse: keeps result (field 1) until buildPartial hands it to a new message.
 */
public final class PurchaseMessage$PurchaseResponse$Builder extends k.a<PurchaseMessage$PurchaseResponse, PurchaseMessage$PurchaseResponse$Builder> {
    private int bitField0_;
    private PurchaseMessage$PurchaseResponse$PurchaseResult result_ = PurchaseMessage$PurchaseResponse$PurchaseResult.SUCESS;

    private PurchaseMessage$PurchaseResponse$Builder() {}

    static PurchaseMessage$PurchaseResponse$Builder create() {
        return new PurchaseMessage$PurchaseResponse$Builder();
    }

    public PurchaseMessage$PurchaseResponse buildPartial() {
        PurchaseMessage$PurchaseResponse result = new PurchaseMessage$PurchaseResponse(this);
        result.bitField0_ = bitField0_;
        result.result_ = result_;
        return result;
    }

    public PurchaseMessage$PurchaseResponse$Builder mergeFrom(PurchaseMessage$PurchaseResponse other) {
        if (other.hasResult()) {
            result_ = other.getResult();
            bitField0_ |= 0x1;
        }
        return this;
    }

    public PurchaseMessage$PurchaseResponse$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    PurchaseMessage$PurchaseResponse$PurchaseResult value = PurchaseMessage$PurchaseResponse$PurchaseResult.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x1;
                        result_ = value;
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
