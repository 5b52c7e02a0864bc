package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of SharewareActivationResponse: keeps result (field 1) until buildPartial hands it to a new
 * message.
 */
public final class SharewareActivationMessage$SharewareActivationResponse$Builder extends k.a<SharewareActivationMessage$SharewareActivationResponse, SharewareActivationMessage$SharewareActivationResponse$Builder> {
    private int bitField0_;
    private SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult result_ = SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult.FAILED;

    private SharewareActivationMessage$SharewareActivationResponse$Builder() {}

    static SharewareActivationMessage$SharewareActivationResponse$Builder create() {
        return new SharewareActivationMessage$SharewareActivationResponse$Builder();
    }

    public SharewareActivationMessage$SharewareActivationResponse buildPartial() {
        SharewareActivationMessage$SharewareActivationResponse result = new SharewareActivationMessage$SharewareActivationResponse(this);
        result.bitField0_ = bitField0_;
        result.result_ = result_;
        return result;
    }

    public SharewareActivationMessage$SharewareActivationResponse$Builder mergeFrom(SharewareActivationMessage$SharewareActivationResponse other) {
        if (other.hasResult()) {
            result_ = other.getResult();
            bitField0_ |= 0x1;
        }
        return this;
    }

    public SharewareActivationMessage$SharewareActivationResponse$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult value = SharewareActivationMessage$SharewareActivationResponse$SharewareActivationResult.valueOf(input.readEnum());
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
