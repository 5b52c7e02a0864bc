package com.dorvira.mobile.app.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of AlyacAttackerInfoResponse: keeps result (field 1) until buildPartial hands it to a new
 * message.
 */
public final class AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder extends k.a<AlyacAttackerInfo$AlyacAttackerInfoResponse, AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder> {
    private int bitField0_;
    private Object result_ = "";

    private AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder() {}

    static AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder create() {
        return new AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder();
    }

    public AlyacAttackerInfo$AlyacAttackerInfoResponse buildPartial() {
        AlyacAttackerInfo$AlyacAttackerInfoResponse result = new AlyacAttackerInfo$AlyacAttackerInfoResponse(this);
        result.bitField0_ = bitField0_;
        result.result_ = result_;
        return result;
    }

    public AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder mergeFrom(AlyacAttackerInfo$AlyacAttackerInfoResponse other) {
        if (other.hasResult()) {
            result_ = other.getResult();
            bitField0_ |= 0x1;
        }
        return this;
    }

    public AlyacAttackerInfo$AlyacAttackerInfoResponse$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    bitField0_ |= 0x1;
                    result_ = input.readBytes();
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
