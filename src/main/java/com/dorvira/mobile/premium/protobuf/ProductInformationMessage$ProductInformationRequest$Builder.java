package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of ProductInformationRequest: keeps marketType (field 1) until buildPartial hands it to a new
 * message.
 */
public final class ProductInformationMessage$ProductInformationRequest$Builder extends k.a<ProductInformationMessage$ProductInformationRequest, ProductInformationMessage$ProductInformationRequest$Builder> {
    private int bitField0_;
    private EnumMessage$MarketType marketType_ = EnumMessage$MarketType.GOOGLE_PLAY;

    private ProductInformationMessage$ProductInformationRequest$Builder() {}

    static ProductInformationMessage$ProductInformationRequest$Builder create() {
        return new ProductInformationMessage$ProductInformationRequest$Builder();
    }

    public ProductInformationMessage$ProductInformationRequest buildPartial() {
        ProductInformationMessage$ProductInformationRequest result = new ProductInformationMessage$ProductInformationRequest(this);
        result.bitField0_ = bitField0_;
        result.marketType_ = marketType_;
        return result;
    }

    public ProductInformationMessage$ProductInformationRequest$Builder mergeFrom(ProductInformationMessage$ProductInformationRequest other) {
        if (other.hasMarketType()) {
            marketType_ = other.getMarketType();
            bitField0_ |= 0x1;
        }
        return this;
    }

    public ProductInformationMessage$ProductInformationRequest$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    EnumMessage$MarketType value = EnumMessage$MarketType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x1;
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
