/*
 * Holds a single billing-ID string as field 1, with one presence bit. Around it sit parsing, size
 * calculation, wire output and a required-field check. The string is stored as either a String or
 * a d_2, and the accessors convert it in place. isInitialized and getSerializedSize each compute
 * once and cache the answer. writeTo calls the size method before writing. getDefaultInstance
 * returns a shared instance with an empty ID and the bit clear.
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

public final class PurchaseMessage$PurchaseRequest$OllehPurchase extends k
implements PurchaseMessage$PurchaseRequest$OllehPurchaseOrBuilder {
    public static final int BILLINGID_FIELD_NUMBER = 1;
    private static final PurchaseMessage$PurchaseRequest$OllehPurchase defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Either a String or a d_2; getBillingID and getBillingIDBytes each store back the form they
     * return.
     */
    Object billingID_;
    /**
     * Only bit 0x1 is read; it marks the billing ID as set.
     */
    int bitField0_;
    /**
     * -1 not yet computed, 0 not initialized, 1 initialized.
     */
    private byte memoizedIsInitialized = (byte)-1;
    /**
     * -1 until getSerializedSize first runs, and never reset after that.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Gives the default instance an empty billing ID but leaves bit 0x1 clear. As a result,
        // hasBillingID and isInitialized are false and its size is 0.
        defaultInstance = new PurchaseMessage$PurchaseRequest$OllehPurchase(true);
        PurchaseMessage$PurchaseRequest$OllehPurchase.defaultInstance.initFields();
    }

    /**
     * Unlike the boolean constructor, this path does not call initFields.
     */
    PurchaseMessage$PurchaseRequest$OllehPurchase(final PurchaseMessage$PurchaseRequest$OllehPurchase$Builder purchaseMessage$PurchaseRequest$OllehPurchase$Builder) {
        super(purchaseMessage$PurchaseRequest$OllehPurchase$Builder);
    }

    private PurchaseMessage$PurchaseRequest$OllehPurchase(final boolean isDefault) {
    }

    /**
     * Converts a cached String with d_2.a and stores the d_2 back, so later calls reuse it until
     * getBillingID swaps the form again.
     */
    private d_2 getBillingIDBytes() {
        final Object billingID_ = this.billingID_;
        if (!(billingID_ instanceof String)) {
            return (d_2)billingID_;
        }
        final d_2 bytes = d_2.a((String)billingID_);
        this.billingID_ = bytes;
        return bytes;
    }

    public static PurchaseMessage$PurchaseRequest$OllehPurchase getDefaultInstance() {
        return PurchaseMessage$PurchaseRequest$OllehPurchase.defaultInstance;
    }

    private void initFields() {
        this.billingID_ = "";
    }

    public static PurchaseMessage$PurchaseRequest$OllehPurchase$Builder newBuilder() {
        return PurchaseMessage$PurchaseRequest$OllehPurchase$Builder.create();
    }

    public static PurchaseMessage$PurchaseRequest$OllehPurchase$Builder newBuilder(final PurchaseMessage$PurchaseRequest$OllehPurchase purchaseMessage$PurchaseRequest$OllehPurchase) {
        return newBuilder().mergeFrom(purchaseMessage$PurchaseRequest$OllehPurchase);
    }

    /**
     * Returns null when mergeDelimitedFrom reports false, so callers must check for null.
     */
    public static PurchaseMessage$PurchaseRequest$OllehPurchase parseDelimitedFrom(final InputStream inputStream) throws IOException {
        final PurchaseMessage$PurchaseRequest$OllehPurchase$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream)) {
            return builder.buildParsed();
        }
        return null;
    }

    /**
     * Same as above, with the i registry handed to mergeDelimitedFrom.
     */
    public static PurchaseMessage$PurchaseRequest$OllehPurchase parseDelimitedFrom(final InputStream inputStream, final i registry) throws IOException {
        final PurchaseMessage$PurchaseRequest$OllehPurchase$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream, registry)) {
            return builder.buildParsed();
        }
        return null;
    }

    /**
     * Every parseFrom overload merges its input into a fresh builder and ends with buildParsed;
     * the i argument, where given, goes to mergeFrom.
     */
    public static PurchaseMessage$PurchaseRequest$OllehPurchase parseFrom(final d_2 bytes) throws s {
        return ((PurchaseMessage$PurchaseRequest$OllehPurchase$Builder)newBuilder().mergeFrom(bytes)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$OllehPurchase parseFrom(final d_2 bytes, final i registry) throws s {
        return ((PurchaseMessage$PurchaseRequest$OllehPurchase$Builder)newBuilder().mergeFrom(bytes, registry)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$OllehPurchase parseFrom(final f input) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$OllehPurchase$Builder)newBuilder().mergeFrom(input)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$OllehPurchase parseFrom(final f input, final i registry) throws IOException {
        return newBuilder().mergeFrom(input, registry).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$OllehPurchase parseFrom(final InputStream inputStream) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$OllehPurchase$Builder)newBuilder().mergeFrom(inputStream)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$OllehPurchase parseFrom(final InputStream inputStream, final i registry) throws IOException {
        return ((PurchaseMessage$PurchaseRequest$OllehPurchase$Builder)newBuilder().mergeFrom(inputStream, registry)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$OllehPurchase parseFrom(final byte[] array) throws s {
        return ((PurchaseMessage$PurchaseRequest$OllehPurchase$Builder)newBuilder().mergeFrom(array)).buildParsed();
    }

    public static PurchaseMessage$PurchaseRequest$OllehPurchase parseFrom(final byte[] array, final i registry) throws s {
        return ((PurchaseMessage$PurchaseRequest$OllehPurchase$Builder)newBuilder().mergeFrom(array, registry)).buildParsed();
    }

    /**
     * Decodes a cached d_2 with b() and keeps the String only if p.a(bytes) returns true;
     * otherwise the d_2 stays and later calls decode again.
     */
    @Override
    public String getBillingID() {
        final Object billingID_ = this.billingID_;
        if (!(billingID_ instanceof String)) {
            final d_2 bytes = (d_2)billingID_;
            final String string = bytes.b();
            if (p.a(bytes)) {
                this.billingID_ = string;
            }
            return string;
        }
        return (String)billingID_;
    }

    @Override
    public PurchaseMessage$PurchaseRequest$OllehPurchase getDefaultInstanceForType() {
        return PurchaseMessage$PurchaseRequest$OllehPurchase.defaultInstance;
    }

    /**
     * The size is 0 when the ID is absent; otherwise it is the value g.b reports for field 1 and
     * the ID's d_2 form. The first result is cached, so the ID must not change afterwards.
     */
    public int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            size = (0 + g.b(1, this.getBillingIDBytes()));
        }
        final int computedSize = size;
        this.memoizedSerializedSize = computedSize;
        return computedSize;
    }

    /**
     * Tests bit 0x1 only; getBillingID still returns the stored value, such as the empty default,
     * when the bit is clear.
     */
    @Override
    public boolean hasBillingID() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    /**
     * The billing ID is the only required field; the first answer is stored as 0 or 1 and returned
     * from then on.
     */
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!this.hasBillingID()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public PurchaseMessage$PurchaseRequest$OllehPurchase$Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public PurchaseMessage$PurchaseRequest$OllehPurchase$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Calls getSerializedSize for its effects only, caching the size and the d_2 form. Then, if
     * bit 0x1 is set, it writes field 1 through output.a.
     */
    @Override
    public void writeTo(final g output) throws IOException {
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.a(1, this.getBillingIDBytes());
        }
    }
}
