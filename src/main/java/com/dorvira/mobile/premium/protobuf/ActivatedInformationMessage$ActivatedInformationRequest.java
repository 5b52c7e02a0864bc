/*
 * Holds an activation-information request with two enum fields: activatedType (field 1, the only
 * one isInitialized requires) and marketType (field 2). Instances come from a Builder through
 * newBuilder, or from the parseFrom and parseDelimitedFrom overloads, which merge input into a
 * fresh builder and finish with buildParsed. Bits in bitField0_ record which fields are set. Both
 * getSerializedSize and writeTo test those bits, so an unset field is neither counted nor written,
 * even though its getter still returns a default. The size and the initialization check are
 * memoized, with -1 meaning not yet computed.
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

public final class ActivatedInformationMessage$ActivatedInformationRequest extends k implements ActivatedInformationMessage$ActivatedInformationRequestOrBuilder {
    /**
     * These numbers are the tags passed to g.d in getSerializedSize and to output.b in writeTo.
     */
    public static final int ACTIVATEDTYPE_FIELD_NUMBER = 1;
    public static final int MARKETTYPE_FIELD_NUMBER = 2;
    /**
     * Built by the private no-init constructor. Its field defaults come from the static block
     * below, which runs after this initializer because static initializers run in textual order.
     */
    private static final ActivatedInformationMessage$ActivatedInformationRequest defaultInstance = new ActivatedInformationMessage$ActivatedInformationRequest(true);
    private static final long serialVersionUID = 0;
    EnumMessage$ActivatedType activatedType_;
    /**
     * Bit 1 marks activatedType as set and bit 2 marks marketType. The default instance keeps 0
     * here, so it reports neither field as present.
     */
    int bitField0_;
    EnumMessage$MarketType marketType_;
    /**
     * A value of -1 means unchecked, 1 means initialized and 0 means not; it is filled on the
     * first isInitialized call.
     */
    private byte memoizedIsInitialized;
    /**
     * Stays at -1 until getSerializedSize first runs; after that, every call returns this cached
     * value without recomputing it.
     */
    private int memoizedSerializedSize;

    static {
        defaultInstance.initFields();
    }

    /**
     * Both memo fields start at -1, so the first size and initialization checks on a built message
     * compute fresh results.
     */
    ActivatedInformationMessage$ActivatedInformationRequest(ActivatedInformationMessage$ActivatedInformationRequest$Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    // Used only to create the default instance.
    private ActivatedInformationMessage$ActivatedInformationRequest(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static ActivatedInformationMessage$ActivatedInformationRequest getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Sets the values the getters return, but leaves bitField0_ alone, so hasActivatedType and
     * hasMarketType stay false on the default instance.
     */
    private void initFields() {
        this.activatedType_ = EnumMessage$ActivatedType.NOT_ACTIVATED;
        this.marketType_ = EnumMessage$MarketType.GOOGLE_PLAY;
    }

    public static ActivatedInformationMessage$ActivatedInformationRequest$Builder newBuilder() {
        return ActivatedInformationMessage$ActivatedInformationRequest$Builder.create();
    }

    /**
     * Returns a builder pre-filled from prototype by mergeFrom; toBuilder relies on this to copy
     * the current message.
     */
    public static ActivatedInformationMessage$ActivatedInformationRequest$Builder newBuilder(ActivatedInformationMessage$ActivatedInformationRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Returns null instead of a message when the builder's mergeDelimitedFrom reports false;
     * otherwise buildParsed produces the result.
     */
    public static ActivatedInformationMessage$ActivatedInformationRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        ActivatedInformationMessage$ActivatedInformationRequest$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(inputStream) ? builder.buildParsed() : null;
    }

    public static ActivatedInformationMessage$ActivatedInformationRequest parseDelimitedFrom(InputStream inputStream, i extensionRegistry) throws IOException {
        ActivatedInformationMessage$ActivatedInformationRequest$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(inputStream, extensionRegistry) ? builder.buildParsed() : null;
    }

    /**
     * Each parseFrom overload merges its input into a new builder and ends with buildParsed. They
     * differ only in the input type and in whether an extensionRegistry argument is passed along.
     */
    public static ActivatedInformationMessage$ActivatedInformationRequest parseFrom(d_2 data) throws s {
        return ((ActivatedInformationMessage$ActivatedInformationRequest$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationRequest parseFrom(d_2 data, i extensionRegistry) throws s {
        return ((ActivatedInformationMessage$ActivatedInformationRequest$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationRequest parseFrom(f input) throws IOException {
        return ((ActivatedInformationMessage$ActivatedInformationRequest$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationRequest parseFrom(f input, i extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationRequest parseFrom(InputStream inputStream) throws IOException {
        return ((ActivatedInformationMessage$ActivatedInformationRequest$Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationRequest parseFrom(InputStream inputStream, i extensionRegistry) throws IOException {
        return ((ActivatedInformationMessage$ActivatedInformationRequest$Builder) newBuilder().mergeFrom(inputStream, extensionRegistry)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationRequest parseFrom(byte[] data) throws s {
        return ((ActivatedInformationMessage$ActivatedInformationRequest$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationRequest parseFrom(byte[] data, i extensionRegistry) throws s {
        return ((ActivatedInformationMessage$ActivatedInformationRequest$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    @Override
    public final EnumMessage$ActivatedType getActivatedType() {
        return this.activatedType_;
    }

    public final ActivatedInformationMessage$ActivatedInformationRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final k getDefaultInstanceForTypeGeneric() {
        return getDefaultInstanceForType();
    }

    @Override
    public final EnumMessage$MarketType getMarketType() {
        return this.marketType_;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        // A cached value other than -1 is returned at once, so the bit tests below run only on the
        // first call.
        int cachedSize = this.memoizedSerializedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        // Example: with bitField0_ equal to 1, only g.d(1, activatedType number) is counted. With
        // 3, g.d(2, marketType number) is added to that.
        if ((this.bitField0_ & 1) == 1) {
            size = g.d(1, this.activatedType_.getNumber()) + 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            size += g.d(2, this.marketType_.getNumber());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean hasActivatedType() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean hasMarketType() {
        return (this.bitField0_ & 2) == 2;
    }

    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != (byte) -1) {
            return initialized == (byte) 1;
        } else {
            // The result is true exactly when bit 1 is set, and it is cached as 1 or 0 so later
            // calls skip the test.
            if (hasActivatedType()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    public final ActivatedInformationMessage$ActivatedInformationRequest$Builder newBuilderForType() {
        return newBuilder();
    }

    public final k.a newBuilderForTypeGeneric() {
        return newBuilderForType();
    }

    public final ActivatedInformationMessage$ActivatedInformationRequest$Builder toBuilder() {
        return newBuilder(this);
    }

    public final k.a toBuilderGeneric() {
        return toBuilder();
    }

    /**
     * Java serialization writes the object returned by the superclass writeReplace in place of
     * this one.
     */
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(g output) throws IOException {
        // Called only to fill memoizedSerializedSize before any field is written; the returned
        // size is discarded.
        getSerializedSize();
        // Fields are written in ascending field number, each only when its bit is set. These are
        // the same bit tests getSerializedSize uses.
        if ((this.bitField0_ & 1) == 1) {
            output.b(1, this.activatedType_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.b(2, this.marketType_.getNumber());
        }
    }
}
