package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of ProductInformationResponse: keeps fields 1 to 4 and their presence bits until buildPartial
 * hands them to a new message.
 */
public final class ProductInformationMessage$ProductInformationResponse$Builder extends k.a<ProductInformationMessage$ProductInformationResponse, ProductInformationMessage$ProductInformationResponse$Builder> {
    private int bitField0_;
    private ProductInformationMessage$ProductInformationResponse$ProductInformation oneYear_ = ProductInformationMessage$ProductInformationResponse$ProductInformation.getDefaultInstance();
    private ProductInformationMessage$ProductInformationResponse$ProductInformation regularMonth_ = ProductInformationMessage$ProductInformationResponse$ProductInformation.getDefaultInstance();
    private ProductInformationMessage$ProductInformationResponse$ProductInformation regularYear_ = ProductInformationMessage$ProductInformationResponse$ProductInformation.getDefaultInstance();
    private Object canPurchaseVersion_ = "";

    private ProductInformationMessage$ProductInformationResponse$Builder() {}

    static ProductInformationMessage$ProductInformationResponse$Builder create() {
        return new ProductInformationMessage$ProductInformationResponse$Builder();
    }

    public ProductInformationMessage$ProductInformationResponse buildPartial() {
        ProductInformationMessage$ProductInformationResponse result = new ProductInformationMessage$ProductInformationResponse(this);
        result.bitField0_ = bitField0_;
        result.oneYear_ = oneYear_;
        result.regularMonth_ = regularMonth_;
        result.regularYear_ = regularYear_;
        result.canPurchaseVersion_ = canPurchaseVersion_;
        return result;
    }

    public ProductInformationMessage$ProductInformationResponse$Builder mergeFrom(ProductInformationMessage$ProductInformationResponse other) {
        if (other.hasOneYear()) {
            oneYear_ = (bitField0_ & 0x1) == 0x1 ? ProductInformationMessage$ProductInformationResponse$ProductInformation.newBuilder(oneYear_).mergeFrom(other.getOneYear()).buildPartial() : other.getOneYear();
            bitField0_ |= 0x1;
        }
        if (other.hasRegularMonth()) {
            regularMonth_ = (bitField0_ & 0x2) == 0x2 ? ProductInformationMessage$ProductInformationResponse$ProductInformation.newBuilder(regularMonth_).mergeFrom(other.getRegularMonth()).buildPartial() : other.getRegularMonth();
            bitField0_ |= 0x2;
        }
        if (other.hasRegularYear()) {
            regularYear_ = (bitField0_ & 0x4) == 0x4 ? ProductInformationMessage$ProductInformationResponse$ProductInformation.newBuilder(regularYear_).mergeFrom(other.getRegularYear()).buildPartial() : other.getRegularYear();
            bitField0_ |= 0x4;
        }
        if (other.hasCanPurchaseVersion()) {
            canPurchaseVersion_ = other.getCanPurchaseVersion();
            bitField0_ |= 0x8;
        }
        return this;
    }

    public ProductInformationMessage$ProductInformationResponse$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder sub = ProductInformationMessage$ProductInformationResponse$ProductInformation.newBuilder();
                    if ((bitField0_ & 0x1) == 0x1) {
                        sub.mergeFrom(oneYear_);
                    }
                    input.readMessage(sub, registry);
                    oneYear_ = sub.buildPartial();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder sub = ProductInformationMessage$ProductInformationResponse$ProductInformation.newBuilder();
                    if ((bitField0_ & 0x2) == 0x2) {
                        sub.mergeFrom(regularMonth_);
                    }
                    input.readMessage(sub, registry);
                    regularMonth_ = sub.buildPartial();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder sub = ProductInformationMessage$ProductInformationResponse$ProductInformation.newBuilder();
                    if ((bitField0_ & 0x4) == 0x4) {
                        sub.mergeFrom(regularYear_);
                    }
                    input.readMessage(sub, registry);
                    regularYear_ = sub.buildPartial();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    bitField0_ |= 0x8;
                    canPurchaseVersion_ = input.readBytes();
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
