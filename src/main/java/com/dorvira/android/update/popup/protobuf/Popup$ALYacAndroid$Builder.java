package com.dorvira.android.update.popup.protobuf;

import com.google.b.f;
import com.google.b.i;
import com.google.b.k;

import java.io.IOException;

/**
 * Builder of ALYacAndroid: keeps fields 1 to 4 and their presence bits until buildPartial hands them to
 * a new message.
 */
public final class Popup$ALYacAndroid$Builder extends k.a<Popup$ALYacAndroid, Popup$ALYacAndroid$Builder> {
    private int bitField0_;
    private long version_ = 0L;
    private Popup$ALYacType type_ = Popup$ALYacType.FREE;
    private Popup$MarketBender market_ = Popup$MarketBender.GOOGLE;
    private Popup$Language language_ = Popup$Language.KO;

    private Popup$ALYacAndroid$Builder() {}

    static Popup$ALYacAndroid$Builder create() {
        return new Popup$ALYacAndroid$Builder();
    }

    public Popup$ALYacAndroid buildPartial() {
        Popup$ALYacAndroid result = new Popup$ALYacAndroid(this);
        result.bitField0_ = bitField0_;
        result.version_ = version_;
        result.type_ = type_;
        result.market_ = market_;
        result.language_ = language_;
        return result;
    }

    public Popup$ALYacAndroid$Builder mergeFrom(Popup$ALYacAndroid other) {
        if (other.hasVersion()) {
            version_ = other.getVersion();
            bitField0_ |= 0x1;
        }
        if (other.hasType()) {
            type_ = other.getType();
            bitField0_ |= 0x2;
        }
        if (other.hasMarket()) {
            market_ = other.getMarket();
            bitField0_ |= 0x4;
        }
        if (other.hasLanguage()) {
            language_ = other.getLanguage();
            bitField0_ |= 0x8;
        }
        return this;
    }

    public Popup$ALYacAndroid$Builder mergeFrom(f input, i registry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    bitField0_ |= 0x1;
                    version_ = input.readInt64();
                    break;
                }
                case 16: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    Popup$ALYacType value = Popup$ALYacType.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x2;
                        type_ = value;
                    }
                    break;
                }
                case 24: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    Popup$MarketBender value = Popup$MarketBender.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x4;
                        market_ = value;
                    }
                    break;
                }
                case 32: {
                    // A number the enum does not know is dropped, as protobuf-lite does.
                    Popup$Language value = Popup$Language.valueOf(input.readEnum());
                    if (value != null) {
                        bitField0_ |= 0x8;
                        language_ = value;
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
