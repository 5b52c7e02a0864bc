package com.dorvira.android.update.popup.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of Response: keeps doUpdate (field 1) and popup (field 2) until buildPartial hands them to a
 * new message.
 */
public final class Popup$Response$Builder extends k.a<Popup$Response, Popup$Response$Builder> {
    private int bitField0_;
    private boolean doUpdate_ = false;
    private Popup$NewestPopup popup_ = Popup$NewestPopup.getDefaultInstance();

    private Popup$Response$Builder() {}

    static Popup$Response$Builder create() {
        return new Popup$Response$Builder();
    }

    public Popup$Response buildPartial() {
        Popup$Response result = new Popup$Response(this);
        result.bitField0_ = bitField0_;
        result.doUpdate_ = doUpdate_;
        result.popup_ = popup_;
        return result;
    }

    public Popup$Response$Builder mergeFrom(Popup$Response other) {
        if (other.hasDoUpdate()) {
            doUpdate_ = other.getDoUpdate();
            bitField0_ |= 0x1;
        }
        if (other.hasPopup()) {
            popup_ = (bitField0_ & 0x2) == 0x2 ? Popup$NewestPopup.newBuilder(popup_).mergeFrom(other.getPopup()).buildPartial() : other.getPopup();
            bitField0_ |= 0x2;
        }
        return this;
    }

    public Popup$Response$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    bitField0_ |= 0x1;
                    doUpdate_ = input.readBool();
                    break;
                }
                case 18: {
                    Popup$NewestPopup$Builder sub = Popup$NewestPopup.newBuilder();
                    if ((bitField0_ & 0x2) == 0x2) {
                        sub.mergeFrom(popup_);
                    }
                    input.readMessage(sub, registry);
                    popup_ = sub.buildPartial();
                    bitField0_ |= 0x2;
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
