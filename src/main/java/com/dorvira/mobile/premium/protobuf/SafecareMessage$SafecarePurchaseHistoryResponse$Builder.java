package com.dorvira.mobile.premium.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of SafecarePurchaseHistoryResponse: collects the repeated itemList (field 1) until
 * buildPartial hands it to a new message. Bit 0x1 only marks itemList_ as a private, mutable copy.
 */
public final class SafecareMessage$SafecarePurchaseHistoryResponse$Builder extends k.a<SafecareMessage$SafecarePurchaseHistoryResponse, SafecareMessage$SafecarePurchaseHistoryResponse$Builder> {
    private int bitField0_;
    private List<SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation> itemList_ = Collections.emptyList();

    private SafecareMessage$SafecarePurchaseHistoryResponse$Builder() {}

    static SafecareMessage$SafecarePurchaseHistoryResponse$Builder create() {
        return new SafecareMessage$SafecarePurchaseHistoryResponse$Builder();
    }

    private void ensureItemListIsMutable() {
        if ((bitField0_ & 0x1) != 0x1) {
            itemList_ = new ArrayList<>(itemList_);
            bitField0_ |= 0x1;
        }
    }

    public SafecareMessage$SafecarePurchaseHistoryResponse buildPartial() {
        SafecareMessage$SafecarePurchaseHistoryResponse result = new SafecareMessage$SafecarePurchaseHistoryResponse(this);
        if ((bitField0_ & 0x1) == 0x1) {
            itemList_ = Collections.unmodifiableList(itemList_);
            bitField0_ &= ~0x1;
        }
        result.itemList_ = itemList_;
        return result;
    }

    public SafecareMessage$SafecarePurchaseHistoryResponse$Builder mergeFrom(SafecareMessage$SafecarePurchaseHistoryResponse other) {
        if (!other.getItemListList().isEmpty()) {
            ensureItemListIsMutable();
            itemList_.addAll(other.getItemListList());
        }
        return this;
    }

    public SafecareMessage$SafecarePurchaseHistoryResponse$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation$Builder sub = SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation.newBuilder();
                    input.readMessage(sub, registry);
                    ensureItemListIsMutable();
                    itemList_.add(sub.buildPartial());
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
