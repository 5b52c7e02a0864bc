/*
 * Carries one purchase response result enum as field 1, with presence kept as bit 0x1 of
 * bitField0_. Parsing goes through a fresh builder and buildParsed. getSerializedSize and
 * isInitialized compute once and cache their answers, and writeTo calls the size method before
 * writing. The shared default instance holds SUCESS with the bit clear, so it is not initialized.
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

public final class PurchaseMessage$PurchaseResponse extends k
implements PurchaseMessage$PurchaseResponseOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    private static final PurchaseMessage$PurchaseResponse defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Only bit 0x1 is read; it marks the result as set.
     */
    int bitField0_;
    /**
     * -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = (byte)-1;
    /**
     * -1 until the first size call; never reset afterwards.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Its getNumber is what is sized and written, for example 3 for OVERLAPPING_BILLING.
     */
    PurchaseMessage$PurchaseResponse$PurchaseResult result_;

    static {
        defaultInstance = new PurchaseMessage$PurchaseResponse(true);
        // Assigns the default result directly rather than through initFields. With bit 0x1 clear,
        // hasResult is false and the default instance's size is 0.
        PurchaseMessage$PurchaseResponse.defaultInstance.result_ = PurchaseMessage$PurchaseResponse$PurchaseResult.SUCESS;
    }

    /**
     * Unlike the boolean constructor's static setup, no default result is assigned on this path.
     */
    PurchaseMessage$PurchaseResponse(final PurchaseMessage$PurchaseResponse$Builder purchaseMessage$PurchaseResponse$Builder) {
        super(purchaseMessage$PurchaseResponse$Builder);
    }

    private PurchaseMessage$PurchaseResponse(final boolean isDefault) {
    }

    public static PurchaseMessage$PurchaseResponse getDefaultInstance() {
        return PurchaseMessage$PurchaseResponse.defaultInstance;
    }

    private void initFields() {
        this.result_ = PurchaseMessage$PurchaseResponse$PurchaseResult.SUCESS;
    }

    public static PurchaseMessage$PurchaseResponse$Builder newBuilder() {
        return PurchaseMessage$PurchaseResponse$Builder.create();
    }

    public static PurchaseMessage$PurchaseResponse$Builder newBuilder(final PurchaseMessage$PurchaseResponse purchaseMessage$PurchaseResponse) {
        return newBuilder().mergeFrom(purchaseMessage$PurchaseResponse);
    }

    /**
     * Returns null when mergeDelimitedFrom reports false, so callers must check for null.
     */
    public static PurchaseMessage$PurchaseResponse parseDelimitedFrom(final InputStream inputStream) throws IOException {
        final PurchaseMessage$PurchaseResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream)) {
            return builder.buildParsed();
        }
        return null;
    }

    /**
     * Same as above, with the i registry passed to mergeDelimitedFrom.
     */
    public static PurchaseMessage$PurchaseResponse parseDelimitedFrom(final InputStream inputStream, final i registry) throws IOException {
        final PurchaseMessage$PurchaseResponse$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream, registry)) {
            return builder.buildParsed();
        }
        return null;
    }

    /**
     * Each parseFrom overload merges into a fresh builder and ends with buildParsed; an i
     * argument, where given, goes to mergeFrom.
     */
    public static PurchaseMessage$PurchaseResponse parseFrom(final d_2 bytes) throws s {
        return ((PurchaseMessage$PurchaseResponse$Builder)newBuilder().mergeFrom(bytes)).buildParsed();
    }

    public static PurchaseMessage$PurchaseResponse parseFrom(final d_2 bytes, final i registry) throws s {
        return ((PurchaseMessage$PurchaseResponse$Builder)newBuilder().mergeFrom(bytes, registry)).buildParsed();
    }

    public static PurchaseMessage$PurchaseResponse parseFrom(final f input) throws IOException {
        return ((PurchaseMessage$PurchaseResponse$Builder)newBuilder().mergeFrom(input)).buildParsed();
    }

    public static PurchaseMessage$PurchaseResponse parseFrom(final f input, final i registry) throws IOException {
        return newBuilder().mergeFrom(input, registry).buildParsed();
    }

    public static PurchaseMessage$PurchaseResponse parseFrom(final InputStream inputStream) throws IOException {
        return ((PurchaseMessage$PurchaseResponse$Builder)newBuilder().mergeFrom(inputStream)).buildParsed();
    }

    public static PurchaseMessage$PurchaseResponse parseFrom(final InputStream inputStream, final i registry) throws IOException {
        return ((PurchaseMessage$PurchaseResponse$Builder)newBuilder().mergeFrom(inputStream, registry)).buildParsed();
    }

    public static PurchaseMessage$PurchaseResponse parseFrom(final byte[] array) throws s {
        return ((PurchaseMessage$PurchaseResponse$Builder)newBuilder().mergeFrom(array)).buildParsed();
    }

    public static PurchaseMessage$PurchaseResponse parseFrom(final byte[] array, final i registry) throws s {
        return ((PurchaseMessage$PurchaseResponse$Builder)newBuilder().mergeFrom(array, registry)).buildParsed();
    }

    @Override
    public PurchaseMessage$PurchaseResponse getDefaultInstanceForType() {
        return PurchaseMessage$PurchaseResponse.defaultInstance;
    }

    /**
     * Returns the stored enum even when bit 0x1 is clear, such as SUCESS on the default instance,
     * so check hasResult for presence.
     */
    @Override
    public PurchaseMessage$PurchaseResponse$PurchaseResult getResult() {
        return this.result_;
    }

    /**
     * The size is 0 when no result is set, otherwise the g.d size for field 1 and the result's
     * number. The first value is cached and returned from then on.
     */
    public int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int n = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            n = (0 + g.d(1, this.result_.getNumber()));
        }
        final int computedSize = n;
        this.memoizedSerializedSize = computedSize;
        return computedSize;
    }

    @Override
    public boolean hasResult() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    /**
     * The result is the only required field, so a response without it, such as the default
     * instance, answers false; the answer is cached as 0 or 1.
     */
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!this.hasResult()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public PurchaseMessage$PurchaseResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public PurchaseMessage$PurchaseResponse$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Runs the size method first, leaving the size cached, then writes the result's number through
     * output.b only if bit 0x1 is set.
     */
    @Override
    public void writeTo(final g output) throws IOException {
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.b(1, this.result_.getNumber());
        }
    }
}
