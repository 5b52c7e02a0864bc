package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of ProductInformation: keeps inAppItemID (field 1) and price (field 2) until buildPartial
 * hands them to a new message.
 */
public final class ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder extends k.a<ProductInformationMessage$ProductInformationResponse$ProductInformation, ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder> {
    private int bitField0_;
    private Object inAppItemID_ = "";
    private Object price_ = "";

    private ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder() {}

    static ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder create() {
        return new ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder();
    }

    public ProductInformationMessage$ProductInformationResponse$ProductInformation buildPartial() {
        ProductInformationMessage$ProductInformationResponse$ProductInformation result = new ProductInformationMessage$ProductInformationResponse$ProductInformation(this);
        result.bitField0_ = bitField0_;
        result.inAppItemID_ = inAppItemID_;
        result.price_ = price_;
        return result;
    }

    public ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder mergeFrom(ProductInformationMessage$ProductInformationResponse$ProductInformation other) {
        if (other.hasInAppItemID()) {
            inAppItemID_ = other.getInAppItemID();
            bitField0_ |= 0x1;
        }
        if (other.hasPrice()) {
            price_ = other.getPrice();
            bitField0_ |= 0x2;
        }
        return this;
    }

    public ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    bitField0_ |= 0x1;
                    inAppItemID_ = input.readBytes();
                    break;
                }
                case 18: {
                    bitField0_ |= 0x2;
                    price_ = input.readBytes();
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
