package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of LicenseKeyRegistrationResponse: keeps result (field 1) and activatedType (field 2) until
 * buildPartial hands them to a new message.
 */
public final class LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder extends k.a<LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse, LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder> {
    private int bitField0_;
    private LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult result_ = LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult.SUCCESS;
    private EnumMessage$ActivatedType activatedType_ = EnumMessage$ActivatedType.NOT_ACTIVATED;

    private LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder() {}

    static LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder create() {
        return new LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder();
    }

    public LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse buildPartial() {
        LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse result = new LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse(this);
        result.bitField0_ = bitField0_;
        result.result_ = result_;
        result.activatedType_ = activatedType_;
        return result;
    }

    public LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder mergeFrom(LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse other) {
        if (other.hasResult()) {
            result_ = other.getResult();
            bitField0_ |= 0x1;
        }
        if (other.hasActivatedType()) {
            activatedType_ = other.getActivatedType();
            bitField0_ |= 0x2;
        }
        return this;
    }

    public LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult value = LicenseKeyRegistraionMessage$LicenseKeyRegistrationResponse$LicenseKeyRegistrationResult.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x1;
                        result_ = value;
                    }
                    break;
                }
                case 16: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    EnumMessage$ActivatedType value = EnumMessage$ActivatedType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x2;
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
