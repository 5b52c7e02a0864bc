/*
 * Holds an activation-information response with five fields: isActivated (field 1, the only one
 * isInitialized requires), startDate and endDate as longs (fields 2 and 3), remainDays as an int
 * (field 4) and isOnRegular (field 5). Messages are produced by a Builder or by the parse
 * overloads, which merge input into a fresh builder and end with buildParsed. Bits 1, 2, 4, 8 and
 * 16 of bitField0_ record which of fields 1 to 5 are set, and getSerializedSize and writeTo skip
 * any field whose bit is clear. Serialized size and initialization state are memoized, with -1
 * meaning not yet computed.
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

public final class ActivatedInformationMessage$ActivatedInformationResponse extends k implements ActivatedInformationMessage$ActivatedInformationResponseOrBuilder {
    /**
     * These constants are listed by name, but writeTo emits the fields in numeric order from 1 to
     * 5.
     */
    public static final int ENDDATE_FIELD_NUMBER = 3;
    public static final int ISACTIVATED_FIELD_NUMBER = 1;
    public static final int ISONREGULAR_FIELD_NUMBER = 5;
    public static final int REMAINDAYS_FIELD_NUMBER = 4;
    public static final int STARTDATE_FIELD_NUMBER = 2;
    /**
     * After initFields this instance holds false, 0, 0, 0 and false, with bitField0_ at 0. Every
     * has-method therefore returns false, and so does isInitialized.
     */
    private static final ActivatedInformationMessage$ActivatedInformationResponse defaultInstance = new ActivatedInformationMessage$ActivatedInformationResponse(true);
    private static final long serialVersionUID = 0;
    /**
     * Bit 1 marks isActivated, 2 startDate, 4 endDate, 8 remainDays and 16 isOnRegular as set.
     */
    int bitField0_;
    long endDate_;
    boolean isActivated_;
    boolean isOnRegular_;
    /**
     * A value of -1 means unchecked, 1 means initialized and 0 means not; it is set on the first
     * isInitialized call.
     */
    private byte memoizedIsInitialized;
    /**
     * Stays at -1 until getSerializedSize first runs; from then on that method returns this value
     * directly.
     */
    private int memoizedSerializedSize;
    int remainDays_;
    long startDate_;

    static {
        defaultInstance.initFields();
    }

    /**
     * Both memo fields start at -1, so size and initialization are computed on first use for each
     * built message.
     */
    ActivatedInformationMessage$ActivatedInformationResponse(ActivatedInformationMessage$ActivatedInformationResponse$Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    // Used only to create the default instance.
    private ActivatedInformationMessage$ActivatedInformationResponse(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static ActivatedInformationMessage$ActivatedInformationResponse getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Zeroes the values the getters report without setting any bit. A cleared field therefore
     * reads as false or 0 while its has-method stays false.
     */
    private void initFields() {
        this.isActivated_ = false;
        this.startDate_ = 0;
        this.endDate_ = 0;
        this.remainDays_ = 0;
        this.isOnRegular_ = false;
    }

    public static ActivatedInformationMessage$ActivatedInformationResponse$Builder newBuilder() {
        return ActivatedInformationMessage$ActivatedInformationResponse$Builder.create();
    }

    public static ActivatedInformationMessage$ActivatedInformationResponse$Builder newBuilder(ActivatedInformationMessage$ActivatedInformationResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Yields null rather than a message when the builder's mergeDelimitedFrom reports false.
     */
    public static ActivatedInformationMessage$ActivatedInformationResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        ActivatedInformationMessage$ActivatedInformationResponse$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(inputStream) ? builder.buildParsed() : null;
    }

    public static ActivatedInformationMessage$ActivatedInformationResponse parseDelimitedFrom(InputStream inputStream, i extensionRegistry) throws IOException {
        ActivatedInformationMessage$ActivatedInformationResponse$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(inputStream, extensionRegistry) ? builder.buildParsed() : null;
    }

    /**
     * All parseFrom overloads follow one path: merge into a new builder, then buildParsed. Only
     * the input type and the optional extensionRegistry differ.
     */
    public static ActivatedInformationMessage$ActivatedInformationResponse parseFrom(d_2 data) throws s {
        return ((ActivatedInformationMessage$ActivatedInformationResponse$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationResponse parseFrom(d_2 data, i extensionRegistry) throws s {
        return ((ActivatedInformationMessage$ActivatedInformationResponse$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationResponse parseFrom(f input) throws IOException {
        return ((ActivatedInformationMessage$ActivatedInformationResponse$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationResponse parseFrom(f input, i extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationResponse parseFrom(InputStream inputStream) throws IOException {
        return ((ActivatedInformationMessage$ActivatedInformationResponse$Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationResponse parseFrom(InputStream inputStream, i extensionRegistry) throws IOException {
        return ((ActivatedInformationMessage$ActivatedInformationResponse$Builder) newBuilder().mergeFrom(inputStream, extensionRegistry)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationResponse parseFrom(byte[] data) throws s {
        return ((ActivatedInformationMessage$ActivatedInformationResponse$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static ActivatedInformationMessage$ActivatedInformationResponse parseFrom(byte[] data, i extensionRegistry) throws s {
        return ((ActivatedInformationMessage$ActivatedInformationResponse$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public final ActivatedInformationMessage$ActivatedInformationResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final k getDefaultInstanceForTypeGeneric() {
        return getDefaultInstanceForType();
    }

    @Override
    public final long getEndDate() {
        return this.endDate_;
    }

    @Override
    public final boolean getIsActivated() {
        return this.isActivated_;
    }

    @Override
    public final boolean getIsOnRegular() {
        return this.isOnRegular_;
    }

    @Override
    public final int getRemainDays() {
        return this.remainDays_;
    }

    @Override
    public final int getSerializedSize() {
        // Any cached value other than -1 is returned at once, skipping the per-field sums below.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        boolean value;
        size = 0;
        // A bool field takes its tag plus one byte.
        if ((this.bitField0_ & 1) == 1) {
            value = this.isActivated_;
            size = (g.b(1) + 1) + 0;
        }
        // Example: bitField0_ of 17 sets bits 1 and 16, giving size = (g.b(1) + 1) + (g.b(5) + 1).
        // The date and day fields add nothing.
        if ((this.bitField0_ & 2) == 2) {
            size += g.b(2, this.startDate_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += g.b(3, this.endDate_);
        }
        if ((this.bitField0_ & 8) == 8) {
            // remainDays is the only int field, and its size comes from g.c with tag 4, unlike the
            // two long dates sized by g.b.
            size += g.c(4, this.remainDays_);
        }
        if ((this.bitField0_ & 16) == 16) {
            value = this.isOnRegular_;
            size += g.b(5) + 1;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final long getStartDate() {
        return this.startDate_;
    }

    @Override
    public final boolean hasEndDate() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final boolean hasIsActivated() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean hasIsOnRegular() {
        return (this.bitField0_ & 16) == 16;
    }

    @Override
    public final boolean hasRemainDays() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public final boolean hasStartDate() {
        return (this.bitField0_ & 2) == 2;
    }

    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != (byte) -1) {
            return initialized == (byte) 1;
        } else {
            // Only isActivated is required. The answer depends solely on bit 1 and is cached as 1
            // or 0.
            if (hasIsActivated()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    public final ActivatedInformationMessage$ActivatedInformationResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    public final k.a newBuilderForTypeGeneric() {
        return newBuilderForType();
    }

    public final ActivatedInformationMessage$ActivatedInformationResponse$Builder toBuilder() {
        return newBuilder(this);
    }

    public final k.a toBuilderGeneric() {
        return toBuilder();
    }

    /**
     * Java serialization writes whatever the superclass writeReplace returns in place of this
     * object.
     */
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(g output) throws IOException {
        // Run only to fill memoizedSerializedSize before writing; the returned size is ignored.
        getSerializedSize();
        // Fields are written in order 1 to 5, each only when its bit is set. These are the same
        // tests getSerializedSize applies.
        if ((this.bitField0_ & 1) == 1) {
            output.a(1, this.isActivated_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.a(2, this.startDate_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.a(3, this.endDate_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.a(4, this.remainDays_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.a(5, this.isOnRegular_);
        }
    }
}
