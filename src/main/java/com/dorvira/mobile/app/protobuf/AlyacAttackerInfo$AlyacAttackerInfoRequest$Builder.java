package com.dorvira.mobile.app.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of AlyacAttackerInfoRequest: collects the repeated package list (field 1) until buildPartial
 * hands it to a new message. Bit 0x1 only marks package_ as a private, mutable copy.
 */
public final class AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder extends k.a<AlyacAttackerInfo$AlyacAttackerInfoRequest, AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder> {
    private int bitField0_;
    private List<AlyacAttackerInfo$AlyacAttackerInfoRequest$Package> package_ = Collections.emptyList();

    private AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder() {}

    static AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder create() {
        return new AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder();
    }

    private void ensurePackageIsMutable() {
        if ((bitField0_ & 0x1) != 0x1) {
            package_ = new ArrayList<>(package_);
            bitField0_ |= 0x1;
        }
    }

    public AlyacAttackerInfo$AlyacAttackerInfoRequest buildPartial() {
        AlyacAttackerInfo$AlyacAttackerInfoRequest result = new AlyacAttackerInfo$AlyacAttackerInfoRequest(this);
        if ((bitField0_ & 0x1) == 0x1) {
            package_ = Collections.unmodifiableList(package_);
            bitField0_ &= ~0x1;
        }
        result.package_ = package_;
        return result;
    }

    public AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder mergeFrom(AlyacAttackerInfo$AlyacAttackerInfoRequest other) {
        if (!other.getPackageList().isEmpty()) {
            ensurePackageIsMutable();
            package_.addAll(other.getPackageList());
        }
        return this;
    }

    public AlyacAttackerInfo$AlyacAttackerInfoRequest$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder sub = AlyacAttackerInfo$AlyacAttackerInfoRequest$Package.newBuilder();
                    input.readMessage(sub, registry);
                    ensurePackageIsMutable();
                    package_.add(sub.buildPartial());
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
