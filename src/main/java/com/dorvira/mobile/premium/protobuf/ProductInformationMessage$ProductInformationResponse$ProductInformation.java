/*
 * Nested message with two string fields, inAppItemID (field 1) and price (field 2), whose presence
 * bits in bitField0_ are 0x1 and 0x2. Each string field is switched lazily between two forms: the
 * private get*Bytes helpers turn a String into a d_2 and store it for getSerializedSize and
 * writeTo, while the public getters turn a d_2 back into a String for callers. Static parse
 * methods make a new builder, merge the input and call buildParsed. Size and initialization
 * results are cached on first call, and a message is initialized only when both fields are
 * present.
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

public final class ProductInformationMessage$ProductInformationResponse$ProductInformation extends k implements ProductInformationMessage$ProductInformationResponse$ProductInformationOrBuilder {
    public static final int INAPPITEMID_FIELD_NUMBER = 1;
    public static final int PRICE_FIELD_NUMBER = 2;
    /**
     * Shared default, built without the builder; the static block then fills its fields while
     * bitField0_ stays 0, so both has methods return false for it.
     */
    private static final ProductInformationMessage$ProductInformationResponse$ProductInformation defaultInstance = new ProductInformationMessage$ProductInformationResponse$ProductInformation(true);
    private static final long serialVersionUID = 0;
    /**
     * Bit 0x1 marks inAppItemID_ as set, bit 0x2 marks price_; package-visible and not assigned in
     * this class.
     */
    int bitField0_;
    // Each string field holds either a String or its UTF-8 ByteString
    Object inAppItemID_;
    Object price_;
    /**
     * -1 means not yet computed; nothing here resets it once set.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.initFields();
    }

    ProductInformationMessage$ProductInformationResponse$ProductInformation(ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder builder) {
        super(builder);
    }

    private ProductInformationMessage$ProductInformationResponse$ProductInformation(boolean noInit) {
    }

    /**
     * Returns a d_2 as is; a String is converted with d_2.a and written back into the field, so
     * getSerializedSize and writeTo reuse it, and getInAppItemID must then convert back.
     */
    private d_2 getInAppItemIDBytes() {
        Object ref = this.inAppItemID_;
        if (!(ref instanceof String)) {
            return (d_2) ref;
        }
        d_2 b = d_2.a((String) ref);
        this.inAppItemID_ = b;
        return b;
    }

    /**
     * Same conversion and write-back as getInAppItemIDBytes, applied to price_.
     */
    private d_2 getPriceBytes() {
        Object ref = this.price_;
        if (!(ref instanceof String)) {
            return (d_2) ref;
        }
        d_2 b = d_2.a((String) ref);
        this.price_ = b;
        return b;
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.inAppItemID_ = "";
        this.price_ = "";
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder newBuilder() {
        return ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder.create();
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder newBuilder(ProductInformationMessage$ProductInformationResponse$ProductInformation prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation parseDelimitedFrom(InputStream input) throws IOException {
        ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        }
        // Returns null when the builder's mergeDelimitedFrom reports false.
        return null;
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation parseDelimitedFrom(InputStream input, i extensionRegistry) throws IOException {
        ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation parseFrom(d_2 data) throws s {
        return ((ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation parseFrom(d_2 data, i extensionRegistry) throws s {
        return ((ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation parseFrom(f input) throws IOException {
        return ((ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation parseFrom(f input, i extensionRegistry) throws IOException {
        // The one parse overload without a cast, since this mergeFrom already yields the builder
        // type.
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation parseFrom(InputStream input) throws IOException {
        return ((ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation parseFrom(InputStream input, i extensionRegistry) throws IOException {
        return ((ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation parseFrom(byte[] data) throws s {
        return ((ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationResponse$ProductInformation parseFrom(byte[] data, i extensionRegistry) throws s {
        return ((ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public final ProductInformationMessage$ProductInformationResponse$ProductInformation getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final String getInAppItemID() {
        Object ref = this.inAppItemID_;
        if (ref instanceof String) {
            return (String) ref;
        }
        d_2 bs = (d_2) ref;
        // While the field holds a d_2, the text is decoded again on each call; when p.a rejects
        // the bytes, the decoded text is still returned but the field keeps its d_2 form.
        String s = bs.b();
        // Only cache the decoded string when the bytes are valid UTF-8
        if (p.a(bs)) {
            this.inAppItemID_ = s;
        }
        return s;
    }

    @Override
    public final String getPrice() {
        Object ref = this.price_;
        if (ref instanceof String) {
            return (String) ref;
        }
        d_2 bs = (d_2) ref;
        String s = bs.b();
        // Same decode-and-store rule as getInAppItemID.
        if (p.a(bs)) {
            this.price_ = s;
        }
        return s;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Example: bitField0_ = 3 sums g.b for field 1 and field 2; bitField0_ = 2 skips field 1
        // and counts price alone. Either way the set fields are left in their d_2 form.
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + g.b(1, getInAppItemIDBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += g.b(2, getPriceBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean hasInAppItemID() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean hasPrice() {
        return (this.bitField0_ & 2) == 2;
    }

    // -1: not yet computed, 0: false, 1: true
    private byte memoizedIsInitialized = (byte) -1;

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        } else if (!hasInAppItemID()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasPrice()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    public final ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder newBuilderForType() {
        return newBuilder();
    }

    public final ProductInformationMessage$ProductInformationResponse$ProductInformation$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(g output) throws IOException {
        // Fills the size cache first; the masks and field order below match getSerializedSize, so
        // change both together.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.a(1, getInAppItemIDBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.a(2, getPriceBytes());
        }
    }
}
