/*
 * Request message with one optional enum field, marketType, at field number 1, whose presence is
 * tracked by bit 0x1 of bitField0_. Each static parse method makes a new builder, merges the input
 * into it and calls buildParsed. getSerializedSize and isInitialized each cache their answer on
 * first call. writeTo calls getSerializedSize before emitting the field. A message counts as
 * initialized only when marketType was set.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.d_2;
import com.google.b.f;
import com.google.b.g;
import com.google.b.i;
import com.google.b.k;
import com.google.b.s;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ProductInformationMessage$ProductInformationRequest extends k implements ProductInformationMessage$ProductInformationRequestOrBuilder {
    public static final int MARKETTYPE_FIELD_NUMBER = 1;
    /**
     * Shared default, built with the constructor that skips the builder; getDefaultInstance and
     * getDefaultInstanceForType both return this one object.
     */
    private static final ProductInformationMessage$ProductInformationRequest defaultInstance = new ProductInformationMessage$ProductInformationRequest(true);
    private static final long serialVersionUID = 0;
    /**
     * Bit 0x1 means marketType_ was set; the field is package-visible and nothing in this class
     * assigns it.
     */
    int bitField0_;
    EnumMessage$MarketType marketType_;
    /**
     * -1 marks the size as not yet computed; nothing here resets it, so later field changes would
     * not show in the cached value.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Sets GOOGLE_PLAY on the default instance while bitField0_ stays 0, so hasMarketType is
        // false there but getMarketType still returns GOOGLE_PLAY.
        defaultInstance.marketType_ = EnumMessage$MarketType.GOOGLE_PLAY;
    }

    ProductInformationMessage$ProductInformationRequest(ProductInformationMessage$ProductInformationRequest$Builder builder) {
        super(builder);
    }

    private ProductInformationMessage$ProductInformationRequest(boolean noInit) {
    }

    public static ProductInformationMessage$ProductInformationRequest getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.marketType_ = EnumMessage$MarketType.GOOGLE_PLAY;
    }

    public static ProductInformationMessage$ProductInformationRequest$Builder newBuilder() {
        return ProductInformationMessage$ProductInformationRequest$Builder.create();
    }

    public static ProductInformationMessage$ProductInformationRequest$Builder newBuilder(ProductInformationMessage$ProductInformationRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Returns null when the builder's mergeDelimitedFrom reports false, instead of building a
     * message.
     */
    public static ProductInformationMessage$ProductInformationRequest parseDelimitedFrom(InputStream input) throws IOException {
        ProductInformationMessage$ProductInformationRequest$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static ProductInformationMessage$ProductInformationRequest parseDelimitedFrom(InputStream input, i extensionRegistry) throws IOException {
        ProductInformationMessage$ProductInformationRequest$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static ProductInformationMessage$ProductInformationRequest parseFrom(d_2 data) throws s {
        // The cast narrows mergeFrom's return type back to this builder so buildParsed can be
        // called.
        return ((ProductInformationMessage$ProductInformationRequest$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationRequest parseFrom(d_2 data, i extensionRegistry) throws s {
        return ((ProductInformationMessage$ProductInformationRequest$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationRequest parseFrom(f input) throws IOException {
        return ((ProductInformationMessage$ProductInformationRequest$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationRequest parseFrom(f input, i extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationRequest parseFrom(InputStream input) throws IOException {
        return ((ProductInformationMessage$ProductInformationRequest$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationRequest parseFrom(InputStream input, i extensionRegistry) throws IOException {
        return ((ProductInformationMessage$ProductInformationRequest$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationRequest parseFrom(byte[] data) throws s {
        return ((ProductInformationMessage$ProductInformationRequest$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static ProductInformationMessage$ProductInformationRequest parseFrom(byte[] data, i extensionRegistry) throws s {
        return ((ProductInformationMessage$ProductInformationRequest$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public final ProductInformationMessage$ProductInformationRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final EnumMessage$MarketType getMarketType() {
        // On the default instance this is GOOGLE_PLAY even though hasMarketType is false; use
        // hasMarketType to tell a set value from the default.
        return this.marketType_;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: with bitField0_ at 0 the size is 0 and 0 is cached, not -1, so later calls skip
        // the work; with bit 0x1 set it is g.d of field number 1 and the enum's getNumber.
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + g.d(1, this.marketType_.getNumber());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean hasMarketType() {
        return (this.bitField0_ & 1) == 1;
    }

    // -1: not yet computed, 0: false, 1: true
    private byte memoizedIsInitialized = (byte) -1;

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        }
        // Caches 1 when marketType is present and 0 otherwise, so later calls skip this check.
        if (hasMarketType()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    public final ProductInformationMessage$ProductInformationRequest$Builder newBuilderForType() {
        return newBuilder();
    }

    public final ProductInformationMessage$ProductInformationRequest$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(g output) throws IOException {
        // Called only to fill memoizedSerializedSize before output; its result is discarded.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            // Writes the same enum number that getSerializedSize measured, under the same bit
            // test.
            output.b(1, this.marketType_.getNumber());
        }
    }
}
