package com.dorvira.android.update.popup.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of Request: keeps alyac (field 1) until buildPartial hands it to a new message.
 */
public final class Popup$Request$Builder extends k.a<Popup$Request, Popup$Request$Builder> {
    private int bitField0_;
    private Popup$ALYacAndroid alyac_ = Popup$ALYacAndroid.getDefaultInstance();

    private Popup$Request$Builder() {}

    static Popup$Request$Builder create() {
        return new Popup$Request$Builder();
    }

    public Popup$Request buildPartial() {
        Popup$Request result = new Popup$Request(this);
        result.bitField0_ = bitField0_;
        result.alyac_ = alyac_;
        return result;
    }

    public Popup$Request$Builder mergeFrom(Popup$Request other) {
        if (other.hasAlyac()) {
            alyac_ = (bitField0_ & 0x1) == 0x1 ? Popup$ALYacAndroid.newBuilder(alyac_).mergeFrom(other.getAlyac()).buildPartial() : other.getAlyac();
            bitField0_ |= 0x1;
        }
        return this;
    }

    public Popup$Request$Builder mergeFrom(f input, i registry) throws IOException {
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
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }
}
