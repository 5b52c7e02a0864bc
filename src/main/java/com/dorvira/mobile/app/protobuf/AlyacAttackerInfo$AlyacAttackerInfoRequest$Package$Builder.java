package com.dorvira.mobile.app.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;

import java.io.IOException;

/**
 * Builder of Package: keeps the four text fields (bits 0x1 to 0x8) and the repeated activity, service
 * and receiver names (fields 5 to 7; bits 0x10 to 0x40 only mark a private, mutable copy) until
 * buildPartial hands them to a new message.
 */
public final class AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder extends k.a<AlyacAttackerInfo$AlyacAttackerInfoRequest$Package, AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder> {
    private int bitField0_;
    private Object sha256ForKey_ = "";
    private Object dex_ = "";
    private Object packageName_ = "";
    private Object version_ = "";
    private LazyStringList activity_ = LazyStringArrayList.EMPTY;
    private LazyStringList service_ = LazyStringArrayList.EMPTY;
    private LazyStringList receiver_ = LazyStringArrayList.EMPTY;

    private AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder() {}

    static AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder create() {
        return new AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder();
    }

    private void ensureActivityIsMutable() {
        if ((bitField0_ & 0x10) != 0x10) {
            activity_ = new LazyStringArrayList(activity_);
            bitField0_ |= 0x10;
        }
    }

    private void ensureServiceIsMutable() {
        if ((bitField0_ & 0x20) != 0x20) {
            service_ = new LazyStringArrayList(service_);
            bitField0_ |= 0x20;
        }
    }

    private void ensureReceiverIsMutable() {
        if ((bitField0_ & 0x40) != 0x40) {
            receiver_ = new LazyStringArrayList(receiver_);
            bitField0_ |= 0x40;
        }
    }

    public AlyacAttackerInfo$AlyacAttackerInfoRequest$Package buildPartial() {
        AlyacAttackerInfo$AlyacAttackerInfoRequest$Package result = new AlyacAttackerInfo$AlyacAttackerInfoRequest$Package(this);
        result.bitField0_ = bitField0_ & ~0x70;
        result.sha256ForKey_ = sha256ForKey_;
        result.dex_ = dex_;
        result.packageName_ = packageName_;
        result.version_ = version_;
        if ((bitField0_ & 0x10) == 0x10) {
            activity_ = activity_.getUnmodifiableView();
            bitField0_ &= ~0x10;
        }
        result.activity_ = activity_;
        if ((bitField0_ & 0x20) == 0x20) {
            service_ = service_.getUnmodifiableView();
            bitField0_ &= ~0x20;
        }
        result.service_ = service_;
        if ((bitField0_ & 0x40) == 0x40) {
            receiver_ = receiver_.getUnmodifiableView();
            bitField0_ &= ~0x40;
        }
        result.receiver_ = receiver_;
        return result;
    }

    public AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder mergeFrom(AlyacAttackerInfo$AlyacAttackerInfoRequest$Package other) {
        if (other.hasSha256ForKey()) {
            sha256ForKey_ = other.getSha256ForKey();
            bitField0_ |= 0x1;
        }
        if (other.hasDex()) {
            dex_ = other.getDex();
            bitField0_ |= 0x2;
        }
        if (other.hasPackageName()) {
            packageName_ = other.getPackageName();
            bitField0_ |= 0x4;
        }
        if (other.hasVersion()) {
            version_ = other.getVersion();
            bitField0_ |= 0x8;
        }
        if (!other.getActivityList().isEmpty()) {
            ensureActivityIsMutable();
            activity_.addAll(other.getActivityList());
        }
        if (!other.getServiceList().isEmpty()) {
            ensureServiceIsMutable();
            service_.addAll(other.getServiceList());
        }
        if (!other.getReceiverList().isEmpty()) {
            ensureReceiverIsMutable();
            receiver_.addAll(other.getReceiverList());
        }
        return this;
    }

    public AlyacAttackerInfo$AlyacAttackerInfoRequest$Package$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    bitField0_ |= 0x1;
                    sha256ForKey_ = input.readBytes();
                    break;
                }
                case 18: {
                    bitField0_ |= 0x2;
                    dex_ = input.readBytes();
                    break;
                }
                case 26: {
                    bitField0_ |= 0x4;
                    packageName_ = input.readBytes();
                    break;
                }
                case 34: {
                    bitField0_ |= 0x8;
                    version_ = input.readBytes();
                    break;
                }
                case 42: {
                    ensureActivityIsMutable();
                    activity_.add(input.readBytes().b());
                    break;
                }
                case 50: {
                    ensureServiceIsMutable();
                    service_.add(input.readBytes().b());
                    break;
                }
                case 58: {
                    ensureReceiverIsMutable();
                    receiver_.add(input.readBytes().b());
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
