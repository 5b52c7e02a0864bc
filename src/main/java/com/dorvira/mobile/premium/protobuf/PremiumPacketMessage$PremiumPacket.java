/*
 * Holds one premium packet with six optional fields: header, usim, licenseKey, googleID, body
 * bytes and product type. Which fields are present is tracked by bit flags in bitField0_.
 * Instances come from a builder through newBuilder, the parseFrom family or toBuilder, and a
 * shared default instance carries default values with no field marked present. Serializing first
 * computes and caches the size, then writes each present field in field-number order. The three
 * string fields switch lazily between String and d_2 form and keep whichever form was last asked
 * for.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.d_2;
import com.google.b.f;
import com.google.b.g;
import com.google.b.i;
import com.google.b.k;
import com.google.b.p;
import com.google.b.s;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class PremiumPacketMessage$PremiumPacket extends k
        implements PremiumPacketMessage$PremiumPacketOrBuilder
{
    private static final long serialVersionUID = 0L;
    public static final int BODY_FIELD_NUMBER = 5;
    public static final int GOOGLEID_FIELD_NUMBER = 4;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int LICENSEKEY_FIELD_NUMBER = 3;
    public static final int PRODUCTTYPE_FIELD_NUMBER = 6;
    public static final int USIM_FIELD_NUMBER = 2;
    /**
     * Built through the no-init constructor; the static block below fills in its defaults and runs
     * after this initializer, because static initializers run in textual order.
     */
    private static final PremiumPacketMessage$PremiumPacket defaultInstance = new PremiumPacketMessage$PremiumPacket(true);
    /**
     * Caches isInitialized: -1 means not yet checked, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Caches getSerializedSize, with -1 meaning not yet computed; both caches assume the fields
     * stay the same once read.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits: 0x1 header, 0x2 usim, 0x4 licenseKey, 0x8 googleID, 0x10 body, 0x20
     * productType. The bits start at 0 and this class only reads them, so a field counts as
     * present only when other code in the package sets its bit.
     */
    int bitField0_;
    PremiumPacketMessage$HeadType header_;
    /**
     * Holds either a String or a d_2; the getters below convert between the two and store the
     * result back, and licenseKey_ and googleID_ follow the same rule.
     */
    Object usim_;
    Object licenseKey_;
    Object googleID_;
    d_2 body_;
    EnumMessage$ProductType productType_;

    static
    {
        defaultInstance.initFields();
    }

    PremiumPacketMessage$PremiumPacket(PremiumPacketMessage$PremiumPacket$Builder builder)
    {
        super(builder);
    }

    /**
     * Leaves every field unset; it is used only for the default instance, whose fields initFields
     * fills in afterwards.
     */
    private PremiumPacketMessage$PremiumPacket(boolean noInit)
    {
    }

    public static PremiumPacketMessage$PremiumPacket getDefaultInstance()
    {
        return defaultInstance;
    }

    public final PremiumPacketMessage$PremiumPacket getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    /**
     * Sets default values without touching bitField0_, so on the default instance every has method
     * returns false while the getters still return these values.
     */
    private void initFields()
    {
        this.header_ = PremiumPacketMessage$HeadType.ACTIVATED_TYPE;
        this.usim_ = "";
        this.licenseKey_ = "";
        this.googleID_ = "";
        this.body_ = d_2.a;
        this.productType_ = EnumMessage$ProductType.ALYAC_ANDROID_PUBLIC;
    }

    /**
     * Only the header is required. For example, a packet with only usim present returns false and
     * stores 0, so later calls return the cached answer without checking again.
     */
    public final boolean isInitialized()
    {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!hasHeader()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final PremiumPacketMessage$HeadType getHeader()
    {
        return this.header_;
    }

    @Override
    public final boolean hasHeader()
    {
        // Tests bit 0x1; the later has methods test 0x2, 0x4, 0x8, 0x10 and 0x20 in field order.
        return (bitField0_ & 0x1) == 1;
    }

    @Override
    public final String getUsim()
    {
        Object ref = this.usim_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Decodes stored bytes with bs.b(). The decoded String replaces the bytes only when
            // p.a(bs) returns true; otherwise the bytes stay and each call decodes them again.
            d_2 bs = (d_2) ref;
            String str = bs.b();
            if (p.a(bs)) {
                this.usim_ = str;
            }
            return str;
        }
    }

    /**
     * Returns the byte form. A String is converted with d_2.a and the bytes replace it, so a later
     * getUsim decodes them again.
     */
    private d_2 getUsimBytes()
    {
        Object ref = this.usim_;
        if (ref instanceof String) {
            d_2 bs = d_2.a((String) ref);
            this.usim_ = bs;
            return bs;
        } else {
            return (d_2) ref;
        }
    }

    @Override
    public final boolean hasUsim()
    {
        return (bitField0_ & 0x2) == 2;
    }

    @Override
    public final String getLicenseKey()
    {
        // Same String-or-bytes caching as getUsim.
        Object ref = this.licenseKey_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            d_2 bs = (d_2) ref;
            String str = bs.b();
            if (p.a(bs)) {
                this.licenseKey_ = str;
            }
            return str;
        }
    }

    /**
     * Same conversion as getUsimBytes; writeTo and getSerializedSize use this byte form.
     */
    private d_2 getLicenseKeyBytes()
    {
        Object ref = this.licenseKey_;
        if (ref instanceof String) {
            d_2 bs = d_2.a((String) ref);
            this.licenseKey_ = bs;
            return bs;
        } else {
            return (d_2) ref;
        }
    }

    @Override
    public final boolean hasLicenseKey()
    {
        return (bitField0_ & 0x4) == 4;
    }

    @Override
    public final String getGoogleID()
    {
        Object ref = this.googleID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            d_2 bs = (d_2) ref;
            String str = bs.b();
            if (p.a(bs)) {
                this.googleID_ = str;
            }
            return str;
        }
    }

    private d_2 getGoogleIDBytes()
    {
        Object ref = this.googleID_;
        if (ref instanceof String) {
            d_2 bs = d_2.a((String) ref);
            this.googleID_ = bs;
            return bs;
        } else {
            return (d_2) ref;
        }
    }

    @Override
    public final boolean hasGoogleID()
    {
        return (bitField0_ & 0x8) == 8;
    }

    @Override
    public final d_2 getBody()
    {
        return this.body_;
    }

    @Override
    public final boolean hasBody()
    {
        return (bitField0_ & 0x10) == 16;
    }

    @Override
    public final EnumMessage$ProductType getProductType()
    {
        return this.productType_;
    }

    @Override
    public final boolean hasProductType()
    {
        return (bitField0_ & 0x20) == 32;
    }

    @Override
    public final void writeTo(g output)
            throws IOException
    {
        // Computes and caches the size first; that pass calls the get...Bytes methods, so the
        // three string fields are already in byte form for the writes below.
        getSerializedSize();
        // Writes each field only when its bit is set, in field order 1 to 6. Header and product
        // type go out as their getNumber values through output.b, and the other fields as bytes
        // through output.a.
        if ((this.bitField0_ & 0x1) == 1) {
            output.b(1, this.header_.getNumber());
        }
        if ((this.bitField0_ & 0x2) == 2) {
            output.a(2, getUsimBytes());
        }
        if ((this.bitField0_ & 0x4) == 4) {
            output.a(3, getLicenseKeyBytes());
        }
        if ((this.bitField0_ & 0x8) == 8) {
            output.a(4, getGoogleIDBytes());
        }
        if ((this.bitField0_ & 0x10) == 16) {
            output.a(5, this.body_);
        }
        if ((this.bitField0_ & 0x20) == 32) {
            output.b(6, this.productType_.getNumber());
        }
    }

    @Override
    public final int getSerializedSize()
    {
        // For example, with only header and body present, m becomes g.d(1, header number) plus
        // g.b(5, body_). That sum is stored, so later calls and writeTo reuse it without
        // recomputing.
        int m = this.memoizedSerializedSize;
        if (m == -1) {
            m = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                m = g.d(1, this.header_.getNumber()) + 0;
            }
            if ((this.bitField0_ & 0x2) == 2) {
                m += g.b(2, getUsimBytes());
            }
            if ((this.bitField0_ & 0x4) == 4) {
                m += g.b(3, getLicenseKeyBytes());
            }
            if ((this.bitField0_ & 0x8) == 8) {
                m += g.b(4, getGoogleIDBytes());
            }
            if ((this.bitField0_ & 0x10) == 16) {
                m += g.b(5, this.body_);
            }
            if ((this.bitField0_ & 0x20) == 32) {
                m += g.d(6, this.productType_.getNumber());
            }
            this.memoizedSerializedSize = m;
        }
        return m;
    }

    @Override
    protected final Object writeReplace()
            throws ObjectStreamException
    {
        // Passes the Java serialization replacement step on to the superclass.
        return super.writeReplace();
    }

    public static PremiumPacketMessage$PremiumPacket parseFrom(d_2 data)
            throws s
    {
        // Each parseFrom overload merges the input into a fresh builder and finishes with
        // buildParsed. The overloads differ only in the input type and in whether an extension
        // registry is passed on.
        return ((PremiumPacketMessage$PremiumPacket$Builder)newBuilder().mergeFrom(data)).buildParsed();
    }

    public static PremiumPacketMessage$PremiumPacket parseFrom(d_2 data, i extensionRegistry)
            throws s
    {
        return ((PremiumPacketMessage$PremiumPacket$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static PremiumPacketMessage$PremiumPacket parseFrom(byte[] data)
            throws s
    {
        return ((PremiumPacketMessage$PremiumPacket$Builder)newBuilder().mergeFrom(data)).buildParsed();
    }

    public static PremiumPacketMessage$PremiumPacket parseFrom(byte[] data, i extensionRegistry)
            throws s
    {
        return ((PremiumPacketMessage$PremiumPacket$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static PremiumPacketMessage$PremiumPacket parseFrom(InputStream input)
            throws IOException
    {
        return ((PremiumPacketMessage$PremiumPacket$Builder)newBuilder().mergeFrom(input)).buildParsed();
    }

    public static PremiumPacketMessage$PremiumPacket parseFrom(InputStream input, i extensionRegistry)
            throws IOException
    {
        return ((PremiumPacketMessage$PremiumPacket$Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
    }

    public static PremiumPacketMessage$PremiumPacket parseDelimitedFrom(InputStream input)
            throws IOException
    {
        PremiumPacketMessage$PremiumPacket$Builder localBuilder = newBuilder();
        // Returns null instead of a packet when mergeDelimitedFrom returns false; otherwise the
        // packet is built through buildParsed, as in parseFrom.
        return localBuilder.mergeDelimitedFrom(input) ? localBuilder.buildParsed() : null;
    }

    public static PremiumPacketMessage$PremiumPacket parseDelimitedFrom(InputStream input, i extensionRegistry)
            throws IOException
    {
        PremiumPacketMessage$PremiumPacket$Builder localBuilder = newBuilder();
        return localBuilder.mergeDelimitedFrom(input, extensionRegistry) ? localBuilder.buildParsed() : null;
    }

    public static PremiumPacketMessage$PremiumPacket parseFrom(f input)
            throws IOException
    {
        return ((PremiumPacketMessage$PremiumPacket$Builder)newBuilder().mergeFrom(input)).buildParsed();
    }

    public static PremiumPacketMessage$PremiumPacket parseFrom(f input, i extensionRegistry)
            throws IOException
    {
        // Needs no cast, unlike the other overloads, since this mergeFrom already returns the
        // builder type.
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static PremiumPacketMessage$PremiumPacket$Builder newBuilder()
    {
        return PremiumPacketMessage$PremiumPacket$Builder.create();
    }

    public final PremiumPacketMessage$PremiumPacket$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static PremiumPacketMessage$PremiumPacket$Builder newBuilder(PremiumPacketMessage$PremiumPacket prototype)
    {
        // Starts a fresh builder and merges the prototype into it; toBuilder calls this with the
        // current packet.
        return newBuilder().mergeFrom(prototype);
    }

    public final PremiumPacketMessage$PremiumPacket$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
