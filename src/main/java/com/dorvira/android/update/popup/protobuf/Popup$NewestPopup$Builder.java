package com.dorvira.android.update.popup.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of NewestPopup: keeps alyac (field 1) and content (field 2) until buildPartial hands them to
 * a new message.
 */
public final class Popup$NewestPopup$Builder extends k.a<Popup$NewestPopup, Popup$NewestPopup$Builder> {
    private int bitField0_;
    private Popup$ALYacAndroid alyac_ = Popup$ALYacAndroid.getDefaultInstance();
    private Object content_ = "";

    private Popup$NewestPopup$Builder() {}

    static Popup$NewestPopup$Builder create() {
        return new Popup$NewestPopup$Builder();
    }

    public Popup$NewestPopup buildPartial() {
        Popup$NewestPopup result = new Popup$NewestPopup(this);
        result.bitField0_ = bitField0_;
        result.alyac_ = alyac_;
        result.content_ = content_;
        return result;
    }

    public Popup$NewestPopup$Builder mergeFrom(Popup$NewestPopup other) {
        if (other.hasAlyac()) {
            alyac_ = (bitField0_ & 0x1) == 0x1 ? Popup$ALYacAndroid.newBuilder(alyac_).mergeFrom(other.getAlyac()).buildPartial() : other.getAlyac();
            bitField0_ |= 0x1;
        }
        if (other.hasContent()) {
            content_ = other.getContent();
            bitField0_ |= 0x2;
        }
        return this;
    }

    public Popup$NewestPopup$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    Popup$ALYacAndroid$Builder sub = Popup$ALYacAndroid.newBuilder();
                    if ((bitField0_ & 0x1) == 0x1) {
                        sub.mergeFrom(alyac_);
                    }
                    input.readMessage(sub, registry);
                    alyac_ = sub.buildPartial();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    bitField0_ |= 0x2;
                    content_ = input.readBytes();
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
