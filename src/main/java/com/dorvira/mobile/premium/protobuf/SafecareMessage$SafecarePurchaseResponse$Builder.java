package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of SafecarePurchaseResponse: keeps result (field 1) and licenseKey (field 2) until
 * buildPartial hands them to a new message.
 */
public final class SafecareMessage$SafecarePurchaseResponse$Builder extends k.a<SafecareMessage$SafecarePurchaseResponse, SafecareMessage$SafecarePurchaseResponse$Builder> {
    private int bitField0_;
    private SafecareMessage$SafecarePurchaseResponse$PurchaseResult result_ = SafecareMessage$SafecarePurchaseResponse$PurchaseResult.SUCESS;
    private Object licenseKey_ = "";

    private SafecareMessage$SafecarePurchaseResponse$Builder() {}

    static SafecareMessage$SafecarePurchaseResponse$Builder create() {
        return new SafecareMessage$SafecarePurchaseResponse$Builder();
    }

    public SafecareMessage$SafecarePurchaseResponse buildPartial() {
        SafecareMessage$SafecarePurchaseResponse result = new SafecareMessage$SafecarePurchaseResponse(this);
        result.bitField0_ = bitField0_;
        result.result_ = result_;
        result.licenseKey_ = licenseKey_;
        return result;
    }

    public SafecareMessage$SafecarePurchaseResponse$Builder mergeFrom(SafecareMessage$SafecarePurchaseResponse other) {
        if (other.hasResult()) {
            result_ = other.getResult();
            bitField0_ |= 0x1;
        }
        if (other.hasLicenseKey()) {
            licenseKey_ = other.getLicenseKey();
            bitField0_ |= 0x2;
        }
        return this;
    }

    public SafecareMessage$SafecarePurchaseResponse$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    SafecareMessage$SafecarePurchaseResponse$PurchaseResult value = SafecareMessage$SafecarePurchaseResponse$PurchaseResult.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x1;
                        result_ = value;
                    }
                    break;
                }
                case 18: {
                    bitField0_ |= 0x2;
                    licenseKey_ = input.readBytes();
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
